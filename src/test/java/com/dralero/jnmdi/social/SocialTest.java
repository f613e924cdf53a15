package com.dralero.jnmdi.social;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.fragment.MessageFragment;
import com.dralero.jnmdi.mvp.view.fragment.MessageFriendFragment;
import com.dralero.jnmdi.mvp.view.fragment.MessageInfoFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.State;

import static org.junit.Assert.assertEquals;

/** Friends and messages: one account uses the app, the others act through the backend and the IM service. */
abstract class SocialTest extends AppTest {

    /** Opens the messages tab on its messages or friends page and returns that page. */
    static View page(Activity main, boolean friends) {
        main.findViewById(R.id.itemMsg).performClick();
        ((TabLayout) Host.fragmentView(main, MessageFragment.class).findViewById(R.id.tabLayout)).getTabAt(friends ? 1 : 0).select();
        Host.idle(300);
        return Host.fragmentView(main, friends ? MessageFriendFragment.class : MessageInfoFragment.class);
    }

    /** Friends as a request agreed on the backend and accepted in the IM service make them. */
    void befriend(State.User a, State.User b) {
        request(a, b, "").flag = 1;
        as(b, () -> EMClient.getInstance().contactManager().acceptInvitation(id(a)));
    }

    /** A friend request as the app sends one: to the backend, then as an IM invitation. */
    State.FriendReq request(State.User from, State.User to, String content) {
        State.FriendReq q = new State.FriendReq();
        q.sid = 900 + server.state.requests.size();
        q.from = from.id;
        q.to = to.id;
        q.content = content;
        q.time = "2024-01-01 10:00";
        server.state.requests.add(q);
        as(from, () -> EMClient.getInstance().contactManager().addContact(id(to), content));
        return q;
    }

    /** A text message from another account, naming its sender as the app does. */
    static void say(State.User from, State.User to, String text) {
        as(from, () -> {
            EMMessage m = EMMessage.createTxtSendMessage(text, id(to));
            m.setAttribute("is_user_nickname", from.nickname);
            EMClient.getInstance().chatManager().sendMessage(m);
        });
    }

    /** Waits while the app's background work runs until it shows what is expected; fails showing what it shows. */
    static void expect(Object expected, Supplier<Object> shown) {
        try {
            Host.await(() -> expected.equals(shown.get()));
        } catch (AssertionError e) {
            assertEquals(expected, shown.get());
        }
    }

    /** The texts of one view of each row of a list (null for a row not laid out yet). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Host.row(list, i);
            l.add(row == null ? null : Host.text(row, id));
        }
        return l;
    }
}
