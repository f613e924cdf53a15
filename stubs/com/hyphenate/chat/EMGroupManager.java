// Stand-in for the Hyphenate IM SDK's EMGroupManager. The app creates and joins no groups, so there are none.
package com.hyphenate.chat;

public class EMGroupManager {
    public EMGroup getGroup(String groupId) {
        return null;
    }

    public void loadAllGroups() {
    }
}
