// Stand-in for the Hyphenate IM SDK's EMPushManager: keeps the account's push nickname (no push leaves the process).
package com.hyphenate.chat;

public class EMPushManager {
    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public boolean updatePushNickname(String nickname) {
        if (client.getCurrentUser() == null) return false;
        client.me().pushNickname = nickname;
        return true;
    }
}
