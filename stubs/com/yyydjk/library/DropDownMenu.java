/*
 * Stand-in for DropDownMenu (dongjunkun, com.yyydjk.library), which no registry serves. A
 * vertical layout built in code: a row of tabs, one per header, over the content view. A tab tap
 * opens its popup view over the content (with a dim mask below it) or closes it again;
 * setTabText renames the open tab and closeMenu hides the popup.
 */
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int TAB_SELECTED = Color.rgb(0x4F, 0x5F, 0xFF);
    private static final int TAB_NORMAL = Color.rgb(0x33, 0x33, 0x33);

    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();
    private View mask;
    private FrameLayout popupBox;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores attrs, so the tab colours, text size and mask colour are fixed in code and
     * the tabs have no arrow icons. The library takes these from the view's XML attributes.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        float dp = getResources().getDisplayMetrics().density;
        tabBar.removeAllViews();
        tabs.clear();
        popups.clear();
        container.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextColor(TAB_NORMAL);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == index) closeMenu(); else open(index);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask = new View(getContext());
        mask.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        container.addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupBox = new FrameLayout(getContext());
        popupBox.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setBackgroundColor(Color.WHITE);
            popup.setVisibility(GONE);
            popupBox.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popups.add(popup);
        }
        container.addView(popupBox, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * In this stub the popup and mask appear at once. The library's menu animates them in, and
     * closeMenu below likewise hides them without the library's slide and fade out.
     */
    private void open(int index) {
        current = index;
        for (int i = 0; i < popups.size(); i++) {
            popups.get(i).setVisibility(i == index ? VISIBLE : GONE);
            tabs.get(i).setTextColor(i == index ? TAB_SELECTED : TAB_NORMAL);
        }
        popupBox.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }

    /** Gives the open tab a new title. */
    public void setTabText(String text) {
        if (current >= 0) tabs.get(current).setText(text);
    }

    public void closeMenu() {
        if (current < 0) return;
        tabs.get(current).setTextColor(TAB_NORMAL);
        popups.get(current).setVisibility(GONE);
        popupBox.setVisibility(GONE);
        mask.setVisibility(GONE);
        current = -1;
    }
}
