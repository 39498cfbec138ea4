/*
 * Connects an accounting screen's views to its fields and its clicks to its onClick handler. The
 * constructor looks up each view by id in source and writes it into the matching field of target.
 * It then attaches a debouncing click listener to four views, all calling the same target.onClick,
 * which must tell them apart by view id. unbind reverses this: it nulls every field, detaches the
 * four listeners and drops target, so a binding is released once and a second call throws.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the accounting fields (ids as the field names) and routes the other-fee, recalculate
 * and photo buttons to the activity's onClick.
 */
public class AccountingActivity_ViewBinding<T extends AccountingActivity> implements Unbinder {
    /**
     * Set once in the constructor and cleared by unbind; its null value is what marks the binding
     * as already released.
     */
    protected T target;

    /**
     * The four clickable views are kept so unbind can remove their listeners; without them the
     * views would keep calling onClick on a finished target.
     */
    private View tvOtherFeeView;
    private View btn1View;
    private View btn2View;
    private View btn3View;

    /**
     * Must run on the main thread, once the layout holding every id below is reachable from
     * source, since each lookup throws rather than leaving a field null.
     */
    @UiThread
    public AccountingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another class; the
        // quoted text names the field in that error.
        target.tv_waybillNumber = Utils.findRequiredViewAsType(source, R.id.tv_waybillNumber, "field 'tv_waybillNumber'", TextView.class);
        target.vehicleLicense = Utils.findRequiredViewAsType(source, R.id.vehicleLicense, "field 'vehicleLicense'", TextView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
        // teamLayout is bound as a LinearLayout container, not text, so changing that view's type
        // in the layout breaks this cast at bind time.
        target.teamLayout = Utils.findRequiredViewAsType(source, R.id.teamLayout, "field 'teamLayout'", LinearLayout.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
        target.tv_loadTime = Utils.findRequiredViewAsType(source, R.id.tv_loadTime, "field 'tv_loadTime'", TextView.class);
        target.tv_unloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_unloadingTime, "field 'tv_unloadingTime'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_dunning = Utils.findRequiredViewAsType(source, R.id.tv_dunning, "field 'tv_dunning'", TextView.class);
        target.tv_unitPriceName = Utils.findRequiredViewAsType(source, R.id.tv_unitPriceName, "field 'tv_unitPriceName'", TextView.class);
        target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
        target.realPrice = Utils.findRequiredViewAsType(source, R.id.realPrice, "field 'realPrice'", TextView.class);
        target.driverUnitPriceName = Utils.findRequiredViewAsType(source, R.id.driverUnitPriceName, "field 'driverUnitPriceName'", TextView.class);
        target.tv_coalPrice = Utils.findRequiredViewAsType(source, R.id.tv_coalPrice, "field 'tv_coalPrice'", TextView.class);
        target.tv_coalPriceName = Utils.findRequiredViewAsType(source, R.id.tv_coalPriceName, "field 'tv_coalPriceName'", TextView.class);
        target.tv_loadWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_loadWeightUnit, "field 'tv_loadWeightUnit'", TextView.class);
        target.tv_unloadWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_unloadWeightUnit, "field 'tv_unloadWeightUnit'", TextView.class);
        // The two quantities and, further down, the abnormal fee are EditText, the only editable
        // inputs bound here; the rest are TextView.
        target.et_loadQuantity = Utils.findRequiredViewAsType(source, R.id.et_loadQuantity, "field 'et_loadQuantity'", EditText.class);
        target.et_unloadQuantity = Utils.findRequiredViewAsType(source, R.id.et_unloadQuantity, "field 'et_unloadQuantity'", EditText.class);
        target.canWastageUnit = Utils.findRequiredViewAsType(source, R.id.canWastageUnit, "field 'canWastageUnit'", TextView.class);
        target.canWastage = Utils.findRequiredViewAsType(source, R.id.canWastage, "field 'canWastage'", TextView.class);
        target.settlementWeight = Utils.findRequiredViewAsType(source, R.id.settlementWeight, "field 'settlementWeight'", TextView.class);
        target.settlementWeightUnit = Utils.findRequiredViewAsType(source, R.id.settlementWeightUnit, "field 'settlementWeightUnit'", TextView.class);
        // tv_otherFee is looked up again further down as a click source; both lookups return the
        // same view.
        target.tv_otherFee = Utils.findRequiredViewAsType(source, R.id.tv_otherFee, "field 'tv_otherFee'", TextView.class);
        target.et_abnormalFee = Utils.findRequiredViewAsType(source, R.id.et_abnormalFee, "field 'et_abnormalFee'", EditText.class);
        target.taxFee = Utils.findRequiredViewAsType(source, R.id.taxFee, "field 'taxFee'", TextView.class);
        target.payTaxAmount = Utils.findRequiredViewAsType(source, R.id.payTaxAmount, "field 'payTaxAmount'", TextView.class);
        target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
        target.shipmentDeliveryFeePractical = Utils.findRequiredViewAsType(source, R.id.shipmentDeliveryFeePractical, "field 'shipmentDeliveryFeePractical'", TextView.class);
        target.shipmentActualFreight = Utils.findRequiredViewAsType(source, R.id.shipmentActualFreight, "field 'shipmentActualFreight'", TextView.class);
        target.shipperDeliveryFee = Utils.findRequiredViewAsType(source, R.id.shipperDeliveryFee, "field 'shipperDeliveryFee'", TextView.class);
        target.shipmentActualCash = Utils.findRequiredViewAsType(source, R.id.shipmentActualCash, "field 'shipmentActualCash'", TextView.class);
        target.deliveryFeeDeserved = Utils.findRequiredViewAsType(source, R.id.deliveryFeeDeserved, "field 'deliveryFeeDeserved'", TextView.class);
        target.platformPrepayment = Utils.findRequiredViewAsType(source, R.id.platformPrepayment, "field 'platformPrepayment'", TextView.class);
        target.deliveryFeePractical = Utils.findRequiredViewAsType(source, R.id.deliveryFeePractical, "field 'deliveryFeePractical'", TextView.class);
        target.driverActualFreight = Utils.findRequiredViewAsType(source, R.id.driverActualFreight, "field 'driverActualFreight'", TextView.class);
        target.deliveryCashFee = Utils.findRequiredViewAsType(source, R.id.deliveryCashFee, "field 'deliveryCashFee'", TextView.class);
        target.driverActualCash = Utils.findRequiredViewAsType(source, R.id.driverActualCash, "field 'driverActualCash'", TextView.class);

