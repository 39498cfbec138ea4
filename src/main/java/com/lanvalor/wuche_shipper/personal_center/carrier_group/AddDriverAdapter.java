package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Driver rows with a pick mark (iv_select, a child click). A row is marked when its partyCode is
 * one of the comma-joined codes given to setSelect; convert writes that into the record's select.
 */
public class AddDriverAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> {
    /**
     * Empty until setSelect is called, so no row shows as picked.
     */
    private List<String> mSelect = Collections.emptyList();

    public AddDriverAdapter(List<DriverBean.RecordsBean> data) {
        super(R.layout.item_add_driver, data);
    }

    public void setSelect(String partyCodes) {
        // For example, "a1,b2" marks the rows whose partyCode is a1 or b2. Repeated codes change
        // nothing.
        mSelect = Arrays.asList(WCBaseActivity.getStringText(partyCodes).split(","));
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
        boolean selected = mSelect.contains(item.getPartyCode());
        // The record's select is rewritten on every bind, so for rows that have been drawn it
        // follows the last setSelect.
        item.setSelect(selected ? "1" : "0");
        helper.addOnClickListener(R.id.iv_select);
        helper.setImageResource(R.id.iv_select, selected ? R.drawable.select_on : R.drawable.select_off);
        helper.setText(R.id.tv_name, item.getName() + "  " + WCBaseActivity.getStringText(item.getPhone()))
                .setText(R.id.tv_carInfo, WCBaseActivity.getStringText(item.getVehicleLicenseNumber()) + "  "
                        + WCBaseActivity.getStringText(item.getVehicleClassificationName()));
    }
}
