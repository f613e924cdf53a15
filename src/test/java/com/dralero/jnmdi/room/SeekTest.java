/*
 * Drives the search screen against the backend state: two rooms are made under two room codes, and
 * the signed-in account opens search from the SeekFragment. The room page's hot-word, result and
 * history lists are then checked as searches, taps and clears run. Each search goes through the
 * search helper. Last, the people tab checks that an account without a VIP date is refused with a
 * toast and that no stranger list opens.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.AddStrangersActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomOthersActivity;
import com.dralero.jnmdi.mvp.view.activity.SeekActivity;
import com.dralero.jnmdi.mvp.view.fragment.SeekFragment;
import com.dralero.jnmdi.mvp.view.fragment.SeekPeopleFragment;
import com.dralero.jnmdi.mvp.view.fragment.SeekRoomFragment;

import org.junit.Test;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SeekTest extends RoomTestBase {

    @Test
    public void seekShowsHotWordsFindsRoomsByTitleOrOwnerKeepsHistoryAndLocksThePeopleFilter() {
        // The first two room codes in the backend state give the categories the two rooms are
        // filed under.
        int friends = server.state.roomCodes.get(0).id, chat = server.state.roomCodes.get(1).id;
        State.User host = account("13800000002", "123456", "阿杰");
        room(host, "夜谈", chat);
        room(account("13800000003", "123456", "小红"), "交友派对", friends);
        Activity main = main(account("13800000001", "123456", "小明"));
        Host.fragmentView(main, SeekFragment.class).findViewById(R.id.ivSeek).performClick();
        Activity seek = Host.follow(main);
        assertEquals(SeekActivity.class, seek.getClass());
        Host.idle(300);
        View rooms = Host.fragmentView(seek, SeekRoomFragment.class);
        RecyclerView hot = rooms.findViewById(R.id.recyclerViewHot), history = rooms.findViewById(R.id.recyclerViewHistory);
        RecyclerView found = rooms.findViewById(R.id.recyclerView);
        // Four hot words are expected before any search is made.
        assertEquals(4, hot.getAdapter().getItemCount());

        search(seek, "夜谈");
        assertEquals(1, found.getAdapter().getItemCount());
        // Searching the owner's nickname finds the same single room as its title, so matching
        // covers the owner as well as the title.
        search(seek, "阿杰");
        assertEquals(1, found.getAdapter().getItemCount());
        Host.row(found, 0).performClick();
        assertEquals(host.id, started(seek, RoomOthersActivity.class).getIntExtra("ownerid", 0));
        // Tapping the first hot word runs it as a search, and its result is the other room.
        Host.row(hot, 0).performClick();
        Host.idle(300);
        assertEquals("交友派对", Host.text(Host.row(found, 0), R.id.tvRoomName));
        // Three history entries follow the three searches: the two typed words and the hot word.
        assertEquals(3, history.getAdapter().getItemCount());
        // Tapping a history row puts its word back in the field and repeats that search.
        Host.row(history, 1).performClick();
        Host.idle(300);
        assertEquals("阿杰", Host.text(seek, R.id.editSeek));
        assertEquals("夜谈", Host.text(Host.row(found, 0), R.id.tvRoomName));
        // After an empty search, the first hot word reads 阿杰, one of the words searched above.
        search(seek, "");
        assertEquals("阿杰", Host.text(Host.row(hot, 0), R.id.tvContent));
        rooms.findViewById(R.id.tvClearHistory).performClick();
        assertEquals(0, history.getAdapter().getItemCount());

        ((TabLayout) seek.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.idle(300);
        // No VIP date is set on this account, so the people search only shows the toast and starts
        // no AddStrangersActivity.
        Host.fragmentView(seek, SeekPeopleFragment.class).findViewById(R.id.btnSeek).performClick();
        assertEquals("只有会员才能搜索好友", Host.toast());
        assertNull(started(seek, AddStrangersActivity.class));
    }

    /** Types the words and presses the keyboard's search key. */
    private static void search(Activity seek, String words) {
        EditText field = seek.findViewById(R.id.editSeek);
        field.setText(words);
        // Firing IME_ACTION_SEARCH on the field reaches its editor-action listener the way the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The idle gives the results time to arrive before the caller reads the lists.
        Host.idle(300);
    }
}
