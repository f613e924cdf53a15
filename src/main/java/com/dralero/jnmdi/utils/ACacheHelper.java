/*
 * Keeps serializable objects as files named by their key, in an ACache folder under the app's
 * files directory. Each file holds an expiry time in milliseconds followed by the object. get
 * reads the expiry first and deletes the file once that time has passed, and the string methods
 * only cast around put and get.
 */
package com.dralero.jnmdi.utils;

import com.dralero.jnmdi.DevMvpApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 描    述：对象缓存，按key存成文件，可设置保存时间（秒）
 */
public class ACacheHelper {

    private static File file(String key) {
        // mkdirs creates the folder on first use and does nothing when it already exists; the key
        // itself becomes the file name.
        File dir = new File(DevMvpApplication.getAppContext().getFilesDir(), "ACache");
        dir.mkdirs();
        return new File(dir, key);
    }

    public static void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * @param saveTime 保存时间（秒），小于0为永久
     */
    public static void put(String key, Serializable value, int saveTime) {
        // Example: saveTime 60 at time t gives t + 60000. Any negative saveTime gives
        // Long.MAX_VALUE, which the current time never passes. The 1000L keeps the multiplication
        // in long.
        long expiry = saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expiry);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return null when absent, expired or unreadable
     */
    public static Object get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // An expired entry is deleted so later calls find no file; the stream is closed before
            // the delete.
            if (in.readLong() < System.currentTimeMillis()) {
                in.close();
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String getString(String key) {
        return (String) get(key);
    }
}
