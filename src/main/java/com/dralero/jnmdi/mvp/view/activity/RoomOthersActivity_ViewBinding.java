/*
 * Connects RoomOthersActivity's annotated fields to views found by id under a root view, and
 * releases them. Twenty fields are assigned, each through a required, type-checked lookup, so
 * layout and field types must agree or construction throws. unbind clears the same twenty fields
 * and may run once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.WaveView;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.widget.gift.MyGiftView;

public class RoomOthersActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; cleared in unbind so a repeat call can be detected.
   */
  private RoomOthersActivity target;

  @UiThread
  public RoomOthersActivity_ViewBinding(RoomOthersActivity target) {
    // Uses the decor view as root when no explicit view is given, so every view in the window is
    // searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomOthersActivity_ViewBinding(RoomOthersActivity target, View source) {
    // The target is stored before any lookup, so it is set even if a later required lookup throws.
    this.target = target;

    // Every lookup is required: an id absent from the layout, or a view not of the stated class,
    // throws with the quoted field name in the message.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.ivKeep = Utils.findRequiredViewAsType(source, R.id.ivKeep, "field 'ivKeep'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // tvIntroduce is looked up as a MarqueeTextView, not a plain TextView, so the layout must use
    // that widget for this id.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", MarqueeTextView.class);
    target.recyclerViewMember = Utils.findRequiredViewAsType(source, R.id.recyclerViewMember, "field 'recyclerViewMember'", RecyclerView.class);
    target.recyclerViewMsg = Utils.findRequiredViewAsType(source, R.id.recyclerViewMsg, "field 'recyclerViewMsg'", RecyclerView.class);
    target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tvSendGift, "field 'tvSendGift'", MarqueeTextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.ivSendGift = Utils.findRequiredViewAsType(source, R.id.ivSendGift, "field 'ivSendGift'", ImageView.class);
    // relSendGift is bound as a LinearLayout in this screen; the layout's container for this id
    // must be of that class.
    target.relSendGift = Utils.findRequiredViewAsType(source, R.id.relSendGift, "field 'relSendGift'", LinearLayout.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    // myGiftView must be a MyGiftView in the layout; it is the last of the twenty assignments.
    target.myGiftView = Utils.findRequiredViewAsType(source, R.id.myGiftView, "field 'myGiftView'", MyGiftView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomOthersActivity target = this.target;
    // Throws on a second call, since the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as spent even while the
    // fields are being nulled.
    this.target = null;

    // Nulls each field bound above so the released views are no longer held by the activity.
    target.ivBackground = null;
    target.tvTitle = null;
    target.tvOnline = null;
    target.ivKeep = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.waveView = null;
    target.ivPhoto = null;
    target.rel = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.recyclerViewMember = null;
    target.recyclerViewMsg = null;
    target.tvSendGift = null;
    target.tvGiftName = null;
    target.ivSendGift = null;
    target.relSendGift = null;
    target.ivHorn = null;
    target.ivMsg = null;
    target.myGiftView = null;
  }
}
