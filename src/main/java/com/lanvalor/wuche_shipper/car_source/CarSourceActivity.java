/*
 * Shows a paged list of car sources for the current branch, with pull-to-refresh and load-more.
 * Every request goes through getData, which sends the current page and UrlContent.BRANCH_CODE with
 * a request code: 200 for the first load, 201 for a refresh and 202 for load-more. Results come
 * back through success, refresh, loadMore and failed, which fill or adjust the CarSourceAdapter. A
 * page with fewer than 10 records ends paging. Tapping a row opens CarSourceInfoActivity with that
 * record, and tapping the phone icon opens the dialer.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

import butterknife.BindView;

/**
 * 车源信息
 */
public class CarSourceActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)//无数据提示
    LinearLayout mLinearLayout;
    /**
     * Page of the latest request. It is reset to 1 for the first load and for a refresh, and
     * raised before a load-more.
     */
    private int page = 1;//页数
    private BasePresenterImpl mPresenter;
    private CarSourceAdapter mCarSourceAdapter;//车源适配器

    @Override
    protected void initView() {
        appBar("车源推荐");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The loading dialog is shown only for the first load, and success hides it.
        showDialog();
        page = 1;
        getData(200);
    }

    private void getData(int code) {
        // The shared map is cleared first so that only the page and the branch code are sent.
        mParams.clear();
        mParams.put("pageNum", page);//页码
        mParams.put("branchCode", UrlContent.BRANCH_CODE);//网点编码
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, code);
    }

    @Override
    public void onRefresh() {//刷新
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {//加载更多
        // The page grows before the request; failed puts it back.
        page++;
        getData(202);
    }

    @Override
    public void success(String tag) {
        hideDialog();
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(tag, CarSourceBean.class);
        final List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        // A new adapter is created on each call, replacing the list and its listeners, and
        // load-more is attached to this RecyclerView.
        mCarSourceAdapter = new CarSourceAdapter(records);
        mRecyclerView.setAdapter(mCarSourceAdapter);
        mCarSourceAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCarSourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarSourceBean.RecordsBean> data = adapter.getData();
                mBundle.clear();
                // The whole record is passed as a Serializable under "bean", which
                // CarSourceInfoActivity reads back.
                mBundle.putSerializable("bean", data.get(position));
                openActivity(CarSourceInfoActivity.class, mBundle);
            }
        });
        mCarSourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarSourceBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_phone:
                        // ACTION_DIAL only fills in the number in the dialer, so no call
                        // permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:" + data.get(position).getDriverPhone());
                        intent.setData(data1);
                        startActivity(intent);
                        break;
                }
            }
        });
        //是否是第一页小于10条数据  则第一页直接关闭加载更多
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
        // The empty-state layout is visible only when the page has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String tag) {//刷新
        mSwipeRefreshLayout.setRefreshing(false);
        // If a refresh reply arrives before any adapter exists, success builds the adapter
        // instead.
        if (mCarSourceAdapter == null) {
            success(tag);
            return;
        }
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(tag, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        // setNewData replaces the list, which drops any pages loaded earlier.
        mCarSourceAdapter.setNewData(records);
        //是否是第一页小于10条数据  则第一页直接关闭加载更多
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String tag) {//加载更多
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(tag, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        mCarSourceAdapter.addData(records);
        //是否加载完毕
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        } else {
            mCarSourceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String tag, int key) {

    }

    @Override
    public void failed(String errorMsg) {
        hideDialog();
        toastShow(errorMsg);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is rolled back. If page 3 fails, page returns to 2 so that the
        // retry asks for 3 again, and loadMoreFail lets the user retry.
        if (mCarSourceAdapter != null && mCarSourceAdapter.isLoading()) {
            page--;
            mCarSourceAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_source;
    }
}
