/*
 * Shows the saved shipping addresses in a RecyclerView inside a swipe-refresh layout, with rows
 * supplied by ShippingAddressAdapter from mListData. Taps on a row's modify view come back through
 * the adapter's child-click listener, and taps on the add button come through onClick from the
 * view binding. Both of these open CommonAddressActivity.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

import butterknife.BindView;

public class ShippingAddressActivity extends WCBaseActivity implements
        BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    @Override
    protected void initView() {
        appBar("常用收获地址");
        setRecycleViewLayoutManager(mRecyclerView);
        // The adapter is given mListData itself rather than a copy, so rows show whatever that
        // list holds when the adapter is asked to redraw.
        ShippingAddressAdapter adapter = new ShippingAddressAdapter(mListData);
        mRecyclerView.setAdapter(adapter);
        // Child clicks arrive only for the views the adapter registers in convert, which are
        // tv_modify and tv_delete, and position is that row's index.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete://删除地址

                        break;
                    case R.id.tv_modify://修改地址
                        // No position or row data is put into the launch, so the opened screen
                        // receives nothing about which address was tapped.
                        openActivity(CommonAddressActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void refresh(String o) {

    }

    @Override
    public void loadMore(String o) {

    }

    @Override
    public void success(String o) {

    }

    @Override
    public void others(String o, int code) {

    }

    /**
     * super.onClick runs first, so any handling the base class has for shared views still happens
     * before the add button is checked.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_addAddress://添加地址
                openActivity(CommonAddressActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void failed(String message) {

    }


}
