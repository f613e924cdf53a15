/*
 * Connects CommunityFragment's bound view fields to views in the inflated layout, and later
 * detaches them. The constructor looks up each id in the source view. It requires that the view
 * exists and has the expected class. unbind nulls every field and the stored target, so the
 * binding can be used only once.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.jnmdi.R;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    /**
     * Must run on the UI thread. It fills the target's fields directly, which is why those fields
     * are package-visible rather than private.
     */
    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different class. The quoted field name is
        // used in that error message.
        target.linoutSeek = Utils.findRequiredViewAsType(source, R.id.linout_seek, "field 'linoutSeek'", LinearLayout.class);
        target.tvrelease = Utils.findRequiredViewAsType(source, R.id.tvrelease, "field 'tvrelease'", TextView.class);
        target.editSeek = Utils.findRequiredViewAsType(source, R.id.editSeek, "field 'editSeek'", EditText.class);
        target.relSeek = Utils.findRequiredViewAsType(source, R.id.relSeek, "field 'relSeek'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before this.target is nulled, so a second unbind finds
        // null and throws.
        CommunityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the fragment from holding views after its view hierarchy is
        // gone.
        target.linoutSeek = null;
        target.tvrelease = null;
        target.editSeek = null;
        target.relSeek = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.banner = null;
        target.tvRefresh = null;
    }
}
