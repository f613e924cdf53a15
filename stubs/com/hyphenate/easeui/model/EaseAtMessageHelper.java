// Stand-in for EaseUI's EaseAtMessageHelper: @-mentions in a text. The users one can mention are those
// picked in EaseUI's @ picker; the app has no such picker, so a text names none of them.
package com.hyphenate.easeui.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public boolean containsAtUsername(String content) {
        return false;
    }

    public boolean containsAtAll(String content) {
        return content != null && (content.contains("@all") || content.contains("@所有人"));
    }

    public List<String> getAtMessageUsernames(String content) {
        return new ArrayList<>();
    }

    public JSONArray atListToJsonArray(List<String> users) {
        return new JSONArray(users);
    }
}
