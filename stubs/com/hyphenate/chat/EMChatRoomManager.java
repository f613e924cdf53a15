// Stand-in for the Hyphenate IM SDK's EMChatRoomManager: chat rooms of the in-process service (see EMClient).
// The app server only hands out room ids, so a room comes into being with its first joiner, its owner.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps room membership in the in-process service under the client lock, with no server round
 * trip, and sends join and leave events only to the logged-in account, and only when it is among
 * the room's members.
 */
public class EMChatRoomManager {
    private final EMClient client;
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String me = client.getCurrentUser();
        if (me == null) {
            EMClient.fail(callback, 201, "User is not logged in");
            return;
        }
        EMChatRoom room;
        synchronized (client) {
            room = client.rooms.get(roomId);
            if (room == null) client.rooms.put(roomId, room = new EMChatRoom(roomId, me));
            if (room.in.add(me)) client.others(room.in, me, () -> {
                for (EMChatRoomChangeListener l : listeners) l.onMemberJoined(roomId, me);
            });
        }
        EMClient.succeed(callback, room);
    }

    public void leaveChatRoom(String roomId) {
        synchronized (client) {
            EMChatRoom room = client.rooms.get(roomId);
            if (room != null && client.getCurrentUser() != null) leave(room, client.getCurrentUser());
        }
    }

    void leave(EMChatRoom room, String user) {
        if (room.in.remove(user)) client.others(room.in, user, () -> {
            // The roomName argument gets the room id too, because rooms here have no name, unlike
            // the real listener call, which passes the room's name.
            for (EMChatRoomChangeListener l : listeners) l.onMemberExited(room.id, room.id, user);
        });
    }

    public EMChatRoom getChatRoom(String roomId) {
        return client.rooms.get(roomId);
    }

    public EMChatRoom fetchChatRoomFromServer(String roomId) throws HyphenateException {
        EMChatRoom room = client.rooms.get(roomId);
        if (room == null) throw new HyphenateException("no chat room " + roomId);
        return room;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
