package com.dralero.jnmdi.room;

import android.app.Activity;
import android.content.Intent;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.fragment.RoomItemFragment;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMStreamParam;
import com.hyphenate.util.EasyUtils;

import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Room tests: rooms made and entered from the room tab, and rooms run by another account. */
abstract class RoomTestBase extends AppTest {

    /** The main screen of the signed-in user who entered a room. */
    Activity main;

    /** Signs in and opens another's room from the room tab. */
    Activity enter(State.User me, String title) {
        main = main(me);
        main.findViewById(R.id.itemRoom).performClick();
        Host.idle(300);
        Host.tapRow(main.getWindow().getDecorView(), title);
        Activity inRoom = Host.follow(main);
        Host.idle(500);
        return inRoom;
    }

    /** The owner's room, created from the room tab's 房间 page. */
    Activity create(Activity main, String title) {
        main.findViewById(R.id.itemRoom).performClick();
        Host.fragmentView(main, RoomItemFragment.class).findViewById(R.id.tvSetUp).performClick();
        Host.idle(300);
        Host.fillDialog(R.id.editSetup, title, R.id.tvSetup);
        Activity room = Host.follow(main);
        Host.idle(500);
        return room;
    }

    /** An audience member enters the owner's room in the IM service. */
    static void join(State.User who, State.Room room) {
        as(who, () -> {
            EMClient.getInstance().conferenceManager().joinConference(room.roomIds, "password", null);
            EMClient.getInstance().chatroomManager().joinChatRoom(room.ltId, null);
        });
        Host.idle(300);
    }

    /** A room of the owner on the backend, live in the IM service: conference and chat room. */
    State.Room liveRoom(State.User owner, String title) {
        String[] conference = new String[1];
        as(owner, () -> EMClient.getInstance().conferenceManager().createAndJoinConference(
                EMConferenceManager.EMConferenceType.LiveStream, "password", new EMValueCallBack<EMConference>() {
                    @Override
                    public void onSuccess(EMConference value) {
                        conference[0] = value.getConferenceId();
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                }));
        Host.await(() -> conference[0] != null);
        State.Room room = room(owner, title, server.state.roomCodes.get(0).id);
        room.roomIds = conference[0];
        room.open = true;
        room.members.add(owner.id);
        as(owner, () -> EMClient.getInstance().chatroomManager().joinChatRoom(room.ltId, null));
        return room;
    }

    /** A room of the owner on the backend only. */
    State.Room room(State.User owner, String title, int code) {
        State.Room room = new State.Room();
        room.owner = owner.id;
        room.ltId = String.valueOf(3_000_000 + owner.id);
        room.title = title;
        room.code = code;
        room.img = server.state.defaultBg;
        room.time = "2024-05-01 20:00";
        server.state.rooms.put(owner.id, room);
        return room;
    }

    /** A text message from another account to a chat room or a person. */
    static void say(State.User from, String to, String text, boolean room) {
        as(from, () -> {
            EMMessage message = EMMessage.createTxtSendMessage(text, to);
            if (room) message.setChatType(EMMessage.ChatType.ChatRoom);
            message.setAttribute("nickname", from.nickname);
            EMClient.getInstance().chatManager().sendMessage(message);
        });
        Host.idle(200);
    }

    /** A mic request ("request_tobe_speaker" or "request_tobe_audience") from an audience member to the owner. */
    static void ask(State.User who, State.User owner, String op, int seat) {
        as(who, () -> {
            EMMessage message = EMMessage.createTxtSendMessage("上麦", id(owner));
            message.setAttribute("em_conference_op", op);
            message.setAttribute("em_member_name", EasyUtils.getMediaRequestUid(EMClient.getInstance().getOptions().getAppKey(), id(who)));
            message.setAttribute("em_member_location", seat);
            EMClient.getInstance().chatManager().sendMessage(message);
        });
        Host.idle(300);
    }

    /** Whether the account may publish its voice in its conference now (it does, on a seat). */
    static boolean publish(State.User who, int seat) {
        Boolean[] done = new Boolean[1];
        as(who, () -> {
            EMStreamParam param = new EMStreamParam();
            param.setExtension("{\"name\":\"" + who.nickname + "\",\"avatar\":\"\",\"location\":" + seat + "}");
            EMClient.getInstance().conferenceManager().publish(param, new EMValueCallBack<String>() {
                @Override
                public void onSuccess(String value) {
                    done[0] = true;
                }

                @Override
                public void onError(int error, String errorMsg) {
                    done[0] = false;
                }
            });
        });
        Host.await(() -> done[0] != null);
        Host.idle(200);
        return done[0];
    }

    /** "ok" when the account could enter the conference, "ended" when it is gone. */
    static String enterConference(State.User who, String conference) {
        String[] answer = new String[1];
        as(who, () -> EMClient.getInstance().conferenceManager().joinConference(conference, "password",
                new EMValueCallBack<EMConference>() {
                    @Override
                    public void onSuccess(EMConference value) {
                        answer[0] = "ok";
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        answer[0] = "ended";
                    }
                }));
        Host.await(() -> answer[0] != null);
        return answer[0];
    }

    /** The last screen of that type the activity asked for (null if none). */
    static Intent started(Activity activity, Class<?> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found = i;
        return found;
    }
}
