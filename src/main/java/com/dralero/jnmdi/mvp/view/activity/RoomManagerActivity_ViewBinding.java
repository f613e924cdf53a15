/*
 * Connects RoomManagerActivity's ButterKnife-annotated fields to views found by id under a root
 * view, and clears them again. Every lookup is required, so a missing id or a view of another
 * class throws during construction. unbind nulls every field and may run only once per binding.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

public class RoomManagerActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; set to null there to mark the binding as used up.
   */
  private RoomManagerActivity target;

  @UiThread
  public RoomManagerActivity_ViewBinding(RoomManagerActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomManagerActivity_ViewBinding(RoomManagerActivity target, View source) {
    this.target = target;

    // Each lookup names its field in quotes so the thrown error says which field failed. The
    // declared class must match the layout, as ivAvatar must really be a NiceImageView.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", NiceImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvRoomDesc = Utils.findRequiredViewAsType(source, R.id.tvRoomDesc, "field 'tvRoomDesc'", TextView.class);
    target.linoutAvatar = Utils.findRequiredViewAsType(source, R.id.linoutAvatar, "field 'linoutAvatar'", LinearLayout.class);
    target.linoutRoomTitle = Utils.findRequiredViewAsType(source, R.id.linoutRoomTitle, "field 'linoutRoomTitle'", LinearLayout.class);
    target.linoutDesc = Utils.findRequiredViewAsType(source, R.id.linoutDesc, "field 'linoutDesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManagerActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields of an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.ivSeek = null;
    target.toolBar = null;
    target.ivAvatar = null;
    target.tvRoomName = null;
    target.tvRoomDesc = null;
    target.linoutAvatar = null;
    target.linoutRoomTitle = null;
    target.linoutDesc = null;
  }
}
