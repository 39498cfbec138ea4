/*
 * Shows invoice-information records in a paged, pull-to-refresh list and opens the edit form for a
 * tapped row. Every return to the screen reloads page 1, and scrolling to the end asks for the
 * next page. The page counter is shared by both paths: refresh resets it, load-more raises it, and
 * a failed load-more lowers it again so the same page is retried.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票信息列表：新增，或点一条修改（AddInvoiceActivity）
 */
public class InvoiceInformationActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout default_img;

    private BasePresenterImpl mPresenter;
    private InvoiceInformationAdapter mAdapter;
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_information;
    }

    @Override
    protected void initView() {
        appBar("开票信息");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new InvoiceInformationAdapter(new ArrayList<InvoiceInformationBean.RecordsBean>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //修改开票信息
                mBundle.clear();
                // The tapped record itself is handed over under "bean", which is why RecordsBean
                // is Serializable.
                mBundle.putSerializable("bean", mAdapter.getData().get(position));
                openActivity(AddInvoiceActivity.class, mBundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 新增或修改后返回时重新加载
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_add) {
            openActivity(AddInvoiceActivity.class);
        }
    }

    private void getData(int flag) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, flag);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Flag 200 marks a first-page load; its reply replaces the whole list in success.
        getData(200);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // Page is raised before the request goes out; failed undoes this if the request does not
        // get through.
        getData(202);
    }

    @Override
    public void success(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<InvoiceInformationBean.RecordsBean> records = JsonUtils.GsonToBean(json, InvoiceInformationBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        // A page of fewer than 10 records is taken as the last one. For example, 7 records stop
        // further load-more, while exactly 10 leaves it open.
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        }
        // The empty placeholder shows only when the first page has no records.
        default_img.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {

    }

    @Override
    public void loadMore(String json) {
        List<InvoiceInformationBean.RecordsBean> records = JsonUtils.GsonToBean(json, InvoiceInformationBean.class).getData().getRecords();
        mAdapter.addData(records);
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(error);
        if (mAdapter.isLoading()) {
            // Only a load-more failure touches page. If page 3 fails, it drops back to 2, so the
            // next scroll asks for 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String json, int flag) {

    }
}
