package com.dralero.jnmdi.social;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dralero.jnmdi.AppTest;
import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.fragment.MessageFragment;
import com.dralero.jnmdi.mvp.view.fragment.MessageFriendFragment;
import com.dralero.jnmdi.mvp.view.fragment.MessageInfoFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.State;

import static org.junit.Assert.assertEquals;

/** Friends and messages: one account uses the app, the others act through the backend and the IM service. */
abstract class SocialTest extends AppTest {

    /** Signs in, skips the recommended friends and returns the main screen. */
    Activity home(State.User user) {
        Activity recommend = signIn(user);
        recommend.findViewById(R.id.ivSeek).performClick();
        Activity main = Host.follow(recommend);
        Host.idle(300);
        return main;
    }

    /** Opens the messages tab on its messages or friends page and returns that page. */
    static View page(Activity main, boolean friends) {
        main.findViewById(R.id.itemMsg).performClick();
        ((TabLayout) fragment(main, MessageFragment.class).getView().findViewById(R.id.tabLayout)).getTabAt(friends ? 1 : 0).select();
        Host.idle(300);
        return (friends ? fragment(main, MessageFriendFragment.class) : fragment(main, MessageInfoFragment.class)).getView();
    }

    /** Friends as a request agreed on the backend and accepted in the IM service make them. */
    void befriend(State.User a, State.User b) {
        request(a, b, "").flag = 1;
        as(b, () -> EMClient.getInstance().contactManager().acceptInvitation(String.valueOf(a.id)));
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
        as(from, () -> EMClient.getInstance().contactManager().addContact(String.valueOf(to.id), content));
        return q;
    }

    interface IM {
        void run() throws HyphenateException;
    }

    /** Runs IM calls as another account. */
    static void as(State.User user, IM action) {
        EMClient.actAs(String.valueOf(user.id), () -> {
            try {
                action.run();
            } catch (HyphenateException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A text message from another account, naming its sender as the app does. */
    static void say(State.User from, State.User to, String text) {
        as(from, () -> {
            EMMessage m = EMMessage.createTxtSendMessage(text, String.valueOf(to.id));
            m.setAttribute("is_user_nickname", from.nickname);
            EMClient.getInstance().chatManager().sendMessage(m);
        });
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return find(((AppCompatActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits while the app's background work runs until it shows what is expected; fails showing what it shows. */
    static void expect(Object expected, Supplier<Object> shown) {
        try {
            Host.await(() -> expected.equals(shown.get()));
        } catch (AssertionError e) {
            assertEquals(expected, shown.get());
        }
    }

    /** The row at a position of a list, scrolled into view (null while not laid out yet). */
    static View row(View list, int position) {
        RecyclerView r = (RecyclerView) list;
        r.scrollToPosition(position);
        Host.idle(20);
        return r.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of one view of each row of a list. */
    static List<String> texts(View list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            l.add(row == null ? null : text(row, id));
        }
        return l;
    }

    /** Taps a view of the dialog shown last. */
    static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.idle(500);
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        Host.idle(20);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
