/*
 * Binds one waybill record to each item_waybill row and picks the visible action buttons from the
 * record's status, its cancel flags and two switches in UrlContent. Every button gets a child
 * click listener, and WaybillListActivity reads the clicked view's id to choose the action.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 运单列表：按运单状态显示可用的操作
 */
public class WaybillListAdapter extends BaseQuickAdapter<WaybillListBean.RecordsBean, BaseViewHolder> {

    private final String[] mStatusNames = {"已接单", "已装货", "已卸货", "已结算", "已打款"};

    public WaybillListAdapter(List<WaybillListBean.RecordsBean> data) {
        super(R.layout.item_waybill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillListBean.RecordsBean item) {
        boolean cancel = "1".equals(item.getIsCancel());
        String status = item.getStatus() == null ? "" : item.getStatus();
        // 1 已接单 … 5 已打款；已取消的运单不再有操作
        int stage = cancel || status.length() != 1 ? 0 : "12345".indexOf(status) + 1;

        helper.setText(R.id.tv_orderCode, "运单号：" + item.getOrderCode());
        helper.setText(R.id.tv_status, cancel ? "已取消" : stage > 0 ? mStatusNames[stage - 1] : "");
        helper.setText(R.id.tv_driver, item.getDriverName() + "  " + item.getVehicleLicense());
        helper.setText(R.id.tv_address, item.getShipperAddress() + " → " + item.getConsigneeAddress());
        helper.setText(R.id.tv_fee, "运费：" + item.getTaxFee() + "元  已预付：" + item.getAllotTaxAmount() + "元");

        // Load shows at stages 1 and 2, labelled as a first load at 1 and a redo at 2; unload
        // works the same way at stages 2 and 3.
        helper.setText(R.id.tv_load, stage == 1 ? "装货" : "重新装货");
        helper.setGone(R.id.tv_load, stage == 1 || stage == 2);
        helper.setText(R.id.tv_unload, stage == 2 ? "卸货" : "重新卸货");
        helper.setGone(R.id.tv_unload, stage == 2 || stage == 3);
        helper.setGone(R.id.tv_transfer, stage == 1);
        helper.setGone(R.id.tv_prepay, stage == 1 || stage == 2);
        helper.setGone(R.id.tv_accounting, stage == 3 && "1".equals(UrlContent.ACCOUNTING));
        helper.setGone(R.id.tv_payment, stage == 4 && "1".equals(UrlContent.APPLY_FOR_MONEY));
        // Invoice stays hidden once isInvoice is "1".
        helper.setGone(R.id.tv_invoice, stage == 5 && !"1".equals(item.getIsInvoice()));
        helper.setGone(R.id.tv_evaluation, stage == 5);
        // The cancel-review button depends only on the cancel flags, not on the stage.
        helper.setGone(R.id.tv_cancel, !cancel && "1".equals(item.getIsApplyCancel()));
        // Listeners are added even to hidden buttons; a gone view cannot be tapped.
        helper.addOnClickListener(R.id.tv_load).addOnClickListener(R.id.tv_unload)
                .addOnClickListener(R.id.tv_transfer).addOnClickListener(R.id.tv_prepay)
                .addOnClickListener(R.id.tv_accounting).addOnClickListener(R.id.tv_payment)
                .addOnClickListener(R.id.tv_invoice).addOnClickListener(R.id.tv_evaluation)
                .addOnClickListener(R.id.tv_cancel);
    }
}
