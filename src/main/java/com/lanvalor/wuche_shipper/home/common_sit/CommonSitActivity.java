/*
 * Lists saved routes and opens AddAddressActivity to add (type 0) or edit (type 1, with the route
 * as "bean"). The list is fetched in onResume, so it loads on first show and again after returning
 * from the add or edit screen. A row tap depends on how the screen was started: with no calling
 * activity it edits the route, otherwise it returns the route as the result and finishes.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

import butterknife.BindView;

/**
 * 常用路线：新增、修改；被发布货源以 startActivityForResult 打开时，点选一条以 105 返回 "bean"
 */
public class CommonSitActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Sent as the result code in place of RESULT_OK, so a caller must compare the result against
     * 105.
     */
    public static final int RETURN_CODE = 105;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    private BasePresenterImpl mPresenter;
    private CommonSitAdapter mCommonSitAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_sit;
    }

    @Override
    protected void initView() {
        appBar("常用路线");
        tv_right_text.setText("新增");
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //新增、修改后返回时重新加载
        showDialog();
        // Clears first so no keys from an earlier request stay in the shared map.
        mParams.clear();
        mParams.put("pageNum", 1);
        // Fetches up to 100 routes in one page; this screen asks for no further pages.
        mParams.put("pageSize", 100);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right_text) {
            mBundle.clear();
            mBundle.putInt("type", 0);
            openActivity(AddAddressActivity.class, mBundle);
        }
    }

    private void edit(CommonRouteBean bean) {
        mBundle.clear();
        mBundle.putInt("type", 1);
        mBundle.putSerializable("bean", bean);
        openActivity(AddAddressActivity.class, mBundle);
    }

    @Override
    public void success(String data) {
        // Closes the loading dialog opened in onResume.
        hideDialog();
        List<CommonRouteBean> records = JsonUtils.GsonToBean(data, CommonRouteListBean.class).getData().getRecords();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // Later loads only replace data; the listeners were attached when the adapter was first
        // made, so they are not added twice.
        if (mCommonSitAdapter != null) {
            mCommonSitAdapter.setNewData(records);
            return;
        }
        mCommonSitAdapter = new CommonSitAdapter(records);
        mRecyclerView.setAdapter(mCommonSitAdapter);
        mCommonSitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonRouteBean bean = (CommonRouteBean) adapter.getData().get(position);
                // getCallingActivity is non-null only when the screen was started for a result, so
                // plain opens go to editing.
                if (getCallingActivity() == null) {
                    edit(bean);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RETURN_CODE, intent);
                finish();
            }
        });
        // A child-view tap edits in both start modes, unlike a row tap.
        mCommonSitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                edit((CommonRouteBean) adapter.getData().get(position));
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
        // Closes the loading dialog before showing the error text.
        hideDialog();
        toastShow(msg);
    }
}
