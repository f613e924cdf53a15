/*
 * Binds six views of a RecommendFriendActivity to its fields by resource id and clears them again.
 * The one-argument constructor uses the window's decor view as the lookup root and delegates to
 * the two-argument constructor, which fills each field through Utils.findRequiredViewAsType.
 * unbind drops the target first and then nulls every field, so each binding can be unbound only
 * once.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class RecommendFriendActivity_ViewBinding implements Unbinder {
    private RecommendFriendActivity target;

    @UiThread
    public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
        // Searching from the decor view means every id must exist in the activity's inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes ButterKnife fail, and the quoted field
        // name is used in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSeek = Utils.findRequiredViewAsType(source, R.id.ivSeek, "field 'ivSeek'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFriendActivity target = this.target;
        // A repeated unbind fails here rather than working on an activity that was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivSeek = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.ivBackground = null;
        target.btnAdd = null;
    }
}
