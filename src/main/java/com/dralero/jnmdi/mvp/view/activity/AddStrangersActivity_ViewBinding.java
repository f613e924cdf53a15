/*
 * Binds the six views of the add-strangers screen into the fields of an AddStrangersActivity and
 * later releases them. The one-argument constructor passes the activity's window decor view to the
 * two-argument one, which looks up each view by resource id with Utils.findRequiredViewAsType;
 * that call throws when a required view is absent or has the wrong class. unbind may run once per
 * binding and nulls every field it set.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;

public class AddStrangersActivity_ViewBinding implements Unbinder {
  private AddStrangersActivity target;

  @UiThread
  public AddStrangersActivity_ViewBinding(AddStrangersActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStrangersActivity_ViewBinding(AddStrangersActivity target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStrangersActivity target = this.target;
    // The first unbind clears target, so a second call lands here and throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call even if this
    // one stops partway.
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.ivSeek = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
