/*
 * Connects the five view fields of the points fragment to views looked up by id in the given root,
 * and later disconnects them. Each lookup fails if the view is missing or has another type. unbind
 * nulls the stored fragment first, so calling it twice throws.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class MyIntegralFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the view fields are nulled only on the first
   * call.
   */
  private MyIntegralFragment target;

  @UiThread
  public MyIntegralFragment_ViewBinding(MyIntegralFragment target, View source) {
    this.target = target;

    target.tvExtract = Utils.findRequiredViewAsType(source, R.id.tvExtract, "field 'tvExtract'", TextView.class);
    target.tvExtractRecrod = Utils.findRequiredViewAsType(source, R.id.tvExtractRecrod, "field 'tvExtractRecrod'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExtract = null;
    target.tvExtractRecrod = null;
    target.tvIntegral = null;
    target.tvHint = null;
    target.webView = null;
  }
}
