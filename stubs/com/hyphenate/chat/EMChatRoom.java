// Stand-in for the Hyphenate IM SDK's EMChatRoom: a chat room of the in-process service (see EMClient).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMChatRoom {
    final String id, owner;
    /** Everyone inside now, the owner too when present. */
    final Set<String> in = new LinkedHashSet<>();

    EMChatRoom(String id, String owner) {
        this.id = id;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    /** The members inside now; the owner is never listed. */
    public synchronized List<String> getMemberList() {
        List<String> list = new ArrayList<>(in);
        list.remove(owner);
        return list;
    }
}
