package com.jalnotro.helpservice.module_lovejourney.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.jalnotro.helpservice.App;

/**
 * Styled text: a part of a sentence in another colour, size or bold, and masked numbers.
 */
public class StringContentUtil {

    private StringContentUtil() {
    }

    /**
     * content with its characters start (included) to end (excluded) in bold.
     */
    public static SpannableString setTextStyle(String content, int start, int end) {
        SpannableString spannable = new SpannableString(content);
        int to = Math.min(end, content.length());
        if (start < to) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * content with the first occurrence of part in the colour of the resource colorRes.
     */
    public static SpannableString changeStrColor(String content, String part, int colorRes) {
        SpannableString spannable = new SpannableString(content);
        int start = part == null ? -1 : content.indexOf(part);
        if (start >= 0 && !part.isEmpty()) {
            int color = App.getInstance().getResources().getColor(colorRes);
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * content with the first occurrence of part drawn at sizePx pixels.
     */
    public static SpannableString changeStrSize(String content, String part, int sizePx) {
        SpannableString spannable = new SpannableString(content);
        int start = part == null ? -1 : content.indexOf(part);
        if (start >= 0 && !part.isEmpty()) {
            spannable.setSpan(new AbsoluteSizeSpan(sizePx), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * content with all but its first front and last end characters replaced by '*':
     * ("13812345678", 3, 4) gives "138****5678". Too short a content is returned as it is.
     */
    public static String getStarString2(String content, int front, int end) {
        if (content == null || front + end >= content.length()) {
            return content;
        }
        StringBuilder builder = new StringBuilder(content.substring(0, front));
        for (int i = front; i < content.length() - end; i++) {
            builder.append('*');
        }
        return builder.append(content.substring(content.length() - end)).toString();
    }
}
