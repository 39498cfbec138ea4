/*
 * Lets the user change the password using three text fields for the old, new and repeated new
 * password, two checkboxes that show or hide them, and a modify button. A click validates the
 * input locally and, only if every check passes, posts oldPwd and newPwd through the presenter
 * with the loading dialog shown. success toasts the server's msg and closes the screen. failed
 * toasts the error and leaves the fields in place for another try.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class ModifyPasswordActivity extends WCBaseActivity implements BaseView<String>,CheckBox.OnCheckedChangeListener {
    EditText et_oldPassword;
    EditText et_newPassword;
    EditText et_againPassword;
    CheckBox cb_show_password1;
    CheckBox cb_show_password2;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        appBar("修改密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        cb_show_password1.setOnCheckedChangeListener(this);
        cb_show_password2.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The checks run in order, and the first failure toasts and returns without sending
            // anything.
            case R.id.btn_modify://修改密码
                String oldPassword = getETString(et_oldPassword);
                String newPassword = getETString(et_newPassword);
                String againPassword = getETString(et_againPassword);
                // The old password must pass the same WCUtils format rule as the new one before
                // any request is made.
                if (!WCUtils.isPasswordVerification(oldPassword)){
                    toastShow("旧密码不正确");
                    return;
                }
                // This exact, case-sensitive comparison runs before the format check, so a
                // mismatch is reported even when the new password is also malformed.
                if (!newPassword.equals(againPassword)){
                    toastShow("二次密码输入不一致");
                    return;
                }
                if (!WCUtils.isPasswordVerification(newPassword)){
                    toastShow("新密码需包含字母数字且不能少于8位数");
                    return;
                }
                showDialog();
                // mParams is shared across requests, so it is cleared before the two keys are
                // added.
                mParams.clear();
                mParams.put("newPwd", newPassword);
                mParams.put("oldPwd", oldPassword);
                mPresenter.postData(UrlContent.CHANGE_PASSWORD_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String json) {
//        修改密码
        hideDialog();
        // The screen closes on any success callback and shows whatever msg came back.
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void refresh(String json) {

    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String msg, int flag) {

    }

    /**
     * The first checkbox toggles only the old password; the second toggles the new and repeated
     * fields together.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean ischeck) {
        switch (view.getId()) {
            case R.id.cb_show_password1:
                // Checked shows the text in plain form; unchecked masks it again.
                et_oldPassword.setTransformationMethod(ischeck ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String pswd = et_oldPassword.getText().toString();
                // Puts the cursor back at the end of the text after the switch.
                et_oldPassword.setSelection(pswd.length());
                break;
            case R.id.cb_show_password2:
                et_newPassword.setTransformationMethod(ischeck ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String pswd2 = et_newPassword.getText().toString();
                et_newPassword.setSelection(pswd2.length());
                et_againPassword.setTransformationMethod(ischeck ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String pswd3 = et_againPassword.getText().toString();
                et_againPassword.setSelection(pswd3.length());
                break;
        }
    }
}
