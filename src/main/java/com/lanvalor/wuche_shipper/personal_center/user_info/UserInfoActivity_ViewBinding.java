/*
 * Connects UserInfoActivity's layout to its view fields and its click handler. The constructor
 * finds each required view by id, casts it into the activity field where one exists, and attaches
 * a debouncing listener that forwards to onClick. Every view given a listener is kept in a field
 * so unbind can detach it and release all references. unbind works once; a second call throws
 * because target has been cleared.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these fields holds one clickable view so unbind can remove its listener.
     */
    private View view2131230998;
    private View view2131231488;
    private View view2131231472;
    private View view2131231083;
    private View view2131231090;
    private View view2131231473;

    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent, so the layout
        // must contain all six clickable ids plus tv_phone.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
        target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
        view2131230998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_name also forwards clicks, but onClick has no case for its id, so a tap only reaches
        // super.onClick.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        view2131231488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener; it is displayed and used as the popup's parent view.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
        view2131231472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
        view2131231083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        view2131231090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        view2131231473 = view;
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
        // Guard against unbinding twice; target is the only state checked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_header = null;
        target.tv_name = null;
        target.tv_phone = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back into the activity.
        view2131230998.setOnClickListener(null);
        view2131230998 = null;
        view2131231488.setOnClickListener(null);
        view2131231488 = null;
        view2131231472.setOnClickListener(null);
        view2131231472 = null;
        view2131231083.setOnClickListener(null);
        view2131231083 = null;
        view2131231090.setOnClickListener(null);
        view2131231090 = null;
        view2131231473.setOnClickListener(null);
        view2131231473 = null;

        this.target = null;
    }
}
