/*
 * Add-or-edit form for a bank card. With a bankCardCode extra, initView GETs the card from
 * BANK_CARD_URL as request 201 and refresh copies it into the form; without it the form starts
 * blank. Three pickers (bank, region, image) are opened with startActivityForResult, and
 * onActivityResult keeps their codes in fields that the save step sends later. Saving checks four
 * required inputs, then POSTs a new card or PUTs the edited one with its code as request 200;
 * success closes the screen on status 0.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import butterknife.BindView;

/**
 * 添加、编辑银行卡；带 bankCardCode 为编辑
 */
public class AddBankCardActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountType)
    TextView tv_accountType;
    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;
    @BindView(R.id.et_accountHolderName)
    EditText et_accountHolderName;
    @BindView(R.id.et_reservedPhoneNumber)
    EditText et_reservedPhoneNumber;
    @BindView(R.id.tv_accountOpening)
    TextView mAccountOpening;
    @BindView(R.id.et_accountOpening)
    EditText mETAccountOpening;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * Request codes for the region and image pickers; onActivityResult tells replies apart by
     * resultCode, so these values are not what it checks.
     */
    private static final int CITY_CODE = 10;
    private static final int IMAGE_CODE = 11;
    /**
     * Indexes 0 and 1 of this array are the only valid arguments to setAccountType, and that index
     * is also the accountType value sent.
     */
    private final String[] mTypes = {"个人账户", "企业账户"};
    private BasePresenterImpl mPresenter;
    /*编辑时的银行卡编码，添加时为空*/
    private String mCode;
    /**
     * Empty until a bank is picked or an edit loads, which is exactly what the save check looks
     * for.
     */
    private String mBankCode = "";
    private String mAccountType = "0";
    /**
     * These start as empty strings, so a save with no region or image picked sends "" for these
     * keys rather than null.
     */
    private String mProvinceCode = "", mCityCode = "", mCountyCode = "";
    private String mImg = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        mCode = getIntent().getStringExtra("bankCardCode");
        appBar(TextUtils.isEmpty(mCode) ? "添加银行卡" : "编辑银行卡");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Sets the personal-account labels and mAccountType "0" first, so the form is consistent
        // before any edit data arrives.
        setAccountType(0);
        if (!TextUtils.isEmpty(mCode)) {
            showDialog();
            mParams.clear();
            mParams.put("code", mCode);
            mPresenter.getData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);
        }
    }

    private void setAccountType(int which) {
        // Stored as text, e.g. which 1 becomes "1"; an index outside 0..1 throws from mTypes.
        mAccountType = which + "";
        tv_accountType.setText(mTypes[which]);
        tv_name.setText(which == 0 ? "持卡人" : "企业名称");
        et_accountHolderName.setHint(which == 0 ? "请输入持卡人姓名" : "请输入企业名称");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bank:
                // BANK_NAME_CODE serves both as the request code here and as the result code
                // onActivityResult matches.
                startActivityForResult(new Intent(this, BankNameActivity.class), BankNameActivity.BANK_NAME_CODE);
                break;
            case R.id.tv_accountType:
                new AlertDialog.Builder(this).setItems(mTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setAccountType(which);
                    }
                }).show();
                break;
            case R.id.tv_accountOpening:
                mETAccountOpening.requestFocus();
                break;
            case R.id.tv_accountCity:
                startActivityForResult(new Intent(this, SelectAddressActivity.class), CITY_CODE);
                break;
            case R.id.iv_image:
                Intent intent = new Intent(this, UploadImageActivity.class);
                // Passes the current image url so the upload screen opens with it; an empty mImg
                // sends an empty url.
                intent.putExtra("url", mImg);
                intent.putExtra("type", 4);
                intent.putExtra("title", "银行卡照片");
                startActivityForResult(intent, IMAGE_CODE);
                break;
            case R.id.btn_save:
                String account = getETString(et_bankCardNumber);
                String name = getETString(et_accountHolderName);
                String phone = getETString(et_reservedPhoneNumber);
                // Checks run in this order and stop at the first gap, so only one toast shows per
                // tap; accountOpening, region and image are not required.
                if (TextUtils.isEmpty(mBankCode)) {
                    toastShow("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    toastShow("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    // Reuses the field's hint as the message, so it reads per account type as set
                    // by setAccountType.
                    toastShow(et_accountHolderName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toastShow("请输入预留手机号");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("bankCode", mBankCode);
                mParams.put("bankName", tv_bank.getText().toString());
                mParams.put("account", account);
                mParams.put("name", name);
                mParams.put("phone", phone);
                mParams.put("accountType", mAccountType);
                mParams.put("accountOpening", getETString(mETAccountOpening));
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);
                mParams.put("countyCode", mCountyCode);
                mParams.put("city", tv_accountCity.getText().toString());
                mParams.put("bankCardImg", mImg);
                // An empty mCode means add, a POST without code; otherwise code is added last and
                // the same params go by PUT. Both use request 200.
                if (TextUtils.isEmpty(mCode)) {
                    mPresenter.postData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 200);
                } else {
                    mParams.put("code", mCode);
                    mPresenter.putData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 200);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode alone decides which picker replied; each branch then reads that picker's
        // extras from data.
        if (resultCode == BankNameActivity.BANK_NAME_CODE) {
            // The bank record arrives as a Serializable extra under "bankData", which is why
            // BankNameBean.RecordsBean implements Serializable.
            BankNameBean.RecordsBean bank = (BankNameBean.RecordsBean) data.getSerializableExtra("bankData");
            mBankCode = bank.getCode();
            tv_bank.setText(bank.getName());
        } else if (resultCode == SelectAddressActivity.RETURN_CODE) {
            mCountyCode = data.getStringExtra("code");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(data.getStringExtra("city"));
        } else if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE) {
            mImg = data.getStringExtra("url");
            glide(mImg, iv_img, mOptions);
        }
    }

    /**
     * 保存结果：成功后关闭，列表在 onResume 中刷新
     */
    @Override
    public void success(String s) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) finish();
    }

    /**
     * 编辑时读取的银行卡
     */
    @Override
    public void refresh(String s) {
        hideDialog();
        // Takes the first record, so the reply must hold at least one; an empty list throws
        // IndexOutOfBoundsException.
        BankCardBean.RecordsBean card = JsonUtils.GsonToBean(s, BankCardBean.class).getData().getRecords().get(0);
        mBankCode = card.getBankCode();
        tv_bank.setText(card.getBankName());
        // Only "1" selects the company type; null or any other value falls back to personal.
        setAccountType("1".equals(card.getAccountType()) ? 1 : 0);
        et_bankCardNumber.setText(card.getAccount());
        et_accountHolderName.setText(card.getName());
        et_reservedPhoneNumber.setText(card.getPhone());
        mETAccountOpening.setText(card.getAccountOpening());
        // Codes and the image go through getStringText before storage, unlike the text fields set
        // above.
        mProvinceCode = getStringText(card.getProvinceCode());
        mCityCode = getStringText(card.getCityCode());
        mCountyCode = getStringText(card.getCountyCode());
        tv_accountCity.setText(card.getCity());
        mImg = getStringText(card.getBankCardImg());
        if (!TextUtils.isEmpty(mImg)) glide(mImg, iv_img, mOptions);
    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void others(String s, int code) {

    }

    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
    }
}
