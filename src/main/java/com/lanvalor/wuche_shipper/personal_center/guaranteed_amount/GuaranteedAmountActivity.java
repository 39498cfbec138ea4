/*
 * Shows deposit figures taken from the user-info endpoint and opens the transfer-in and
 * transfer-out screens. On every onResume it shows a loading dialog and asks the presenter for
 * USER_INFO_URL. The result comes back through success or failed, and both of them hide the
 * dialog. success stores the parsed data in mData, which onClick reads to pass an amount on.
 * Because the request repeats on each resume, coming back from a transfer screen reloads the
 * figures.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import butterknife.BindView;

public class GuaranteedAmountActivity extends WCBaseActivity implements
        BaseView<String> {

    @BindView(R.id.tv_money1) TextView tv_money1;
    @BindView(R.id.tv_money2) TextView tv_money2;

    private BasePresenterImpl mPresenter;
    /**
     * Stays null until the first successful response, and until then onClick ignores both transfer
     * taps.
     */
    private UserInfoBean.DataBean mData;

    @Override
    protected void initView() {
        appBar("保证金");

        // The activity is passed in as BaseView, so request results come back to its success and
        // failed methods.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        // mParams is shared, so it is cleared first to keep keys from earlier requests out of this
        // one.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_guaranteed_amount;
    }

    @Override
    public void refresh(String o) {

    }

    @Override
    public void loadMore(String o) {

    }

    @Override
    public void others(String o, int code) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_transferInto://转入到保证金
                if (mData == null) {
                    return;
                }
                // mBundle is reused, so it is cleared to stop extras from an earlier launch
                // reaching the next screen.
                mBundle.clear();
                // The balance goes under key money, and TransferIntoActivity shows it in tv_money.
                mBundle.putString("money", mData.getBalance());
                openActivity(TransferIntoActivity.class, mBundle);
                break;
            case R.id.ll_transferOut://转出到余额
                if (mData == null) {
                    return;
                }
                mBundle.clear();
                // The transfer-out screen gets ensureFeeAmount under the same key money.
                mBundle.putString("money", mData.getEnsureFeeAmount());
                openActivity(TransferOutActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String message) {
        hideDialog();
        // mData is replaced on each success, so later taps use the newest figures. tv_money1 shows
        // ensureFee and tv_money2 shows ensureFeeAmount.
        mData = JsonUtils.GsonToBean(message, UserInfoBean.class).getData();
        tv_money1.setText(mData.getEnsureFee());
        tv_money2.setText(mData.getEnsureFeeAmount());
    }

    @Override
    public void failed(String message) {
        // mData keeps its earlier value on failure, so the transfer buttons work with the last
        // loaded figures, or do nothing if no load has ever succeeded.
        hideDialog();
    }
}
