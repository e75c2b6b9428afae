/*
 * Butter Knife binding that looks up the web view in the given root view and stores it in the
 * activity's webView field.
 */
package com.pritatec.o2o.mall.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds CommonWebViewActivity's web view. unbind() clears it and may run only once.
 */
public class CommonWebViewActivity_ViewBinding<T extends CommonWebViewActivity> implements Unbinder {
  protected T target;

  public CommonWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails fast with an exception naming the field webView when R.id.webView is missing or is not
    // a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    // Target is cleared last so that the null check above rejects any later unbind.
    this.target = null;
  }
}
