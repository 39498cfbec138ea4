/*
 * Carrier-group creation screen. initView opens the progress dialog and calls start, whose default
 * runs loadDrivers; refresh builds the adapter from the reply and toggles picks in mPicked on each
 * iv_select tap. The commit button checks the name and at least one pick, fills mParams and calls
 * save. start, loadDrivers, save, mPresenter and mPicked are protected, so a subclass can change
 * the loading and sending while keeping the form.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates a carrier group: a name and the drivers ticked in the list. Request 201 loads the drivers,
 * 200 saves (POST VEHICLE_TEAM_URL {name, partyCodes, acceptType}).
 */
public class AddGroupActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Not annotated; AddGroupActivity_ViewBinding assigns these two views directly.
     */
    EditText et_name;
    RecyclerView mRecyclerView;
    protected BasePresenterImpl mPresenter;
    private AddDriverAdapter mAddDriverAdapter;
    /**
     * Ticked drivers, partyCode → name, in the order ticked.
     */
    protected Map<String, String> mPicked = new LinkedHashMap<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initView() {
        appBar("新增分组");
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The dialog opened here is closed by refresh or failed when the driver reply returns.
        showDialog();
        start();
    }

    protected void start() {
        loadDrivers();
    }

    protected void loadDrivers() {
        // Only the first page of up to 100 drivers matching these fixed filters is requested;
        // anything beyond it never shows in the list.
        mParams.clear();
        mParams.put("pageNum", 1);
        mParams.put("pageSize", 100);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        mParams.put("branchCodeExt", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 201);
    }

    /**
     * Sends the group; mParams already holds name, partyCodes and acceptType.
     */
    protected void save() {
        mPresenter.postData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_commit) {
            String name = getETString(et_name);
            if (TextUtils.isEmpty(name)) {
                toastShow("请输入分组名称");
                return;
            }
            if (mPicked.isEmpty()) {
                toastShow("请选择司机");
                return;
            }
            showDialog();
            mParams.clear();
            mParams.put("name", name);
            // LinkedHashMap keeps tick order, so ticking A then B sends "A,B".
            mParams.put("partyCodes", TextUtils.join(",", mPicked.keySet()));
            mParams.put("acceptType", 1);
            save();
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) finish();
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        // A new adapter is built on each reply, and setSelect with the current picks keeps earlier
        // ticks marked.
        mAddDriverAdapter = new AddDriverAdapter(JsonUtils.GsonToBean(data, DriverBean.class).getData().getRecords());
        mAddDriverAdapter.setSelect(TextUtils.join(",", mPicked.keySet()));
        mAddDriverAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DriverBean.RecordsBean driver = mAddDriverAdapter.getData().get(position);
            // remove returns the name when the driver was picked, unticking it; null means it was
            // not picked, so it is added. Tapping A, B, then A leaves "B".
            if (mPicked.remove(driver.getPartyCode()) == null) {
                mPicked.put(driver.getPartyCode(), driver.getName());
            }
            // convert reads the selection for every row, so the whole list is redrawn rather than
            // one item.
            mAddDriverAdapter.setSelect(TextUtils.join(",", mPicked.keySet()));
            mAddDriverAdapter.notifyDataSetChanged();
        });
        mRecyclerView.setAdapter(mAddDriverAdapter);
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
