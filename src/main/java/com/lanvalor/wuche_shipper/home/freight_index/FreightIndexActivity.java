/*
 * Shows the freight rate index ("运价指数", freight rate index) as a list fetched from
 * FREIGHT_INDEX_URL ten records at a time. initView asks for page 1, a pull asks for page 1 again,
 * and reaching the list end asks for the next page. Each request carries a code that decides which
 * callback takes the reply: success builds the adapter, refresh replaces its rows and loadMore
 * appends to them. The page counter and the mParams map are shared by all of these steps, and
 * failed moves the counter back when a load-more fails.
 */
package com.lanvalor.wuche_shipper.home.freight_index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

import butterknife.BindView;

public class FreightIndexActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private FreightIndexAdapter mFreightIndexAdapter;

    /**
     * Next page to request, counted from 1; a pull resets it to 1 and each load-more raises it by
     * one.
     */
    private int page = 1;
    private FreightIndexAdapter mNewsListAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_freight_index;
    }

    @Override
    protected void initView() {
        appBar("运价指数");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams belongs to the base class and is reused by every request, so it is emptied first
        // and only pageNum goes out.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, 200);
    }

    /**
     * A pull before the first page arrived (or after it failed) has no adapter yet: refresh then
     * builds it through success.
     */
    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request and put back in failed, so a failed page is asked for
        // again.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        FreightIndexBean freightIndexBean = JsonUtils.GsonToBean(result, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> data = freightIndexBean.getData().getRecords();
        // A new adapter is built on every call, so both the first load and a pull that comes
        // before any adapter exists end with a fresh list on the RecyclerView.
        mFreightIndexAdapter = new FreightIndexAdapter(data);
        mRecyclerView.setAdapter(mFreightIndexAdapter);
        mFreightIndexAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page with fewer than ten records is taken as the last one. With 7 records the footer
        // is ended and no more pages are asked for. With exactly 10, one more page is requested,
        // and that page comes back short.
        if (10 > data.size()) {
            mFreightIndexAdapter.loadMoreEnd();
        }
        // The placeholder is shown only when the page has no records.
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mFreightIndexAdapter == null) {
            success(result);
            return;
        }
        FreightIndexBean freightIndexBean = JsonUtils.GsonToBean(result, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> data = freightIndexBean.getData().getRecords();
        mFreightIndexAdapter.setNewData(data);
        if (10 > data.size()) {
            mFreightIndexAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        FreightIndexBean freightIndexBean = JsonUtils.GsonToBean(result, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> data = freightIndexBean.getData().getRecords();
        // New rows go after the rows already shown. loadMoreComplete lets the adapter ask again
        // when the end is next reached, and loadMoreEnd stops further requests.
        mFreightIndexAdapter.addData(data);
        if (10 > data.size()) {
            mFreightIndexAdapter.loadMoreEnd();
        } else {
            mFreightIndexAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String info) {
        hideDialog();
        toastShow(info);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a running load-more leaves the adapter in its loading state. A failed first load or
        // a failed pull therefore leaves page unchanged, and only a failed load-more turns the
        // footer to its failed state.
        if (mFreightIndexAdapter != null && mFreightIndexAdapter.isLoading()) {
            page--;
            mFreightIndexAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestCode) {

    }

}
