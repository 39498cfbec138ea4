/*
 * Shows each region's name in one item_select_address row for SelectAddressActivity, which adds
 * the click handling.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionBean.DataBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data; SelectAddressActivity swaps it later through
     * setNewData.
     */
    public RegionAdapter(List<RegionBean.DataBean> data) {
        super(R.layout.item_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
