/*
 * Process-wide holder of the logged-in user's profile. The bean is loaded lazily from the cache on
 * first read, and setting it writes to memory and the cache together. The small getters all go
 * through data(), so each returns a default (empty string, 0, false) when there is no bean or the
 * bean has no data.
 */
package com.dralero.jnmdi.mvp.status;

import com.dralero.jnmdi.galleryfinal.KeySet;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;

/**
 * 描    述：当前登录用户。信息同时缓存到 app_userinfo，进程重启后可以恢复
 */
public class UserInfo {
    private static final UserInfo instance = new UserInfo();
    private UserInfoBean userInfoBean;

    public static UserInfo getInstance() {
        return instance;
    }

    public UserInfoBean getUserInfoBean() {
        // The cache is read only while the field is null, so a cache miss is retried on the next
        // call.
        if (userInfoBean == null) {
            userInfoBean = (UserInfoBean) ACacheHelper.get(KeySet.APP_USERINFO);
        }
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean bean) {
        this.userInfoBean = bean;
        // Also written to the cache, so getUserInfoBean can restore it after the process restarts.
        ACacheHelper.put(KeySet.APP_USERINFO, bean);
    }

    /**
     * The id stored at login comes first: the cached bean may still be the previous account's.
     */
    public int getUserId() {
        int userId = SharedPreferencesUtils.getParamInteger(KeySet.APP_USERID, -1);
        // -1 means no id was stored at login. If the cached bean has no data either, -1 is
        // returned, for example before any login with an empty cache.
        if (userId == -1 && data() != null) {
            userId = data().getUser_id();
        }
        return userId;
    }

    public String getNickName() {
        return data() == null ? "" : data().getNickname();
    }

    public String getAvatar() {
        return data() == null ? "" : data().getAvatar();
    }

    /**
     * The int coin count widens to double; for example, 25 comes back as 25.0.
     */
    public double getJinBi() {
        return data() == null ? 0 : data().getJinbi();
    }

    public boolean isVip() {
        return data() != null && data().getIs_vip() == 1;
    }

    public boolean isRenzheng() {
        return data() != null && data().getIs_true() != 0;
    }

    /**
     * The null-safe path to the nested data that every getter above relies on.
     */
    private UserInfoBean.DataBean data() {
        UserInfoBean bean = getUserInfoBean();
        return bean == null ? null : bean.getData();
    }
}
