/*
 * Binds the seven views of ForgetPwdActivity by id into its fields, including the code button that
 * the countdown callbacks change, and sets them all back to null on unbind. The lookups fail if an
 * id is missing or its view has another type. unbind works only once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", EditText.class);
    target.editVerification = Utils.findRequiredViewAsType(source, R.id.editVerification, "field 'editVerification'", EditText.class);
    // The code button is bound as a TextView, which is the type the activity's countdown methods
    // use.
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tvVerification, "field 'tvVerification'", TextView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.editUser = null;
    target.editVerification = null;
    target.tvVerification = null;
    target.editPwd = null;
    target.btnSubmit = null;
  }
}
