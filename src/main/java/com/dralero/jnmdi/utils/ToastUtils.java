/*
 * Shows toasts through one shared Toast built on the application context captured when the class
 * loads; each call cancels the previous toast first, so rapid messages replace each other instead
 * of queuing.
 */
package com.dralero.jnmdi.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.dralero.jnmdi.DevMvpApplication;

/**
 * Toast统一管理类
 */
public class ToastUtils {
    private static Context context = DevMvpApplication.getAppContext();
    private static Toast toast;

    /**
     * 短时间显示Toast
     */
    public static void show(@StringRes int resId) {
        // Resolves the string resource and reuses the CharSequence path, so it shares the short
        // duration and the cancel behaviour.
        show(context.getResources().getString(resId));
    }

    /**
     * 短时间显示Toast
     */
    public static void show(CharSequence msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(CharSequence msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }
}
