/*
 * Each id in ROWS is looked up as a required view and given a debounced listener that passes the
 * clicked view to onClick, which switches on its id. The three header views are stored on the
 * fragment. unbind clears those fields and every row listener, then target.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the personal-center tab: the user header and one row per screen, all routed to
 * PersonalCenterFragment.onClick.
 */
public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
    protected T target;

    /**
     * Adding a row takes an id here plus a case in PersonalCenterFragment.onClick; without the
     * case the tap is bound but does nothing.
     */
    private static final int[] ROWS = {R.id.ll_user, R.id.tv_certification, R.id.tv_accountDetails,
            R.id.tv_withdrawalRecord, R.id.tv_bankCard, R.id.tv_guaranteedAmount, R.id.tv_invoiceRequest,
            R.id.tv_generalInformation, R.id.tv_shippingAddress, R.id.tv_comment};
    /**
     * Index i holds the view found for ROWS[i]; sizing it from ROWS keeps the two arrays the same
     * length.
     */
    private View[] rowViews = new View[ROWS.length];

    public PersonalCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        for (int i = 0; i < ROWS.length; i++) {
            rowViews[i] = Utils.findRequiredView(source, ROWS[i], "method 'onClick'");
            // Each listener captures the constructor's target, so clearing this.target alone would
            // not detach it; unbind sets each listener to null.
            rowViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_header = null;
        target.tv_name = null;
        target.tv_phone = null;

        for (int i = 0; i < rowViews.length; i++) {
            rowViews[i].setOnClickListener(null);
            rowViews[i] = null;
        }

        this.target = null;
    }
}
