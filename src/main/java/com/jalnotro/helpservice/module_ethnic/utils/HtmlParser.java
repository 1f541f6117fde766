package com.jalnotro.helpservice.module_ethnic.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlParser {

    private HtmlParser() {
    }

    /**
     * Styled text of a small piece of HTML such as {@code <font color='#FF2D2D'>30%</font>}.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
