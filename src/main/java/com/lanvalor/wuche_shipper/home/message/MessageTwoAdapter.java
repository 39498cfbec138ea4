/*
 * Fills one item_message row from a stored push message with its title, push time and content. The
 * rl_layout area is shown only for business messages.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageTwoAdapter extends BaseQuickAdapter<PushBean, BaseViewHolder> {

    public MessageTwoAdapter(List<PushBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBean item) {
        // Registering rl_layout lets a tap on it reach the item child click listener in
        // MessageTwoActivity. The registration is repeated on every bind.
        helper.addOnClickListener(R.id.rl_layout);
        // An empty isSystem is shown as a system message. "0" is a business message and keeps
        // rl_layout visible, and any other value hides it.
        if (TextUtils.isEmpty(item.getIsSystem())) {
            helper.setText(R.id.tv_title, "系统消息");
            helper.setGone(R.id.rl_layout, false);
        } else {
            helper.setText(R.id.tv_title, item.getIsSystem().equals("0") ? "业务消息" : "系统消息");
            helper.setGone(R.id.rl_layout, item.getIsSystem().equals("0"));
        }
        helper.setText(R.id.tv_time, item.getPushTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
