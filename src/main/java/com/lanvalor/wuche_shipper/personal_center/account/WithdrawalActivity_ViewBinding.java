/*
 * Wires WithdrawalActivity's layout: the constructor finds the two required views and sends
 * btn_confirm taps through a debouncing listener to target.onClick, and unbind undoes all of it
 * once.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/** @noinspection ALL*/
public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from btn_confirm.
   */
  private View mConfirmView;

  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, so the layout must
    // hold both views.
    target.tv_refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tv_refundAmount'", TextView.class);
    target.et_withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawalAmount, "field 'et_withdrawalAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    mConfirmView = view;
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
    // A second unbind throws rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_refundAmount = null;
    target.et_withdrawalAmount = null;

    mConfirmView.setOnClickListener(null);
    mConfirmView = null;

    this.target = null;
  }
}
