/*
 * Binds ApplyLogoutActivity's six view fields and wires three clickable views to its onClick.
 * Fields are looked up by id and cast to their declared types; the code label is both a field and
 * a click source, while tv_change and btn_submit are click sources only. unbind nulls every field,
 * removes the three listeners and clears target, so a second call throws.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ApplyLogoutActivity_ViewBinding<T extends ApplyLogoutActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View view2131231431;
    private View view2131231380;
    private View view2131230818;

    public ApplyLogoutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a layout missing any of these ids fails at binding time
        // instead of later in initView.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'onClick'");
        target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
        view2131231431 = view;
        // The debouncing listener ignores taps that follow too closely, then forwards the view to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
        target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
        view2131231380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131230818 = view;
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
        // A second unbind throws because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_phone = null;
        target.et_code = null;
        target.tv_getVerificationCode = null;
        target.ll_layout1 = null;
        target.ll_layout2 = null;
        target.et_password = null;

        // Each listener is removed first, then its reference is dropped.
        view2131231431.setOnClickListener(null);
        view2131231431 = null;
        view2131231380.setOnClickListener(null);
        view2131231380 = null;
        view2131230818.setOnClickListener(null);
        view2131230818 = null;

        this.target = null;
    }
}
