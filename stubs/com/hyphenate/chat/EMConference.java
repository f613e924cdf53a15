// Stand-in for the Hyphenate conference SDK's EMConference: a conference of the in-process service.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMConference {
    final String id, password, creator;
    final Map<String, EMConferenceManager.EMConferenceRole> roles = new LinkedHashMap<>();
    final Map<String, EMConferenceStream> streams = new LinkedHashMap<>();

    EMConference(String id, String password, String creator) {
        this.id = id;
        this.password = password;
        this.creator = creator;
    }

    public String getConferenceId() {
        return id;
    }
}
