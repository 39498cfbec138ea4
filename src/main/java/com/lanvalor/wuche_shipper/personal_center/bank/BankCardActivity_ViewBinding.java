/*
 * Binds the bank card list screen's recycler view, swipe layout and empty-state placeholder into
 * the activity's fields. Taps on the add-card button are forwarded to the activity's onClick
 * through a debouncing listener. The button is kept in this object only so that unbind can remove
 * its listener; unbind clears the fields and throws if it is called twice.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/** @noinspection ALL*/
public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  /**
   * The add button has no field in the activity, so its listener is reachable only through this
   * reference.
   */
  private View mAddBankView;

  public BankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addBank, "method 'onClick'");
    mAddBankView = view;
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
    // target is set to null at the end of unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayout = null;

    mAddBankView.setOnClickListener(null);
    mAddBankView = null;

    this.target = null;
  }
}
