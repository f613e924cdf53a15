/*
 * Checks the rules under the friends and messages features. These are how chat senders are filed
 * as friends or strangers, what a sign-in on another device clears, how the side bar maps a touch
 * height to a letter and a list position, and how declined requests and repeat requests to a
 * friend are handled. Other accounts act through the SocialTest helpers. touch feeds raw
 * MotionEvents to a view and idles briefly before the next assertion.
 */
package com.dralero.jnmdi.social;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.fragment.MessageFragment;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the friends and messages jobs rest on. */
public class RulesTest extends SocialTest {

    static void touch(View view, int action, float x, float y) {
        // Builds one event with a down time of 0, the current uptime, the given action and
        // coordinates and no meta state, and dispatches it straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        // The short idle lets the view's response settle before assertions read it.
        Host.idle(20);
    }

    @Test
    public void sendersAreFiledAsFriendsOrStrangersUntilAFriendDeletes() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        State.User qiang = account("13800000003", "pwd123", "阿强");
        befriend(me, red);
        say(red, me, "朋友好");
        // The pause gives the two messages distinct times. 阿强's later message then puts him first,
        // so conversations run newest first.
        Host.idle(20);
        say(qiang, me, "陌生人好");
        Activity main = main(me);
        View friends = page(main, true);
        RecyclerView list = page(main, false).findViewById(R.id.recyclerView);
        expect(Arrays.asList("阿强", "小红"), () -> texts(list, R.id.tvName));
        // The stranger row carries the hx_msr background and the friend row hx_friend, checked by
        // the resource each drawable was created from.
        assertEquals(R.mipmap.hx_msr, shadowOf(Host.row(list, 0).findViewById(R.id.ivFriendType).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.hx_friend, shadowOf(Host.row(list, 1).findViewById(R.id.ivFriendType).getBackground()).getCreatedFromResId());
        // DemoHelper shows the same split: 小红 is a friend, and 阿强 is in the stranger map under the
        // nickname attached by say.
        DemoHelper helper = DemoHelper.getInstance();
        assertTrue(helper.isFriend(id(red)));
        assertEquals("阿强", helper.getStrangerMap().get(id(qiang)).getNick());

        // When 小红 deletes 小明 on the IM side, she leaves the friends list and moves to the stranger
        // map with her nickname kept.
        as(red, () -> EMClient.getInstance().contactManager().deleteContact(id(me)));
        expect(Collections.emptyList(), () -> texts(friends.findViewById(R.id.recyclerView), R.id.tvName));
        assertFalse(helper.isFriend(id(red)));
        assertEquals("小红", helper.getStrangerMap().get(id(red)).getNick());
    }

    @Test
    public void signingInElsewhereEndsTheChatSession() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        befriend(me, red);
        Activity main = main(me);
        expect(true, () -> DemoHelper.getInstance().isFriend(id(red)));
        // The disconnect must show the other-device toast, empty DemoHelper's friends map, clear
        // the current user in both DemoHelper and the IM client, and lead to LoginActivity.
        EMClient.disconnect(206);
        expect("同一帐号已在其他设备登录", Host::toast);
        assertTrue(DemoHelper.getInstance().getFriendsMap().isEmpty());
        assertNull(DemoHelper.getInstance().getCurrentUsernName());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class, Host.follow(main).getClass());
    }

    @Test
    public void sideBarLetterScrollsToItsSection() {
        State.User me = account("13800000001", "pwd123", "小明");
        for (String name : new String[]{"Amy", "Bob", "Cat", "Dan", "Eve", "Fay", "Gus", "Hal", "Ivy", "Jay", "Kim", "Zoe"})
            befriend(me, account("139" + name.hashCode(), "pwd123", name));
        View page = page(main(me), true);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        View bar = page.findViewById(R.id.sideBar);
        // The bar is split into 27 equal cells, A to Z and then #, so cell * 3.5 is the middle of
        // the fourth cell.
        float cell = bar.getHeight() / 27f;
        touch(bar, MotionEvent.ACTION_DOWN, 5, cell * 3.5f);
        assertEquals("D", Host.text(page, R.id.dialog));
        // The fourth cell is D, and its header sits at position 6, after A, Amy, B, Bob, C and
        // Cat, so the list scrolls there.
        assertEquals(6, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // cell * 16.5 lands on Q, which has no friends, so the list stays at position 6.
        touch(bar, MotionEvent.ACTION_MOVE, 5, cell * 16.5f);
        assertEquals("Q", Host.text(page, R.id.dialog));
        assertEquals(6, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // A height above the bar gives A, and the list scrolls back to position 0.
        touch(bar, MotionEvent.ACTION_MOVE, 5, -cell);
        assertEquals("A", Host.text(page, R.id.dialog));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // A height past the bottom of the bar gives #.
        touch(bar, MotionEvent.ACTION_MOVE, 5, bar.getHeight() + cell);
        assertEquals("#", Host.text(page, R.id.dialog));
        // Lifting the finger hides the letter dialog.
        touch(bar, MotionEvent.ACTION_UP, 5, 0);
        assertEquals(View.GONE, page.findViewById(R.id.dialog).getVisibility());
    }

    @Test
    public void aDeclinedRequestMakesNoFriendAndFriendsCannotBeAskedAgain() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        State.User zhou = account("13800000003", "pwd123", "周周");
        befriend(me, zhou);
        // The befriend above already stored one request, so this makes two on the backend.
        State.FriendReq q = request(red, me, "我是小红");
        Activity main = main(me);
        View friends = page(main, true);
        friends.findViewById(R.id.relNewFriend).performClick();
        RecyclerView list = Host.follow(main).findViewById(R.id.recyclerView);
        expect(Arrays.asList("我是小红"), () -> texts(list, R.id.tvMsg));
        // Refusing shows 已拒绝, hides the row's request buttons and sets the flag to 2, and the
        // friends list keeps only 周周.
        Host.row(list, 0).findViewById(R.id.btnRefused).performClick();
        expect(Arrays.asList("已拒绝"), () -> texts(list, R.id.tvFlag));
        assertEquals(View.GONE, Host.row(list, 0).findViewById(R.id.relRequest).getVisibility());
        assertEquals(2, q.flag);
        expect(Arrays.asList("Z", "周周"), () -> texts(friends.findViewById(R.id.recyclerView), R.id.tvName));

        Host.fragmentView(main, MessageFragment.class).findViewById(R.id.ivAdd).performClick();
        Activity add = Host.follow(main);
        Host.type(add, R.id.editSeek, "周周");
        add.findViewById(R.id.ivSeek).performClick();
        RecyclerView found = add.findViewById(R.id.recyclerView);
        expect(Arrays.asList("周周"), () -> texts(found, R.id.tvName));
        // Asking 周周, already a friend, is refused with 已经是好友, and no third request reaches the
        // backend.
        Host.row(found, 0).findViewById(R.id.tvAdd).performClick();
        Host.tapDialog(R.id.tvConfirm);
        expect("已经是好友", Host::toast);
        assertEquals(2, server.state.requests.size());
    }
}
