/*
 * Shows carrier groups in a paged, pull-to-refresh list and lets the user edit a group, delete one
 * after confirming in a popup, or pick one and hand its code and name back to the hosting
 * activity. Every request goes through one BasePresenterImpl with a tag, and replies come back
 * through success, refresh, loadMore, failed and others. Each resume reloads page 1; success
 * builds a fresh adapter, refresh swaps its rows, and loadMore appends them, all sharing the page
 * counter. others reads a status reply and, on status 0, drops the deleted row and reloads.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupAdapter;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupBean;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.ModifyGroupActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesFragment;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CarrierGroupFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLinearLayout;
    /**
     * Number of the last page requested: reset to 1 on resume and refresh, raised by load-more.
     */
    private int page = 1;
    private BasePresenterImpl mPresenter;
    private CarrierGroupAdapter mCarrierGroupAdapter;
    /**
     * Row index and team code saved when delete is tapped; the popup callback and others read them
     * later, so a second tap before the reply overwrites both.
     */
    private int mPosition;
    private String mCode;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Result code set on the hosting activity when a group is picked.
     */
    public static final int CARRIER_GROUP_CODE = 125;

    public static CarrierGroupFragment getInstance(){
        return new CarrierGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carrier_group;
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(mActivity,this,new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(mActivity);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Deletes only when the popup reports "1", and any other value does nothing; mCode
                // was set by the delete tap before the popup opened, so it names the chosen row.
                if (o.equals("1")){
                    showDialog();
                    BasesFragment.mParams.clear();
                    BasesFragment.mParams.put("teamCodes",mCode);
                    // Uses tag 10, unlike the 200, 201 and 202 of the list requests.
                    mPresenter.deleteData(UrlContent.DELETE_VEHICLE_TEAM_URL,BasesFragment.mParams,BasesFragment.mHeaders,10);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // After AddGroupActivity closes, this fragment resumes and onResume reloads page 1, which
        // is how a new group reaches the list.
        if (view.getId() == R.id.btn_add){
            openActivity(AddGroupActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        showDialog();
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum",page);
        // Sends tag 200 while no adapter exists yet and 201 afterwards, the same tag
        // pull-to-refresh uses; refresh also falls back to success when the adapter is still null.
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL,mParams,mHeaders,mCarrierGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL,mParams,mHeaders,201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; failed puts it back if the request fails.
        page = page + 1;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL,mParams,mHeaders,202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Builds a brand-new adapter every time this runs, so the list and all the listeners below
        // are attached afresh.
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(data, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        mCarrierGroupAdapter = new CarrierGroupAdapter(records);
        mRecyclerView.setAdapter(mCarrierGroupAdapter);
        mCarrierGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarrierGroupBean.RecordsBean> data = adapter.getData();
                switch (view.getId()){
                    case R.id.tv_modify://修改
                        // mBundle is a static bundle reached through BasesFragment, so it is
                        // cleared first to drop keys left by earlier uses.
                        BasesFragment.mBundle.clear();
                        BasesFragment.mBundle.putString("teamCode",data.get(position).getCode());
                        BasesFragment.mBundle.putString("teamName",data.get(position).getName());
                        openActivity(ModifyGroupActivity.class,BasesFragment.mBundle);
                        break;
                    case R.id.tv_delete:
                        mPosition = position;
                        mCode = data.get(mPosition).getCode();
                        mWCPopupWindow.setShow("","确定要删除"+data.get(position).getName()+"？","","");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout,Gravity.CENTER,0,0);
                        break;
                }
            }
        });

        mCarrierGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarrierGroupBean.RecordsBean> data = adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("teamCode",data.get(position).getCode());
                intent.putExtra("teamName",data.get(position).getName());
                // Hands the picked team's code and name back to the activity that started this
                // screen under result code 125, then closes it.
                mActivity.setResult(CARRIER_GROUP_CODE,intent);
                mActivity.finish();
            }
        });

        mCarrierGroupAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Fewer than 10 rows is taken as the last page: with 7 rows load-more is switched off,
        // while with exactly 10 it stays on and the next scroll asks for page 2.
        if (10 > records.size()){
            mCarrierGroupAdapter.loadMoreEnd();
        }
        // The empty-state layout shows only when the list has no rows.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh reply can arrive before any adapter exists, as with the first load from
        // onResume, so success builds one instead.
        if (mCarrierGroupAdapter == null) {
            success(data);
            return;
        }
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(data, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        mCarrierGroupAdapter.setNewData(records);
        if (10 > records.size()){
            mCarrierGroupAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(data, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        // Adds the rows after the existing ones; with 10 or more, loadMoreComplete lets the next
        // scroll ask for the following page.
        mCarrierGroupAdapter.addData(records);
        if (10 > records.size()){
            mCarrierGroupAdapter.loadMoreEnd();
        }else{
            mCarrierGroupAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        toastShow(message);
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failing load-more rolls the page back; a failed first load or refresh leaves page
        // at 1 and keeps the rows already shown.
        if (mCarrierGroupAdapter != null && mCarrierGroupAdapter.isLoading()) {
            page--;
            mCarrierGroupAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int tag) {
        hideDialog();
        // The reply is read only for status and msg, and msg is shown whatever the status.
        BaseBean baseBean = JsonUtils.GsonToBean(data,BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0){
            // Removes the row at the position saved when delete was tapped; it is only removed
            // when the server reports status 0. The server's later pages shift by one, so the list
            // reloads from page 1.
            mCarrierGroupAdapter.remove(mPosition);
            onRefresh();
        }
    }
}
