/*
 * Covers the friends page of the messages tab and the screens reached from it. The signed-in
 * account acts through the UI, while the other accounts act through the backend state and the IM
 * client via the SocialTest helpers. Friendships are set up with befriend before main starts. The
 * tests then check the list's letter grouping, the long-press menu, the request badge, the
 * add-friend search, the stranger filters, accepting a request and the blacklist. Values that
 * arrive asynchronously are checked through expect, which waits for them before failing.
 */
package com.dralero.jnmdi.social;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.AddFriendActivity;
import com.dralero.jnmdi.mvp.view.activity.AddStrangersActivity;
import com.dralero.jnmdi.mvp.view.activity.BlackListActivity;
import com.dralero.jnmdi.mvp.view.activity.NewFriendActivity;
import com.dralero.jnmdi.mvp.view.fragment.MessageFragment;
import com.dralero.jnmdi.mvp.view.fragment.MySelfFragment;
import com.dralero.jnmdi.mvp.view.fragment.SeekPeopleFragment;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends SocialTest {

    /** Long-presses a friend and picks an item of the menu that pops up. */
    private static void menu(RecyclerView list, int position, int item) {
        Host.row(list, position).performLongClick();
        // The long press opens a popup window, not a dialog, so the item is looked up in the
        // latest popup's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void friendsListGroupsByLetterDeletesHidesAndShowsRequests() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        State.User qiang = account("13800000003", "pwd123", "阿强");
        State.User zhou = account("13800000004", "pwd123", "周周");
        befriend(me, red);
        // Here the other side sends the request, so the list must hold friends whichever way the
        // friendship began.
        befriend(qiang, me);
        befriend(me, zhou);
        View page = page(main(me), true);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Each friend sits under the initial of the pinyin of their name, with that letter as its
        // own row ahead of the group: 阿强 under A, 小红 under X, 周周 under Z.
        expect(Arrays.asList("A", "阿强", "X", "小红", "Z", "周周"), () -> texts(list, R.id.tvName));

        // Position 3 is 小红 (rows A, 阿强, X, 小红), so she is deleted and her X header, now empty,
        // goes with her.
        menu(list, 3, R.id.tvDelete);
        expect(Arrays.asList("A", "阿强", "Z", "周周"), () -> texts(list, R.id.tvName));
        // After the delete, position 1 is 阿强; blacklisting him removes him and his A header, which
        // leaves only Z.
        menu(list, 1, R.id.tvAddBlack);
        expect(Arrays.asList("Z", "周周"), () -> texts(list, R.id.tvName));

        // 小红 was deleted above, so her new invitation through the IM client is a fresh request and
        // lights the badge.
        as(red, () -> EMClient.getInstance().contactManager().addContact(id(me), "加个好友"));
        expect(View.VISIBLE, () -> page.findViewById(R.id.tvBadge).getVisibility());
    }

    @Test
    public void addFriendFindsUsersOpensProfilesAndSendsRequests() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        Activity main = main(me);
        Host.fragmentView(main, MessageFragment.class).findViewById(R.id.ivAdd).performClick();
        Activity add = Host.follow(main);
        assertEquals(AddFriendActivity.class, add.getClass());
        Host.type(add, R.id.editSeek, "小红");
        add.findViewById(R.id.ivSeek).performClick();
        RecyclerView list = add.findViewById(R.id.recyclerView);
        expect(Arrays.asList("小红"), () -> texts(list, R.id.tvName));
        Host.row(list, 0).performClick();
        Activity profile = Host.follow(add);
        expect("小红", () -> Host.text(profile, R.id.tvUname));

        // Tapping the row's tvAdd view, not the row itself, opens the greeting dialog, and the
        // typed greeting becomes the content of the request stored on the backend.
        Host.row(list, 0).findViewById(R.id.tvAdd).performClick();
        Host.fillDialog(R.id.edit_, "我是小明", R.id.tvConfirm);
        expect("申请已发送", Host::toast);
        // No befriend ran in this test, so the first stored request is the one just sent.
        State.FriendReq q = server.state.requests.get(0);
        assertEquals(Arrays.asList(me.id, red.id, "我是小明"), Arrays.asList(q.from, q.to, q.content));
    }

    @Test
    public void strangerSearchListsPeopleMatchingTheFilters() {
        State.User me = account("13800000001", "pwd123", "小明");
        // A VIP date one month ahead lets this account use the people search.
        me.vipDate = LocalDate.now().plusMonths(1).toString();
        State.User red = account("13800000002", "pwd123", "小红");
        // Of the three other accounts, only 小红 is female and 25. 周周 is female but 40, and 阿强 is 男,
        // so the filters below must leave her alone.
        red.sex = "女";
        red.birthday = LocalDate.now().minusYears(25).toString();
        State.User zhou = account("13800000003", "pwd123", "周周");
        zhou.sex = "女";
        zhou.birthday = LocalDate.now().minusYears(40).toString();
        account("13800000004", "pwd123", "阿强").sex = "男";
        Activity main = main(me);
        Host.fragmentView(main, MessageFragment.class).findViewById(R.id.ivSeek).performClick();
        Activity seek = Host.follow(main);
        ((TabLayout) seek.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.idle(300);
        View filters = Host.fragmentView(seek, SeekPeopleFragment.class);
        filters.findViewById(R.id.rbtnSexNV).performClick();
        // The age range 20 to 30 keeps 25 and excludes 40.
        Host.type(filters, R.id.editAgeStart, "20");
        Host.type(filters, R.id.editAgeEnd, "30");
        filters.findViewById(R.id.btnSeek).performClick();
        Activity found = Host.follow(seek);
        assertEquals(AddStrangersActivity.class, found.getClass());
        RecyclerView list = found.findViewById(R.id.recyclerView);
        expect(Arrays.asList("小红"), () -> texts(list, R.id.tvName));
        Host.row(list, 0).performClick();
        Activity profile = Host.follow(found);
        expect("小红", () -> Host.text(profile, R.id.tvUname));
    }

    @Test
    public void newFriendRequestIsAcceptedAndBothAreFriends() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        Activity main = main(me);
        View page = page(main, true);
        // The request is sent after main has started, so the badge must react to the invitation
        // arriving while the page is open.
        State.FriendReq q = request(red, me, "我是小红");
        expect(View.VISIBLE, () -> page.findViewById(R.id.tvBadge).getVisibility());
        page.findViewById(R.id.relNewFriend).performClick();
        Activity requests = Host.follow(main);
        assertEquals(NewFriendActivity.class, requests.getClass());
        RecyclerView list = requests.findViewById(R.id.recyclerView);
        expect(Arrays.asList("我是小红"), () -> texts(list, R.id.tvMsg));
        // Accepting marks the row 已同意, sets the backend request's flag to 1 and adds 小红 under X on
        // the friends page still held by main.
        Host.row(list, 0).findViewById(R.id.btnAaccept).performClick();
        expect(Arrays.asList("已同意"), () -> texts(list, R.id.tvFlag));
        // The flag value 1 is the one befriend writes for an agreed request.
        assertEquals(1, q.flag);
        expect(Arrays.asList("X", "小红"), () -> texts(page.findViewById(R.id.recyclerView), R.id.tvName));
    }

    @Test
    public void blackListTakesAFriendInAndOut() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        befriend(me, red);
        Activity main = main(me);
        RecyclerView friends = page(main, true).findViewById(R.id.recyclerView);
        // Position 1 is 小红, after her X header row.
        menu(friends, 1, R.id.tvAddBlack);
        Host.fragmentView(main, MySelfFragment.class).findViewById(R.id.relBlackList).performClick();
        Activity black = Host.follow(main);
        assertEquals(BlackListActivity.class, black.getClass());
        RecyclerView list = black.findViewById(R.id.recyclerView);
        expect(Arrays.asList("小红"), () -> texts(list, R.id.tvNickName));
        // Removing her from the blacklist asks for confirmation, and the list empties only once
        // confirm is tapped.
        Host.row(list, 0).findViewById(R.id.tvDelete).performClick();
        Host.tapDialog(R.id.tvConfirm);
        expect(Collections.emptyList(), () -> texts(list, R.id.tvNickName));
    }
}
