/*
 * initView requests one waybill by the code extra while a dialog shows. success parses the reply,
 * fills the list and toggles the empty view, and failed only hides the dialog and toasts the
 * message.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

import butterknife.BindView;

/**
 * 运单的其他费用（只读），运单编号由 "code" 传入
 */
public class ShowOtherFeeActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view; visible only when the parsed fee list is empty.
     */
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_show_other_fee;
    }

    @Override
    protected void initView() {
        appBar("其他费用");
        setRecycleViewLayoutManager(mRecyclerView);
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared base-class state, so it is cleared to keep earlier entries out of this
        // request. The waybill code goes in the path instead: code W1 gives WAYBILL_LIST_URL +
        // "/W1".
        mParams.clear();
        presenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + getIntent().getStringExtra("code"), mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The fee list is nested in the full waybill record rather than requested on its own.
        List<OtherBean> list = JsonUtils.GsonToBean(data, WaybillInfoBean.class).getData().getOrderExtraFeeList();
        mRecyclerView.setAdapter(new ShowOtherFeeAdapter(list));
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty: this screen reacts only to success and failed.
     */
    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }
}
