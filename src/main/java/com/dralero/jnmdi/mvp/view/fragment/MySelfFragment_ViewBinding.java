/*
 * Connects MySelfFragment's bound view fields to the views of its inflated layout and disconnects
 * them again. The constructor fills all twenty-four fields from source by id and type. unbind sets
 * the same fields to null so the fragment drops its view references once its view is gone. A
 * binding object serves one target and can be unbound once.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

public class MySelfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null before clearing the fields.
   */
  private MySelfFragment target;

  /**
   * Annotated for the UI thread, where views may be read.
   */
  @UiThread
  public MySelfFragment_ViewBinding(MySelfFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the named class;
    // the quoted field name goes into that error message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tvUname, "field 'tvUname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.ivMember, "field 'ivMember'", ImageView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvFootprint = Utils.findRequiredViewAsType(source, R.id.tvFootprint, "field 'tvFootprint'", TextView.class);
    target.relMyself = Utils.findRequiredViewAsType(source, R.id.relMyself, "field 'relMyself'", RelativeLayout.class);
    target.tvBurse = Utils.findRequiredViewAsType(source, R.id.tvBurse, "field 'tvBurse'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
    target.tvKeep = Utils.findRequiredViewAsType(source, R.id.tvKeep, "field 'tvKeep'", TextView.class);
    target.relKeep = Utils.findRequiredViewAsType(source, R.id.relKeep, "field 'relKeep'", RelativeLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.relFans = Utils.findRequiredViewAsType(source, R.id.relFans, "field 'relFans'", RelativeLayout.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tvFoot, "field 'tvFoot'", TextView.class);
    target.relFoot = Utils.findRequiredViewAsType(source, R.id.relFoot, "field 'relFoot'", RelativeLayout.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.relGift = Utils.findRequiredViewAsType(source, R.id.relGift, "field 'relGift'", RelativeLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.ivHeart, "field 'ivHeart'", ImageView.class);
    target.relHeart = Utils.findRequiredViewAsType(source, R.id.relHeart, "field 'relHeart'", RelativeLayout.class);
    target.ivBlackList = Utils.findRequiredViewAsType(source, R.id.ivBlackList, "field 'ivBlackList'", ImageView.class);
    target.relBlackList = Utils.findRequiredViewAsType(source, R.id.relBlackList, "field 'relBlackList'", RelativeLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.relSetting = Utils.findRequiredViewAsType(source, R.id.relSetting, "field 'relSetting'", RelativeLayout.class);
    // refreshLayout is cast to SmartRefreshLayout, so the layout must use that class for this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelfFragment target = this.target;
    // Guards against a second unbind, which throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    // Nulling every field lets the views be garbage-collected while the fragment instance lives
    // on, so the fragment must not touch them after this point.
    target.ivPhoto = null;
    target.tvUname = null;
    target.ivSex = null;
    target.ivMember = null;
    target.tvID = null;
    target.tvFootprint = null;
    target.relMyself = null;
    target.tvBurse = null;
    target.tvMember = null;
    target.tvKeep = null;
    target.relKeep = null;
    target.tvFans = null;
    target.relFans = null;
    target.tvFoot = null;
    target.relFoot = null;
    target.ivGift = null;
    target.relGift = null;
    target.ivHeart = null;
    target.relHeart = null;
    target.ivBlackList = null;
    target.relBlackList = null;
    target.ivSetting = null;
    target.relSetting = null;
    target.refreshLayout = null;
  }
}
