/*
 * Presenter for the login screen, with three routes into the same chat login. Login posts a phone
 * and password; loginThread posts a third-party token, where type 1 parses the reply as
 * WxLoginBean and type 2 as QQloginBean; the QQ SDK flow runs through loginListener. A reply with
 * code "0" stores the user id in SharedPreferences and calls loginChatForUserPwd. That method
 * signs the user into EMClient with KeyMessage.HX_PWD and finally calls the view's loginSucess
 * with the gofill result. Work from the QQ SDK and chat callbacks reaches the view through
 * mHandler, which routes by message what: 0 for nickname, 1 for avatar, 2 for an error toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dralero.jnmdi.galleryfinal.KeyMessage;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.LoginBean;
import com.dralero.jnmdi.mvp.bean.QQloginBean;
import com.dralero.jnmdi.mvp.bean.WxLoginBean;
import com.dralero.jnmdi.mvp.contract.CLogin;
import com.dralero.jnmdi.mvp.model.MLoginImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.QqUtils;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.dralero.jnmdi.zthirdparty.chat.db.DemoDBManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PLoginImpl extends BasePresenter<CLogin.IVLogin, MLoginImpl> implements CLogin.IPLogin {

    /**
     * Static, so every instance shares it and the static initOpenidAndToken can read it. Each
     * constructor overwrites it with the view's Tencent instance.
     */
    private static Tencent mTencent;

    private static final int sleepTime = 2000;

    public PLoginImpl(Context mContext, CLogin.IVLogin mView) {
        super(mContext, mView, new MLoginImpl());
        //将tencent对象从View传进来
        mTencent = mView.getTencent();
    }
    /**
     * Returns true, and toasts right away, when the nickname is null, empty or accepted by
     * AppUtils.isPhoneNumb. The result is passed to loginSucess as isFill. For example, a nickname
     * of "" gives true, so the view learns the profile still needs filling.
     */
    private boolean gofill(WxLoginBean loginBean){
        if (loginBean.getUserinfo().getNickname()==null||TextUtils.isEmpty(loginBean.getUserinfo().getNickname())||AppUtils.isPhoneNumb(loginBean.getUserinfo().getNickname())){
            mView.toastShort("请完善个人信息");
            return true;
        }
        return false;
    }
    /**
     * Same nickname rule as the WxLoginBean overload, applied to a QQ login reply.
     */
    private boolean gofill(QQloginBean loginBean){
        if (loginBean.getUserinfo().getNickname()==null||TextUtils.isEmpty(loginBean.getUserinfo().getNickname())||AppUtils.isPhoneNumb(loginBean.getUserinfo().getNickname())){
            mView.toastShort("请完善个人信息");
            return true;
        }
        return false;
    }
    /**
     * Same nickname rule, applied to a phone/password login reply.
     */
    private boolean gofill(LoginBean loginBean){
        if (loginBean.getUserinfo().getNickname()==null||TextUtils.isEmpty(loginBean.getUserinfo().getNickname())||AppUtils.isPhoneNumb(loginBean.getUserinfo().getNickname())){
            mView.toastShort("请完善个人信息");
            return true;
        }
        return false;
    }


    /**
     * Any type other than 1 or 2 does nothing beyond clearing app_usernumb. The loading indicator
     * shown here is hidden only on a failure path or when the chat login finishes.
     */
    public void loginThread(String token, int type, String openid) {
        mView.showLoading();
        mModel.loginThread(token, type, openid, new RxObservable<JsonObject>() {
            @Override
            public void onSuccess(JsonObject entity) {
                // Third-party logins clear the phone number that Login stores, so app_usernumb
                // holds a value only after a phone login.
                SharedPreferencesUtils.setParam("app_usernumb", "");
                if (type == 1) {
                    // The raw JsonObject is serialized back to text and parsed into the bean type
                    // that matches the login type.
                    WxLoginBean loginBean = new Gson().fromJson(entity.toString(), WxLoginBean.class);
                    if ("0".equals(loginBean.getCode())) {
                        SharedPreferencesUtils.setParam("app_userid", loginBean.getUserinfo().getUser_id());
                        // gofill runs before the chat login starts, so its toast appears first.
                        // Its boolean is carried through to loginSucess.
                        loginChatForUserPwd(loginBean.getUserinfo().getUser_id(), KeyMessage.HX_PWD, loginBean.getUserinfo().getNickname(),gofill(loginBean));
                    } else {
                        mView.hideLoading();
                        mView.toastShort(loginBean.getMsg());
                    }
                } else if (type == 2) {
                    QQloginBean qQloginBean = new Gson().fromJson(entity.toString(), QQloginBean.class);
                    if ("0".equals(qQloginBean.getCode())) {
                        SharedPreferencesUtils.setParam("app_userid", qQloginBean.getUserinfo().getUser_id());
                        loginChatForUserPwd(qQloginBean.getUserinfo().getUser_id(), KeyMessage.HX_PWD, qQloginBean.getUserinfo().getNickname(),gofill(qQloginBean));
                    } else {
                        mView.hideLoading();
                        mView.toastShort(qQloginBean.getMsg());
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });

    }

    @Override
    public void Login(String phone, String pwd) {
        // String.valueOf turns a null phone into "null", so isPhoneNumb always receives a non-null
        // string.
        if (!AppUtils.isPhoneNumb(String.valueOf(phone))) {
            ToastUtils.show("请使用手机号登录");
            return;
        }
        mView.showLoading();
        mModel.mLogin(phone, pwd, new RxObservable<LoginBean>() {
            @Override
            public void onSuccess(LoginBean entity) {
                if ("0".equals(entity.getCode())) {
                    // This reply exposes the id through getUid, while the third-party replies use
                    // getUser_id.
                    SharedPreferencesUtils.setParam("app_userid", entity.getUserinfo().getUid());
                    SharedPreferencesUtils.setParam("app_usernumb", phone);
                    // The password is keyed by phone number. For example, phone "13800000000"
                    // gives the key "13800000000app_userpwd".
                    SharedPreferencesUtils.setParam(phone+"app_userpwd",pwd);
                    loginChatForUserPwd(entity.getUserinfo().getUid(), KeyMessage.HX_PWD, entity.getUserinfo().getNickname(),gofill(entity));
                } else {
                    mView.hideLoading();
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    /**
     * 登录统一处理
     */
    private void loginChatForUserPwd(final int user, final String userPwd, final String username,boolean isFill) {
        // The chat database is closed before the current user name below changes to the new id.
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(String.valueOf(user));
        // String.valueOf of an int is never empty, so in practice only an empty userPwd reaches
        // this early exit.
        if (TextUtils.isEmpty(String.valueOf(user)) || TextUtils.isEmpty(userPwd)) {
            ToastUtils.show("登录失败");
            mView.hideLoading();
            return;
        }
        // 调用sdk登录方法登录聊天服务器
        EMClient.getInstance().login(String.valueOf(user), userPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("HX", "login: onSuccess");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // 更新当前用户的推送昵称
                boolean updatenick = username != null && EMClient.getInstance().pushManager().updatePushNickname(
                        username.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // 异步获取当前用户的昵称和头像
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                // isFill is the value gofill computed before the chat login began.
                mView.loginSucess(isFill);
                mView.hideLoading();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("HX", "login: onProgress");
                // The indicator is hidden on the first progress callback, not only at completion.
                mView.hideLoading();
            }

            @Override
            public void onError(final int code, final String message) {
                mView.hideLoading();
                // For code 200 the client logs out and calls this method again with the same
                // arguments. If the retry gets 200 again, the cycle repeats. Every other error,
                // including a failed logout, is posted as message 2 so the toast is shown on
                // mHandler's thread.
                if (200 == code) {
                    // 已登录时先退出再重新登录
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            loginChatForUserPwd(user, userPwd, username,isFill);
                        }

                        @Override
                        public void onError(int code, String message) {
                            mHandler.sendMessage(mHandler.obtainMessage(2, message));
                        }

                        @Override
                        public void onProgress(int progress, String status) {


                        }
                    });
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(2, message));
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response = (JSONObject) msg.obj;
                // A response without a nickname key is dropped without notifying the view.
                if (response.has("nickname")) {
                    try {
                        //获取用户名称
                        mView.setUserInfo(response.getString("nickname"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 1) {
                Bitmap bitmap = (Bitmap) msg.obj;
                //获取用户头像
                mView.setUserLogo(bitmap);
            } else if (msg.what == 2) {
                mView.toastShort(msg.obj.toString());
            }
        }
    };

    /**
     * 实现腾讯IUiListener接口
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {

            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            //保存openid和access_token，然后获取用户信息
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };

    @Override
    public IUiListener getIUiListener() {
        return loginListener;
    }

    /**
     * 保存access_token和openid
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * With a valid session, it asks the view's user-info object for the profile. Otherwise it
     * clears the shown nickname and logo at once.
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onComplete(final Object response) {
                    // The nickname message is posted first. The avatar is fetched on a new thread
                    // so this callback returns without waiting for it.
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                    new Thread(() -> {
                        JSONObject json = (JSONObject) response;
                        // Presence is checked on "figureurl" but the image is read from
                        // "figureurl_qq_2". If that key is missing, the JSONException leaves
                        // bitmap null and a null logo is still posted.
                        if (json.has("figureurl")) {
                            Bitmap bitmap = null;
                            try {
                                bitmap = QqUtils.getbitmap(json.getString("figureurl_qq_2"));
                            } catch (JSONException e) {
                            }
                            Message msg1 = new Message();
                            msg1.obj = bitmap;
                            msg1.what = 1;
                            mHandler.sendMessage(msg1);
                        }
                    }).start();
                }

                @Override
                public void onCancel() {

                }
            };
            mView.getUserInfo(mTencent.getQQToken()).getUserInfo(listener);

        } else {
            mView.setUserInfo("");
            mView.setUserLogo(null);
        }
    }

    /**
     * Read and reset only in BaseUiListener.onCancel.
     */
    private boolean isServerSideLogin = false;

    /**
     * onComplete treats a null response or a JSONObject with zero keys as qqLoginErrorOther. Any
     * other response goes to the view's qqLoginComplete and then to doComplete, which subclasses
     * override. Errors and cancels go straight to the view.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                mView.qqLoginErrorOther();
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                mView.qqLoginErrorOther();
                return;
            }
            mView.qqLoginComplete(response);
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            mView.qqLoginError(e);
        }

        @Override
        public void onCancel() {
            mView.qqLoginCancel();
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }
    }

}
