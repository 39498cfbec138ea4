/*
 * Connects DesignatedDriverActivity's tab bar to its mSegmentTabLayout field and sends clicks on
 * iv_back, debounced so rapid repeat taps are dropped, to the activity's onClick; unbind clears
 * both and may run only once.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SegmentTabLayout;

public class DesignatedDriverActivity_ViewBinding<T extends DesignatedDriverActivity> implements Unbinder {
    protected T target;

    private View view2131230988;

    public DesignatedDriverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        view2131230988 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230988.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSegmentTabLayout = null;

        // Releasing the listener stops the back view from holding on to the activity after
        // unbinding.
        view2131230988.setOnClickListener(null);
        view2131230988 = null;

        this.target = null;
    }
}
