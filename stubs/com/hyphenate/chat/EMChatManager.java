// Stand-in for the Hyphenate IM SDK's EMChatManager: conversations and text messages (see EMClient).
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps each account's conversations in the in-process service and puts a sent text message
 * straight into each receiver's conversation under the client lock, where the real SDK goes
 * through the Hyphenate servers and a local database.
 */
public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The live map of the account's conversations. */
    public Map<String, EMConversation> getAllConversations() {
        return client.me().conversations;
    }

    /** Conversations live in the service, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return conversation(client.me(), id, type, createIfNotExists);
    }

    private static EMConversation conversation(EMClient.Account account, String id, EMConversation.EMConversationType type, boolean create) {
        synchronized (account.conversations) {
            EMConversation c = account.conversations.get(id);
            if (c == null && create) account.conversations.put(id, c = new EMConversation(id, type));
            return c;
        }
    }

    /**
     * Stores the message in the sender's conversation with its target, then hands a copy to each receiver
     * (the peer, or everyone else inside the room) and reports the outcome to the message's callback.
     */
    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        EMConversation.EMConversationType type = EMConversation.EMConversationType.values()[message.chatType.ordinal()];
        conversation(client.me(), message.to, type, true).add(message);
        List<String> receivers = new ArrayList<>();
        String error = null;
        int code = 0;
        synchronized (client) {
            if (me == null) {
                code = 201;
                error = "User is not logged in";
            } else if (message.chatType == EMMessage.ChatType.Chat) {
                if (client.account(message.to).blacklist.contains(me)) {
                    code = 210;
                    error = "blocked by " + message.to;
                } else receivers.add(message.to);
            } else {
                EMChatRoom room = message.chatType == EMMessage.ChatType.ChatRoom ? client.rooms.get(message.to) : null;
                if (room == null || !room.in.contains(me)) {
                    code = 702;
                    error = "not in chat room " + message.to;
                } else receivers.addAll(room.in);
            }
            receivers.remove(me);
            for (String user : receivers) {
                EMMessage copy = message.received();
                conversation(client.account(user), copy.conversationId(), type, true).add(copy);
                List<EMMessage> list = Collections.singletonList(copy);
                client.to(user, type == EMConversation.EMConversationType.Chat, () -> {
                    for (EMMessageListener l : listeners) l.onMessageReceived(list);
                });
            }
        }
        message.status = error == null ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        if (message.callback == null) return;
        if (error == null) EMClient.post(message.callback::onSuccess);
        else EMClient.fail(message.callback, code, error);
    }
}
