/*
 * Shows a list of image sources loaded with Glide, each row with a position label and a delete
 * icon. Taps on the delete icon reach the item-child click listener.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean showDelete = false;

    public ImgListAdapter(List<String> stringList) {
        super(R.layout.item_img, stringList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_imgNumber,
                getItemCount() == 1 ? "添加图片" : helper.getLayoutPosition() + " / 9");
        // The delete icon shows when showDelete is true or the row is not the last. With
        // showDelete false and 3 items, only position 2 hides it.
        helper.setGone(R.id.iv_delete, showDelete || getItemCount() != helper.getLayoutPosition() + 1);
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
