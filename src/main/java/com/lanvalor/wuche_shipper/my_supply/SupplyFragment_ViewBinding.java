/*
 * Looks up the fragment's five views by id, stores them in its fields, and forwards taps on the
 * waybill button to the fragment's onClick. The binding keeps the fragment and the button until
 * unbind clears the fields and removes the listener.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SupplyFragment_ViewBinding<T extends SupplyFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View tvWaybillView;

    public SupplyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the layout lacks the id or
        // the view has another type.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_waybill, "method 'onClick'");
        tvWaybillView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.default_img = null;

        tvWaybillView.setOnClickListener(null);
        tvWaybillView = null;

        this.target = null;
    }
}
