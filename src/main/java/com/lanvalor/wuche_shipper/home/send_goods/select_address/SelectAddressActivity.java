/*
 * Walks province, city and district by asking REGION_URL for the children of the last chosen code,
 * with mLevel indexing mNames and mCodes. Each tap stores the choice at the current level, then
 * either moves down a level and reloads or, at level 2, returns the result. The first reply
 * creates RegionAdapter and its listener; later replies only swap the data.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import butterknife.BindView;

/**
 * 省市区三级联动：依次选省、市、区县，以 103 返回 "city"（省市区名称）、"code"（区县编码）、
 * "provinceCode"、"cityCode"
 */
public class SelectAddressActivity extends WCBaseActivity implements BaseView<String> {
    public static final int RETURN_CODE = 103;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BasePresenterImpl mPresenter;
    private RegionAdapter mRegionAdapter;
    private int mLevel = 0;//0 省 1 市 2 区县
    /**
     * Slot i holds the choice made at level i; only slots up to mLevel are current.
     */
    private String[] mNames = new String[3];
    private String[] mCodes = new String[3];

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        appBar("选择地区");
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Parent code "0" fetches the top level, which is mLevel 0.
        getRegion("0");
    }

    private void getRegion(String parentCode) {
        showDialog();
        mParams.clear();
        mParams.put("parentCode", parentCode);
        // Every level uses request 200, and success does not check which level a reply belongs to.
        mPresenter.getData(UrlContent.REGION_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        RegionBean regionBean = JsonUtils.GsonToBean(data, RegionBean.class);
        // After the first reply only the data changes; the listener built below keeps reading
        // mLevel.
        if (mRegionAdapter != null) {
            mRegionAdapter.setNewData(regionBean.getData());
            return;
        }
        mRegionAdapter = new RegionAdapter(regionBean.getData());
        mRecyclerView.setAdapter(mRegionAdapter);
        mRegionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the adapter so the item comes from the current level's list, not the
                // first reply.
                RegionBean.DataBean region = (RegionBean.DataBean) adapter.getData().get(position);
                mNames[mLevel] = region.getName();
                mCodes[mLevel] = region.getCode();
                if (mLevel == 2) {
                    Intent intent = new Intent();
                    // The names are joined with no separator, unlike the space-separated path
                    // text.
                    intent.putExtra("city", mNames[0] + mNames[1] + mNames[2]);
                    intent.putExtra("code", mCodes[2]);
                    intent.putExtra("provinceCode", mCodes[0]);
                    intent.putExtra("cityCode", mCodes[1]);
                    setResult(RETURN_CODE, intent);
                    finish();
                    return;
                }
                mLevel++;
                // Shows the picks so far: the province at level 1, province and city at level 2.
                tv_path.setText(mLevel == 1 ? mNames[0] : mNames[0] + " " + mNames[1]);
                // The region's code becomes the parent for the next level.
                getRegion(region.getCode());
            }
        });
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }
}
