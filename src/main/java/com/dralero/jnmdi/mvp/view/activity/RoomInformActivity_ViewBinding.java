/*
 * Binds RoomInformActivity's annotated view fields by looking each id up under a root view, and
 * unbind clears them. A binder can be unbound only once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class RoomInformActivity_ViewBinding implements Unbinder {
  private RoomInformActivity target;

  @UiThread
  public RoomInformActivity_ViewBinding(RoomInformActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomInformActivity_ViewBinding(RoomInformActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or has another view
    // type.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tvCtime, "field 'tvCtime'", TextView.class);
    target.tvFJjs = Utils.findRequiredViewAsType(source, R.id.tvFJjs, "field 'tvFJjs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInformActivity target = this.target;
    // Throws on a second unbind; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.ivSeek = null;
    target.toolBar = null;
    target.tvId = null;
    target.tvCtime = null;
    target.tvFJjs = null;
  }
}
