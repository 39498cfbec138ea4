/*
 * Screen for changing a supply order's unit price. On start it loads the order named by the "code"
 * extra and shows its remaining weight, the vehicles not yet received and the current freight
 * price. On submit it sends the entered price. success parses a DetailsBean to fill the labels,
 * and refresh parses a BaseBean, shows its message and closes the screen. The shared mParams map
 * is cleared before each request so entries from the previous call are not sent.
 */
package com.lanvalor.wuche_shipper.my_supply;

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
import butterknife.OnClick;

public class AdjustPriceActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_remainingAmount)
    TextView tv_remainingAmount;
    @BindView(R.id.tv_remainingCar)
    TextView tv_remainingCar;
    @BindView(R.id.tv_freightUnitPrice)
    TextView tv_freightUnitPrice;
    @BindView(R.id.et_adjustUnitPrice)
    EditText et_adjustUnitPrice;

    private BasePresenterImpl mPresenter;
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_adjust_price;
    }

    @Override
    protected void initView() {
        appBar("调价");
        setEditText(et_adjustUnitPrice, 2);
        // mCode identifies the order for both the detail GET and the price PUT.
        mCode = getIntent().getStringExtra("code");
        // The loading dialog opened here is dismissed in success, refresh or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // The detail comes from SUPPLY_LIST_URL/<code>, the same endpoint DetailsActivity reads,
        // with request id 200.
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                String Unit = getETString(et_adjustUnitPrice);
                // An empty entry stops submission with a prompt. Otherwise the text is sent as
                // typed, not parsed into a number.
                if (TextUtils.isEmpty(Unit)) {
                    toastShow("请输入调整单价");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("price", Unit);
                // Request id 201 sets this PUT apart from the detail load's 200.
                mPresenter.putData(UrlContent.ADJUST_PRICE_URL, mParams, mHeaders, 201);
                break;
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        DetailsBean detailsBean = JsonUtils.GsonToBean(result, DetailsBean.class);
        DetailsBean.DataBean dataBean = detailsBean.getData();
        // A zero weight is written as "0" directly instead of going through stripTrailingZeros,
        // whose result for a scaled zero such as 0.000 depends on the runtime. A non-zero value
        // like 12.500 shows as "12.5".
        boolean isZero = dataBean.getLastWeight().compareTo(BigDecimal.ZERO) == 0;
        tv_remainingAmount.setText(isZero ? "0" : dataBean.getLastWeight().stripTrailingZeros().toPlainString());
        tv_remainingCar.setText(dataBean.getNotReceivedCount());
        tv_freightUnitPrice.setText(dataBean.getPrice());
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        // The screen closes after any reply that reaches refresh, whatever message it carries.
        finish();
    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void others(String result, int whichAPI) {

    }

    @Override
    public void failed(String msg) {
        // Only shows the message and dismisses the dialog, leaving the screen open for another
        // attempt.
        toastShow(msg);
        hideDialog();
    }
}
