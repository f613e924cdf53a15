/*
 * Binds the title, toolbar, tab strip and pager of a MyBurseActivity, and clears them. The fields
 * bound here match the @BindView fields declared in MyBurseActivity. Each lookup fails if its id
 * is missing or has the wrong type. unbind() clears the stored activity before nulling the fields,
 * so calling it twice throws.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class MyBurseActivity_ViewBinding implements Unbinder {
  private MyBurseActivity target;

  /**
   * Uses the window decor view, so setContentView must already have happened before this runs.
   */
  @UiThread
  public MyBurseActivity_ViewBinding(MyBurseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBurseActivity_ViewBinding(MyBurseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBurseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a later unbind() hits the null check and throws.
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
