/*
 * Pages are the caller's fragments in list order. FragmentPagerAdapter calls getItem only when the
 * manager has no fragment for a page yet, so later changes to the list do not replace fragments
 * already created.
 */
package com.dralero.jnmdi.widget.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One gift page fragment per pager page.
 */
public class GiftFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public GiftFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
