/*
 * Adds its own tab row and a dimming overlay in onFinishInflate around the content child from XML,
 * and setMenuAdapter then fills both with one equal-width tab and one hidden panel per menu
 * position, each panel at the same index as its tab. open and close switch panel visibility and
 * tab colour by that shared index and record the open tab in openPosition, which each tab's click
 * handler reads to decide between opening and closing.
 */
package com.jalnotro.helpservice.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.view.filter.adapter.MenuAdapter;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

/**
 * Drop-down filter menu: a row of tabs over the content view given as this layout's child in
 * XML. A tab opens the panel the MenuAdapter built for its position over a dimmed content area;
 * the same tab, a tap on the dim area or close() shuts it again.
 */
public class DropDownMenu extends RelativeLayout {
    private LinearLayout tabContainer;
    private FrameLayout frameLayoutContainer;
    private MenuAdapter menuAdapter;
    /**
     * -1 means no panel is open.
     */
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabContainer = new LinearLayout(context);
        // A generated id lets the BELOW rules refer to the tab row.
        tabContainer.setId(View.generateViewId());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(Color.WHITE);
        frameLayoutContainer = new FrameLayout(context);
        // Semi-transparent black dims the content while a panel is open; a tap that reaches it
        // closes the menu.
        frameLayoutContainer.setBackgroundColor(0x88000000);
        frameLayoutContainer.setVisibility(GONE);
        frameLayoutContainer.setOnClickListener(v -> close());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content view from XML goes under the tab row.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        // The tab row is 44dp high.
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, DpUtils.dp2px(getContext(), 44)));
        if (content != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(BELOW, tabContainer.getId());
            content.setLayoutParams(params);
        }
        LayoutParams frameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frameParams.addRule(BELOW, tabContainer.getId());
        // Added last, so the overlay is drawn over the content but starts below the tabs, which
        // stay tappable while a panel is open.
        addView(frameLayoutContainer, frameParams);
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        // Closing first resets openPosition before the old tabs and panels are removed.
        close();
        menuAdapter = adapter;
        tabContainer.removeAllViews();
        frameLayoutContainer.removeAllViews();
        // A null adapter leaves an empty menu.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(Color.DKGRAY);
            tab.setText(adapter.getMenuTitle(i));
            tab.setOnClickListener(v -> {
                if (openPosition == position) {
                    close();
                } else {
                    open(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

            View panel = adapter.getView(i, frameLayoutContainer);
            // An empty placeholder keeps each panel at the same index as its tab.
            if (panel == null) {
                panel = new View(getContext());
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Each position's bottom margin comes from the adapter.
            params.bottomMargin = adapter.getBottomMargin(i);
            panel.setVisibility(GONE);
            // A clickable panel takes its own taps, so they do not reach the overlay's close
            // listener.
            panel.setClickable(true);
            if (panel.getParent() == null) {
                frameLayoutContainer.addView(panel, i, params);
            }
        }
    }

    /**
     * Relies on panel i belonging to tab i.
     */
    private void open(int position) {
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((TextView) tabContainer.getChildAt(i)).setTextColor(i == position ? 0xFF4F5FFF : Color.DKGRAY);
        }
        // The overlay is shown after the panels are switched, so only the chosen panel appears.
        frameLayoutContainer.setVisibility(VISIBLE);
        openPosition = position;
    }

    public void close() {
        if (frameLayoutContainer == null) return;
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(GONE);
        }
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((TextView) tabContainer.getChildAt(i)).setTextColor(Color.DKGRAY);
        }
        frameLayoutContainer.setVisibility(GONE);
        openPosition = -1;
    }

    /**
     * Replaces a tab's title, for example with the chosen value; a position outside the tabs is
     * ignored.
     */
    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabContainer.getChildCount()) {
            ((TextView) tabContainer.getChildAt(position)).setText(text);
        }
    }
}
