/*
 * Binds each String in the list to an item_shipping_address row. For every row it registers the
 * modify and delete views as child-click sources, so their taps reach the activity's
 * OnItemChildClickListener together with the row position.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ShippingAddressAdapter(List<String> data) {
        super(R.layout.item_shipping_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_modify).addOnClickListener(R.id.tv_delete);
    }
}
