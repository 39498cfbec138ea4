/*
 * Read-only details screen for a supply order. It fetches the order named by the "code" extra, and
 * success fills a long form of labels from the DetailsBean. Several rows are shown or hidden by
 * flags in the response (insurance, quotation, upstream party, QR codes) or by the global
 * UrlContent.IS_TAX setting. The loading and unloading QR URLs from the response are loaded into
 * thumbnails inside two expandable panels and reused by the click handler to open QRActivity. Each
 * panel's header toggles it and flips its arrow icon. refresh, loadMore, others and failed have
 * empty bodies, so only success changes the screen.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;
import net.cachapa.expandablelayout.ExpandableLayout;

public class DetailsActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_lastLoadingTime)
    TextView tv_lastLoadingTime;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_NumberOfCarsRequired)
    TextView tv_NumberOfCarsRequired;
    @BindView(R.id.tv_numberOfMissCars)
    TextView tv_numberOfMissCars;
    @BindView(R.id.tv_lastWeight)
    TextView tv_lastWeight;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_totalPriceOfGoods)
    TextView tv_totalPriceOfGoods;
    @BindView(R.id.rl_insuredAmount)
    RelativeLayout rl_insuredAmount;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_unitPriceIncludingTax)
    TextView tv_unitPriceIncludingTax;
    @BindView(R.id.rl_highestPrice)
    RelativeLayout rl_highestPrice;
    @BindView(R.id.tv_highestPrice)
    TextView tv_highestPrice;
    @BindView(R.id.rl_maximumTaxIncludedPrice)
    RelativeLayout rl_maximumTaxIncludedPrice;
    @BindView(R.id.tv_maximumTaxIncludedPrice)
    TextView tv_maximumTaxIncludedPrice;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;
    @BindView(R.id.tv_taxFee)
    TextView tv_taxFee;
    @BindView(R.id.tv_taxPayFee)
    TextView tv_taxPayFee;
    @BindView(R.id.tv_pushTargetName)
    TextView tv_pushTargetName;
    @BindView(R.id.tv_pushVehicleUse)
    TextView tv_pushVehicleUse;
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    @BindView(R.id.rl_upstreamName)
    RelativeLayout rl_upstreamName;
    @BindView(R.id.tv_upstreamName)
    TextView tv_upstreamName;
    @BindView(R.id.rl_inFee)
    RelativeLayout rl_inFee;
    @BindView(R.id.tv_inFee)
    TextView tv_inFee;
    @BindView(R.id.tv_isOftenOrder)
    TextView tv_isOftenOrder;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    @BindView(R.id.ll_QR)
    LinearLayout ll_QR;
    @BindView(R.id.el_loadQR)
    ExpandableLayout el_loadQR;
    @BindView(R.id.iv_loadQR)
    ImageView iv_loadQR;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.el_unloadQR)
    ExpandableLayout el_unloadQR;
    @BindView(R.id.iv_unloadQR)
    ImageView iv_unloadQR;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    private BasePresenterImpl mPresenter;

    /**
     * Empty until success stores them, so a thumbnail tap before the detail arrives opens nothing.
     */
    private String mLoadingQr;
    private String mUnloadingQr;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        appBar("订单详情");
        String code = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // Uses the same endpoint and request id 200 as AdjustPriceActivity's detail load, but no
        // loading dialog is shown here.
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + code, mParams, mHeaders, 200);
        OkGo.<File>get("").execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
            }
        });
    }

    @OnClick({R.id.cl_loadQR, R.id.cl_unloadQR, R.id.iv_loadQR, R.id.iv_unloadQR})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cl_loadQR:
                // The arrow is picked from the state before toggling: an expanded panel gets the
                // down arrow as it collapses, and a collapsed one the up arrow as it opens.
                iv_arrow1.setImageResource(el_loadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_loadQR.setExpanded(!el_loadQR.isExpanded());
                break;
            case R.id.cl_unloadQR:
                iv_arrow2.setImageResource(el_unloadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_unloadQR.setExpanded(!el_unloadQR.isExpanded());
                break;
            case R.id.iv_loadQR:
                // Returns early when the response had no URL, so QRActivity is only opened with a
                // non-empty url.
                if (TextUtils.isEmpty(mLoadingQr)) return;
                // mBundle is shared across the activity, so it is cleared before the url is added
                // to avoid carrying earlier extras.
                mBundle.clear();
                mBundle.putString("url", mLoadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
            case R.id.iv_unloadQR:
                if (TextUtils.isEmpty(mUnloadingQr)) return;
                mBundle.clear();
                mBundle.putString("url", mUnloadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String result) {
        DetailsBean detailsBean = JsonUtils.GsonToBean(result, DetailsBean.class);
        DetailsBean.DataBean dataBean = detailsBean.getData();
        // When IS_TAX is "0" the whole industry block is hidden and the industry name is left
        // unset.
        if (UrlContent.IS_TAX.equals("0")) {
            rl_layout.setVisibility(View.GONE);
        } else {
            tv_industry.setText(dataBean.getIndustryName());
        }
        tv_carNumber.setText(dataBean.getMainOrderNumber());
        // The region and the detail address are joined with no separator between them.
        tv_shipperAddress.setText(dataBean.getShipperAddress() + dataBean.getShipperDetailAddress());
        tv_consigneeAddress.setText(dataBean.getConsigneeAddress() + dataBean.getConsigneeDetailAddress());
        tv_shipperName.setText(dataBean.getShipperName());
        tv_shipperPhone.setText(dataBean.getShipperPhone());
        tv_consigneeName.setText(dataBean.getConsigneeName());
        tv_consigneePhone.setText(dataBean.getConsigneePhone());
        tv_coalTypeName.setText(dataBean.getCoalTypeName());
        // The unit name follows the number directly. A weight of 30.500 shows as 30.5 followed by
        // the unit name, with no zero special case here.
        tv_weight.setText(dataBean.getWeight().stripTrailingZeros().toPlainString() + dataBean.getCoalUnitName());
        // getStringText is applied before the empty check, and an empty coal name shows 暂无 (none).
        tv_coalName.setText(TextUtils.isEmpty(getStringText(dataBean.getCoalName())) ? "暂无" : dataBean.getCoalName());
        tv_coalPrice.setText(dataBean.getCoalPrice() + "元/" + dataBean.getCoalUnitName());
        tv_price.setText(dataBean.getPrice() + dataBean.getIsTrunkName());
        tv_lastLoadingTime.setText(dataBean.getLastLoadingTime());
        tv_lastUnloadingTime.setText(dataBean.getLastUnloadingTime());
        // When the wastage type is 不计 (not counted) only the type name is shown and the amount is
        // skipped. Otherwise the amount comes first: 0.50 shows as "0.5" followed by the type
        // name.
        if (getStringText(dataBean.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(dataBean.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(String.format("%s%s", dataBean.getLimitWastageAmount().stripTrailingZeros().toPlainString(), dataBean.getLimitWastageTypeName()));
        }
        // A count of "0" means no limit and shows as 不限 (unlimited). The next line does the same
        // for vehicles not yet received.
        tv_NumberOfCarsRequired.setText(dataBean.getCoalNumber().equals("0") ? "不限" : dataBean.getCoalNumber());
        tv_numberOfMissCars.setText(dataBean.getNotReceivedCount().equals("0") ? "不限" : dataBean.getNotReceivedCount());
        // Zero is handled as in AdjustPriceActivity: 0.000 prints as "0", and the unit name is
        // then appended.
        boolean isZero = dataBean.getLastWeight().compareTo(BigDecimal.ZERO) == 0;
        tv_lastWeight.setText(String.format("%s%s", isZero ? "0" : dataBean.getLastWeight().stripTrailingZeros().toPlainString(), dataBean.getCoalUnitName()));
        tv_distance.setText(getNumber(dataBean.getDistance()) + "公里");
        tv_totalPriceOfGoods.setText(getNumber(dataBean.getGoodsTotal()) + "元");
        // isInsure "0" hides the insured-amount row, but its text is still set. This row and the
        // insurance fee row further down both show getInsuranceFee.
        rl_insuredAmount.setVisibility(dataBean.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuredAmount.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");
        tv_unitPriceIncludingTax.setText(dataBean.getTaxPrice() + dataBean.getIsTrunkName());
        // isQuote "0" hides both the highest price and the highest tax-included price rows.
        rl_highestPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        tv_highestPrice.setText(dataBean.getMaxPrice() + dataBean.getIsTrunkName());
        rl_maximumTaxIncludedPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        // An empty tax max price shows a bare "0" with no trunk suffix. The suffix is appended
        // only when a value is present.
        tv_maximumTaxIncludedPrice.setText(TextUtils.isEmpty(dataBean.getTaxMaxPrice()) ? "0" : dataBean.getTaxMaxPrice() + dataBean.getIsTrunkName());
        tv_allFee.setText(getNumber(dataBean.getAllFee()) + "元");
        tv_taxFee.setText(getNumber(dataBean.getTaxFee()) + "元");
        tv_taxPayFee.setText(getNumber(dataBean.getTaxPayFee()) + "元");
        tv_pushTargetName.setText(dataBean.getPushTargetName());
        tv_pushVehicleUse.setText(dataBean.getPushVehicleUse());
        tv_billingTypeName.setText(dataBean.getBillingTypeName());
        // Both the upstream name row and the in-fee row are shown or hidden by whether
        // upstreamName is empty.
        rl_upstreamName.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_upstreamName.setText(dataBean.getUpstreamName());
        rl_inFee.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_inFee.setText(getNumber(dataBean.getInFee()) + "元");
        // Only "0" shows 否 (no); any other value shows 是 (yes).
        tv_isOftenOrder.setText(dataBean.getIsOftenOrder().equals("0") ? "否" : "是");
        tv_transportType.setText(dataBean.getTransportTypeName());
        tv_insuranceFee.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");
        // Only qrCodeOnOff "1" shows the QR section. The URLs are stored and loaded either way, so
        // the click handler has them even while the section is hidden.
        ll_QR.setVisibility(dataBean.getQrCodeOnOff().equals("1") ? View.VISIBLE : View.GONE);
        mLoadingQr = dataBean.getLoadingQr();
        glide(mLoadingQr, iv_loadQR, mOptions);
        mUnloadingQr = dataBean.getUnloadingQr();
        glide(mUnloadingQr, iv_unloadQR, mOptions);
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void others(String result, int whichAPI) {

    }

    @Override
    public void failed(String msg) {

    }
}
