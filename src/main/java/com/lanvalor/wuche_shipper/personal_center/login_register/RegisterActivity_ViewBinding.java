/*
 * Binds RegisterActivity's views: the constructor looks up each required view in source, assigns
 * it to the matching field on target, and attaches click listeners that forward to target.onClick.
 * Four views get such listeners: the code button, the branch row, the protocol link and the
 * register button. unbind nulls the fields, detaches the listeners and drops target, so a second
 * unbind throws.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
	protected T target;

	/**
	 * Views that received click listeners are kept here so unbind can detach them.
	 */
	private View btnGetVerificationCodeView;
	private View llBranchView;
	private View tvProtocolView;
	private View btnRegisterView;

	public RegisterActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description if the layout lacks this id, and
		// castView checks that the view is a Button before assigning it.
		view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode' and method 'onClick'");
		target.btn_getVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode'", Button.class);
		btnGetVerificationCodeView = view;
		// DebouncingOnClickListener ignores a click that arrives right after another, so a quick
		// double tap starts only one request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
		target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
		target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
		target.et_againPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'et_againPassword'", EditText.class);
		target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
		target.et_referrer = Utils.findRequiredViewAsType(source, R.id.et_referrer, "field 'et_referrer'", EditText.class);
		target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
		target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
		target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
		target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_branch, "field 'll_branch' and method 'onClick'");
		target.ll_branch = Utils.castView(view, R.id.ll_branch, "field 'll_branch'", LinearLayout.class);
		llBranchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The protocol link and the register button get listeners only, with no field on target.
		view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
		tvProtocolView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
		btnRegisterView = view;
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
		// target is nulled at the end, so this check makes a second call fail.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btn_getVerificationCode = null;
		target.et_phone = null;
		target.et_verificationCode = null;
		target.et_password = null;
		target.et_againPassword = null;
		target.et_name = null;
		target.et_referrer = null;
		target.mRadioGroup = null;
		target.checkbox = null;
		target.cb_show_password = null;
		target.tv_branch = null;
		target.ll_branch = null;

		// Detaching the listeners stops these views from holding references to target through the
		// anonymous classes.
		btnGetVerificationCodeView.setOnClickListener(null);
		btnGetVerificationCodeView = null;
		llBranchView.setOnClickListener(null);
		llBranchView = null;
		tvProtocolView.setOnClickListener(null);
		tvProtocolView = null;
		btnRegisterView.setOnClickListener(null);
		btnRegisterView = null;

		this.target = null;
	}
}
