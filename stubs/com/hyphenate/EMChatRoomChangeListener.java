// Stand-in for the Hyphenate IM SDK's EMChatRoomChangeListener: members entering and leaving a joined room.
package com.hyphenate;

public interface EMChatRoomChangeListener {
    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);
}
