/*
 * Checks each touch release in onTouchEvent; when a listener is set and the release lands on the
 * strip taken by the right compound drawable, it calls the listener and consumes the event, and
 * every other touch goes to the normal EditText handling.
 */
package com.jalnotro.helpservice.view.editText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText whose right compound drawable (e.g. a clear icon) is tappable: a touch released on it
 * calls the OnDrawableRightListener instead of moving the cursor.
 */
public class DrawableEditText extends AppCompatEditText {
    private OnDrawableRightListener onDrawableRightListener;

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawableRightListener(OnDrawableRightListener listener) {
        this.onDrawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is tested, so press and move events still reach the EditText.
        if (onDrawableRightListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of the compound drawables is the right one.
            Drawable right = getCompoundDrawables()[2];
            // The hit area spans the full height: with width 600, right padding 20 and a 48px
            // drawable, x must be at least 532.
            if (right != null && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                onDrawableRightListener.onDrawableRightClick();
                // Consuming the release keeps the EditText from moving the cursor there.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnDrawableRightListener {
        void onDrawableRightClick();
    }
}
