/*
 * Connects RoomSetUpActivity's annotated fields to views found by id under a root view, and
 * releases them. Nineteen fields are assigned through required, type-checked lookups, so a missing
 * id or a mismatched view class throws. unbind nulls the same nineteen fields and can be called
 * only once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.WaveView;
import com.dralero.jnmdi.widget.gift.MyGiftView;

public class RoomSetUpActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind nulls it, which also marks the binding as spent.
   */
  private RoomSetUpActivity target;

  @UiThread
  public RoomSetUpActivity_ViewBinding(RoomSetUpActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSetUpActivity_ViewBinding(RoomSetUpActivity target, View source) {
    this.target = target;

    // Each quoted name identifies the field in the error thrown when the id is missing or the view
    // has another class.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // relAvatar is looked up as a WaveView, so the view with this id in the layout must be that
    // widget.
    target.relAvatar = Utils.findRequiredViewAsType(source, R.id.relAvatar, "field 'relAvatar'", WaveView.class);
    // ivAvatar is a plain ImageView in this screen.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRoomDesc = Utils.findRequiredViewAsType(source, R.id.tvRoomDesc, "field 'tvRoomDesc'", MarqueeTextView.class);
    target.recyclerViewMember = Utils.findRequiredViewAsType(source, R.id.recyclerViewMember, "field 'recyclerViewMember'", RecyclerView.class);
    target.recyclerViewMsg = Utils.findRequiredViewAsType(source, R.id.recyclerViewMsg, "field 'recyclerViewMsg'", RecyclerView.class);
    target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tvSendGift, "field 'tvSendGift'", MarqueeTextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.ivSendGift = Utils.findRequiredViewAsType(source, R.id.ivSendGift, "field 'ivSendGift'", ImageView.class);
    // relSendGift must be a RelativeLayout in this layout.
    target.relSendGift = Utils.findRequiredViewAsType(source, R.id.relSendGift, "field 'relSendGift'", RelativeLayout.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    // ivMic is the one field here with no counterpart among the other two bindings.
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", ImageView.class);
    target.myGiftView = Utils.findRequiredViewAsType(source, R.id.myGiftView, "field 'myGiftView'", MyGiftView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSetUpActivity target = this.target;
    // A repeat call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the null check above.
    this.target = null;

    // Releases all nineteen view references in the same order they were bound.
    target.ivBackground = null;
    target.tvTitle = null;
    target.tvOnline = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.relAvatar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvRoomDesc = null;
    target.recyclerViewMember = null;
    target.recyclerViewMsg = null;
    target.tvSendGift = null;
    target.tvGiftName = null;
    target.ivSendGift = null;
    target.relSendGift = null;
    target.ivHorn = null;
    target.ivMsg = null;
    target.ivMic = null;
    target.myGiftView = null;
  }
}
