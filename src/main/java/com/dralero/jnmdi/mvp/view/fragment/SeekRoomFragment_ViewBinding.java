/*
 * Fills the fragment's six view fields from the inflated layout by id and expected class, and sets
 * them back to null on unbind.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MyRecyclerView;

public class SeekRoomFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards.
   */
  private SeekRoomFragment target;

  @UiThread
  public SeekRoomFragment_ViewBinding(SeekRoomFragment target, View source) {
    this.target = target;

    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerViewHot, "field 'recyclerViewHot'", MyRecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerViewHistory, "field 'recyclerViewHistory'", MyRecyclerView.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tvClearHistory, "field 'tvClearHistory'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHot = null;
    target.recyclerViewHistory = null;
    target.tvClearHistory = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
  }
}
