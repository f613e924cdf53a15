// Stand-in for the Hyphenate IM SDK's EMOptions: the app key of the in-process service.
package com.hyphenate.chat;

public class EMOptions {
    public String getAppKey() {
        return EMClient.APP_KEY;
    }
}
