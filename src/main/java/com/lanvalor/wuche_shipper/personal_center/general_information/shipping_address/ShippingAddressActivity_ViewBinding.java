/*
 * Wires ShippingAddressActivity's two annotated fields to views found in source by id, and routes
 * taps on btn_addAddress to target.onClick. The constructor is marked for the UI thread. unbind
 * undoes every assignment and may run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ShippingAddressActivity_ViewBinding<T extends ShippingAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add button so that unbind can detach its listener later.
   */
  private View view2131230793;

  @UiThread
  public ShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another view type, and the quoted
    // text names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view2131230793 = Utils.findRequiredView(source, R.id.btn_addAddress, "method 'onClick'");
    // The debouncing listener ignores a second tap that follows too quickly, so onClick is not run
    // twice for one double tap.
    view2131230793.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The listener is cleared before the reference is dropped so the button no longer points back
    // at the activity.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;

    this.target = null;
  }
}
