/*
 * Shows a recalculated freight result in a popup and hands the driver's edited actual cash back to
 * the listener. setData fills four read-only amounts with a yuan suffix and the editable cash
 * field without one. The confirm button passes the trimmed text of that field to mClickListener
 * and closes, while cancel only closes.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 核算结果：显示重新核算的运费，确认时把司机实收现金交给监听者
 */
public class AccountingPopupWindow extends BasePopupWindow {
    private TextView tv_shipmentActualFreight;// 货主获得运费
    private TextView tv_shipperDeliveryFee;// 应收货主配费
    private TextView tv_platformPrepayment;// 代付配送费
    private TextView tv_driverActualFreight;// 司机获得运费
    private EditText et_driverActualCash;// 司机实收现金

    /**
     * Needs an activity that is a WCBaseActivity, since the constructor casts it; any other
     * Activity type throws ClassCastException.
     */
    public AccountingPopupWindow(Activity activity) {
        super(activity);
        tv_shipmentActualFreight = view.findViewById(R.id.tv_shipmentActualFreight);
        tv_shipperDeliveryFee = view.findViewById(R.id.tv_shipperDeliveryFee);
        tv_platformPrepayment = view.findViewById(R.id.tv_platformPrepayment);
        tv_driverActualFreight = view.findViewById(R.id.tv_driverActualFreight);
        et_driverActualCash = view.findViewById(R.id.et_driverActualCash);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_determine).setOnClickListener(this);
        ((WCBaseActivity) activity).setEditText(et_driverActualCash, 2);
    }

    public void setData(AccountingBean.DataBean data) {
        // Each of the five amounts must be non-null, or this throws NullPointerException before
        // the later fields are filled.
        tv_shipmentActualFreight.setText(data.getShipmentActualFreight().toPlainString() + "元");
        tv_shipperDeliveryFee.setText(data.getShipperDeliveryFee().toPlainString() + "元");
        tv_platformPrepayment.setText(data.getPlatformPrepayment().toPlainString() + "元");
        tv_driverActualFreight.setText(data.getDriverActualFreight().toPlainString() + "元");
        // No unit suffix here, so the text the user confirms stays a plain number.
        et_driverActualCash.setText(data.getDriverActualCash().toPlainString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_determine:
                if (mClickListener != null) {
                    // The listener gets a String, possibly empty if the field was cleared; it must
                    // check before parsing.
                    mClickListener.onClickListener(et_driverActualCash.getText().toString().trim());
                }
                // Closes even when no listener is set, so confirming without one just discards the
                // entry.
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.popup_accounting;
    }
}
