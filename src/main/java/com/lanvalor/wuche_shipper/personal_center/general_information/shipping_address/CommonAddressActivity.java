/*
 * Lets the user enter a contact name, phone number and address and posts them as a new common
 * address. Input is checked in field order, and the first problem is shown as a toast without
 * sending. A progress dialog covers the request until success or failed closes it. The screen
 * closes only when the reply's status is 0.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.TextCheckUtil;

/**
 * 常用地址：填写联系人、电话和地址后保存
 */
public class CommonAddressActivity extends WCBaseActivity implements BaseView<String> {

    EditText et_name;
    EditText et_phone;
    EditText et_address;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_address;
    }

    @Override
    protected void initView() {
        appBar("常用地址");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_save) {
            String name = getETString(et_name);
            String phone = getETString(et_phone);
            String address = getETString(et_address);
            if (TextUtils.isEmpty(name)) {
                toastShow("请输入联系人");
                return;
            }
            if (!TextCheckUtil.isMobile(phone)) {
                toastShow("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                toastShow("请输入详细地址");
                return;
            }
            showDialog();
            // mParams is shared across the activity, so it is cleared before the three fields are
            // added.
            mParams.clear();
            mParams.put("name", name);
            mParams.put("phone", phone);
            mParams.put("address", address);
            mPresenter.postData(UrlContent.COMMON_ADDRESS_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void success(String json) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(json, BaseBean.class);
        // The server message is shown for both outcomes; a nonzero status keeps the form open with
        // the input intact for correction.
        toastShow(bean.msg);
        if (bean.status == 0) {
            finish();
        }
    }

    @Override
    public void refresh(String json) {

    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String error) {
        // The dialog must be closed here as well, or a failed request would leave it covering the
        // screen.
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String json, int flag) {

    }
}
