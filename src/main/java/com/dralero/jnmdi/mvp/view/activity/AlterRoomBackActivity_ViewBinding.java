/*
 * Binds the four views of the background-change screen into the fields of an AlterRoomBackActivity
 * and clears them on unbind. The one-argument constructor starts its search from the activity's
 * decor view. The two-argument constructor fetches each view by id with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong class.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class AlterRoomBackActivity_ViewBinding implements Unbinder {
  private AlterRoomBackActivity target;

  @UiThread
  public AlterRoomBackActivity_ViewBinding(AlterRoomBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterRoomBackActivity_ViewBinding(AlterRoomBackActivity target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    target.tvAlterBack = Utils.findRequiredViewAsType(source, R.id.tvAlterBack, "field 'tvAlterBack'", TextView.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tvMoren, "field 'tvMoren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterRoomBackActivity target = this.target;
    // A null target means unbind already ran; calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the guard, even if nulling the fields
    // stops partway.
    this.target = null;

    target.ivBackground = null;
    target.ivReturn = null;
    target.tvAlterBack = null;
    target.tvMoren = null;
  }
}
