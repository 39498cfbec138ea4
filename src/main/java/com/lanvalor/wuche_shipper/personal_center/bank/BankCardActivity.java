/*
 * Shows the user's bank cards in a paged, pull-to-refresh list and lets each row be set as
 * default, edited or deleted. Requests go through the presenter with a request code, and the view
 * callbacks split by role: success builds the adapter, refresh replaces its data, loadMore appends
 * rows, and others applies delete or set-default results. A shared confirmation popup acts on the
 * row stored in mPosition and mCode, with type choosing delete (0) or set-default (1). The row
 * click must set these fields before the popup is confirmed. onResume reloads page 1 each time the
 * screen returns, for example after a card is added or edited.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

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

import butterknife.BindView;

/**
 * 银行卡列表
 *
 */
public class BankCardActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Empty-list placeholder, shown when a page comes back empty; it also serves as the anchor
     * view for the confirmation popup.
     */
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private BankCardAdapter mBankCardAdapter;
    /**
     * Adapter position of the last row tapped; it is also passed as the delete request code so
     * that others can remove that row.
     */
    private int mPosition;
    private String mCode;
    private WCPopupWindow mWCPopupWindow;
    private int page = 1;
    /**
     * Which action the popup confirms: 0 deletes the card and 1 makes it the default. others reads
     * it again to decide how to apply the result.
     */
    private int type = 0;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        appBar("银行卡");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The loading dialog is shown here and hidden by success or failed after the first request
        // made in onResume.
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object value) {
                // Only the confirm value "1" acts; any other popup value leaves the list
                // untouched.
                if (value.equals("1")) {
                    showDialogCancelable();
                    mParams.clear();
                    if (type == 0) {
                        // Delete sends the card code as "codes" and uses the row position as the
                        // request code, so confirming a delete on row 3 later removes row 3 in
                        // others.
                        mParams.put("codes", mCode);
                        mPresenter.deleteData(UrlContent.BANK_CARD_URL, mParams, mHeaders, mPosition);
                    } else {
                        // Set-default puts the card code in the URL path and uses the fixed
                        // request code 100, which others ignores because it reloads the list
                        // instead.
                        mPresenter.putData(UrlContent.DEFAULT_CARD_URL + mCode, mParams, mHeaders, 100);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Chooses 200 before any adapter exists and 201 afterwards, so returning to the screen
        // refreshes the existing list in place instead of rebuilding it.
        getData(mBankCardAdapter != null ? 201 : 200);
    }

    /**
     * Only the page number is sent; mParams is cleared first because the popup's delete also
     * writes into it.
     */
    private void getData(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BANK_CARD_URL, mParams, mHeaders, code);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_addBank:
                openActivity(AddBankCardActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request; failed lowers it again if the load-more fails.
        page++;
        getData(202);
    }

    @Override
    public void success(String s) {
        // Builds a new adapter and listeners on each call, which is why only the first load (or a
        // refresh while there is no adapter yet) is routed here.
        BankCardBean bankCardBean = JsonUtils.GsonToBean(s, BankCardBean.class);
        List<BankCardBean.RecordsBean> recordsBeanList = bankCardBean.getData().getRecords();
        mBankCardAdapter = new BankCardAdapter(recordsBeanList);
        mRecyclerView.setAdapter(mBankCardAdapter);
        mBankCardAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mBankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardBean.RecordsBean> recordsBeanList = adapter.getData();
                mPosition = position;
                // Stores the tapped card's position and code before any branch so the popup's
                // confirm handler can use them later.
                mCode = recordsBeanList.get(mPosition).getCode();
                switch (view.getId()) {
                    case R.id.tv_default:
                        type = 1;
                        mWCPopupWindow.setShow("操作提醒", "确定要设置此银行卡为默认银行卡吗？", "", "");
                        mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.tv_edit:
                        mBundle.clear();
                        mBundle.putString("bankCardCode", mCode);
                        openActivity(AddBankCardActivity.class, mBundle);
                        break;
                    case R.id.tv_delete:
                        type = 0;
                        mWCPopupWindow.setShow("操作提醒", "你确定要删除该银行卡吗？", "", "");
                        mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        // A page shorter than 10 records is taken as the last one; 4 cards end paging at once,
        // while exactly 10 leave load-more active for page 2.
        if (10 > recordsBeanList.size())
            mBankCardAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(recordsBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void refresh(String s) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh that arrives before the first successful load falls back to building the
        // adapter.
        if (mBankCardAdapter == null) {
            success(s);
            return;
        }
        BankCardBean bankCardBean = JsonUtils.GsonToBean(s, BankCardBean.class);
        List<BankCardBean.RecordsBean> recordsBeanList = bankCardBean.getData().getRecords();
        mBankCardAdapter.setNewData(recordsBeanList);
        if (10 > recordsBeanList.size())
            mBankCardAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(recordsBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String s) {
        BankCardBean bankCardBean = JsonUtils.GsonToBean(s, BankCardBean.class);
        List<BankCardBean.RecordsBean> recordsBeanList = bankCardBean.getData().getRecords();
        // Appends rather than replaces; with 10 records, loadMoreComplete lets the next scroll
        // request the following page.
        mBankCardAdapter.addData(recordsBeanList);
        if (10 > recordsBeanList.size())
            mBankCardAdapter.loadMoreEnd();
        else mBankCardAdapter.loadMoreComplete();
    }

    @Override
    public void others(String s, int code) {
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
            toastShow(baseBean.msg);
            // Status 0 counts as success; the message is toasted in either case.
            if (baseBean.status == 0) {
                if (type == 0)
                    mBankCardAdapter.remove(code);
                else onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideDialogCancelable();
    }

    @Override
    public void failed(String s) {
        hideDialogCancelable();
        toastShow(s);
        mSwipeRefreshLayout.setRefreshing(false);
        // The isLoading check keeps a failed first load or refresh from lowering page; the null
        // check covers a failure before any adapter exists.
        if (mBankCardAdapter != null && mBankCardAdapter.isLoading()) {
            page--;
            mBankCardAdapter.loadMoreFail();
        }
    }
}
