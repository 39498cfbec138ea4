/*
 * Stores the list and the default_img layout on the activity from source and clears them in
 * unbind. No listeners are set, so unbind only nulls the two fields and target.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the fee list and the empty view.
 */
public class ShowOtherFeeActivity_ViewBinding<T extends ShowOtherFeeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShowOtherFeeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups: an id absent from source or a view of the wrong type throws
        // IllegalStateException naming the quoted field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mLinearLayout = null;

        this.target = null;
    }
}
