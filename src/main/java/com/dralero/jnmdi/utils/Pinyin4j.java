package com.dralero.jnmdi.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Sort initials for the friend list, through pinyin4j.
 */
public class Pinyin4j {
    private static final Pinyin4j PINYIN4J = new Pinyin4j();

    public static Pinyin4j getPinyin4j() {
        return PINYIN4J;
    }

    /**
     * The upper-case initial of a non-empty name: of its first letter, or of the pinyin of its
     * first Chinese character ("张三" gives "Z", "amy" gives "A"); "#" for anything else.
     */
    public String toPinYinUppercaseInitialsInclude(String name) {
        String first = String.valueOf(name.charAt(0));
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        if (pinyin != null && pinyin.length > 0) {
            first = pinyin[0];
        }
        first = first.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }
}
