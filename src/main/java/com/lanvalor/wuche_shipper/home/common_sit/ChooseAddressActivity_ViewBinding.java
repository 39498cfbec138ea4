/*
 * Binds ChooseAddressActivity's map, search box, suggestion list, address panels and name and
 * phone inputs to their views, and routes six clickable views (tv_confirm, iv_location, iv_clear,
 * rl_get_info, iv_clear_name, iv_clear_phone) to the activity's single onClick. Every lookup is
 * required, so a layout missing any of these ids, or holding a different widget type, throws while
 * binding instead of leaving a null field. unbind nulls the thirteen view fields, detaches all six
 * listeners and clears target last, and may run only once.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanvalor.wuche_shipper.R;

/**
 * Binds the map picker's views and sends its six buttons to the activity's onClick.
 */
public class ChooseAddressActivity_ViewBinding<T extends ChooseAddressActivity> implements Unbinder {
  protected T target;

  private View tvConfirmView;
  private View ivLocationView;
  private View ivClearView;
  private View rlGetInfoView;
  private View ivClearNameView;
  private View ivClearPhoneView;

  public ChooseAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The map is an AMap MapView, bound like any other field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // This screen's list has id rv, not the recyclerView id the other bindings use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_layout_site = Utils.findRequiredViewAsType(source, R.id.ll_layout_site, "field 'll_layout_site'", LinearLayout.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    target.ll_layout_affirm = Utils.findRequiredViewAsType(source, R.id.ll_layout_affirm, "field 'll_layout_affirm'", LinearLayout.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // tv_name and tv_address are also the ids ChooseAddressAdapter fills in each suggestion row;
    // these two are looked up from source, the activity's view, when binding runs.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Each listener captures the final target parameter and forwards the tapped view, so onClick
    // must switch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // Debounced, so a quick second tap on confirm is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_info, "method 'onClick'");
    rlGetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "method 'onClick'");
    ivClearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "method 'onClick'");
    ivClearPhoneView = view;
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
    // A second unbind throws here, because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.et_search = null;
    target.mRecyclerView = null;
    target.ll_layout = null;
    target.ll_layout_site = null;
    target.tv_site = null;
    target.tv_location_address = null;
    target.ll_layout_affirm = null;
    target.iv_dian = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_name = null;
    target.tv_address = null;

    // The clickable views are held in this class's own fields, so their listeners can still be
    // removed after the activity's fields are nulled.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlGetInfoView.setOnClickListener(null);
    rlGetInfoView = null;
    ivClearNameView.setOnClickListener(null);
    ivClearNameView = null;
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;

    // Cleared only after every listener that captured it has been removed.
    this.target = null;
  }
}
