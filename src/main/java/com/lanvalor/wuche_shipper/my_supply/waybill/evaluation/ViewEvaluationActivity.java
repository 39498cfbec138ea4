/*
 * Shows the two sets of ratings for one waybill detail, switched by a two-tab segment control.
 * initView reads the detail code, builds the presenter and asks for tab 0. Every tab switch goes
 * through onTabSelect, which rebuilds the shared request parameters and tags the request with the
 * tab index. success parses the reply, fills five rating bars, the comment text and the row labels
 * for the current tab, and feeds the image URLs into a four-column grid whose taps open a picture
 * pager.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.evaluation;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class ViewEvaluationActivity extends WCBaseActivity implements BaseView<String>, OnTabSelectListener {

    @BindView(R.id.rating_bar1)
    AppCompatRatingBar rating_bar1;

    @BindView(R.id.rating_bar2)
    AppCompatRatingBar rating_bar2;

    @BindView(R.id.rating_bar3)
    AppCompatRatingBar rating_bar3;

    @BindView(R.id.rating_bar4)
    AppCompatRatingBar rating_bar4;

    @BindView(R.id.rating_bar5)
    AppCompatRatingBar rating_bar5;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;

    /**
     * Order matters: indices 0 to 4 are the five row labels renamed per tab, and 5 to 7 are the
     * three extra views that success hides.
     */
    @BindViews({R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4, R.id.tv_text5, R.id.tv1, R.id.tv2, R.id.tv3})
    List<TextView> texts;

    /**
     * The array index doubles as the commentType value that onTabSelect sends to the server.
     */
    private String[] mTitles = {"我评论的", "评论我的"};

    private BasePresenterImpl mPresenter;

    private String mCode;//明细编号

    /**
     * Tab whose data was last requested; a reply for another tab is dropped in others, and success
     * reads it to decide which grade fields and labels to show.
     */
    private int mPosition = 0;

    /**
     * Built on the first reply and reused after that, so switching tabs swaps its data instead of
     * replacing the adapter.
     */
    private ShowPictureAdapter mShowPictureAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_evaluation;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        // Four images per row in the picture grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);

        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);

        // getStringExtra yields null when the caller sent no "code" extra.
        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Issues the first request through the same path as a tab tap, which also sets mPosition
        // to 0.
        onTabSelect(0);
    }

    @Override
    public void success(String object) {
        // Assumes the reply carries a data object; each grade is converted with getFloat before it
        // reaches a bar.
        ViewEvaluationBean entity = JsonUtils.GsonToBean(object, ViewEvaluationBean.class);
        ViewEvaluationBean.DataBean dataBean = entity.getData();

        // mPosition is the tab requested last; others passes on only that tab's reply.
        if (mPosition == 0) {
            rating_bar1.setRating(getFloat(dataBean.getSpeedGrade()));
            rating_bar2.setRating(getFloat(dataBean.getServiceGrade()));
            rating_bar3.setRating(getFloat(dataBean.getSafetyGrade()));
            rating_bar4.setRating(getFloat(dataBean.getLossGrade()));
            rating_bar5.setRating(getFloat(dataBean.getSatisfactionGrade()));//综合满意度
            tv_content.setText(dataBean.getCommentContent());

            texts.get(0).setText("配送速度");
            texts.get(1).setText("服务态度");
            texts.get(2).setText("运输安全");
            texts.get(3).setText("货物损耗度");
            texts.get(4).setText("综合满意度");
            // INVISIBLE keeps the space of these three views in the layout on this tab, while the
            // other tab uses GONE and collapses it.
            texts.get(5).setVisibility(View.INVISIBLE);
            texts.get(6).setVisibility(View.INVISIBLE);
            texts.get(7).setVisibility(View.INVISIBLE);
        } else {
            // The same five bars are filled from the other tab's grade fields, in the same
            // top-to-bottom order.
            rating_bar1.setRating(getFloat(dataBean.getTruthGrade()));
            rating_bar2.setRating(getFloat(dataBean.getTimeGrade()));
            rating_bar3.setRating(getFloat(dataBean.getAddressGrade()));
            rating_bar4.setRating(getFloat(dataBean.getLoadGrade()));
            rating_bar5.setRating(getFloat(dataBean.getMultipleGrade()));//综合满意度
            tv_content.setText(dataBean.getCommentContent());

            texts.get(0).setText("货物相符性");
            texts.get(1).setText("付款时效性");
            texts.get(2).setText("地址准确性");
            texts.get(3).setText("装卸时效性");
            texts.get(4).setText("综合满意度");
            texts.get(5).setVisibility(View.GONE);
            texts.get(6).setVisibility(View.GONE);
            texts.get(7).setVisibility(View.GONE);
        }

        ArrayList<String> list = dataBean.getImageUrlList();

        // The adapter is created only once; later replies replace its list through setNewData.
        if (mShowPictureAdapter == null) {
            mShowPictureAdapter = new ShowPictureAdapter(list);
            mRecyclerView.setAdapter(mShowPictureAdapter);
        } else {
            mShowPictureAdapter.setNewData(list);
        }

        // The listener is set again on each reply and reads the adapter's current list, so it
        // always matches the tab now shown.
        mShowPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> list = (ArrayList<String>) adapter.getData();
                // mBundle is a static bundle shared across activities, so it is cleared first to
                // drop keys left by earlier screens.
                BasesActivity.mBundle.clear();
                BasesActivity.mBundle.putSerializable("imageList", list);
                // Example: tapping the third image passes page 2, the zero-based position, so the
                // pager can open on that picture.
                BasesActivity.mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, BasesActivity.mBundle);
            }
        });
    }

    @Override
    public void refresh(String object) {

    }

    @Override
    public void loadMore(String object) {

    }

    /**
     * Failures are ignored: the bars and labels keep whatever the last successful reply showed.
     */
    @Override
    public void failed(String msg) {
    }

    @Override
    public void others(String object, int requestCode) {
        // requestCode is the tab the reply was asked for (see onTabSelect)
        if (requestCode == mPosition) success(object);
    }

    @Override
    public void onTabSelect(int position) {
//        0--->订单评论(我评论的)         1--->评论我的
        mParams.clear();
        mParams.put("orderDetailCode", mCode);//明细编号
        // mPosition is updated before the request goes out, so a late reply for the tab just left
        // no longer matches in others.
        mPosition = position;
        mParams.put("commentType", mPosition);
        // The tab index is also passed as the request code, which others compares against
        // mPosition.
        mPresenter.getData(UrlContent.EVALUATION_DETAILS_URL, mParams, mHeaders, mPosition);
    }

    /**
     * Tapping the current tab again does not reload it.
     */
    @Override
    public void onTabReselect(int position) {

    }

}
