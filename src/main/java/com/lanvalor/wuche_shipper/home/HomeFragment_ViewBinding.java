/*
 * Connects HomeFragment's unread badge, price list and empty placeholder to their views, and
 * routes clicks from the release, message, car-source and freight-index views to the fragment's
 * single onClick, which switches on the view id. Each listener is a DebouncingOnClickListener,
 * which drops a click arriving right after another, so a double tap does not open a screen twice.
 * The four clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.lanvalor.wuche_shipper.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the home tab's views and sends its four entries to the fragment's onClick.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View tvReleaseView;
  private View rlMessageView;
  private View tvCarSourceView;
  private View tvFreightIndexView;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local reused for each clickable view before its reference is stored in its own field.
    View view;
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    tvReleaseView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carSource, "method 'onClick'");
    tvCarSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freightIndex, "method 'onClick'");
    tvFreightIndexView = view;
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
    // A second unbind throws here, since the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_unread = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    // Detaching the listeners releases the anonymous classes that hold target, so the fragment is
    // no longer reachable from these views.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    tvCarSourceView.setOnClickListener(null);
    tvCarSourceView = null;
    tvFreightIndexView.setOnClickListener(null);
    tvFreightIndexView = null;

    this.target = null;
  }
}
