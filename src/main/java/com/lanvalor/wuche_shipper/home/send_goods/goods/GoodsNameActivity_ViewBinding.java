/*
 * Looks up the list and tag views in the inflated layout and assigns them to the activity's
 * fields, then sends confirm-button clicks to onClick. unbind reverses this and may run only once.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the goods-type list and the small-type tags, and sends the confirm button to onClick.
 */
public class GoodsNameActivity_ViewBinding<T extends GoodsNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take the listener off the confirm button.
   */
  private View view2131230802;

  public GoodsNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view2131230802 = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the first has been
    // handled, so a double tap confirms once.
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
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTagFlowLayout = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;

    this.target = null;
  }
}
