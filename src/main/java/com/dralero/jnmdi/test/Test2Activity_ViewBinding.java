/*
 * Wires Test2Activity's four TextView fields to their layout views by id and clears them again on
 * unbind. Construction looks up every view up front and fails if one is missing or has the wrong
 * type. unbind nulls target before clearing the fields, so a second call throws instead of
 * silently repeating.
 */
package com.dralero.jnmdi.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class Test2Activity_ViewBinding implements Unbinder {
  private Test2Activity target;

  @UiThread
  public Test2Activity_ViewBinding(Test2Activity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test2Activity_ViewBinding(Test2Activity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when a view is missing or has the wrong
    // type.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvSopen = Utils.findRequiredViewAsType(source, R.id.tvSopen, "field 'tvSopen'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Test2Activity target = this.target;
    // A null target means unbind already ran once, so calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvLogout = null;
    target.tvSopen = null;
    target.tvClose = null;
  }
}
