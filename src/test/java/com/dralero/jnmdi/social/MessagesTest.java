/*
 * Checks the messages page of the messages tab: conversation rows, unread counts and the badge,
 * opening a chat or the system messages, sending and receiving text, and the paged system message
 * list. System notices are written straight into the backend state by system, while chat text from
 * other accounts goes through say. Each test signs in one account with main and follows the
 * activities its taps start.
 */
package com.dralero.jnmdi.social;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.SystemMessageActivity;
import com.dralero.jnmdi.mvp.view.fragment.MessageFragment;
import com.dralero.jnmdi.zthirdparty.chat.ui.ChatActivity;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;

import java.util.Arrays;

import server.State;

import static org.junit.Assert.assertEquals;

public class MessagesTest extends SocialTest {

    /**
     * Adds a notice for one user to the backend state; the tests give each notice its own sid, and
     * its title and content are what the list and detail screens show.
     */
    private void system(State.User to, int sid, String title, String content) {
        State.SysMsg m = new State.SysMsg();
        m.sid = sid; m.user = to.id; m.title = title; m.content = content; m.time = "2024-01-01 10:00";
        server.state.messages.add(m);
    }

    @Test
    public void messagesTabListsConversationsAndOpensChatAndSystemMessages() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        system(me, 901, "欢迎", "欢迎使用");
        say(red, me, "你好呀");
        Activity main = main(me);
        View tab = page(main, false);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The system notice is not a conversation row; only 小红's message is listed.
        expect(Arrays.asList("小红"), () -> texts(list, R.id.tvName));
        expect(Arrays.asList("你好呀"), () -> texts(list, R.id.tvMsg));
        // One unread message shows 1 both on its row and on the tab badge.
        expect(Arrays.asList("1"), () -> texts(list, R.id.unread_msg_number));
        expect("1", () -> Host.text(tab, R.id.tvBadge));

        Host.row(list, 0).performClick();
        Activity chat = Host.follow(main);
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("小红", Host.text(chat, R.id.tvTitle));
        tab.findViewById(R.id.relSystemMsg).performClick();
        assertEquals(SystemMessageActivity.class, Host.follow(main).getClass());
    }

    @Test
    public void privateChatSendsAndReceivesText() {
        State.User me = account("13800000001", "pwd123", "小明");
        State.User red = account("13800000002", "pwd123", "小红");
        // isTrue is set to 1 before sign-in. On an account without it, the profile's btnEdit only
        // shows a dialog and opens no chat.
        me.isTrue = 1;
        Activity main = main(me);
        Host.fragmentView(main, MessageFragment.class).findViewById(R.id.ivAdd).performClick();
        Activity add = Host.follow(main);
        Host.type(add, R.id.editSeek, "小红");
        add.findViewById(R.id.ivSeek).performClick();
        RecyclerView found = add.findViewById(R.id.recyclerView);
        expect(Arrays.asList("小红"), () -> texts(found, R.id.tvName));
        Host.row(found, 0).performClick();
        Activity profile = Host.follow(add);
        expect("小红", () -> Host.text(profile, R.id.tvUname));
        profile.findViewById(R.id.btnEdit).performClick();
        Activity chat = Host.follow(profile);
        assertEquals("小红", Host.text(chat, R.id.tvTitle));
        Host.type(chat, R.id.editContent, "在吗");
        chat.findViewById(R.id.btnSend).performClick();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        expect(Arrays.asList("在吗"), () -> texts(list, R.id.tvMsgMe));
        // The sent text is also read back from 小红's side, so it went out through the IM client
        // rather than only into the local list.
        assertEquals("在吗", text(lastMessage(red, id(me), EMConversation.EMConversationType.Chat)));

        // A reply arriving while the chat is open is added as the second row, in the other party's
        // text view.
        say(red, me, "在的");
        expect(2, () -> list.getAdapter().getItemCount());
        assertEquals("在的", Host.text(Host.row(list, 1), R.id.tvMsgOther));
    }

    @Test
    public void systemMessagesLoadMoreOpenAndDelete() {
        State.User me = account("13800000001", "pwd123", "小明");
        // Twenty-one notices are made, one more than the 20 the first page is expected to hold.
        for (int i = 1; i <= 21; i++) system(me, 1000 + i, "通知" + i, "内容" + i);
        Activity main = main(me);
        page(main, false).findViewById(R.id.relSystemMsg).performClick();
        Activity messages = Host.follow(main);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        expect(20, () -> list.getAdapter().getItemCount());
        // Pulling up by 600 pixels loads the one remaining notice.
        Host.pull(list, -600);
        expect(21, () -> list.getAdapter().getItemCount());

        // Row 0 is 通知21, the last notice added, so the list runs newest first. Opening it sets
        // read to 1 on index 20 of the backend list.
        Host.row(list, 0).performClick();
        Activity details = Host.follow(messages);
        expect("通知21", () -> Host.text(details, R.id.tvContentTitle));
        assertEquals("内容21", Host.text(details, R.id.tvContent));
        assertEquals(1, server.state.messages.get(20).read);

        // A long press with confirmation deletes the notice from both the list and the backend
        // state.
        Host.row(list, 0).performLongClick();
        Host.tapDialog(R.id.tvConfirm);
        expect(20, () -> list.getAdapter().getItemCount());
        assertEquals(20, server.state.messages.size());
    }
}
