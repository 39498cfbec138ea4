/*
 * Assigns the activity's four view fields and the search button's click handler from views found
 * under the given source view, and clears them in unbind. Each lookup throws an exception naming
 * the field when the view is missing or has the wrong type. unbind clears the target, so a second
 * call throws.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class TransferOrderActivity_ViewBinding<T extends TransferOrderActivity> implements Unbinder {
  protected T target;

  private View tvSearchView;

  @UiThread
  public TransferOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    // The button view is kept so unbind can remove its listener; clicks pass through a debouncing
    // listener that forwards them to the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.et_searchContent = null;
    target.mLinearLayout = null;

    // Removing the listener drops the anonymous listener's hold on the target activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
