/*
 * Connects the seventeen view fields of MyHeartBBsDetailActivity to views found by id, and nulls
 * them again on unbind. Construction fills every field at once. Any id that is missing, or that
 * has a view of the wrong type, makes a lookup fail, so the layout must contain all seventeen.
 * unbind releases the activity and every field, and can only be called once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MyRecyclerView;

public class MyHeartBBsDetailActivity_ViewBinding implements Unbinder {
    private MyHeartBBsDetailActivity target;

    @UiThread
    public MyHeartBBsDetailActivity_ViewBinding(MyHeartBBsDetailActivity target) {
        // This uses the decor view as the search root, which works only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHeartBBsDetailActivity_ViewBinding(MyHeartBBsDetailActivity target, View source) {
        // target is stored before the lookups so that unbind can later find and clear the same
        // activity.
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tvCtime, "field 'tvCtime'", TextView.class);
        // The field name and the resource id differ here: field linout reads id linout_, and the
        // text passed is the field name used in error messages.
        target.linout = Utils.findRequiredViewAsType(source, R.id.linout_, "field 'linout'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
        target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tvBrowse, "field 'tvBrowse'", TextView.class);
        target.tvapply = Utils.findRequiredViewAsType(source, R.id.tvapply, "field 'tvapply'", TextView.class);
        target.relInformation = Utils.findRequiredViewAsType(source, R.id.relInformation, "field 'relInformation'", RelativeLayout.class);
        // The type check is against MyRecyclerView itself, so a plain RecyclerView under this id
        // would fail the lookup.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // findRequiredView is used without a type argument because viewLines3 is declared as a
        // plain View and needs no cast.
        target.viewLines3 = Utils.findRequiredView(source, R.id.viewLines3, "field 'viewLines3'");
        target.relApply = Utils.findRequiredViewAsType(source, R.id.relApply, "field 'relApply'", RelativeLayout.class);
        target.relLeave = Utils.findRequiredViewAsType(source, R.id.relLeave, "field 'relLeave'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHeartBBsDetailActivity target = this.target;
        // A null target means unbind has already run, so this throws instead of clearing the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so even a partial failure below leaves this binding unable to
        // reach the activity again.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity keeps no view
        // references after unbind. A field added to the constructor also needs a line here.
        target.tvTitle = null;
        target.toolBar = null;
        target.tvContentTitle = null;
        target.tvType = null;
        target.tvCtime = null;
        target.linout = null;
        target.banner = null;
        target.tvContent = null;
        target.tvLeave = null;
        target.tvBrowse = null;
        target.tvapply = null;
        target.relInformation = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.viewLines3 = null;
        target.relApply = null;
        target.relLeave = null;
    }
}
