/*
 * Grid adapter that uses Glide to load each image URL into the iv_image view of item_show_picture,
 * with the shared request options held by MainActivity.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShowPictureAdapter(@Nullable List<String> data) {
        super(R.layout.item_show_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide is bound to the adapter's context, so each load follows that context's lifecycle.
        Glide.with(mContext)
                .load(item)
                .apply(MainActivity.mOptions)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
