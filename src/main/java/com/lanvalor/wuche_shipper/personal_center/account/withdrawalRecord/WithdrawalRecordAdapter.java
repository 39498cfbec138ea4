/*
 * Binds each withdrawal record to a row of item_withdrawal_record, showing the amount rounded to
 * two decimals, the memo, the creation time and a status label whose text, background and text
 * color follow the record's status code. The reason label and error text are shown only for REJECT
 * and FAIL records. The activity creates the adapter with the first page of records, then replaces
 * or appends its data.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.RecordsBean, BaseViewHolder> {

    public WithdrawalRecordAdapter(List<WithdrawalRecordBean.RecordsBean> data) {
        super(R.layout.item_withdrawal_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.RecordsBean item) {
        // setScale(2, ROUND_HALF_UP) with toPlainString gives a fixed two-place figure with no
        // exponent form. For example, a value that reaches BigDecimal as 12.345 shows as 12.35,
        // and 5 shows as 5.00.
        helper.setText(R.id.tv_amount, new BigDecimal(WCBaseActivity.getNumber(item.getTotalAmount())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        helper.setText(R.id.tv_remarkContent, item.getMemo());
        helper.setText(R.id.tv_time, item.getGmtCreated());
        helper.setText(R.id.tv_reasonsForFailure, item.getErrorDesc());
        // Rows are reused, so both reason views are hidden first (setGone with false hides);
        // otherwise a row that last showed a REJECT or FAIL record would keep its reason visible.
        helper.setGone(R.id.tv_reason,false);
        helper.setGone(R.id.tv_reasonsForFailure,false);

        /*SUCCESS成功，DEALING处理中，REJECT驳回，AUDITED已审核，WAIT_AUDIT待审核，FAIL失败*/
        switch (item.getStatus()) {
            // Each status code maps to the same label as the activity's tab titles, plus its own
            // background and text color pair.
            case "SUCCESS":
                helper.setText(R.id.tv_status, "成功");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_fill_recordcolor2_5);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.recordColor2_1));
                break;
            case "DEALING":
                helper.setText(R.id.tv_status, "处理中");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_fill_recordcolor1_5);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.recordColor1_1));
                break;
            case "REJECT":
                helper.setText(R.id.tv_status, "驳回");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_fill_recordcolor6_5);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.recordColor6_1));

                // Only rejected and failed records show the reason label and the error description
                // set above.
                helper.setText(R.id.tv_reason,"驳回原因：");
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.tv_reasonsForFailure,true);
                break;
            case "AUDITED":
                helper.setText(R.id.tv_status, "已审核");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_fill_recordcolor3_5);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.recordColor3_1));
                break;
            case "WAIT_AUDIT":
                helper.setText(R.id.tv_status, "待审核");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_fill_recordcolor4_5);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.recordColor4_1));
                break;
            case "FAIL":
                helper.setText(R.id.tv_status, "失败");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_fill_recordcolor5_5);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.recordColor5_1));

                helper.setText(R.id.tv_reason,"失败原因：");
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.tv_reasonsForFailure,true);
                break;
        }
    }
}
