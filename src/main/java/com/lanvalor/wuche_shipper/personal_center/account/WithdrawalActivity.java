/*
 * Withdrawal form: initView reads the available amount from the launching Intent and shows it, and
 * onClick checks the typed amount against it before a POST to WITHDRAWAL_URL with relateOrderNo
 * and totalAmount. The presenter answers through success or failed, and each of them hides the
 * progress dialog opened before the request. A reply with status 0 closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;

import butterknife.BindView;

/**
 * 提现：账户明细中一条记录的可提现金额，extras refundAmount、relateOrderNo
 */
public class WithdrawalActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_refundAmount)
    TextView tv_refundAmount;
    @BindView(R.id.et_withdrawalAmount)
    EditText et_withdrawalAmount;

    private BasePresenterImpl mPresenter;
    /**
     * Available amount as returned by getNumber; also the upper bound each typed amount is checked
     * against.
     */
    private String mRefundAmount;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        appBar("提现");
        mRefundAmount = getNumber(getIntent().getStringExtra("refundAmount"));
        tv_refundAmount.setText(mRefundAmount);
        setEditText(et_withdrawalAmount, 2);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                String money = getETString(et_withdrawalAmount);
                if (TextUtils.isEmpty(money)) {
                    toastShow("请输入提现金额");
                    return;
                }
                // compareTo ignores scale, so "100.50" against "100.5" gives 0 and passes, while
                // "100.51" gives 1 and is refused.
                if (new BigDecimal(money).compareTo(new BigDecimal(mRefundAmount)) > 0) {
                    toastShow("提现金额不能大于可提现金额");
                    return;
                }
                showDialog();
                // mParams is an inherited map reused across requests, so clearing drops keys left
                // from earlier ones.
                mParams.clear();
                mParams.put("relateOrderNo", getIntent().getStringExtra("relateOrderNo"));
                mParams.put("totalAmount", money);
                mPresenter.postData(UrlContent.WITHDRAWAL_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String s) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        // The server's msg is shown whatever the status; only status 0 closes the form, otherwise
        // the entered amount stays for another try.
        toastShow(baseBean.msg);
        // 账户明细在 onResume 中刷新
        if (baseBean.status == 0) finish();
    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void others(String s, int code) {

    }

    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
    }
}
