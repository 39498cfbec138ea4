/*
 * Shows the conditions for cancelling the account, fetched once in initView and listed by
 * LogoutAdapter, and gates entry to ApplyLogoutActivity. success stores the reply's message in
 * mMsg; the apply button proceeds only when that message is not "NO" and the agreement checkbox is
 * ticked. tv_protocol opens the cancellation notice in WebActivity.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class LogoutActivity extends WCBaseActivity implements BaseView<String>{

    TextView tv_logoutPhone;
    RecyclerView mRecyclerView;
    CheckBox checkbox;

    /**
     * Starts as "NO", so applying is refused until a reply with another message arrives; failed
     * leaves it unchanged.
     */
    private String mMsg = "NO";

    @Override
    protected void initView() {
        appBar("注销账号");
        setRecycleViewLayoutManager(mRecyclerView);
        tv_logoutPhone.setText("注销" + UrlContent.USER_PHONE + "所绑定的账号");

        // Local presenter, used only for this one conditions request.
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        presenter.getData(UrlContent.LOGOUT_CONDITIONS_URL, mParams, mHeaders, 200);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_logout;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_apply:    //申请
                // Example: a reply with msg "NO" makes the toast say the conditions are unmet even
                // when the box is ticked.
                if (mMsg.equals("NO")){
                    toastShow("您不满足注销条件");
                } else if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意" + getString(R.string.logout_notice));
                } else {
                    openActivity(ApplyLogoutActivity.class);
                }
                break;
            case R.id.tv_protocol:  //注销协议
                mBundle.clear();
                mBundle.putString("title", "注销须知");
                // Appends 9 to the agreement base URL; the title is fixed to the cancellation
                // notice.
                mBundle.putString("url", UrlContent.AGREEMENT_URL + 9);
                openActivity(WebActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String response) {
        LogoutBean bean = JsonUtils.GsonToBean(response, LogoutBean.class);
        // The list goes straight to the adapter, where each item's result sets its color and icon.
        List<LogoutBean.DataBean> data = bean.getData();
        mMsg = bean.getMsg();
        LogoutAdapter adapter = new LogoutAdapter(data);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void loadMore(String response) {

    }

    @Override
    public void failed(String error) {

    }

    @Override
    public void others(String other, int flag) {

    }
}
