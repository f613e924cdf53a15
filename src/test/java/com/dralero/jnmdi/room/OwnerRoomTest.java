/*
 * Follows an owner's room from creation to close, then checks the online count and which seats can
 * be taken. Guest accounts act through RoomTestBase helpers: joining, chatting, asking for a seat
 * and publishing. The results are read both from the room screen and from the server state. The
 * first test's steps depend on each other: the guest must hold seat 2 before the owner can silence
 * it, and closing comes last because it ends the conference.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.AlterRoomBackActivity;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OwnerRoomTest extends RoomTestBase {

    @Test
    public void ownerCreatesTheRoomChatsManagesSeatsChangesTheBackgroundAndCloses() throws Exception {
        State.User me = account("13800000001", "123456", "小明");
        State.User guest = account("13800000002", "123456", "小红");
        Activity room = create(main(me), "夜谈");
        assertEquals(RoomSetUpActivity.class, room.getClass());
        State.Room made = server.state.rooms.get(me.id);
        assertEquals("夜谈", made.title);
        // A new room takes the first room code.
        assertEquals(server.state.roomCodes.get(0).id, made.code);
        assertTrue(made.open);
        // An online count of 1 is the owner alone.
        assertTrue(Host.texts(room).containsAll(java.util.Arrays.asList("夜谈", "小明", "在线人数1人")));

        join(guest, made);
        say(guest, made.ltId, "大家好", true);
        assertTrue(Host.texts(room).contains("大家好"));
        room.findViewById(R.id.ivMsg).performClick();
        // The owner's reply must land in the guest's chat-room conversation.
        Host.fillDialog(R.id.editContent, "欢迎", R.id.btnSend);
        assertEquals("欢迎", text(lastMessage(guest, made.ltId, EMConversation.EMConversationType.ChatRoom)));

        // The publish only succeeds once the owner has granted the seat request.
        ask(guest, me, "request_tobe_speaker", 2);
        assertTrue(publish(guest, 2));
        assertTrue(Host.texts(room).contains("小红"));
        // Row 2 of the member list holds the seat-2 guest. Banning the mic reaches the guest as a
        // private message with em_member_jinyan "0".
        Host.row(room.findViewById(R.id.recyclerViewMember), 2).performClick();
        Host.tapDialog(R.id.tvBanMai);
        assertEquals("0", lastMessage(guest, id(me), EMConversation.EMConversationType.Chat).getStringAttribute("em_member_jinyan", ""));
        // Going back to the audience frees the seat, so publishing then fails.
        ask(guest, me, "request_tobe_audience", 2);
        assertFalse(publish(guest, 2));

        room.findViewById(R.id.ivMenu).performClick();
        Host.tapDialog(R.id.relAlterBack);
        Activity back = Host.follow(room);
        assertEquals(AlterRoomBackActivity.class, back.getClass());
        back.findViewById(R.id.tvAlterBack).performClick();
        Host.tapDialog(R.id.relExit);
        Host.pick(back, 1);
        Host.await(back::isFinishing);
        // Dropping the first nine characters of img gives the key under which the uploaded file is
        // stored.
        assertTrue(server.state.files.containsKey(made.img.substring(9)));
        // The background broadcast to the room, with its scheme and host removed, must equal the
        // stored img path.
        assertEquals(made.img, lastMessage(guest, made.ltId, EMConversation.EMConversationType.ChatRoom)
                .getStringAttribute("em_room_background", "").replaceAll("^http://[^/]*", ""));

        room.findViewById(R.id.ivMenu).performClick();
        Host.tapDialog(R.id.relExit);
        Host.await(room::isFinishing);
        // Closing marks the room shut, empties its members and ends the conference for everyone.
        assertFalse(made.open);
        assertTrue(made.members.isEmpty());
        assertEquals("ended", enterConference(guest, made.roomIds));
    }

    @Test
    public void ownerCountsWhoIsInsideAndGivesOnlyFreeSeatsZeroToFour() {
        State.User me = account("13800000001", "123456", "小明");
        State.User b = account("13800000002", "123456", "小红"), c = account("13800000003", "123456", "小刚");
        Activity room = create(main(me), "夜谈");
        State.Room made = server.state.rooms.get(me.id);
        join(b, made);
        join(c, made);
        // 3 = the owner plus two guests, and a departure drops the count to 2.
        assertTrue(Host.texts(room).contains("在线人数3人"));
        as(c, () -> EMClient.getInstance().chatroomManager().leaveChatRoom(made.ltId));
        Host.idle(200);
        assertTrue(Host.texts(room).contains("在线人数2人"));
        // c rejoins so it can ask for a seat below.
        join(c, made);

        // Seat 5 is refused, seat 4 is granted once, a second request for seat 4 is refused, and
        // seat 0 is granted, so only free seats 0 to 4 can be taken.
        ask(b, me, "request_tobe_speaker", 5);
        assertFalse(publish(b, 5));
        ask(b, me, "request_tobe_speaker", 4);
        assertTrue(publish(b, 4));
        ask(c, me, "request_tobe_speaker", 4);
        assertFalse(publish(c, 4));
        ask(c, me, "request_tobe_speaker", 0);
        assertTrue(publish(c, 0));
        assertTrue(Host.texts(room).containsAll(java.util.Arrays.asList("小红", "小刚")));
    }
}
