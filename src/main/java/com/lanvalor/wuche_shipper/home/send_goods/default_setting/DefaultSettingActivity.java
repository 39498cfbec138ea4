/*
 * Lets a shipper view, edit, save and delete one stored set of default shipment values. All
 * choices live in one ReleaseSourceBean, which submit sends as JSON. Start-up runs a chain of
 * dictionary requests through the presenter: goods units, insurance and billing first, then
 * freight units for the chosen unit, then loss types, and after the first round the saved default;
 * refresh fills the form from such a default. One shared picker serves five dictionary lists,
 * chosen by the type field. The goods, vehicle-type and frequent-shipment screens report back
 * through onActivityResult, and mCode decides whether submit creates or updates and whether reset
 * deletes on the server.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    EditText et_highestOffer;
    EditText et_freightUnitPrice;
    EditText et_unitPriceOfGoods;
    EditText et_reasonableLoss;
    EditText et_cargoNumber;
    EditText et_coalName;
    TextView tv_carType;
    TextView tv_cargoUnit;
    TextView tv_unitPrice;
    TextView tv_reasonableLossUnit;
    TextView tv_freightUnit;
    TextView tv_billingMethod;
    LinearLayout ll_insured;
    TextView tv_insuredAmount;
    SwitchCompat sc_switch1;
    SwitchCompat sc_switch2;
    LinearLayout ll_highestOfferLayout;
    SwitchCompat sc_switch3;
    TextView tv_highestOfferUnit;
    TextView tv_goodsName;
    private BasePresenterImpl mPresenter;
    /**
     * Submit sends this bean. Picker choices, switches and loaded defaults write into it as they
     * happen; text fields are copied in only when submit runs.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Picker display names. Each list is filled in the same order as its dictionary list, so a
     * picked index maps back to a code: goods units pair with mDictList1, loss types with
     * mDictList2, freight units with mDictList3, insurance amounts with mDictList4 and billing
     * with mDictList5.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    private ArrayList<String> limitWastageType = new ArrayList<>();
    private ArrayList<String> isTrunk = new ArrayList<>();
    private ArrayList<String> insuranceFee = new ArrayList<>();
    private ArrayList<String> billingType = new ArrayList<>();
    /**
     * Tells the shared picker's callback which list a selection belongs to: 0 goods unit, 1 loss
     * type, 2 freight unit, 3 insurance amount, 4 billing. onClick sets it just before showing the
     * picker.
     */
    private int type = 0;
    private List<DictBean.DictListBean> mDictList1;
    private List<DictBean.DictListBean> mDictList2;
    private List<DictBean.DictListBean> mDictList3;
    private List<DictBean.DictListBean> mDictList4;
    private List<DictBean.DictListBean> mDictList5;
    private Intent intent;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Used as the request code for every child screen and also as this screen's own result code
     * after a save succeeds.
     */
    public static final int DEFAULT_SETTING_CODE = 123;
    /**
     * Code of the saved default. Empty means none exists: submit then posts instead of puts, and
     * reset clears locally instead of deleting.
     */
    private String mCode = "";
    /**
     * Current goods unit code. It is appended to dictionary type names so the freight-unit and
     * loss-type lists match the unit.
     */
    private String mCoalUnit = "";
    /**
     * Counts loss-type replies under tag 15 so the saved default is requested only after the first
     * one.
     */
    private int firstInter = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_freightUnitPrice, 2);
        // The flags start at "0", so a new default is uninsured, not frequent and not quoted until
        // a switch turns them on.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        // The dialog stays up across the dictionary chain until a later reply or a failure hides
        // it.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType");
        // The reply's data entries are read by position in the order of these types, so reordering
        // this string changes which list each entry fills.
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        // The picker must exist before any click can show it.
        picker();
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                if (data.equals("1")) {
                    // With a saved default, it is deleted on the server by its code. Without one
                    // nothing exists remotely, so only the form is reset.
                    if (!TextUtils.isEmpty(mCode)) {
                        showDialog();
                        mParams.clear();
                        mParams.put("codes", mCode);
                        mPresenter.deleteData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 202);
                    } else {
                        reset();
                    }
                }
            }
        });
    }

    private OptionsPickerView<String> mPvOptions;

    private void picker() {
        // One picker instance is reused. options1 indexes the mDictList that matches the current
        // type, because the names were added in that list's order.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                switch (type) {
                    case 0:
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());
                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText(String.format("元/%s", mDictList1.get(options1).getName()));
                        // Unit code "2" takes whole numbers only, so the count is cleared and
                        // decimal entry is removed. Any other unit allows decimals again.
                        if (mDictList1.get(options1).getCode().equals("2")) {
                            et_cargoNumber.setText("");
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            setEditText(et_cargoNumber, 3);
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }
                        // Changing the unit fetches its freight units under tag 12. That reply
                        // reselects the first freight unit and then, through tag 15, the first
                        // loss type, so earlier choices of both are dropped.
                        mParams.clear();
                        mCoalUnit = mDictList1.get(options1).getCode();
                        mParams.put("types", mDictList1.get(options1).getType() + mCoalUnit);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    case 1:
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // contains matches any code holding the digit 0, such as "0" or "10". Such
                        // a loss type disables and blanks the amount field, and submit then sends
                        // "0".
                        if (mReleaseSourceBean.getLimitWastageType().contains("0")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setText("");
                            et_reasonableLoss.setHint("0");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请输入合理损耗");
                        }
                        break;
                    case 2:
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        // Freight unit code "3" disables loss entry and forces the loss type back
                        // to the first entry of mDictList2, so that list must already be loaded.
                        if (mDictList3.get(options1).getCode().equals("3")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                            mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                            mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                            tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                        }
                        break;
                    case 3:
                        // The same picked code is stored as the insurance fee, amount and code.
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 4:
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                }
            }
        }).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child returns RESULT_CANCELED, which matches no case below, so the form is
        // left untouched.
        super.onActivityResult(requestCode, resultCode, data);
        // This branches on resultCode, not requestCode. All three child screens are started with
        // DEFAULT_SETTING_CODE, so the child tells its results apart by returning 101 (goods),
        // 102 (vehicle type) or 124 (frequent shipment).
        switch (resultCode) {
            case GoodsNameActivity.GOODS_NAME_CODE:
                SelectGoodsBean bean = (SelectGoodsBean) data.getSerializableExtra("bean");
                List<SelectGoodsBean.SmallType> smallTypes = bean.getSmallTypes();
                // Names and codes are each joined with a leading comma that substring(1) then
                // drops; small types A and B give "A,B".
                StringBuilder name = new StringBuilder();
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < smallTypes.size(); i++) {
                    name.append(",").append(smallTypes.get(i).getSmallTypeName());
                    code.append(",").append(smallTypes.get(i).getSmallTypeCode());
                }
                mReleaseSourceBean.setCoalBigTypeName(bean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(bean.getGoodsTypeCode());
                String names = name.toString().substring(1, name.length());
                mReleaseSourceBean.setCoalTypeName(names);
                tv_goodsName.setText(names);
                String codes = code.toString().substring(1, code.length());
                mReleaseSourceBean.setCoalType(codes);
                break;
            case CarTypeActivity.CAR_TYPE_CODE:
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            case FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE://常发货源
                // Filled like a loaded default, but the saved default's code is kept.
                String savedCode = mCode;
                // The bean is turned back into JSON and wrapped under "data" so refresh can parse
                // it like a stored default. If its code is null, refresh fills nothing.
                refresh("{\"data\":" + JsonUtils.GsonString(data.getSerializableExtra("bean")) + "}");
                mCode = savedCode;
                mReleaseSourceBean.setCode(savedCode);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static collections on the child screens outlive them, so they are emptied when
        // this form closes.
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Hides the keyboard on every click before the chosen action runs.
        KeyBoardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.btn_commit:
                // The checks run top to bottom and stop at the first missing value with a toast.
                // Goods, count, goods price and freight price are required.
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                    toastShow("请选择货物名称");
                    return;
                }
                String weight = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(weight)) {
                    toastShow("请输入货物数量");
                    return;
                }
                mReleaseSourceBean.setWeight(weight);
                String coalPrice = getETString(et_unitPriceOfGoods);
                if (TextUtils.isEmpty(coalPrice)) {
                    toastShow("请输入货物单价");
                    return;
                }
                mReleaseSourceBean.setCoalPrice(coalPrice);
                // The loss amount is optional. A blank value, including a disabled loss field, is
                // sent as "0".
                String limitWastageAmount = getETString(et_reasonableLoss);
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(limitWastageAmount) ? "0" : limitWastageAmount);
                String price = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(price)) {
                    toastShow("请输入运费单价");
                    return;
                }
                mReleaseSourceBean.setPrice(price);
                // An insurance amount is required only while insurance is switched on. With the
                // switch off, isInsure is "0" even if an earlier amount is still in the bean.
                if (sc_switch1.isChecked()) {
                    if (TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                        toastShow("请选择投保金额");
                        return;
                    }
                }
                // Max price is read from the field only while quoting is on, so it can be blank
                // then. Otherwise "0" is sent.
                if (sc_switch3.isChecked()) {
                    String maxPrice = getETString(et_highestOffer);
                    mReleaseSourceBean.setMaxPrice(maxPrice);
                } else {
                    mReleaseSourceBean.setMaxPrice("0");
                }
                String coalName = getETString(et_coalName);
                mReleaseSourceBean.setCoalName(TextUtils.isEmpty(coalName) ? "" : coalName);
                mParams.clear();
                // The whole bean goes as one JSON string under orderDefaultDTO. POST creates a
                // default when mCode is empty and PUT updates the existing one; both use request
                // tag 200.
                mParams.put("orderDefaultDTO", JsonUtils.GsonString(mReleaseSourceBean));
                if (TextUtils.isEmpty(mCode)) {
                    mPresenter.postData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                } else {
                    mPresenter.putData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                }
                break;
            case R.id.btn_reset:
                // This only opens the confirm popup; the reset or delete happens in its listener
                // set up in initView.
                mWCPopupWindow.setShow("友情提示", "是否重置数据?", "", "");
                mWCPopupWindow.showAtLocation(et_coalName, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_layout1://货物名称
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_carType:
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_cargoUnit://货物单位
                // Each picker opener returns early while its name list is empty, that is, before
                // its dictionary reply has arrived.
                if (goodsTransferFeeUnits.isEmpty()) return;
                type = 0;
                mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_reasonableLossUnit://合理损耗单位
                if (limitWastageType.isEmpty()) return;
                type = 1;
                mPvOptions.setPicker(limitWastageType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_freightUnit://运费单位
                if (isTrunk.isEmpty()) return;
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_insuredAmount://投保金额
                if (insuranceFee.isEmpty()) return;
                type = 3;
                mPvOptions.setPicker(insuranceFee, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_billingMethod:
                if (billingType.isEmpty()) return;
                type = 4;
                mPvOptions.setPicker(billingType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_frequentShipments:
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
        }

    }

    @Override
    public void success(String s) {
        // Shows the server message, hands DEFAULT_SETTING_CODE back to the caller as the result
        // code, and closes the screen.
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(bean.msg);
        setResult(DEFAULT_SETTING_CODE);
        finish();
    }

    @Override
    public void refresh(String s) {
        // Expects JSON with the default under "data", whether it comes from the server or from the
        // wrapper built in onActivityResult.
        DefaultSettingBean.DataBean data = JsonUtils.GsonToBean(s, DefaultSettingBean.class).getData();
        // A null code means no stored default. The form keeps its dictionary defaults, and only
        // the count field gets its decimal setup.
        if (data.getCode() == null) {
            setEditText(et_cargoNumber, 3);
            return;
        }
        mCode = data.getCode();
        mReleaseSourceBean.setCode(data.getCode());
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // Unit "2" shows a whole count: intValue drops the fraction, so 12.7 shows as 12, and a
        // zero count shows blank.
        if (data.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = data.getWeight().intValue();
            et_cargoNumber.setText(weight==0 ? "" : weight + "");
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Other units show the weight without trailing zeros, so 12.500 shows as "12.5". A
            // zero weight of any scale shows as "0" because of the compareTo check.
            boolean isZero = data.getWeight().compareTo(BigDecimal.ZERO) == 0;
            String weight = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(isZero ? "0" : weight);
            mReleaseSourceBean.setWeight(weight);
        }
        // Refetches the freight-unit and loss-type lists for the loaded unit under tags 16 and 17.
        // Those tags only rebuild the picker names and keep the loaded codes, while 12 and 15
        // reset to the first entry. mDictList1 must already be loaded.
        mParams.clear();
        mCoalUnit = mReleaseSourceBean.getCoalUnit();
        mParams.put("types", mDictList1.get(0).getType() + mCoalUnit);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        // Same rule as the picker: a loss-type code containing "0" disables and blanks the amount.
        if (mReleaseSourceBean.getLimitWastageType().contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setIsInsure(data.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(data.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(data.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(data.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(data.getInsuranceCode());
        // setChecked also fires onCheckedChanged, which shows or hides the insurance row and
        // rewrites isInsure, so any loaded value other than "0" ends up as "1".
        sc_switch1.setChecked(!data.getIsInsure().equals("0"));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setBillingType(data.getBillingType());
        mReleaseSourceBean.setBillingTypeName(data.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        // The switch turns on only for exactly "1", and its listener then rewrites isQuote as "1"
        // or "0" and shows or hides the max-price row.
        mReleaseSourceBean.setIsQuote(data.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(data.getMaxPrice());
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        // Freight unit "3" overrides the loss field filled above and keeps it disabled and blank.
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }

    @Override
    public void loadMore(String s) {
        // Shows the message and clears the form, including mCode, so the next submit posts a new
        // default.
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(bean.msg);
        reset();
    }

    /**
     * Returns every field to its start state: text is cleared and units and billing are set to the
     * first dictionary entries. mDictList1, mDictList2 and mDictList5 must be loaded. The
     * frequent-order switch is left as it is.
     */
    private void reset() {
        mCode = "";
        mReleaseSourceBean.setCode("");
        mReleaseSourceBean.setCoalBigType("");
        mReleaseSourceBean.setCoalBigTypeName("");
        mReleaseSourceBean.setCoalType("");
        mReleaseSourceBean.setCoalTypeName("");
        tv_goodsName.setText("");
        mReleaseSourceBean.setWeight("");
        et_cargoNumber.setText("");
        mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
        mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
        tv_cargoUnit.setText(mDictList1.get(0).getName());
        tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
        // Refetches freight units for the first goods unit under tag 12, whose chain then resets
        // the freight and loss units. firstInter is already above zero, so the stored default is
        // not requested again.
        mParams.clear();
        mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
        mReleaseSourceBean.setCoalPrice("");
        et_unitPriceOfGoods.setText("");
        mReleaseSourceBean.setLimitWastageAmount("");
        et_reasonableLoss.setText("");
        mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
        tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
        // Loss entry stays disabled with hint 0 whatever the first loss type's code is; the tag 15
        // reply does the same when it arrives.
        et_reasonableLoss.setEnabled(false);
        et_reasonableLoss.setHint("0");
        mReleaseSourceBean.setPrice("");
        et_freightUnitPrice.setText("");
        mReleaseSourceBean.setIsInsure("0");
        // The insurance fields are emptied, so with the switch on again submit asks for an amount.
        mReleaseSourceBean.setInsuranceFee("");
        mReleaseSourceBean.setInsuranceFeeName("");
        mReleaseSourceBean.setInsuranceAmount("");
        mReleaseSourceBean.setInsuranceCode("");
        // This fires the switch listener, which hides the insurance row and sets isInsure to "0".
        sc_switch1.setChecked(false);
        tv_insuredAmount.setText("");
        mReleaseSourceBean.setPushVehicleUse("");
        tv_carType.setText("");
        tv_billingMethod.setText(mDictList5.get(0).getName());
        mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
        mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
        mReleaseSourceBean.setCoalName("");
        et_coalName.setText("");
        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setMaxPrice("0");
        // This fires the switch listener, which hides the max-price row.
        sc_switch3.setChecked(false);
        et_highestOffer.setText("");
    }

    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialog();
    }

    @Override
    public void others(String s, int code) {
        // All dictionary replies come through here, told apart by the request tag. Tag 11 gives
        // units, insurance and billing; 12 and 16 give freight units; 15 and 17 give loss types. A
        // non-zero status or a parse error ends the chain with no further request and hides the
        // dialog; a status shows its message.
        DictBean dictBean = null;
        try {
            dictBean = JsonUtils.GsonToBean(s, DictBean.class);
            if (dictBean.getStatus() != 0) {
                failed(JsonUtils.GsonToBean(s, BaseBean.class).msg);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideDialog();
            return;
        }
        switch (code) {
            case 11:
                // The three lists are read by position 0, 1 and 2 in the order the types were
                // requested in initView. The name lists are appended without clearing, since tag
                // 11 is requested only at start-up.
                mDictList1 = dictBean.getData().get(0).getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    // The first unit is preselected and its freight units are requested under tag
                    // 12.
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                    tv_cargoUnit.setText(mDictList1.get(0).getName());
                    tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                }
                // Insurance names are only listed; no amount is preselected, so insured submits
                // need a pick.
                mDictList4 = dictBean.getData().get(1).getDictList();
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }
                // Billing preselects its first entry so submit always carries a billing type.
                mDictList5 = dictBean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                    tv_billingMethod.setText(mDictList5.get(0).getName());
                }
                break;
            case 12:
                hideDialog();
                // The names are cleared and rebuilt because every unit change refetches this list.
                // The first entry is preselected and also shown as the max-price unit.
                mDictList3 = dictBean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                }
                // Always chains to loss types for the current unit, even when the freight list is
                // null.
                mParams.clear();
                mParams.put("types", "limitWastageType" + mCoalUnit);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);
                break;
            case 15:
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(s, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Rebuilds the loss names, preselects the first entry and disables the amount
                // field whatever that entry's code is.
                limitWastageType.clear();
                mDictList2 = dictBean.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                    mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                    tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                    et_reasonableLoss.setEnabled(false);
                    et_reasonableLoss.setHint("0");
                    et_reasonableLoss.setText("");
                }
                // the saved default settings are only loaded once, after the first dictionary round
                if (firstInter > 0) return;
                firstInter++;
                mParams.clear();
                // Requests the stored default from DEFAULT_SET_ORDER_URL plus "/default" under tag
                // 201.
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                break;
            case 16:
                try {
                    dictBean = JsonUtils.GsonToBean(s, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Only rebuilds the freight names; the bean keeps the freight code that refresh
                // loaded. The dialog stays up until tag 17.
                mDictList3 = dictBean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }
                mParams.clear();
                mParams.put("types", "limitWastageType" + mCoalUnit);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);
                break;
            case 17:
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(s, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Rebuilds the loss names without changing the loaded loss type, ending the
                // refresh chain.
                limitWastageType.clear();
                mDictList2 = dictBean.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean b) {
        // Each switch stores "1" when on and "0" when off; switches 1 and 3 also show or hide the
        // row they control. This also runs for the setChecked calls in refresh and reset.
        switch (button.getId()) {
            case R.id.sc_switch1://是否投保
                ll_insured.setVisibility(!b ? View.GONE : View.VISIBLE);
                mReleaseSourceBean.setIsInsure(!b ? "0" : "1");
                break;
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(!b ? "0" : "1");
                break;
            case R.id.sc_switch3:
                mReleaseSourceBean.setIsQuote(!b ? "0" : "1");
                ll_highestOfferLayout.setVisibility(!b ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
