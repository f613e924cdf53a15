/*
 * Static helpers for views and the device. They cover phone and text checks, a black or white text
 * colour chosen from a view's background, and app version lookups. They also open the store page,
 * hide the keyboard, take a 4 to 6 digit code out of a message, and split text into segments that
 * get coloured spans. Images are re-encoded as JPEG and reported one file at a time. StringSubMap
 * produces the start and end lists that setTextColor takes.
 */
package com.dralero.jnmdi.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dralero.jnmdi.DevMvpApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描    述：常用工具
 */
public class AppUtils {

    /**
     * 压缩完成一张图片回调一次
     */
    public interface CompressListener {
        void onCompress(File file);
    }

    /**
     * 是否大陆手机号
     */
    public static boolean isPhoneNumb(String phone) {
        // Eleven digits, a 1 and then 3 to 9; matches needs the whole string, so "13812345678"
        // passes and "+8613812345678" fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean containSpace(String text) {
        return text != null && text.contains(" ");
    }

    /**
     * 与背景色对比明显的文字颜色（黑或白）
     */
    public static int getContraryColor(TextView view) {
        Drawable background = view.getBackground();
        int color = Color.WHITE;
        // A GradientDrawable without a solid colour, or any other kind of background, keeps the
        // white default, which gives black text.
        if (background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null) {
            color = ((GradientDrawable) background).getColor().getDefaultColor();
        } else if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        }
        // Weighted brightness in 0 to 255: pure red gives 0.299 × 255 ≈ 76, below 160, so the text
        // is white.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance > 160 ? Color.BLACK : Color.WHITE;
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Reads the file path column for a media content uri; when there is no row or the query
        // throws, the uri's own path is returned.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception ignored) {
        }
        return uri.getPath();
    }

    public static String getVerName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 打开应用市场本应用的页面
     */
    public static void goToMarket() {
        Context context = DevMvpApplication.getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK is required because the application context, not an activity, starts the
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到应用市场");
        }
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 从短信内容取出验证码
     */
    public static String getDynamicPwd(String content) {
        // Takes the first run of 4 to 6 digits that touches no other digit. "code 123456, valid 5
        // min" gives "123456", a 7-digit run gives no match at all, and no match returns "".
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(content == null ? "" : content);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 按分隔符切分文字，给出每段的起止位置，key 为 "start" 和 "end"
     */
    public static Map<String, List<Integer>> StringSubMap(String text, String separator) {
        List<Integer> starts = new ArrayList<>();
        List<Integer> ends = new ArrayList<>();
        int start = 0;
        // Trace "a,b,,c" with ",": the segments are [0,1), [2,3) and [5,6). end > start skips the
        // empty piece between the two commas, and after the last piece start becomes 7 and the
        // loop ends. Null text gives two empty lists.
        while (text != null && start <= text.length()) {
            int end = text.indexOf(separator, start);
            if (end < 0) {
                end = text.length();
            }
            if (end > start) {
                starts.add(start);
                ends.add(end);
            }
            start = end + separator.length();
        }
        Map<String, List<Integer>> map = new HashMap<>();
        map.put("start", starts);
        map.put("end", ends);
        return map;
    }

    /**
     * 各段依次使用给出的颜色，字号 textSize（dp）
     */
    public static CharSequence setTextColor(String text, List<Integer> starts, List<Integer> ends, List<String> colors, int textSize) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < starts.size(); i++) {
            // Colours repeat when there are fewer colours than segments, so with two colours the
            // third segment takes the first again; each entry must be a form Color.parseColor
            // accepts, such as "#FF0000".
            int color = Color.parseColor(colors.get(i % colors.size()));
            spannable.setSpan(new ForegroundColorSpan(color), starts.get(i), ends.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The size span covers the whole text; true makes textSize count in dp.
        spannable.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 压缩图片，每张压缩完回调一次；无法解码的文件原样返回
     */
    public static void yasuo(CompressListener listener, String... paths) {
        for (String path : paths) {
            // Runs on the caller's thread, with one listener call per path in the given order.
            listener.onCompress(compress(path));
        }
    }

    public static void yasuo(CompressListener listener, List<String> paths) {
        yasuo(listener, paths.toArray(new String[0]));
    }

    private static File compress(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return new File(path);
        }
        // nanoTime keeps file names apart between calls; the output is always JPEG at quality 70
        // in the cache directory, whatever the input format.
        File out = new File(DevMvpApplication.getAppContext().getCacheDir(), "yasuo_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            return out;
        } catch (Exception e) {
            return new File(path);
        }
    }
}
