/*
 * Binds nine views of a RegisterActivity to its fields by resource id and clears them again. The
 * one-argument constructor takes the activity window's decor view as the search root and delegates
 * to the two-argument constructor, which assigns every field through Utils.findRequiredViewAsType.
 * unbind first takes and clears the stored target, then nulls each field, so an activity's
 * bindings can be released only once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // All nine ids must therefore be present in the layout the activity has already inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // ButterKnife fails at bind time, citing the quoted field name, when an id is missing or
        // the view is not of the requested class.
        target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", EditText.class);
        target.editVerification = Utils.findRequiredViewAsType(source, R.id.editVerification, "field 'editVerification'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
        target.editPwdagain = Utils.findRequiredViewAsType(source, R.id.editPwdagain, "field 'editPwdagain'", EditText.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
        target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", RadioButton.class);
        target.tvTCP = Utils.findRequiredViewAsType(source, R.id.tvTCP, "field 'tvTCP'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tvVerification, "field 'tvVerification'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Calling unbind twice, or after the target was cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this object stops holding the activity even if
        // clearing a field below went wrong.
        this.target = null;

        target.editUser = null;
        target.editVerification = null;
        target.editPwd = null;
        target.editPwdagain = null;
        target.btnRegister = null;
        target.radioBtn = null;
        target.tvTCP = null;
        target.ivPhoto = null;
        target.tvVerification = null;
    }
}
