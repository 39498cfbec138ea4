/*
 * Lets the user pick a driver from a paged, searchable list and reassign the current order to that
 * driver. The initial load, a search, pull-to-refresh and load-more each clear the shared mParams
 * map and then call getData, which refills it with the page number, the search text and the fixed
 * filters. The list responses come back through success, refresh and loadMore, and failed undoes a
 * failed load-more. Tapping a row stores that driver's codes and opens a popup, and its confirm
 * value sends the transfer; others() shows the reply's message and closes the screen on status 0.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class TransferOrderActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    public static final int DRIVER_CODE = 106;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transfer_order;

    }

    /**
     * The page number, starting at 1, is sent as pageNum; it goes back to 1 on search and refresh
     * and goes up by one before each load-more.
     */
    private int page = 1;
    /**
     * Starts empty and is sent as searchInfo with every list request.
     */
    private String mSearchInfo = "";
    private String mPartyCode, mDriverName, mVehicleCode;
    /**
     * mDriverCode is the tapped driver's party code and mCode is the order code from the intent;
     * both go out when the popup is confirmed.
     */
    private String mDriverCode, mCode;
    private BasePresenterImpl mPresenter;
    private TransferOrderAdapter mTransferOrderAdapter;
    private WCPopupWindow mWCPopupWindow;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    protected void initView() {
        appBar("调单");
        mCode = getIntent().getStringExtra("code");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPartyCode = getIntent().getStringExtra("partyCode");
        mDriverName = getIntent().getStringExtra("driverName");
        // When no party code was passed, both the party code and the driver name fall back to
        // empty strings; a missing driver name on its own stays null.
        if (mPartyCode == null) {
            mPartyCode = "";
            mDriverName = "";
        }
        showDialog();
        mPresenter = new BasePresenterImpl(this, this,
                new BaseModelImpl());

        mParams.clear();
        // Request code 200 sends the first page to success(), which builds the adapter. The later
        // calls use 201 (refresh), which goes to success() while there is no adapter yet, and 202
        // (load more).
        getData(200);

        // The popup is created once and reused for every row tap; its listener sends the transfer
        // only when it receives the value "1".
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                if (object.equals("1")){
                    showDialog();
                    // The driver-list filters are cleared so the transfer request carries only the
                    // order, driver and vehicle codes.
                    mParams.clear();
                    mParams.put("code",mCode);
                    mParams.put("driverCode",mDriverCode);
                    mParams.put("vehicleCode", mVehicleCode);
                    mPresenter.putData(UrlContent.TRANSFER_ORDER_URL, mParams, mHeaders,11);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //搜索
        if (v.getId() == R.id.tv_search) {
            // The text is trimmed, so input made only of spaces counts as empty and gets the toast
            // instead of a search.
            mSearchInfo = et_searchContent.getText().toString().trim();
            if (TextUtils.isEmpty(mSearchInfo)) {
                toastShow("请输入搜索内容");
                return;
            }
            showDialog();
            page = 1;
            // getData adds the search term, so pull-to-refresh and load-more keep it too.
            mParams.clear();
            getData(201);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Page 1 is requested again with the current search term, and the new rows replace the old
        // ones.
        page = 1;
        mParams.clear();
        getData(201);
    }

    /**
     * Adds the search term, the paging and fixed filters to mParams. Only unfrozen drivers
     * with verified identity, idle status and type 3 in this branch are requested.
     */
    private void getData(int code) {
        // put overwrites existing keys, so these seven values are fresh on every call; any other
        // key left in mParams would also be sent.
        mParams.put("searchInfo", mSearchInfo);
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);//是否冻结(0:否，1:是)
        mParams.put("authStatus", 3);//实名认证状态(1:待认证，2:审核中，3:审核通过，4:审核未通过，5:未认证)
        mParams.put("workStatus", 1);//工作状态(1:空闲，2:繁忙，3:掉线)
        mParams.put("driverType", 3);//司机类型 3 指定司机
        mParams.put("branchCodeExt", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, code);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request is sent. failed() rolls it back if the
        // request fails.
        page++;
        mParams.clear();
        getData(202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        DriverBean driverBean
                = JsonUtils.GsonToBean(response, DriverBean.class);
        // The response must hold a data object with a records list.
        List<DriverBean.RecordsBean> mList = driverBean.getData().getRecords();
        // A new adapter replaces any earlier one, and its click and load-more listeners are
        // attached again every time success runs.
        mTransferOrderAdapter = new TransferOrderAdapter(mList);
        mRecyclerView.setAdapter(mTransferOrderAdapter);
        // A tap only stores the driver and vehicle codes and shows the confirm popup in the centre
        // of the window; the transfer itself is sent from the popup's listener.
        mTransferOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            DriverBean.RecordsBean item = (DriverBean.RecordsBean) adapter.getData().get(position);
            mDriverCode = item.getPartyCode();
            mVehicleCode = item.getVehicleCode();
            mWCPopupWindow.setShow("友情提示","确定调单给" + item.getName() +"吗？","","");
            mWCPopupWindow.showAtLocation(et_searchContent,Gravity.CENTER,0,0);
        });
        // Load-more is switched on and then ended at once when the first page has fewer than 10
        // rows, e.g. 7. A full page of 10 leaves it on, so one more request is made even if it
        // comes back empty.
        mTransferOrderAdapter.setOnLoadMoreListener(this,mRecyclerView);
        //不足一页
        if (10 > mList.size())
            mTransferOrderAdapter.loadMoreEnd();

        // The placeholder view is shown only when the page came back empty.
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // With no adapter yet, the response is handled as a first load, so the first list can also
        // arrive through refresh.
        if (mTransferOrderAdapter == null) {
            success(response);
            return;
        }
        DriverBean driverBean
                = JsonUtils.GsonToBean(response, DriverBean.class);
        List<DriverBean.RecordsBean> mList = driverBean.getData().getRecords();
        // Replaces all rows with page 1.
        mTransferOrderAdapter.setNewData(mList);
        if (10 > mList.size())
            mTransferOrderAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String response) {
        DriverBean driverBean
                = JsonUtils.GsonToBean(response, DriverBean.class);
        List<DriverBean.RecordsBean> mList = driverBean.getData().getRecords();
        // New rows are appended; a page of 10 rows calls loadMoreComplete so the next page can be
        // asked for, while 3 rows, for example, end load-more.
        mTransferOrderAdapter.addData(mList);
        if (10 > mList.size())
            mTransferOrderAdapter.loadMoreEnd();
        else
            mTransferOrderAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is undone: page goes back one so a retry asks for the same page.
        // A failed first load, search or refresh leaves page at 1.
        if (mTransferOrderAdapter != null && mTransferOrderAdapter.isLoading()) {
            page--;
            mTransferOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response,int requestCode) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        // On status 0 the screen closes after the message is shown; any other status keeps it
        // open.
        if (baseBean.status == 0)
            finish();
    }
}
