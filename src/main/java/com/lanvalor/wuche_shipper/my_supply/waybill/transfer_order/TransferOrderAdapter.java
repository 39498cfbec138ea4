/*
 * Binds each driver record in the transfer list to a row. Each row shows an avatar loaded by Glide
 * with the request options shared from MainActivity, the name, and the average grade both as a
 * star bar and as text. The vehicle type, plate, load status and load weight fill the rest of the
 * row.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order;

import android.support.v7.widget.AppCompatRatingBar;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransferOrderAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> {
    public TransferOrderAdapter(List<DriverBean.RecordsBean> dataList) {
        super(R.layout.item_transfer_order, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverBean.RecordsBean item) {
        // Glide cancels any earlier load into the same image view, so a recycled row does not keep
        // the previous driver's avatar.
        Glide.with(mContext)
                .load(item.getDriverImg())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) holder.getView( R.id.iv_driverAvatar));
        holder.setText(R.id.tv_driverName, item.getName());
        AppCompatRatingBar mAppCompatRatingBar = holder.getView(R.id.rating_bar);
        mAppCompatRatingBar.setRating(item.getAvgBasicGrade());
        // The empty-string prefix turns the number into text, e.g. a grade of 4.5 shows as 4.5,
        // and the same value also drives the star bar.
        holder.setText(R.id.tv_avgBasicGrade, "" + item.getAvgBasicGrade());
        holder.setText(R.id.tv_carInfo, "车型：" + WCBaseActivity.getStringText(item.getVehicleClassificationName()));
        holder.setText(R.id.tv_carNumber, item.getVehicleLicenseNumber());
        holder.setText(R.id.tv_carState, item.getVehicleLoadStatusName());
        holder.setText(R.id.tv_load, item.getVehicleLoadWeightName());
    }
}
