/*
 * Loads one waybill by the code passed in the launching intent and renders its order and
 * order-detail data on a long detail screen. initView sends a single request through a
 * BasePresenterImpl bound to this activity, and the result arrives in success or failed. success
 * parses the JSON once, fills each field, stores the photo lists, trace list and driver phone, and
 * sets row visibility from the order status and confirmation flags. onClick then uses those stored
 * values to dial the driver or open the photos, trace list, vehicle map page or extra-fee screen,
 * so those actions carry null or empty data until success has run.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.PictureViewActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.ShowOtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.trace_list.TraceListActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.trace_list.TraceListAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import butterknife.BindView;
import net.cachapa.expandablelayout.ExpandableLayout;

public class WaybillInfoActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_loadQuantity)
    TextView tv_loadQuantity;
    @BindView(R.id.tv_unloadQuantity)
    TextView tv_unloadQuantity;
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.rl_load)
    RelativeLayout rl_load;
    @BindView(R.id.rl_unload)
    RelativeLayout rl_unload;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar rating_bar;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_driverScore)
    TextView tv_driverScore;
    @BindView(R.id.tv_driverHistoryCount)
    TextView tv_driverHistoryCount;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_gmtCreated)
    TextView tv_gmtCreated;
    @BindView(R.id.tv_fillTime)
    TextView tv_fillTime;
    @BindView(R.id.tv_signTime)
    TextView tv_signTime;
    @BindView(R.id.tv_settleTime)
    TextView tv_settleTime;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.rl_payTime)
    RelativeLayout rl_payTime;
    @BindView(R.id.realPrice)
    TextView realPrice;
    @BindView(R.id.unitPrice)
    TextView unitPrice;
    @BindView(R.id.settlementWeight)
    TextView settlementWeight;
    @BindView(R.id.settlementWeightLayout)
    RelativeLayout settlementWeightLayout;
    @BindView(R.id.taxFee)
    TextView taxFee;
    @BindView(R.id.tv_shipperDeliveryFee)
    TextView tv_shipperDeliveryFee;
    @BindView(R.id.abnormalFee)
    TextView abnormalFee;
    @BindView(R.id.tv_extraFee)
    TextView tv_extraFee;
    @BindView(R.id.payTaxAmount)
    TextView payTaxAmount;
    @BindView(R.id.payTaxAmountLayout)
    RelativeLayout payTaxAmountLayout;
    @BindView(R.id.shipmentDeliveryFeePractical)
    TextView shipmentDeliveryFeePractical;
    @BindView(R.id.shipmentDeliveryFeePracticalLayout)
    RelativeLayout shipmentDeliveryFeePracticalLayout;
    @BindView(R.id.shipmentActualFreight)
    TextView shipmentActualFreight;
    @BindView(R.id.shipmentActualFreightLayout)
    RelativeLayout shipmentActualFreightLayout;
    @BindView(R.id.shipmentActualCash)
    TextView shipmentActualCash;
    @BindView(R.id.shipmentActualCashLayout)
    RelativeLayout shipmentActualCashLayout;
    @BindView(R.id.shipperDeliveryFeeLayout)
    RelativeLayout shipperDeliveryFeeLayout;
    @BindView(R.id.abnormalFeeLayout)
    RelativeLayout abnormalFeeLayout;
    @BindView(R.id.rl_extraFee)
    RelativeLayout rl_extraFee;
    @BindView(R.id.rl_settleTime)
    RelativeLayout rl_settleTime;
    @BindView(R.id.mExpandableLayout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_insuranceFee)
    RelativeLayout rl_insuranceFee;
    @BindView(R.id.rl_insuranceFee1)
    RelativeLayout rl_insuranceFee1;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    @BindView(R.id.tv_insuranceFee1)
    TextView tv_insuranceFee1;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Waybill code from the launching intent; used in the detail URL and the map URL, and passed
     * on to the extra-fee screen.
     */
    private String mCode;

    private String mDriverPhone;// 司机电话

    private ArrayList<String> mFillImageInfoList;// 装车单照片
    private ArrayList<String> mSignImageInfoList;// 卸车单照片
    /**
     * Trace entries shown in the embedded list and also passed whole to the trace list screen.
     */
    private ArrayList<WaybillInfoBean.OrderTraceListBean> mOrderTraceList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_info;
    }

    @Override
    protected void initView() {
        appBar("运单详情");
        setRecycleViewLayoutManager(mRecyclerView);
        // The code is appended as the last path segment of the detail URL below.
        mCode = getIntent().getStringExtra("code");
        BasePresenterImpl basePresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The loading dialog is hidden again in both success and failed. Params are cleared so
        // only the path identifies the waybill, and 200 is the request code handed to the
        // presenter.
        showDialog();
        mParams.clear();
        basePresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids not listed below pass through without
        // action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_phone:
                // Without a stored phone number (before success, or when the server sent none) the
                // tap is ignored.
                if (TextUtils.isEmpty(mDriverPhone)) {
                    return;
                }
                // The DIAL action opens the dialer with the number filled in and does not place
                // the call itself.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + mDriverPhone));
                startActivity(intent);
                break;
            case R.id.rl_load:
                // mBundle is shared by these cases, so it is cleared before each use to avoid
                // carrying extras over from an earlier tap.
                mBundle.clear();
                mBundle.putString("title", "装车单照片");
                mBundle.putSerializable("imageUrls", mFillImageInfoList);
                openActivity(PictureViewActivity.class, mBundle);
                break;
            case R.id.rl_unload:
                mBundle.clear();
                mBundle.putString("title", "卸车单照片");
                mBundle.putSerializable("imageUrls", mSignImageInfoList);
                openActivity(PictureViewActivity.class, mBundle);
                break;
            case R.id.rl_transportationTrack:
                mBundle.clear();
                mBundle.putSerializable("traceList", mOrderTraceList);
                openActivity(TraceListActivity.class, mBundle);
                break;
            case R.id.rl_vehicleTrajectory:
                // The vehicle trajectory is shown as a web page: the waybill code is appended to
                // the map URL and the URL is handed to whatever app handles ACTION_VIEW.
                Uri uri = Uri.parse(UrlContent.MAP_URL + mCode);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.tv_extraFee:
                mBundle.clear();
                mBundle.putString("code", mCode);
                openActivity(ShowOtherFeeActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String response) {
        hideDialog();
        // The payload has two parts: order (route, contacts, goods and pricing terms) and
        // orderDetail (driver, quantities, fees and status).
        WaybillInfoBean bean = JsonUtils.GsonToBean(response, WaybillInfoBean.class);
        WaybillInfoBean.OrderBean order = bean.getData().getOrder();
        WaybillInfoBean.OrderDetailBean orderDetail = bean.getData().getOrderDetail();

        // Status is a string from "1" to "5", and each value picks a banner image and label; any
        // other value leaves the layout's defaults in place.
        switch (orderDetail.getStatus()) {
            case "1":
                iv_image.setImageResource(R.mipmap.banner1);
                tv_text.setText("已接单");
                break;
            case "2":
                iv_image.setImageResource(R.mipmap.banner2);
                tv_text.setText("已装货");
                break;
            case "3":
                iv_image.setImageResource(R.mipmap.banner3);
                tv_text.setText("已卸货");
                break;
            case "4":
                iv_image.setImageResource(R.mipmap.banner4);
                tv_text.setText("已结算");
                break;
            case "5":
                iv_image.setImageResource(R.mipmap.banner5);
                tv_text.setText("已打款");
                break;
        }

        // Stored for onClick, which passes them to the photo and trace screens.
        mFillImageInfoList = bean.getData().getFillImageInfoList();
        mSignImageInfoList = bean.getData().getSignImageInfoList();
        mOrderTraceList = bean.getData().getOrderTraceList();
        mRecyclerView.setAdapter(new TraceListAdapter(mOrderTraceList));

        // Photo rows appear only once loading or unloading has been confirmed, that is when the
        // flag is anything other than "0"; the two divider views follow the unloading flag.
        rl_load.setVisibility(orderDetail.getIsLoadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        rl_unload.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);

        view1.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        view2.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);

        mDriverPhone = orderDetail.getDriverPhone();
        tv_orderNumber.setText(orderDetail.getOrderCode());
        glide(orderDetail.getDriverHeadImg(), iv_headImg, mCircleRequestOptions);
        tv_driverName.setText(orderDetail.getDriverName());

        // An empty average counts as 0; otherwise the string is parsed, so "4.5" fills four and a
        // half stars and shows "4.5".
        float rating = TextUtils.isEmpty(orderDetail.getDriverAverage()) ? 0 :
                Float.valueOf(orderDetail.getDriverAverage());
        rating_bar.setRating(rating);
        tv_driverScore.setText("" + rating);
        tv_driverHistoryCount.setText(orderDetail.getDriverHistoryCount());
        tv_carNumber.setText(orderDetail.getVehicleLicense());
        tv_shipperAddress.setText(order.getShipperAddress() + order.getShipperDetailAddress());
        tv_consigneeAddress.setText(order.getConsigneeAddress() + order.getConsigneeDetailAddress());
        tv_shipperName.setText(order.getShipperName());
        tv_shipperPhone.setText(order.getShipperPhone());
        tv_consigneeName.setText(order.getConsigneeName());
        tv_consigneePhone.setText(order.getConsigneePhone());

        tv_coalTypeName.setText(order.getCoalTypeName());

        // compareTo ignores scale, so 0.000 counts as zero and is printed as a plain "0". Other
        // values drop trailing zeros without scientific notation, so 32.500 with unit 吨 shows
        // "32.5吨".
        boolean isLoadQuantity0 = orderDetail.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0;
        tv_loadQuantity.setText(String.format("%s%s", isLoadQuantity0 ? "0" : orderDetail.getLoadQuantity()
                .stripTrailingZeros().toPlainString(), order.getCoalUnitName()));

        boolean isUnloadQuantity0 = orderDetail.getUnloadQuantity().compareTo(BigDecimal.ZERO) == 0;
        tv_unloadQuantity.setText(String.format("%s%s", isUnloadQuantity0 ? "0" : orderDetail.getUnloadQuantity()
                .stripTrailingZeros().toPlainString(), order.getCoalUnitName()));

        // When the wastage type name is "不计" only that name is shown; any other type is shown
        // after its amount.
        if (getStringText(order.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(order.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(order.getLimitWastageAmount() + order.getLimitWastageTypeName());
        }
        tv_distance.setText(getNumber(order.getDistance()) + "公里");

        tv_gmtCreated.setText(orderDetail.getGmtCreated());
        tv_fillTime.setText(orderDetail.getFillTime());
        tv_signTime.setText(orderDetail.getSignTime());
        tv_settleTime.setText(orderDetail.getSettleTime());
        // The payment time row is shown only at status "5".
        rl_payTime.setVisibility(orderDetail.getStatus().equals("5") ? View.VISIBLE : View.GONE);
        tv_payTime.setText(orderDetail.getPayTime());

        tv_billingTypeName.setText(order.getBillingTypeName());

        tv_coalName.setText(TextUtils.isEmpty(getStringText(order.getCoalName())) ? "暂无" : order.getCoalName());
        tv_transportType.setText(order.getTransportTypeName());

        tv_coalPrice.setText(String.format("%s元/%s", getNumber(order.getCoalPrice()), order.getCoalUnitName()));
        // Both prices are followed by the order's isTrunkName text rather than by a fixed unit.
        realPrice.setText(String.format("%s%s", getNumber(orderDetail.getRealPrice()), order.getIsTrunkName()));
        unitPrice.setText(String.format("%s%s", getNumber(orderDetail.getTaxPrice()), order.getIsTrunkName()));

        // Settlement weight is always shown in 吨, whatever the order's own coal unit, with
        // trailing zeros removed.
        settlementWeight.setText(String.format("%s吨", orderDetail.getSettlementWeight().stripTrailingZeros().toPlainString()));
        taxFee.setText(String.format("%s元", getNumber(orderDetail.getTaxFee())));
        payTaxAmount.setText(String.format("%s元", orderDetail.getPayTaxAmount().toPlainString()));
        // The tax payment row is hidden when the amount equals zero by compareTo, so 0.00 also
        // hides it.
        payTaxAmountLayout.setVisibility(orderDetail.getPayTaxAmount().compareTo(BigDecimal.ZERO) == 0 ? View.GONE :
                View.VISIBLE);

        shipmentDeliveryFeePractical.setText(String.format("%s元", orderDetail.getShipmentDeliveryFeePractical()
                .toPlainString()));
        shipmentActualFreight.setText(String.format("%s元", orderDetail.getShipmentActualFreight().toPlainString()));
        shipmentActualCash.setText(String.format("%s元", orderDetail.getShipmentActualCash().toPlainString()));

        tv_shipperDeliveryFee.setText(String.format("%s元", getNumber(orderDetail.getShipperDeliveryFee())));
        abnormalFee.setText(String.format("%s元", getNumber(orderDetail.getAbnormalFee())));
        tv_extraFee.setText(String.format("%s元", getNumber(orderDetail.getExtraFee())));

        // An isInsure of "0" hides both insurance rows; any other value shows both with the same
        // fee.
        boolean isZeroInsurancePremium = orderDetail.getIsInsure().equals("0");
        rl_insuranceFee.setVisibility(isZeroInsurancePremium ? View.GONE : View.VISIBLE);
        tv_insuranceFee.setText(String.format("%s元", getNumber(orderDetail.getInsuranceFee())));

        rl_insuranceFee1.setVisibility(isZeroInsurancePremium ? View.GONE : View.VISIBLE);
        tv_insuranceFee1.setText(String.format("%s元", getNumber(orderDetail.getInsuranceFee())));

        // Later statuses reveal more settlement rows. Above 2 (unloaded), the settlement weight
        // and practical delivery fee rows appear. Above 3 (settled), the actual freight, cash,
        // shipper delivery fee, abnormal fee and extra fee rows appear as well. So status "3"
        // shows only the first two of these rows, while "4" and "5" show all seven.
        int statusCode = getInt(orderDetail.getStatus());
        settlementWeightLayout.setVisibility(statusCode > 2 ? View.VISIBLE : View.GONE);
        shipmentDeliveryFeePracticalLayout.setVisibility(statusCode > 2 ? View.VISIBLE : View.GONE);

        shipmentActualFreightLayout.setVisibility(statusCode > 3 ? View.VISIBLE : View.GONE);
        shipmentActualCashLayout.setVisibility(statusCode > 3 ? View.VISIBLE : View.GONE);

        shipperDeliveryFeeLayout.setVisibility(statusCode > 3 ? View.VISIBLE : View.GONE);
        abnormalFeeLayout.setVisibility(statusCode > 3 ? View.VISIBLE : View.GONE);
        rl_extraFee.setVisibility(statusCode > 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * This screen only uses success and failed; the paging and other callbacks do nothing.
     */
    @Override
    public void loadMore(String response) {

    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void others(String response, int code) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }
}
