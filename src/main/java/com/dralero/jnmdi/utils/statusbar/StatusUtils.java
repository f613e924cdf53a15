/*
 * Sets the status bar colour and icon style through the activity's Window, and reads the status
 * bar height from the platform dimension resource.
 */
package com.dralero.jnmdi.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 描    述：状态栏颜色。在 Activity.onCreate 之前调用，只操作 Window
 */
public class StatusUtils {

    /**
     * @param useThemeColor             状态栏使用 color，深色图标
     * @param withoutUseStatusBarColor  透明状态栏，布局延伸到其下
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean withoutUseStatusBarColor, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // The transparent mode wins when both flags are true; when both are false nothing is
        // changed.
        if (withoutUseStatusBarColor) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (useThemeColor) {
            window.setStatusBarColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Dark icons need Marshmallow; this call replaces the decor's visibility flags
                // with this single flag.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Zero when the platform resource cannot be found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
