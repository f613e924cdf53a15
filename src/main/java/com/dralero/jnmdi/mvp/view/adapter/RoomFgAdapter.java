/*
 * State-saving pager adapter over a list of FgTableBean entries; the list can be fetched through
 * getmList, changed, and redrawn while the pager is live.
 */
package com.dralero.jnmdi.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class RoomFgAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private List<FgTableBean<T>> mList;

    public List<FgTableBean<T>> getmList() {
        return mList;
    }

    public RoomFgAdapter(FragmentManager fm, List<FgTableBean<T>> list) {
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
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and rebuild all pages, so
        // edits made to the list through getmList appear.
        return POSITION_NONE;
    }
}
