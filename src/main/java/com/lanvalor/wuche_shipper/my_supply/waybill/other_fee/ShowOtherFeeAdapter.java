/*
 * Shows each extra fee record as a list row with its name, remark and amount, labelled and
 * coloured as income or expense by its pay type. The adapter base class calls convert for each row
 * it binds.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowOtherFeeAdapter extends BaseQuickAdapter<OtherBean, BaseViewHolder> {
    public ShowOtherFeeAdapter(List<OtherBean> dataList) {
        super(R.layout.item_show_other_fee, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherBean item) {

        // pay type 0 is income, anything else is an expense
        boolean isIncome = item.getExtraPayType() == 0;

        holder.setText(R.id.tv_text, isIncome ? "收入" : "支出");
        // Only expenses get a leading minus, so an expense amount of 50 shows as -50 while income
        // shows as 50.
        holder.setText(R.id.tv_income, (isIncome ? "" : "-") + item.getExtraFeeAmount());
        // The colour uses the same test as the label: blue for income, red for expense.
        holder.setTextColor(R.id.tv_income, mContext.getResources().getColor(isIncome ? R.color.x_blue : R.color.x_red));
        holder.setText(R.id.tv_typesOfFee, item.getExtraFeeName());
        holder.setText(R.id.tv_costNote, item.getExtraFeeRemark());

    }
}
