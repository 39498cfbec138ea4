/*
 * Adapts a list of carrier-group records to item_carrier_group rows, showing each group's name and
 * a 司机： line of driver names.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row per carrier group: its name and drivers; tv_modify and tv_delete reach the child-click
 * listener.
 */
public class CarrierGroupAdapter extends BaseQuickAdapter<CarrierGroupBean.RecordsBean, BaseViewHolder> {

    public CarrierGroupAdapter(List<CarrierGroupBean.RecordsBean> data) {
        super(R.layout.item_carrier_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierGroupBean.RecordsBean item) {
        helper.addOnClickListener(R.id.tv_modify).addOnClickListener(R.id.tv_delete);
        // The driver line always carries the 司机： prefix, with getDriverNames passed through
        // getStringText; the group name is set as given.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_drivers, "司机：" + WCBaseActivity.getStringText(item.getDriverNames()));
    }
}
