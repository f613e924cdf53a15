/*
 * Runs the splash screen. countdown starts a five-second timer that pushes each tick to the view
 * and then calls startIntent, which picks the next screen from stored preference flags and cached
 * user info. A first launch goes to welcome, a logged-in user with user info goes to fill-in-info
 * or recommend after a chat login is posted, and everyone else goes to login. cleanCountDown
 * cancels the single timer field, both in startIntent and in onDestroy.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dralero.jnmdi.galleryfinal.KeyMessage;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.contract.CSplash;
import com.dralero.jnmdi.mvp.model.MSplashImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.TimerUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.dralero.jnmdi.zthirdparty.chat.db.DemoDBManager;

public class PSplashImpl extends BasePresenter<CSplash.IVSplash, MSplashImpl> implements CSplash.IPSplash {
    /**
     * Total countdown in milliseconds, handed to TimerUtils with a 1000 ms tick, so the view text
     * updates about once a second for five seconds.
     */
    private final int COUNTTIME = 5000;
    /**
     * Holds the running timer, or null after cleanCountDown; countdown replaces it, so cancel the
     * old one before starting again.
     */
    private CountDownTimer timer;
    private UserInfoBean bean;
    private static final int sleepTime = 2000;

    public PSplashImpl(Context context, CSplash.IVSplash iView) {
        super(context, iView, new MSplashImpl());
    }

    @Override
    public void countdown() {

        timer = TimerUtils.countDown(COUNTTIME, 1000, new TimerUtils.CountDownTimerListener() {
            @Override
            public void onTick(long time) {
                mView.setText(time);
            }

            @Override
            public void onFinish() {
                startIntent();
            }
        });
    }

    public void startIntent() {
        // Cancelling first means a direct call before the countdown ends stops the timer from
        // calling startIntent a second time.
        cleanCountDown();
        boolean isFirstLogin = SharedPreferencesUtils.getParamBoolean("app_firstlogin", true);
        // The first-launch flag is cleared before leaving, so only the very first launch always
        // goes to the welcome screen (whose button leads to login), whatever app_islogin holds.
        if (isFirstLogin) {
            SharedPreferencesUtils.setParam("app_firstlogin", false);
            mView.goWelcome();
        } else {
            boolean isLogin = SharedPreferencesUtils.getParamBoolean("app_islogin", false);
            if (isLogin) {
                bean = UserInfo.getInstance().getUserInfoBean();
            // With no cached bean, the user sees an expired-info toast and is sent to login.
            // Otherwise the chat login is posted to the current thread's Handler and runs after
            // this method returns, so the navigation below never waits for it.
            if (bean != null && Integer.valueOf(bean.getData().getUser_id()) !=null) {
                // 通过 Handler 投递环信登录
                new Handler().post(()
                        -> loginChatForUserPwd(bean.getData().getUser_id(), KeyMessage.HX_PWD,bean.getData().getNickname()));

                    // A null, empty or phone-number nickname sends the user to fill in their info;
                    // the inner check only decides which toast is shown.
                    if (bean.getData().getNickname()==null
                            ||TextUtils.isEmpty(bean.getData().getNickname())
                            ||AppUtils.isPhoneNumb(bean.getData().getNickname())){

                        if (AppUtils.isPhoneNumb(bean.getData().getNickname())){
                            mView.toastShort("不能用手机号做昵称！！");
                        }else {
                            mView.toastShort("请完善个人信息！！");
                        }
                        mView.goFillInInfo();
                    }else {
                        mView.goRecommend();
                    }


                } else {
                    mView.toastShort("个人信息失效");
                    mView.goLogin();
                }
            } else {
                mView.goLogin();
            }
        }
    }

    /**
     * Closes the chat database so it reopens for this user, sets the user id as the current user
     * name, then logs in to EMClient with the id and the fixed KeyMessage password; username
     * serves only as the push nickname.
     */
    private void loginChatForUserPwd(int userId, String userPassword,String username) {
        // 关闭 数据库 用于强制重新打开数据库
        DemoDBManager.getInstance().closeDB();
        // 设置当前的用户名
        DemoHelper.getInstance().setCurrentUserName(String.valueOf(userId));

        if (TextUtils.isEmpty(String.valueOf(userId)) || TextUtils.isEmpty(userPassword)) {
            ToastUtils.show("登录聊天服务器失败");
        } else {

            EMClient.getInstance().login(String.valueOf(userId), userPassword, new EMCallBack() {

                @Override
                public void onSuccess() {

                    // 加载用户所加入的群
                    EMClient.getInstance().groupManager().loadAllGroups();
                    // 加载 会话列表
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // 更新用户的推送昵称
                    boolean updatenick = username != null && EMClient.getInstance().pushManager().updatePushNickname(
                            username.trim());
                    // updatenick is false both when the nickname is null and when the update call
                    // fails; either way only a log line results.
                    if (!updatenick) {
                        Log.e("LoginActivity", "update current user nick fail");
                    }

                    // 异步获取当前用户信息
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                }

                @Override
                public void onProgress(int i, String s) {
                    Log.e("环信登陆", "login: 登陆中");
                }

                @Override
                public void onError(int i, String s) {
                    Log.e("环信登陆", "失败");
                }
            });
        }
    }
    public void cleanCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void onDestroy() {
        // Cancelling on destroy keeps onFinish from calling startIntent and the view after the
        // screen is gone.
        super.onDestroy();
        cleanCountDown();
    }
}
