/*
 * Wraps a string in a SpannableString and attaches one kind of span per call: foreground colour
 * over given ranges, absolute size, a URL link, or bold style over the whole text. Each method
 * builds a fresh SpannableString from its input, so results are independent of each other and the
 * caller sets them on a TextView.
 */
package com.dralero.jnmdi.utils;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import com.dralero.jnmdi.DevMvpApplication;

import java.util.List;
import java.util.Map;

public class SpannableUtils {
    /**
     * Map keys read by the list overload of setTextColor; each map passed in must hold all three,
     * because a missing key unboxes null into an int.
     */
    public static String KEY_START = "string_start";
    public static String KEY_END = "string_end";
    public static String KEY_COLOR = "string_color";

    /**
     * 处理字符串颜色显示
     *
     * @param mList  Map!=>数据类型固定,由开发者根据需求自行定夺
     *               Key=>String ==>KEY_START,KEY_END,KEY_COLOR  三者由开发者自行定夺传入
     *               Key=>Vlaue  ==>Integer
     */
    public static SpannableString setTextColor(String string, List<Map<String, Integer>> mList) {
        SpannableString spannableString = new SpannableString(string);
        for (Map<String, Integer> map : mList) {
            // The KEY_COLOR value is a colour resource id resolved against the application
            // context, unlike the int overload below, which takes a ready colour value. For "Hello
            // world" a map with start 0 and end 5 colours "Hello"; the exclusive flags keep text
            // inserted at either edge unstyled.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(DevMvpApplication.getAppContext(), map.get(KEY_COLOR))) ,
                    map.get(KEY_START), map.get(KEY_END),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 处理字符串颜色显示
     *
     * @param miColor =>int类型的色值
     */
    public static SpannableString setTextColor(String string, int miColor, int mStart, int mEnd) {
        SpannableString spannableString = new SpannableString(string);

        spannableString.setSpan(new ForegroundColorSpan(miColor), mStart, mEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 改变字符串大小
     */
    public static SpannableString setTextSize(String msg, int mSize) {
        SpannableString spannableString = new SpannableString(msg);
        // Passing true makes mSize a dp value, so the text scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(mSize, true), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString setTextLink(String msg, String mActionUrl) {
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new URLSpan(mActionUrl), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置字体  粗体
     *
     * @param mType 暂未处理，固定为粗体
     * @param mC    暂未处理
     */
    public static SpannableString setTextType(String msg, int mType, int mC) {
        SpannableString spannableString = new SpannableString(msg);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
