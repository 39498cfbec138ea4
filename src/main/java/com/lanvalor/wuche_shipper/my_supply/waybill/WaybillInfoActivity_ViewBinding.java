/*
 * Wires a WaybillInfoActivity layout to the activity in two phases. The constructor stores the
 * activity in target, looks up each view by id, writes it into the activity's matching field, and
 * then attaches debouncing click listeners to six views that all call the same target.onClick.
 * unbind reverses this: it nulls every field it filled, removes the six listeners and drops
 * target, after which the activity's view fields must not be used. The constructor must complete
 * before any bound field is read, and unbind may run only once per binding.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the waybill detail fields and routes the dial, photo, trace, trajectory and extra-fee
 * taps to the activity's onClick.
 */
public class WaybillInfoActivity_ViewBinding<T extends WaybillInfoActivity> implements Unbinder {
    /**
     * The bound activity; the click listeners capture it too, and unbind sets it to null so a
     * repeated unbind can tell the bindings are gone.
     */
    protected T target;

    /**
     * Click sources kept only so unbind can detach their listeners; iv_phone,
     * rl_transportationTrack and rl_vehicleTrajectory have no field on the activity, so these are
     * the binding's only references to them.
     */
    private View ivPhoneView;
    private View rlLoadView;
    private View rlUnloadView;
    private View rlTransportationTrackView;
    private View rlVehicleTrajectoryView;
    private View tvExtraFeeView;

