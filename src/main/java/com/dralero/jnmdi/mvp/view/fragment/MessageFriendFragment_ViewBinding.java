/*
 * Fills the contact-list fragment's seven view fields by id from its inflated root and clears them
 * on unbind. unbind works once; because the target reference is cleared first, a second call
 * throws.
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
import com.dralero.jnmdi.widget.sidebar.SideBar;

public class MessageFriendFragment_ViewBinding implements Unbinder {
  private MessageFriendFragment target;

  @UiThread
  public MessageFriendFragment_ViewBinding(MessageFriendFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class. A layout mismatch therefore fails when the fragment binds rather than on first
    // use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
    target.tvNoAttn = Utils.findRequiredViewAsType(source, R.id.tvNoAttn, "field 'tvNoAttn'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.relNewFriend = Utils.findRequiredViewAsType(source, R.id.relNewFriend, "field 'relNewFriend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException.
    this.target = null;

    // Releasing the views lets the destroyed view tree be collected while the fragment instance is
    // kept.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvBadge = null;
    target.tvNoAttn = null;
    target.dialog = null;
    target.sideBar = null;
    target.relNewFriend = null;
  }
}
