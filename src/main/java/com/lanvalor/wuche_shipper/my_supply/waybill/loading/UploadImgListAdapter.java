package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 图片上传
 */

public class UploadImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showDelete = false;
    private int type;

    public UploadImgListAdapter(List<String> data, int mode) {
        super(R.layout.item_img, data);
        this.type = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
        int position = helper.getLayoutPosition();
        // Labels: 0 is the person, vehicle and cargo photo; 1 is the handover or receipt slip,
        // depending on type; the last cell is the add cell unless nine photos fill the grid; other
        // cells show their position out of 9.
        helper.setText(R.id.tv_imgNumber, position == 0 ? "人车货合照" : position == 1 ? type == 0 ? "装货交接单" : "卸货签收单" : position == getItemCount() - 1 && !showDelete ? "添加图片" : position + " / 9");
        // By default delete shows for extra photos but not for the trailing add cell.
        helper.setGone(R.id.iv_delete, position > 1 && position != getItemCount() - 1);

        if (position == 0 || position == 1) {
            // The fixed slots show delete only when they already hold an image.
            helper.setGone(R.id.iv_delete, !TextUtils.isEmpty(item));
        }

        // The ninth cell is the add cell or a photo depending on showDelete, so that flag decides
        // its delete button.
        if (position == 8) {
            helper.setGone(R.id.iv_delete, showDelete);
        }
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setShowDelete(boolean b) {
        this.showDelete = b;
    }
}
