/*
 * Connects the seven @BindView fields of EditMyTypeActivity to views in its layout, holds the
 * activity until unbind, and then clears every field.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class EditMyTypeActivity_ViewBinding implements Unbinder {
  private EditMyTypeActivity target;

  @UiThread
  public EditMyTypeActivity_ViewBinding(EditMyTypeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyTypeActivity_ViewBinding(EditMyTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // field types must match.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerViewType, "field 'recyclerViewType'", RecyclerView.class);
    target.tvTypeNumb = Utils.findRequiredViewAsType(source, R.id.tvTypeNumb, "field 'tvTypeNumb'", TextView.class);
    target.recyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recyclerViewSelected, "field 'recyclerViewSelected'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyTypeActivity target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivSeek = null;
    target.toolBar = null;
    target.recyclerViewType = null;
    target.tvTypeNumb = null;
    target.recyclerViewSelected = null;
  }
}
