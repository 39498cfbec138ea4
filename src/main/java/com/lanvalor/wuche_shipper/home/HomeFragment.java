/*
 * Runs the home tab: initView sets up the list, creates a presenter and fires two requests, the
 * first page of freight prices tagged 200 and a one-record unread-message query tagged 201.
 * success parses freight-index data into the price list, and refresh parses message data into the
 * unread badge. Both requests share mParams, which is cleared before each one is filled. Taps on
 * release and messages pass through MainActivity's loginAuthentication first.
 */
package com.lanvalor.wuche_shipper.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexActivity;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexAdapter;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexBean;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.message.MessageBean;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

import butterknife.BindView;

/**
 * 首页：发布货源、车源推荐、运价指数、通知消息（未读数），下方为最新运价
 */
public class HomeFragment extends WCBaseFragment implements BaseView<String> {

    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    private FreightIndexAdapter mFreightIndexAdapter;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        // The only call to getData inside this class; a later reload needs an outside call to the
        // public getData.
        getData();
    }

    /**
     * 最新运价（第一页）与未读消息数
     */
    public void getData() {
        // Clears the shared map first so keys from the unread query, such as havaRead and
        // pageSize, are not sent with the price query.
        mParams.clear();
        mParams.put("pageNum", 1);
        // Request code 200 tags the freight-price query; getUnreadTotal tags the message query
        // 201.
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, 200);
        getUnreadTotal();
    }

    /**
     * 未读消息数：havaRead=0 的消息总条数
     */
    public void getUnreadTotal() {
        mParams.clear();
        // pageSize 1 keeps the reply to at most one record; only its total field is read, in
        // refresh.
        mParams.put("havaRead", "0");
        mParams.put("pageNum", 1);
        mParams.put("pageSize", 1);
        mPresenter.getData(UrlContent.MESSAGE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_release://发布货源
                // When loginAuthentication returns true the tap stops here; car source and freight
                // index below open without this check.
                if (((MainActivity) mActivity).loginAuthentication()) {
                    return;
                }
                openActivity(ReleaseSourceActivity.class);
                break;
            case R.id.rl_message://通知消息
                if (((MainActivity) mActivity).loginAuthentication()) {
                    return;
                }
                openActivity(MessageActivity.class);
                break;
            case R.id.tv_carSource://车源推荐
                openActivity(CarSourceActivity.class);
                break;
            case R.id.tv_freightIndex://运价指数
                openActivity(FreightIndexActivity.class);
                break;
        }
    }

    @Override
    public void success(String data) {
        // Assumes the reply carries data and a records list; the chain reads both without null
        // checks.
        List<FreightIndexBean.RecordsBean> records = JsonUtils.GsonToBean(data, FreightIndexBean.class).getData().getRecords();
        // Builds the adapter on the first reply and only swaps its data on later ones, so the list
        // keeps one adapter instance.
        if (mFreightIndexAdapter == null) {
            mFreightIndexAdapter = new FreightIndexAdapter(records);
            mRecyclerView.setAdapter(mFreightIndexAdapter);
        } else {
            mFreightIndexAdapter.setNewData(records);
        }
        // Shows the empty-state placeholder exactly when the first page has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        int total = JsonUtils.GsonToBean(data, MessageBean.class).getData().getTotal();
        // Caps the badge text: a total of 100 shows as 99+, a total of 7 as 7.
        tv_unread.setText(total > 99 ? "99+" : total + "");
        // Hidden when there are no unread messages, i.e. total 0.
        tv_unread.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int requestCode) {

    }

    /**
     * Any failed request hides the badge; the price list keeps whatever it last showed.
     */
    @Override
    public void failed(String msg) {
        //未登录等：不显示未读数
        tv_unread.setVisibility(View.GONE);
    }
}
