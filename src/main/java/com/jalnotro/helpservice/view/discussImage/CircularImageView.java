package com.jalnotro.helpservice.view.discussImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Group avatar: the member pictures given to setImageBitmaps are drawn as overlapping round tiles
 * (see JoinBitmaps). Without pictures it shows its normal image.
 */
public class CircularImageView extends AppCompatImageView {
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps.clear();
        if (bitmaps != null) {
            this.bitmaps.addAll(bitmaps);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmaps.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (side <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f);
        // JoinBitmaps draws every bitmap it is given, so the list is cut to the tiles it lays out.
        JoinBitmaps.join(canvas, side, bitmaps.subList(0, Math.min(bitmaps.size(), JoinLayout.max())));
        canvas.restore();
    }
}
