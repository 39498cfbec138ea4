/*
 * Shows map search tips in a list: each row puts the tip's name in tv_name and its district
 * followed directly by its address in tv_address.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * 地图选点的搜索提示：名称与区县 + 地址
 */
public class ChooseAddressAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public ChooseAddressAdapter(List<Tip> data) {
        super(R.layout.item_choose_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_name, item.getName());
        // Joined with no separator; a null district or address prints as the text "null".
        helper.setText(R.id.tv_address, item.getDistrict() + item.getAddress());
    }
}
