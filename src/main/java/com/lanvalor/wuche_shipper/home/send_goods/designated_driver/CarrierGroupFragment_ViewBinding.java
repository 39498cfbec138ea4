/*
 * Connects CarrierGroupFragment to its layout with ButterKnife. The constructor puts the swipe
 * layout, list and empty-state views into the fragment's fields and sends clicks on btn_add to its
 * onClick through a debouncing listener, which drops rapid repeat taps; unbind undoes all of it.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CarrierGroupFragment_ViewBinding<T extends CarrierGroupFragment> implements Unbinder {
    protected T target;

    private View view2131230792;

    public CarrierGroupFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws at once, naming the field, if the id is missing or the view has
        // another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        view2131230792 = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        view2131230792.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;

        // Dropping the listener and the reference stops the button from holding on to the fragment
        // after unbinding.
        view2131230792.setOnClickListener(null);
        view2131230792 = null;

        this.target = null;
    }
}
