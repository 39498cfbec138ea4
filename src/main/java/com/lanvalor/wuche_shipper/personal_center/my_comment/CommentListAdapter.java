/*
 * Binds each comment record into an item_comment_list row. Each row shows the driver's head image,
 * loaded by Glide with the app's circle options, and the driver name. It also shows an average
 * grade as both stars and text, the order number with its creation time, the comment text, and a
 * nested three-column grid of the record's images.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.tools.NumberUtils;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.RecordsBean, BaseViewHolder> {

    public CommentListAdapter(List<CommentListBean.RecordsBean>data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.RecordsBean item) {
        Glide.with(mContext).load(item.getDriverHeadImg()).apply(MainActivity.mCircleRequestOptions).into(((ImageView) helper.getView(R.id.iv_headImg)));
        helper.setText(R.id.tv_driverName,item.getDriverName());
        // commentType 0 takes avgBasicGrade directly; any other type parses the avgShipBasicGrade
        // string, treating null or empty as "0", so such a row shows a grade of 0. A non-numeric
        // string makes Float.parseFloat throw.
        Float avgFee = item.getCommentType() == 0 ? NumberUtils.getDecimal(item.getAvgBasicGrade()) : NumberUtils.getDecimal(Float.parseFloat(TextUtils.isEmpty(item.getAvgShipBasicGrade())?"0":item.getAvgShipBasicGrade()));
        helper.setRating(R.id.rating_bar,avgFee);
        helper.setText(R.id.tv_avgBasicGrade,"" + avgFee);
        helper.setText(R.id.tv_info,"订单号:"+item.getOrderDetailNumber()+" "+item.getGmtCreated());
        helper.setText(R.id.tv_commentContent,item.getCommentContent());
        // Rows are recycled, so the nested grid gets a fresh layout manager and picture adapter on
        // every bind and shows only this record's images.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(new ShowPictureAdapter(item.getImageUrlList()));
    }
}
