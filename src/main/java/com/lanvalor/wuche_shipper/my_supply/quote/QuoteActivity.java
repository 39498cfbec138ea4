/*
 * Shows the bids placed on one order as a paged list and lets the user choose one bidder, then
 * reloads the list. The first load, pull-to-refresh and load-more all query the same bid list URL
 * and differ only in page number and the request code passed to the presenter (200, 201, 202).
 * Tapping a row's select button stores that row in mRecordsBean and opens a confirmation popup.
 * Confirming posts the chosen bid with request code 11. others() shows the server message and, on
 * status 0, reloads page one. mParams is shared and refilled before every request.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class QuoteActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    RecyclerView mRecyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;

    /**
     * 1-based page number sent as pageNum. onRefresh resets it to 1 and onLoadMoreRequested moves
     * it forward.
     */
    private int page = 1;

    private String mCode;
    /**
     * Row picked by the last tap on a select button, read when the popup is confirmed.
     */
    private QuoteBean.RecordsBean mRecordsBean;
    private WCPopupWindow mWcPopupWindow;

    private QuoteAdapter mQuoteAdapter;

    @Override
    protected void initView() {
        appBar("竞价列表");

        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared with the selection post, so it is cleared first to keep keys such as
        // selectBidWeight out of the list query.
        mParams.clear();
        mParams.put("mainOrderCode", mCode);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BID_LIST_URL, mParams, mHeaders, 200);

        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object clickView) {
                // Only the value "1" from the popup sends the selection; any other value does
                // nothing.
                if (clickView.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mRecordsBean.getCode());
                    // toPlainString keeps the weight out of exponent form, so a BigDecimal of 1E+1
                    // is sent as "10".
                    mParams.put("selectBidWeight", mRecordsBean.getBidWeight()
                            .toPlainString());
                    mParams.put("selectBidCount", mRecordsBean.getBidCount());
                    mPresenter.postData(UrlContent.SELECT_CARRIER_URL, mParams, mHeaders, 11);
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_quote;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 means the next load-more asks for page 2, not the page reached
        // before the refresh.
        page = 1;
        mParams.clear();
        mParams.put("mainOrderCode", mCode);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BID_LIST_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter goes up before the request; failed() rolls it back when the request
        // fails.
        page++;
        mParams.clear();
        mParams.put("mainOrderCode", mCode);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BID_LIST_URL, mParams, mHeaders, 202);
    }

    /**
     * First-page result. The adapter and its click and load-more listeners are built here;
     * refresh() comes here while there is none yet, and loadMore() needs mQuoteAdapter to exist.
     */
    @Override
    public void success(String s) {
        hideDialog();
        QuoteBean quoteBean = JsonUtils.GsonToBean(s, QuoteBean.class);
        List<QuoteBean.RecordsBean> recordsBeans =
                quoteBean.getData().getRecords();
        mQuoteAdapter = new QuoteAdapter(recordsBeans);
        mRecyclerView.setAdapter(mQuoteAdapter);
        mQuoteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_select:
                        List<QuoteBean.RecordsBean> listBeans = adapter.getData();
                        mRecordsBean = listBeans.get(position);
                        mWcPopupWindow.setShow("操作提示", "确定要选择司机" +
                                mRecordsBean.getDriverName() + "承运货物吗", "", "");
                        mWcPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        mQuoteAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 records counts as the last page. For example, 7 rows call loadMoreEnd, so
        // no further page is requested.
        if (10 > recordsBeans.size()) {
            mQuoteAdapter.loadMoreEnd();
        }
        // The placeholder view appears only when the list is empty and is hidden otherwise.
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String s) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mQuoteAdapter == null) {
            success(s);
            return;
        }
        QuoteBean quoteBean = JsonUtils.GsonToBean(s, QuoteBean.class);
        List<QuoteBean.RecordsBean> recordsBeans =
                quoteBean.getData().getRecords();
        // setNewData replaces the rows instead of appending, so rows from earlier pages disappear.
        mQuoteAdapter.setNewData(recordsBeans);
        if (10 > recordsBeans.size()) {
            mQuoteAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String s) {
        QuoteBean quoteBean = JsonUtils.GsonToBean(s, QuoteBean.class);
        List<QuoteBean.RecordsBean> recordsBeans =
                quoteBean.getData().getRecords();
        mQuoteAdapter.addData(recordsBeans);
        // A full page of 10 calls loadMoreComplete, so scrolling to the end can request the next
        // page.
        if (10 > recordsBeans.size()) {
            mQuoteAdapter.loadMoreEnd();
        } else {
            mQuoteAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String str) {
        hideDialog();
        toastShow(str);
        mSwipeRefreshLayout.setRefreshing(false);
        // The page is rolled back only when the failure happened during a load-more. A failed
        // first load or refresh leaves page unchanged.
        if (mQuoteAdapter != null && mQuoteAdapter.isLoading()) {
            page--;
            mQuoteAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String jsonData, int requestCode) {
        hideDialog();
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(jsonData, BaseBean.class);
            toastShow(baseBean.msg);
            // On status 0 the whole list is reloaded from page one so the chosen bid shows its new
            // state. The message is toasted whatever the status. A reply that cannot be parsed is
            // only logged.
            if (baseBean.status == 0) {
                onRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
