/*
 * Binds each waybill trace entry to a row showing its content and creation time. The row at
 * adapter position 0 gets the blue round drawable and blue text; every other row gets the gray
 * drawable and black text.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.trace_list;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraceListAdapter extends BaseQuickAdapter<WaybillInfoBean.OrderTraceListBean, BaseViewHolder> {
    public TraceListAdapter(List<WaybillInfoBean.OrderTraceListBean> dataList) {
        super(R.layout.item_trace_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaybillInfoBean.OrderTraceListBean item) {

        // The position is read again for the image and for each text colour, so all three checks
        // must change together if the highlight rule changes.
        holder.setImageResource(R.id.iv_image, holder.getAdapterPosition() == 0 ?
                R.drawable.shape_round_fill_blue:R.drawable.shape_round_fill_gray);
        holder.setTextColor(R.id.tv_content,mContext.getResources().
                getColor(holder.getAdapterPosition() == 0?R.color.x_blue:R.color.x_black));
        holder.setTextColor(R.id.tv_time,mContext.getResources().
                getColor(holder.getAdapterPosition() == 0?R.color.x_blue:R.color.x_black));

        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getGmtCreated());


    }
}
