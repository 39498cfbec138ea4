/*
 * Detail screen for one car source. It reads the record that CarSourceActivity passes under the
 * "bean" extra and copies its grade, driver, phone, vehicle summary, position, remarks, route and
 * creation time into the views.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v7.widget.AppCompatRatingBar;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import butterknife.BindView;

public class CarSourceInfoActivity extends WCBaseActivity {

    @BindView(R.id.rating_bar)
    AppCompatRatingBar mRatingBar;
    @BindView(R.id.tv_vehicleOwner)
    TextView tv_vehicleOwner;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_carInfo)
    TextView tv_carInfo;
    @BindView(R.id.tv_current_position)
    TextView tv_current_position;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_startingPlace)
    TextView tv_startingPlace;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_score)
    TextView tv_score;

    @Override
    protected void initView() {
        appBar("车源信息");
        mRatingBar.setClickable(false);
        // The activity must be started with a RecordsBean under "bean". Without it the value is
        // null and the next line throws.
        CarSourceBean.RecordsBean serializableExtra = (CarSourceBean.RecordsBean) getIntent().getSerializableExtra("bean");
        mRatingBar.setRating(serializableExtra.getGrade());
        // Appending an empty string turns the grade into text for the score label.
        tv_score.setText(serializableExtra.getGrade() + "");//评分
        tv_vehicleOwner.setText(serializableExtra.getDriverName());//车主
        // The full number is shown here, unlike the masked form in the list.
        tv_phone.setText(serializableExtra.getDriverPhone());//电话
        // Plate, vehicle type and load status are joined with single spaces, each passed through
        // getStringText first.
        tv_carInfo.setText(String.format("%s %s %s", getStringText(serializableExtra.getLicenseNumber()),
                getStringText(serializableExtra.getVehicleTypeName()),
                getStringText(serializableExtra.getLoadStatusName())));//车牌 车型 载货状态
        tv_current_position.setText(serializableExtra.getLastLocation());//当前位置
        tv_remarks.setText(serializableExtra.getContent());//备注
        tv_startingPlace.setText(serializableExtra.getDeparture());//出发地
        tv_destination.setText(serializableExtra.getDestination());//目的地
        tv_time.setText(serializableExtra.getGmtCreated());//创建时间
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_source_info;
    }
}
