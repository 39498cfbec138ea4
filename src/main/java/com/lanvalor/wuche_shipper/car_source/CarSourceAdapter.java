/*
 * Binds one car-source record to item_car_source: plate, vehicle type, load status, route, last
 * location, driver name and avatar, and a partly hidden phone number. The phone icon is registered
 * as a child-click target, so the owning screen's child-click listener receives its taps.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSourceAdapter extends BaseQuickAdapter<CarSourceBean.RecordsBean, BaseViewHolder> {

    public CarSourceAdapter(@Nullable List<CarSourceBean.RecordsBean> data) {
        super(R.layout.item_car_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSourceBean.RecordsBean item) {
        helper.addOnClickListener(R.id.iv_phone);
        helper.setText(R.id.tv_carNumber, "车牌号：" + WCBaseActivity.getStringText(item.getLicenseNumber()));
        helper.setText(R.id.tv_carType, item.getVehicleTypeName());
        helper.setText(R.id.tv_status, item.getLoadStatusName());
        helper.setText(R.id.tv_shipperAddress, item.getDeparture());
        helper.setText(R.id.tv_via, item.getThrough());
        helper.setText(R.id.tv_consigneeAddress, item.getDestination());
        helper.setText(R.id.tv_sit, "实时位置：" + WCBaseActivity.getStringText(item.getLastLocation()));
        // setGone shows the via row only when through has text, and hides it otherwise.
        helper.setGone(R.id.ll_layout,!TextUtils.isEmpty(item.getThrough()));
        // The avatar is loaded into iv_headImg with the shared circular options from MainActivity.
        Glide.with(mContext).load(item.getHeadImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_driverName, item.getDriverName());
        try {
            // Keeps the first 3 and everything from index 7: for 13800001234 this gives
            // 138****1234. Shorter or null numbers throw and are shown as they are.
            helper.setText(R.id.tv_phone, item.getDriverPhone().substring(0, 3) + "****" +
                    item.getDriverPhone().substring(7, item.getDriverPhone().length()));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the number is shown through getStringText without the mask.
            helper.setText(R.id.tv_phone, WCBaseActivity.getStringText(item.getDriverPhone()));
        }
    }
}
