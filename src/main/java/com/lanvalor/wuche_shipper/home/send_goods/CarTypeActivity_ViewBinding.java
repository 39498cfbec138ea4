/*
 * Binds CarTypeActivity's two tag layouts by id and sends clicks on the confirm button to its
 * onClick. unbind clears those fields and the listener, and throws if called a second time.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CarTypeActivity_ViewBinding<T extends CarTypeActivity> implements Unbinder {
  protected T target;

  /**
   * The confirm button has no field on the activity. This reference exists only so unbind can
   * remove its listener.
   */
  private View view2131230802;

  public CarTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mTagFlowLayout1'", TagFlowLayout.class);
    target.mTagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout1, "field 'mTagFlowLayout2'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view2131230802 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagFlowLayout1 = null;
    target.mTagFlowLayout2 = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;

    this.target = null;
  }
}
