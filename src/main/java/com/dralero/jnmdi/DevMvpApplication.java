/*
 * Application entry point. It stores the application context in a static field during onCreate,
 * then starts the chat helper and JPush. getActivity only reads ActivityManager's stack.
 */
package com.dralero.jnmdi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

import cn.jpush.android.api.JPushInterface;

/**
 * 描    述：应用入口，保存全局Context并初始化聊天和推送
 */
public class DevMvpApplication extends Application {
    /**
     * Null until onCreate has run. It holds the application context rather than an activity.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 当前最上层的Activity
     */
    public static Activity getActivity() {
        // Null when no live activity has been added to the stack.
        return ActivityManager.getAppManager().currentActivity();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: ToastUtils and GlideUtils read it in static initialisers.
        appContext = getApplicationContext();
        // Runs after appContext is set, so anything it triggers can already read getAppContext().
        DemoHelper.getInstance().init(this);
        JPushInterface.init(this);
    }
}
