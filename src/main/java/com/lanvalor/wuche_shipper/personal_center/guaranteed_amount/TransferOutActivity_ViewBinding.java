/*
 * Binds TransferOutActivity's balance label and amount field, and routes btn_confirm taps to
 * target.onClick through a debouncing listener. unbind clears both fields and the listener. It can
 * run only once and throws IllegalStateException if called again.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class TransferOutActivity_ViewBinding<T extends TransferOutActivity> implements Unbinder {
  protected T target;

  private View view2131230801;

  @UiThread
  public TransferOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The amount field must be an EditText, or the lookup fails naming et_outMoney.
    target.et_outMoney = Utils.findRequiredViewAsType(source, R.id.et_outMoney, "field 'et_outMoney'", EditText.class);
    view2131230801 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    // Debouncing stops a quick second tap from sending the transfer request twice.
    view2131230801.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tv_money = null;
    target.et_outMoney = null;

    // Clearing the listener drops the button's reference to the activity.
    view2131230801.setOnClickListener(null);
    view2131230801 = null;

    this.target = null;
  }
}
