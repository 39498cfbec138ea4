/*
 * Binds LoadingActivity's views by id into its fields and sends clicks on the time text and the
 * submit button to its onClick. unbind clears those fields and detaches both listeners; calling it
 * a second time throws.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  protected T target;

  /**
   * The bound view is kept so unbind can detach its click listener.
   */
  private View view2131230818;

  private View view2131231468;

  /**
   * A required lookup throws, naming the field, when the id is missing from source, so the layout
   * must contain every id below.
   */
  public LoadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_loadTime, "field 'tv_loadTime' and method 'onClick'");
    target.tv_loadTime = Utils.castView(view, R.id.tv_loadTime, "field 'tv_loadTime'", TextView.class);
    view2131231468 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    // Bound as a plain View because initView only toggles its visibility.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tv_loadTime = null;
    target.tv_text = null;
    target.tv_text1 = null;
    target.btn_submit = null;
    target.et_weight = null;
    target.ll_layout = null;
    target.et_quantity = null;
    target.tv_text2 = null;
    target.mView = null;

    // Listeners are detached so the views no longer reference the activity.
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;

    this.target = null;
  }
}
