/*
 * Assigns the activity's list field from the inflated layout and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the industry list.
 */
public class IndustryActivity_ViewBinding<T extends IndustryActivity> implements Unbinder {
  protected T target;

  public IndustryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
