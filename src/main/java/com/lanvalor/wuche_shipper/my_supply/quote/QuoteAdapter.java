/*
 * Binds one bid record to each item_quote row: driver name, phone, rating, order history, plate,
 * price, weight, vehicle count, driver type, arrival time and a circle-cropped avatar. It
 * registers the select button so taps reach the activity's item-child listener.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuoteAdapter extends BaseQuickAdapter<QuoteBean.RecordsBean, BaseViewHolder> {

    public QuoteAdapter(List<QuoteBean.RecordsBean> listBeans) {
        super(R.layout.item_quote, listBeans);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuoteBean.RecordsBean item) {
        helper.setText(R.id.tv_driverName, item.getDriverName());
        helper.setText(R.id.tv_driverPhone, item.getDriverPhone());
        helper.setRating(R.id.rating_bar, item.getDriverAverage());
        helper.setText(R.id.tv_driverHistoryCount, "历史订单:" + item.getHistoryCount());
        helper.setText(R.id.tv_carNumber, item.getVehicleLicenseNumber());
        helper.setText(R.id.tv_bidPrice, item.getBidPrice());
        // Extra zeros are stripped and the result is kept out of exponent form. For example,
        // 12.500 shows as "12.5" and 10.00 as "10".
        helper.setText(R.id.tv_loadWeight, item.getBidWeight().stripTrailingZeros().toPlainString());//去除后面多余的0
        // rl_layout is visible only when driverType is 1, the type labelled "车队" below.
        helper.setGone(R.id.rl_layout, 1 == item.getDriverType());
        helper.setText(R.id.tv_carCount, item.getBidCount());
        helper.setText(R.id.tv_driverType, 1 == item.getDriverType() ? "车队" : "个人");
        helper.setText(R.id.tv_time, item.getArrivalTime());
        // Exactly one of tv_text and tv_select is visible. isDeal 0 shows the select button, and
        // any other value shows tv_text.
        helper.setGone(R.id.tv_text, 0 != item.getIsDeal());
        helper.setGone(R.id.tv_select, 0 == item.getIsDeal());
        Glide.with(mContext).load(item.getHeadImg())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_driverAvatar));
        helper.addOnClickListener(R.id.tv_select);
    }

}
