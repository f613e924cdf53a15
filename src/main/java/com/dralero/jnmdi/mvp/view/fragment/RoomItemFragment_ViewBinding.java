/*
 * Connects RoomItemFragment's six annotated view fields to views found by id under the given root
 * view, and clears every one of them on unbind.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.jnmdi.R;

public class RoomItemFragment_ViewBinding implements Unbinder {
  private RoomItemFragment target;

  @UiThread
  public RoomItemFragment_ViewBinding(RoomItemFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the inflated
    // layout or the view is not of the field's type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", ImageButton.class);
    target.tvSetUp = Utils.findRequiredViewAsType(source, R.id.tvSetUp, "field 'tvSetUp'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomItemFragment target = this.target;
    // target doubles as the bound flag. It is nulled before the fields, so a repeated unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivSeek = null;
    target.tvSetUp = null;
    target.banner = null;
    target.tvRefresh = null;
  }
}
