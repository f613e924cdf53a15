/*
 * Wires the eight LoginActivity view fields to their layout ids, each found in a root view and
 * cast to the field's type. unbind nulls every field, so the activity no longer holds those views.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which marks the binding as cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or belongs to a view of another
        // type.
        target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
        target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
        target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so that any later call sees the
        // binding as already gone.
        this.target = null;

        target.editUser = null;
        target.editPwd = null;
        target.btnLogin = null;
        target.btnRegister = null;
        target.qq = null;
        target.ivPhoto = null;
        target.wx = null;
        target.tvForgetPwd = null;
    }
}
