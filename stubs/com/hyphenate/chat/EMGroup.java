// Stand-in for the Hyphenate IM SDK's EMGroup. The app uses no groups, so none ever exists (see EMGroupManager).
package com.hyphenate.chat;

public class EMGroup {
    public String getOwner() {
        return null;
    }
}
