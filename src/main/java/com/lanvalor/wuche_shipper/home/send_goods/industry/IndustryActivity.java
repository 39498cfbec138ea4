/*
 * Each tap adds the item to mPath and calls load; success either swaps the list in the single
 * adapter or, when a reply is empty after at least one tap, builds the result from mPath. mPath
 * only ever grows, so there is no step back to a higher level.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the industry dictionary down from the top level: tapping an industry loads its
 * sub-industries (type + code); one without any is the pick, returned under result code 128 with
 * industryCode (its code), industryList (the codes from the top, comma-joined) and industryName.
 */
public class IndustryActivity extends WCBaseActivity implements BaseView<String> {
    public static final int INDUSTRY_CODE = 128;
    RecyclerView mRecyclerView;
    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<DictBean.DictListBean, BaseViewHolder> mAdapter;
    /**
     * Items tapped so far, top level first; the last one is the industry returned.
     */
    private List<DictBean.DictListBean> mPath = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_industry;
    }

    @Override
    protected void initView() {
        appBar("所属行业");
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The top level is asked for by the plain key industry; lower levels use type plus code.
        load("industry");
    }

    private void load(String types) {
        showDialog();
        mParams.clear();
        mParams.put("types", types);
        // Every level uses request 200, so all replies reach success; they differ only in whether
        // the list is empty and whether mPath holds anything.
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<DictBean.DictListBean> list = JsonUtils.GsonToBean(data, DictBean.class).getData().get(0).getDictList();
        // An empty top level (mPath empty) falls through and shows an empty list instead of
        // returning.
        if (list.isEmpty() && !mPath.isEmpty()) {
            String codes = "";
            String names = "";
            for (DictBean.DictListBean item : mPath) {
                // Each item adds a leading separator that substring(1) later removes; codes A then
                // B give ",A,B" and then "A,B", and names X, Y give "X/Y".
                codes += "," + item.getCode();
                names += "/" + item.getName();
            }
            Intent intent = new Intent();
            intent.putExtra("industryCode", mPath.get(mPath.size() - 1).getCode());
            intent.putExtra("industryList", codes.substring(1));
            intent.putExtra("industryName", names.substring(1));
            setResult(INDUSTRY_CODE, intent);
            finish();
            return;
        }
        // The adapter is built once, and later levels only replace its data.
        if (mAdapter == null) {
            mAdapter = new BaseQuickAdapter<DictBean.DictListBean, BaseViewHolder>(R.layout.item_dict, list) {
                @Override
                protected void convert(BaseViewHolder helper, DictBean.DictListBean item) {
                    helper.setText(R.id.tv_name, item.getName());
                }
            };
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Read from the adapter instead of the first list, which setNewData has replaced.
                DictBean.DictListBean item = mAdapter.getData().get(position);
                mPath.add(item);
                load(item.getType() + item.getCode());
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int code) {

    }
}
