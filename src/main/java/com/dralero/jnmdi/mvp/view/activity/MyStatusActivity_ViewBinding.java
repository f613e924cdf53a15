/*
 * Connects the views of MyStatusActivity's layout to that activity's fields and later releases
 * them. The constructor looks up each id in the given root view, checks the view's class and
 * assigns it to the matching activity field. unbind nulls the same fields and drops the stored
 * activity. Every lookup is required, so the layout must already be set as content when a binding
 * is built, and unbind may run only once per binding.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

public class MyStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It also records whether the binding is still live:
   * unbind sets it to null and refuses to run again once it is null.
   */
  private MyStatusActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups below cover everything set as
   * the activity's content and succeed only after the layout has been inflated.
   */
  @UiThread
  public MyStatusActivity_ViewBinding(MyStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStatusActivity_ViewBinding(MyStatusActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field
    // when source has no view with that id or the view is not of the given class. A layout change
    // that drops or retypes one of these views therefore fails here at bind time, not later at
    // first use.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.btnAttestation = Utils.findRequiredViewAsType(source, R.id.btnAttestation, "field 'btnAttestation'", Button.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tvUname, "field 'tvUname'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.btnMembership = Utils.findRequiredViewAsType(source, R.id.btnMembership, "field 'btnMembership'", Button.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvKeep = Utils.findRequiredViewAsType(source, R.id.tvKeep, "field 'tvKeep'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tvRegisterTime, "field 'tvRegisterTime'", TextView.class);
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tvMotto, "field 'tvMotto'", MarqueeTextView.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.relRoomMessage = Utils.findRequiredViewAsType(source, R.id.relRoomMessage, "field 'relRoomMessage'", RelativeLayout.class);
    target.ivIntent = Utils.findRequiredViewAsType(source, R.id.ivIntent, "field 'ivIntent'", ImageView.class);
    target.relType = Utils.findRequiredViewAsType(source, R.id.relType, "field 'relType'", RelativeLayout.class);
    target.linoutPhoto = Utils.findRequiredViewAsType(source, R.id.linoutPhoto, "field 'linoutPhoto'", LinearLayout.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerViewType, "field 'recyclerViewType'", RecyclerView.class);
    target.relSetupTime = Utils.findRequiredViewAsType(source, R.id.relSetupTime, "field 'relSetupTime'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // viewMySelf is looked up without a class check, so any view type with this id is accepted.
    target.viewMySelf = Utils.findRequiredView(source, R.id.viewMySelf, "field 'viewMySelf'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStatusActivity target = this.target;
    // A second unbind on the same binding ends here with an exception, because the first call
    // cleared target before this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity stops holding view
    // references. A field added to the constructor needs a matching line in this list.
    target.toolBar = null;
    target.btnAttestation = null;
    target.btnEdit = null;
    target.tvUname = null;
    target.tvOnline = null;
    target.tvID = null;
    target.tvAge = null;
    target.ivBack = null;
    target.ivPhoto = null;
    target.ivSex = null;
    target.btnMembership = null;
    target.tvFans = null;
    target.tvKeep = null;
    target.tvRegisterTime = null;
    target.tvMotto = null;
    target.recyclerViewPhoto = null;
    target.relRoomMessage = null;
    target.ivIntent = null;
    target.relType = null;
    target.linoutPhoto = null;
    target.recyclerViewType = null;
    target.relSetupTime = null;
    target.scrollView = null;
    target.viewMySelf = null;
    target.tvTitle = null;
  }
}
