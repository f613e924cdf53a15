/*
 * Reads and writes single values in one private preferences file, storing each value by its
 * runtime type. Writes go through apply, which saves to disk asynchronously.
 */
package com.dralero.jnmdi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralero.jnmdi.DevMvpApplication;

/**
 * 描    述：SharedPreferences存取，按值的类型保存
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "jnmdi_config";

    private static SharedPreferences sp() {
        return DevMvpApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type, such as a Long or a Float, is stored as text and must be read back
            // with getParamString; a null value removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static String getParamString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getParamInteger(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static boolean getParamBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
