/*
 * Links CarSourceActivity's swipe layout, list and empty-state layout to the views with ids
 * swipe_layout, recyclerView and default_img. Each lookup fails if the view is missing or is of
 * another type.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CarSourceActivity_ViewBinding<T extends CarSourceActivity> implements Unbinder {
  protected T target;

  public CarSourceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    this.target = null;
  }
}
