/*
 * Lets the user pick drivers from a paged, searchable list and sends the picks back to the calling
 * activity. The picks live in two comma-joined strings, mPartyCode and mDriverName, which start
 * from the host activity's intent and stay index-aligned. initView must run first, because it
 * builds mPresenter, which getData uses. Each request code routes its response to success, refresh
 * or loadMore. success builds the adapter and its row listener, refresh and loadMore reuse it, and
 * failed rolls back a failed page step. The confirm button drops empty entries from both strings
 * and finishes the activity with DRIVER_CODE.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddDriverAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriverFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {

    /**
     * Result code passed to setResult when the picks are confirmed, so the caller can tell this
     * result apart from others.
     */
    public final static int DRIVER_CODE = 0x6a;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    EditText et_searchContent;
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    /**
     * 1-based page number sent as pageNum. A new search or a refresh resets it to 1, and load-more
     * moves it forward.
     */
    private int page = 1;
    private AddDriverAdapter mAddDriverAdapter;
    /**
     * Last search text, which getData sends with every request. Starts empty, so the first load
     * has no filter.
     */
    private String mSearchInfo = "";
    /**
     * Comma-joined codes of the selected drivers, where entry i matches entry i of mDriverName. It
     * can start with a comma, because additions prepend one even to an empty string: "" + "," +
     * "A" gives ",A".
     */
    private String mPartyCode;
    private String mDriverName;

    public static DriverFragment getInstance() {
        return new DriverFragment();
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // Both extras come from the hosting activity's intent. When partyCode is absent, both
        // strings become empty, so split and += never meet null.
        mPartyCode = mActivity.getIntent().getStringExtra("partyCode");
        mDriverName = mActivity.getIntent().getStringExtra("driverName");
        if (mPartyCode == null) {
            mPartyCode = "";
            mDriverName = "";
        }
        showDialog();
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        // mParams is shared base-class state. Clearing it drops keys left by earlier requests
        // before the first page is fetched.
        mParams.clear();
        getData(200);
    }

    /**
     * Request codes route the response: 200 goes to success, 201 to refresh and 202 to loadMore.
     * Fixed filters and the last search text are added on top of whatever mParams already holds.
     */
    private void getData(int code) {
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        mParams.put("branchCodeExt", UrlContent.BRANCH_CODE);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, code);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_search:
                // The trimmed text is stored before the empty check, so an empty search also
                // clears mSearchInfo for later refresh and paging.
                mSearchInfo = et_searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请输入搜索内容");
                    return;
                }
                page = 1;
                showDialog();
                mParams.clear();
                mParams.put("searchInfo", mSearchInfo);
                // Code 201 sends the result to refresh, which replaces the shown rows when an
                // adapter already exists.
                getData(201);
                break;
            case R.id.btn_determine:
                String codes[] = mPartyCode.split(",");
                String names[] = mDriverName.split(",");
                String partyCode = "";
                String driverName = "";
                // Empty entries are skipped, and each kept code is paired with the name at the
                // same index. Example: codes ",A,B" and names ",Ann,Bo" split into ["","A","B"]
                // and ["","Ann","Bo"], and the loop builds ",A,B" and ",Ann,Bo".
                for (int i = 0; i < codes.length; i++) {
                    if (!TextUtils.isEmpty(codes[i])) {
                        partyCode += "," + codes[i];
                        driverName += "," + names[i];
                    }
                }
                // Each kept entry added a leading comma, so the first character is cut: ",A,B"
                // becomes "A,B". With nothing selected, both strings stay empty.
                if (!TextUtils.isEmpty(partyCode)) {
                    partyCode = partyCode.substring(1, partyCode.length());
                    driverName = driverName.substring(1, driverName.length());
                }
                Intent intent1 = new Intent();
                intent1.putExtra("partyCode", partyCode);
                intent1.putExtra("driverName", driverName);
                // The result goes to whatever started the host activity, which is then closed.
                mActivity.setResult(DRIVER_CODE, intent1);
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // getData sends the search text again, so pulling to refresh keeps the search.
        page = 1;
        mParams.clear();
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request is sent; failed puts it back if the request
        // fails. getData keeps the search, so the next page matches the rows shown.
        page++;
        mParams.clear();
        getData(202);
    }

    @Override
    public void success(String info) {
        hideDialog();
        // Each call builds a new adapter over the returned rows and hands it mPartyCode through
        // setSelect. The row listener below is attached to this adapter.
        DriverBean bean = JsonUtils.GsonToBean(info, DriverBean.class);
        List<DriverBean.RecordsBean> records = bean.getData().getRecords();
        mAddDriverAdapter = new AddDriverAdapter(records);
        mAddDriverAdapter.setSelect(mPartyCode);
        mRecyclerView.setAdapter(mAddDriverAdapter);
        mAddDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAddDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> mList = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_select:
                        DriverBean.RecordsBean mBean = mList.get(position);
                        // A row's select flag is "1" when it is picked. A tap toggles the flag and
                        // updates both selection strings to match.
                        if (mList.get(position).getSelect().equals("1")) {
                            // The entry at the code's own index is taken out of both lists, so
                            // other codes and names stay whole and aligned.
                            List<String> codes = new ArrayList<>(Arrays.asList(mPartyCode.split(",", -1)));
                            List<String> names = new ArrayList<>(Arrays.asList(mDriverName.split(",", -1)));
                            // Example: with mPartyCode ",A,B", removing A splits to ["","A","B"]
                            // and finds index 1. What remains is ["","B"], which joins to ",B".
                            int i = codes.indexOf(mBean.getPartyCode());
                            codes.remove(i);
                            names.remove(i);
                            mPartyCode = TextUtils.join(",", codes);
                            mDriverName = TextUtils.join(",", names);
                            mAddDriverAdapter.setSelect(mPartyCode);
                            mBean.setSelect("0");
                        } else {
                            // A first pick on an empty string gives ",A". The confirm step strips
                            // such empty entries.
                            mPartyCode += "," + mBean.getPartyCode();
                            mDriverName += "," + mBean.getName();
                            mAddDriverAdapter.setSelect(mPartyCode);
                            mBean.setSelect("1");
                        }
                        // Redraws every row so each one shows its current select flag.
                        mAddDriverAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Fewer than 10 rows ends paging, so the adapter stops asking for more.
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when this response has no rows.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String info) {
        // A refresh that arrives before success has built the adapter builds it the same way.
        if (mAddDriverAdapter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            success(info);
            return;
        }
        // The current selection is handed over again before the new rows are set, so they show the
        // current picks.
        mAddDriverAdapter.setSelect(mPartyCode);
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean mDriverBean = JsonUtils.GsonToBean(info, DriverBean.class);
        List<DriverBean.RecordsBean> records = mDriverBean.getData().getRecords();
        mAddDriverAdapter.setNewData(records);
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        hideDialog();
    }

    @Override
    public void loadMore(String info) {
        mAddDriverAdapter.setSelect(mPartyCode);
        DriverBean mBean = JsonUtils.GsonToBean(info, DriverBean.class);
        List<DriverBean.RecordsBean> records = mBean.getData().getRecords();
        // New rows are appended. A page of 10 or more lets load-more fire again; a shorter page
        // ends paging.
        mAddDriverAdapter.addData(records);
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        } else {
            mAddDriverAdapter.loadMoreComplete();
        }
    }

    /**
     * This class only sends codes 200, 201 and 202, so nothing is done here.
     */
    @Override
    public void others(String info, int code) {

    }

    @Override
    public void failed(String info) {
        toastShow(info);
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more moves page back, so a retry asks for the same page again.
        if (mAddDriverAdapter != null && mAddDriverAdapter.isLoading()) {
            page--;
            mAddDriverAdapter.loadMoreFail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }
}
