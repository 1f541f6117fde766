/*
 * Contract a filter menu uses to get its tab count, each tab's title, its bottom margin and its
 * content view.
 */
package com.jalnotro.helpservice.view.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    public int getBottomMargin(int position);

    public int getMenuCount();

    public String getMenuTitle(int position);

    public View getView(int position, FrameLayout parentContainer);
}
