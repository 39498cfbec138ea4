/*
 * Saved-delivery-address screen showing a RecyclerView whose ShippingAddressAdapter is built over
 * mListData, a list that comes from the base activity. initView sets the title and layout manager,
 * attaches the adapter and listens for taps on item child views. A tap on tv_modify opens
 * CommonAddressActivity. The add button, which the view binding wires to onClick, opens the same
 * screen. The class also implements the BaseViewLoadingAndRefresh callbacks along with the refresh
 * and load-more hooks.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address.ShippingAddressAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

public class DeliveryAddressActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {


    /**
     * Both are assigned by DeliveryAddressActivity_ViewBinding and set back to null by its unbind.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void initView() {
        appBar("常用发货地址");

        setRecycleViewLayoutManager(mRecyclerView);
        ShippingAddressAdapter adapter = new ShippingAddressAdapter(mListData);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter reports which child view was tapped, so its id tells the delete and
                // modify buttons apart; position is not read.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        break;
                    case R.id.tv_modify:
                        openActivity(CommonAddressActivity.class);
                        break;
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only btn_addAddress has a case; other ids get only the base handling.
        switch (v.getId()) {
            case R.id.btn_addAddress:
                openActivity(CommonAddressActivity.class);
                break;
        }
    }


    @Override
    public void success(String json) {

    }

    @Override
    public void refresh(String json) {

    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String error) {

    }

    @Override
    public void others(String json, int which) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }
}
