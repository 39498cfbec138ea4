/*
 * Fills AddGroupActivity's unannotated et_name and mRecyclerView from the layout and detaches
 * everything again in unbind. The generic T lets the same binding serve any subclass of
 * AddGroupActivity.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Binds the group form (also used by ModifyGroupActivity) and sends btn_commit to onClick.
 */
public class AddGroupActivity_ViewBinding<T extends AddGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Holds btn_commit so unbind can remove its click listener.
   */
  private View view2131230790;

  public AddGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // A layout lacking et_name or recyclerView makes findRequiredViewAsType throw, so subclasses
    // must keep both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131230790 = view;
    // The debouncing listener drops taps that come before the next frame, which limits duplicate
    // submits.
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
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.mRecyclerView = null;

    view2131230790.setOnClickListener(null);
    view2131230790 = null;

    this.target = null;
  }
}
