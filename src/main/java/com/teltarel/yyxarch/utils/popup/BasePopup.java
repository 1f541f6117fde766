/*
 * Wraps a PopupWindow that is built lazily. The first call to getContentView or to a show method
 * runs create, which calls initAttributes so the subclass can set the context, layout and options.
 * create then inflates the layout, builds the window from the stored fields and calls initViews.
 * Setters chain through self(), and only width and animation style are also pushed to a window
 * that already exists. While the popup shows, dimming lowers the alpha of the host activity's
 * window, and the dismiss listener restores it.
 */
package com.teltarel.yyxarch.utils.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built on first show: the subclass sets the layout and options in initAttributes,
 * then binds its views in initViews. It can dim the activity behind it while showing.
 */
public abstract class BasePopup<T extends BasePopup> {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * The layout resource that create inflates; it must be set, by initAttributes at the latest,
     * before the window is built.
     */
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int animationStyle;
    private PopupWindow.OnDismissListener onDismissListener;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public Context getContext() {
        return context;
    }

    public T setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        if (popupWindow != null) {
            // A window that is already built gets the new width at once; before that, the field is
            // enough because create reads it.
            popupWindow.setWidth(width);
        }
        return self();
    }

    /**
     * Focusable, and closed by a touch outside it.
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return self();
    }

    /**
     * How dark the dimmed background gets, 0 (not at all) to 1 (black).
     */
    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return self();
    }

    /**
     * Called after the popup has closed.
     */
    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return self();
    }

    private void apply() {
        if (popupWindow == null) {
            // The window is built once; later calls reuse the same window and content view.
            create();
        }
    }

    @SuppressWarnings("unchecked")
    private void create() {
        // initAttributes runs first so that the context, layout id and options it sets are in the
        // fields that create reads next.
        initAttributes();
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(() -> {
            // Restoring the activity alpha in the listener covers every way the popup can close,
            // not only dismiss().
            setDim(false);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        initViews(contentView, (T) this);
    }

    /**
     * The popup's inflated layout.
     */
    public View getContentView() {
        apply();
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        apply();
        setDim(true);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows next to anchor. yGravity: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom
     * edges aligned; xGravity: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right
     * edges aligned. x and y are added to the position found.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        apply();
        // The content is measured without constraints so its natural size is known before it is
        // shown; a positive fixed width or height overrides that measurement.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = height > 0 ? height : contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        // Example: an anchor at x 100 with width 200 and a popup width of 80; centring gives 100 +
        // (200 - 80) / 2 = 160, case 4 gives 100 + 120 = 220, and case 1 gives 20.
        switch (xGravity) {
            case 1:
                left -= w;
                break;
            case 2:
                left += anchor.getWidth();
                break;
            case 3:
                break;
            case 4:
                left += anchor.getWidth() - w;
                break;
            default:
                left += (anchor.getWidth() - w) / 2;
                break;
        }
        // Any value outside 1 to 4 falls to the default and centres, as it does for x.
        switch (yGravity) {
            case 1:
                top -= h;
                break;
            case 2:
                top += anchor.getHeight();
                break;
            case 3:
                break;
            case 4:
                top += anchor.getHeight() - h;
                break;
            default:
                top += (anchor.getHeight() - h) / 2;
                break;
        }
        setDim(true);
        // NO_GRAVITY makes left and top window coordinates, which matches getLocationInWindow.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left + x, top + y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void setDim(boolean dim) {
        // Nothing happens unless dimming is on and the context is an Activity, since only that
        // Activity's window alpha is changed.
        if (!backgroundDimEnable || !(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        // A dimValue of 0.7 gives an alpha of 0.3 while the popup shows; dismissal puts back 1,
        // not any earlier alpha.
        params.alpha = dim ? 1f - dimValue : 1f;
        ((Activity) context).getWindow().setAttributes(params);
    }
}
