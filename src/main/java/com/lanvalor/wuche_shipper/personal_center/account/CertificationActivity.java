/*
 * Collects and submits a shipper's real-name certification: contact name, ID number, ID photos,
 * expiry date, region and address, plus company name, credit code, legal representative and
 * business license for company accounts. On start it requests the per-field config (code 202).
 * loadMore parses that config, marks the required fields and then requests the saved certification
 * (code 201), which refresh copies into the form. Photos come back through onActivityResult, which
 * stores each URL and, for the ID front, ID back and license, sends an OCR request whose reply
 * others uses to prefill fields. Saving checks only the fields the config flags with "1" and sends
 * every value with putData as request 200.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.tool.WCTool;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the view for its own BasePresenterImpl, so network replies arrive through success,
 * refresh, loadMore, failed and others. It is also the listener for both long-term checkboxes.
 */
public class CertificationActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    EditText et_linkName;//联系人
    EditText et_identityNumber;//身份证
    EditText et_legalNumber;//法定代表人身份证号
    EditText et_branch;//所属主管机关
    EditText et_companyName;//企业名称
    EditText et_legalName;//法人代表
    EditText et_address;//详细地址
    EditText et_businessLicenseImgNumber;//信用代码
    EditText et_prefix;//货主简称
    /**
     * Rows that open the expiry date picker in onClick. The ...1 and ...2 copies of the date row,
     * date label and checkbox are written together everywhere in this class, and save reads only
     * tv_idTime1.
     */
    ConstraintLayout cl_layout1;
    ConstraintLayout cl_layout2;
    TextView tv_idText1;
    TextView tv_idText2;
    TextView tv_idTime1;
    TextView tv_idTime2;
    /**
     * Filled by refresh from the server's authStatus.
     */
    TextView tv_authStatus;
    TextView linkPhone;
    TextView tv_accountCity;//区域
    /**
     * Visible only when mEditable is true.
     */
    RelativeLayout rl_layout;
    /**
     * ll_layout and ll_image4 are shown only for SHIPMENT_COMPANY accounts, ll_layout1 only for
     * the others, and ll_layout2 is hidden when IS_TAX is "0".
     */
    LinearLayout ll_layout;
    LinearLayout ll_layout1;
    LinearLayout ll_layout2;
    CheckBox cbLongTerm;
    CheckBox cbLongTerm2;
    LinearLayout ll_image4;
    TextView tv_link;
    TextView tv_account;
    /**
     * Upload-status labels for the four image slots (ID front, ID back, ID in hand, license), each
     * with a "(tap to modify)" suffix label. refresh and onActivityResult switch them to the
     * uploaded wording.
     */
    TextView tv_text1, tv_text2, tv_text3, tv_text4, tv_text1_1, tv_text2_1, tv_text3_1, tv_text4_1;
    // 校验 yyyy-MM-dd 日期格式
    Pattern mPattern = Pattern.compile("^[0-9]{4}[-]([0][1-9]|[1][0-2])-([0][1-9]|[1,2][0-9]|[3][0-1])");

    /**
     * Region codes can come from refresh, from the address picker or from ID-front OCR. All three
     * are sent on save, but only countyCode is tested for emptiness.
     */
    private String countyCode = "";
    /**
     * Image URLs, where empty means not uploaded; the save checks rely on this when the config
     * requires an image. refresh replaces them only when the server sends a non-empty value.
     */
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private String mProvinceCode = "";
    private String mCityCode = "";
    private String licenseImg = "";

    /**
     * True only for STAFF_TYPE "0" or "1". Otherwise setClick disables the inputs, and image taps
     * open a viewer instead of the upload screen.
     */
    private boolean mEditable;
    private BasePresenterImpl mPresenter;
    /**
     * One intent to UploadImageActivity shared by all four slots. Each tap overwrites url, type,
     * bool and title before starting it, so no value carries over from another slot.
     */
    private Intent mIntent;
    /**
     * Single-image list handed to ViewPagerActivity in read-only mode; it is cleared before each
     * use.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Request code for the address picker started from the region label.
     */
    public final static int CERTIFICATION_CODE = 118;
    /**
     * Configured once in initView; each tap on a date row builds and shows a new picker from it.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Per-field config, where the value "1" marks a field as required. It is assigned only in
     * loadMore. The save handler reads it, so saving does nothing until the 202 response arrives.
     */
    private FieldFromBean.DataBean mData;

    /**
     * Required-field markers, indexed 0 to 15 in loadMore. Indexes 1 and 4 both follow
     * identificationNumber, and 14 and 15 both follow idCardDueDate.
     */
    List<TextView> tv;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_certification;
    }

    /**
     * Sets up the form from the UrlContent session values, then starts the load chain with request
     * 202. The order matters: mEditable must be computed before the setClick and rl_layout
     * decisions that read it.
     */
    @Override
    protected void initView() {
        appBar("认证信息");
        cbLongTerm.setOnCheckedChangeListener(this);
        cbLongTerm2.setOnCheckedChangeListener(this);
        linkPhone.setText(UrlContent.USER_PHONE);
        // Both hint labels show only when ID_EXPIRE is exactly "1"; an empty or other value hides
        // them.
        tv_idText1.setVisibility(!TextUtils.isEmpty(UrlContent.ID_EXPIRE) && UrlContent.ID_EXPIRE.equals("1") ? View.VISIBLE : View.GONE);
        tv_idText2.setVisibility(!TextUtils.isEmpty(UrlContent.ID_EXPIRE) && UrlContent.ID_EXPIRE.equals("1") ? View.VISIBLE : View.GONE);
        mEditable = UrlContent.STAFF_TYPE.equals("0") || UrlContent.STAFF_TYPE.equals("1");
        ll_layout2.setVisibility(UrlContent.IS_TAX.equals("0") ? View.GONE : View.VISIBLE);
        tv_link.setText(UrlContent.STAFF_TYPE.equals("0") ? "托运人姓名" : "联系人");
        et_linkName.setHint(UrlContent.STAFF_TYPE.equals("0") ? "请输入托运人姓名" : "请输入联系人");
        tv_account.setText(UrlContent.STAFF_TYPE.equals("0") ? "通信地址" : "企业通信地址");
        // Locks the inputs before any data arrives. refresh later only sets text, so the fields
        // stay locked in view-only mode.
        if (!mEditable) setClick();
        rl_layout.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // This dialog stays open across both loading requests: loadMore leaves it open, and
        // refresh or failed closes it.
        showDialog();
        mIntent = new Intent(CertificationActivity.this, UploadImageActivity.class);
        mParams.clear();
        // Company accounts ask for the shipmentCompany field config, all other party types for
        // shipment.
        mParams.put("fieldFrom",UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? "shipmentCompany" : "shipment");
        mPresenter.getData(UrlContent.FIELD_FROM_URL, mParams, mHeaders, 202);
        // The chosen date goes to both labels. The boolean array enables only the year, month and
        // day columns, so no time of day is picked.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_idTime1.setText(getTime(date));
                tv_idTime2.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
    }

    /**
     * 认证信息只可查看，不可编辑
     */
    private void setClick() {
        // setClick leaves the image rows alone, so in this mode onClick still sends their taps to
        // the viewer. Disabling cl_layout1 and cl_layout2 blocks the date picker, because Android
        // delivers no clicks to disabled views.
        et_linkName.setEnabled(false);
        et_identityNumber.setEnabled(false);
        et_companyName.setEnabled(false);
        et_legalName.setEnabled(false);
        et_legalNumber.setEnabled(false);
        et_businessLicenseImgNumber.setEnabled(false);
        et_branch.setEnabled(false);
        tv_accountCity.setClickable(false);
        et_address.setEnabled(false);
        cl_layout1.setEnabled(false);
        cl_layout2.setEnabled(false);
        cbLongTerm.setEnabled(false);
        cbLongTerm2.setEnabled(false);
    }

    /**
     * Dispatches taps on the date rows, the four image slots, the region label and the save
     * button.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cl_layout1:
            case R.id.cl_layout2:
                // The range starts at the current moment and has no upper bound, so past expiry
                // dates cannot be chosen. When a long-term box is ticked the rows are disabled,
                // and this case cannot replace 9999-12-31.
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null).build().show();
                break;
            // Slot 1 uses request code 10 and type 0, and slots 2 to 4 follow as 11/1, 12/2 and
            // 13/3. onActivityResult tells the slots apart only by these request codes.
            case R.id.ll_image1:
                if (mEditable) {
                    mIntent.putExtra("url", idImg);
                    mIntent.putExtra("type", 0);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "身份证人像面照片");
                    startActivityForResult(mIntent, 10);
                } else {
                    imgList.clear();
                    imgList.add(idImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image2:
                if (mEditable) {
                    mIntent.putExtra("url", idBackImg);
                    mIntent.putExtra("type", 1);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "身份证国徽面照片");
                    startActivityForResult(mIntent, 11);
                } else {
                    imgList.clear();
                    imgList.add(idBackImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image3:
                if (mEditable) {
                    mIntent.putExtra("url", idInhandImg);
                    mIntent.putExtra("type", 2);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "手持身份证合照");
                    startActivityForResult(mIntent, 12);
                } else {
                    imgList.clear();
                    imgList.add(idInhandImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image4:
                if (mEditable) {
                    mIntent.putExtra("url", licenseImg);
                    mIntent.putExtra("type", 3);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "企业营业执照照片");
                    startActivityForResult(mIntent, 13);
                } else {
                    imgList.clear();
                    imgList.add(licenseImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.tv_accountCity:
                // The chosen region comes back with RETURN_CODE in onActivityResult.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), CERTIFICATION_CODE);
                break;
            case R.id.btn_save:
                // Without the field config no rule is known, so the tap is ignored until loadMore
                // has stored mData.
                if (mData == null) break;
                // Checks stop at the first failure: each break leaves the switch after a toast,
                // and nothing is sent. A rule applies only when its config value is "1"; for
                // example, userName "0" lets an empty contact name through.
                String linkName = getETString(et_linkName);
                if (getStringText(mData.getUserName()).equals("1") && TextUtils.isEmpty(linkName)) {
                    toastShow("请输入联系人");
                    break;
                }
                if (getStringText(mData.getIdentificationImg()).equals("1") && TextUtils.isEmpty(idImg)) {
                    toastShow("请上传身份证人像面照片");
                    break;
                }
                if (getStringText(mData.getIdentificationBackImg()).equals("1") && TextUtils.isEmpty(idBackImg)) {
                    toastShow("请上传身份证国徽面照片");
                    break;
                }
                if (getStringText(mData.getIdentificationInhandImg()).equals("1") && TextUtils.isEmpty(idInhandImg)) {
                    toastShow("请上传手持身份证合照");
                    break;
                }
                // Company-only values default to empty strings, so personal accounts still send
                // every key.
                String address;
                String companyName = "";
                String creditCode = "";
                String myTaxOrgan;
                String idNumber;
                String legalName = "";
                String idTime = "";
                String prefix;
                // Company accounts check company name, credit code, license image and legal name,
                // and take the ID number from the legal representative's field. Other accounts
                // take it from et_identityNumber.
                if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                    companyName = getETString(et_companyName);
                    creditCode = getETString(et_businessLicenseImgNumber);
                    if (getStringText(mData.getCompanyName()).equals("1") && TextUtils.isEmpty(companyName)) {
                        toastShow("请填写公司名称");
                        break;
                    }
                    if (getStringText(mData.getBusinessLicenseImgNumber()).equals("1") && TextUtils.isEmpty(creditCode)) {
                        toastShow("请填写统一社会信用代码");
                        break;
                    }
                    if (getStringText(mData.getBusinessLicenseImg()).equals("1") && TextUtils.isEmpty(licenseImg)) {
                        toastShow("请上传企业营业执照");
                        break;
                    }
                    legalName = getETString(et_legalName);
                    if (getStringText(mData.getLegalName()).equals("1") && TextUtils.isEmpty(legalName)) {
                        toastShow("请填写法人代表名称");
                        break;
                    }
                    idNumber = getETString(et_legalNumber);
                } else {
                    idNumber = getETString(et_identityNumber);
                }
                // Unlike the other rules, this one tests the value rather than just its presence:
                // when the field is required, any number that WCTool.checkIdentityCode rejects
                // stops the save.
                if (getStringText(mData.getIdentificationNumber()).equals("1") && !WCTool.checkIdentityCode(idNumber)) {
                    toastShow("请输入正确身份证号");
                    break;
                }
                // Only the first label is read, since both always carry the same text. With a
                // long-term box ticked, this is 9999-12-31.
                idTime = tv_idTime1.getText().toString().trim();
                if (getStringText(mData.getIdCardDueDate()).equals("1") && TextUtils.isEmpty(idTime)) {
                    toastShow("请选择身份证有效期");
                    break;
                }
                address = getETString(et_address);
                if (getStringText(mData.getAddress()).equals("1") && TextUtils.isEmpty(address)) {
                    toastShow("请输入详细地址");
                    break;
                }
                myTaxOrgan = getETString(et_branch);
                // The tax-office rule applies only when IS_TAX is also "1".
                if (getStringText(mData.getMyTaxOrgan()).equals("1") && TextUtils.isEmpty(myTaxOrgan) && UrlContent.IS_TAX.equals("1")) {
                    toastShow("请输入所属主管税务机关");
                    break;
                }
                // Only countyCode is tested; province and city codes are sent as they are.
                if (getStringText(mData.getAreaList()).equals("1") && TextUtils.isEmpty(countyCode)) {
                    toastShow("请选择所在区域");
                    break;
                }
                prefix = getETString(et_prefix);
                // Only the length is tested here: "A" fails and "AB" passes.
                if (getStringText(mData.getPrefix()).equals("1") && prefix.length() < 2) {
                    toastShow("请输入2-4位纯字母的货主简称");
                    break;
                }
                // mParams is shared by every request, so it is cleared before refilling. Request
                // 200 carries every field, required or not.
                showDialog();
                mParams.clear();
                mParams.put("userName", linkName);
                mParams.put("identificationNumber", idNumber);
                mParams.put("countyCode", countyCode);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);
                mParams.put("address", address);
                mParams.put("identificationImg", idImg);
                mParams.put("identificationBackImg", idBackImg);
                mParams.put("identificationInhandImg", idInhandImg);
                mParams.put("companyName", companyName);
                mParams.put("businessLicenseImgNumber", creditCode);
                mParams.put("businessLicenseImg", licenseImg);
                mParams.put("legalName", legalName);
                mParams.put("myTaxOrgan", myTaxOrgan);
                mParams.put("prefix", prefix);
                mParams.put("idCardDueDate", idTime);
                mPresenter.putData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 200);
                break;
        }
    }

    /**
     * Shows the server's message and closes the screen. No status field is checked here.
     */
    @Override
    public void success(String result) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    /**
     * Copies the saved certification into the form and rebuilds the image, region and date state
     * that save reads back.
     */
    @Override
    public void refresh(String result) {
        hideDialog();
        CertificationBean.DataBean data = JsonUtils.GsonToBean(result, CertificationBean.class).getData();
        // Values 0 to 3 choose the status line; any other value leaves tv_authStatus unchanged.
        switch (data.getAuthStatus()) {
            case 0://未实名认证
                tv_authStatus.setText("您还没有通过实名认证");
                break;
            case 1://审核中
                tv_authStatus.setText("实名认证审核中");
                break;
            case 2://审核未通过
                tv_authStatus.setText("实名认证审核未通过");
                break;
            case 3://已认证通过
                tv_authStatus.setText("您已通过实名认证");
                break;
        }
        et_linkName.setText(data.getUserName());
        et_legalName.setText(data.getLegalName());
        // Both ID fields get the same number, because save reads et_legalNumber for company
        // accounts and et_identityNumber otherwise.
        et_identityNumber.setText(data.getIdentificationNumber());
        et_legalNumber.setText(data.getIdentificationNumber());
        et_branch.setText(data.getMyTaxOrgan());
        et_address.setText(data.getAddress());
        et_companyName.setText(data.getCompanyName());
        et_businessLicenseImgNumber.setText(data.getBusinessLicenseImgNumber());
        et_prefix.setText(data.getPrefix());
        ll_layout.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        ll_image4.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        ll_layout1.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.GONE : View.VISIBLE);
        // A URL is replaced only when the server has one, so an empty value keeps the earlier
        // state. The ID labels turn red when ID_EXPIRE is "1" and blue otherwise; the license
        // label is always blue.
        if (!TextUtils.isEmpty(data.getIdentificationImg())) {
            idImg = data.getIdentificationImg();
            tv_text1.setText("身份证人像面照片已上传");
            tv_text1.setTextColor(getResources().getColor(!TextUtils.isEmpty(UrlContent.ID_EXPIRE)
                    && UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text1_1.setText("（点击修改）");
            tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationBackImg())) {
            idBackImg = data.getIdentificationBackImg();
            tv_text2.setText("身份证国徽面照片已上传");
            tv_text2.setTextColor(getResources().getColor(!TextUtils.isEmpty(UrlContent.ID_EXPIRE)
                    && UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text2_1.setText("（点击修改）");
            tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationInhandImg())) {
            idInhandImg = data.getIdentificationInhandImg();
            tv_text3.setText("手持身份证合照已上传");
            tv_text3.setTextColor(getResources().getColor(!TextUtils.isEmpty(UrlContent.ID_EXPIRE)
                    && UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text3_1.setText("（点击修改）");
            tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getBusinessLicenseImg())) {
            licenseImg = data.getBusinessLicenseImg();
            tv_text4.setText("企业营业执照已上传");
            tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
            tv_text4_1.setText("（点击修改）");
            tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
        }

        // The codes are copied even when null, and save's TextUtils.isEmpty check then treats the
        // region as missing. The region label is set only when a county name exists.
        countyCode = data.getCountyCode();
        mProvinceCode = data.getProvinceCode();
        mCityCode = data.getCityCode();
        if (!TextUtils.isEmpty(data.getCountyName())) {
            tv_accountCity.setText(data.getProvinceName() + data.getCityName() + data.getCountyName());
        }
        // setChecked fires onCheckedChanged only when the state changes; the listener then writes
        // 9999-12-31 and disables the date rows. The setText calls that follow overwrite the
        // labels with the server's exact date string.
        if (getStringText(data.getIdCardDueDate()).contains("9999")) {
            cbLongTerm.setChecked(true);
            cbLongTerm2.setChecked(true);
        }
        tv_idTime1.setText(data.getIdCardDueDate());
        tv_idTime2.setText(data.getIdCardDueDate());
        // The date turns red when ID_EXPIRE is "1" and black otherwise.
        tv_idTime1.setTextColor(getResources().getColor(!TextUtils.isEmpty(UrlContent.ID_EXPIRE)
                && UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_black));
        tv_idTime2.setTextColor(getResources().getColor(!TextUtils.isEmpty(UrlContent.ID_EXPIRE)
                && UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_black));
    }

    /**
     * Stores the field config and shows each marker whose value is "1". The others are hidden with
     * INVISIBLE, which keeps their space in the layout. It then requests the saved data.
     */
    @Override
    public void loadMore(String result) {
        mData = JsonUtils.GsonToBean(result, FieldFromBean.class).getData();
        tv.get(0).setVisibility(getStringText(mData.getUserName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(1).setVisibility(getStringText(mData.getIdentificationNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(2).setVisibility(getStringText(mData.getCompanyName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(3).setVisibility(getStringText(mData.getLegalName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(4).setVisibility(getStringText(mData.getIdentificationNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(5).setVisibility(getStringText(mData.getBusinessLicenseImgNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(6).setVisibility(getStringText(mData.getMyTaxOrgan()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(7).setVisibility(getStringText(mData.getAreaList()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(8).setVisibility(getStringText(mData.getAddress()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(9).setVisibility(getStringText(mData.getPrefix()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(10).setVisibility(getStringText(mData.getIdentificationImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(11).setVisibility(getStringText(mData.getIdentificationBackImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(12).setVisibility(getStringText(mData.getIdentificationInhandImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(13).setVisibility(getStringText(mData.getBusinessLicenseImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(14).setVisibility(getStringText(mData.getIdCardDueDate()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(15).setVisibility(getStringText(mData.getIdCardDueDate()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        // Cleared so that the fieldFrom key sent with request 202 does not go out with request
        // 201.
        mParams.clear();
        // Request 201 is sent only after mData has been set.
        mPresenter.getData(UrlContent.CERTIFICATION_INFO_URL, mParams, mHeaders, 201);
    }

    /**
     * Closes any open dialog and shows the failure text as it was received.
     */
    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
    }

    /**
     * Handles the OCR replies: code 10 for the ID front, 13 for the license and 14 for the ID
     * back. Each case changes nothing when parsing throws, status is not 0 or data is null, and
     * "无" counts as no value.
     */
    @Override
    public void others(String result, int code) {
        hideDialog();
        switch (code) {
            case 10:
                IdBean idBean;
                IdBean.DataBean idData;
                try {
                    idBean = JsonUtils.GsonToBean(result, IdBean.class);
                    idData = idBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                if (idBean.getStatus() != 0) {
                    break;
                }
                if (idData == null) {
                    break;
                }
                // Company accounts get the recognized name and number in the legal representative
                // fields; other accounts get them in the contact and ID fields.
                if (!TextUtils.isEmpty(idData.getName()) && !idData.getName().equals("无")) {
                    if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                        et_legalName.setText(idData.getName());
                    } else {
                        et_linkName.setText(idData.getName());
                    }
                }
                if (!TextUtils.isEmpty(idData.getIdentity()) && !idData.getIdentity().equals("无")) {
                    if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                        et_legalNumber.setText(idData.getIdentity());
                    } else {
                        et_identityNumber.setText(idData.getIdentity());
                    }
                }
                // Region and address are prefilled only for non-company accounts. The region is
                // set only when all three codes are present, so the codes never end up partly from
                // OCR and partly from elsewhere.
                if (!UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                    if (!TextUtils.isEmpty(idData.getCountyCode()) && !idData.getCountyCode().equals("无")
                            && !TextUtils.isEmpty(idData.getProvinceCode()) && !idData.getProvinceCode().equals("无")
                            && !TextUtils.isEmpty(idData.getCityCode()) && !idData.getCityCode().equals("无")) {
                        tv_accountCity.setText(String.format("%s%s%s", getStringText(idData.getProvinceName()),
                                getStringText(idData.getCityName()), getStringText(idData.getCountyName())));
                        countyCode = idData.getCountyCode();
                        mProvinceCode = idData.getProvinceCode();
                        mCityCode = idData.getCityCode();
                    }
                    if (!TextUtils.isEmpty(idData.getAddress()) && !idData.getAddress().equals("无")) {
                        et_address.setText(idData.getAddress());
                    }
                }
                break;
            case 13:
                BusinessLicenseBean licenseBean;
                BusinessLicenseBean.DataBean licenseData;
                try {
                    licenseBean = JsonUtils.GsonToBean(result, BusinessLicenseBean.class);
                    licenseData = licenseBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                if (licenseBean.getStatus() != 0) {
                    break;
                }
                if (licenseData == null) {
                    break;
                }
                if (!TextUtils.isEmpty(licenseData.getCompanyName()) && !licenseData.getCompanyName().equals("无")) {
                    et_companyName.setText(licenseData.getCompanyName());
                }
                if (!TextUtils.isEmpty(licenseData.getCreditNum()) && !licenseData.getCreditNum().equals("无")) {
                    et_businessLicenseImgNumber.setText(licenseData.getCreditNum());
                }
                break;
            case 14:
                BackIdBean backIdBean;
                BackIdBean.DataBean backIdData;
                try {
                    backIdBean = JsonUtils.GsonToBean(result, BackIdBean.class);
                    backIdData = backIdBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                if (backIdBean.getStatus() != 0) {
                    break;
                }
                // backIdData was read from backIdBean.getData() above, so this tests the same
                // value.
                if (backIdBean.getData() == null) {
                    break;
                }
                if (!TextUtils.isEmpty(backIdData.getExpiryDate()) && !backIdData.getExpiryDate().equals("无")) {
                    // 验证识别出的日期是否合法
                    String input = backIdData.getExpiryDate().replaceAll("[^0-9\\-]", "");
                    Matcher matcher = mPattern.matcher(input);
                    if (matcher.matches()) {
                        tv_idTime1.setText(backIdData.getExpiryDate());
                        tv_idTime2.setText(backIdData.getExpiryDate());
                    }
                    // A date that contains 9999 also ticks both long-term boxes. If their state
                    // changes, the listener rewrites both labels as 9999-12-31.
                    if (getStringText(backIdData.getExpiryDate()).contains("9999")) {
                        cbLongTerm.setChecked(true);
                        cbLongTerm2.setChecked(true);
                    }

                }
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RETURN_CODE comes from the address picker, UPLOAD_IMAGE_CODE from the upload screen, whose
        // requestCode (10 to 13) identifies the image slot. Any other result, such as a cancel,
        // changes nothing.
        if (resultCode == SelectAddressActivity.RETURN_CODE) {
            // The picker returns the display text and all three codes together, replacing any
            // region set by refresh or by OCR.
            String city = data.getStringExtra("city");
            countyCode = data.getStringExtra("code");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(city);
        } else if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE) {
            switch (requestCode) {
                // After storing the ID front, OCR runs under code 10, and others then fills the
                // name, the ID number and, for personal accounts, the region and address.
                case 10:
                    idImg = data.getStringExtra("url");
                    tv_text1.setText("身份证人像面照片已上传");
                    tv_text1.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) ||
                            !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                    tv_text1_1.setText("（点击修改）");
                    tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
                    showDialog();
                    mParams.clear();
                    mParams.put("image", idImg);
                    mParams.put("ocrType","ocrIdidentityCardFront");
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 10);
                    break;
                case 11:
                    idBackImg = data.getStringExtra("url");
                    tv_text2.setText("身份证国徽面照片已上传");
                    tv_text2.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) ||
                            !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                    tv_text2_1.setText("（点击修改）");
                    tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
                    showDialog();
                    mParams.clear();
                    mParams.put("image", idBackImg);
                    mParams.put("ocrType","ocrIdidentityCardFrontBack");
                    // The back-side OCR uses code 14 rather than its request code 11, and others
                    // handles that reply only under 14.
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 14);
                    break;
                // The in-hand photo gets no OCR, so no dialog is opened.
                case 12:
                    idInhandImg = data.getStringExtra("url");
                    tv_text3.setText("手持身份证合照已上传");
                    tv_text3.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) ||
                            !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                    tv_text3_1.setText("（点击修改）");
                    tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 13:
                    licenseImg = data.getStringExtra("url");
                    tv_text4.setText("企业营业执照已上传");
                    tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
                    tv_text4_1.setText("（点击修改）");
                    tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
                    // The license OCR runs under code 13, which others uses to fill the company
                    // name and credit code.
                    showDialog();
                    mParams.clear();
                    mParams.put("image", licenseImg);
                    mParams.put("ocrType","ocrBusinessLicense");
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 13);
                    break;
            }
        }
    }

    /**
     * Either checkbox controls both date rows. Checking writes 9999-12-31 and disables the rows,
     * so the picker cannot replace it. Unchecking clears the date, so a required expiry must be
     * picked again before saving.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cl_layout1.setEnabled(!isChecked);
        tv_idTime1.setText(!isChecked ? "" : "9999-12-31");
        cl_layout2.setEnabled(!isChecked);
        tv_idTime2.setText(!isChecked ? "" : "9999-12-31");
    }
}
