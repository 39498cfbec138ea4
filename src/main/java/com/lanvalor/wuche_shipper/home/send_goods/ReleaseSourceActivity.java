/*
 * Builds and submits a freight order, held in one ReleaseSourceBean, from a long form. On start it
 * asks for four dictionaries in one request and then chains dependent requests by the numeric id
 * that others() switches on: 11 fills the cargo-unit, insurance, billing and transport pickers, 12
 * and 16 load the freight units for the current cargo unit, 15 and 17 load the loss types, 13
 * uploads a picture and 14 reads it by OCR. Pickers, child screens returning through
 * onActivityResult, saved defaults, an earlier order and OCR results all write into the same bean
 * and its views. The place-order button checks the fields in screen order and either posts a new
 * order or puts an edited one.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.DistanceBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.NumberUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * As the BaseView handed to mPresenter it receives that presenter's callbacks (success, refresh,
 * loadMore, failed, and others with the id given to each request). As the CompoundButton listener
 * it serves the three switches and the check_other box.
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code for every child screen started here. onActivityResult tells the answers apart
     * by result code instead, so each child is expected to return its own result code.
     */
    public static final int RELEASE_SOURCE_CODE = 100;
    /**
     * 选择图片
     **/
    public static final int RELEASE_SOURCE_PIC_CODE = 129;
    @BindView(R.id.tv_commentSit)
    TextView tv_commentSit;
    @BindView(R.id.tv_addRoute)
    TextView tv_addRoute;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_upstreamCustomer)
    TextView tv_upstreamCustomer;
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.et_inFee)
    EditText et_inFee;
    @BindView(R.id.ll_addressLayout)
    LinearLayout ll_addressLayout;
    @BindView(R.id.check_other)
    CheckBox check_other;
    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;
    @BindView(R.id.tv_designatedDriver)
    TextView tv_designatedDriver;
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;
    @BindView(R.id.et_carNumber)
    EditText et_carNumber;
    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.et_coalName)
    EditText et_coalName;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    /**
     * Display names for the shared options picker, each filled in the order of its dictionary list
     * so the picked index reads back the matching entry: goodsTransferFeeUnits with mDictList1,
     * limitWastageType with mDictList2, isTrunk with mDictList3, insuranceFee with mDictList4,
     * billingType with mDictList5, transportType with mDictList6.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    private ArrayList<String> limitWastageType = new ArrayList<>();
    private ArrayList<String> isTrunk = new ArrayList<>();
    private ArrayList<String> insuranceFee = new ArrayList<>();
    private ArrayList<String> billingType = new ArrayList<>();
    private ArrayList<String> transportType = new ArrayList<>();
    private Intent intent;
    /**
     * Which dictionary mPvOptions is showing, set in onClick just before show(): 0 cargo unit, 1
     * loss type, 2 freight unit, 3 insurance, 4 billing, 5 transport. onOptionsSelect branches on
     * it to know where the selection goes.
     */
    private int type = 0;
    /**
     * Dictionary entries (code, name, type) as returned by the server; the picker shows only the
     * names, and the index it returns is looked up here to get the code.
     */
    private List<DictBean.DictListBean> mDictList1;
    private List<DictBean.DictListBean> mDictList2;
    private List<DictBean.DictListBean> mDictList3;
    private List<DictBean.DictListBean> mDictList4;
    private List<DictBean.DictListBean> mDictList5;
    private List<DictBean.DictListBean> mDictList6;
    private OptionsPickerView<String> mPvOptions;
    /**
     * 是否为卸货时间
     **/
    private int time;
    /**
     * One presenter for every request; the trailing int passed with each call is the id the cases
     * in others() match, and 200, 201 and 202 are used for the order, defaults and distance.
     */
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    /**
     * The order being assembled. Every picker, child result, default, echo and OCR fill writes
     * here, and on submit the whole object is serialized as orderDTO. The add-route result
     * replaces this object entirely.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Last driver chosen, passed back to DesignatedDriverActivity on the next open together with
     * mDriverName.
     */
    private String mPartyCode;
    private String mDriverName;
    /**
     * Route distance from loadMore, after its division by 1000 in the coordinate mode; setInFee
     * multiplies by it for the per-kilometre charging mode.
     */
    private double mDistance;
    private WCOCRPopupWindow mImgOCRPopupWindow;
    private OCRPopupWindow mOCRPopupWindow;
    /**
     * Rate and charging mode of the chosen upstream customer. mChargingType stays -1 until one is
     * chosen, and setInFee treats -1 as nothing to compute.
     */
    private double mPrice;
    private int mChargingType = -1;
    private String ocrImageUrl;
    /**
     * 0 for a new order; otherwise the launch intent's "type": 1 edits the echoed order, sent with
     * PUT and keeping its code, 2 places it again with POST and an empty code.
     */
    private int mTypeEcho = 0;
    /**
     * OCR 模板示例图
     **/
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Loading time last accepted by the time picker; the unloading picker uses it as its range
     * start and as the lower bound of its check. It starts at the moment picker() runs and is not
     * moved when times are filled in by echoData or ocrData.
     */
    private Calendar mCalendar;
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Code of the current cargo unit. It is appended to dictionary type names so the freight units
     * and loss types loaded belong to that unit.
     */
    private String mUnitCode = "";
    private int firstInter = 0; //echoData 只执行一次

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void initView() {
        appBar("发布货源");
        // ll_layout3 is hidden for the SHIPMENT party type. The industry row ll_layout is hidden
        // when IS_TAX is "0", which matches the place-order check that requires an industry only
        // when IS_TAX is not "0".
        ll_layout3.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? View.GONE : View.VISIBLE);
        ll_layout.setVisibility(UrlContent.IS_TAX.equals("0") ? View.GONE : View.VISIBLE);
        check_other.setOnCheckedChangeListener(this);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("默认设置");

        setEditText(et_cargoNumber, 3);
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_inFee, 2);
        setEditText(et_freightUnitPrice, 2);
        // A fresh order whose three switch-backed flags start at "0"; from here on
        // onCheckedChanged rewrites them as "1" or "0" whenever a switch changes.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        // This dialog stays up through the chained dictionary requests 11, 12 and 15; on the
        // normal path case 15 hides it, on an error failed does.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // One request for four dictionaries. Case 11 reads the reply by position 0 to 3 in exactly
        // this order, so the order of these names and the indexes there must agree.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType,transportType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        // Has to run before any picture or time click, because the OCR popup and onClick reuse the
        // selector and builders created there.
        picker();
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        // Keeps the upstream income in step with the typed quantity; setInFee does nothing until
        // an upstream customer with a per-weight mode has been chosen.
        et_cargoNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInFee();
            }
        });

        // The single template picture that choice "1" of the OCR popup opens in the image viewer.
        imageUrls.add(UrlContent.OCR_TEMPLATE_URL);
        mOCRPopupWindow = new OCRPopupWindow(this);
        // Choice "0" opens the gallery; its result comes back under RELEASE_SOURCE_PIC_CODE and
        // starts the upload in onActivityResult. Choice "1" shows the template image, starting at
        // page 0.
        mOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                switch (object.toString()) {
                    case "0":
                        mPictureSelectionModel.forResult(RELEASE_SOURCE_PIC_CODE);

                        break;
                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imageUrls);
                        mBundle.putInt("page", 0);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });

        mImgOCRPopupWindow = new WCOCRPopupWindow(this);
        mImgOCRPopupWindow.setClickListener(object -> {
            // "1" confirms the uploaded image. The URL stored in ocrImageUrl by request 13 is sent
            // for OCR as request 14.
            if (object.equals("1")) {
                showDialog();
                mParams.clear();
                mParams.put("image", ocrImageUrl);
                mParams.put("ocrType", "ocrTmsOrderInfo");
                mPresenter.getData(UrlContent.OCR_URL, mParams, mHeaders, 14);
            }
        });
    }

    /**
     * Prepares the three reusable pickers: the single-image gallery selector used for OCR, the
     * date-time picker whose callback uses the time field to choose loading or unloading, and the
     * shared options picker whose callback uses the type field to choose the dictionary a
     * selection belongs to.
     */
    private void picker() {
        mPictureSelectionModel = PictureSelector.create(ReleaseSourceActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如果追求速度则设置更小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩 默认同步
        mCalendar = Calendar.getInstance();

        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // time 0 is the loading time: it is checked against the current moment and, once
                // accepted, stored in mCalendar, which then bounds the unloading time.
                if (time == 0) {
                    Date dateCurrent = Calendar.getInstance().getTime();
                    long pickedTime = date.getTime();
                    // One minute of tolerance, since the picker has no seconds: a time before the
                    // current minute is rejected.
                    if (dateCurrent.getTime() > pickedTime + 60 * 1000) {
                        toastShow("装车时间不能小于当前时间");
                        return;
                    }
                    // Seconds are always written as ":00", so the text stored for submit has a
                    // full time of day.
                    tv_startTime.setText(getTimeMinute(date) + ":00");
                    mCalendar.setTime(date);
                } else {
                    // The unloading time is checked against the accepted loading time with the
                    // same one-minute tolerance, and it never moves mCalendar.
                    Date dateCurrent = mCalendar.getTime();
                    long pickedTime = date.getTime();
                    if (dateCurrent.getTime() > pickedTime + 60 * 1000) {
                        toastShow("卸车时间不能小于当前装车时间");
                        return;
                    }
                    tv_endTime.setText(getTimeMinute(date) + ":00");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false});

        // Built once and reused: onClick swaps its items with setPicker and sets type before each
        // show, so the callback below must read type rather than assume one list.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 is the index into the names list given to setPicker, which lines up
                // with the mDictList of the same type; the second and third options are unused
                // because only one column is set.
                switch (type) {
                    case 0:
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());
                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText("元/" + mDictList1.get(options1).getName());
                        // Unit code "2" switches the quantity to whole numbers and clears it, so a
                        // decimal typed for another unit cannot remain; other units allow decimals
                        // and keep the current text.
                        if (mDictList1.get(options1).getCode().equals("2")) {
                            //重量
                            et_cargoNumber.setText("");
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            //体积
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER |
                                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }

                        // Freight units depend on the cargo unit, so they are reloaded for the new
                        // code. Request 12 then resets the freight unit to its first entry and
                        // chains to 15, which resets the loss type and clears the loss amount as
                        // well.
                        mParams.clear();
                        mUnitCode = mDictList1.get(options1).getCode();
                        mParams.put("types", mDictList1.get(options1).getType() + mUnitCode);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    case 1:
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // Picking the 不计 loss type disables the amount and empties it, so submit
                        // sends "0" for the loss; any other type enables the field again.
                        if (mDictList2.get(options1).getName().equals("不计")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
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
                        // Freight unit code "3" also disables and empties the loss amount and
                        // forces the loss type to the first mDictList2 entry, so that list has to
                        // be loaded already.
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
                        // The one picked code is stored as the insurance fee, amount and code
                        // alike, with the name kept for display.
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 4:
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                    case 5:
                        tv_transportType.setText(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportTypeName(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportType(mDictList6.get(options1).getCode());
                        break;
                }
            }
        }).build();
    }

    /**
     * Each view id either opens a child screen under RELEASE_SOURCE_CODE, shows a picker, or runs
     * the place-order checks; the keyboard is hidden first for all of them.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        KeyBoardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.tv_agreement://物流协议
                mBundle.clear();
                mBundle.putString("title", "物流协议");
                mBundle.putString("url", UrlContent.AGREEMENT_URL + "10");
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.ll_upstreamCustomerLayout://上游客户
                // Upstream customers are looked up by route, quantity and goods, so those three
                // must be set first; the distance is passed as whatever was last stored, which may
                // be empty when no distance has come back yet.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请先选择配送路线");
                    return;
                }
                String weight = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(weight)) {
                    toastShow("请先输入货物数量");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalType())) {
                    toastShow("请先选择货物名称");
                    return;
                }
                intent = new Intent(this, UpstreamCustomerActivity.class);
                intent.putExtra("shipperSubdivisionCode", mReleaseSourceBean.getShipperSubdivisionCode());
                intent.putExtra("consigneeSubdivisionCode", mReleaseSourceBean.getConsigneeSubdivisionCode());
                intent.putExtra("weight", weight);
                intent.putExtra("distance", mReleaseSourceBean.getDistance());
                intent.putExtra("coalType", mReleaseSourceBean.getCoalType());
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_layout1://货物名称
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_layout://行业
                intent = new Intent(this, IndustryActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_addressLayout://地址
            case R.id.rl_addRoute://＋新增路线
                // The route screen receives the current bean and hands one back, which
                // onActivityResult puts in place of mReleaseSourceBean.
                intent = new Intent(this, AddRouteActivity.class);
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_commentSit://常用地址
                intent = new Intent(this, CommonSitActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_designatedDriver://指定司机
                intent = new Intent(this, DesignatedDriverActivity.class);
                // The last pick is passed along so the driver screen receives the current choice;
                // both values stay null until a driver result arrives.
                intent.putExtra("partyCode", mPartyCode);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_ocr:
                mOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_carType://车型
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_timeLayout1://装车时间
                // time tells the shared time callback which field to fill. Each click builds a
                // fresh dialog with its own range start: now for loading, mCalendar for unloading.
                time = 0;
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null).build().show();
                break;
            case R.id.ll_timeLayout2://卸车时间
                time = 1;
                mTimePickerBuilder.setRangDate(mCalendar, null).build().show();
                break;
            case R.id.tv_billingMethod:
                // Each names list is empty until case 11 (or 12, 15, 16, 17) has filled it, so a
                // tap before the dictionary arrives does nothing.
                if (billingType.isEmpty()) {
                    return;
                } else {
                    type = 4;
                    mPvOptions.setPicker(billingType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.ll_transportType: //运输方式
                if (transportType.isEmpty()) {
                    return;
                } else {
                    type = 5;
                    mPvOptions.setPicker(transportType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_frequentShipments://常发货源
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_insuredAmount:
                if (insuranceFee.isEmpty()) {
                    return;
                } else {
                    type = 3;
                    mPvOptions.setPicker(insuranceFee, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_cargoUnit:
                if (goodsTransferFeeUnits.isEmpty()) {
                    return;
                } else {
                    type = 0;
                    mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_reasonableLossUnit:
                if (limitWastageType.isEmpty()) {
                    return;
                } else {
                    type = 1;
                    mPvOptions.setPicker(limitWastageType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_freightUnit:
                if (isTrunk.isEmpty()) {
                    return;
                } else {
                    type = 2;
                    mPvOptions.setPicker(isTrunk, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_right_text://默认设置
                intent = new Intent(this, DefaultSettingActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.btn_placeOrder://确认下单
                // The income is read before any check, so it is stored in the bean even when a
                // later check stops the submit.
                String inFee = getETString(et_inFee);
                mReleaseSourceBean.setInFee(inFee);
                // Checks run in screen order and stop at the first failure with a toast; values
                // already read before that point stay in the bean.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请选择配送路线");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                    toastShow("请选择货物名称");
                    return;
                }
                // Industry is demanded only when IS_TAX is not "0", matching the row hidden in
                // initView.
                if (!UrlContent.IS_TAX.equals("0") && TextUtils.isEmpty(mReleaseSourceBean.getIndustryCode())) {
                    toastShow("请选择货物所属行业");
                    return;
                }
                String cargoNumber = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(cargoNumber)) {
                    toastShow("请输入货物数量");
                    return;
                }
                mReleaseSourceBean.setWeight(cargoNumber);

                String priceGoods = getETString(et_unitPriceOfGoods);
                if (TextUtils.isEmpty(priceGoods)) {
                    toastShow("请输入货物单价");
                    return;
                }
                mReleaseSourceBean.setCoalPrice(priceGoods);
                String reasonableLoss = getETString(et_reasonableLoss);
                // An empty loss, as left by the 不计 type or freight unit "3", is sent as "0".
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLoss) ? "0" : reasonableLoss);
                String freightUnitPrice = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(freightUnitPrice)) {
                    toastShow("请输入运费单价");
                    return;
                }
                mReleaseSourceBean.setPrice(freightUnitPrice);
                String carNumber = getETString(et_carNumber);
                mReleaseSourceBean.setCoalNumber(getNumber(carNumber));
                // With the per-truck freight unit a car count of 0 is refused; other units accept
                // 0 and send it as the car count.
                if (tv_freightUnit.getText().toString().equals("元/车") && Integer.parseInt(getNumber(carNumber)) == 0) {
                    toastShow("请填写车数");
                    return;
                }
                String startTime = tv_startTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    toastShow("请选择装车时间");
                    return;
                }
                mReleaseSourceBean.setLastLoadingTime(startTime);
                String endTime = tv_endTime.getText().toString().trim();
                if (TextUtils.isEmpty(endTime)) {
                    toastShow("请选择卸车时间");
                    return;
                }
                mReleaseSourceBean.setLastUnloadingTime(endTime);
                // An insurance amount is required only while the insurance switch is on; turning
                // the switch off clears all insurance fields.
                if (sc_switch1.isChecked() && TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                    toastShow("请选择投保金额");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getTransportType()) || TextUtils.isEmpty(mReleaseSourceBean.getTransportTypeName())) {
                    toastShow("请选择运输方式");
                    return;
                }
                // Asking for quotes needs a maximum price above 0, so "0.00" is refused; without
                // quotes the maximum price is sent as "0".
                if (sc_switch3.isChecked()) {
                    String highestOffer = getETString(et_highestOffer);
                    if (TextUtils.isEmpty(highestOffer) || Double.valueOf(highestOffer) <= 0) {
                        toastShow("请输入最高价");
                        return;
                    }
                    mReleaseSourceBean.setMaxPrice(highestOffer);
                } else {
                    mReleaseSourceBean.setMaxPrice("0");
                }
                if (!mCheckBox.isChecked()) {
                    toastShow("请阅读并同意《物流协议》");
                    return;
                }
                String coalName = getETString(et_coalName);
                mReleaseSourceBean.setCoalName(coalName);
                showDialog();
                mParams.clear();
                // Modes 0 and 2 create a new order, so any code carried over from an echoed order
                // is blanked; mode 1 keeps the code and updates that order with PUT.
                if (mTypeEcho == 0 || mTypeEcho == 2) {//常规订单  再次下单
                    mReleaseSourceBean.setCode(""); // 常规订单、再次下单清空CODE
                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                    mPresenter.postData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                } else {
                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                    mPresenter.putData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                }
                break;
        }
    }

    /**
     * Shows the message of the parsed BaseBean reply and closes the screen; the form state is not
     * kept.
     */
    @Override
    public void success(String data) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    /**
     * Applies saved default settings parsed as DefaultSettingBean. Copies goods, unit, quantity,
     * prices, loss, freight unit, insurance, vehicle, billing, goods name and quote settings into
     * the bean and views, then requests the unit's freight units as id 16, which refreshes the
     * lists without resetting the values just set. Needs mDictList1 loaded.
     */
    @Override
    public void refresh(String list) {
        DefaultSettingBean defaultSettingBean = JsonUtils.GsonToBean(list, DefaultSettingBean.class);
        DefaultSettingBean.DataBean model = defaultSettingBean.getData();
        // A default record without a code means nothing is saved, and the form keeps what the
        // dictionaries set.
        if (model.getCode() == null) return;

        /** 货物种类 **/
        mReleaseSourceBean.setCoalBigType(model.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(model.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(model.getCoalType());
        mReleaseSourceBean.setCoalTypeName(model.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

        /** 货物数量单位 **/
        mReleaseSourceBean.setCoalUnit(model.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(model.getCoalUnitName());
        if (model.getCoalUnit().equals("2")) {
            //重量
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Weight is shown as a whole number: a stored 30.50 becomes 30, and 0 leaves the field
            // empty while the bean still gets "0".
            int weight = model.getWeight().intValue();
            et_cargoNumber.setText(weight == 0 ? "" : "" + weight);
            mReleaseSourceBean.setWeight("" + weight);
        } else {
            //体积
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Volume keeps its decimals without trailing zeros: 12.500 becomes "12.5", and a zero
            // value is shown as "0".
            boolean isZero = model.getWeight().compareTo(BigDecimal.ZERO) == 0;
            String weight = model.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(isZero ? "0" : weight);
            mReleaseSourceBean.setWeight(weight);
        }
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        // The first cargo-unit entry's type serves as the prefix for the new unit code, so
        // mDictList1 must already be loaded.
        mParams.put("types", mDictList1.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());

        /** 货物单价 **/
        mReleaseSourceBean.setCoalPrice(model.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));
        /** 合理损耗 **/
        mReleaseSourceBean.setLimitWastageAmount(model.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(model.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(model.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        // A substring test: any loss type code containing a 0 digit disables and empties the
        // amount, whereas the picker tests the 不计 name instead.
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }

        /** 运费单价 **/
        mReleaseSourceBean.setPrice(model.getPrice());
        /** 运费单位 **/
        mReleaseSourceBean.setIsTrunk(model.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(model.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        /** 是否投保 **/
        mReleaseSourceBean.setIsInsure(model.getIsInsure());
        /** 投保费率&金额 **/
        mReleaseSourceBean.setInsuranceFee(model.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(model.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(model.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(model.getInsuranceCode());
        // The insurance values are copied before the switch is set; turning it off fires
        // onCheckedChanged, which clears the values just copied, and setChecked fires nothing when
        // the state does not change.
        sc_switch1.setChecked(model.getIsInsure().equals("0") ? false : true);
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());
        /** 车型 **/
        mReleaseSourceBean.setPushVehicleUse(model.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        /** 计费方式 **/
        mReleaseSourceBean.setBillingType(model.getBillingType());
        mReleaseSourceBean.setBillingTypeName(model.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());
        /** 货物名称 **/
        mReleaseSourceBean.setCoalName(model.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        /** 是否询价 **/
        mReleaseSourceBean.setIsQuote(model.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(model.getMaxPrice());
        // Setting the switch also runs onCheckedChanged, which rewrites isQuote to the same "1" or
        // "0" and shows or hides the maximum price row.
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        // Freight unit "3" disables the loss amount after it was filled, the same rule the picker
        // applies.
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }

    /**
     * Reads a distance parsed as DistanceBean. When CHOOSE_MAP is not "0" the value is divided by
     * 1000, so 12345 becomes 12.345 before NumberUtils.getDecimal formats it; the formatted text
     * goes to the view and bean, the unformatted number to mDistance, and the upstream income is
     * recomputed with it.
     */
    @Override
    public void loadMore(String list) {
        DistanceBean distanceBean = JsonUtils.GsonToBean(list, DistanceBean.class);
        DistanceBean.DataBean distanceBeanData = distanceBean.getData();
        mDistance = distanceBeanData.getDistance();
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mDistance = mDistance / 1000;
        }
        String distance = NumberUtils.getDecimal(mDistance);
        tv_distance.setText(distance + "公里");
        mReleaseSourceBean.setDistance(distance);
        setInFee();
    }

    /**
     * A failed request shows its message and hides the loading dialog that the request chain left
     * open.
     */
    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialog();
    }

    /**
     * Handles each request sent with an explicit id. Dictionary cases form chains: 11, 12, 15 at
     * start and 12, 15 after a cargo-unit pick reset the freight unit and loss type to their first
     * entries; 16 then 17, after defaults or an echoed order, only refresh the lists so loaded
     * values stay. Each dictionary case returns quietly on a parse error or nonzero status.
     */
    @Override
    public void others(String data, int id) {
        switch (id) {
            case 17:
                hideDialog();
                DictBean dictBean2;
                try {
                    dictBean2 = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean2.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Case 17 only rebuilds the list; the loss type already set by echo or defaults is
                // kept, and the loading dialog is closed.
                limitWastageType.clear();
                mDictList2 = dictBean2.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
            case 16:
                DictBean dictBean3;
                try {
                    dictBean3 = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean3.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Freight units for the unit of the loaded order; the bean's freight unit is left
                // as loaded, then the loss types follow as id 17.
                mDictList3 = dictBean3.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }
                mParams.clear();
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);
                break;
            case 15:
                hideDialog();
                DictBean dictBean;
                try {
                    dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Case 15 resets the loss type to the first entry and disables the amount, as
                // suits a newly chosen cargo unit.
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

                // The first time this chain finishes, the form is filled from the launch intent or
                // from saved defaults; later cargo-unit picks also reach case 15 but stop here.
                // Calling it from this point makes sure echoData finds mDictList1 loaded.
                if (firstInter > 0) return;
                firstInter++;
                echoData(null);
                break;
            case 13:
                /** 上传图片 **/
                hideDialog();
                UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
                // The uploaded address is kept so the popup's confirm choice can send it for OCR.
                ocrImageUrl = uploadBean.getData();
                mImgOCRPopupWindow.setShow(ocrImageUrl, "", "");
                mImgOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.CENTER, 0, 0);
                break;
            case 14:
                /** OCR数据解析 **/
                hideDialog();
                OCRBean ocrBean;
                try {
                    ocrBean = JsonUtils.GsonToBean(data, OCRBean.class);
                    if (ocrBean.getStatus() != 0) {
                        toastShow(ocrBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // On a nonzero status the server message was already shown above; otherwise the
                // recognised order is applied over the form.
                ocrData(ocrBean.getData());
                L.e(data);
                break;
            case 12:
                DictBean dictBean1;
                try {
                    dictBean1 = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean1.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Unlike case 16, this resets the freight unit and its label to the first entry
                // for the new cargo unit before asking for loss types as 15.
                mDictList3 = dictBean1.getData().get(0).getDictList();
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
                mParams.clear();
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);//二级字典
                break;
            case 11: {
                // dictBean is the variable declared under case 15: the same switch scope.
                try {
                    dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Positions 0 to 3 follow the types order of the request in initView. The first
                // cargo unit becomes the default and its freight units are requested as id 12;
                // billing and transport also default to their first entries, while insurance gets
                // no default. Names are appended without clearing, since this id is requested only
                // from initView.
                mDictList1 = dictBean.getData().get(0).getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                    tv_cargoUnit.setText(mDictList1.get(0).getName());
                    tv_unitPrice.setText("元/" + mDictList1.get(0).getName());

                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);//二级字典
                }
                mDictList4 = dictBean.getData().get(1).getDictList();
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }

                mDictList5 = dictBean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                    tv_billingMethod.setText(mDictList5.get(0).getName());
                }
                mDictList6 = dictBean.getData().get(3).getDictList();
                if (mDictList6 != null) {
                    for (int i = 0; i < mDictList6.size(); i++) {
                        transportType.add(mDictList6.get(i).getName());
                    }
                    mReleaseSourceBean.setTransportTypeName(mDictList6.get(0).getName());
                    mReleaseSourceBean.setTransportType(mDictList6.get(0).getCode());
                    tv_transportType.setText(mDictList6.get(0).getName());
                }
                break;
            }
        }
    }

    /**
     * Fills the form from an OCR result: route with coordinates, goods, quantity, prices, loss,
     * freight unit, car count, times, distance, assignment, vehicle, upstream customer, income and
     * goods name. Unlike echoData it leaves insurance, billing, quote, industry, transport and
     * order code as they were, and it requests no freight-unit dictionary.
     */
    private void ocrData(SupplyBean.RecordsBean data) {
        /** 地址 **/
        mReleaseSourceBean.setShipperName(data.getShipperName());
        mReleaseSourceBean.setShipperPhone(data.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(data.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(data.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(data.getShipperDetailAddress());

        mReleaseSourceBean.setConsigneeName(data.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(data.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(data.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(data.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(data.getConsigneeDetailAddress());

        mReleaseSourceBean.setShipperLongitude(data.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(data.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(data.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(data.getConsigneeLatitude());

        ll_addressLayout.setVisibility(View.VISIBLE);
        // setAddress also sends a new distance request for these two addresses, besides the
        // distance copied below.
        setAddress();

        /** 货物种类 **/
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

        /** 货物数量单位 **/
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // Weight shows as a whole number and volume without trailing zeros, following the same
        // rules as refresh.
        if (getStringText(data.getCoalUnit()).equals("2")) { //是否为重量
            //重量
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = data.getWeight().intValue();
            et_cargoNumber.setText(weight == 0 ? "" : "" + weight);
            mReleaseSourceBean.setWeight("" + weight);
        } else {
            //体积
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
            String weight = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(weight);
            mReleaseSourceBean.setWeight(weight);
        }
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());

        /** 货物单价 **/
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));

        /** 合理损耗 **/
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }

        /** 运费单价 **/
        mReleaseSourceBean.setPrice(data.getPrice());
        /** 运费单位 **/
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        /** 车数 **/
        mReleaseSourceBean.setCoalNumber(data.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        /** 装车&卸车时间 **/
        mReleaseSourceBean.setLastLoadingTime(data.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(data.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        /** 距离 **/
        mReleaseSourceBean.setDistance(data.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());

        /** 其他信息面板 **/
        mExpandableLayout.setExpanded(true);
        // Setting check_other fires onCheckedChanged, which expands the panel as well, so the box
        // and the panel agree.
        check_other.setChecked(true);
        /** 指派车辆 **/
        mReleaseSourceBean.setIsTeam(data.getIsTeam());
        mReleaseSourceBean.setPushTarget(data.getPushTarget());
        mReleaseSourceBean.setPushTargetName(data.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        /** 车型 **/
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        /** 上游客户 **/
        mReleaseSourceBean.setUpstreamCode(data.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(data.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        // The upstream row is shown only when a customer code came back; it is never hidden here.
        if (!TextUtils.isEmpty(data.getUpstreamCode())) {
            ll_layout2.setVisibility(View.VISIBLE);
        }
        /** 收入费用 **/
        mReleaseSourceBean.setInFee(data.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());

        /** 货物名称 **/
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());

        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        if (getStringText(mReleaseSourceBean.getIsTrunk()).equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }

    /**
     * Fills the form from an earlier order in the "bean" extra of the given intent, or of the
     * launch intent when data is null; with no order it requests saved defaults instead. The mode
     * mTypeEcho is always read from the launch intent, so an order picked from frequent shipments
     * keeps the mode the screen opened with. Requires mDictList1, since it requests the unit's
     * freight units as id 16.
     */
    private void echoData(Intent data) { //包含默认数据设置
        SupplyBean.RecordsBean echoBean;
        if (data == null) {
            echoBean = (SupplyBean.RecordsBean) getIntent().getSerializableExtra("bean");
        } else {
            echoBean = (SupplyBean.RecordsBean) data.getSerializableExtra("bean");
        }
        // No earlier order: the saved defaults are requested instead, and the rest of the form
        // keeps its dictionary defaults.
        if (echoBean == null) {
            mParams.clear();
            mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
            return;
        }

        // Modes 1 and 2 rename the title and button; mode 0 keeps the labels set in initView.
        mTypeEcho = getIntent().getIntExtra("type", 0);
        if (mTypeEcho == 1) {
            appBar("修改订单");
            btn_placeOrder.setText("修改订单");
        } else if (mTypeEcho == 2) {
            appBar("再次下单");
            btn_placeOrder.setText("再次下单");
        }
        // The code is kept so mode 1 can update that order; submit blanks it again for modes 0 and
        // 2.
        mReleaseSourceBean.setCode(echoBean.getCode());
        /** 地址 **/
        mReleaseSourceBean.setShipperName(echoBean.getShipperName());
        mReleaseSourceBean.setShipperPhone(echoBean.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(echoBean.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(echoBean.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(echoBean.getShipperDetailAddress());

        mReleaseSourceBean.setConsigneeName(echoBean.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(echoBean.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(echoBean.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(echoBean.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(echoBean.getConsigneeDetailAddress());

        mReleaseSourceBean.setShipperLongitude(echoBean.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(echoBean.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(echoBean.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(echoBean.getConsigneeLatitude());

        ll_addressLayout.setVisibility(View.VISIBLE);
        setAddress();

        /** 货物种类 **/
        mReleaseSourceBean.setCoalBigType(echoBean.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(echoBean.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(echoBean.getCoalType());
        mReleaseSourceBean.setCoalTypeName(echoBean.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

        /** 货物数量单位 **/
        mReleaseSourceBean.setCoalUnit(echoBean.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(echoBean.getCoalUnitName());
        // Unit "2" makes the quantity whole-number input with the value truncated, so 30.5 shows
        // 30 and zero is left empty; other units keep decimals without trailing zeros.
        if (echoBean.getCoalUnit().equals("2")) { //是否为重量
            //重量
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = echoBean.getWeight().intValue();
            et_cargoNumber.setText(weight == 0 ? "" : "" + weight);
            mReleaseSourceBean.setWeight("" + weight);
        } else {
            //体积
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
            String weight = echoBean.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(weight);
            mReleaseSourceBean.setWeight(weight);
        }
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());

        /** 货物单价 **/
        mReleaseSourceBean.setCoalPrice(echoBean.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));

        /** 合理损耗 **/
        mReleaseSourceBean.setLimitWastageAmount(echoBean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(echoBean.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(echoBean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }

        // Freight units are requested for the loaded unit as id 16, which keeps the freight unit
        // and loss type set here instead of resetting them.
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        mParams.put("types", mDictList1.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);//二级字典
        /** 运费单价 **/
        mReleaseSourceBean.setPrice(echoBean.getPrice());
        /** 运费单位 **/
        mReleaseSourceBean.setIsTrunk(echoBean.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(echoBean.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        /** 车数 **/
        mReleaseSourceBean.setCoalNumber(echoBean.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        /** 装车&卸车时间 **/
        mReleaseSourceBean.setLastLoadingTime(echoBean.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(echoBean.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        /** 距离 **/
        mReleaseSourceBean.setDistance(echoBean.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        /** 其他信息面板 **/
        mExpandableLayout.setExpanded(true);
        check_other.setChecked(true);

        /** 投保费率&金额 **/
        mReleaseSourceBean.setIsInsure(echoBean.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(echoBean.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(echoBean.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(echoBean.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(echoBean.getInsuranceCode());
        // As in refresh, the insurance values are copied first; if the switch turns off, its
        // listener clears them again.
        sc_switch1.setChecked(echoBean.getIsInsure().equals("0") ? false : true);
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

        /** 指定车辆 **/
        mReleaseSourceBean.setIsTeam(echoBean.getIsTeam());
        mReleaseSourceBean.setPushTarget(echoBean.getPushTarget());
        mReleaseSourceBean.setPushTargetName(echoBean.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        /** 车型 **/
        mReleaseSourceBean.setPushVehicleUse(echoBean.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        /** 计费方式 **/
        mReleaseSourceBean.setBillingType(echoBean.getBillingType());
        mReleaseSourceBean.setBillingTypeName(echoBean.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());
        /** 上游客户 **/
        mReleaseSourceBean.setUpstreamCode(echoBean.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(echoBean.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        if (!TextUtils.isEmpty(echoBean.getUpstreamCode())) {
            ll_layout2.setVisibility(View.VISIBLE);
        }
        /** 收入费用 **/
        mReleaseSourceBean.setInFee(echoBean.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());
        /** 货物名称 **/
        mReleaseSourceBean.setCoalName(echoBean.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        /** 是否询价 **/
        mReleaseSourceBean.setIsQuote(echoBean.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(echoBean.getMaxPrice());
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }

        /** 行业 **/
        mReleaseSourceBean.setIndustryCode(echoBean.getIndustryCode());
        mReleaseSourceBean.setIndustryList(echoBean.getIndustryList());
        mReleaseSourceBean.setIndustryName(echoBean.getIndustryName());
        tv_industry.setText(echoBean.getIndustryName());
        /** 运输方式 **/
        mReleaseSourceBean.setTransportType(echoBean.getTransportType());
        mReleaseSourceBean.setTransportTypeName(echoBean.getTransportTypeName());
        tv_transportType.setText(echoBean.getTransportTypeName());

        if (!UrlContent.CHOOSE_MAP.equals("0")) {  /** 求运算法经纬度 **/
            mReleaseSourceBean.setShipperLatitude(echoBean.getShipperLatitude());
            mReleaseSourceBean.setShipperLongitude(echoBean.getShipperLongitude());
            mReleaseSourceBean.setConsigneeLatitude(echoBean.getConsigneeLatitude());
            mReleaseSourceBean.setConsigneeLongitude(echoBean.getConsigneeLongitude());
        }
    }

    /**
     * Keeps the bean's "0"/"1" flags in step with the switches, so any code that calls setChecked
     * also updates the bean.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sc_switch1:
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                // Switching insurance off clears every insurance field and the shown amount, so a
                // hidden amount is never submitted.
                if (!isChecked) {
                    mReleaseSourceBean.setInsuranceFee("");
                    mReleaseSourceBean.setInsuranceFeeName("");
                    mReleaseSourceBean.setInsuranceAmount("");
                    mReleaseSourceBean.setInsuranceCode("");
                    tv_insuredAmount.setText("");
                }
                break;
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3:
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.check_other:
                mExpandableLayout.setExpanded(isChecked);
                break;
        }
    }

    /**
     * The picture result is matched by request code and RESULT_OK; every other child result is
     * matched by its result code alone, since all children are started with RELEASE_SOURCE_CODE.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RELEASE_SOURCE_PIC_CODE) {
            try {
                // The compressed path of the single selection is uploaded as id 13; an empty
                // selection or missing path throws into the catch and shows the format message.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                /** 经过压缩后的路径 **/
                File file = new File(selectList.get(0).getCompressPath());
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 13);//上传图片
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
            return;
        }
        String industryCode;
        String industryName;
        String industryList;

        switch (resultCode) {
            case GoodsNameActivity.GOODS_NAME_CODE://货物名称
                String name = "";
                String code = "";
                SelectGoodsBean goodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                List<SelectGoodsBean.SmallType> smallTypes = goodsBean.getSmallTypes();
                // Names and codes are joined with a leading comma that substring(1) removes: A and
                // B become ",A,B", then "A,B". This needs at least one small type in the result.
                for (int i = 0; i < smallTypes.size(); i++) {
                    name += "," + smallTypes.get(i).getSmallTypeName();
                    code += "," + smallTypes.get(i).getSmallTypeCode();
                }
                mReleaseSourceBean.setCoalBigTypeName(goodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(goodsBean.getGoodsTypeCode());
                String names = name.substring(1, name.length());
                mReleaseSourceBean.setCoalTypeName(names);
                tv_goodsName.setText(names);
                String codes = code.substring(1, code.length());
                mReleaseSourceBean.setCoalType(codes);
                break;
            case CarTypeActivity.CAR_TYPE_CODE://车型
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            case AddRouteActivity.ADD_ROUTE_CODE://地址列表
                ll_addressLayout.setVisibility(View.VISIBLE);
                // The whole returned bean takes the place of the current one, together with any
                // fields it carries; the button styles then mark the new route as the active
                // source.
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_blue));
                tv_commentSit.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_white));
                tv_addRoute.setBackgroundResource(R.drawable.shape_fill_blue_5);
                setAddress();
                break;
            case CommonSitActivity.RETURN_CODE://常用地址
                ll_addressLayout.setVisibility(View.VISIBLE);
                // A saved route fills both parties; its coordinates are copied only in the
                // coordinate mode, where getDistance sends them.
                CommonRouteBean model = (CommonRouteBean) data.getSerializableExtra("bean");
                mReleaseSourceBean.setShipperName(model.getConsignorName());
                mReleaseSourceBean.setShipperPhone(model.getConsignorPhone());
                mReleaseSourceBean.setShipperAddress(model.getConsignorAddress());
                mReleaseSourceBean.setShipperDetailAddress(model.getConsignorDetailAddress());
                mReleaseSourceBean.setShipperSubdivisionCode(model.getConsignorCountyCode());

                mReleaseSourceBean.setConsigneeName(model.getConsigneeName());
                mReleaseSourceBean.setConsigneePhone(model.getConsigneePhone());
                mReleaseSourceBean.setConsigneeAddress(model.getConsigneeAddress());
                mReleaseSourceBean.setConsigneeDetailAddress(model.getConsigneeDetailAddress());
                mReleaseSourceBean.setConsigneeSubdivisionCode(model.getConsigneeCountyCode());
                if (!UrlContent.CHOOSE_MAP.equals("0")) {  //求运算法经纬度
                    mReleaseSourceBean.setShipperLatitude(model.getShipperLatitude());
                    mReleaseSourceBean.setShipperLongitude(model.getShipperLongitude());
                    mReleaseSourceBean.setConsigneeLatitude(model.getConsigneeLatitude());
                    mReleaseSourceBean.setConsigneeLongitude(model.getConsigneeLongitude());
                }
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_white));
                tv_commentSit.setBackgroundResource(R.drawable.shape_fill_blue_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_blue));
                tv_addRoute.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                setAddress();
                break;
            case DriverFragment.DRIVER_CODE://指定司机
                mPartyCode = data.getStringExtra("partyCode");
                mDriverName = data.getStringExtra("driverName");
                tv_designatedDriver.setText(mDriverName);
                // isTeam "0" marks a single driver and the fleet result sets "1"; both use the
                // same pushTarget fields, so the later choice replaces the earlier.
                mReleaseSourceBean.setIsTeam("0");
                mReleaseSourceBean.setPushTarget(mPartyCode);
                mReleaseSourceBean.setPushTargetName(mDriverName);
                break;
            case UpstreamCustomerActivity.UPSTREAM_CUSTOMER_CODE://上游客户
                UpstreamCustomerBean.RecordsBean customer = (UpstreamCustomerBean.RecordsBean) data.getSerializableExtra("data");
                String customerName = customer.getUpstreamCustomerName();
                mReleaseSourceBean.setUpstreamCode(customer.getUserCode());
                mReleaseSourceBean.setUpstreamName(customerName);
                ll_layout2.setVisibility(View.VISIBLE);
                // The customer's total fee is shown first; setInFee then recomputes it for modes 0
                // and 1 and leaves it for the fixed-amount mode 2.
                mReleaseSourceBean.setInFee(customer.getAllFee() + "");
                tv_upstreamCustomer.setText(customerName);
                et_inFee.setText(mReleaseSourceBean.getInFee());

                mPrice = customer.getPrice();
                mChargingType = customer.getChargingType();
                et_inFee.setText(mReleaseSourceBean.getInFee());
                setInFee();
                break;
            case FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE://常发货源
                // A frequent shipment is echoed like a launch order, while mTypeEcho still comes
                // from the launch intent.
                echoData(data);
                break;
            case CarrierGroupFragment.CARRIER_GROUP_CODE://车队
                String teamCode = data.getStringExtra("teamCode");
                String teamName = data.getStringExtra("teamName");
                tv_designatedDriver.setText(teamName);
                mReleaseSourceBean.setIsTeam("1");
                mReleaseSourceBean.setPushTarget(teamCode);
                mReleaseSourceBean.setPushTargetName(teamName);
                break;
            case DefaultSettingActivity.DEFAULT_SETTING_CODE: //默认设置
                mParams.clear();
                // After the defaults screen returns, the defaults are fetched again with the same
                // request echoData uses.
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                break;
            case IndustryActivity.INDUSTRY_CODE://更改行业
                industryCode = data.getStringExtra("industryCode");
                industryList = data.getStringExtra("industryList");
                industryName = data.getStringExtra("industryName");
                mReleaseSourceBean.setIndustryCode(industryCode);
                mReleaseSourceBean.setIndustryList(industryList);
                mReleaseSourceBean.setIndustryName(industryName);
                tv_industry.setText(industryName);
                break;
        }
    }

    /**
     * Shows both parties from the bean, joins each address with its detail part, and sends those
     * joined texts to getDistance, so every route change also refreshes the distance.
     */
    private void setAddress() {
        tv_shipperName.setText(mReleaseSourceBean.getShipperName());
        tv_shipperPhone.setText(mReleaseSourceBean.getShipperPhone());

        String shipperAddress = getStringText(mReleaseSourceBean.getShipperAddress()) + getStringText(mReleaseSourceBean.getShipperDetailAddress());
        String consigneeAddress = getStringText(mReleaseSourceBean.getConsigneeAddress()) + getStringText(mReleaseSourceBean.getConsigneeDetailAddress());
        tv_shipperAddress.setText(shipperAddress);
        tv_consigneeName.setText(mReleaseSourceBean.getConsigneeName());
        tv_consigneePhone.setText(mReleaseSourceBean.getConsigneePhone());
        tv_consigneeAddress.setText(consigneeAddress);
        getDistance(shipperAddress, consigneeAddress);
    }

    /**
     * Recomputes income from the upstream rate. Mode 0 is rate times quantity, e.g. 5 × 30 =
     * 150.0; mode 1 also multiplies by mDistance, e.g. 5 × 30 × 12.5 = 1875.0. The double is
     * stored by string concatenation, so the text reads like "150.0". An empty quantity counts as
     * 0.
     */
    public void setInFee() {
        // -1 means no upstream customer yet and 2 a fixed amount; both leave the income field as
        // it is.
        if (mChargingType == -1 || mChargingType == 2) return;

        String weight = getETString(et_cargoNumber);
        double price = 0;
        // An empty quantity counts as 0. The field filter set in initView limits decimals and
        // turns a leading "." into "0.", so the text always parses.
        double weightD = TextUtils.isEmpty(weight) ? 0 : Double.valueOf(weight);
        /**mChargingType 计费方式 0-单位重量 1-单位公里单位重量 2-固定金额 **/
        if (mChargingType == 0) {//0-单位重量
            price = mPrice * weightD;
            mReleaseSourceBean.setInFee(price + "");
        }
        if (mChargingType == 1) { //1-单位公里单位重量
            price = mPrice * weightD * mDistance;
            mReleaseSourceBean.setInFee(price + "");
        }
        et_inFee.setText(mReleaseSourceBean.getInFee());

    }

    /**
     * Two distance services: by address text when CHOOSE_MAP is "0", otherwise by
     * "longitude,latitude" pairs from the bean, such as "120.5,30.2"; both are sent with id 202.
     */
    private void getDistance(String shipperAddress, String consigneeAddress) {
        mParams.clear();
        if (UrlContent.CHOOSE_MAP.equals("0")) { //按地址求距离
            mParams.put("shipperAddress", shipperAddress);
            mParams.put("consigneeAddress", consigneeAddress);
            mPresenter.postData(UrlContent.GET_DISTANCE_URL, mParams, mHeaders, 202);
        } else {
            mParams.put("shipperGrid", mReleaseSourceBean.getShipperLongitude() + "," + mReleaseSourceBean.getShipperLatitude());
            mParams.put("consigneeGrid", mReleaseSourceBean.getConsigneeLongitude() + "," + mReleaseSourceBean.getConsigneeLatitude());
            mPresenter.postData(UrlContent.GET_DISTANCE_URL1, mParams, mHeaders, 202);
        }
    }

    /**
     * Clears static collections of GoodsNameActivity and CarTypeActivity, which outlive this
     * screen, so the next form opens those screens with them empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }
}
