/*
 * Binds the delivery-address layout to DeliveryAddressActivity. The constructor assigns the swipe
 * layout and RecyclerView fields with findRequiredViewAsType, which checks that each view exists
 * and has the expected class. It also wires the add button to target.onClick through a debouncing
 * listener. unbind nulls those fields, removes the button listener and clears target, so a second
 * call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * 常用发货地址
 */
public class DeliveryAddressActivity_ViewBinding<T extends DeliveryAddressActivity> implements Unbinder {
    protected T target;

    private View view2131230793;

    public DeliveryAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_addAddress, "method 'onClick'");
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy means the null check and the field writes below all use one read of
        // this.target.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        view2131230793.setOnClickListener(null);
        view2131230793 = null;

        this.target = null;
    }
}
