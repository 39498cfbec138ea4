/*
 * Shows the account's transaction records as a paged, filterable list. Pull-to-refresh, resume and
 * the reset button request page 1. Scrolling to the end requests the next page. A start and end
 * day chosen in a date picker narrow the query. Replies arrive through success, refresh, loadMore
 * or failed, according to the request code given to getData. The page counter, the date strings
 * and the picker bounds are shared state: the picker callback, the click handler and those replies
 * all read or change them.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.account.WithdrawalActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 账户明细页面
 */

public class AccountDetailsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout mLinearLayout;
    TextView startTime, endTime, rightText;
    private BasePresenterImpl mPresenter;
    private AccountDetailsAdapter mAccountDetailsAdapter;

    /**
     * One-based page number sent as pageNum; failed steps it back when a load-more request fails.
     */
    private int page = 1;
    /**
     * Range bounds sent to the server as yyyyMMdd strings; both stay empty until the user picks
     * dates or after a reset.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    private int timeType = 0;//0:查询开始时间; 1:查询结束时间

    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd");
    private Date startDate, endDate;
    /**
     * Picker bounds: the start picker runs from startCalendar1 to endCalendar1, and endCalendar1
     * follows the chosen end day. The end picker runs from startCalendar2 to endCalendar2, and
     * startCalendar2 follows the chosen start day, so the two choices cannot cross.
     */
    private Calendar startCalendar1 = null, startCalendar2 = null, endCalendar1 = Calendar.getInstance(), endCalendar2 = Calendar.getInstance();

    private TimePickerBuilder mTimePickerBuilder;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialogCancelable();
        // Reloads page 1 on every resume with code 200, so success builds a fresh adapter each time.
        page = 1;
        getData(200);
    }

    @Override
    protected void initView() {
        appBar("账户明细");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Each pick is checked against the other end before it is stored. A query runs only once
        // both text views hold a date; otherwise the user is prompted for the missing one.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeType == 0) {
                    // Created lazily so the end picker gains a lower bound as soon as a start day
                    // exists.
                    if (startCalendar2 == null) startCalendar2 = Calendar.getInstance();
                    // When no end day is set yet, getDayDiffer returns 0, so the first pick always
                    // passes this check.
                    if (getDayDiffer(date, endDate) > 90) {
                        toastShow("查询时间间隔不能超过90天");
                        return;
                    }
                    startDate = date;
                    mStartTime = getTimes(startDate);
                    startTime.setText(getTime(startDate));
                    startCalendar2.setTime(date);
                    if (TextUtils.isEmpty(endTime.getText().toString())) {
                        toastShow("请选择结束时间");
                        return;
                    }
                } else {
                    if (getDayDiffer(startDate, date) > 90) {
                        toastShow("查询时间间隔不能超过90天");
                        return;
                    }
                    endDate = date;
                    mEndTime = getTimes(endDate);
                    endTime.setText(getTime(endDate));
                    endCalendar1.setTime(date);
                    if (TextUtils.isEmpty(startTime.getText().toString())) {
                        toastShow("请选择开始时间");
                        return;
                    }
                }
                showDialogCancelable();
                onRefresh();
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    public String getTimes(Date date) {
        return mFormat.format(date);
    }

    /**
     * mParams and mHeaders are inherited and reused, so mParams is cleared first to drop keys from
     * an earlier request. The page size of 10 is why the reply handlers treat fewer than 10
     * records as the last page.
     */
    private void getData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mParams.put("startTime", mStartTime);
        mParams.put("endTime", mEndTime);
        mPresenter.getData(UrlContent.ACCOUNT_DETAILS_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_startLayout:
                timeType = 0;
                // The builder is shared by both pickers, so timeType and the range are set before
                // each build to route the result correctly.
                mTimePickerBuilder.setRangDate(startCalendar1, endCalendar1).build().show();
                break;
            case R.id.ll_endLayout:
                timeType = 1;
                mTimePickerBuilder.setRangDate(startCalendar2, endCalendar2).build().show();
                break;
            // Reset clears both bounds and texts, moves the upper limits back to today, and then
            // requeries without a date range.
            case R.id.tv_right_text:
                showDialogCancelable();
                startCalendar1 = null;
                startCalendar2 = null;
                endCalendar1.setTime(new Date());
                endCalendar2.setTime(new Date());
                startTime.setText("");
                endTime.setText("");
                mStartTime = "";
                mEndTime = "";
                startDate = endDate = null;
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // 200 is used while no adapter exists yet; after that 201 is used, so page 1 replaces the
        // existing adapter's data.
        getData(mAccountDetailsAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(202);
    }

    /**
     * Builds a new adapter around the first page and re-registers the load-more and item-click
     * listeners on it.
     */
    @Override
    public void success(String Data) {
        List<AccountDetailsBean.RecordsBean> mList = JsonUtils.GsonToBean(Data, AccountDetailsBean.class).getData().getRecords();

        mAccountDetailsAdapter = new AccountDetailsAdapter(mList);
        mRecyclerView.setAdapter(mAccountDetailsAdapter);
        mAccountDetailsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAccountDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_withdrawal) {
                    AccountDetailsBean.RecordsBean bean = (AccountDetailsBean.RecordsBean) adapter.getData().get(position);
                    // The bundle is static and shared, so it is cleared first to keep keys from an
                    // earlier screen out of the withdrawal screen.
                    BasesActivity.mBundle.clear();
                    BasesActivity.mBundle.putString("refundAmount", bean.getMaxRefundAmount());
                    BasesActivity.mBundle.putString("relateOrderNo", bean.getOrderNo());
                    openActivity(WithdrawalActivity.class, BasesActivity.mBundle);
                }
            }
        });

        // The placeholder layout is shown only when the page holds no records.
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        if (mList.size() < 10) {
            mAccountDetailsAdapter.loadMoreEnd();
        }

        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void refresh(String Data) {
        List<AccountDetailsBean.RecordsBean> mList = JsonUtils.GsonToBean(Data, AccountDetailsBean.class).getData().getRecords();

        mAccountDetailsAdapter.setNewData(mList);
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        if (mList.size() < 10) {
            mAccountDetailsAdapter.loadMoreEnd();
        }

        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMore(String Data) {
        List<AccountDetailsBean.RecordsBean> mList = JsonUtils.GsonToBean(Data, AccountDetailsBean.class).getData().getRecords();
        // Appends the page without touching the dialog or the swipe indicator. A full page of 10
        // leaves load-more enabled; anything shorter ends it.
        mAccountDetailsAdapter.addData(mList);
        if (mList.size() < 10) {
            mAccountDetailsAdapter.loadMoreEnd();
        } else {
            mAccountDetailsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String Data) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        // isLoading is true only during a load-more, so page is rolled back and the same page is
        // requested again on retry.
        if (mAccountDetailsAdapter != null && mAccountDetailsAdapter.isLoading()) {
            page--;
            mAccountDetailsAdapter.loadMoreFail();
        }
    }

    /**
     * Reused by getDayDiffer on each call instead of creating new instances.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /**
     * Returns date2 minus date1 in days, or 0 if either is null. Within one year it subtracts
     * day-of-year values, so day 10 and day 120 give 110, which exceeds 90 and is rejected. Across
     * years it formats and reparses each date to drop the time of day, then divides the
     * millisecond gap by 86,400,000. A negative result, when date2 is earlier, passes the caller's
     * check.
     */
    public int getDayDiffer(Date date1, Date date2) {
        if (date1 == null || date2 == null) return 0;
        if (!yearFormat.format(date1).equals(yearFormat.format(date2))) {
            try {
                date1 = dateFormat.parse(dateFormat.format(date1));
                date2 = dateFormat.parse(dateFormat.format(date2));
                return (int) ((date2.getTime() - date1.getTime()) / (24 * 3600 * 1000));
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            calendar.setTime(date1);
            int day1 = calendar.get(Calendar.DAY_OF_YEAR);

            calendar.setTime(date2);
            int day2 = calendar.get(Calendar.DAY_OF_YEAR);
            return day2 - day1;
        }
    }
}
