/*
 * Lets the user pick a goods type from a dictionary list, then one or more of its small types
 * shown as tags, and hands the pick back to the caller. initView asks for the goods types with
 * request 200, and success builds the list from the reply. If the static mMap already holds one of
 * the listed codes, success reselects that type, which sends request 201; the small-type reply
 * arrives in refresh, which fills the tags and restores the saved positions. onClick checks that a
 * type and at least one tag are chosen, saves the pick in mMap and maps each tag position into
 * mSmallTypes to build the SelectGoodsBean.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Picks one goods type and some of its small types from the dictionary, returned as
 * SelectGoodsBean under result code 101. Request 200 loads the goods types, 201 the small types.
 */
public class GoodsNameActivity extends WCBaseActivity implements BaseView<String> {
    public static final int GOODS_NAME_CODE = 101;
    /**
     * The confirmed pick, goods type code → small type positions; it preselects the next visit
     * until the form that opened this screen clears it.
     */
    public static Map<String, Set<Integer>> mMap = new HashMap<>();
    /**
     * Package-private so GoodsNameActivity_ViewBinding can assign it.
     */
    RecyclerView mRecyclerView;
    TagFlowLayout mTagFlowLayout;
    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<DictBean.DictListBean, BaseViewHolder> mAdapter;
    /**
     * Null until the first tap or restore, which onClick checks; convert compares rows against it
     * by reference to colour the chosen one.
     */
    private DictBean.DictListBean mGoodsType;
    /**
     * Small types of mGoodsType as last loaded; tag positions index into this list.
     */
    private List<DictBean.DictListBean> mSmallTypes;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_goods_name;
    }

    @Override
    protected void initView() {
        appBar("货物名称");
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Each request shows the spinner; success, refresh and failed each hide it again.
        showDialog();
        // mParams is shared by every request, so it is cleared before the types key is put.
        mParams.clear();
        mParams.put("types", "goodsType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
    }

    private void selectGoodsType(DictBean.DictListBean goodsType) {
        mGoodsType = goodsType;
        mAdapter.notifyDataSetChanged();
        showDialog();
        mParams.clear();
        // The small-type dictionary key is the type string followed by the code, both from the
        // tapped item.
        mParams.put("types", goodsType.getType() + goodsType.getCode());
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_determine) {
            if (mGoodsType == null || mTagFlowLayout.getSelectedList().isEmpty()) {
                toastShow("请选择货物名称");
                return;
            }
            // The TreeSet sorts the positions, so small types come back in list order; tags picked
            // in the order 2 then 0 are returned as 0, 2.
            Set<Integer> selected = new TreeSet<>(mTagFlowLayout.getSelectedList());
            // Cleared first so only this goods type is remembered, and a later visit preselects
            // just it.
            mMap.clear();
            mMap.put(mGoodsType.getCode(), selected);
            List<SelectGoodsBean.SmallType> smallTypes = new ArrayList<>();
            for (Integer i : selected) {
                // Each position indexes mSmallTypes, the same list the tags were built from.
                smallTypes.add(new SelectGoodsBean.SmallType(mSmallTypes.get(i).getName(), mSmallTypes.get(i).getCode()));
            }
            Intent intent = new Intent();
            intent.putExtra("bean", new SelectGoodsBean(mGoodsType.getName(), mGoodsType.getCode(), smallTypes));
            setResult(GOODS_NAME_CODE, intent);
            finish();
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Uses the first dictionary group's list; a reply with an empty data list makes get(0)
        // throw.
        List<DictBean.DictListBean> goodsTypes = JsonUtils.GsonToBean(data, DictBean.class).getData().get(0).getDictList();
        mAdapter = new BaseQuickAdapter<DictBean.DictListBean, BaseViewHolder>(R.layout.item_dict, goodsTypes) {
            @Override
            protected void convert(BaseViewHolder helper, DictBean.DictListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                // Reference comparison: only the object that was passed to selectGoodsType turns
                // blue.
                helper.setTextColor(R.id.tv_name, getResources().getColor(item == mGoodsType ? R.color.x_blue : R.color.x_black));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectGoodsType(goodsTypes.get(position)));
        mRecyclerView.setAdapter(mAdapter);
        // A goods type picked before opens with its small types again.
        for (DictBean.DictListBean goodsType : goodsTypes) {
            // A saved code that matches reselects that type and sends one request 201 for its
            // small types.
            if (mMap.containsKey(goodsType.getCode())) selectGoodsType(goodsType);
        }
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        // Replaces the tag source; positions read in onClick refer to this list from now on.
        mSmallTypes = JsonUtils.GsonToBean(data, DictBean.class).getData().get(0).getDictList();
        TagAdapter<DictBean.DictListBean> tagAdapter = new TagAdapter<DictBean.DictListBean>(mSmallTypes) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean bean) {
                // Inflated with the flow layout as parent but not attached (attachToRoot false),
                // so the layout can add it itself.
                TextView tv = (TextView) LayoutInflater.from(GoodsNameActivity.this).inflate(R.layout.tv, mTagFlowLayout, false);
                tv.setText(bean.getName());
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        // selectGoodsType sets mGoodsType before any 201 request, so it is non-null here.
        Set<Integer> picked = mMap.get(mGoodsType.getCode());
        // Only the type saved in mMap gets its tags back; any other type opens with none selected.
        tagAdapter.setSelectedList(picked == null ? new HashSet<>() : picked);
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String msg) {
        // A failure on either request closes the spinner and shows the message; the list and tags
        // stay as they were.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int code) {

    }
}