    /**
     * Runs on the main thread, as its UiThread annotation requires, because it reads and changes
     * views; source is the view tree searched for every id below.
     */
    @UiThread
    public WaybillInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // from the layout or the view has another class, so a layout edit that drops or retypes a
        // view fails at bind time rather than later.
        target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
        target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
        target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
        target.tv_loadQuantity = Utils.findRequiredViewAsType(source, R.id.tv_loadQuantity, "field 'tv_loadQuantity'", TextView.class);
        target.tv_unloadQuantity = Utils.findRequiredViewAsType(source, R.id.tv_unloadQuantity, "field 'tv_unloadQuantity'", TextView.class);
        target.tv_billingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_billingTypeName, "field 'tv_billingTypeName'", TextView.class);
        target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
        // rl_load and rl_unload are bound here as fields and looked up again below as click
        // sources; both lookups return the same view object, so the activity can hide or restyle
        // the row it also receives taps from.
        target.rl_load = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rl_load'", RelativeLayout.class);
        target.rl_unload = Utils.findRequiredViewAsType(source, R.id.rl_unload, "field 'rl_unload'", RelativeLayout.class);
        target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
        target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
        target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
        // The layout must declare this view as an AppCompatRatingBar or a subclass of it; a plain
        // RatingBar fails the class check.
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", AppCompatRatingBar.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_driverScore = Utils.findRequiredViewAsType(source, R.id.tv_driverScore, "field 'tv_driverScore'", TextView.class);
        target.tv_driverHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_driverHistoryCount, "field 'tv_driverHistoryCount'", TextView.class);
        target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
        target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
        target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
        target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
        target.tv_limitWastageAmount = Utils.findRequiredViewAsType(source, R.id.tv_limitWastageAmount, "field 'tv_limitWastageAmount'", TextView.class);
        target.tv_coalName = Utils.findRequiredViewAsType(source, R.id.tv_coalName, "field 'tv_coalName'", TextView.class);
        target.tv_coalPrice = Utils.findRequiredViewAsType(source, R.id.tv_coalPrice, "field 'tv_coalPrice'", TextView.class);
        target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        // Each timestamp gets a TextView, but only the settle and pay times also have their row
        // layout bound (rl_settleTime, rl_payTime), so those two rows are the ones the activity
        // can hide as a whole through a field.
        target.tv_gmtCreated = Utils.findRequiredViewAsType(source, R.id.tv_gmtCreated, "field 'tv_gmtCreated'", TextView.class);
        target.tv_fillTime = Utils.findRequiredViewAsType(source, R.id.tv_fillTime, "field 'tv_fillTime'", TextView.class);
        target.tv_signTime = Utils.findRequiredViewAsType(source, R.id.tv_signTime, "field 'tv_signTime'", TextView.class);
        target.tv_settleTime = Utils.findRequiredViewAsType(source, R.id.tv_settleTime, "field 'tv_settleTime'", TextView.class);
        target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
        target.rl_payTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rl_payTime'", RelativeLayout.class);
        // realPrice, unitPrice and taxFee are bound without an enclosing layout, so the activity
        // can change their text but not remove their rows through these fields.
        target.realPrice = Utils.findRequiredViewAsType(source, R.id.realPrice, "field 'realPrice'", TextView.class);
        target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unitPrice, "field 'unitPrice'", TextView.class);
        // Several amounts come as text plus enclosing RelativeLayout (settlement weight, pay tax,
        // practical delivery fee, actual freight, actual cash, and below the shipper delivery,
        // abnormal and extra fee rows), which lets the activity hide a whole row, label included,
        // instead of blanking the number.
        target.settlementWeight = Utils.findRequiredViewAsType(source, R.id.settlementWeight, "field 'settlementWeight'", TextView.class);
        target.settlementWeightLayout = Utils.findRequiredViewAsType(source, R.id.settlementWeightLayout, "field 'settlementWeightLayout'", RelativeLayout.class);
        target.taxFee = Utils.findRequiredViewAsType(source, R.id.taxFee, "field 'taxFee'", TextView.class);
        target.tv_shipperDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_shipperDeliveryFee, "field 'tv_shipperDeliveryFee'", TextView.class);
        target.abnormalFee = Utils.findRequiredViewAsType(source, R.id.abnormalFee, "field 'abnormalFee'", TextView.class);
        // Both a field and, further down, a click source, while its row rl_extraFee is bound
        // separately; only this text view reacts to taps.
        target.tv_extraFee = Utils.findRequiredViewAsType(source, R.id.tv_extraFee, "field 'tv_extraFee'", TextView.class);
        target.payTaxAmount = Utils.findRequiredViewAsType(source, R.id.payTaxAmount, "field 'payTaxAmount'", TextView.class);
        target.payTaxAmountLayout = Utils.findRequiredViewAsType(source, R.id.payTaxAmountLayout, "field 'payTaxAmountLayout'", RelativeLayout.class);
        target.shipmentDeliveryFeePractical = Utils.findRequiredViewAsType(source, R.id.shipmentDeliveryFeePractical, "field 'shipmentDeliveryFeePractical'", TextView.class);
        target.shipmentDeliveryFeePracticalLayout = Utils.findRequiredViewAsType(source, R.id.shipmentDeliveryFeePracticalLayout, "field 'shipmentDeliveryFeePracticalLayout'", RelativeLayout.class);
        target.shipmentActualFreight = Utils.findRequiredViewAsType(source, R.id.shipmentActualFreight, "field 'shipmentActualFreight'", TextView.class);
        target.shipmentActualFreightLayout = Utils.findRequiredViewAsType(source, R.id.shipmentActualFreightLayout, "field 'shipmentActualFreightLayout'", RelativeLayout.class);
        target.shipmentActualCash = Utils.findRequiredViewAsType(source, R.id.shipmentActualCash, "field 'shipmentActualCash'", TextView.class);
        target.shipmentActualCashLayout = Utils.findRequiredViewAsType(source, R.id.shipmentActualCashLayout, "field 'shipmentActualCashLayout'", RelativeLayout.class);
        target.shipperDeliveryFeeLayout = Utils.findRequiredViewAsType(source, R.id.shipperDeliveryFeeLayout, "field 'shipperDeliveryFeeLayout'", RelativeLayout.class);
        target.abnormalFeeLayout = Utils.findRequiredViewAsType(source, R.id.abnormalFeeLayout, "field 'abnormalFeeLayout'", RelativeLayout.class);
        target.rl_extraFee = Utils.findRequiredViewAsType(source, R.id.rl_extraFee, "field 'rl_extraFee'", RelativeLayout.class);
        target.rl_settleTime = Utils.findRequiredViewAsType(source, R.id.rl_settleTime, "field 'rl_settleTime'", RelativeLayout.class);
        // The expandable section and the checkbox are bound with no listener linking them here, so
        // any code that expands or collapses on a checkbox change lives in the activity.
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.mExpandableLayout, "field 'mExpandableLayout'", ExpandableLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // view1 and view2 use findRequiredView without a class check, so any View subclass in the
        // layout satisfies them.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        // Two insurance-fee rows, each with its own text and layout, are bound under the plain and
        // the 1-suffixed ids; this binding treats them as unrelated views.
        target.rl_insuranceFee = Utils.findRequiredViewAsType(source, R.id.rl_insuranceFee, "field 'rl_insuranceFee'", RelativeLayout.class);
        target.rl_insuranceFee1 = Utils.findRequiredViewAsType(source, R.id.rl_insuranceFee1, "field 'rl_insuranceFee1'", RelativeLayout.class);
        target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
        target.tv_insuranceFee1 = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee1, "field 'tv_insuranceFee1'", TextView.class);
        // Bound with no adapter or layout manager set here; the activity has to supply both before
        // the list shows any items.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // Listeners are attached only after every field is assigned, so onClick can never run
        // during construction against an unbound field; one local variable is reused for each
        // source and copied into its own field before the next lookup.
        View view;
        // The "method 'onClick'" description makes an error for a missing id name the click
        // handler instead of a field.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        ivPhoneView = view;
        // DebouncingOnClickListener ignores a tap that arrives while a previous one is still being
        // handled in the same main-thread frame, and it shares that flag across all such
        // listeners, so two of these views tapped together yield one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward here, so the activity tells them apart only from the
                // View it receives, such as by its id.
                target.onClick(p0);
            }
        });
        // Same id as the rl_load field above, so the listener goes onto the view the activity
        // already holds.
        view = Utils.findRequiredView(source, R.id.rl_load, "method 'onClick'");
        rlLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_unload, "method 'onClick'");
        rlUnloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The transport track and vehicle trajectory rows reach the activity only through onClick;
        // it holds no field for either.
        view = Utils.findRequiredView(source, R.id.rl_transportationTrack, "method 'onClick'");
        rlTransportationTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vehicleTrajectory, "method 'onClick'");
        rlVehicleTrajectoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_extraFee, "method 'onClick'");
        tvExtraFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this version, as CallSuper requires, or the fields
     * and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind ends by nulling target, so any later call throws here rather than
        // touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the fields one for one, in the order they were bound; a field added to the
        // constructor needs a matching line here, or the activity keeps a reference to a detached
        // view.
        target.iv_headImg = null;
        target.tv_shipperAddress = null;
        target.tv_consigneeAddress = null;
        target.tv_loadQuantity = null;
        target.tv_unloadQuantity = null;
        target.tv_billingTypeName = null;
        target.tv_coalTypeName = null;
        target.rl_load = null;
        target.rl_unload = null;
        target.tv_orderNumber = null;
        target.tv_driverName = null;
        target.tv_carNumber = null;
        target.rating_bar = null;
        target.tv_text = null;
        target.iv_image = null;
        target.tv_driverScore = null;
        target.tv_driverHistoryCount = null;
        target.tv_shipperName = null;
        target.tv_shipperPhone = null;
        target.tv_consigneeName = null;
        target.tv_consigneePhone = null;
        target.tv_limitWastageAmount = null;
        target.tv_coalName = null;
        target.tv_coalPrice = null;
        target.tv_transportType = null;
        target.tv_distance = null;
        target.tv_gmtCreated = null;
        target.tv_fillTime = null;
        target.tv_signTime = null;
        target.tv_settleTime = null;
        target.tv_payTime = null;
        target.rl_payTime = null;
        target.realPrice = null;
        target.unitPrice = null;
        target.settlementWeight = null;
        target.settlementWeightLayout = null;
        target.taxFee = null;
        target.tv_shipperDeliveryFee = null;
        target.abnormalFee = null;
        target.tv_extraFee = null;
        target.payTaxAmount = null;
        target.payTaxAmountLayout = null;
        target.shipmentDeliveryFeePractical = null;
        target.shipmentDeliveryFeePracticalLayout = null;
        target.shipmentActualFreight = null;
        target.shipmentActualFreightLayout = null;
        target.shipmentActualCash = null;
        target.shipmentActualCashLayout = null;
        target.shipperDeliveryFeeLayout = null;
        target.abnormalFeeLayout = null;
        target.rl_extraFee = null;
        target.rl_settleTime = null;
        target.mExpandableLayout = null;
        target.checkbox = null;
        target.view1 = null;
        target.view2 = null;
        target.rl_insuranceFee = null;
        target.rl_insuranceFee1 = null;
        target.tv_insuranceFee = null;
        target.tv_insuranceFee1 = null;
        target.mRecyclerView = null;

        // Listeners are removed before the saved references are dropped; otherwise each view would
        // keep a listener that captures target and could call onClick on an activity whose fields
        // are now null.
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        rlLoadView.setOnClickListener(null);
        rlLoadView = null;
        rlUnloadView.setOnClickListener(null);
        rlUnloadView = null;
        rlTransportationTrackView.setOnClickListener(null);
        rlTransportationTrackView = null;
        rlVehicleTrajectoryView.setOnClickListener(null);
        rlVehicleTrajectoryView = null;
        tvExtraFeeView.setOnClickListener(null);
        tvExtraFeeView = null;

        // Cleared last, after the fields and listeners, so the guard at the top catches every
        // later call.
        this.target = null;
    }
}
