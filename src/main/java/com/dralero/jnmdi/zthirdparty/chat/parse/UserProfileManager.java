/*
 * Refreshes the signed-in user's profile from the server through MMySelfImpl, keyed by the current
 * user id, then posts SetHxUserBus so EventBus subscribers can pick up the new data.
 */
package com.dralero.jnmdi.zthirdparty.chat.parse;

import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.bus.SetHxUserBus;
import com.dralero.jnmdi.mvp.model.MMySelfImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import org.greenrobot.eventbus.EventBus;

/**
 * 描    述：当前用户的昵称和头像，登录后从服务器刷新
 */
public class UserProfileManager {

    public void asyncGetCurrentUserInfo() {
        new MMySelfImpl().mGetUserInfo(UserInfo.getInstance().getUserId(), new RxObservable<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // Only code "0" counts as success; any other code, like onFail, leaves the cached
                // UserInfo unchanged and posts nothing.
                if ("0".equals(bean.getCode())) {
                    UserInfo.getInstance().setUserInfoBean(bean);
                    EventBus.getDefault().post(new SetHxUserBus());
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
