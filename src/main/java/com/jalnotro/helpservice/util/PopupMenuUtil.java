/*
 * One shared instance keeps at most one PopupWindow in popupWindow. _show builds a white vertical
 * list with one row per title, each starting ContentActivity with "key_fragment" set to the
 * matching key, then a close row, and shows the window at the bottom of the anchor's root view.
 * Every dismissal clears the field through the dismiss listener, so the next _show builds a fresh
 * window.
 */
package com.jalnotro.helpservice.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotro.helpservice.mvp.activity.ContentActivity;

/**
 * The house home's publish menu: a sheet at the bottom of the screen offering to publish a new
 * house, a second-hand house or a rental (ContentActivity keys 22, 53 and 54), plus a close item.
 */
public class PopupMenuUtil {
    private static final PopupMenuUtil INSTANCE = new PopupMenuUtil();
    /**
     * TITLES and KEYS pair up by index: the loop walks TITLES and reads KEYS[i], so both arrays
     * must keep the same length and order.
     */
    private static final String[] TITLES = {"发布新房", "发布二手房", "发布出租房"};
    private static final int[] KEYS = {22, 53, 54};

    private PopupWindow popupWindow;

    private PopupMenuUtil() {
    }

    public static PopupMenuUtil getInstance() {
        return INSTANCE;
    }

    /** Opens the menu over the window of anchor; a second call while it is open does nothing. */
    public void _show(Context context, View anchor) {
        // A menu already on screen blocks a second one from stacking over it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // This is 15 dp in pixels: at density 3 each row gets 45 px of padding on every side.
        int padding = (int) (15 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < TITLES.length; i++) {
            final int key = KEYS[i];
            TextView item = item(context, TITLES[i], Color.parseColor("#333333"), padding);
            item.setOnClickListener(v -> {
                // Dismissing first fires the dismiss listener, so the field is cleared before the
                // new screen opens.
                window.dismiss();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", key);
                context.startActivity(intent);
            });
            root.addView(item);
        }
        TextView close = item(context, "取消", Color.parseColor("#999999"), padding);
        close.setOnClickListener(v -> window.dismiss());
        root.addView(close);
        // A focusable, outside-touchable window closes on the back key or on a tap outside the
        // sheet.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Clearing the field on every dismissal, whether from a row, the close row or an outside
        // tap, is what lets the guard above allow the next _show.
        window.setOnDismissListener(() -> popupWindow = null);
        popupWindow = window;
        window.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    private static TextView item(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
