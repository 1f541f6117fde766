package com.jalnotro.helpservice.util.walletUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a view in a popup under an anchor.
 */
public class PopWindowUtil {

    private PopWindowUtil() {
    }

    /**
     * Shows content below anchor, as wide as the screen allows its content; a touch outside
     * closes it. Returns the popup so the caller can react to its closing.
     */
    public static PopupWindow showPopWindowAsDropDown(View content, View anchor) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
        return window;
    }
}
