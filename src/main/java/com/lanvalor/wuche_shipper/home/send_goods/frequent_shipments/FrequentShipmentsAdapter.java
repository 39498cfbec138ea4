/*
 * Renders each frequent shipment source row and marks its delete control and its body as
 * child-click targets, which FrequentShipmentsActivity handles.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FrequentShipmentsAdapter extends BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> {

    public FrequentShipmentsAdapter(List<SupplyBean.RecordsBean> data) {
        super(R.layout.item_frequent_shipments, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SupplyBean.RecordsBean item) {
        // Both IDs are registered on every bind, so the activity's child-click listener receives
        // taps on them.
        holder.addOnClickListener(R.id.ll_right).addOnClickListener(R.id.cl_layout);
        holder.setText(R.id.tv_orderNumber, "货源单号：" + item.getMainOrderNumber());
        // Joins cargo type, price per unit, weight with its unit, and an optional vehicle use. A
        // null or empty vehicle use becomes "" instead of the text "null".
        holder.setText(R.id.tv_cargoInfo, item.getCoalTypeName() + "  " +
                item.getCoalPrice() + "元/" + item.getCoalUnitName() + "  " +
                item.getWeight() + item.getCoalUnitName() + "  " +
                (TextUtils.isEmpty(item.getPushVehicleUse()) ? "" : item.getPushVehicleUse()));
        // Base and detail addresses are joined with no separator between them.
        holder.setText(R.id.tv_shipperAddress, item.getShipperAddress() + item.getShipperDetailAddress());
        holder.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());
    }
}
