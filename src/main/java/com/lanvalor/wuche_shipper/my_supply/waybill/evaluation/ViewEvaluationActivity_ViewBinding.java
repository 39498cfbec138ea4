/*
 * Connects ViewEvaluationActivity's annotated fields to views found in the inflated layout and
 * routes taps on the back view to its onClick. The constructor must run before the activity
 * touches any bound field. unbind reverses every assignment and may be called only once.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ViewEvaluationActivity_ViewBinding<T extends ViewEvaluationActivity> implements Unbinder {
    /**
     * Held so unbind can clear the same activity; it is null after unbind.
     */
    protected T target;

    /**
     * The back view is kept so that unbind can remove its listener.
     */
    private View view2131230988;

    @UiThread
    public ViewEvaluationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing from source or has another type, so the layout
        // and the field types must stay in step.
        target.rating_bar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'rating_bar1'", AppCompatRatingBar.class);
        target.rating_bar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'rating_bar2'", AppCompatRatingBar.class);
        target.rating_bar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'rating_bar3'", AppCompatRatingBar.class);
        target.rating_bar4 = Utils.findRequiredViewAsType(source, R.id.rating_bar4, "field 'rating_bar4'", AppCompatRatingBar.class);
        target.rating_bar5 = Utils.findRequiredViewAsType(source, R.id.rating_bar5, "field 'rating_bar5'", AppCompatRatingBar.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        // List order must match the @BindViews order in the activity, because success reaches tv1
        // to tv3 by indices 5 to 7.
        target.texts = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'texts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'texts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'texts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'texts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'texts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv1, "field 'texts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv2, "field 'texts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv3, "field 'texts'", TextView.class));

        view2131230988 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener drops a second tap that comes right after the first, then hands
        // the view to onClick, which switches on its id.
        view2131230988.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is nulled at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rating_bar1 = null;
        target.rating_bar2 = null;
        target.rating_bar3 = null;
        target.rating_bar4 = null;
        target.rating_bar5 = null;
        target.tv_content = null;
        target.mRecyclerView = null;
        target.mSegmentTabLayout = null;
        target.texts = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        view2131230988.setOnClickListener(null);
        view2131230988 = null;

        this.target = null;
    }
}
