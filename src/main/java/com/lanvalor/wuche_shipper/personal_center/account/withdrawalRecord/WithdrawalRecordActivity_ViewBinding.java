/*
 * Connects the layout to WithdrawalRecordActivity: the constructor finds each view by id in source
 * and stores it in the matching package-private field, then routes clicks on the start, end and
 * clear controls to the activity's onClick. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which ignores a quick repeated click. unbind reverses this by nulling
 * the fields and removing the listeners, and it can run only once, because a second call finds
 * target null and throws.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WithdrawalRecordActivity_ViewBinding<T extends WithdrawalRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listeners set in the constructor.
     */
    private View view2131231047;
    private View view2131231099;
    private View view2131231381;

    public WithdrawalRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout that lacks one of these views fails here and not later; the string
        // names the field in that error.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'endTime'", TextView.class);
        // All three clickable views call the same onClick, which tells them apart by view id.
        view2131231047 = Utils.findRequiredView(source, R.id.ll_endLayout, "method 'onClick'");
        view2131231047.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231099 = Utils.findRequiredView(source, R.id.ll_startLayout, "method 'onClick'");
        view2131231099.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231381 = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
        view2131231381.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSlidingTabLayout = null;
        target.mViewPager = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.startTime = null;
        target.endTime = null;

        // Removing the listener drops the reference to target that the view held through the
        // anonymous class.
        view2131231047.setOnClickListener(null);
        view2131231047 = null;
        view2131231099.setOnClickListener(null);
        view2131231099 = null;
        view2131231381.setOnClickListener(null);
        view2131231381 = null;

        this.target = null;
    }
}
