/*
 * Connects the fragment's four view fields to views looked up by id in the given root, and
 * disconnects them later. The constructor fills each field and fails if a view is missing or has
 * another type. unbind clears the stored fragment before nulling the fields, so it can run only
 * once.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;

public class MessageInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here then marks the bindings as cleared.
   */
  private MessageInfoFragment target;

  @UiThread
  public MessageInfoFragment_ViewBinding(MessageInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relSystemMsg = Utils.findRequiredViewAsType(source, R.id.relSystemMsg, "field 'relSystemMsg'", RelativeLayout.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoFragment target = this.target;
    // A second unbind finds null here and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relSystemMsg = null;
    target.tvBadge = null;
    target.refreshLayout = null;
  }
}
