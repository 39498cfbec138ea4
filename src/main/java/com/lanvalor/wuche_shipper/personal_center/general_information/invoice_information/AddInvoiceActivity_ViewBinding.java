/*
 * Wires the invoice form's views into AddInvoiceActivity and tears them down again. The
 * constructor looks up each view in the source layout by id and stores it in the activity's field.
 * The four clickable views share one debouncing listener that forwards to the activity's onClick.
 * unbind must run once, after binding: it clears every field, detaches the listeners through the
 * views kept here and drops the target, so a second call throws.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the invoice information form; the bank, type and receiver pickers and the save button
 * call AddInvoiceActivity.onClick.
 */
public class AddInvoiceActivity_ViewBinding<T extends AddInvoiceActivity> implements Unbinder {
    protected T target;

    /**
     * Raw views kept only so unbind can detach their click listeners after the activity's fields
     * are cleared.
     */
    private View tvBankNameView;
    private View tvTypeNameView;
    private View tvReceiverUserNameView;
    private View btnSaveView;

    public AddInvoiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One listener shared by all four clickable views; the debouncing base ignores quick
        // repeat taps before they reach onClick.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time rather than later.
        target.et_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoiceTitle, "field 'et_invoiceTitle'", EditText.class);
        target.et_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.et_taxRegistrationNumber, "field 'et_taxRegistrationNumber'", EditText.class);
        // Clickable views are found as plain View first and then cast, because the uncast view is
        // kept for unbind and is the one given the listener.
        view = Utils.findRequiredView(source, R.id.tv_bankName, "field 'tv_bankName' and method 'onClick'");
        target.tv_bankName = Utils.castView(view, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
        tvBankNameView = view;
        view.setOnClickListener(listener);
        target.et_accountNumber = Utils.findRequiredViewAsType(source, R.id.et_accountNumber, "field 'et_accountNumber'", EditText.class);
        target.et_registeredAddress = Utils.findRequiredViewAsType(source, R.id.et_registeredAddress, "field 'et_registeredAddress'", EditText.class);
        target.et_registeredFixedPhone = Utils.findRequiredViewAsType(source, R.id.et_registeredFixedPhone, "field 'et_registeredFixedPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_typeName, "field 'tv_typeName' and method 'onClick'");
        target.tv_typeName = Utils.castView(view, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
        tvTypeNameView = view;
        view.setOnClickListener(listener);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_receiverUserName, "field 'tv_receiverUserName' and method 'onClick'");
        target.tv_receiverUserName = Utils.castView(view, R.id.tv_receiverUserName, "field 'tv_receiverUserName'", TextView.class);
        tvReceiverUserNameView = view;
        view.setOnClickListener(listener);
        target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
        target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(listener);
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; failing loudly stops a double teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_invoiceTitle = null;
        target.et_taxRegistrationNumber = null;
        target.tv_bankName = null;
        target.et_accountNumber = null;
        target.et_registeredAddress = null;
        target.et_registeredFixedPhone = null;
        target.tv_typeName = null;
        target.ll_layout = null;
        target.tv_receiverUserName = null;
        target.iv_image1 = null;
        target.iv_image2 = null;
        target.btn_save = null;
        target.rl_layout = null;
        target.mCheckBox = null;

        // Listeners are removed so the views no longer hold the shared listener, which references
        // the activity through target.
        tvBankNameView.setOnClickListener(null);
        tvBankNameView = null;
        tvTypeNameView.setOnClickListener(null);
        tvTypeNameView = null;
        tvReceiverUserNameView.setOnClickListener(null);
        tvReceiverUserNameView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        // Cleared last, so any later unbind call hits the null check above.
        this.target = null;
    }
}
