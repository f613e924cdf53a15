// Stand-in for the QQ SDK (com.tencent.connect.UserInfo), plain: answers the profile of the
// locally signed-in QQ user, a nickname made from its openid ("QQ用户" + its first 6 characters).
// onComplete gets the JSON object, posted to the main looper; onError if nobody is signed in.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError("QQ用户未登录")));
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0).put("nickname", "QQ用户" + token.getOpenId().substring(0, 6));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(response));
    }
}
