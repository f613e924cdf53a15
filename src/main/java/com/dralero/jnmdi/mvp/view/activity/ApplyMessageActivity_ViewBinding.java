/*
 * Binds the six views of the entry-list screen into the fields of an ApplyMessageActivity and
 * clears them on unbind. The one-argument constructor starts lookups from the activity's decor
 * view, so the layout must already be set. The two-argument constructor fetches each view by id
 * with Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong class.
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

public class ApplyMessageActivity_ViewBinding implements Unbinder {
  private ApplyMessageActivity target;

  @UiThread
  public ApplyMessageActivity_ViewBinding(ApplyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMessageActivity_ViewBinding(ApplyMessageActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    // ivSeek is bound as a TextView, matching its declared field type in the activity; a different
    // class here would fail the type check.
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMessageActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call even if this
    // one stops partway.
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.ivTitle = null;
    target.ivSeek = null;
    target.refreshLayout = null;
  }
}
