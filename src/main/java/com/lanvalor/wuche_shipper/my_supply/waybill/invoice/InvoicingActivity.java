/*
 * Shows the default invoice information for a waybill detail and lets the user request an invoice
 * for it or edit that information. initView reads the detail code and loads the default record,
 * and onResume loads it again on every later resume, so changes made in the edit or list screens
 * appear on return. success shows the first record or, when there is none, a popup offering to add
 * one. refresh reads a reply as a status and a message and closes the screen on status 0.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import butterknife.BindView;

public class InvoicingActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_invoiceTitle)
    TextView tv_invoiceTitle;

    @BindView(R.id.tv_taxRegistrationNumber)
    TextView tv_taxRegistrationNumber;

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.tv_accountNumber)
    TextView tv_accountNumber;

    @BindView(R.id.tv_registeredAddress)
    TextView tv_registeredAddress;

    @BindView(R.id.tv_registeredFixedPhone)
    TextView tv_registeredFixedPhone;

    @BindView(R.id.tv_typeName)
    TextView tv_typeName;

    @BindView(R.id.tv_receiverUserName)
    TextView tv_receiverUserName;

    /**
     * Created in initView; onClick and onResume depend on it being set.
     */
    protected BasePresenterImpl mPresenter;

    protected String mCode;//明细编号

    /**
     * Set from a non-empty load; editing does nothing until one has arrived.
     */
    private InvoiceInformationBean.RecordsBean mRecordsBean;

    private WCPopupWindow mWcPopupWindow;

    /**
     * Counts resumes: the first load is made in initView, later resumes reload.
     */
    private int first = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_requestInvoice:
                // The loading dialog stays up until refresh or failed hides it.
                showDialog();
                mParams.clear();
                mParams.put("detailCodes", mCode);
                // Request code 201 keeps this post apart from the 200 used for loading invoice
                // information.
                mParams.put("billingType", 0);
                mPresenter.postData(UrlContent.INVOICE_URL, mParams, mHeaders, 201);
                break;
            case R.id.btn_modify://编辑
                // There is nothing to edit before a record has loaded.
                if (mRecordsBean == null)
                    return;
                mBundle.clear();
                // type 1 and the loaded record are passed on to AddInvoiceActivity; onResume
                // reloads the record when that screen returns.
                mBundle.putInt("type", 1);
                mBundle.putSerializable("bean", mRecordsBean);
                openActivity(AddInvoiceActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected void initView() {
        appBar("发票详情");
        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        // Asks for the first page of default invoice records for this detail code; onResume sends
        // the same parameters.
        mParams.put("pageNum", 1);
        mParams.put("type", 0);
        mParams.put("isInvoiceDefault", 1);
        mParams.put("code", mCode);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 200);

        // Built after the request is issued; success shows it only when the record list is empty.
        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                // Only the result "1" opens the invoice information list; any other result does
                // nothing here.
                if (result.equals("1"))
                    openActivity(InvoiceInformationActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from editing or adding invoice information: load the default again.
        if (first++ == 0) return;
        mParams.clear();
        mParams.put("pageNum", 1);
        mParams.put("type", 0);
        mParams.put("isInvoiceDefault", 1);
        mParams.put("code", mCode);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String object) {
        hideDialog();
        InvoiceInformationBean entity = JsonUtils.GsonToBean(object, InvoiceInformationBean.class);
        InvoiceInformationBean.DataBean dataBean = entity.getData();
        // Only the first record is used; with none, the popup offers to add invoice information.
        if (dataBean.getRecords().isEmpty()) {
            // The popup is anchored to a view only to reach its window; Gravity.CENTER places it
            // in the middle.
            mWcPopupWindow.setShow("提示", "您还没有默认发票信息，是否去添加？", "", "");
            mWcPopupWindow.showAtLocation(tv_invoiceTitle, Gravity.CENTER, 0, 0);
            return;
        }
        mRecordsBean = dataBean.getRecords().get(0);

        tv_invoiceTitle.setText(mRecordsBean.getInvoiceTitle());
        tv_taxRegistrationNumber.setText(mRecordsBean.getTaxRegistrationNumber());
        tv_bank.setText(mRecordsBean.getBankName());
        tv_accountNumber.setText(mRecordsBean.getAccountNumber());
        tv_registeredAddress.setText(mRecordsBean.getRegisteredAddress());
        tv_registeredFixedPhone.setText(mRecordsBean.getRegisteredFixedPhone());
        tv_typeName.setText(mRecordsBean.getTypeName());
        tv_receiverUserName.setText(mRecordsBean.getReceiverUserName());
    }

    @Override
    public void refresh(String object) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(object, BaseBean.class);
        toastShow(bean.msg);
        // Status 0 counts as success and closes the screen; any other status only shows the
        // message.
        if (bean.status == 0) {
            finish();
        }
    }

    @Override
    public void loadMore(String object) {

    }

    @Override
    public void failed(String msg) {
        // Both the load and the invoice request can end here, so the dialog is hidden in either
        // case.
        hideDialog();
        toastShow(msg);
    }

    /**
     * Replies that arrive here are ignored.
     */
    @Override
    public void others(String code, int look) {

    }


}
