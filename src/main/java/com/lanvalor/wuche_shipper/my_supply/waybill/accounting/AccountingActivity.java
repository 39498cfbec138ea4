/*
 * Shows the freight accounting of one waybill and lets the shipper edit the load quantity, the
 * unload quantity, the abnormal fee and the extra fees before confirming payment. initView sends
 * the first accounting request with isFirst set to 1. success fills every label and input from the
 * returned data and keeps its code and gmtModified for later calls. Edits to the three inputs, or
 * the recalculate button, send a new accounting request with isFirst 0. loadMore stores an
 * accounting response as the current data and shows it in a popup, and the popup's confirm click
 * leads to confirmationAccounting, whose request posts the latest figures; refresh closes the
 * screen when the server reports status 0.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 核算运费
 */

public class AccountingActivity extends WCBaseActivity implements BaseView<String> {
    public static final int ACCOUNTING_CODE = 0x77;
    TextView tv_waybillNumber;// 运单号
    TextView vehicleLicense;// 车牌号
    TextView driverName;// 司机姓名
    LinearLayout teamLayout;// 车队
    TextView teamName;// 车队名称
    TextView tv_loadTime;// 装车时间
    TextView tv_unloadingTime;// 卸车时间
    TextView tv_distance;// 运距
    TextView tv_dunning; // 是否催款
    TextView tv_unitPriceName;// 货主成交名
    TextView tv_unitPrice;// 货主成交单价
    TextView realPrice; // 当前登录司机成交单价
    TextView driverUnitPriceName; // 当前登录司机成交名
    TextView tv_coalPrice;// 货物单价
    TextView tv_coalPriceName; // 货物单价名字
    TextView tv_loadWeightUnit; // 装车数量
    TextView tv_unloadWeightUnit; // 卸车数量
    EditText et_loadQuantity; // 装车数量
    EditText et_unloadQuantity; // 卸车数量
    TextView canWastageUnit; // 合理损耗名字
    TextView canWastage; // 合理损耗(吨)
    TextView settlementWeight; // 结算吨位
    TextView settlementWeightUnit; // 结算吨位名字
    TextView tv_otherFee;// 其他费用
    EditText et_abnormalFee; // 异常费用
    TextView taxFee; // 使用限额公式不带税
    TextView payTaxAmount; // 当前价格不含税
    TextView tv_insuranceFee;// 保险费
    TextView shipmentDeliveryFeePractical;// 货主实际配送费
    TextView shipmentActualFreight;// 货主获得运费
    TextView shipperDeliveryFee;// 应收货主配费
    TextView shipmentActualCash;// 货主获得现金
    TextView deliveryFeeDeserved;// 运费应得现金
    TextView platformPrepayment;// 代付配送费
    TextView deliveryFeePractical;// 司机实际配送费
    TextView driverActualFreight;// 司机获得运费
    TextView deliveryCashFee;// 司机实际到手
    TextView driverActualCash;// 司机获得现金

