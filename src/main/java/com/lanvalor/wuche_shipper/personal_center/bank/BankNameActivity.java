/*
 * Lets the user search for a bank name in a paged dictionary list and pick one, then returns the
 * chosen record to the calling screen. Typing in the search box, pulling to refresh and scrolling
 * to the end all call getData with the current name and page. The presenter's callbacks then
 * replace or append rows in the adapter. Tapping a row puts that record into the result intent
 * under "bankData" with result code BANK_NAME_CODE and closes the screen. The adapter must exist
 * before the first request, so setAdapter runs before getData in initView.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

import butterknife.BindView;

public class BankNameActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {


    @BindView(R.id.et_searchContent)
    EditText searchContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BankNameAdapter mBankNameAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Current search text, reused by refresh and load-more so later pages match the same filter;
     * empty means no filter.
     */
    private String name = "";
    private int page = 1;
    /**
     * Result code the caller checks to recognise a returned bank; it is passed to setResult, not
     * used as a request code.
     */
    public static final int BANK_NAME_CODE = 0x83;
    /**
     * A single result intent is reused for every pick; the screen finishes right after a pick, so
     * only one extra is ever set.
     */
    Intent intent = new Intent();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_name;
    }

    @Override
    protected void initView() {
        appBar("选择开户银行");
        searchContent.setHint("请输入开户银行");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setAdapter();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialogCancelable();
        getData(name, 200);
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke restarts the search from page 1 and replaces the list through
                // the refresh path.
                name = editable.toString();
                page = 1;
                getData(name, 201);
            }
        });
    }

    private void setAdapter() {
        // Starts with no data; rows arrive from the first request.
        mBankNameAdapter = new BankNameAdapter(null);
        mRecyclerView.setAdapter(mBankNameAdapter);
        mBankNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankNameBean.RecordsBean> recordsBeanList = adapter.getData();
                // The record is sent as a Serializable extra, so the receiver reads it back with
                // the same key and casts it.
                intent.putExtra("bankData", (Serializable) recordsBeanList.get(position));
                setResult(BANK_NAME_CODE, intent);
                finish();
            }
        });
        mBankNameAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    private void getData(String searchContent, int code) {
        mParams.clear();
        // Queries the dictionary for entries of type "bank" with status 0, filtered by name, one
        // page at a time.
        mParams.put("type", "bank");
        mParams.put("status", 0);
        mParams.put("name", searchContent);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.DICT_URL1, mParams, mHeaders, code);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(name, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(name, 202);
    }

    @Override
    public void success(String s) {
        BankNameBean bankNameBean = JsonUtils.GsonToBean(s, BankNameBean.class);
        List<BankNameBean.RecordsBean> recordsBeans = bankNameBean.getData().getRecords();
        mBankNameAdapter.setNewData(recordsBeans);
        // Fewer than 10 records marks the end of paging, so a search that matches 3 banks shows
        // all of them and stops load-more.
        if (10 > recordsBeans.size()) {
            mBankNameAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void refresh(String s) {
        mSwipeRefreshLayout.setRefreshing(false);
        BankNameBean bankNameBean = JsonUtils.GsonToBean(s, BankNameBean.class);
        List<BankNameBean.RecordsBean> recordsBeans = bankNameBean.getData().getRecords();
        // A refresh replaces the rows, so stale matches from an earlier search term disappear.
        mBankNameAdapter.setNewData(recordsBeans);
        if (10 > recordsBeans.size()) {
            mBankNameAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String s) {
        BankNameBean bankNameBean = JsonUtils.GsonToBean(s, BankNameBean.class);
        List<BankNameBean.RecordsBean> recordsBeans = bankNameBean.getData().getRecords();
        mBankNameAdapter.addData(recordsBeans);
        if (10 > recordsBeans.size()) {
            mBankNameAdapter.loadMoreEnd();
        } else {
            mBankNameAdapter.loadMoreComplete();
        }
    }

    /**
     * No request made here sends its reply to others, so nothing is handled.
     */
    @Override
    public void others(String s, int code) {

    }

    @Override
    public void failed(String s) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(s);
        // Steps page back only for a failed load-more, so a retry requests the same page again.
        if (mBankNameAdapter.isLoading()) {
            page--;
            mBankNameAdapter.loadMoreFail();
        }
    }

}
