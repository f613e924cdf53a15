// Stand-in for the Hyphenate IM SDK's EasyUtils: the conference member name of an account.
package com.hyphenate.util;

public class EasyUtils {
    public static String getMediaRequestUid(String appKey, String username) {
        return appKey + "_" + username;
    }
}