    /**
     * Server timestamp copied from the last success response and sent back with every recalculate
     * and confirm request.
     */
    private String mGmtModified;
    /**
     * Latest accounting data. Both success and loadMore replace it, so confirmationAccounting
     * sends whichever response arrived last.
     */
    private AccountingBean.DataBean mData;
    /**
     * Extra fee items. They come from the server data or from OtherFeeActivity's result, and are
     * sent as a Gson JSON string.
     */
    private ArrayList<OtherBean> mOrderExtraFeeList;
    private ArrayList<TextWatcher> watchers = new ArrayList<>();
    /**
     * Last values of the three inputs that a watcher acted on. They let the watcher skip a
     * recalculation when an edit leaves all three numbers unchanged.
     */
    private String mLoadQuantity;
    private String mUnloadQuantity;
    private String mAbnormalFee;
    private BasePresenterImpl mPresenter;
    private AccountingPopupWindow mAccountingPopupWindow;
    private ArrayList<String> mLoadImgUrls;
    private ArrayList<String> mTicketImageUrls;
    /**
     * Waybill code taken from the server data and used by recalculate. The first request uses
     * mCode1 from the intent instead.
     */
    private String mCode;
    private String mCode1;// 运单号（核算使用）
    private ModifyAccountingBean mModifyAccountingBean;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_accounting;
    }

    @Override
    protected void initView() {
        appBar("核算运费");
        // The decimal limits passed here, 3 for quantities and 2 for the fee, match the counts
        // given to the watchers below.
        setEditText(et_unloadQuantity, 3);
        setEditText(et_loadQuantity, 3);
        setEditText(et_abnormalFee, 2);
        editTextListener(et_loadQuantity, 3);
        editTextListener(et_unloadQuantity, 3);
        editTextListener(et_abnormalFee, 2);
        // The waybill code must arrive in the intent extra "code"; it is used only for this first
        // request.
        mCode1 = getIntent().getStringExtra("code");
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("code", mCode1);
        // isFirst 1 marks the initial load; every later request from this screen sends 0.
        mParams.put("isFirst", 1);
        // Request code 200 separates this call from the confirmation (201) and the recalculation
        // (202).
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 200);

        mModifyAccountingBean = new ModifyAccountingBean();

        // The popup's click listener hands its value to confirmationAccounting; the value must be
        // a String or the cast throws ClassCastException.
        mAccountingPopupWindow = new AccountingPopupWindow(this);
        mAccountingPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                confirmationAccounting(((String) object));
            }
        });
    }

    public void editTextListener(final EditText editText, final int count) {
        // Each watcher first corrects its own field and then compares all three inputs, so an edit
        // in any of them can trigger a recalculation.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 删除“.”后面超过count位后的数据
                int posDot = temp.indexOf(".");
                // A leading dot gets a zero in front, e.g. ".5" becomes "0.5" with the cursor
                // after the dot. setText runs this watcher again on the corrected text.
                if (posDot == 0) {
                    String insertStr = "0" + temp;
                    editText.setText(insertStr);
                    editText.setSelection(2);
                } else if (posDot > 0 && editable.length() - 1 - posDot > count) {
                    temp = temp.substring(0, temp.indexOf(".") + count + 1);
                    editText.setText(temp);
                    editText.setSelection(temp.length());
                } else if (temp.startsWith("0")
                        && temp.trim().length() > 1
                        && !temp.substring(1, 2).equals(".")) {
                    // A leading zero followed by anything but a dot is cut back to the single
                    // zero, so "05" becomes "0". The comparison is left to the watcher call that
                    // this setText triggers.
                    editText.setText(temp.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                } else {
                    // Reached only when the text needed no correction, so the values read here are
                    // already well formed.
                    String loadQuantity = getETString(et_loadQuantity);
                    String unloadQuantity = getETString(et_unloadQuantity);
                    String abnormalFee = getETString(et_abnormalFee);

                    // Compares the parsed values rather than the strings, and returns when all
                    // three match the last values handled.
                    boolean b = getDouble(loadQuantity) == getDouble(mLoadQuantity)
                            && getDouble(unloadQuantity) == getDouble(mUnloadQuantity)
                            && getDouble(abnormalFee) == getDouble(mAbnormalFee);
                    if (b) {
                        return;
                    }
                    mLoadQuantity = loadQuantity;
                    mUnloadQuantity = unloadQuantity;
                    mAbnormalFee = abnormalFee;

                    // The stored values are updated even when a field is empty, but the request is
                    // sent only once all three hold text.
                    if (!TextUtils.isEmpty(mLoadQuantity)
                            && !TextUtils.isEmpty(mUnloadQuantity)
                            && !TextUtils.isEmpty(mAbnormalFee)) {
                        recalculate();
                    }
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        watchers.add(textWatcher);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_otherFee:// 其它费用
                Intent intent = new Intent(this, OtherFeeActivity.class);
                intent.putExtra("bean", mOrderExtraFeeList);
                // The result is read in onActivityResult, which checks the result code
                // OTHER_FEE_CODE rather than this request code 119.
                startActivityForResult(intent, 119);
                break;
            case R.id.btn_1:// 重新核算
                recalculate();
                break;
            case R.id.btn_2:// 查看装货图片
                // success removes empty strings from this list, so a list that held only blank
                // URLs also ends here.
                if (mLoadImgUrls == null || mLoadImgUrls.isEmpty()) {
                    toastShow("没有装货图片");
                    return;
                }
                // mBundle is shared between uses, so it is cleared before the image list is put
                // in.
                mBundle.clear();
                mBundle.putSerializable("imageList", mLoadImgUrls);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
            case R.id.btn_3:// 查看卸货图片
                if (mTicketImageUrls == null || mTicketImageUrls.isEmpty()) {
                    toastShow("没有卸货图片");
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("imageList", mTicketImageUrls);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
        }
    }


    /**
     * 确定同意支付运费
     *
     * @param driverCash 当前司机实收运费
     */
    private void confirmationAccounting(String driverCash) {
        // The quantities sent below come from mData, not from the input fields, so they are the
        // values of the last accounting response.
        String abnormalFee = getETString(et_abnormalFee);
        String orderExtraFee = tv_otherFee.getText().toString().trim();

        showDialogCancelable();

        mModifyAccountingBean.setIsFirst("0");
        // mData and each BigDecimal read from it must be non-null here; otherwise a
        // NullPointerException is thrown before any request is sent.
        mModifyAccountingBean.setCode(mData.getCode());
        mModifyAccountingBean.setGmtModified(mGmtModified);
        mModifyAccountingBean.setLoadQuantity(mData.getLoadQuantity().toPlainString());
        mModifyAccountingBean.setUnloadQuantity(mData.getUnloadQuantity().toPlainString());
        mModifyAccountingBean.setExtraFee(getNumber(orderExtraFee));
        mModifyAccountingBean.setOrderExtraFeeListStr(JsonUtils.GsonString(mOrderExtraFeeList));
        mModifyAccountingBean.setAbnormalFee(getNumber(abnormalFee));
        mModifyAccountingBean.setDeliveryFeePractical(mData.getDeliveryFeePractical().toPlainString());
        mModifyAccountingBean.setPlatformPrepayment(mData.getPlatformPrepayment().toPlainString());
        mModifyAccountingBean.setDriverActualCash(getNumber(driverCash));
        mModifyAccountingBean.setDeliveryCashFee(mData.getDeliveryCashFee().toPlainString());
        mModifyAccountingBean.setShipperDeliveryFee(mData.getShipperDeliveryFee().toPlainString());

        mParams.clear();
        mParams.put("isFirst", 0);
        mParams.put("code", mData.getCode());
        mParams.put("gmtModified", mGmtModified);
        mParams.put("loadQuantity", mData.getLoadQuantity().toPlainString());
        mParams.put("unloadQuantity", mData.getUnloadQuantity().toPlainString());
        mParams.put("extraFee", getNumber(orderExtraFee));
        mParams.put("orderExtraFeeListStr", JsonUtils.GsonString(mOrderExtraFeeList));
        mParams.put("abnormalFee", getNumber(abnormalFee));
        mParams.put("deliveryFeePractical", mData.getDeliveryFeePractical().toPlainString());
        mParams.put("platformPrepayment", mData.getPlatformPrepayment().toPlainString());
        mParams.put("driverActualCash", getNumber(driverCash));
        // 司机实际到手 = 司机实收运费 + 代付配送费
        String cashFee = new BigDecimal(getNumber(driverCash))
                .add(mData.getPlatformPrepayment())
                .setScale(2, BigDecimal.ROUND_DOWN)
                .toPlainString();
        // Unlike the other amounts, deliveryCashFee is computed here instead of copied from mData.
        mParams.put("deliveryCashFee", cashFee);
        mParams.put("shipperDeliveryFee", mData.getShipperDeliveryFee().toPlainString());

        mPresenter.putData(UrlContent.SHIPPING_BILL_ACCOUNTING_URL, mParams, mHeaders, 201);
    }


    /**
     * 重新核算
     */
    private void recalculate() {
        String loadQuantity = getETString(et_loadQuantity);
        String unloadQuantity = getETString(et_unloadQuantity);
        String abnormalFee = getETString(et_abnormalFee);
        String orderExtraFee = tv_otherFee.getText().toString().trim();

        // An empty field stops the request with a toast. The watcher path never calls this with an
        // empty field, but the recalculate button can.
        if (TextUtils.isEmpty(loadQuantity)) {
            toastShow("装车数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(unloadQuantity)) {
            toastShow("卸车数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(abnormalFee)) {
            toastShow("异常费用不能为空");
            return;
        }

        showDialogCancelable();
        mParams.clear();
        // Uses mCode from the last success response; before a success it is null.
        mParams.put("code", mCode);
        mParams.put("loadQuantity", getNumber(loadQuantity));
        mParams.put("unloadQuantity", getNumber(unloadQuantity));
        mParams.put("abnormalFee", getNumber(abnormalFee));
        mParams.put("extraFee", getNumber(orderExtraFee));
        mParams.put("orderExtraFeeListStr", JsonUtils.GsonString(mOrderExtraFeeList));
        mParams.put("gmtModified", mGmtModified);
        mParams.put("isFirst", 0);
        // Request code 202 marks this as a recalculation.
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 202);
    }

    @Override
    public void others(String resultJSON, int requestCode) {

    }

    @Override
    public void success(String resultJSON) {
        // If the response has no data, mData becomes null and the getters below throw.
        mData = JsonUtils.GsonToBean(resultJSON, AccountingBean.class).getData();
        mCode = mData.getCode();
        mOrderExtraFeeList = mData.getOrderExtraFeeList();

        mLoadImgUrls = mData.getLoadImgUrls();
        if (mLoadImgUrls != null && !mLoadImgUrls.isEmpty()) {
            // Removes every empty-string entry, so the image buttons see an empty list when no
            // real URL is present.
            mLoadImgUrls.removeAll(Collections.singleton(""));
        }
        mTicketImageUrls = mData.getTicketImageUrls();
        if (mTicketImageUrls != null && !mTicketImageUrls.isEmpty()) {
            mTicketImageUrls.removeAll(Collections.singleton(""));
        }

        // 车牌号
        vehicleLicense.setText(mData.getVehicleLicense());
        // 司机名称
        driverName.setText(mData.getDriverName());
        // 车队名称
        teamName.setText(mData.getTeamName());
        // The fleet row is hidden when the team name is null or empty.
        teamLayout.setVisibility(TextUtils.isEmpty(mData.getTeamName()) ? View.GONE : View.VISIBLE);
        // 装卸车时间
        tv_loadTime.setText(mData.getFillTime());
        tv_unloadingTime.setText(mData.getSignTime());

        tv_distance.setText(String.format("%skm", mData.getDistance()));
        // Any nonzero isCuikuan value, positive or negative, shows as dunned.
        tv_dunning.setText(mData.getIsCuikuan().compareTo(BigDecimal.ZERO) == 0 ? "未催款" : "已催款");

        // 货主成交单价、（选择是否是含税成交价）
        tv_unitPriceName.setText(String.format("货主成交单价(%s)：", mData.getIsTrunkName()));
        tv_unitPrice.setText(mData.getTaxPrice().toPlainString());

        // 当前登录成交名（选择是否是含税成交价）
        driverUnitPriceName.setText(String.format("司机承运单价(%s)：", mData.getIsTrunkName()));
        realPrice.setText(mData.getRealPrice().toPlainString());

        // 货物单价、重量单位
        tv_coalPriceName.setText(String.format("货物单价(元/%s)：", mData.getCoalUnitName()));
        tv_coalPrice.setText(mData.getCoalPrice().toPlainString());
        // 装车数量、卸车数量
        tv_loadWeightUnit.setText(String.format("装车数量(%s)：", mData.getCoalUnitName()));
        tv_unloadWeightUnit.setText(String.format("卸车数量(%s)：", mData.getCoalUnitName()));

        // 是否可以输入小数点 // {0:吨，1：方，2：件}
        if (getStringText(mData.getCoalUnit()).equals("2")) {
            et_unloadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_loadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            // These setText calls run the watchers registered in initView, which compare the new
            // text with the last values handled.
            et_loadQuantity.setText(mData.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0 ? "" : mData.getLoadQuantity().toPlainString());
            et_unloadQuantity.setText(mData.getUnloadQuantity().compareTo(BigDecimal.ZERO) == 0 ? "" : mData.getUnloadQuantity().toPlainString());
        } else {
            et_unloadQuantity.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
            et_loadQuantity.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
            et_loadQuantity.setText(mData.getLoadQuantity().toPlainString());
            et_unloadQuantity.setText(mData.getUnloadQuantity().toPlainString());
        }

        // 结算吨位
        settlementWeightUnit.setText(String.format("结算吨位（%s）：", mData.getCoalUnitName()));
        // stripTrailingZeros drops padding zeros, e.g. 30.500 shows as 30.5.
        settlementWeight.setText(mData.getSettlementWeight().stripTrailingZeros().toPlainString());

        // 合理损耗
        canWastageUnit.setText(String.format("合理损耗（%s）：", mData.getCoalUnitName()));
        // A zero or negative allowance is shown as not counted.
        if (mData.getCanWastage().compareTo(BigDecimal.ZERO) <= 0) {
            canWastage.setText("不计");
        } else {
            canWastage.setText(mData.getCanWastage().stripTrailingZeros().toPlainString());
        }

        // 其他费用、异常费用
        tv_otherFee.setText(mData.getExtraFee().toPlainString());
        et_abnormalFee.setText(mData.getAbnormalFee().toPlainString());

        // 货主实际付款限额（不带税）
        taxFee.setText(mData.getTaxFee().toPlainString());
        // 货主实际付款金额（不带税）
        payTaxAmount.setText(mData.getPayTaxAmount().toPlainString());

        tv_insuranceFee.setText(mData.getInsuranceFee().toPlainString());
        shipmentDeliveryFeePractical.setText(mData.getShipmentDeliveryFeePractical().toPlainString());
        shipmentActualFreight.setText(mData.getShipmentActualFreight().toPlainString());
        shipperDeliveryFee.setText(mData.getShipperDeliveryFee().toPlainString());
        shipmentActualCash.setText(mData.getShipmentActualCash().toPlainString());

        // 运费应得现金
        deliveryFeeDeserved.setText(mData.getDeliveryFeeDeserved().toPlainString());
        // 代付配送费
        platformPrepayment.setText(mData.getPlatformPrepayment().toPlainString());
        deliveryFeePractical.setText(mData.getDeliveryFeePractical().toPlainString());
        driverActualFreight.setText(mData.getDriverActualFreight().toPlainString());
        deliveryCashFee.setText(mData.getDeliveryCashFee().toPlainString());
        driverActualCash.setText(mData.getDriverActualCash().toPlainString());
        // 运单号
        tv_waybillNumber.setText(mData.getOrderCode());
        // gmtModified is stored only after every field is filled and is sent with the next
        // request.
        mGmtModified = mData.getGmtModified();
        hideDialogCancelable();
    }

    @Override
    public void refresh(String resultJSON) {
        hideDialogCancelable();
        BaseBean baseBean = JsonUtils.GsonToBean(resultJSON, BaseBean.class);
        toastShow(baseBean.msg);
        // Only status 0 closes the screen; any other status leaves it open after showing the
        // message.
        if (baseBean.status == 0) {
            finish();
        }
    }

    @Override
    public void loadMore(String resultJSON) {
        mData = JsonUtils.GsonToBean(resultJSON, AccountingBean.class).getData();
        // Replaces mData, so a later confirmation sends the figures shown in this popup.
        mAccountingPopupWindow.setData(mData);
        // The anchor view only supplies the window token for showAtLocation; the popup is placed
        // at the bottom of the window.
        mAccountingPopupWindow.showAtLocation(tv_insuranceFee, Gravity.BOTTOM, 0, 0);
        hideDialogCancelable();
    }

    @Override
    public void failed(String error) {
        hideDialog();
        hideDialogCancelable();
        toastShow(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the result code is checked, so any activity returning OTHER_FEE_CODE updates the
        // fees. Both the fee list and its total come from the intent.
        if (resultCode == OtherFeeActivity.OTHER_FEE_CODE) {
            mOrderExtraFeeList = ((ArrayList<OtherBean>) intent.getSerializableExtra("bean"));
            double extraFee = intent.getDoubleExtra("extraFee", 0);
            // The total is shown through double concatenation, so 150 displays as "150.0". This
            // label has no watcher, so a changed total is sent only by a recalculation or a
            // confirmation.
            tv_otherFee.setText(extraFee + "");
        }
    }
}
