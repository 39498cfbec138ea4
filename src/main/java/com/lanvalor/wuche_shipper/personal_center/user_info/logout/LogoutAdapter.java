/*
 * Renders each cancellation condition as a numbered line: orange with the icon visible when its
 * result is "NO", blue with the icon hidden otherwise.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogoutAdapter extends BaseQuickAdapter<LogoutBean.DataBean, BaseViewHolder> {
    public LogoutAdapter(List<LogoutBean.DataBean> data) {
        super(R.layout.item_logout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutBean.DataBean item) {
        // Numbering is 1-based: position 0 becomes "1、" followed by the item's name.
        helper.setText(R.id.tv_text, (helper.getLayoutPosition() + 1) + "、" + item.getName());
        helper.setTextColor(R.id.tv_text, mContext.getResources().getColor(item.getResult().equals("NO") ? R.color.x_orange
                : R.color.x_blue));
        // The icon is gone for every result other than "NO", so it marks only unmet conditions.
        helper.setGone(R.id.iv_image, !item.getResult().equals("NO"));
    }
}