        View view;
        // Butterknife's DebouncingOnClickListener ignores further clicks until the main thread has
        // run its re-enable step, and that flag is shared by all such listeners, so a quick second
        // tap on this or any other bound button is dropped.
        view = Utils.findRequiredView(source, R.id.tv_otherFee, "method 'onClick'");
        tvOtherFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view through unchanged, so target.onClick
                // receives p0 with the id of the view that was tapped.
                target.onClick(p0);
            }
        });
        // btn_1 to btn_3 are not written into target; they are only wired for clicks, so the
        // activity reaches them through onClick's argument.
        view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "method 'onClick'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3, "method 'onClick'");
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding view references after its views are
        // gone; code reading them after unbind sees null.
        target.tv_waybillNumber = null;
        target.vehicleLicense = null;
        target.driverName = null;
        target.teamLayout = null;
        target.teamName = null;
        target.tv_loadTime = null;
        target.tv_unloadingTime = null;
        target.tv_distance = null;
        target.tv_dunning = null;
        target.tv_unitPriceName = null;
        target.tv_unitPrice = null;
        target.realPrice = null;
        target.driverUnitPriceName = null;
        target.tv_coalPrice = null;
        target.tv_coalPriceName = null;
        target.tv_loadWeightUnit = null;
        target.tv_unloadWeightUnit = null;
        target.et_loadQuantity = null;
        target.et_unloadQuantity = null;
        target.canWastageUnit = null;
        target.canWastage = null;
        target.settlementWeight = null;
        target.settlementWeightUnit = null;
        target.tv_otherFee = null;
        target.et_abnormalFee = null;
        target.taxFee = null;
        target.payTaxAmount = null;
        target.tv_insuranceFee = null;
        target.shipmentDeliveryFeePractical = null;
        target.shipmentActualFreight = null;
        target.shipperDeliveryFee = null;
        target.shipmentActualCash = null;
        target.deliveryFeeDeserved = null;
        target.platformPrepayment = null;
        target.deliveryFeePractical = null;
        target.driverActualFreight = null;
        target.deliveryCashFee = null;
        target.driverActualCash = null;

        // Listeners are detached before the view references are dropped; the reverse order would
        // leave no handle to detach them with.
        tvOtherFeeView.setOnClickListener(null);
        tvOtherFeeView = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;

        // Cleared last, so the null check above only passes for a binding that has not finished an
        // unbind.
        this.target = null;
    }
}
