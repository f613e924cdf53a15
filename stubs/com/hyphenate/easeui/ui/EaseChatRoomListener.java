// Stand-in for EaseUI's EaseChatRoomListener: a chat-room listener that ignores what it doesn't override.
package com.hyphenate.easeui.ui;

import com.hyphenate.EMChatRoomChangeListener;

public abstract class EaseChatRoomListener implements EMChatRoomChangeListener {
    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
    }
}
