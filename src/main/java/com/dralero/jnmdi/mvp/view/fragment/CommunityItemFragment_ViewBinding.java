/*
 * Binds the refresh layout and the MyRecyclerView list from a CommunityItemFragment's inflated
 * view to its fields and nulls them on unbind. Unlike the activity bindings, it has only the
 * constructor that takes the source view.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.dralero.jnmdi.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class CommunityItemFragment_ViewBinding implements Unbinder {
  private CommunityItemFragment target;

  @UiThread
  public CommunityItemFragment_ViewBinding(CommunityItemFragment target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view has another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
