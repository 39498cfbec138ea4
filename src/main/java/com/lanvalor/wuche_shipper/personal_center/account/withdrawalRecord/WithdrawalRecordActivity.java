/*
 * Shows a paged list of the user's withdrawal records, filtered by a status tab and an optional
 * start and end date. Tab changes, date picks, the clear button, pull-to-refresh and onResume all
 * reset to page 1 and send a request through the presenter, while scrolling to the end of the list
 * asks for the next page. Replies come back through success, refresh, loadMore or failed, which
 * parse the JSON and then build the adapter, replace its rows or append to them. The fields
 * status, gmtCreatedStart, gmtCreatedEnd and page hold the shared filter state that getData reads
 * for every request.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WithdrawalRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    /**
     * 开始时间
     */
    TextView startTime;
    /**
     * 结束时间
     */
    TextView endTime;
    /**
     * 标题栏
     */
    SlidingTabLayout mSlidingTabLayout;
    /**
     * viewPage
     */
    ViewPager mViewPager;
    /**
     * Set by the view binding class; the record list lives in mRecyclerView inside this refresh
     * layout, and mLinearLayout is the empty-state view, shown when a first-page reply has no
     * records.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLinearLayout;

    /**
     * 时间控制器
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * 标题
     */
    private final String[] mTitles = {"全部", "待审核", "已审核", "驳回", "处理中", "成功", "失败"};
    /**
     * 页卡视图集合
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * 结束时间
     */
    private String gmtCreatedEnd = "";
    /**
     * 开始时间
     */
    private String gmtCreatedStart = "";
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 判断是开始时间还是结束时间
     */
    private int timeType = 0;
    /**
     * SUCCESS成功，DEALING处理中，REJECT驳回，AUDITED已审核，WAIT_AUDIT待审核，FAIL失败
     */
    private String status = "";
    /**
     * 用来适配器
     */
    private WithdrawalRecordAdapter mWithdrawalRecordAdapter;
    /**
     * 通过控制结束时间不可小于开始时间
     */
    private Calendar startCalendar2 = null;
    /**
     * 通过控制开始时间不可大于结束时间
     */
    private Calendar endCalendar1 = Calendar.getInstance();
    /**
     * presenter
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initView() {
        appBar("提现记录");

        /*初始化*/
        for (String mTitle : mTitles) {
            // One fragment per title keeps getCount equal to mTitles.length, so every tab position
            // handled in onTabSelect has a page.
            mFragments.add(SimpleCardFragment.getInstance(mTitle));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        /*设置适配器*/
        mViewPager.setAdapter(myPagerAdapter);
        /*mSlidingTabLayout与ViewPage，myPagerAdapter.getPageTitle()绑定*/
        mSlidingTabLayout.setViewPager(mViewPager);

        /*点击事件*/
        mSlidingTabLayout.setOnTabSelectListener(this);
        // The activity itself is the refresh listener, so a pull calls onRefresh, which restarts
        // at page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        /*设置布局管理器*/
        setRecycleViewLayoutManager(mRecyclerView);

        /*初始化时间选择器*/
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // onClick sets timeType just before the picker opens: 0 means the start field, any
                // other value means the end field.
                if (timeType == 0) {
                    if (startCalendar2 == null) {
                        // Created only when a start date is first picked, so it stays null until
                        // then; while it is null the end picker has no lower bound.
                        startCalendar2 = Calendar.getInstance();
                    }
                    gmtCreatedStart = getTime(date);
                    startTime.setText(gmtCreatedStart);
                    // Kept as a calendar so onClick can pass it as the end picker's lower bound,
                    // which keeps the end date from falling before the start.
                    startCalendar2.setTime(date);
                } else {
                    gmtCreatedEnd = getTime(date);
                    endTime.setText(gmtCreatedEnd);
                    // Becomes the start picker's upper bound, so a later start date cannot be set
                    // after this end date.
                    endCalendar1.setTime(date);
                }

                /*刷新数据*/
                showDialogCancelable();
                // onRefresh resets page to 1, so a new date filter always loads from the first
                // page.
                onRefresh();
            }
        }).setType(new boolean[]{true, true, true, false, false, false});

        /*创建presenter*/
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        /*默认选择全部*/
        mSlidingTabLayout.setCurrentTab(0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_startLayout:
                /*设置开始时间*/
                timeType = 0;
                // The upper bound is the chosen end date, or the moment endCalendar1 was created
                // or last cleared if no end date has been picked; the setType flags above show
                // only the year, month and day columns.
                mTimePickerBuilder.setRangDate(null, endCalendar1).build().show();
                break;
            case R.id.ll_endLayout:
                /*设置结束时间*/
                timeType = 1;
                // The lower bound is the chosen start date; while startCalendar2 is null, any end
                // date can be picked.
                mTimePickerBuilder.setRangDate(startCalendar2, null).build().show();
                break;
            case R.id.tv_clear:

                /*清空*/
                startCalendar2 = null;
                // Reset to now rather than nulled, because the start picker still uses it as its
                // upper bound.
                endCalendar1.setTime(new Date());
                startTime.setText("");
                endTime.setText("");
                gmtCreatedStart = "";
                gmtCreatedEnd = "";

                /*刷新数据*/
                showDialogCancelable();
                onRefresh();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        /*获取数据*/
        showDialogCancelable();
        // Runs each time the screen comes back into view, so the list reloads from page 1 with the
        // current filters.
        refreshData();
    }

    /**
     * 刷新
     */
    private void refreshData() {
        page = 1;
        // Uses 200 while no adapter exists and 201 once one does; success creates the adapter
        // while refresh calls setNewData on the existing one, and the code is passed to the
        // presenter along with the request.
        getData(mWithdrawalRecordAdapter == null ? 200 : 201);
    }

    /**
     * 获取数据
     *
     * @param code requestCode
     */
    private void getData(final int code) {
        // Cleared first so that no key from an earlier request carries over; empty strings are
        // sent when no status or date is set.
        mParams.clear();
        mParams.put("status", status);
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", status);
        mPresenter.getData(UrlContent.WITHDRAWAL_RECORD_URL, mParams, mHeaders, code);
    }

    @Override
    public void onTabSelect(int position) {
        // Positions follow mTitles: position 0 sets an empty status, and positions 1 to 6 send the
        // status code for that title.
        switch (position) {
            case 0:
                /*全部*/
                status = "";
                break;
            case 1:
                /*待审核*/
                status = "WAIT_AUDIT";
                break;
            case 2:
                /*已审核*/
                status = "AUDITED";
                break;
            case 3:
                /*驳回*/
                status = "REJECT";
                break;
            case 4:
                /*处理中*/
                status = "DEALING";
                break;
            case 5:
                /*成功*/
                status = "SUCCESS";
                break;
            case 6:
                /*失败*/
                status = "FAIL";
                break;
        }

        /*刷新数据*/
        showDialogCancelable();
        // Any change of filter goes back to page 1.
        refreshData();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onRefresh() {
        /*下拉刷新*/
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        /*加载更多*/
        ++page;
        // page was raised before this request; failed lowers it again if this load-more attempt
        // fails.
        getData(202);
    }

    @Override
    public void success(String data) {
        // Parses the whole reply and takes its record list; every run builds a new adapter and
        // attaches the load-more listener to it.
        List<WithdrawalRecordBean.RecordsBean> records = JsonUtils.GsonToBean(data, WithdrawalRecordBean.class).getData().getRecords();
        mWithdrawalRecordAdapter = new WithdrawalRecordAdapter(records);
        mRecyclerView.setAdapter(mWithdrawalRecordAdapter);
        mWithdrawalRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        /*判断是否所有数据都加载完毕*/
        if (records.size() < 10) {
            // Fewer than 10 records is treated as the last page. For example, 7 records end
            // load-more at once, while 10 leave it open for another page.
            mWithdrawalRecordAdapter.loadMoreEnd();
        }
        // Stops the pull-to-refresh spinner and closes the dialog that the caller opened before
        // the request.
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialogCancelable();
    }

    @Override
    public void refresh(String data) {
        List<WithdrawalRecordBean.RecordsBean> records = JsonUtils.GsonToBean(data, WithdrawalRecordBean.class).getData().getRecords();
        // Replaces the rows in the existing adapter, so this path depends on the adapter that
        // success created.
        mWithdrawalRecordAdapter.setNewData(records);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        /*判断是否所有数据都加载完毕*/
        if (records.size() < 10) {
            mWithdrawalRecordAdapter.loadMoreEnd();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String data) {
        List<WithdrawalRecordBean.RecordsBean> records = JsonUtils.GsonToBean(data, WithdrawalRecordBean.class).getData().getRecords();
        // Appends to the current rows; the empty-state view is left unchanged because earlier
        // pages already supplied rows.
        mWithdrawalRecordAdapter.addData(records);
        /*判断是否所有数据都加载完毕*/
        if (records.size() < 10) {
            mWithdrawalRecordAdapter.loadMoreEnd();
        } else {
            // A full page of 10 lets the adapter ask for the next one.
            mWithdrawalRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String data) {
        hideDialogCancelable();
        toastShow(data);
        mSwipeRefreshLayout.setRefreshing(false);
        // isLoading marks a load-more in progress. For example, a failed request for page 3 sets
        // page back to 2, so the next attempt raises it to 3 again.
        if (mWithdrawalRecordAdapter != null && mWithdrawalRecordAdapter.isLoading()) {
            page--;
            mWithdrawalRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int code) {

    }

    /**
     * Serves the fragments built in initView, with mTitles as page titles, which SlidingTabLayout
     * reads to label its tabs.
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
}
