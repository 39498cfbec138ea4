/*
 * Shows the shipper's own supply orders as a paged list in one RecyclerView, filtered by the tab
 * strip above it. A tab selection rewrites the filter fields and reloads page 1. Pull-to-refresh,
 * onResume and load-more also go through refreshData, which sends the current filters and page to
 * the presenter; results come back in success, refresh, loadMore, failed or others. Row buttons
 * store the chosen record, its code and an action number, then open one shared confirm popup.
 * Confirming either sends the matching request or opens the release screen.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的货源
 */
public class SupplyFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view, shown when a page comes back empty or any request fails; it is also the
     * anchor used to centre the confirm popup.
     */
    @BindView(R.id.default_img)
    LinearLayout default_img;

    /**
     * Current page number, 1-based: reset to 1 before every first-page request and advanced by
     * load-more.
     */
    private int page = 1;
    /**
     * These filters go out with every list request, so later pages keep the filter of the first
     * page; only onTabSelect changes them here.
     */
    private String startGmtCreated = "";
    private String isOftenOrder = "";
    private String endGmtCreated = "";
    private String status = "";
    private String isCancel = "";

    private MainActivity mMainActivity;
    private BasePresenterImpl mPresenter;
    /**
     * Null until the first page arrives; clickRefreshData and refresh use that null to tell a
     * first load from a reload.
     */
    private SupplyAdapter mSupplyAdapter;

    public static SupplyFragment getInstance() {
        return new SupplyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_supply;
    }

    /**
     * One pager page per title, in the same order, so a tab position indexes mTitles and matches
     * the cases in onTabSelect.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"全部", "未接单", "已接单", "已装货", "已卸货", "已结算", "已完成", "已撤销", "常发货源"};

    @Override
    public void initView() {
        // The cast requires the host to be MainActivity; its login and click checks guard the
        // button handlers below.
        mMainActivity = (MainActivity) mActivity;

        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
        // The fragment itself is the swipe listener, so a pull runs onRefresh and reloads page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        // One popup is reused for every confirmation; popupType, mCode and mRecordsBean, set by
        // the row click, decide what a confirmation acts on.
        mWCPopupWindow = new WCPopupWindow(mActivity);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                // Only the result "1" acts; any other result does nothing here.
                if (result.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    // The trailing numbers 10 to 13 tag the pause, refresh, delete and finish
                    // requests for the presenter. Cases 4 and 5 send no request and open the
                    // release screen with the saved record, type 2 or type 1.
                    switch (popupType) {
                        case 0://暂停
                            mPresenter.putData(UrlContent.PAUSE_ORDER_URL, mParams, mHeaders, 10);
                            break;
                        case 1://刷新
                            mPresenter.putData(UrlContent.REFRESH_ORDER_URL, mParams, mHeaders, 11);
                            break;
                        case 2://删除
                            mPresenter.deleteData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, 12);
                            break;
                        case 3://完结
                            mPresenter.putData(UrlContent.FINISH_ORDER_URL, mParams, mHeaders, 13);
                            break;
                        case 4://再来一单
                            mBundle.clear();
                            mBundle.putSerializable("bean", mRecordsBean);
                            mBundle.putInt("type", 2);
                            openActivity(ReleaseSourceActivity.class, mBundle);
                            break;
                        case 5://修改
                            mBundle.clear();
                            mBundle.putSerializable("bean", mRecordsBean);
                            mBundle.putInt("type", 1);
                            openActivity(ReleaseSourceActivity.class, mBundle);
                            break;
                    }
                }
            }
        });
    }


    @OnClick({R.id.tv_waybill})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_waybill) {//运单
            // A true result from loginAuthentication stops here without opening anything.
            if (mMainActivity.loginAuthentication()) return;
            mBundle.clear();
            // Passes an empty mainOrderCode, unlike a row tap, which passes that row's code.
            mBundle.putString("mainOrderCode", "");
            openActivity(WaybillListActivity.class, mBundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload and the loading dialog.
        if (!isHidden()) {
            showDialog();
            clickRefreshData();
        }
    }

    /**
     * Resets to page 1 and tags the request 200 while no adapter exists yet, or 201 once it does.
     */
    public void clickRefreshData() {
        page = 1;
        refreshData(mSupplyAdapter == null ? 200 : 201);
    }

    private void refreshData(int type) {
        // The map is cleared first because the popup actions reuse it for "codes". The page size
        // of 10 must match the 10 that success, refresh and loadMore compare against to detect the
        // last page.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mParams.put("status", status);
        mParams.put("startGmtCreated", startGmtCreated);
        mParams.put("endGmtCreated", endGmtCreated);
        mParams.put("isOftenOrder", isOftenOrder);
        mParams.put("isCancel", isCancel);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request; failed() puts it back if the request
        // fails.
        page++;
        refreshData(202);
    }

    @Override
    public void onTabSelect(int position) {
        // Position 0 clears every filter. Positions 1 to 6 send status position−1 with isCancel
        // "0", so position 3 sends status "2". Position 7 sends only isCancel "1", and position 8
        // sends isOftenOrder "1" with isCancel "0".
        switch (position) {
            case 0:
                status = "";
                isOftenOrder = "";
                isCancel = "";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                status = (position - 1) + "";
                isOftenOrder = "";
                isCancel = "0";
                break;
            case 7:
                status = "";
                isOftenOrder = "";
                isCancel = "1";
                break;
            case 8:
                status = "";
                isOftenOrder = "1";
                isCancel = "0";
                break;
        }
        // Any tab change starts again from page 1 and goes through the refresh path (201), which
        // builds the adapter through success() if the first page never came.
        page = 1;
        refreshData(201);
    }

    @Override
    public void onTabReselect(int position) {
    }


    /**
     * Builds a new adapter from the first page and installs it with all row listeners; refresh
     * delegates here while mSupplyAdapter is null.
     */
    @Override
    public void success(String data) {
        hideDialog();
        SupplyBean bean = JsonUtils.GsonToBean(data, SupplyBean.class);
        final List<SupplyBean.RecordsBean> recordList = bean.getData().getRecords();
        mSupplyAdapter = new SupplyAdapter(recordList);
        mRecyclerView.setAdapter(mSupplyAdapter);
        mSupplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result from clickToJudge blocks the action.
                if (mMainActivity.clickToJudge()) return;
                List<SupplyBean.RecordsBean> records = adapter.getData();
                // Kept in a field because the popup listener reads it later for the reorder and
                // modify cases.
                mRecordsBean = records.get(position);
                switch (view.getId()) {
                    // Quote, adjust-price and details open their screens at once with the row's
                    // code. The other buttons only set popupType and mCode and wait for the
                    // popup's confirmation.
                    case R.id.ll_quoteLayout:
                        mBundle.clear();
                        mBundle.putString("code", mRecordsBean.getCode());
                        openActivity(QuoteActivity.class, mBundle);
                        break;
                    case R.id.ll_adjustThePrice:
                        mBundle.clear();
                        mBundle.putString("code", mRecordsBean.getCode());
                        openActivity(AdjustPriceActivity.class, mBundle);
                        break;
                    case R.id.ll_delete:
                        popupType = 2;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示", "删除订单后不可恢复！确认要删除订单吗？", "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_pause:
                        popupType = 0;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示", "订单暂停后司机不可接单！确认要暂停订单吗？", "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_refresh:
                        popupType = 1;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示", "确定要向司机重新推送本单吗？", "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_details:
                        mBundle.clear();
                        mBundle.putString("code", mRecordsBean.getCode());
                        openActivity(DetailsActivity.class, mBundle);
                        break;
                    case R.id.ll_finish:
                        popupType = 3;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示", "确定要结束货源吗？", "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_oneMoreOrder:
                        popupType = 4;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("提示", "您确定要再来一单吗？", "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_modify:
                        popupType = 5;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("提示", "您确定要修改订单吗？", "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        // A tap on the row body opens the waybill list for that order's code.
        mSupplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mMainActivity.clickToJudge()) return;
                List<SupplyBean.RecordsBean> records = adapter.getData();
                mBundle.clear();
                SupplyBean.RecordsBean bean = records.get(position);
                mBundle.putString("mainOrderCode", bean.getCode());
                openActivity(WaybillListActivity.class, mBundle);
            }
        });
        // Scrolling to the end calls onLoadMoreRequested on this fragment.
        mSupplyAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 rows means this was the last page. For example, 7 rows stops load-more,
        // while exactly 10 leaves it on.
        if (10 > recordList.size()) {
            mSupplyAdapter.loadMoreEnd();
        }
        default_img.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the existing adapter in place, or hands the data to success when no adapter exists
     * yet.
     */
    @Override
    public void refresh(String data) {
        hideDialog();
        // Stops the pull-to-refresh spinner whether or not a swipe started this load.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mSupplyAdapter == null) {
            success(data);
            return;
        }
        SupplyBean bean = JsonUtils.GsonToBean(data, SupplyBean.class);
        List<SupplyBean.RecordsBean> recordList = bean.getData().getRecords();
        // Replaces all rows, dropping the pages loaded before, which matches the caller having
        // reset page to 1.
        mSupplyAdapter.setNewData(recordList);
        default_img.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > recordList.size()) {
            mSupplyAdapter.loadMoreEnd();
        }
    }

    /**
     * Appends the next page to the adapter built in success, which is the only place the load-more
     * listener is attached. loadMoreComplete allows another load only after a full page of 10.
     */
    @Override
    public void loadMore(String data) {
        SupplyBean bean = JsonUtils.GsonToBean(data, SupplyBean.class);
        List<SupplyBean.RecordsBean> recordList = bean.getData().getRecords();
        mSupplyAdapter.addData(recordList);
        if (10 > recordList.size()) {
            mSupplyAdapter.loadMoreEnd();
        } else {
            mSupplyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a load-more in flight undoes the page++ from onLoadMoreRequested, so the same page
        // is requested again on retry; a first-page failure leaves page at 1.
        if (mSupplyAdapter != null && mSupplyAdapter.isLoading()) {
            page--;
            mSupplyAdapter.loadMoreFail();
        }
        // The empty-state view is shown on every failure, even when rows are still on screen.
        default_img.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the server message from the reply and reloads through onResume, which fetches page 1
     * again if the fragment is visible; a parse error is only logged.
     */
    @Override
    public void others(String data, int type) {
        hideDialog();
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
            toastShow(baseBean.msg);
            onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Titles come from mTitles and pages from mFragments at the same position, so the two must
     * stay the same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * Popup state, written by the row button handler and read by the popup listener; popupType 0
     * to 5 selects pause, refresh, delete, finish, reorder or modify.
     */
    private WCPopupWindow mWCPopupWindow;
    private int popupType = 0;
    private String mCode;
    private SupplyBean.RecordsBean mRecordsBean;

}
