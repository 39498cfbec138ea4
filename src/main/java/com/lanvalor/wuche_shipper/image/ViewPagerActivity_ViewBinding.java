/*
 * Looks up the pager by id and assigns it to the activity's @BindView field; unbind clears it and
 * throws if called again.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the pager into ViewPagerActivity.
 */
public class ViewPagerActivity_ViewBinding<T extends ViewPagerActivity> implements Unbinder {
  protected T target;

  public ViewPagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if view_pager is absent or is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
