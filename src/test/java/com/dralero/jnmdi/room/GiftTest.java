/*
 * Exercises gift giving in live rooms through the app's real screens. The first two tests use
 * RoomTestBase helpers to set up accounts and rooms and to act as the other side, then check
 * balances directly on the State.User objects: jinbi is spent by the giver and jifen is credited
 * to the receiver. The third test builds the gift pages on a bare FragmentActivity to check that
 * one selection spans every page. openGifts is how the room screens reach the gift dialog, and the
 * first test calls it again to read the refreshed balance.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.widget.gift.GiftDialog;
import com.dralero.jnmdi.widget.gift.GiftFragmentAdapter;
import com.dralero.jnmdi.widget.gift.GiftPagerAdapter;
import com.dralero.jnmdi.widget.gift.GiftViewPager;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GiftTest extends RoomTestBase {

    @Test
    public void audienceGivesTheOwnerAGiftOnlyWithCoinsEnough() {
        State.User owner = account("13800000002", "123456", "房主");
        State.Room room = liveRoom(owner, "深夜电台");
        State.User me = account("13800000001", "123456", "小明");
        Activity inRoom = enter(me, "深夜电台");

        // Before any credit the dialog lists four gifts on its first page and a balance of 0.0.
        openGifts(inRoom);
        GiftViewPager gifts = inRoom.findViewById(R.id.giftView);
        RecyclerView page = ((GiftPagerAdapter) gifts.getAdapter()).getItemView(0).findViewById(R.id.recyclerView);
        assertEquals(4, page.getAdapter().getItemCount());
        assertEquals("0.0", Host.text(inRoom, R.id.tvSum));
        // The first gift costs 10 coins: once coins are credited, 100 drops to 90 below.
        Host.row(page, 0).performClick();
        inRoom.findViewById(R.id.btnGive).performClick();
        // The give request must finish before the toast is read.
        Host.idle(300);
        assertEquals("金币不足", Host.toast());
        // A refused gift moves nothing, so the owner's jifen stays 0.
        assertEquals(0, owner.jifen);

        me.jinbi = 100; // coins bought elsewhere: credited by the test alone
        openGifts(inRoom);
        Host.row(page, 0).performClick();
        inRoom.findViewById(R.id.btnGive).performClick();
        Host.idle(500);
        // 100 - 10 = 90 coins for the giver and 10 jifen for the owner, so this gift converts one
        // to one.
        assertEquals(90, me.jinbi);
        assertEquals(10, owner.jifen);
        assertEquals(View.VISIBLE, inRoom.findViewById(R.id.relSendGift).getVisibility());
        assertEquals("玫瑰", Host.text(inRoom, R.id.tvGiftName));
        // The gift also reaches the chat room as a message flagged em_member_sendgift, read from
        // the owner's side.
        assertTrue(lastMessage(owner, room.ltId, EMConversation.EMConversationType.ChatRoom).getBooleanAttribute("em_member_sendgift", false));
        openGifts(inRoom);
        // Reopening the dialog shows the new balance, 90.0.
        assertEquals("90.0", Host.text(inRoom, R.id.tvSum));
    }

    @Test
    public void ownerGivesAGiftToTheMemberOnASeat() {
        State.User me = account("13800000001", "123456", "小明");
        State.User guest = account("13800000002", "123456", "小红");
        me.jinbi = 100; // credited by the test alone
        Activity room = create(main(me), "夜谈");
        State.Room made = server.state.rooms.get(me.id);
        // The guest joins, asks for seat 1 and publishes there, so the owner's member list gets an
        // entry for that seat.
        join(guest, made);
        ask(guest, me, "request_tobe_speaker", 1);
        publish(guest, 1);
        // Row 1 of the member list is the seat 1 used above.
        Host.row(room.findViewById(R.id.recyclerViewMember), 1).performClick();
        Host.tapDialog(R.id.relSendGift);
        Host.idle(300);
        GiftViewPager gifts = room.findViewById(R.id.giftView);
        // The second gift on the first page is picked here.
        Host.row(((GiftPagerAdapter) gifts.getAdapter()).getItemView(0).findViewById(R.id.recyclerView), 1).performClick();
        room.findViewById(R.id.btnGive).performClick();
        Host.idle(500);
        // 100 - 20 = 80 coins spent and 20 jifen to the guest, so this gift costs twice the first.
        assertEquals(80, me.jinbi);
        assertEquals(20, guest.jifen);
        assertEquals("棒棒糖", Host.text(room, R.id.tvGiftName));
    }

    /** The gift pages of GiftDialog, eight gifts each, in a pager of their own. */
    @Test
    public void aGiftChosenOnTheSecondPageClearsTheMarkOnTheFirst() {
        // Sixteen empty gifts make exactly two pages of eight.
        GiftBean gifts = new GiftBean();
        List<GiftBean.DataBean> data = new ArrayList<>();
        for (int i = 0; i < 16; i++) data.add(new GiftBean.DataBean());
        gifts.setData(data);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(host);
        pager.setId(R.id.viewPager);
        host.setContentView(pager);
        GiftFragmentAdapter pages = new GiftFragmentAdapter(host.getSupportFragmentManager(), new GiftDialog().getData(gifts));
        pager.setAdapter(pages);
        // Lets the pager create both fragments so their views exist before rows are tapped.
        Host.idle(100);
        Host.row(pages.getItem(0).getView().findViewById(R.id.recyclerViewFg), 0).performClick();
        assertTrue(data.get(0).isSelected());
        // Row 0 of page 1 is overall index 8 (1 × 8 + 0). Selecting it clears index 0, so the mark
        // lives on the shared list and not on each page.
        Host.row(pages.getItem(1).getView().findViewById(R.id.recyclerViewFg), 0).performClick();
        assertFalse(data.get(0).isSelected());
        assertTrue(data.get(8).isSelected());
    }

    /** The owner's avatar menu: give a gift. */
    private static void openGifts(Activity inRoom) {
        // Tapping the avatar opens a menu, and its relExit entry leads to the gifts.
        inRoom.findViewById(R.id.ivPhoto).performClick();
        Host.tapDialog(R.id.relExit);
    }
}
