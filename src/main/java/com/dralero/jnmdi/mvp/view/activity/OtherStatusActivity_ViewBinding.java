/*
 * Attaches OtherStatusActivity's view fields to views found by id under a root view, and clears
 * them again in unbind. Some of the fields are custom widgets: MarqueeTextView, NiceImageView and
 * MyGiftView. All lookups happen in the constructor, in field order. If a view is missing from the
 * layout or has the wrong class, construction stops with an error naming that field, and the
 * fields after it stay unset. The binder's only state is the activity it serves. unbind takes that
 * activity, clears the reference, and then nulls every field the constructor set, which makes a
 * second unbind throw.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.widget.gift.MyGiftView;

public class OtherStatusActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards. unbind relies on that null to
     * detect a repeated call.
     */
    private OtherStatusActivity target;

    @UiThread
    public OtherStatusActivity_ViewBinding(OtherStatusActivity target) {
        // The decor view is the root so that views anywhere in the window, toolbar included, can
        // be found. The activity's content must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherStatusActivity_ViewBinding(OtherStatusActivity target, View source) {
        this.target = target;

        // Each call checks both that the view exists and its class. For example, if the layout
        // declared ivBack as a TextView, the ImageView cast fails and construction stops with a
        // message naming 'ivBack'.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.btnAttestation = Utils.findRequiredViewAsType(source, R.id.btnAttestation, "field 'btnAttestation'", Button.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
        // viewlines, like viewMySelf further down, is fetched as a plain View, so no class check
        // applies to it.
        target.viewlines = Utils.findRequiredView(source, R.id.viewlines, "field 'viewlines'");
        target.tvUname = Utils.findRequiredViewAsType(source, R.id.tvUname, "field 'tvUname'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
        target.linout = Utils.findRequiredViewAsType(source, R.id.linout, "field 'linout'", LinearLayout.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        // tvMotto is bound as the custom MarqueeTextView, so a plain TextView with this id in the
        // layout would fail the type check.
        target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tvMotto, "field 'tvMotto'", MarqueeTextView.class);
        target.btnMembership = Utils.findRequiredViewAsType(source, R.id.btnMembership, "field 'btnMembership'", Button.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
        target.tvKeep = Utils.findRequiredViewAsType(source, R.id.tvKeep, "field 'tvKeep'", TextView.class);
        target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
        target.linoutPhoto = Utils.findRequiredViewAsType(source, R.id.linoutPhoto, "field 'linoutPhoto'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerViewType, "field 'recyclerViewType'", RecyclerView.class);
        target.relType = Utils.findRequiredViewAsType(source, R.id.relType, "field 'relType'", RelativeLayout.class);
        target.tvRoomstutas = Utils.findRequiredViewAsType(source, R.id.tvRoomstutas, "field 'tvRoomstutas'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tvGift, "field 'tvGift'", TextView.class);
        target.relSetupTime = Utils.findRequiredViewAsType(source, R.id.relSetupTime, "field 'relSetupTime'", RelativeLayout.class);
        target.btnAddFriend = Utils.findRequiredViewAsType(source, R.id.btnAddFriend, "field 'btnAddFriend'", Button.class);
        target.btnSendGift = Utils.findRequiredViewAsType(source, R.id.btnSendGift, "field 'btnSendGift'", Button.class);
        target.btnKeep = Utils.findRequiredViewAsType(source, R.id.btnKeep, "field 'btnKeep'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.viewMySelf = Utils.findRequiredView(source, R.id.viewMySelf, "field 'viewMySelf'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // myGiftView likewise requires the layout to use the MyGiftView class for this id.
        target.myGiftView = Utils.findRequiredViewAsType(source, R.id.myGiftView, "field 'myGiftView'", MyGiftView.class);
        target.relLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'relLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherStatusActivity target = this.target;
        // Throwing on a null target turns a second unbind into an explicit error instead of a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so the two lists must stay in step
        // when a view is added or removed. A field left out here would keep its view reachable
        // from the activity after unbind.
        target.ivBack = null;
        target.btnAttestation = null;
        target.btnEdit = null;
        target.viewlines = null;
        target.tvUname = null;
        target.tvOnline = null;
        target.linout = null;
        target.ivPhoto = null;
        target.rel = null;
        target.tvID = null;
        target.ivSex = null;
        target.tvAge = null;
        target.tvMotto = null;
        target.btnMembership = null;
        target.tvFans = null;
        target.tvKeep = null;
        target.recyclerViewPhoto = null;
        target.linoutPhoto = null;
        target.tvType = null;
        target.recyclerViewType = null;
        target.relType = null;
        target.tvRoomstutas = null;
        target.tvGift = null;
        target.relSetupTime = null;
        target.btnAddFriend = null;
        target.btnSendGift = null;
        target.btnKeep = null;
        target.scrollView = null;
        target.viewMySelf = null;
        target.tvTitle = null;
        target.toolBar = null;
        target.myGiftView = null;
        target.relLayout = null;
    }
}
