package com.jalnotro.helpservice.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finding the pictures in an article's html.
 */
public class HtmlUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("\\bsrc\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The whole &lt;img ...&gt; tags, in document order.
     */
    public static List<String> getImg(String html) {
        List<String> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        Matcher matcher = IMG_TAG.matcher(html);
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }

    /**
     * The src addresses of the &lt;img&gt; tags, in document order.
     */
    public static List<String> getImgStr(String html) {
        List<String> list = new ArrayList<>();
        for (String tag : getImg(html)) {
            Matcher matcher = IMG_SRC.matcher(tag);
            if (matcher.find()) {
                list.add(matcher.group(1));
            }
        }
        return list;
    }
}
