/*
 * Binds the three form fields of CommonAddressActivity by id and sends save-button taps through a
 * debouncing listener to its onClick. unbind clears the fields, detaches the listener and then the
 * target, so it can run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the common address form; the save button calls CommonAddressActivity.onClick.
 */
public class CommonAddressActivity_ViewBinding<T extends CommonAddressActivity> implements Unbinder {
    protected T target;

    private View btnSaveView;

    public CommonAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        // The save button has no field in the activity; this reference exists so unbind can detach
        // its listener.
        btnSaveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared; a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        this.target = null;
    }
}
