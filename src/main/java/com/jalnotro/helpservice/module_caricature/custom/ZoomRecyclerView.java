/*
 * Zooms and pans by transforming the canvas in dispatchDraw rather than resizing children: scale,
 * translateX and translateY are the shared state that the pinch, double-tap and scroll handlers
 * change and clampTranslation keeps in range. onTouchEvent feeds every event to the gesture
 * detector, feeds the scale detector only when scaling is enabled, and withholds events from
 * normal list scrolling while a pinch is under way. Horizontal drags while zoomed move translateX,
 * and the list itself still receives those events and scrolls.
 */
package com.jalnotro.helpservice.module_caricature.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The comic reader's vertical strip. With scaling enabled the strip can be pinched between 1x and
 * 3x around the fingers and, while zoomed, dragged sideways; a double tap goes back to 1x. A single
 * tap reports its position as fractions of the view's width and height.
 */
public class ZoomRecyclerView extends RecyclerView {

    private static final float MAX_SCALE = 3f;

    public interface OnTouchListener {
        void clickScreen(float x, float y);
    }

    private OnTouchListener touchListener;
    private boolean enableScale;
    /**
     * Kept between 1 and MAX_SCALE; the double-tap reset returns it to exactly 1 with zero
     * offsets.
     */
    private float scale = 1f;
    /**
     * Offsets applied before scaling; clampTranslation keeps each between the view size times (1 -
     * scale) and 0.
     */
    private float translateX;
    private float translateY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Keeps the content under the fingers fixed: going from scale 1 to 2 with focus x
                // 300 and translateX 0 gives factor 2 and translateX 300 - 300*2 = -300, so
                // content point 300 still draws at -300 + 2*300 = 300.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                translateX = detector.getFocusX() - (detector.getFocusX() - translateX) * factor;
                translateY = detector.getFocusY() - (detector.getFocusY() - translateY) * factor;
                scale = newScale;
                clampTranslation();
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed waits out the double-tap window, so a double tap does not
                // also report a click; the size check avoids dividing by zero before layout.
                if (touchListener != null && getWidth() > 0 && getHeight() > 0) {
                    touchListener.clickScreen(e.getX() / getWidth(), e.getY() / getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (enableScale && scale > 1f) {
                    scale = 1f;
                    translateX = 0;
                    translateY = 0;
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (enableScale && scale > 1f) {
                    // distanceX is the previous position minus the current one, so subtracting it
                    // moves the content with the finger; translateY is left alone here.
                    translateX -= distanceX;
                    clampTranslation();
                    invalidate();
                }
                return false;
            }
        });
    }

    public void setTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        if (enableScale) {
            scaleDetector.onTouchEvent(e);
            // During a pinch the event is consumed so the list does not also scroll.
            if (scaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore confine the transform to the children's drawing.
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Keeps the zoomed strip covering the whole view.
     */
    private void clampTranslation() {
        // Example: width 1000 at scale 2 gives minX -1000, so translateX stays in -1000..0 and the
        // 2000-wide content always fills the view; at scale 1 both bounds are 0.
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        translateX = Math.max(minX, Math.min(0, translateX));
        translateY = Math.max(minY, Math.min(0, translateY));
    }
}
