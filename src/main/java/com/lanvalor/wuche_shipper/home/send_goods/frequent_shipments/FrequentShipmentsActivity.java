/*
 * Shows the user's frequent shipment sources as a paged list. Tapping a row returns it to the
 * caller, and a side control deletes it after confirmation. initView builds mPresenter before the
 * first load, then the popup, whose confirm sends a delete request with code 0xb. Codes 200, 201
 * and 202 route list responses to success, refresh and loadMore. others parses a status reply and
 * reloads from page 1 when it succeeds. failed steps page back after a failed load-more.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class FrequentShipmentsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * Result code set when a row is picked, so the caller can match this result.
     */
    public final static int FREQUENT_SHIPMENTS_CODE = 0x7c;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLinearLayout;
    private FrequentShipmentsAdapter mFrequentShipmentsAdapter;
    private BasePresenterImpl mPresenter;
    private int page = 1;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Code of the row waiting for delete confirmation. Each delete tap sets it, and the popup's
     * confirm reads it.
     */
    private String mCode;

    @Override
    protected void initView() {
        appBar("常发货源");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        refreshData(200);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object type) {
                // Only type "1" from the popup sends the delete; any other type does nothing.
                if (type.equals("1")) {
                    showDialog();
                    BasesActivity.mParams.clear();
                    mParams.put("code", mCode);
                    // 0xb is none of the three list codes, so its reply is not handled as list
                    // data.
                    mPresenter.putData(UrlContent.CANCEL_OFTEN_ORDER_URL, mParams, mHeaders, 0xb);
                }
            }
        });

    }

    private void refreshData(int code) {
        // Clearing first drops the code key left by a delete request. pageSize 10 matches the
        // fewer-than-10 check that ends paging.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mParams.put("isOftenOrder", 1);
        mParams.put("isCancel", 0);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, code);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        refreshData(202);
    }

    @Override
    public void success(String info) {
        hideDialog();
        SupplyBean mBean = JsonUtils.GsonToBean(info, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = mBean.getData().getRecords();
        // A new adapter replaces any earlier one, and its listeners are bound here so refresh and
        // loadMore can just reuse it.
        mFrequentShipmentsAdapter = new FrequentShipmentsAdapter(records);
        mRecyclerView.setAdapter(mFrequentShipmentsAdapter);
        mFrequentShipmentsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mFrequentShipmentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mFrequentShipmentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SupplyBean.RecordsBean mBean = (SupplyBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The delete control only opens the confirmation popup; the popup's listener
                    // sends the actual request.
                    case R.id.ll_right:
                        mCode = mBean.getCode();
                        mWCPopupWindow.setShow("友情提示", "确定删除该常发货源吗？", "", "");
                        mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.cl_layout:
                        Intent intent = new Intent();
                        // The whole row is put into the intent, which needs RecordsBean to be
                        // Serializable or Parcelable.
                        intent.putExtra("bean", mBean);
                        setResult(FREQUENT_SHIPMENTS_CODE, intent);
                        finish();
                        break;
                }
            }
        });
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String info) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // If no adapter exists yet, success builds it and its listeners from this response.
        if (mFrequentShipmentsAdapter == null) {
            success(info);
            return;
        }
        SupplyBean mBean = JsonUtils.GsonToBean(info, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = mBean.getData().getRecords();
        mFrequentShipmentsAdapter.setNewData(records);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String info) {
        SupplyBean mBean = JsonUtils.GsonToBean(info, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = mBean.getData().getRecords();
        mFrequentShipmentsAdapter.addData(records);
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        } else {
            mFrequentShipmentsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String info, int code) {
        try {
            BaseBean mBaseBean = JsonUtils.GsonToBean(info, BaseBean.class);
            toastShow(mBaseBean.msg);
            // Status 0 means the delete succeeded, so the list reloads from page 1; otherwise the
            // dialog is hidden here.
            if (mBaseBean.status == 0) {
                // onRefresh resets page to 1, and its reply reaches refresh, which hides the
                // dialog.
                onRefresh();
            } else {
                hideDialog();
            }
        } catch (Exception e) {
            hideDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void failed(String info) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(info);
        // Only a failed load-more moves page back, so a retry asks for the same page again.
        if (mFrequentShipmentsAdapter != null && mFrequentShipmentsAdapter.isLoading()) {
            page--;
            mFrequentShipmentsAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_frequent_shipments;
    }
}
