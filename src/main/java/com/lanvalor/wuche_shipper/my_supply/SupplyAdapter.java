/*
 * Turns each supply record into an item_supply row and decides which action buttons the row shows.
 * convert first derives three facts from the record, cancelled, paused and dispatching
 * (uncancelled at status 0 or 1), and every label and visibility below follows from them. Taps on
 * the action areas are reported through the adapter's child-click callback to whoever registered
 * it.
 */
package com.lanvalor.wuche_shipper.my_supply;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的货源列表：按货源状态显示可用的操作
 */
public class SupplyAdapter extends BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> {

    /**
     * Indexed by the one-digit status code, so position i must stay the label for status i.
     */
    private final String[] mStatusNames = {"未接单", "已接单", "已装货", "已卸货", "已结算", "已完成"};

    public SupplyAdapter(List<SupplyBean.RecordsBean> data) {
        super(R.layout.item_supply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
        boolean cancel = "1".equals(item.getIsCancel());
        boolean pause = "1".equals(item.getIsPause());
        // A missing status counts as untaken, so such a row still offers modify and delete.
        String status = item.getStatus() == null ? "0" : item.getStatus();
        // 未接单、已接单的货源仍在派车
        boolean dispatching = !cancel && ("0".equals(status) || "1".equals(status));
        // The length check matters: "012345".indexOf("12") would return 1 and indexOf("") would
        // return 0, whereas here "3" gives 3 and "12", "6" or "" give -1 and a blank status text.
        int index = status.length() == 1 ? "012345".indexOf(status) : -1;

        helper.setText(R.id.tv_orderNumber, "货源单号：" + item.getMainOrderNumber());
        // Cancelled wins over paused, and paused shows only while dispatching; e.g. status "2"
        // with isPause "1" still shows 已装货.
        helper.setText(R.id.tv_status, cancel ? "已撤销" : pause && dispatching ? "已暂停" : index >= 0 ? mStatusNames[index] : "");
        helper.setText(R.id.tv_shipperAddress, item.getShipperAddress() + item.getShipperDetailAddress());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());
        // Prints 30.500 as "30.5" and 1E+2 as "100"; the weight must be present for the row to
        // render.
        helper.setText(R.id.tv_cargoInfo, item.getCoalTypeName() + "  "
                + item.getWeight().stripTrailingZeros().toPlainString() + item.getCoalUnitName());
        helper.setText(R.id.tv_price, item.getPrice() + item.getIsTrunkName());

        // BaseViewHolder.setGone(id, visible) shows the view when the flag is true and sets it
        // GONE otherwise; a cancelled record fails dispatching, so the quote, price, pause and
        // refresh areas all disappear.
        helper.setGone(R.id.ll_quoteLayout, dispatching && "1".equals(item.getIsQuote()));
        helper.setGone(R.id.ll_adjustThePrice, dispatching);
        helper.setGone(R.id.ll_pause, dispatching && !pause);
        helper.setGone(R.id.ll_refresh, dispatching);
        // For status "0" uncancelled, modify and delete show and finish hides; for "3", only
        // finish shows among the three; a cancelled record keeps only delete.
        helper.setGone(R.id.ll_modify, !cancel && "0".equals(status));
        helper.setGone(R.id.ll_finish, !cancel && !"0".equals(status) && !"5".equals(status));
        helper.setGone(R.id.ll_delete, cancel || "0".equals(status) || "5".equals(status));
        // Every action gets a listener even when hidden, since a GONE view receives no taps;
        // ll_details and ll_oneMoreOrder are never hidden here.
        helper.addOnClickListener(R.id.ll_quoteLayout).addOnClickListener(R.id.ll_adjustThePrice)
                .addOnClickListener(R.id.ll_delete).addOnClickListener(R.id.ll_pause)
                .addOnClickListener(R.id.ll_refresh).addOnClickListener(R.id.ll_details)
                .addOnClickListener(R.id.ll_finish).addOnClickListener(R.id.ll_oneMoreOrder)
                .addOnClickListener(R.id.ll_modify);
    }
}
