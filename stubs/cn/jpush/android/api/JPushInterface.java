// Stand-in for JPush (cn.jpush.android.api.JPushInterface), plain push: there is no push server
// here. init() has nothing to connect to; setAlias() records the alias in the app's preferences
// ("jpush", key "alias") and answers success (0) on the main looper after the call returns.
// No push message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, Collections.<String>emptySet()));
    }
}
