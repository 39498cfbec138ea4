/*
 * Lets the user replace the account phone number, showing the current number from
 * UrlContent.USER_PHONE. It checks the new number, its repetition and the password locally, then
 * posts oldPhone, newPhone, pwd and branchCode through the presenter. On success it shows the
 * server's msg, stores the new number back in UrlContent.USER_PHONE and closes. On failure it only
 * toasts the error.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.TextCheckUtil;

public class ModifyPhoneActivity extends WCBaseActivity implements BaseView<String> {

    TextView tv_oldPhone;// 旧手机
    EditText et_newPhone;
    EditText et_againPhone;
    EditText et_password;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_phone;
    }


    @Override
    protected void initView() {
        appBar("修改电话");
        // The old number comes from the static field, not from user input.
        tv_oldPhone.setText(UrlContent.USER_PHONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The checks run in order: phone format, match of the two entries, then password
            // format; the first failure toasts and returns with no request.
            case R.id.btn_submit://修改电话
                String newPhone = getETString(et_newPhone);
                String againPhone = getETString(et_againPhone);
                String password = getETString(et_password);
                if (!TextCheckUtil.isMobile(newPhone)){
                    toastShow("请输入正确的手机号");
                    return;
                }
                if (!newPhone.equals(againPhone)){
                    toastShow("手机号2次输入不一致");
                    return;
                }
                if (!WCUtils.isPasswordVerification(password)){
                    toastShow("密码不正确");
                    return;
                }
                showDialog();
                mParams.clear();
                // oldPhone is sent from the static field rather than read back from tv_oldPhone.
                mParams.put("oldPhone", UrlContent.USER_PHONE);
                mParams.put("newPhone", newPhone);
                mParams.put("pwd", password);
                mParams.put("branchCode", UrlContent.BRANCH_CODE);
                mPresenter.postData(UrlContent.MODIFY_PHONE_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String json) {
//        修改电话
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);
        // Reads et_newPhone again, which still holds the validated number, so later reads of the
        // static field see the new phone.
        UrlContent.USER_PHONE = getETString(et_newPhone);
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
}
