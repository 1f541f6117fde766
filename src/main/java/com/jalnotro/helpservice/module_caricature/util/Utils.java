package com.jalnotro.helpservice.module_caricature.util;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * The list without repeated entries (as told by equals), keeping the first of each in order.
     */
    public static <T> List<T> getSingle(List<T> list) {
        List<T> newList = new ArrayList<>();
        if (list == null) {
            return newList;
        }
        for (T item : list) {
            if (!newList.contains(item)) {
                newList.add(item);
            }
        }
        return newList;
    }
}
