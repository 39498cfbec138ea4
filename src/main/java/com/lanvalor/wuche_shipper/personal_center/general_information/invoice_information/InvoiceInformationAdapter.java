/*
 * Binds each invoice record to one list row built from the item layout.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * 一行一条开票信息，默认的一条带"默认"标记
 */
public class InvoiceInformationAdapter extends BaseQuickAdapter<InvoiceInformationBean.RecordsBean, BaseViewHolder> {

    public InvoiceInformationAdapter(List<InvoiceInformationBean.RecordsBean> data) {
        super(R.layout.item_invoice_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceInformationBean.RecordsBean item) {
        helper.setText(R.id.tv_invoiceTitle, item.getInvoiceTitle())
                .setText(R.id.tv_taxRegistrationNumber, item.getTaxRegistrationNumber())
                .setText(R.id.tv_typeName, item.getTypeName());
        // setGone here makes the marker visible when isInvoiceDefault is 1 and removes it from
        // layout for any other value, including 0 when the field is absent.
        helper.setGone(R.id.tv_default, item.getIsInvoiceDefault() == 1);
    }
}
