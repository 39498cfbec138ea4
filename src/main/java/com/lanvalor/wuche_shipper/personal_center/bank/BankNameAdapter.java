/*
 * Shows one bank name per dictionary record in the picker list; the activity's item click listener
 * handles row taps, so no child clicks are registered here.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class BankNameAdapter extends BaseQuickAdapter<BankNameBean.RecordsBean,BaseViewHolder> {

    public BankNameAdapter(List<BankNameBean.RecordsBean> data) {
        super(R.layout.item_bank_name,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameBean.RecordsBean item) {
        helper.setText(R.id.tv_bankName,item.getName());
    }
}
