package com.dralero.jnmdi.zthirdparty.chat.db;

import com.dralero.jnmdi.zthirdparty.chat.domain.RobotUser;

import java.util.HashMap;
import java.util.Map;

/**
 * 描    述：当前聊天账号的用户缓存（好友、陌生人），只在内存中；换账号登录前 closeDB 清空
 */
public class DemoDBManager {
    private static final DemoDBManager instance = new DemoDBManager();
    // HashMap: callers move entries that may be null between the two maps.
    private final Map<String, RobotUser> friends = new HashMap<>();
    private final Map<String, RobotUser> strangers = new HashMap<>();

    public static DemoDBManager getInstance() {
        return instance;
    }

    public Map<String, RobotUser> getFriends() {
        return friends;
    }

    public Map<String, RobotUser> getStrangers() {
        return strangers;
    }

    public void closeDB() {
        friends.clear();
        strangers.clear();
    }
}
