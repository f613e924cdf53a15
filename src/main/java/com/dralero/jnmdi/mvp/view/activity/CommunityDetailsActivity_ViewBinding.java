/*
 * Connects CommunityDetailsActivity's @BindView fields to views in its layout, and later releases
 * them. The one-argument constructor uses the window's decor view as the lookup root and hands off
 * to the two-argument one, which assigns every field by resource id. unbind sets the same fields
 * and the stored target to null, so the pair is meant to be used once: bind, then unbind a single
 * time.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MyRecyclerView;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  private CommunityDetailsActivity target;

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    // The decor view only holds the layout after the content view is set, so this must run after
    // that, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target, View source) {
    // Keeps the target so that unbind can clear the same object later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivSeek is looked up as a TextView, matching the type the activity declares for it.
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rel_ = Utils.findRequiredViewAsType(source, R.id.rel_, "field 'rel_'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvUName = Utils.findRequiredViewAsType(source, R.id.tvUName, "field 'tvUName'", TextView.class);
    target.btnKeep = Utils.findRequiredViewAsType(source, R.id.btnKeep, "field 'btnKeep'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.linoutPersonal = Utils.findRequiredViewAsType(source, R.id.linoutPersonal, "field 'linoutPersonal'", LinearLayout.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tvCtime, "field 'tvCtime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tvBrowse, "field 'tvBrowse'", TextView.class);
    target.tvapply = Utils.findRequiredViewAsType(source, R.id.tvapply, "field 'tvapply'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.relApply = Utils.findRequiredViewAsType(source, R.id.relApply, "field 'relApply'", RelativeLayout.class);
    target.relLeave = Utils.findRequiredViewAsType(source, R.id.relLeave, "field 'relLeave'", RelativeLayout.class);
    // The list is cast to the app's own MyRecyclerView type, matching the activity field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and checked before the stored reference is cleared.
    CommunityDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views once it is
    // unbound.
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivSeek = null;
    target.toolBar = null;
    target.refreshLayout = null;
    target.rel_ = null;
    target.ivPhoto = null;
    target.tvUName = null;
    target.btnKeep = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.linoutPersonal = null;
    target.tvContentTitle = null;
    target.tvType = null;
    target.tvCtime = null;
    target.ivPic = null;
    target.tvContent = null;
    target.tvLeave = null;
    target.tvBrowse = null;
    target.tvapply = null;
    target.tvApply = null;
    target.relApply = null;
    target.relLeave = null;
    target.recyclerView = null;
  }
}
