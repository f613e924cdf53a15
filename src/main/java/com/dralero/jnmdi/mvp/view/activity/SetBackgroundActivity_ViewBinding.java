/*
 * Binds the four views of SetBackgroundActivity by id and expected type, and nulls them again on
 * unbind. Without an explicit root, the window's decor view is searched. A missing id or a
 * mismatched type throws during construction.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class SetBackgroundActivity_ViewBinding implements Unbinder {
  private SetBackgroundActivity target;

  @UiThread
  public SetBackgroundActivity_ViewBinding(SetBackgroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBackgroundActivity_ViewBinding(SetBackgroundActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvZhanshi = Utils.findRequiredViewAsType(source, R.id.tvZhanshi, "field 'tvZhanshi'", TextView.class);
    target.btnChangeBack = Utils.findRequiredViewAsType(source, R.id.btnChangeBack, "field 'btnChangeBack'", Button.class);
  }

  /**
   * Throws on a second call, because target is cleared to null on the first. Afterwards the
   * activity's bound fields are null, so code that touches them later fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetBackgroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvZhanshi = null;
    target.btnChangeBack = null;
  }
}
