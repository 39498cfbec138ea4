/*
 * Common-information menu screen. getContentViewX names its layout and initView sets the bar
 * title. onClick, which the view binding wires to three rows, opens the delivery-address,
 * common-site or invoice-information screen for the row that was tapped.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information;

import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class GeneralInformationActivity extends WCBaseActivity {


    @Override
    protected int getContentViewX() {
        return R.layout.activity_general_information;
    }

    @Override
    protected void initView() {
        appBar("常用信息");
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, so ids that match no case below still get that handling and
        // nothing else.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_layout1:
                // 常用发货地址
                openActivity(DeliveryAddressActivity.class);
                break;
            case R.id.rl_layout2:
                // 常用站点
                openActivity(CommonSitActivity.class);
                break;
            case R.id.rl_layout3:
                // 开票信息
                openActivity(InvoiceInformationActivity.class);
                break;
        }
    }
}
