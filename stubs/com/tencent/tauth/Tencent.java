// Stand-in for the QQ SDK (com.tencent.tauth.Tencent), plain: there is no QQ app or QQ server
// here, so login() completes at once with a locally made sign-in: an openid kept for this app id
// in the app's preferences (the same QQ account each time, so the app's server sees one user),
// a fresh random access token and a 90-day expiry, as the JSON object the real SDK hands to
// onComplete. Callbacks are posted to the main looper after the call returns.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final String appId;
    private final QQToken token = new QQToken();

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("qq_signin", Context.MODE_PRIVATE);
        String openId = prefs.getString(appId, null);
        if (openId == null) {
            openId = hex();
            prefs.edit().putString(appId, openId).apply();
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0).put("openid", openId).put("access_token", hex()).put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    /** Nothing to take from an activity result: login() starts no activity. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
