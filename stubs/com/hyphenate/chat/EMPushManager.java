// Stand-in for the Hyphenate IM SDK's EMPushManager. No push leaves the process, so the nickname goes nowhere.
package com.hyphenate.chat;

public class EMPushManager {
    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public boolean updatePushNickname(String nickname) {
        return client.getCurrentUser() != null;
    }
}
