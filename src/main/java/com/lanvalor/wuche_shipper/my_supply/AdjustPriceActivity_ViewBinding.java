/*
 * Connects AdjustPriceActivity's annotated fields to views found in the given source layout, and
 * routes taps on the submit button to the activity's onClick. Each lookup is required, so
 * construction fails if an id is missing from the layout. unbind clears every field and the button
 * listener so views and activity can be released. Because target is nulled at the end, a second
 * unbind throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AdjustPriceActivity_ViewBinding<T extends AdjustPriceActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public AdjustPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_remainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainingAmount, "field 'tv_remainingAmount'", TextView.class);
    target.tv_remainingCar = Utils.findRequiredViewAsType(source, R.id.tv_remainingCar, "field 'tv_remainingCar'", TextView.class);
    target.tv_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_freightUnitPrice, "field 'tv_freightUnitPrice'", TextView.class);
    target.et_adjustUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_adjustUnitPrice, "field 'et_adjustUnitPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener suppresses repeat clicks arriving in quick succession, so a double
    // tap does not send two price updates.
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

    target.tv_remainingAmount = null;
    target.tv_remainingCar = null;
    target.tv_freightUnitPrice = null;
    target.et_adjustUnitPrice = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // at the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
