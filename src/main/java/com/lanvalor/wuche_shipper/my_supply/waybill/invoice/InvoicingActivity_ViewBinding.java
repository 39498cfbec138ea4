/*
 * Assigns InvoicingActivity's eight text fields from the inflated layout and sends taps on the
 * edit and request buttons to its onClick, which tells the two apart by id. unbind clears all of
 * it and must not be called twice.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InvoicingActivity_ViewBinding<T extends InvoicingActivity> implements Unbinder {
    protected T target;

    /**
     * The two button views are kept so that unbind can detach their listeners.
     */
    private View view2131230805;
    private View view2131230811;

    @UiThread
    public InvoicingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, so the layout must hold
        // every one of these ids.
        target.tv_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'", TextView.class);
        target.tv_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxRegistrationNumber, "field 'tv_taxRegistrationNumber'", TextView.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.tv_accountNumber, "field 'tv_accountNumber'", TextView.class);
        target.tv_registeredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registeredAddress, "field 'tv_registeredAddress'", TextView.class);
        target.tv_registeredFixedPhone = Utils.findRequiredViewAsType(source, R.id.tv_registeredFixedPhone, "field 'tv_registeredFixedPhone'", TextView.class);
        target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
        target.tv_receiverUserName = Utils.findRequiredViewAsType(source, R.id.tv_receiverUserName, "field 'tv_receiverUserName'", TextView.class);

        view2131230805 = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
        // Debounced so that a quick second tap is dropped; the request button posts a request on
        // each tap that gets through.
        view2131230805.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131230811 = Utils.findRequiredView(source, R.id.btn_requestInvoice, "method 'onClick'");
        view2131230811.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is nulled at the end, so this check stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_invoiceTitle = null;
        target.tv_taxRegistrationNumber = null;
        target.tv_bank = null;
        target.tv_accountNumber = null;
        target.tv_registeredAddress = null;
        target.tv_registeredFixedPhone = null;
        target.tv_typeName = null;
        target.tv_receiverUserName = null;

        // The listeners are removed first, so a tap after unbind cannot reach the cleared
        // activity.
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;

        this.target = null;
    }
}
