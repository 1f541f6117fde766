package com.jalnotro.helpservice.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed lists that fill screens which show a set number of rows or banner pictures.
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * count rows, "1" to count.
     */
    public static List<String> getListStringData(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * The drawables banner1 to bannerN as resource ids (0 for a name with no drawable).
     */
    public static List<Integer> getListIntegerData(Context context, int count) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(context.getResources().getIdentifier("banner" + i, "drawable", context.getPackageName()));
        }
        return list;
    }
}
