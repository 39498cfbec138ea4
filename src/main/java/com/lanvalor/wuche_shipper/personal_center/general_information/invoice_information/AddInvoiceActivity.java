/*
 * Form for creating or editing one invoice-information record. Selections are collected in
 * mRecordsBean and sent to INVOICE_INFORMATION_URL on save. initView fills the form from an
 * optional serialized bean extra and requests the bank and billing-type dictionaries. For an
 * existing record of type 1 or 2 it also requests payees. It then builds one OptionsPickerView
 * whose selection is routed by the type field that onClick sets before showing it. success parses
 * the dictionary reply, refresh parses the payee list, loadMore shows the save reply and closes
 * the screen, and failed reports any error.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增开票信息
 */
public class AddInvoiceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {


    EditText et_invoiceTitle;

    EditText et_taxRegistrationNumber;

    TextView tv_bankName;

    EditText et_accountNumber;

    EditText et_registeredAddress;

    EditText et_registeredFixedPhone;

    TextView tv_typeName;

    LinearLayout ll_layout;

    TextView tv_receiverUserName;

    ImageView iv_image1;

    ImageView iv_image2;

    Button btn_save;

    RelativeLayout rl_layout;
    CheckBox mCheckBox;

    /**
     * Display names for the picker, each built in the same order as its source list (banks from
     * mDictList1, billings from mDictList2, payees from mRecords), so a picker index also indexes
     * that source list.
     */
    private ArrayList<String> banks = new ArrayList<>();
    private ArrayList<String> billings = new ArrayList<>();
    private ArrayList<String> payees = new ArrayList<>();
    private BasePresenterImpl mPresenter;
    /**
     * Working record that the pickers write codes into. In edit mode it starts as a field-by-field
     * copy of mBean, so picker changes go here and not into mBean.
     */
    private InvoiceInformationBean.RecordsBean mRecordsBean;
    private List<DictBean.DictListBean> mDictList1;
    private List<DictBean.DictListBean> mDictList2;
    /**
     * Which list the shared picker is showing: 0 banks, 1 billing types, 2 payees. It is set in
     * onClick before show and read by the selection listener.
     */
    private int type;
    private OptionsPickerView<String> mPvOptions;
    private List<PayeeBean.RecordsBean> mRecords;
    /**
     * 1 while the default checkbox is checked, otherwise 0; this value is what save sends.
     */
    private int isInvoiceDefault = 0;
    private InvoiceInformationBean.RecordsBean mBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void initView() {
        // A type extra of 1 hides rl_layout; any other value, including the default 0 when the
        // extra is absent, keeps it visible.
        int intExtra = getIntent().getIntExtra("type", 0);
        if (intExtra == 1) {
            rl_layout.setVisibility(View.GONE);
        }
        // Registered before the edit-mode setChecked below, so restoring a default record also
        // sets isInvoiceDefault to 1. setChecked only notifies on a change, and 0 is already the
        // starting value.
        mCheckBox.setOnCheckedChangeListener(this);
        mRecordsBean = new InvoiceInformationBean.RecordsBean();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // A non-null bean means edit mode; without the extra this is null and the form creates a
        // new record.
        mBean = (InvoiceInformationBean.RecordsBean) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            iv_image1.setVisibility(View.GONE);
            iv_image2.setVisibility(View.GONE);
            // 修改开票信息
            appBar("修改开票信息");
            btn_save.setText("修改");

            mRecordsBean.setCode(mBean.getCode());
            mRecordsBean.setInvoiceTitle(mBean.getInvoiceTitle());
            mRecordsBean.setTaxRegistrationNumber(mBean.getTaxRegistrationNumber());
            mRecordsBean.setAccountNumber(mBean.getAccountNumber());
            mRecordsBean.setRegisteredAddress(mBean.getRegisteredAddress());
            mRecordsBean.setRegisteredFixedPhone(mBean.getRegisteredFixedPhone());
            mRecordsBean.setBank(mBean.getBank());
            mRecordsBean.setType(mBean.getType());
            mRecordsBean.setReceiverUserCode(mBean.getReceiverUserCode());
            mRecordsBean.setReceiver(mBean.getReceiver());
            mRecordsBean.setIsInvoiceDefault(mBean.getIsInvoiceDefault());

            et_invoiceTitle.setText(mBean.getInvoiceTitle());
            et_taxRegistrationNumber.setText(mBean.getTaxRegistrationNumber());
            tv_bankName.setText(mBean.getBankName());
            et_accountNumber.setText(mBean.getAccountNumber());
            et_registeredAddress.setText(mBean.getRegisteredAddress());
            et_registeredFixedPhone.setText(mBean.getRegisteredFixedPhone());
            tv_typeName.setText(mBean.getTypeName());
            tv_receiverUserName.setText(mBean.getReceiverUserName());

            // Type "0" needs no receiver, so the receiver row is hidden; any other type shows it.
            // getType must be non-null here.
            ll_layout.setVisibility(mBean.getType().equals("0") ? View.GONE : View.VISIBLE);
            mCheckBox.setChecked(mBean.getIsInvoiceDefault() == 1);

            // Preloads the receivers for an existing record: type 1 asks for staffType 4 and type
            // 2 for staffType 6. Other types request nothing, so mRecords stays null.
            if (mBean.getType().equals("1")) {
                mParams.clear();
                mParams.put("staffType", 4);
                mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
            } else if (mBean.getType().equals("2")) {
                mParams.clear();
                mParams.put("staffType", 6);
                mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
            }
            iv_image1.setVisibility(View.GONE);
            iv_image2.setVisibility(View.GONE);

            // Disabled views deliver no clicks, so in edit mode the billing-type and receiver
            // pickers cannot be opened.
            tv_typeName.setEnabled(false);
            tv_receiverUserName.setEnabled(false);

        } else {
            // 新增开票信息
            appBar("新增开票信息");
        }
        showDialog();
        // mParams is one shared map, so each request clears it before adding its own keys.
        mParams.clear();
        // Both dictionaries come in one reply. success reads entry 0 as banks and entry 1 as
        // billing types, so it depends on that order.
        mParams.put("types", "bank,billingType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);


        // 条件选择器初始化
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case 0:
                        // options1 indexes both banks and mDictList1 because success filled them
                        // in the same order; for example, picking the third name stores
                        // mDictList1.get(2)'s code.
                        tv_bankName.setText(mDictList1.get(options1).getName());
                        mRecordsBean.setBank(mDictList1.get(options1).getCode());
                        break;
                    case 1:
                        tv_typeName.setText(mDictList2.get(options1).getName());
                        mRecordsBean.setType(mDictList2.get(options1).getCode());
                        // Changing the billing type clears the old receiver and payee list, because
                        // payees differ by type.
                        tv_receiverUserName.setText("");
                        mRecordsBean.setReceiverUserCode("");
                        mRecordsBean.setReceiver("");
                        mRecords = null;

                        // Picker position 0 hides the receiver row; any other position shows it.
                        ll_layout.setVisibility(options1 == 0 ? View.GONE : View.VISIBLE);

                        // For example, choosing the second billing type (options1 = 1) loads
                        // payees with staffType 4, and the third loads them with staffType 6.
                        // Other positions leave mRecords null, so tapping the receiver field only
                        // shows a toast.
                        if (options1 == 1) {
                            mParams.clear();
                            mParams.put("staffType", 4);
                            mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
                        } else if (options1 == 2) {
                            mParams.clear();
                            mParams.put("staffType", 6);
                            mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
                        }

                        break;
                    case 2: // 收票人
                        // Reached only after onClick has checked that mRecords is non-empty;
                        // options1 indexes payees, which refresh built in mRecords order.
                        PayeeBean.RecordsBean recordsBean = mRecords.get(options1);
                        tv_receiverUserName.setText(recordsBean.getUserName());
                        // 设置收票人id
                        mRecordsBean.setReceiverUserCode(recordsBean.getCode());
                        mRecordsBean.setReceiver(recordsBean.getUserName());
                        break;
                }
            }
        }).build();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // 条件选择器入参
        switch (v.getId()) {
            case R.id.tv_bankName:
                KeyBoardUtils.hideSoftInput(this);
                // type has to be set before show so that the shared listener knows which list
                // options1 refers to.
                type = 0;
                mPvOptions.setPicker(banks);
                mPvOptions.show();
                break;
            case R.id.tv_typeName:
                KeyBoardUtils.hideSoftInput(this);
                type = 1;
                mPvOptions.setPicker(billings);
                mPvOptions.show();
                break;
            case R.id.tv_receiverUserName:
                KeyBoardUtils.hideSoftInput(this);
                // Without loaded payees the picker would have no entries, so the user gets a toast
                // instead.
                if (mRecords == null || mRecords.isEmpty()) {
                    toastShow("暂无实际收票人信息");
                    return;
                }
                type = 2;
                mPvOptions.setPicker(payees);
                mPvOptions.show();
                break;
            case R.id.btn_save:
                // 新增开票信息
                String et_invoiceTitleString = getETString(et_invoiceTitle);
                if (TextUtils.isEmpty(et_invoiceTitleString)) {
                    toastShow("请填写发票抬头");
                    return;
                }

                String et_taxRegistrationNumberString = getETString(et_taxRegistrationNumber);
                if (TextUtils.isEmpty(et_taxRegistrationNumberString)) {
                    toastShow("请填写税务登记证号");
                    return;
                }

                String et_accountNumberString = getETString(et_accountNumber);
                if (TextUtils.isEmpty(et_accountNumberString)) {
                    toastShow("请填写基本开户账号");
                    return;
                }
                String et_registeredAddressString = getETString(et_registeredAddress);
                if (TextUtils.isEmpty(et_registeredAddressString)) {
                    toastShow("请填写注册场所地址");
                    return;
                }

                String et_registeredFixedPhoneString = getETString(et_registeredFixedPhone);
                if (TextUtils.isEmpty(et_registeredFixedPhoneString)) {
                    toastShow("请填写注册固定电话");
                    return;
                }

                // Bank and type are checked through mRecordsBean rather than the TextViews,
                // because it holds the picked codes and the views hold display names.
                if (TextUtils.isEmpty(mRecordsBean.getBank())) {
                    toastShow("请选择基本开户银行名称");
                    return;
                }
                if (TextUtils.isEmpty(mRecordsBean.getType())) {
                    toastShow("请选择开票方式");
                    return;
                }
                // Every type except "0" needs a receiver; for example, type "1" with an empty
                // receiverUserCode stops here.
                if (!mRecordsBean.getType().equals("0")) {
                    if (TextUtils.isEmpty(mRecordsBean.getReceiverUserCode())) {
                        toastShow("此开票方式需要实际收票人");
                        return;
                    }
                }

                // The dialog is hidden again in loadMore or failed.
                showDialog();

                mParams.clear();

                mParams.put("invoiceTitle", et_invoiceTitleString);
                mParams.put("taxRegistrationNumber", et_taxRegistrationNumberString);
                mParams.put("accountNumber", et_accountNumberString);
                mParams.put("registeredAddress", et_registeredAddressString);
                mParams.put("registeredFixedPhone", et_registeredFixedPhoneString);

                mParams.put("bank", mRecordsBean.getBank());
                mParams.put("type", mRecordsBean.getType());
                mParams.put("receiverUserCode", mRecordsBean.getReceiverUserCode());
                mParams.put("receiver", mRecordsBean.getReceiver());

                mParams.put("isInvoiceDefault", isInvoiceDefault);

                // Edit mode adds the record code and calls putData; a new record calls postData
                // without a code. Both pass request code 202.
                if (mBean != null) {
                    //修改开票信息
                    mParams.put("code", mRecordsBean.getCode());
                    mPresenter.putData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);
                } else {
                    //新增开票信息

                    mPresenter.postData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);


                }


                break;
        }
    }

    @Override
    public void success(String json) {

        // This also hides the dialog that initView showed before the dictionary request.
        hideDialog();

        // 银行
        DictBean dictBean = JsonUtils.GsonToBean(json, DictBean.class);

        List<DictBean.DataBean> data1 = dictBean.getData();
        mDictList1 = data1.get(0).getDictList();
        // banks is only appended to and never cleared, so it expects one dictionary reply per
        // screen.
        if (mDictList1 != null) {
            for (int i = 0; i < mDictList1.size(); i++) {
                banks.add(mDictList1.get(i).getName());
            }
        }

        // 开票方式
        mDictList2 = dictBean.getData().get(1).getDictList();
        if (mDictList2 != null) {
            for (int i = 0; i < mDictList2.size(); i++) {
                billings.add(mDictList2.get(i).getName());
            }
        }

    }

    @Override
    public void refresh(String string) {

        // 实际收票人
        PayeeBean payeeBean = JsonUtils.GsonToBean(string, PayeeBean.class);

        // Clearing first means a new billing type replaces the old payee names instead of adding
        // to them; mRecords is replaced by the new records as well.
        payees.clear();

        mRecords = payeeBean.getData().getRecords();

        for (int i = 0; i < mRecords.size(); i++) {
            payees.add(mRecords.get(i).getUserName());
        }
    }

    @Override
    public void loadMore(String json) {
        hideDialog();
        // The server's msg is shown, then the screen closes after a save reply.
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void failed(String error) {
        // Any failed request hides the dialog and shows the error text.
        hideDialog();

        toastShow(error);
    }

    @Override
    public void others(String json, int which) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the checkbox state to the 1 or 0 that save sends as isInvoiceDefault.
        isInvoiceDefault = isChecked ? 1 : 0;
    }
}
