/*
 * Connects the account-details layout to the activity. The constructor looks up each view by id,
 * stores it in the matching activity field, and routes three clickable views to the activity's
 * onClick. unbind reverses this by clearing the fields and listeners, and it can run only once per
 * binding.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AccountDetailsActivity_ViewBinding<T extends AccountDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View rightTextClick;
    private View endLayoutClick;
    private View startLayoutClick;

    public AccountDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string only names the field in the exception thrown when a required view
        // is missing or has the wrong type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'endTime'", TextView.class);

        // tv_right_text is both a field and a click source, so it is looked up once, cast for the
        // field and then wired for clicks.
        View view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'onClick'");
        target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
        rightTextClick = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open two pickers or fire two resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_endLayout, "method 'onClick'");
        endLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_startLayout, "method 'onClick'");
        startLayoutClick = view;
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
        // target is nulled at the end, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.startTime = null;
        target.endTime = null;
        target.rightText = null;

        rightTextClick.setOnClickListener(null);
        rightTextClick = null;
        endLayoutClick.setOnClickListener(null);
        endLayoutClick = null;
        startLayoutClick.setOnClickListener(null);
        startLayoutClick = null;
        this.target = null;
    }
}
