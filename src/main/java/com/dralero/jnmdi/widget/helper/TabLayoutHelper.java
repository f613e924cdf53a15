package com.dralero.jnmdi.widget.helper;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralero.jnmdi.widget.circleImageview.DensityUtil;

/**
 * Narrows the tab indicator by giving every tab view side margins (the indicator spans the tab
 * view). Run it after layout, e.g. in tabLayout.post.
 */
public class TabLayoutHelper {

    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // the first child is the strip that holds the tab views (support 28 keeps it private)
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = DensityUtil.dip2px(tabLayout.getContext(), leftDip);
            params.rightMargin = DensityUtil.dip2px(tabLayout.getContext(), rightDip);
            tab.setLayoutParams(params);
        }
    }
}
