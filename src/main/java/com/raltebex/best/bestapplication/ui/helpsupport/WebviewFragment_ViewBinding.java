/*
 * Keeps the fragment it filled so unbind can undo the binding. unbind nulls the fragment's webView
 * and drops its own reference, so after that neither object holds the view.
 */
package com.raltebex.best.bestapplication.ui.helpsupport;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

/**
 * Binds the fragment's web view from its inflated root. It throws if the layout lacks webView as a
 * WebView.
 */
public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception text when the lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
