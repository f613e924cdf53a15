/*
 * Looks up each view of SeekActivity by id and assigns it to the matching field, then clears those
 * fields on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. A lookup throws if its id is missing or, for typed
 * lookups, if the view has another type.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class SeekActivity_ViewBinding implements Unbinder {
  private SeekActivity target;

  @UiThread
  public SeekActivity_ViewBinding(SeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekActivity_ViewBinding(SeekActivity target, View source) {
    this.target = target;

    // viewStatusBar is taken as a plain View, so no type check applies to it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", ImageView.class);
    target.editSeek = Utils.findRequiredViewAsType(source, R.id.editSeek, "field 'editSeek'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.relSeek = Utils.findRequiredViewAsType(source, R.id.relSeek, "field 'relSeek'", RelativeLayout.class);
  }

  /**
   * Single-use: the first call clears target before nulling the fields, so a second call finds
   * null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.ivSeek = null;
    target.editSeek = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.relSeek = null;
  }
}
