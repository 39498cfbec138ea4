/*
 * Binds the bank-name picker's recycler view, swipe layout, empty-state placeholder and search box
 * into the activity's fields. No click listeners are attached, since the activity handles row taps
 * through its adapter and search through a text watcher. unbind only clears the four fields and
 * throws if it is called a second time.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/** @noinspection ALL*/
public class BankNameActivity_ViewBinding<T extends BankNameActivity> implements Unbinder {
  protected T target;

  public BankNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'searchContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, which is what makes a repeated unbind throw here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayout = null;
    target.searchContent = null;

    this.target = null;
  }
}
