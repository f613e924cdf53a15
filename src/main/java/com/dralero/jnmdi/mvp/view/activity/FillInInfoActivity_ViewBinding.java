/*
 * Binds the six views of FillInInfoActivity by id into its fields when constructed, and sets them
 * back to null on unbind. The constructor throws if an id is missing or its view has the wrong
 * type. unbind throws if it runs a second time.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class FillInInfoActivity_ViewBinding implements Unbinder {
  private FillInInfoActivity target;

  @UiThread
  public FillInInfoActivity_ViewBinding(FillInInfoActivity target) {
    // Searches from the window's decor view, which holds the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInInfoActivity_ViewBinding(FillInInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.editNickName, "field 'editNickName'", EditText.class);
    // Must be a RadioButton, because the activity reads only its checked state to choose the sex
    // it sends.
    target.rbtnSexNV = Utils.findRequiredViewAsType(source, R.id.rbtnSexNV, "field 'rbtnSexNV'", RadioButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInInfoActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.ivPhoto = null;
    target.editNickName = null;
    target.rbtnSexNV = null;
    target.btnSubmit = null;
  }
}
