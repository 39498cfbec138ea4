/*
 * Binds the cancellation conditions screen: the phone label, the conditions list and the agreement
 * checkbox are looked up and cast, and the apply button and agreement link forward debounced
 * clicks to onClick. Both clickable views are kept so unbind can detach their listeners before the
 * references are released.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class LogoutActivity_ViewBinding<T extends LogoutActivity> implements Unbinder {
    protected T target;

    private View view2131230798;
    private View view2131231514;

    public LogoutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_logoutPhone = Utils.findRequiredViewAsType(source, R.id.tv_logoutPhone, "field 'tv_logoutPhone'", TextView.class);
        // The layout id is recyclerView while the field is mRecyclerView; the description string
        // names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        view2131231514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_logoutPhone = null;
        target.mRecyclerView = null;
        target.checkbox = null;

        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131231514.setOnClickListener(null);
        view2131231514 = null;

        this.target = null;
    }
}
