/*
 * Binds a server message record to an item_message row. The record's extras JSON decides whether
 * the row counts as a business or a system message, and that choice decides which of two
 * read-state labels is visible. The extras are parsed again on every bind.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.RecordsBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.RecordsBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.RecordsBean item) {
        PushBean pushBean = JsonUtils.GsonToBean(item.getExtras(), PushBean.class);
        // With no parsable extras, or an empty isSystem, the row counts as a system message:
        // tv_read1 is shown and rl_layout is hidden.
        if (pushBean == null || TextUtils.isEmpty(pushBean.getIsSystem())) {
            helper.setText(R.id.tv_title, "系统消息");
            helper.setGone(R.id.tv_read1, true);
            helper.setGone(R.id.rl_layout, false);
        } else {
            // isSystem "0" is a business message and shows rl_layout. Any other value is a system
            // message and shows tv_read1 instead. setGone shows the view when its flag is true.
            helper.setText(R.id.tv_title, pushBean.getIsSystem().equals("0") ? "业务消息" : "系统消息");
            helper.setGone(R.id.rl_layout, pushBean.getIsSystem().equals("0"));
            helper.setGone(R.id.tv_read1, !pushBean.getIsSystem().equals("0"));
        }
        // Both labels always get the same text and colour: red "未读" (unread) for havaRead "0" and
        // black "已读" (read) otherwise. Only the visible label is seen.
        helper.setText(R.id.tv_read1, item.getHavaRead().equals("0") ? "未读" : "已读");
        helper.setTextColor(R.id.tv_read1, mContext.getResources().getColor(item.getHavaRead().equals("0") ? R.color.x_red : R.color.x_black));
        helper.setText(R.id.tv_read2, item.getHavaRead().equals("0") ? "未读" : "已读");
        helper.setTextColor(R.id.tv_read2, mContext.getResources().getColor(!item.getHavaRead().equals("0") ? R.color.x_black : R.color.x_red));
        // Rows with no extras get no time text.
        helper.setText(R.id.tv_time, pushBean == null ? null : pushBean.getPushTime());
        helper.setText(R.id.tv_content, item.getAlert());
    }
}
