/*
 * Fills the five view fields of MyHeartBBsActivity from a view tree and later clears them. Each
 * lookup requires the id to be present and the view to have the declared type. unbind can succeed
 * only once per binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;

public class MyHeartBBsActivity_ViewBinding implements Unbinder {
    private MyHeartBBsActivity target;

    @UiThread
    public MyHeartBBsActivity_ViewBinding(MyHeartBBsActivity target) {
        // The one-argument form uses the activity window's decor view as the root. This means
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHeartBBsActivity_ViewBinding(MyHeartBBsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.ivrelease = Utils.findRequiredViewAsType(source, R.id.ivrelease, "field 'ivrelease'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHeartBBsActivity target = this.target;
        // target is the marker for a binding that is still live. A second unbind sees null and
        // throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the activity is no longer referenced from here
        // even if a field write fails.
        this.target = null;

        target.tvTitle = null;
        target.toolBar = null;
        target.ivrelease = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
