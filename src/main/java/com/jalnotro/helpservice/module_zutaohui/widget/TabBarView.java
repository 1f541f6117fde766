/*
 * Horizontal bar built in code. setTab makes one cell per Tab, each a FrameLayout holding an icon
 * above a name plus a badge, and keeps the icon, name and badge views in lists whose index matches
 * the Tab's index and the cell's child position. updateFocus recolours or swaps one cell's icon
 * and name, and updateBadge shows the Tab's unread number. setNormalFocusIndex and setUnreadNum
 * reach these and ignore out-of-range indexes, so they have no effect until setTab has run.
 */
package com.jalnotro.helpservice.module_zutaohui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部Tab栏: one equal-width cell per Tab with its icon, name and an unread badge. A tap focuses
 * the cell and reports it to the listener; setNormalFocusIndex focuses without reporting.
 */
public class TabBarView extends LinearLayout {

    /**
     * COLOR_NORMAL and COLOR_FOCUS colour the name text of unfocused and focused cells, and they
     * also tint icons that have no focus bitmap.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_FOCUS = Color.parseColor("#FF802C");

    public interface OnTabChangeListener {
        void onTabChange(View view, int index);
    }

    /**
     * tabs, iconViews, nameViews and badgeViews are parallel lists: entry i of each belongs to
     * cell i, which is also child i of this layout.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> nameViews = new ArrayList<>();
    private final List<TextView> badgeViews = new ArrayList<>();
    private OnTabChangeListener onTabChangeListener;
    /**
     * -1 while nothing is focused; otherwise the index of the one focused cell.
     */
    private int focusIndex = -1;

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    /**
     * Replaces all cells with one per tab, in list order; nothing is focused until a tap or
     * setNormalFocusIndex.
     */
    public void setTab(List<Tab> list) {
        // Everything is cleared first so that old cells and views cannot shift the indexes of the
        // new ones.
        removeAllViews();
        tabs.clear();
        iconViews.clear();
        nameViews.clear();
        badgeViews.clear();
        focusIndex = -1;
        tabs.addAll(list);
        for (int i = 0; i < tabs.size(); i++) {
            // Width 0 with weight 1 gives each cell an equal share of the bar, so four tabs take a
            // quarter each.
            addView(createCell(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // This must come after createCell, which appends the badge view that updateBadge looks
            // up by i.
            updateBadge(i);
        }
        // A second pass, run once all cells exist, puts every icon and name into the unfocused
        // colours.
        for (int i = 0; i < tabs.size(); i++) {
            updateFocus(i, false);
        }
    }

    /**
     * Focuses the tab at index without calling the listener.
     */
    public void setNormalFocusIndex(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        // The previous cell is unfocused first; with focusIndex at -1 there is none. Choosing the
        // index that is already focused unfocuses it and then refocuses it, which gives the same
        // result.
        if (focusIndex >= 0 && focusIndex < tabs.size()) {
            updateFocus(focusIndex, false);
        }
        focusIndex = index;
        updateFocus(index, true);
    }

    /**
     * Unread count of a tab: 0 hides the badge, a negative number shows a plain dot, and counts
     * above the tab's maximum show the maximum followed by "+".
     */
    public void setUnreadNum(int index, int num) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        // The count is stored on the Tab, so updateBadge reads it from there, and so does a later
        // setTab that reuses the same Tab objects.
        tabs.get(index).setUnreadNum(num);
        updateBadge(index);
    }

    private View createCell(int index) {
        Tab tab = tabs.get(index);
        FrameLayout cell = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setImageBitmap(tab.getIcon());
        content.addView(icon, new LinearLayout.LayoutParams(dp(22), dp(22)));

        TextView name = new TextView(getContext());
        name.setText(tab.getName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        name.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(2);
        content.addView(name, nameParams);
        cell.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.parseColor("#FF2D2D"));
        badgeBg.setCornerRadius(dp(8));
        badge.setBackground(badgeBg);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // With CENTER_HORIZONTAL the margin moves the badge's centre 16dp right of the cell's
        // centre, which is 5dp past the right edge of the 22dp icon.
        badgeParams.leftMargin = dp(16);
        badgeParams.topMargin = dp(2);
        cell.addView(badge, badgeParams);

        // The lambda fixes index for each cell. Focus moves before the listener runs, so the
        // listener sees the new state, and tapping the tab that is already focused calls the
        // listener again.
        cell.setOnClickListener(v -> {
            setNormalFocusIndex(index);
            if (onTabChangeListener != null) {
                onTabChangeListener.onTabChange(v, index);
            }
        });

        // The views are appended in creation order, so createCell must be called for indexes 0, 1,
        // 2 and so on in turn, as setTab does.
        iconViews.add(icon);
        nameViews.add(name);
        badgeViews.add(badge);
        return cell;
    }

    private void updateFocus(int index, boolean focus) {
        Tab tab = tabs.get(index);
        ImageView icon = iconViews.get(index);
        // A Tab with a focus bitmap switches between its two bitmaps with no tint. A Tab without
        // one keeps its single bitmap and is tinted with SRC_IN, which paints every
        // non-transparent pixel in the state colour and keeps the icon's shape.
        if (tab.getFocusIcon() != null) {
            icon.setImageBitmap(focus ? tab.getFocusIcon() : tab.getIcon());
            icon.clearColorFilter();
        } else {
            icon.setImageBitmap(tab.getIcon());
            icon.setColorFilter(focus ? COLOR_FOCUS : COLOR_NORMAL, PorterDuff.Mode.SRC_IN);
        }
        nameViews.get(index).setTextColor(focus ? COLOR_FOCUS : COLOR_NORMAL);
        // On a ViewGroup, setSelected also passes the selected state down to the cell's children.
        getChildAt(index).setSelected(focus);
    }

    private void updateBadge(int index) {
        Tab tab = tabs.get(index);
        TextView badge = badgeViews.get(index);
        int num = tab.getUnreadNum();
        // For example, 0 hides the badge, -1 shows an empty dot at least 8dp square, and with a
        // maximum of 99 a count of 5 shows "5" while 120 shows "99+".
        if (num == 0) {
            badge.setVisibility(GONE);
        } else if (num < 0) {
            badge.setText("");
            // Minimum size and padding are set in both visible branches because the same badge
            // view can switch between dot and number.
            badge.setMinWidth(dp(8));
            badge.setMinHeight(dp(8));
            badge.setPadding(0, 0, 0, 0);
            badge.setVisibility(VISIBLE);
        } else {
            badge.setText(num > tab.getMaxUnreadNum() ? tab.getMaxUnreadNum() + "+" : String.valueOf(num));
            badge.setMinWidth(dp(16));
            badge.setMinHeight(dp(16));
            // The 4dp side padding lets longer text widen the badge past its 16dp minimum, and the
            // 8dp corner radius rounds its ends.
            badge.setPadding(dp(4), 0, dp(4), 0);
            badge.setVisibility(VISIBLE);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels for this display and truncates the result: at density 3, dp(22) is
        // 66, and at 2.75, dp(22) is 60 rather than 60.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
