/*
 * Checks the room tab's banner, its category tabs and the paged room list of each category. Rooms
 * are put on the server state under the first two room codes, 21 in one and 1 in the other, then
 * counted through each page's RecyclerView. Pulling up loads the next page of the "all" list.
 * Pulling down on a category reloads it and picks up a room added later. page and list reach a
 * category's fragment through the tab's ViewPager adapter.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.adapter.FgVpAdapter;
import com.dralero.jnmdi.mvp.view.fragment.RoomItemFragment;
import com.dralero.jnmdi.mvp.view.fragment.RoomItemRoomFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RoomListTest extends RoomTestBase {

    @Test
    public void roomTabShowsBannersCategoryTabsAndPagedRoomsPerCategory() {
        int friends = server.state.roomCodes.get(0).id, chat = server.state.roomCodes.get(1).id;
        // Phone numbers run from 13900001000 to 13900001020. With the single chat room that makes
        // 22 rooms in all.
        for (int i = 0; i < 21; i++) room(account("1390000" + (1000 + i), "123456", "主人" + i), "交友房" + i, friends);
        room(account("13900002000", "123456", "聊天主人"), "聊天房", chat);
        Activity main = main(account("13800000001", "123456", "小明"));
        main.findViewById(R.id.itemRoom).performClick();
        Host.idle(500);
        View tab = Host.fragmentView(main, RoomItemFragment.class);

        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        assertEquals("[全部, 交友, 聊天, 音乐, 情感]", Host.tabs(tabs).toString());

        RecyclerView all = list(tab, 0);
        // The first load stops at 20 of the 22 rooms. Pulling up (a negative distance) loads the
        // remaining 2.
        assertEquals(20, all.getAdapter().getItemCount());
        Host.pull(all, -600);
        assertEquals(22, all.getAdapter().getItemCount());

        // Tab 2 is the chat category, which holds one room.
        tabs.getTabAt(2).select();
        Host.idle(500);
        assertEquals(1, list(tab, 2).getAdapter().getItemCount());
        // The room is added after the first load, so only the pull-down refresh can show it: 1
        // becomes 2.
        room(account("13900003000", "123456", "新主人"), "新聊天房", chat);
        Host.pull(list(tab, 2), 600);
        assertEquals(2, list(tab, 2).getAdapter().getItemCount());
    }

    private static RoomItemRoomFragment page(View tab, int i) {
        return (RoomItemRoomFragment) ((FgVpAdapter) ((ViewPager) tab.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    private static RecyclerView list(View tab, int i) {
        // The fragment must already have its view, which the earlier idle calls allow.
        return page(tab, i).getView().findViewById(R.id.recyclerView);
    }
}
