/*
 * Shows the signed-in user's avatar, name and phone, and opens one screen per tapped row.
 * getUserInfo reads the saved token and shows the logged-out header if there is none. Otherwise it
 * requests the user record, and success both fills the header and publishes phone, name and staff
 * type through UrlContent statics for other screens. initView must run before getUserInfo, since
 * it creates the presenter the request goes through.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;
import com.lanvalor.wuche_shipper.personal_center.bank.BankCardActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.GeneralInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address.ShippingAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.guaranteed_amount.GuaranteedAmountActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;
import com.lanvalor.wuche_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

/**
 * 个人中心：显示当前用户，进入个人中心的各个界面（未登录时先提示登录）
 */
public class PersonalCenterFragment extends WCBaseFragment implements BaseView<String> {

    /**
     * Assigned and later nulled by PersonalCenterFragment_ViewBinding, which reaches them because
     * they are package-private.
     */
    ImageView iv_header;
    TextView tv_name;
    TextView tv_phone;

    /**
     * Created in initView with this fragment as its BaseView.
     */
    private BasePresenterImpl mPresenter;

    public static PersonalCenterFragment getInstance() {
        return new PersonalCenterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void initView() {
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示时才刷新；隐藏后再显示由 MainActivity 调用 getUserInfo
        if (!isHidden()) {
            getUserInfo();
        }
    }

    /**
     * 用户信息；未登录时只显示登录提示
     */
    public void getUserInfo() {
        // The token is reloaded from preferences on every call, with an empty string when nothing
        // is saved, and is written to the global UrlContent.TOKEN. A login or logout elsewhere is
        // therefore picked up the next time this runs.
        UrlContent.TOKEN = (String) SPUtils.get(mActivity, "wc_token", "");
        // Without a token no request is sent, and the header is reset so a previous user's name
        // and phone don't stay on screen.
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            showLoggedOut();
            return;
        }
        // mParams is shared fragment state; clearing it keeps entries from any earlier request out
        // of this one.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    /**
     * Shared by the no-token path and failed, so a failed request also shows the login prompt
     * rather than stale data.
     */
    private void showLoggedOut() {
        iv_header.setImageResource(R.mipmap.default_person_icon);
        tv_name.setText("点击登录");
        tv_phone.setText("");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every row first calls MainActivity.loginAuthentication, and when it returns true nothing
        // opens. The cast means the fragment must be hosted by MainActivity, or a
        // ClassCastException follows.
        if (((MainActivity) mActivity).loginAuthentication()) return;
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_user://个人信息
                openActivity(UserInfoActivity.class);
                break;
            case R.id.tv_certification://认证信息
                openActivity(CertificationActivity.class);
                break;
            case R.id.tv_accountDetails://账户明细
                openActivity(AccountDetailsActivity.class);
                break;
            case R.id.tv_withdrawalRecord://提现记录
                openActivity(WithdrawalRecordActivity.class);
                break;
            case R.id.tv_bankCard://银行卡
                openActivity(BankCardActivity.class);
                break;
            case R.id.tv_guaranteedAmount://保证金
                openActivity(GuaranteedAmountActivity.class);
                break;
            case R.id.tv_invoiceRequest://发票索取
                openActivity(InvoiceRequestActivity.class);
                break;
            case R.id.tv_generalInformation://常用信息
                openActivity(GeneralInformationActivity.class);
                break;
            case R.id.tv_shippingAddress://常用收货地址
                openActivity(ShippingAddressActivity.class);
                break;
            case R.id.tv_comment://我的评价
                openActivity(CommentListActivity.class);
                break;
        }
    }

    @Override
    public void success(String json) {
        UserInfoBean.DataBean data = JsonUtils.GsonToBean(json, UserInfoBean.class).getData();
        // A reply with no data object leaves the header and the UrlContent statics as they were.
        if (data == null) {
            return;
        }
        // 其他界面读取的当前用户手机号和姓名
        UrlContent.USER_PHONE = data.getPhone();
        UrlContent.USER_NAME = data.getName();
        UrlContent.STAFF_TYPE = WCBaseActivity.getStringText(data.getStaffType());
        tv_name.setText(data.getName());
        tv_phone.setText(data.getPhone());
        // The avatar uses MainActivity's shared circle options, and Glide.with(this) ties the load
        // to this fragment's lifecycle.
        Glide.with(this).load(data.getHeadImg()).apply(MainActivity.mCircleRequestOptions).into(iv_header);
    }

    @Override
    public void refresh(String json) {

    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String error) {
        // No toast here: a failed request just shows the logged-out header.
        showLoggedOut();
    }

    @Override
    public void others(String json, int flag) {

    }
}
