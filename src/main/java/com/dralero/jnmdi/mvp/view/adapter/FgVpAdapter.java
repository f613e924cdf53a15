/*
 * Pager adapter that serves each page's fragment and tab title from a caller-supplied list of
 * FgTableBean entries, so page count and order follow that list.
 */
package com.dralero.jnmdi.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FgVpAdapter<T extends Fragment> extends FragmentPagerAdapter {
    /**
     * Stored as given, so indices and size track the caller's list.
     */
    private List<FgTableBean<T>> mList;

    public FgVpAdapter(FragmentManager fm, List<FgTableBean<T>> list) {
        super(fm);
        mList = list;
    }

    @Override
    public T getItem(int position) {
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitle();
    }

}
