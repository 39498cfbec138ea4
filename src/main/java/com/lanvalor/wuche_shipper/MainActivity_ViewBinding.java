/*
 * Assigns the view with id ctl_layout to MainActivity.ctl_layout, failing if it is absent, and
 * clears it on unbind; a second unbind throws.
 */
package com.lanvalor.wuche_shipper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ctl_layout = Utils.findRequiredViewAsType(source, R.id.ctl_layout, "field 'ctl_layout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctl_layout = null;

    this.target = null;
  }
}
