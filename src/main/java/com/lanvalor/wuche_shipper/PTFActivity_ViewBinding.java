/*
 * Connects PTFActivity's mPDFView field to the view with id mPDFView when constructed, and clears
 * that field again on unbind.
 */
package com.lanvalor.wuche_shipper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds the PDF view into PTFActivity.
 */
public class PTFActivity_ViewBinding<T extends PTFActivity> implements Unbinder {
  protected T target;

  public PTFActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws while binding if the layout lacks this id or holds another widget type, so the field
    // is never left silently null.
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.mPDFView, "field 'mPDFView'", PDFView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPDFView = null;

    this.target = null;
  }
}
