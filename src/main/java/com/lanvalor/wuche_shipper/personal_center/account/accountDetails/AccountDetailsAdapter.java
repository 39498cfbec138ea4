/*
 * Binds each record to one list row showing its charge time, total amount and maximum refund
 * amount, and marks the withdrawal button as clickable.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountDetailsAdapter extends BaseQuickAdapter<AccountDetailsBean.RecordsBean, BaseViewHolder> {

    public AccountDetailsAdapter(List<AccountDetailsBean.RecordsBean> data) {
        super(R.layout.item_account_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.RecordsBean item) {
        helper.setText(R.id.tv_transactionTime,item.getChargeTime());
        helper.setText(R.id.tv_transactionAmount,item.getTotalAmount());
        helper.setText(R.id.tv_withdrawalAmount,item.getMaxRefundAmount());

        // Registers tv_withdrawal so its taps reach the item-child click listener that the
        // activity sets in success.
        helper.addOnClickListener(R.id.tv_withdrawal);
    }
}
