/*
 * Connects the activity's iv_qr field to the view with id iv_qr when constructed and clears it in
 * unbind, holding the activity in target between the two.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the QR image.
 */
public class QRActivity_ViewBinding<T extends QRActivity> implements Unbinder {
    protected T target;

    @UiThread
    public QRActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_qr = null;

        this.target = null;
    }
}
