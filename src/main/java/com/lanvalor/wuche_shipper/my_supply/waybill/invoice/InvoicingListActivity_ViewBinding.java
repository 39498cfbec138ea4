package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the invoice information fields and routes the request button to the activity's
 * onClick.
 */
public class InvoicingListActivity_ViewBinding<T extends InvoicingListActivity> implements Unbinder {
    protected T target;

    private View btnRequestInvoiceView;

    @UiThread
    public InvoicingListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'", TextView.class);
        target.tv_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxRegistrationNumber, "field 'tv_taxRegistrationNumber'", TextView.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.tv_accountNumber, "field 'tv_accountNumber'", TextView.class);
        target.tv_registeredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registeredAddress, "field 'tv_registeredAddress'", TextView.class);
        target.tv_registeredFixedPhone = Utils.findRequiredViewAsType(source, R.id.tv_registeredFixedPhone, "field 'tv_registeredFixedPhone'", TextView.class);
        target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
        target.tv_receiverUserName = Utils.findRequiredViewAsType(source, R.id.tv_receiverUserName, "field 'tv_receiverUserName'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_requestInvoice, "method 'onClick'");
        btnRequestInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_invoiceTitle = null;
        target.tv_taxRegistrationNumber = null;
        target.tv_bank = null;
        target.tv_accountNumber = null;
        target.tv_registeredAddress = null;
        target.tv_registeredFixedPhone = null;
        target.tv_typeName = null;
        target.tv_receiverUserName = null;

        btnRequestInvoiceView.setOnClickListener(null);
        btnRequestInvoiceView = null;

        this.target = null;
    }
}
