package com.jalnotro.helpservice.util;

import android.text.TextUtils;

import java.util.List;

/**
 * Text checks used by forms and requests.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, empty or "null".
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    /**
     * True when text is filled in; otherwise toasts msg and returns false.
     */
    public static boolean setTost(String text, String msg) {
        if (isEmpty(text == null ? null : text.trim())) {
            ToastMaster.toast(msg);
            return false;
        }
        return true;
    }

    /**
     * The elements joined with ","; "" for null or an empty list.
     */
    public static String listToString(List<?> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
