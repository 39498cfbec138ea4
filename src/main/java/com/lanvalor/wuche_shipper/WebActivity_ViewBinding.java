/*
 * Attaches WebActivity's single web view field to the view with id bridge_web and sets it back to
 * null on unbind. A missing or wrongly typed view makes the lookup fail.
 */
package com.lanvalor.wuche_shipper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridge_web, "field 'mBridgeWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBridgeWebView = null;

    this.target = null;
  }
}
