package com.jalnotro.helpservice.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

/**
 * Index letters of names for alphabetical contact lists.
 */
public class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * The upper-case initial of the name's first character, in pinyin for a Chinese character;
     * "#" when it is not a letter.
     */
    public static String getOneSpell(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return "#";
        }
        char first = name.trim().charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        char letter = pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0 ? pinyin[0].charAt(0) : first;
        String initial = String.valueOf(letter).toUpperCase(Locale.ROOT);
        return initial.charAt(0) >= 'A' && initial.charAt(0) <= 'Z' ? initial : "#";
    }
}
