/*
 * Wires DetailsActivity to its layout. The constructor looks up every display view by id and
 * assigns it to the activity's field, then sends clicks from four views (the two QR header rows
 * and the two QR images) to the activity's single onClick. unbind undoes this in the same shape:
 * it nulls every field, takes off the four listeners and drops target, and a second call throws.
 * Every lookup is required, so the constructor needs the inflated layout to contain every id it
 * names.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the order detail fields and the QR clicks; the QR headers toggle their panels and the
 * QR images open full size.
 */
public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check relies on this.
     */
    protected T target;

    /**
     * The four click sources are kept here so unbind can take off their listeners; iv_loadQR and
     * iv_unloadQR are both an activity field and a click source.
     */
    private View clLoadQRView;
    private View clUnloadQRView;
    private View ivLoadQRView;
    private View ivUnloadQRView;

    @UiThread
    public DetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class, naming the
        // field, so a layout change that drops or retypes a view fails when the screen opens
        // rather than later.
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
        target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
        target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
        target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
        target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
        target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
        target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
        target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
        target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_coalName = Utils.findRequiredViewAsType(source, R.id.tv_coalName, "field 'tv_coalName'", TextView.class);
        target.tv_coalPrice = Utils.findRequiredViewAsType(source, R.id.tv_coalPrice, "field 'tv_coalPrice'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_lastLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastLoadingTime, "field 'tv_lastLoadingTime'", TextView.class);
        target.tv_lastUnloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUnloadingTime, "field 'tv_lastUnloadingTime'", TextView.class);
        target.tv_limitWastageAmount = Utils.findRequiredViewAsType(source, R.id.tv_limitWastageAmount, "field 'tv_limitWastageAmount'", TextView.class);
        target.tv_NumberOfCarsRequired = Utils.findRequiredViewAsType(source, R.id.tv_NumberOfCarsRequired, "field 'tv_NumberOfCarsRequired'", TextView.class);
        target.tv_numberOfMissCars = Utils.findRequiredViewAsType(source, R.id.tv_numberOfMissCars, "field 'tv_numberOfMissCars'", TextView.class);
        target.tv_lastWeight = Utils.findRequiredViewAsType(source, R.id.tv_lastWeight, "field 'tv_lastWeight'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_totalPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.tv_totalPriceOfGoods, "field 'tv_totalPriceOfGoods'", TextView.class);
        // Row containers such as rl_insuredAmount are bound next to their value views and typed as
        // RelativeLayout; if a row is changed to another layout class, the type check here throws.
        target.rl_insuredAmount = Utils.findRequiredViewAsType(source, R.id.rl_insuredAmount, "field 'rl_insuredAmount'", RelativeLayout.class);
        target.tv_insuredAmount = Utils.findRequiredViewAsType(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
        target.tv_unitPriceIncludingTax = Utils.findRequiredViewAsType(source, R.id.tv_unitPriceIncludingTax, "field 'tv_unitPriceIncludingTax'", TextView.class);
        target.rl_highestPrice = Utils.findRequiredViewAsType(source, R.id.rl_highestPrice, "field 'rl_highestPrice'", RelativeLayout.class);
        target.tv_highestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highestPrice, "field 'tv_highestPrice'", TextView.class);
        target.rl_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.rl_maximumTaxIncludedPrice, "field 'rl_maximumTaxIncludedPrice'", RelativeLayout.class);
        target.tv_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.tv_maximumTaxIncludedPrice, "field 'tv_maximumTaxIncludedPrice'", TextView.class);
        target.tv_allFee = Utils.findRequiredViewAsType(source, R.id.tv_allFee, "field 'tv_allFee'", TextView.class);
        target.tv_taxFee = Utils.findRequiredViewAsType(source, R.id.tv_taxFee, "field 'tv_taxFee'", TextView.class);
        target.tv_taxPayFee = Utils.findRequiredViewAsType(source, R.id.tv_taxPayFee, "field 'tv_taxPayFee'", TextView.class);
        target.tv_pushTargetName = Utils.findRequiredViewAsType(source, R.id.tv_pushTargetName, "field 'tv_pushTargetName'", TextView.class);
        target.tv_pushVehicleUse = Utils.findRequiredViewAsType(source, R.id.tv_pushVehicleUse, "field 'tv_pushVehicleUse'", TextView.class);
        target.tv_billingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_billingTypeName, "field 'tv_billingTypeName'", TextView.class);
        target.rl_upstreamName = Utils.findRequiredViewAsType(source, R.id.rl_upstreamName, "field 'rl_upstreamName'", RelativeLayout.class);
        target.tv_upstreamName = Utils.findRequiredViewAsType(source, R.id.tv_upstreamName, "field 'tv_upstreamName'", TextView.class);
        target.rl_inFee = Utils.findRequiredViewAsType(source, R.id.rl_inFee, "field 'rl_inFee'", RelativeLayout.class);
        target.tv_inFee = Utils.findRequiredViewAsType(source, R.id.tv_inFee, "field 'tv_inFee'", TextView.class);
        target.tv_isOftenOrder = Utils.findRequiredViewAsType(source, R.id.tv_isOftenOrder, "field 'tv_isOftenOrder'", TextView.class);
        target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
        target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
        target.ll_QR = Utils.findRequiredViewAsType(source, R.id.ll_QR, "field 'll_QR'", LinearLayout.class);
        // el_loadQR and el_unloadQR must be ExpandableLayout views in the layout, or the type
        // check throws.
        target.el_loadQR = Utils.findRequiredViewAsType(source, R.id.el_loadQR, "field 'el_loadQR'", ExpandableLayout.class);
        target.iv_loadQR = Utils.findRequiredViewAsType(source, R.id.iv_loadQR, "field 'iv_loadQR'", ImageView.class);
        target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
        target.el_unloadQR = Utils.findRequiredViewAsType(source, R.id.el_unloadQR, "field 'el_unloadQR'", ExpandableLayout.class);
        target.iv_unloadQR = Utils.findRequiredViewAsType(source, R.id.iv_unloadQR, "field 'iv_unloadQR'", ImageView.class);
        target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);

        // view is reused for each click source, and each one is saved to its own field before the
        // next lookup overwrites it.
        View view;
        // findRequiredView returns a plain View, since only setOnClickListener is needed; the
        // message names onClick as the reason the view is required.
        view = Utils.findRequiredView(source, R.id.cl_loadQR, "method 'onClick'");
        clLoadQRView = view;
        // A DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled on the main thread, so a fast double tap on a header counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the one onClick receives cl_loadQR here and
                // can tell the four sources apart by id.
                target.onClick(p0);
            }
        });
        // Same wiring for the unload header row.
        view = Utils.findRequiredView(source, R.id.cl_unloadQR, "method 'onClick'");
        clUnloadQRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_loadQR, already bound as a field above, is looked up again for its click; both
        // lookups return the same view.
        view = Utils.findRequiredView(source, R.id.iv_loadQR, "method 'onClick'");
        ivLoadQRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same double use for iv_unloadQR: the field above and this click source are one view.
        view = Utils.findRequiredView(source, R.id.iv_unloadQR, "method 'onClick'");
        ivUnloadQRView = view;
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
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity holds no view references from this binding and must not use
        // these fields.
        target.rl_layout = null;
        target.tv_industry = null;
        target.tv_carNumber = null;
        target.tv_shipperAddress = null;
        target.tv_consigneeAddress = null;
        target.tv_shipperName = null;
        target.tv_shipperPhone = null;
        target.tv_consigneeName = null;
        target.tv_consigneePhone = null;
        target.tv_coalTypeName = null;
        target.tv_weight = null;
        target.tv_coalName = null;
        target.tv_coalPrice = null;
        target.tv_price = null;
        target.tv_lastLoadingTime = null;
        target.tv_lastUnloadingTime = null;
        target.tv_limitWastageAmount = null;
        target.tv_NumberOfCarsRequired = null;
        target.tv_numberOfMissCars = null;
        target.tv_lastWeight = null;
        target.tv_distance = null;
        target.tv_totalPriceOfGoods = null;
        target.rl_insuredAmount = null;
        target.tv_insuredAmount = null;
        target.tv_unitPriceIncludingTax = null;
        target.rl_highestPrice = null;
        target.tv_highestPrice = null;
        target.rl_maximumTaxIncludedPrice = null;
        target.tv_maximumTaxIncludedPrice = null;
        target.tv_allFee = null;
        target.tv_taxFee = null;
        target.tv_taxPayFee = null;
        target.tv_pushTargetName = null;
        target.tv_pushVehicleUse = null;
        target.tv_billingTypeName = null;
        target.rl_upstreamName = null;
        target.tv_upstreamName = null;
        target.rl_inFee = null;
        target.tv_inFee = null;
        target.tv_isOftenOrder = null;
        target.tv_transportType = null;
        target.tv_insuranceFee = null;
        target.ll_QR = null;
        target.el_loadQR = null;
        target.iv_loadQR = null;
        target.iv_arrow1 = null;
        target.el_unloadQR = null;
        target.iv_unloadQR = null;
        target.iv_arrow2 = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and a view that kept one would still reach the activity.
        clLoadQRView.setOnClickListener(null);
        clLoadQRView = null;
        clUnloadQRView.setOnClickListener(null);
        clUnloadQRView = null;
        ivLoadQRView.setOnClickListener(null);
        ivLoadQRView = null;
        ivUnloadQRView.setOnClickListener(null);
        ivUnloadQRView = null;

        // The last step; until here target still reads as bound.
        this.target = null;
    }
}
