/*
 * Wires UploadImageActivity's image view and upload button to the layout and routes clicks on both
 * to the activity's onClick. Each view is looked up by id, cast to its field type and kept in a
 * private field so unbind can later remove its listener.
 */
package com.lanvalor.wuche_shipper.image;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class UploadImageActivity_ViewBinding<T extends UploadImageActivity> implements Unbinder {
  protected T target;

  private View ivImageView;
  private View btnUploadImgView;

  public UploadImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so one
    // tap cannot start two picks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uploadImg, "field 'btn_uploadImg' and method 'onClick'");
    target.btn_uploadImg = Utils.castView(view, R.id.btn_uploadImg, "field 'btn_uploadImg'", Button.class);
    btnUploadImgView = view;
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
    // After the first unbind the target is null, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.btn_uploadImg = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    btnUploadImgView.setOnClickListener(null);
    btnUploadImgView = null;

    this.target = null;
  }
}
