/*
 * Binds the list screen's refresh layout, list and empty placeholder into
 * InvoiceInformationActivity. Add-button taps go through a debouncing listener to its onClick.
 * unbind reverses this once and throws if called again.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the invoice information list; the add button calls InvoiceInformationActivity.onClick.
 */
public class InvoiceInformationActivity_ViewBinding<T extends InvoiceInformationActivity> implements Unbinder {
    protected T target;

    private View btnAddView;

    public InvoiceInformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
        // The add button has no field in the activity, so only this binding keeps it, for unbind
        // to detach its listener.
        btnAddView = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        btnAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.default_img = null;

        // Detaching drops the listener's hold on the activity.
        btnAddView.setOnClickListener(null);
        btnAddView = null;

        this.target = null;
    }
}
