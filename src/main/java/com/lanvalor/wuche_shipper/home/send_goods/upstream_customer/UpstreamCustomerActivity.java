/*
 * Shows a paged list of upstream customers that match the route, weight, distance and coal-type
 * values passed in the launching intent, and returns the tapped entry to the caller as the
 * activity result. initView reads the five filter extras once. initView, onRefresh and
 * onLoadMoreRequested each rebuild the shared mParams map from those values plus pageNum and call
 * the presenter, using request codes 200, 201 and 202. success, refresh and loadMore each parse a
 * JSON reply, fill or extend the adapter and decide whether more pages remain. failed stops the
 * spinners and undoes the page step of a failed load-more.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.List;

public class UpstreamCustomerActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    /**
     * Result code set when a customer is picked, sent together with the chosen record under the
     * "data" extra.
     */
    public static final int UPSTREAM_CUSTOMER_CODE = 107;

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private UpstreamCustomerAdapter mUpstreamCustomerAdapter;
    /**
     * One-based page number sent as pageNum. Refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * These filter values are read once in initView and resent unchanged with every page request;
     * a missing extra is stored as null.
     */
    private String mShipperSubdivisionCode;
    private String mConsigneeSubdivisionCode;
    private String mWeight;
    private String mDistance;
    private String mCoalType;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upstream_customer;
    }

    @Override
    protected void initView() {
        appBar("上游客户");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        mShipperSubdivisionCode = getIntent().getStringExtra("shipperSubdivisionCode");
        mConsigneeSubdivisionCode = getIntent().getStringExtra("consigneeSubdivisionCode");
        mWeight = getIntent().getStringExtra("weight");
        mDistance = getIntent().getStringExtra("distance");
        mCoalType = getIntent().getStringExtra("coalType");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Opens the loading dialog, which success or failed closes again.
        showDialog();
        // mParams is shared by all three requests, so it is cleared before each rebuild to drop
        // keys left from the previous call.
        mParams.clear();
        mParams.put("shipperSubdivisionCode", mShipperSubdivisionCode);
        mParams.put("consigneeSubdivisionCode", mConsigneeSubdivisionCode);
        mParams.put("weight", mWeight);
        mParams.put("distance", mDistance);
        mParams.put("coalType", mCoalType);
        mParams.put("pageNum", page);
        // Code 200 marks the first load; refresh uses 201 and load-more uses 202.
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onRefresh() {
        // Refresh starts over from the first page, so the next load-more asks for page 2.
        page = 1;
        mParams.clear();
        mParams.put("shipperSubdivisionCode", mShipperSubdivisionCode);
        mParams.put("consigneeSubdivisionCode", mConsigneeSubdivisionCode);
        mParams.put("weight", mWeight);
        mParams.put("distance", mDistance);
        mParams.put("coalType", mCoalType);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request; failed puts it back, so a failed
        // load-more asks for that page again.
        page++;
        mParams.clear();
        mParams.put("shipperSubdivisionCode", mShipperSubdivisionCode);
        mParams.put("consigneeSubdivisionCode", mConsigneeSubdivisionCode);
        mParams.put("weight", mWeight);
        mParams.put("distance", mDistance);
        mParams.put("coalType", mCoalType);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, 202);
    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void success(String data) {
        hideDialog();
        UpstreamCustomerBean upstreamCustomerBean = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class);
        List<UpstreamCustomerBean.RecordsBean> records = upstreamCustomerBean.getData().getRecords();
        // The adapter is created on the first load, or by refresh when its reply comes first;
        // loadMore assumes it already exists.
        mUpstreamCustomerAdapter = new UpstreamCustomerAdapter(records);
        // Registering this activity as the load-more listener makes the adapter call
        // onLoadMoreRequested when the list nears its end.
        mRecyclerView.setAdapter(mUpstreamCustomerAdapter);
        mUpstreamCustomerAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mUpstreamCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds every page loaded so far, so position indexes the full
                // list and not just the latest page.
                List data = adapter.getData();
                Intent intent = new Intent();
                // The record is passed as Serializable, so RecordsBean must implement it or this
                // cast throws.
                intent.putExtra("data", (Serializable) data.get(position));
                setResult(UPSTREAM_CUSTOMER_CODE, intent);
                finish();
            }
        });

        // A page with fewer than 10 rows is taken as the last one. For example, 7 records end
        // loading, while exactly 10 keep load-more enabled even if the next page comes back empty.
        if (10 > records.size()) {
            mUpstreamCustomerAdapter.loadMoreEnd();
        }

        // The empty-state layout is shown only when this page has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Before any adapter exists, there is nothing to replace, so the reply is handled as a
        // first load.
        if (mUpstreamCustomerAdapter == null) {
            success(data);
            return;
        }
        UpstreamCustomerBean upstreamCustomerBean = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class);
        List<UpstreamCustomerBean.RecordsBean> records = upstreamCustomerBean.getData().getRecords();
        // setNewData drops all loaded pages and shows only this first page.
        mUpstreamCustomerAdapter.setNewData(records);

        if (10 > records.size()) {
            mUpstreamCustomerAdapter.loadMoreEnd();
        }

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        UpstreamCustomerBean upstreamCustomerBean = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class);
        List<UpstreamCustomerBean.RecordsBean> records = upstreamCustomerBean.getData().getRecords();
        // Appends this page below the rows already shown.
        mUpstreamCustomerAdapter.addData(records);

        if (10 > records.size()) {
            mUpstreamCustomerAdapter.loadMoreEnd();
        } else {
            // A full page of 10 or more rows marks this load done and allows the next page to be
            // requested.
            mUpstreamCustomerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only an in-flight load-more rolls page back. First-load and refresh failures leave it
        // unchanged.
        if (mUpstreamCustomerAdapter != null && mUpstreamCustomerAdapter.isLoading()) {
            page--;
            mUpstreamCustomerAdapter.loadMoreFail();
        }
    }
}
