/*
 * Every lookup here is required, so if source lacks one of these ids the constructor throws
 * IllegalStateException quoting the description string, such as field 'et_feeName'. The two button
 * views are kept in their own fields only so that unbind can detach their listeners. unbind then
 * clears the activity's fields, the listeners and finally target, so a second unbind fails at its
 * guard.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the fee list and the entry fields, and routes the add and confirm buttons to the
 * activity's onClick.
 */
public class OtherFeeActivity_ViewBinding<T extends OtherFeeActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled last in unbind; null means the bindings are cleared.
     */
    protected T target;

    /**
     * Kept only for unbind; the activity has no field for either button.
     */
    private View btnAddView;
    private View btnSubmitView;

    @UiThread
    public OtherFeeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.rb_expense = Utils.findRequiredViewAsType(source, R.id.rb_expense, "field 'rb_expense'", RadioButton.class);
        target.et_feeName = Utils.findRequiredViewAsType(source, R.id.et_feeName, "field 'et_feeName'", EditText.class);
        target.et_feeAmount = Utils.findRequiredViewAsType(source, R.id.et_feeAmount, "field 'et_feeAmount'", EditText.class);
        target.et_feeRemark = Utils.findRequiredViewAsType(source, R.id.et_feeRemark, "field 'et_feeRemark'", EditText.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        btnAddView = view;
        // The listener captures the constructor parameter, not this.target, so only
        // setOnClickListener(null) in unbind stops it from reaching the activity.
        // DebouncingOnClickListener drops a tap that arrives before it has re-enabled itself, so a
        // fast double tap on add calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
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
        // Checking before any field is touched makes a second unbind throw IllegalStateException
        // instead of a NullPointerException on btnAddView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.rb_expense = null;
        target.et_feeName = null;
        target.et_feeAmount = null;
        target.et_feeRemark = null;
        target.tv_total = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
