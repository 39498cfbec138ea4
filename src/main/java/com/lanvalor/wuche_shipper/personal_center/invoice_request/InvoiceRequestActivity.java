/*
 * Lists records for invoicing, one billing type per tab, and lets the user check rows and total
 * their freight. Selecting a tab, pulling to refresh or scrolling to the end sends
 * INVOICE_REQUEST_URL a request with billingType and pageNum. Results come back through the view
 * callbacks success, refresh, loadMore and failed. Those callbacks share the page, tab position,
 * selected codes and running freight total held in fields. The confirm button joins the selected
 * codes and opens InvoicingListActivity, and its INVOICING_LIST_CODE result reloads the current
 * tab.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import android.content.Intent;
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
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**发票请求**/
public class InvoiceRequestActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    /**
     * Request code for the invoicing screen; the result is matched on its result code
     * INVOICING_LIST_CODE in onActivityResult, not on this value.
     */
    public static final int INVOICE_REQUEST_CODE = 127;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_freightAmount)
    TextView tv_freightAmount;
    @BindView(R.id.tv_invoiceAmount)
    TextView tv_invoiceAmount;
    /**
     * Tab titles from R.array.billingMethod; index i is both the title of tab i and the
     * billingType value sent when that tab is selected.
     */
    private String[] mStringArray;
    /**
     * One SimpleCardFragment per title, built in the same order as mStringArray, so getCount and
     * getPageTitle stay in step.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private InvoiceRequestAdapter mInvoicingListAdapter;
    /**
     * Created in initView with this activity as its view; every list request goes through it.
     */
    private BasePresenterImpl mPresenter;
    /*运费总价*/
    private double freightAmount = 0;
    /*页数*/
    private int page = 1;
    /*货源编码拼串*/
    private ArrayList<String> codeList = new ArrayList<>();
    /**
     * Index of the selected tab, reused by refresh and load-more and passed as the type extra to
     * InvoicingListActivity.
     */
    private int mPosition;

    /**
     * 这是viewpage适配器类
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays below mStringArray.length because the fragment list was built from
            // that same array.
            return mStringArray[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_request;
    }

    @Override
    protected void initView() {
        appBar("发票索取");
        //获取数据
        mStringArray = getResources().getStringArray(R.array.billingMethod);
        //将数据添加到fragment中
        for (String s : mStringArray) {
            mFragments.add(SimpleCardFragment.getInstance(s));
        }
        MyPagerAdapter myAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        // Tab clicks land in onTabSelect, which reloads the list for that billing type.
        mSlidingTabLayout.setOnTabSelectListener(this);
        // The activity is its own refresh listener; onRefresh reloads page 1 of the current tab.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Loads page 1 of the first tab at once; no adapter exists yet, so request code 200 is
        // sent.
        onTabSelect(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_determine:
                // codeList is filled by item clicks; with nothing checked, a toast is shown and no
                // screen opens.
                if (codeList.isEmpty()){
                    toastShow("请选取发票");
                    return;
                }
                String str = "";
                for (int x = 0; x < codeList.size(); x++) {
                    str = str + "," + codeList.get(x);
                }
                // Each code gets a leading comma and the first comma is then cut, e.g. codes A and
                // B build ",A,B" and then "A,B".
                String codes = str.substring(1);
                Intent intent = new Intent(this, InvoicingListActivity.class);
                intent.putExtra("code",codes);
                // The tab index goes as a string, e.g. "1" for the second tab.
                intent.putExtra("type",mPosition+"");
                startActivityForResult(intent,INVOICE_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        showDialog();
        // A newly selected tab always starts at page 1, and mParams is cleared so no key from an
        // earlier request is sent.
        page = 1;
        mParams.clear();
        mPosition = position;
        mParams.put("billingType", mPosition, new boolean[0]);
        mParams.put("pageNum", page, new boolean[0]);
        // Request code 200 is used while no adapter exists and 201 once success has built one;
        // onRefresh makes the same choice.
        mPresenter.getData(UrlContent.INVOICE_REQUEST_URL, mParams, mHeaders, mInvoicingListAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onRefresh() {
        // Same request as onTabSelect, for the tab already shown and without the loading dialog.
        page = 1;
        mParams.clear();
        mParams.put("billingType", mPosition, new boolean[0]);
        mParams.put("pageNum", page, new boolean[0]);
        mPresenter.getData(UrlContent.INVOICE_REQUEST_URL, mParams, mHeaders, mInvoicingListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; failed lowers it again if the load fails.
        page++;
        mParams.clear();
        mParams.put("billingType", mPosition, new boolean[0]);
        mParams.put("pageNum", page, new boolean[0]);
        // Code 202 marks a next-page request; the page number was raised just above.
        mPresenter.getData(UrlContent.INVOICE_REQUEST_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceRequestBean bean = JsonUtils.GsonToBean(data, InvoiceRequestBean.class);
        List<InvoiceRequestBean.RecordsBean> list = bean.getData().getRecords();
        // A new adapter is built over this first batch and wired to load-more and item clicks;
        // refresh and loadMore then work on this adapter.
        mInvoicingListAdapter = new InvoiceRequestAdapter(list);
        mRecyclerView.setAdapter(mInvoicingListAdapter);
        mInvoicingListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mInvoicingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceRequestBean.RecordsBean entity = (InvoiceRequestBean.RecordsBean) adapter.getData().get(position);
                // A null or "0" flag means unchecked; a click flips the flag and updates codeList
                // and freightAmount together so they stay in step.
                if (entity.getCheck()==null||entity.getCheck().equals("0")){
                    entity.setCheck("1");
                    codeList.add(entity.getCode());
                    // The fee goes through getNumber before parsing, e.g. checking rows with fees
                    // 12.5 and 7.5 gives 20.0, and unchecking the first leaves 7.5.
                    freightAmount = freightAmount + Double.valueOf(getNumber(entity.getShipperDeliveryFee()));
                }else {
                    entity.setCheck("0");
                    // remove takes out the first equal code only.
                    codeList.remove(entity.getCode());
                    freightAmount = freightAmount - Double.valueOf(getNumber(entity.getShipperDeliveryFee()));
                }
                tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
                // Both labels show the freight total.
                tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
                // Only this row is redrawn, so its check icon switches.
                adapter.notifyItemChanged(position);
            }
        });
        //当没有数据了之后
        if (10 > list.size()) {
            // A batch shorter than 10 rows counts as the last one, e.g. 7 rows end load-more while
            // 10 rows leave it open.
            mInvoicingListAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when the batch has no rows.
        mLinearLayout.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void refresh(String data) {
        // Every selection and both totals are dropped, since the rows and their check flags are
        // replaced below.
        freightAmount = 0;
        codeList.clear();
        tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
        tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceRequestBean bean = JsonUtils.GsonToBean(data, InvoiceRequestBean.class);
        List<InvoiceRequestBean.RecordsBean> list = bean.getData().getRecords();
        // Replaces the rows in the adapter that success created.
        mInvoicingListAdapter.setNewData(list);
        //当没有数据了之后
        if (10 > list.size()) {
            mInvoicingListAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void loadMore(String data) {
        InvoiceRequestBean bean = JsonUtils.GsonToBean(data, InvoiceRequestBean.class);
        List<InvoiceRequestBean.RecordsBean> list = bean.getData().getRecords();
        // The next page is appended; rows already shown keep their check flags and stay counted in
        // the totals.
        mInvoicingListAdapter.addData(list);
        //当没有数据了之后
        if (10 > list.size()) {
            // Fewer than 10 new rows ends paging; a full batch re-enables it for the next scroll.
            mInvoicingListAdapter.loadMoreEnd();
        } else {
            mInvoicingListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed next-page load is undone: page drops back, e.g. from 3 to 2, so the retry
        // asks for the same page again.
        if (mInvoicingListAdapter != null && mInvoicingListAdapter.isLoading()) {
            page--;
            mInvoicingListAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only INVOICING_LIST_CODE from the invoicing screen reloads the list. It is matched on the
        // result code, whatever the request code.
        switch (resultCode){
            case InvoicingListActivity.INVOICING_LIST_CODE:
                // Reloads page 1 of the current tab.
                onRefresh();
                break;
        }
    }
}
