/*
 * Shows a paged list of comments split across two tabs, loaded from the server through a
 * BasePresenterImpl that reports back to this activity. Tab selection, pull-to-refresh and
 * load-more all go through getData. getData reads the shared page and mPosition fields, so each
 * caller sets them first and passes its own flag (200, 201 or 202). Results land in success,
 * refresh or loadMore, which fill the CommentListAdapter, and errors land in failed. A page with
 * fewer than 10 records is treated as the last one, which stops further load-more requests.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CommentListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    RecyclerView mRecyclerView;
    LinearLayout mLinearLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    SegmentTabLayout mSegmentTabLayout;
    private BasePresenterImpl mPresenter;
    private CommentListAdapter mCommentListAdapter;
    /**
     * Tab labels; the selected index becomes mPosition and is sent as commentType, so reordering
     * them changes which commentType each tab requests.
     */
    private String[] mTitles = {"我评论的", "评论我的"};
    /**
     * 1-based page number sent as pageNum: reset to 1 on tab select and on refresh, raised by
     * load-more and lowered again by failed.
     */
    private int page=1;
    private int mPosition=0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setTabData(mTitles);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
        // Requests the first page of tab 0 as soon as the view is set up, with the loading dialog
        // shown.
        onTabSelect(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(201);
    }

    private void getData(int flag){
        // mParams is shared by every request, so it is cleared to drop keys left over from an
        // earlier call.
        mParams.clear();
        mParams.put("pageNum",page);
        mParams.put("commentType",mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL, mParams, mHeaders, flag);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; failed lowers it again if the load-more fails.
        page++;
        getData(202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        CommentListBean commentListBean = JsonUtils.GsonToBean(json, CommentListBean.class);
        List<CommentListBean.RecordsBean> records = commentListBean.getData().getRecords();
        // A fresh adapter is built on every tab load, which also drops rows from the other tab;
        // refresh and loadMore reuse it (refresh comes here while there is none yet).
        mCommentListAdapter = new CommentListAdapter(records);
        mRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Fewer than 10 rows means there is no next page: a first load of 7 rows ends load-more at
        // once, while exactly 10 leaves it enabled.
        if(10> records.size()) {
            mCommentListAdapter.loadMoreEnd();
        }
        // The default_img layout is shown only when the page came back empty.
        mLinearLayout.setVisibility(records.isEmpty()? View.VISIBLE:View.GONE);
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mCommentListAdapter == null) {
            success(json);
            return;
        }
        CommentListBean commentListBean = JsonUtils.GsonToBean(json, CommentListBean.class);
        List<CommentListBean.RecordsBean> records = commentListBean.getData().getRecords();
        // Replaces all rows with page 1, discarding any pages that load-more had appended.
        mCommentListAdapter.setNewData(records);
        if(10> records.size()) {
            mCommentListAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty()? View.VISIBLE:View.GONE);
    }

    @Override
    public void loadMore(String json) {
        CommentListBean commentListBean = JsonUtils.GsonToBean(json, CommentListBean.class);
        List<CommentListBean.RecordsBean> records = commentListBean.getData().getRecords();
        mCommentListAdapter.addData(records);
        // Uses the same page-size test as a first load: 10 rows keep load-more open for the next
        // page, and 4 rows end it.
        if(10> records.size()) {
            mCommentListAdapter.loadMoreEnd();
        } else {
            mCommentListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more undoes the page step: if page went from 2 to 3, it returns to 2,
        // so the retry asks for 3 again.
        if (mCommentListAdapter != null && mCommentListAdapter.isLoading()) {
            page--;
            mCommentListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String msg, int flag) {

    }

    @Override
    public void onTabSelect(int position) {
        showDialog();
        mPosition = position;
        // A newly selected tab starts again from its first page.
        page = 1;
        getData(200);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
