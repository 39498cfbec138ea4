/*
 * Fragment form of the car-source list, hosted in MainActivity. It reloads page 1 each time it
 * resumes, and it can refresh or ask for further pages. Unlike CarSourceActivity, it sends only
 * pageNum and no branch code. The loading dialog and toasts go through the host MainActivity, and
 * the result callbacks here hide that dialog.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesFragment;

import butterknife.BindView;

/**
 * 车源信息
 */
public class CarSourceFragment extends BasesFragment implements
        BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MainActivity mMainActivity;
    private int page = 1;//页数
    private BasePresenterImpl mPresenter;
    private CarSourceAdapter mCarSourceAdapter;//车源适配器

    /**
     * Returns a new instance on every call.
     */
    public static CarSourceFragment getInstance() {
        return new CarSourceFragment();
    }

    @Override
    public void initView() {
        // The cast requires the hosting activity to be a MainActivity; any other host throws
        // ClassCastException.
        mMainActivity = (MainActivity) mActivity;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
    }


    @Override
    public void onResume() {
        super.onResume();
        mMainActivity.showDialog();
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        // Request code 200 is sent while no adapter exists, and 201 otherwise, the same value
        // onRefresh uses.
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, mCarSourceAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {//刷新
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {//加载更多
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String tag) {
        mMainActivity.hideDialog();
    }

    @Override
    public void refresh(String tag) {//刷新
        mMainActivity.hideDialog();

    }

    @Override
    public void loadMore(String tag) {//加载更多

    }

    @Override
    public void others(String tag, int key) {

    }

    @Override
    public void failed(String errorMsg) {
        mMainActivity.hideDialog();
        mMainActivity.toastShow(errorMsg);
        // The refresh spinner is cleared whatever kind of request failed.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_car_source;
    }
}
