package com.jalnotro.helpservice.module_novel.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class ScreenUtils {

    /**
     * Converts density-independent pixels to pixels for the current display.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
