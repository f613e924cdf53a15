/*
 * Binds the views of RoomItemRoomFragment through Butter Knife. The constructor finds the list and
 * the refresh layout in the given root view and writes them into the fragment's fields, and unbind
 * sets them back to null. Each binding can be unbound once; a second unbind call throws because
 * target is already null.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class RoomItemRoomFragment_ViewBinding implements Unbinder {
  private RoomItemRoomFragment target;

  @UiThread
  public RoomItemRoomFragment_ViewBinding(RoomItemRoomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view has another
    // type, so a layout without these ids fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomItemRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
