/*
 * Connects OtherMemberShipActivity's view fields to the views in its layout, and releases them
 * again later. Either constructor looks up each view by id under a root view and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as that root. A
 * missing id or a wrong class fails at once with a message naming the field. unbind clears the
 * stored activity first and then nulls each field, so a second call throws instead of repeating
 * the work. Binding has to happen after the activity's content has been set, or the lookups find
 * nothing.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

public class OtherMemberShipActivity_ViewBinding implements Unbinder {
    private OtherMemberShipActivity target;

    @UiThread
    public OtherMemberShipActivity_ViewBinding(OtherMemberShipActivity target) {
        // Using the decor view as the root means the search covers the whole window, including the
        // toolbar. The window must already hold the inflated content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherMemberShipActivity_ViewBinding(OtherMemberShipActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and class. For example, if the layout defined ivPhoto
        // as a plain ImageView, the NiceImageView cast would fail and construction would stop with
        // "field 'ivPhoto'" in the message.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.relTitle, "field 'relTitle'", LinearLayout.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.ivTitleBack, "field 'ivTitleBack'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tvCtime, "field 'tvCtime'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvQD = Utils.findRequiredViewAsType(source, R.id.tvQD, "field 'tvQD'", TextView.class);
        target.btnAmend = Utils.findRequiredViewAsType(source, R.id.btnAmend, "field 'btnAmend'", Button.class);
        target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
        target.recyclerViewStatus = Utils.findRequiredViewAsType(source, R.id.recyclerViewStatus, "field 'recyclerViewStatus'", RecyclerView.class);
        // viewTitle is fetched without a type check, so its field only ever receives a plain View.
        target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherMemberShipActivity target = this.target;
        // A null target means unbind already ran. Throwing here makes a double unbind visible
        // rather than silent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, so the views are no
        // longer reachable through the activity after teardown.
        target.toolBar = null;
        target.ivPhoto = null;
        target.relTitle = null;
        target.ivTitleBack = null;
        target.tvNickName = null;
        target.tvID = null;
        target.tvCtime = null;
        target.tv = null;
        target.tvQD = null;
        target.btnAmend = null;
        target.recyclerViewPhoto = null;
        target.recyclerViewStatus = null;
        target.viewTitle = null;
        target.scrollView = null;
        target.tvTitle = null;
    }
}
