package com.lanvalor.wuche_shipper.home.common_sit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * 常用路线：发货人、收货人及地址，"编辑" 可修改
 */
public class CommonSitAdapter extends BaseQuickAdapter<CommonRouteBean, BaseViewHolder> {

    public CommonSitAdapter(List<CommonRouteBean> data) {
        super(R.layout.item_common_sit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean item) {
        helper.addOnClickListener(R.id.tv_edit);
        helper.setText(R.id.tv_consignor, "发货：" + item.getConsignorName() + "  " + item.getConsignorPhone());
        helper.setText(R.id.tv_consignorAddress, item.getConsignorAddress() + item.getConsignorDetailAddress());
        helper.setText(R.id.tv_consignee, "收货：" + item.getConsigneeName() + "  " + item.getConsigneePhone());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());
    }
}
