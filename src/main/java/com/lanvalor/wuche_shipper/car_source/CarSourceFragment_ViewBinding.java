/*
 * Wires CarSourceFragment's pull-to-refresh layout (id swipe_layout) and its list (id
 * recyclerView) into the fragment's fields when built from the root view, and nulls both again on
 * unbind. A layout missing either id, or holding another widget type, makes the constructor throw.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the refresh layout and list into CarSourceFragment.
 */
public class CarSourceFragment_ViewBinding<T extends CarSourceFragment> implements Unbinder {
  protected T target;

  public CarSourceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
