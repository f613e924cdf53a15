/*
 * Plays a listener in another user's live voice room, checking what the room screen shows and
 * sends through the chat client and what it changes in the fake server state. Each test creates an
 * owner with a room from liveRoom, then enters it as a second account. Seat taps send the owner a
 * direct chat message whose em_conference_op attribute asks to speak or to go back to the
 * audience, and grant() plays the owner's answer by granting a conference role, then waits so the
 * seats redraw. Other tests check the member-only rules, following and unfollowing a room, and the
 * float window kept when the room is left with back.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.OtherStatusActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomOthersActivity;
import com.dralero.jnmdi.mvp.view.fragment.RoomFragment;
import com.dralero.jnmdi.mvp.view.fragment.RoomItemKeepFragment;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AudienceRoomTest extends RoomTestBase {

    @Test
    public void audienceJoinsChatsAsksToSpeakFollowsOpensTheOwnerAndLeaves() {
        State.User owner = account("13800000002", "123456", "房主");
        State.Room room = liveRoom(owner, "深夜电台");
        State.User me = account("13800000001", "123456", "小明");
        // A far-future vipDate makes the listener a member, which asking for a seat requires.
        me.vipDate = "2099-12-31";
        Activity inRoom = enter(me, "深夜电台");
        assertEquals(RoomOthersActivity.class, inRoom.getClass());
        // The owner and the listener make two people online.
        assertTrue(Host.texts(inRoom).containsAll(java.util.Arrays.asList("深夜电台", "房主", "在线人数2人")));

        say(owner, room.ltId, "欢迎大家", true);
        assertTrue(Host.texts(inRoom).contains("欢迎大家"));
        inRoom.findViewById(R.id.ivMsg).performClick();
        Host.fillDialog(R.id.editContent, "你好房主", R.id.btnSend);
        assertTrue(Host.texts(inRoom).contains("你好房主"));
        // The message sent from the dialog is also read back from the owner's side of the room
        // conversation.
        assertEquals("你好房主", text(lastMessage(owner, room.ltId, EMConversation.EMConversationType.ChatRoom)));

        // Tapping seat row 2 asks the owner in a direct chat; the message carries the op name and
        // the seat index as em_member_location.
        Host.row(inRoom.findViewById(R.id.recyclerViewMember), 2).performClick();
        EMMessage ask = lastMessage(owner, id(me), EMConversation.EMConversationType.Chat);
        assertEquals("request_tobe_speaker", ask.getStringAttribute("em_conference_op", ""));
        assertEquals(2, ask.getIntAttribute("em_member_location", -1));

        inRoom.findViewById(R.id.ivKeep).performClick();
        Host.idle(300);
        assertEquals("关注成功", Host.toast());
        // Following the room adds exactly one roomFollows row.
        assertEquals(1, server.state.roomFollows.size());

        inRoom.findViewById(R.id.ivPhoto).performClick();
        // The owner's photo opens a dialog whose relReport entry starts the owner's profile,
        // passing the owner's id as userId.
        Host.tapDialog(R.id.relReport);
        assertEquals(owner.id, started(inRoom, OtherStatusActivity.class).getIntExtra("userId", 0));

        inRoom.findViewById(R.id.ivMenu).performClick();
        Host.tapDialog(R.id.relExit);
        Host.await(inRoom::isFinishing);
        // Leaving through the menu's relExit removes the listener from both the server's member
        // list and the chat room's members.
        assertFalse(room.members.contains(me.id));
        assertEquals("[]", EMClient.getInstance().chatroomManager().getChatRoom(room.ltId).getMemberList().toString());
    }

    private static void grant(State.User owner, State.Room room, State.User who, EMConferenceManager.EMConferenceRole role) {
        // The grant runs with the owner's client; the member is named by the media uid built from
        // the app key and the user's chat id.
        as(owner, () -> EMClient.getInstance().conferenceManager().grantRole(room.roomIds,
                new EMConferenceMember(EasyUtils.getMediaRequestUid(EMClient.getInstance().getOptions().getAppKey(), id(who)), null, null), role, null));
        Host.idle(300);
    }

    @Test
    public void audienceOnASeatMayNotTakeAnotherAndLeavesItThroughTheOwner() {
        State.User owner = account("13800000002", "123456", "房主");
        State.Room room = liveRoom(owner, "深夜电台");
        State.User me = account("13800000001", "123456", "小明");
        me.vipDate = "2099-12-31";
        Activity inRoom = enter(me, "深夜电台");
        RecyclerView seats = inRoom.findViewById(R.id.recyclerViewMember);
        Host.row(seats, 1).performClick();
        // After asking from seat 1, the owner grants Talker and the listener's name appears among
        // the seats.
        grant(owner, room, me, EMConferenceManager.EMConferenceRole.Talker);
        assertTrue(Host.texts(inRoom).contains("小明"));
        // While seated, tapping another seat is refused; tapping the own seat again asks to step
        // down, and granting Audience removes the name.
        Host.row(seats, 3).performClick();
        assertEquals("你已在座位，请先下麦再做操作", Host.toast());
        Host.row(seats, 1).performClick();
        assertEquals("request_tobe_audience", lastMessage(owner, id(me), EMConversation.EMConversationType.Chat).getStringAttribute("em_conference_op", ""));
        grant(owner, room, me, EMConferenceManager.EMConferenceRole.Audience);
        assertFalse(Host.texts(inRoom).contains("小明"));
    }

    @Test
    public void nonMemberMayNotAskForASeatNorCreateAndAFollowedRoomShowsAtOnceUnderTheFollowedTabUntilUnfollowed() {
        State.User owner = account("13800000002", "123456", "房主");
        liveRoom(owner, "深夜电台");
        State.User me = account("13800000001", "123456", "小明");
        Activity inRoom = enter(me, "深夜电台");
        // Without a vipDate the seat tap is refused with a toast and no message reaches the owner.
        Host.row(inRoom.findViewById(R.id.recyclerViewMember), 0).performClick();
        assertEquals("只有开通会员才能上麦！！", Host.toast());
        assertEquals(null, lastMessage(owner, id(me), EMConversation.EMConversationType.Chat));

        inRoom.findViewById(R.id.ivKeep).performClick();
        Host.idle(300);
        // A second follow tap reports 已关注 and adds no second row.
        inRoom.findViewById(R.id.ivKeep).performClick();
        Host.idle(300);
        assertEquals("已关注", Host.toast());
        assertEquals(1, server.state.roomFollows.size());
        inRoom.findViewById(R.id.ivMenu).performClick();
        Host.tapDialog(R.id.relExit);

        View rooms = Host.fragmentView(main, RoomFragment.class);
        // Creating a room also needs membership; button2, the dialog's negative button, closes the
        // prompt.
        rooms.findViewById(R.id.tvSetUp).performClick();
        Dialog ask = Host.dialog(android.R.id.message);
        assertEquals("此操作需要开通会员哦", Host.text(ask.getWindow().getDecorView(), android.R.id.message));
        ask.findViewById(android.R.id.button2).performClick();
        ((TabLayout) rooms.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // On the followed tab, index 1, the create button is hidden.
        assertEquals(View.GONE, rooms.findViewById(R.id.tvSetUp).getVisibility());
        RecyclerView followed = Host.fragmentView(main, RoomItemKeepFragment.class).findViewById(R.id.recyclerView);
        // The followed list already holds the new room without a refresh, and a pull to refresh
        // keeps it at one.
        assertEquals(1, followed.getAdapter().getItemCount());
        Host.pull(followed, -600);
        Host.idle(300);
        assertEquals(1, followed.getAdapter().getItemCount());
        // Unfollowing from the row and confirming empties both the server's follows and the list.
        Host.row(followed, 0).findViewById(R.id.ivUnkeep).performClick();
        Host.tapDialog(R.id.tvConfirm);
        Host.idle(300);
        assertEquals(0, server.state.roomFollows.size());
        assertEquals(0, followed.getAdapter().getItemCount());
    }

    @Test
    public void roomLeftToTheBackgroundStaysInAFloatWindowAndOtherRoomsWait() {
        State.User owner = account("13800000002", "123456", "房主");
        liveRoom(owner, "深夜电台");
        // A second room, under another user and the first room code, gives something to tap while
        // already in a room.
        room(account("13800000003", "123456", "小红"), "交友派对", server.state.roomCodes.get(0).id);
        Activity inRoom = enter(account("13800000001", "123456", "小明"), "深夜电台");
        // Overlay permission is granted so pressing back keeps the room in a float window instead
        // of finishing it.
        ShadowSettings.setCanDrawOverlays(true);
        inRoom.onBackPressed();
        CallFloatWindow window = CallFloatWindow.getInstance(inRoom);
        assertTrue(window.isShowing());
        // The window is tied to the owner's chat id.
        assertEquals(id(owner), window.getUserid());
        assertFalse(inRoom.isFinishing());
        // Tapping another room while in one is refused; tapping the same room returns to it
        // without an ownerid extra.
        Host.tapRow(main.getWindow().getDecorView(), "交友派对");
        assertEquals("您已在房间，请先退出房间再做操作！！", Host.toast());
        Host.tapRow(main.getWindow().getDecorView(), "深夜电台");
        assertFalse(started(main, RoomOthersActivity.class).hasExtra("ownerid"));
    }
}
