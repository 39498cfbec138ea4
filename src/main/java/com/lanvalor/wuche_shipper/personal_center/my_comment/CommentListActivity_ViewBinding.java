/*
 * Butter Knife view binding for CommentListActivity. The constructor looks up each required view
 * by id in source, writes it into the activity's fields, and routes clicks on the back icon to the
 * activity's onClick. unbind reverses all of this and may run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SegmentTabLayout;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View viewIvBack;

  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    // Kept in a field so unbind can remove the listener that is set next.
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores rapid repeat clicks, so quick taps on back do not call
    // onClick repeatedly.
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mSegmentTabLayout = null;

    // Clearing the listener drops the back view's reference to the activity, which the anonymous
    // listener holds.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
