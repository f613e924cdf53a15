/*
 * Connects the ten @BindView fields of ExtractActivity to views in its layout, holding the
 * activity only between construction and unbind.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class ExtractActivity_ViewBinding implements Unbinder {
  private ExtractActivity target;

  @UiThread
  public ExtractActivity_ViewBinding(ExtractActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractActivity_ViewBinding(ExtractActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, so the layout
    // must match the fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editJiFen = Utils.findRequiredViewAsType(source, R.id.editJiFen, "field 'editJiFen'", EditText.class);
    target.tvAllextract = Utils.findRequiredViewAsType(source, R.id.tvAllextract, "field 'tvAllextract'", TextView.class);
    target.btnExtract = Utils.findRequiredViewAsType(source, R.id.btnExtract, "field 'btnExtract'", Button.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    // tvRelName and tvAdmin are looked up as EditText, so the layout must use EditText or a
    // subclass for these ids.
    target.tvRelName = Utils.findRequiredViewAsType(source, R.id.tvRelName, "field 'tvRelName'", EditText.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractActivity target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.tvTitle = null;
    target.toolBar = null;
    target.editJiFen = null;
    target.tvAllextract = null;
    target.btnExtract = null;
    target.ivTitle = null;
    target.ivSeek = null;
    target.tvRelName = null;
    target.tvAdmin = null;
    target.tvMoney = null;
  }
}
