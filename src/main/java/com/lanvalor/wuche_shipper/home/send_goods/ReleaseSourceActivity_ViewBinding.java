/*
 * Connects the Android views of a ReleaseSourceActivity screen to that activity's fields and click
 * handler, using ButterKnife's lookup helpers. The constructor runs once against the inflated view
 * tree. It finds each required view by its R.id, casts it to the declared widget type and stores
 * it in a field of the target. It also attaches a debouncing click listener to the views that must
 * react to taps, all of which forward to target.onClick. unbind reverses this in a fixed order and
 * may run only once, because the cleared target reference is what marks the binding as finished.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Generic over T so the same binding also serves subclasses of ReleaseSourceActivity. The fields
 * it writes are assigned directly, so they must not be private in the activity.
 */
public class ReleaseSourceActivity_ViewBinding<T extends ReleaseSourceActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and that null is the only
     * record that the bindings were already cleared.
     */
    protected T target;

    /**
     * Each of these view fields keeps one view that received a click listener, so unbind can
     * detach exactly those listeners later. There is one field per listener set in the
     * constructor, including views the activity itself never stores.
     */
    private View view2131231538;

    private View view2131231378;

    private View view2131231525;

    private View view2131231428;

    private View view2131231374;

    private View view2131231452;

    private View view2131231359;

    private View view2131231034;

    private View view2131230806;

    private View view2131231387;

    private View view2131231057;

    private View view2131231058;

    private View view2131231102;

    private View view2131231103;

    private View view2131231209;

    private View view2131231045;

    private View view2131231111;

    private View view2131231430;

    private View view2131231343;

    private View view2131231490;

    private View view2131231108;

    /**
     * source must be the root of the already inflated layout, so this runs after the activity has
     * set its content view. A missing id makes the findRequired helpers throw instead of returning
     * null, and a widget of the wrong class fails the cast. Either way construction aborts, so a
     * layout change that drops or retypes a view surfaces here at once.
     */
    public ReleaseSourceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
        // only to describe the field in the exception message when the view is absent or of the
        // wrong type.
        target.check_other = Utils.findRequiredViewAsType(source, R.id.check_other, "field 'check_other'", CheckBox.class);
        // The field name comes from the activity and the id from the layout, so they need not
        // match. Here mExpandableLayout is filled from expandable_layout.
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
        // One local is reused for every view that needs both a field and a listener. It lets the
        // same lookup feed the cast, the stored reference and setOnClickListener.
        View view;
        // Views that also get a click handler are looked up with findRequiredView first and cast
        // separately. The description names both the field and the method so an error message
        // covers both bindings.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        // Kept so unbind can later remove this view's listener.
        view2131231538 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // processed and re-enabled on the main thread. This keeps a double tap from running
        // onClick twice. The anonymous listener captures target, which is why unbind must detach
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.onClick. That
                // method has to tell the views apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.et_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_cargoNumber, "field 'et_cargoNumber'", EditText.class);
        // Same field-plus-listener pattern as tv_right_text. A tap on the unit label goes to the
        // shared onClick.
        view = Utils.findRequiredView(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit' and method 'onClick'");
        target.tv_cargoUnit = Utils.castView(view, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
        view2131231378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_unitPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.et_unitPriceOfGoods, "field 'et_unitPriceOfGoods'", EditText.class);
        target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
        target.et_reasonableLoss = Utils.findRequiredViewAsType(source, R.id.et_reasonableLoss, "field 'et_reasonableLoss'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit' and method 'onClick'");
        target.tv_reasonableLossUnit = Utils.castView(view, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit'", TextView.class);
        view2131231525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_freightUnitPrice, "field 'et_freightUnitPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_freightUnit, "field 'tv_freightUnit' and method 'onClick'");
        target.tv_freightUnit = Utils.castView(view, R.id.tv_freightUnit, "field 'tv_freightUnit'", TextView.class);
        view2131231428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_carNumber = Utils.findRequiredViewAsType(source, R.id.et_carNumber, "field 'et_carNumber'", EditText.class);
        // SwitchCompat comes from the support library's appcompat widgets. The layout therefore
        // has to declare that class, or the cast fails.
        target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
        target.ll_insured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'll_insured'", LinearLayout.class);
        // tv_carType, tv_insuredAmount and tv_billingMethod below each get both a field and a
        // listener. Their taps all reach the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tv_carType' and method 'onClick'");
        target.tv_carType = Utils.castView(view, R.id.tv_carType, "field 'tv_carType'", TextView.class);
        view2131231374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount' and method 'onClick'");
        target.tv_insuredAmount = Utils.castView(view, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
        view2131231452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_billingMethod, "field 'tv_billingMethod' and method 'onClick'");
        target.tv_billingMethod = Utils.castView(view, R.id.tv_billingMethod, "field 'tv_billingMethod'", TextView.class);
        view2131231359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", SwitchCompat.class);
        target.tv_highestOfferUnit = Utils.findRequiredViewAsType(source, R.id.tv_highestOfferUnit, "field 'tv_highestOfferUnit'", TextView.class);
        // A LinearLayout is used as a click target here, so taps anywhere inside the address row
        // reach onClick. Its TextView children below are bound only as fields.
        view = Utils.findRequiredView(source, R.id.ll_addressLayout, "field 'll_addressLayout' and method 'onClick'");
        target.ll_addressLayout = Utils.castView(view, R.id.ll_addressLayout, "field 'll_addressLayout'", LinearLayout.class);
        view2131231034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
        target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
        target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
        target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
        target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
        target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
        target.sc_switch3 = Utils.findRequiredViewAsType(source, R.id.sc_switch3, "field 'sc_switch3'", SwitchCompat.class);
        target.ll_highestOfferLayout = Utils.findRequiredViewAsType(source, R.id.ll_highestOfferLayout, "field 'll_highestOfferLayout'", LinearLayout.class);
        target.et_highestOffer = Utils.findRequiredViewAsType(source, R.id.et_highestOffer, "field 'et_highestOffer'", EditText.class);
        // The field mCheckBox is filled from the id checkbox. It is a different view from
        // check_other, bound at the start.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        target.tv_designatedDriver = Utils.findRequiredViewAsType(source, R.id.tv_designatedDriver, "field 'tv_designatedDriver'", TextView.class);
        target.tv_upstreamCustomer = Utils.findRequiredViewAsType(source, R.id.tv_upstreamCustomer, "field 'tv_upstreamCustomer'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.et_inFee = Utils.findRequiredViewAsType(source, R.id.et_inFee, "field 'et_inFee'", EditText.class);
        target.et_coalName = Utils.findRequiredViewAsType(source, R.id.et_coalName, "field 'et_coalName'", EditText.class);
        // The order button goes through the same debounced listener as every other clickable view.
        view = Utils.findRequiredView(source, R.id.btn_placeOrder, "field 'btn_placeOrder' and method 'onClick'");
        target.btn_placeOrder = Utils.castView(view, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_commentSit is both stored on the activity and wired to onClick, unlike tv_addRoute
        // below, which is only stored.
        view = Utils.findRequiredView(source, R.id.tv_commentSit, "field 'tv_commentSit' and method 'onClick'");
        target.tv_commentSit = Utils.castView(view, R.id.tv_commentSit, "field 'tv_commentSit'", TextView.class);
        view2131231387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_addRoute = Utils.findRequiredViewAsType(source, R.id.tv_addRoute, "field 'tv_addRoute'", TextView.class);
        target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
        target.ll_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
        target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        // ll_layout is stored and clickable, while ll_layout2 and ll_layout3 above are stored
        // only.
        view = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onClick'");
        target.ll_layout = Utils.castView(view, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
        // From here on the views are bound only for clicks. The description names just the method,
        // no activity field receives them, and this class's own field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two time rows get separate listeners but share the handler. onClick must compare ids
        // to know which time is being chosen.
        view = Utils.findRequiredView(source, R.id.ll_timeLayout1, "method 'onClick'");
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_timeLayout2, "method 'onClick'");
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_addRoute carries the click, while tv_addRoute, bound earlier, is only a stored field.
        view = Utils.findRequiredView(source, R.id.rl_addRoute, "method 'onClick'");
        view2131231209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_designatedDriver, "method 'onClick'");
        view2131231045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upstreamCustomerLayout, "method 'onClick'");
        view2131231111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_frequentShipments, tv_agreement and tv_ocr are click-only like the layouts above. The
        // activity reaches them only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.tv_frequentShipments, "method 'onClick'");
        view2131231430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ocr, "method 'onClick'");
        view2131231490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_transportType takes the click, and tv_transportType, bound earlier, only holds the
        // field.
        view = Utils.findRequiredView(source, R.id.ll_transportType, "method 'onClick'");
        view2131231108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every view reference and listener set up by the constructor. A second call throws
     * instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so the checks and assignments below all act on the same
        // target, even though this.target is cleared at the end.
        T target = this.target;
        // this.target is null only after a completed unbind, so calling it twice fails here before
        // touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field the constructor assigned on the activity, including the click views
        // it stored. Afterwards the activity no longer references views from its old layout.
        target.check_other = null;
        target.mExpandableLayout = null;
        target.tv_right_text = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_goodsName = null;
        target.et_cargoNumber = null;
        target.tv_cargoUnit = null;
        target.et_unitPriceOfGoods = null;
        target.tv_unitPrice = null;
        target.et_reasonableLoss = null;
        target.tv_reasonableLossUnit = null;
        target.et_freightUnitPrice = null;
        target.tv_freightUnit = null;
        target.et_carNumber = null;
        target.sc_switch1 = null;
        target.ll_insured = null;
        target.tv_carType = null;
        target.tv_insuredAmount = null;
        target.tv_billingMethod = null;
        target.sc_switch2 = null;
        target.tv_highestOfferUnit = null;
        target.ll_addressLayout = null;
        target.tv_shipperName = null;
        target.tv_shipperPhone = null;
        target.tv_shipperAddress = null;
        target.tv_consigneeName = null;
        target.tv_consigneePhone = null;
        target.tv_consigneeAddress = null;
        target.sc_switch3 = null;
        target.ll_highestOfferLayout = null;
        target.et_highestOffer = null;
        target.mCheckBox = null;
        target.tv_designatedDriver = null;
        target.tv_upstreamCustomer = null;
        target.tv_distance = null;
        target.et_inFee = null;
        target.et_coalName = null;
        target.btn_placeOrder = null;
        target.tv_commentSit = null;
        target.tv_addRoute = null;
        target.ll_layout2 = null;
        target.ll_layout3 = null;
        target.tv_industry = null;
        target.ll_layout = null;
        target.tv_transportType = null;

        // Each stored view has its listener removed before the reference is dropped. The listener
        // captured target, so a view that outlives the activity would otherwise keep the activity
        // reachable. Views bound only for clicks are handled here as well, since no activity field
        // holds them.
        view2131231538.setOnClickListener(null);
        view2131231538 = null;
        view2131231378.setOnClickListener(null);
        view2131231378 = null;
        view2131231525.setOnClickListener(null);
        view2131231525 = null;
        view2131231428.setOnClickListener(null);
        view2131231428 = null;
        view2131231374.setOnClickListener(null);
        view2131231374 = null;
        view2131231452.setOnClickListener(null);
        view2131231452 = null;
        view2131231359.setOnClickListener(null);
        view2131231359 = null;
        view2131231034.setOnClickListener(null);
        view2131231034 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131231387.setOnClickListener(null);
        view2131231387 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;
        view2131231209.setOnClickListener(null);
        view2131231209 = null;
        view2131231045.setOnClickListener(null);
        view2131231045 = null;
        view2131231111.setOnClickListener(null);
        view2131231111 = null;
        view2131231430.setOnClickListener(null);
        view2131231430 = null;
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
        view2131231490.setOnClickListener(null);
        view2131231490 = null;
        view2131231108.setOnClickListener(null);
        view2131231108 = null;

        // Cleared last, so a failure in the steps above leaves this non-null. That state still
        // allows another unbind attempt.
        this.target = null;
    }
}
