/*
 * Wires CarSourceInfoActivity's rating bar (id rating_bar) and nine text views, whose ids match
 * their field names, to the views in its layout, and releases them all on unbind.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CarSourceInfoActivity_ViewBinding<T extends CarSourceInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup needs a view of that id and type in source, or it fails with the field name in the
   * message. The order of lookups does not matter, because each one sets a separate field.
   */
  public CarSourceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.tv_vehicleOwner = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOwner, "field 'tv_vehicleOwner'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_carInfo = Utils.findRequiredViewAsType(source, R.id.tv_carInfo, "field 'tv_carInfo'", TextView.class);
    target.tv_current_position = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tv_current_position'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_startingPlace = Utils.findRequiredViewAsType(source, R.id.tv_startingPlace, "field 'tv_startingPlace'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatingBar = null;
    target.tv_vehicleOwner = null;
    target.tv_phone = null;
    target.tv_carInfo = null;
    target.tv_current_position = null;
    target.tv_remarks = null;
    target.tv_startingPlace = null;
    target.tv_destination = null;
    target.tv_time = null;
    target.tv_score = null;

    this.target = null;
  }
}
