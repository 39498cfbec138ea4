/*
 * Renders one bank card row per record and registers the default, edit and delete buttons as child
 * clicks, which the list screen handles by view id.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean.RecordsBean, BaseViewHolder>{

    public BankCardAdapter(List<BankCardBean.RecordsBean> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean.RecordsBean item) {
        helper.addOnClickListener(R.id.tv_default)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);
        // Shows "name - account" and adds the default marker after the account when isDefault is
        // 1.
        helper.setText(R.id.tv_cardNumber, item.getName()+" - "+item.getAccount()+ (item.getIsDefault() == 1?" (默认)":""));
        helper.setText(R.id.tv_bankName, item.getBankName());
        // Hides the set-default button on the card that is already default, so only non-default
        // cards offer it.
        helper.setGone(R.id.tv_default, item.getIsDefault() == 0);
    }
}
