/*
 * Connects the three rows of the common-information layout to GeneralInformationActivity.onClick.
 * The constructor looks up each row in the source view with Utils.findRequiredView, which throws
 * if the id is missing, and keeps the row in a field. It then installs a ButterKnife
 * DebouncingOnClickListener that forwards each accepted click to target.onClick. unbind reverses
 * this: it removes each listener, drops the view references and clears target. Because target is
 * cleared, a second unbind call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * 常用信息
 */
public class GeneralInformationActivity_ViewBinding<T extends GeneralInformationActivity> implements Unbinder {
    protected T target;

    /**
     * Each row view is kept so that unbind can detach the listener from that same view.
     */
    private View view2131231222;
    private View view2131231223;
    private View view2131231224;

    public GeneralInformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_layout1, "method 'onClick'");
        view2131231222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout2, "method 'onClick'");
        view2131231223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout3, "method 'onClick'");
        view2131231224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Removing the listeners drops the anonymous classes that hold target, so the views stop
        // referencing the activity.
        view2131231222.setOnClickListener(null);
        view2131231222 = null;
        view2131231223.setOnClickListener(null);
        view2131231223 = null;
        view2131231224.setOnClickListener(null);
        view2131231224 = null;

        this.target = null;
    }
}
