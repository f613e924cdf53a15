package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

/**
 * Binds the title, toolbar and password row of AccountNumbSafetyActivity to views found by id, and
 * sets them back to null on unbind.
 */
public class AccountNumbSafetyActivity_ViewBinding implements Unbinder {
  private AccountNumbSafetyActivity target;

  @UiThread
  public AccountNumbSafetyActivity_ViewBinding(AccountNumbSafetyActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountNumbSafetyActivity_ViewBinding(AccountNumbSafetyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops or retypes one of these views fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvAlterPwd = Utils.findRequiredViewAsType(source, R.id.tvAlterPwd, "field 'tvAlterPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountNumbSafetyActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvAlterPwd = null;
  }
}
