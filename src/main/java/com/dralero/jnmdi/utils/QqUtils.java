package com.dralero.jnmdi.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;

import java.io.InputStream;
import java.net.URL;

/**
 * Helpers for the QQ sign-in.
 */
public class QqUtils {
    private static Dialog dialog;

    /**
     * Downloads an image; blocks, so call it off the main thread. Null when it cannot be had.
     */
    public static Bitmap getbitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showResultDialog(Context context, String msg, String title) {
        dismissDialog();
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton("确定", null).show();
    }

    /**
     * Closes the dialog showResultDialog opened, if it is still up.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
