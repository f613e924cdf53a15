/*
 * Fixed five-page pager adapter: each page is one fragment instance built with the adapter and
 * handed out by position in a set order.
 */
package com.dralero.jnmdi.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralero.jnmdi.mvp.view.fragment.CommunityFragment;
import com.dralero.jnmdi.mvp.view.fragment.MessageFragment;
import com.dralero.jnmdi.mvp.view.fragment.MySelfFragment;
import com.dralero.jnmdi.mvp.view.fragment.RoomFragment;
import com.dralero.jnmdi.mvp.view.fragment.SeekFragment;

public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * All five fragments are created eagerly, so getItem returns the same instance each time a
     * page is asked for.
     */
    private CommunityFragment communityFragment = new CommunityFragment();
    private RoomFragment roomFragment = new RoomFragment();
    private SeekFragment seekFragment = new SeekFragment();
    private MessageFragment message = new MessageFragment();
    private MySelfFragment mySelfFragment = new MySelfFragment();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Order here is the page order: 0 community, 1 room, 2 seek, 3 message, 4 my-self.
        switch (position) {
            case 0:
                return communityFragment;
            case 1:
                return roomFragment;
            case 2:
                return seekFragment;
            case 3:
                return message;
            case 4:
                return mySelfFragment;
        }
        // Only reached for positions outside 0 to 4, which the pager does not request because
        // getCount is 5.
        return null;
    }
    @Override
    public int getCount() {
        return 5;
    }
}
