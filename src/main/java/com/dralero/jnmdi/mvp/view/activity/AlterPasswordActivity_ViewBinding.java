/*
 * Binds the nine views of the password-change screen into the fields of an AlterPasswordActivity
 * and nulls them again on unbind. The one-argument constructor searches the activity's whole
 * window through its decor view. The two-argument constructor fetches each view by resource id
 * with Utils.findRequiredViewAsType, which throws when a view is missing or has another class. A
 * binding may be unbound only once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  @UiThread
  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
    // The content view must already be set on the window, since every lookup starts from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", EditText.class);
    target.editVerification = Utils.findRequiredViewAsType(source, R.id.editVerification, "field 'editVerification'", EditText.class);
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tvVerification, "field 'tvVerification'", TextView.class);
    // The id rel_ feeds the field rel; renaming either the id or the field needs this pair changed
    // in step.
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel_, "field 'rel'", RelativeLayout.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.editPwdagain = Utils.findRequiredViewAsType(source, R.id.editPwdagain, "field 'editPwdagain'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPasswordActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind trips the guard even if clearing
    // stops partway.
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.editUser = null;
    target.editVerification = null;
    target.tvVerification = null;
    target.rel = null;
    target.editPwd = null;
    target.editPwdagain = null;
    target.btnSubmit = null;
  }
}
