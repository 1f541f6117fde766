package com.teltarel.yyxarch.utils.dialog;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Lets a bottom sheet that holds a ViewPager scroll the list of the page shown: BottomSheetBehavior
 * drags along with the first nested-scrolling-enabled child it finds, so only the current page's
 * scrolling views keep nested scrolling on, and the sheet is laid out again on every page change.
 */
public class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    public static void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update(viewPager);
            }
        });
        viewPager.post(() -> update(viewPager));
    }

    private static void update(ViewPager viewPager) {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) page.getLayoutParams();
            boolean shown = !lp.isDecor && isPageAt(viewPager, page, current);
            setNestedScrolling(page, shown);
        }
        View sheet = findSheet(viewPager);
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    /**
     * The page whose left edge lies where the current item starts.
     */
    private static boolean isPageAt(ViewPager viewPager, View page, int position) {
        int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        return width <= 0 || page.getLeft() - viewPager.getPaddingLeft() == position * width;
    }

    private static void setNestedScrolling(View view, boolean enabled) {
        if (view instanceof NestedScrollingChild) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrolling(group.getChildAt(i), enabled);
            }
        }
    }

    private static View findSheet(View view) {
        ViewParent parent = view.getParent();
        View child = view;
        while (parent instanceof View) {
            if (child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) {
                return child;
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        return null;
    }
}
