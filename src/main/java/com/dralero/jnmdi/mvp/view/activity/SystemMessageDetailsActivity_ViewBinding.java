/*
 * Assigns the message details screen's five views from a layout to SystemMessageDetailsActivity's
 * fields and sets them back to null on unbind. Each instance serves one activity and one unbind.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class SystemMessageDetailsActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailsActivity target;

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target) {
    // Lookups run against the window's decor view, which holds the activity's content only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the quoted label naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tvCtime, "field 'tvCtime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvContentTitle = null;
    target.tvCtime = null;
    target.tvContent = null;
  }
}
