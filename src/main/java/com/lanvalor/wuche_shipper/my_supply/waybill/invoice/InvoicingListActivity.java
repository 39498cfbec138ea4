package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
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

import java.util.List;

import butterknife.BindView;

/**
 * 发票索取：用默认发票信息为选中的运单（"code"，逗号分隔）开票，计费方式为 "type"；
 * 成功后以 126 返回
 */
public class InvoicingListActivity extends WCBaseActivity implements BaseView<String> {
    public static final int INVOICING_LIST_CODE = 126;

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

    private BasePresenterImpl mPresenter;
    private WCPopupWindow mWcPopupWindow;
    private boolean mHasInvoice;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing_list;
    }

    @Override
    protected void initView() {
        appBar("发票详情");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                if (result.equals("1"))
                    openActivity(InvoiceInformationActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新读取默认发票信息（添加后返回即可开票）
        showDialog();
        mParams.clear();
        mParams.put("pageNum", 1);
        mParams.put("type", 0);
        mParams.put("isInvoiceDefault", 1);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_requestInvoice) {
            if (!mHasInvoice) {
                showAddPrompt();
                return;
            }
            showDialog();
            mParams.clear();
            mParams.put("detailCodes", getIntent().getStringExtra("code"));
            mParams.put("billingType", getIntent().getStringExtra("type"));
            mPresenter.postData(UrlContent.INVOICE_URL, mParams, mHeaders, 201);
        }
    }

    private void showAddPrompt() {
        mWcPopupWindow.setShow("提示", "您还没有默认发票信息，是否去添加？", "", "");
        mWcPopupWindow.showAtLocation(tv_invoiceTitle, Gravity.CENTER, 0, 0);
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<InvoiceInformationBean.RecordsBean> records = JsonUtils.GsonToBean(data, InvoiceInformationBean.class).getData().getRecords();
        mHasInvoice = !records.isEmpty();
        if (!mHasInvoice) {
            showAddPrompt();
            return;
        }
        InvoiceInformationBean.RecordsBean bean = records.get(0);
        tv_invoiceTitle.setText(bean.getInvoiceTitle());
        tv_taxRegistrationNumber.setText(bean.getTaxRegistrationNumber());
        tv_bank.setText(bean.getBankName());
        tv_accountNumber.setText(bean.getAccountNumber());
        tv_registeredAddress.setText(bean.getRegisteredAddress());
        tv_registeredFixedPhone.setText(bean.getRegisteredFixedPhone());
        tv_typeName.setText(bean.getTypeName());
        tv_receiverUserName.setText(bean.getReceiverUserName());
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status == 0) {
            setResult(INVOICING_LIST_CODE);
            finish();
        }
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }
}
