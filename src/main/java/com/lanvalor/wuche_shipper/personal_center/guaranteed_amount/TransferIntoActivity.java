/*
 * Takes an amount to move into the deposit and sends it to INTO_MONEY_URL. initView shows the
 * money extra from GuaranteedAmountActivity and creates the presenter that the confirm tap later
 * uses. On confirm, empty input is rejected; otherwise a loading dialog opens and the amount goes
 * out as fee. success shows the server's msg and closes the screen, which lets the previous screen
 * reload on resume. failed shows the error and keeps the screen open.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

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

import butterknife.BindView;

public class TransferIntoActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.et_intoMoney) EditText et_intoMoney;

    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("转入到保证金");
        // If the extra is missing, getStringExtra returns null and the TextView shows nothing.
        String money = getIntent().getStringExtra("money");
        tv_money.setText(money);
        setEditText(et_intoMoney, 2);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transfer_into;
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
            case R.id.btn_confirm://确认
                String money = getETString(et_intoMoney);
                // Only empty input is rejected here, so any other text the field allows is sent as
                // given.
                if (TextUtils.isEmpty(money)) {
                    toastShow("请输入转入金额");
                    return;
                }
                showDialog();
                // Clearing mParams leaves fee as the only parameter in this request.
                mParams.clear();
                mParams.put("fee", money);
                mPresenter.putData(UrlContent.INTO_MONEY_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String message) {
        hideDialog();
        // The response is read as a BaseBean and its msg is shown. finish then returns to
        // GuaranteedAmountActivity, whose onResume fetches fresh figures.
        toastShow(JsonUtils.GsonToBean(message, BaseBean.class).msg);
        finish();
    }

    @Override
    public void failed(String message) {
        hideDialog();
        // The screen stays open with the entered amount, so the user can retry.
        toastShow(message);
    }
}
