/*
 * Binds the four views of ExtractApplyActivity by id into its fields when constructed, and sets
 * them back to null on unbind. Each lookup throws, naming the field, if its id is missing or its
 * view is not of the stated type.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class ExtractApplyActivity_ViewBinding implements Unbinder {
  private ExtractApplyActivity target;

  @UiThread
  public ExtractApplyActivity_ViewBinding(ExtractApplyActivity target) {
    // Searches from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractApplyActivity_ViewBinding(ExtractApplyActivity target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.btnWancheng = Utils.findRequiredViewAsType(source, R.id.btnWancheng, "field 'btnWancheng'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractApplyActivity target = this.target;
    // target acts as a one-time flag: after the first unbind it is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.btnWancheng = null;
  }
}
