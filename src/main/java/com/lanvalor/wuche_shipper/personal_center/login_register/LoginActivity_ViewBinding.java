/*
 * Looks up the login screen's views inside a source view, stores five of them in the activity's
 * fields, and puts debounced click listeners on three views that all call the same
 * LoginActivity.onClick. The constructor must run before the activity reads those fields. unbind
 * clears the fields and detaches the listeners. It can run only once, because it nulls target and
 * a second call throws.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the login screen; the code link, the login button and the register link call
 * LoginActivity.onClick.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach the listeners; btn_login and tv_register get no field in
     * the activity.
     */
    private View tvGetVerificationCodeView;
    private View btnLoginView;
    private View tvRegisterView;

    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // findRequiredView throws if the id is absent from the layout; the description string is
        // used only in that error message.
        view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'onClick'");
        target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
        tvGetVerificationCodeView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the first one
        // is handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login button is looked up only to attach the listener, so no activity field is set.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        tvRegisterView = view;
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
        // Reached when unbind is called twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_phone = null;
        target.et_password = null;
        target.ll_code = null;
        target.et_code = null;
        target.tv_getVerificationCode = null;

        // Removing the listeners drops the anonymous classes that still reference target.
        tvGetVerificationCodeView.setOnClickListener(null);
        tvGetVerificationCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        this.target = null;
    }
}
