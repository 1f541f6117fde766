package com.jalnotro.helpservice.view;

import android.support.annotation.ColorInt;

/**
 * The list divider of module_ethnic under the name the rest of the app uses; see
 * {@link com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider}.
 */
public class SakaRecyclerViewDivider extends com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider {

    public SakaRecyclerViewDivider(int lineHeight, int paddingLeft, int paddingRight, @ColorInt int color) {
        super(lineHeight, paddingLeft, paddingRight, color);
    }
}
