/*
 * Binds the title bar views and the web view of a MvpPrerogativeActivity, and clears them again.
 * The constructors look each id up under the window decor view or a given root, and fail if an id
 * is missing or has the wrong type. unbind() nulls the stored activity first, so a repeated call
 * throws.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class MvpPrerogativeActivity_ViewBinding implements Unbinder {
  private MvpPrerogativeActivity target;

  @UiThread
  public MvpPrerogativeActivity_ViewBinding(MvpPrerogativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MvpPrerogativeActivity_ViewBinding(MvpPrerogativeActivity target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivSeek is bound as a TextView despite its name, so the layout element with this id must be a
    // TextView.
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared, and the check below rejects the call.
    MvpPrerogativeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.ivSeek = null;
    target.toolBar = null;
    target.webView = null;
  }
}
