/*
 * Binds GuaranteedAmountActivity's two amount TextViews and sends taps on ll_transferInto and
 * ll_transferOut to the same target.onClick, which tells them apart by view id. Each clickable
 * view is kept in a field so unbind can remove its listener. unbind then nulls the target's fields
 * and itself, and a repeat call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class GuaranteedAmountActivity_ViewBinding<T extends GuaranteedAmountActivity> implements Unbinder {
  protected T target;

  private View view2131231105;

  private View view2131231107;

  @UiThread
  public GuaranteedAmountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail with the quoted field name.
    target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    view2131231105 = Utils.findRequiredView(source, R.id.ll_transferInto, "method 'onClick'");
    // Debouncing drops a second tap that follows too quickly, so one double tap does not open two
    // transfer screens.
    view2131231105.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This listener also calls onClick, so that method's switch must cover ll_transferOut.
    view2131231107 = Utils.findRequiredView(source, R.id.ll_transferOut, "method 'onClick'");
    view2131231107.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tv_money1 = null;
    target.tv_money2 = null;

    // Both listeners are cleared so neither view keeps a reference to the activity after
    // unbinding.
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;

    this.target = null;
  }
}
