/*
 * Requests invoices for several waybills at once by replacing the invoice button's request in
 * InvoicingActivity, and reports success to the caller through the result code.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.tools.JsonUtils;

/**
 * 发票索取：InvoicingActivity 为选中的运单（"code"，逗号分隔）开票，计费方式为 "type"；
 * 成功后以 126 返回
 */
public class InvoicingListActivity extends InvoicingActivity {
    public static final int INVOICING_LIST_CODE = 126;

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_requestInvoice) {
            super.onClick(v);
            return;
        }
        showDialog();
        // Cleared first so keys from an earlier request on the shared map are not sent again.
        mParams.clear();
        mParams.put("detailCodes", mCode);
        mParams.put("billingType", getIntent().getStringExtra("type"));
        mPresenter.postData(UrlContent.INVOICE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void refresh(String object) {
        // Status 0 counts as success; the parent's refresh still runs for every response.
        if (JsonUtils.GsonToBean(object, BaseBean.class).status == 0)
            setResult(INVOICING_LIST_CODE);
        super.refresh(object);
    }
}
