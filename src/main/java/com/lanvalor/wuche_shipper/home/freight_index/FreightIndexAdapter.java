/*
 * Fills one item_freight_index row per record with the shipper address, the price with its unit,
 * the consignee address and the coal type name.
 */
package com.lanvalor.wuche_shipper.home.freight_index;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FreightIndexAdapter extends BaseQuickAdapter<FreightIndexBean.RecordsBean, BaseViewHolder> {

    public FreightIndexAdapter(List<FreightIndexBean.RecordsBean> data) {
        super(R.layout.item_freight_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightIndexBean.RecordsBean item) {
        helper.setText(R.id.tv_shipperAddress, item.getShipperAddress());
        // The price is joined to the unit text, so a price of 520.5 shows as "520.5 元/吨" (yuan per
        // tonne).
        helper.setText(R.id.tv_price, item.getPrice() + " 元/吨");
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress());
        helper.setText(R.id.tv_text, item.getCoalBigTypeName());
    }
}
