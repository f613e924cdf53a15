/*
 * Runs screens that no app flow reaches from a signed-in main screen: MusicFragment, a room chat
 * on BaseRoomChatActivity, and the Test1 and Test2 conference activities. RoomChat takes its chat
 * room id from a static field that the test sets before launching it. All of these run against a
 * room that is live for the owner, made with liveRoom.
 */
package com.dralero.jnmdi.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.presenter.PBaseRoomChatImpl;
import com.dralero.jnmdi.mvp.view.activity.BaseRoomChatActivity;
import com.dralero.jnmdi.mvp.view.fragment.MusicFragment;
import com.dralero.jnmdi.test.Test1Activity;
import com.dralero.jnmdi.test.Test2Activity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RoomExtrasTest extends RoomTestBase {

    /** A room chat screen on the shared base: no screen of the app extends it, so the test does. */
    public static class RoomChat extends BaseRoomChatActivity {
        /**
         * Set before launch because the activity is built without extras. The presenter reads it
         * while it is being created.
         */
        static String room;

        @Override
        public int setContentViewId() {
            return R.layout.activity_roomsetupothers;
        }

        @Override
        protected RecyclerView getMessageList() {
            return findViewById(R.id.recyclerViewMsg);
        }

        @Override
        protected TextView getTvOnlineView() {
            return findViewById(R.id.tvOnline);
        }

        @Override
        public void createPresenter() {
            mPresenter = new PBaseRoomChatImpl(mContext, this) {
                {
                    // Only lt_id is filled in. The bean is assigned before joinChatRoom runs in
                    // the same initializer.
                    roomDetailsBean = new Gson().fromJson("{\"lt_id\":\"" + room + "\"}", RoomDetailsBean.class);
                    joinChatRoom();
                }
            };
        }
    }

    @Test
    public void musicPageSharedRoomChatAndConferenceTestScreensWork() {
        State.User owner = account("13800000002", "123456", "房主");
        State.Room room = liveRoom(owner, "深夜电台");
        State.User me = account("13800000001", "123456", "小明");
        FragmentActivity main = (FragmentActivity) main(me);
        // commitNow adds the fragment at once, so its texts can be read on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MusicFragment.newInstance()).commitNow();
        assertTrue(Host.texts(main).contains("音乐"));

        RoomChat.room = room.ltId;
        RoomChat chat = Host.launch(RoomChat.class);
        Host.idle(200);
        say(owner, room.ltId, "欢迎", true);
        assertTrue(Host.texts(chat).containsAll(java.util.Arrays.asList("在线人数1人", "房主", "欢迎")));
        // A message sent through the presenter must show on this screen and reach the owner's room
        // conversation.
        chat.mPresenter.sendTextMessage("你好");
        Host.idle(200);
        assertTrue(Host.texts(chat).contains("你好"));
        assertEquals("你好", text(lastMessage(owner, room.ltId, EMConversation.EMConversationType.ChatRoom)));

        // Test2Activity receives only room_ids, the owner's conference.
        Activity test2 = Robolectric.buildActivity(Test2Activity.class, new Intent().putExtra("roomDetails",
                new Gson().fromJson("{\"room_ids\":\"" + room.roomIds + "\"}", RoomDetailsBean.class))).setup().get();
        Host.idle(200);
        // After the owner publishes on seat 0, the app's client must be subscribed to exactly that
        // one stream.
        assertTrue(publish(owner, 0));
        assertEquals(1, EMClient.getInstance().conferenceManager().getSubscribedStreamMap().size());
        test2.findViewById(R.id.tvLogout).performClick();
        Host.idle(200);

        // Test1Activity creates a room titled from key_room_title. The room appears on the server
        // asynchronously, hence the wait.
        Activity test1 = Robolectric.buildActivity(Test1Activity.class, new Intent().putExtra("key_room_title", "测试房")).setup().get();
        Host.await(() -> server.state.rooms.containsKey(me.id));
        State.Room made = server.state.rooms.get(me.id);
        assertEquals("测试房", made.title);
        assertEquals("ok", enterConference(owner, made.roomIds));
        // Leaving with back ends the conference, so the owner can no longer enter it.
        test1.onBackPressed();
        Host.await(test1::isFinishing);
        assertEquals("ended", enterConference(owner, made.roomIds));
    }
}
