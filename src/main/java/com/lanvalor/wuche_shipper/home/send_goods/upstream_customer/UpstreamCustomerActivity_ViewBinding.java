/*
 * Connects UpstreamCustomerActivity's swipe layout, list and empty-state view to the layout by id,
 * and clears them again on unbind.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class UpstreamCustomerActivity_ViewBinding<T extends UpstreamCustomerActivity> implements Unbinder {
  protected T target;

  public UpstreamCustomerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // provide all three.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    this.target = null;
  }
}
