/*
 * Fills MyFootsActivity's view fields by looking each one up by id in a root view and casting it
 * to the field's type, and clears them in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. A view that is missing or of another type makes the lookup
 * fail at once, rather than leaving a null field.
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

public class MyFootsActivity_ViewBinding implements Unbinder {
  private MyFootsActivity target;

  @UiThread
  public MyFootsActivity_ViewBinding(MyFootsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootsActivity_ViewBinding(MyFootsActivity target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivSeek is looked up and cast as a TextView, matching the type of its field.
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootsActivity target = this.target;
    // A second unbind throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even the first call leaves the binding unusable for
    // any further unbind.
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.ivSeek = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
