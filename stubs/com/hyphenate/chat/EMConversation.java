// Stand-in for the Hyphenate IM SDK's EMConversation: the messages of one account with one peer or room.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String id;
    private EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    /** An empty conversation takes the type of its first message. */
    synchronized void add(EMMessage m) {
        if (messages.isEmpty()) type = EMConversationType.values()[m.chatType.ordinal()];
        messages.add(m);
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    /**
     * Returns every message ever added to this conversation, unlike Hyphenate's, which gives only
     * the messages currently loaded in memory.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getLatestMessageFromOthers() {
        for (int i = messages.size() - 1; i >= 0; i--)
            if (messages.get(i).direct == EMMessage.Direct.RECEIVE) return messages.get(i);
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) if (m.unread) n++;
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.unread = false;
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++)
            if (messages.get(i).msgId.equals(msgId)) {
                messages.remove(i);
                return;
            }
    }
}
