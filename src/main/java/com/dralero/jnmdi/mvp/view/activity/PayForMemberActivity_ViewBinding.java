/*
 * Binds eight views of a PayForMemberActivity to its package-visible fields by resource id, and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * lookup root and hands off to the two-argument constructor. That constructor assigns each field
 * through Utils.findRequiredViewAsType. unbind takes the stored target, nulls it first and then
 * nulls every bound field, so each binding object can be unbound once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class PayForMemberActivity_ViewBinding implements Unbinder {
    private PayForMemberActivity target;

    @UiThread
    public PayForMemberActivity_ViewBinding(PayForMemberActivity target) {
        // Uses the whole window's view tree as the search root, so every id below must be
        // somewhere in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayForMemberActivity_ViewBinding(PayForMemberActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife fails with the quoted field description in its
        // message if the id is absent or the view is not of the given class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnPayFor = Utils.findRequiredViewAsType(source, R.id.btnPayFor, "field 'btnPayFor'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayForMemberActivity target = this.target;
        // A second unbind, or one after the target was cleared, stops here instead of touching a
        // detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this object no longer holds
        // the activity after unbind.
        this.target = null;

        target.tvTitle = null;
        target.ivSeek = null;
        target.toolBar = null;
        target.tvDetail = null;
        target.tvMoney = null;
        target.tvPayMoney = null;
        target.recyclerView = null;
        target.btnPayFor = null;
    }
}
