/*
 * Resizes the first child of an activity's content frame so it fits the window area the soft
 * keyboard leaves visible. assistActivity finds that child and hands it to a private instance,
 * which subscribes to every global layout pass of the child's view tree. On each pass the visible
 * height is measured, and only when it has changed is the child's layout height set to that height
 * or reset to fill its parent. The listener is never removed, so the instance lives as long as the
 * view tree holds it.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android bug 5497: in a full-screen (translucent status bar) window, adjustResize does not shrink
 * the content when the soft keyboard opens. This keeps the content view's height equal to the part
 * of the window the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Must run after setContentView; before that the frame has no child and the method returns
        // without hooking anything.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        new AndroidBug5497Workaround(content.getChildAt(0));
    }

    private AndroidBug5497Workaround(View childOfContent) {
        this.childOfContent = childOfContent;
        // The cast holds because a child of a FrameLayout carries FrameLayout.LayoutParams; this
        // same object is changed later and applied through requestLayout.
        this.frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always applies; the
        // comparison then keeps the layout pass triggered by requestLayout from resizing again.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height counts as the keyboard: with a 1920
            // px root and 1100 px visible, 820 exceeds 480 and the child gets 1100; with 1850
            // visible, 70 does not, and the child goes back to MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // the keyboard is showing
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
