/*
 * Connects each view field of EditDataActivity to the view with the matching id under a root view,
 * and clears them again on unbind. Each lookup requires the view to exist and to have the field's
 * type; otherwise setup fails with a message that names the field. target is held only until
 * unbind, which nulls every field it set.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // When no root is given, the activity's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", MarqueeTextView.class);
    target.rbtnSexNV = Utils.findRequiredViewAsType(source, R.id.rbtnSexNV, "field 'rbtnSexNV'", RadioButton.class);
    target.rbtnSexNAN = Utils.findRequiredViewAsType(source, R.id.rbtnSexNAN, "field 'rbtnSexNAN'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.relNickName = Utils.findRequiredViewAsType(source, R.id.relNickName, "field 'relNickName'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.relAge = Utils.findRequiredViewAsType(source, R.id.relAge, "field 'relAge'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.relAddress = Utils.findRequiredViewAsType(source, R.id.relAddress, "field 'relAddress'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.relSign = Utils.findRequiredViewAsType(source, R.id.relSign, "field 'relSign'", LinearLayout.class);
    target.relSetBack = Utils.findRequiredViewAsType(source, R.id.relSetBack, "field 'relSetBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDataActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tvTitle = null;
    target.toolBar = null;
    target.ivPhoto = null;
    target.tvSign = null;
    target.rbtnSexNV = null;
    target.rbtnSexNAN = null;
    target.radioGroup = null;
    target.ivTitle = null;
    target.ivSeek = null;
    target.tvNickName = null;
    target.relNickName = null;
    target.tvAge = null;
    target.relAge = null;
    target.tvAddress = null;
    target.relAddress = null;
    target.tv = null;
    target.relSign = null;
    target.relSetBack = null;
  }
}
