// Stand-in for the Hyphenate IM SDK's EMGroup. The app uses no groups, so none ever exists (see EMGroupManager).
package com.hyphenate.chat;

public class EMGroup {
    private String owner;

    public String getOwner() {
        return owner;
    }
}
