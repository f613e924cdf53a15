/*
 * Binds the register fragment's eight view fields to views found by id under a given root view,
 * and clears them again on unbind. The constructor must run after the layout is inflated, and
 * unbind works only once per binding.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.CheckBoxSample;

public class FRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FRegisterFragment target;

  @UiThread
  public FRegisterFragment_ViewBinding(FRegisterFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing or
    // mistyped view fails with an exception whose message uses the quoted field description, so a
    // layout change shows up at bind time.
    target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", EditText.class);
    target.editVerification = Utils.findRequiredViewAsType(source, R.id.editVerification, "field 'editVerification'", EditText.class);
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tvVerification, "field 'tvVerification'", TextView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.editverifyPWD = Utils.findRequiredViewAsType(source, R.id.editverifyPWD, "field 'editverifyPWD'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // The field is checkBox but the layout id is checkbox in lowercase; renaming either side means
    // keeping this pair in step.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBoxSample.class);
    target.tvTCP = Utils.findRequiredViewAsType(source, R.id.tvTCP, "field 'tvTCP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment object
    // lives on.
    target.editUser = null;
    target.editVerification = null;
    target.tvVerification = null;
    target.editPwd = null;
    target.editverifyPWD = null;
    target.btnLogin = null;
    target.checkBox = null;
    target.tvTCP = null;
  }
}
