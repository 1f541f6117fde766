/*
 * Draws each item of a ScrollPickerView as centred text, larger and white for the selected item
 * (relative 0) and smaller and grey for the rest.
 */
package com.jalnotro.helpservice.module_video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

/**
 * A horizontal picker of texts: the selected text white and larger, the others grey.
 */
public class StringScrollPicker extends ScrollPickerView<String> {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSelectedTextSize;
    private final float mTextSize;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StringScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // scaledDensity turns the sizes into sp, so they follow the user's font scale.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        mSelectedTextSize = 15 * scaledDensity;
        mTextSize = 13 * scaledDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void drawItem(Canvas canvas, List<String> data, int position, int relative, float left, int itemWidth) {
        boolean selected = relative == 0;
        mPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
        mPaint.setColor(selected ? Color.WHITE : Color.parseColor("#B0B3BF"));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text vertically: with ascent -12 and descent 4, the baseline sits 4 px below
        // the middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        // The paint aligns text to its centre, so x is the middle of the box.
        canvas.drawText(data.get(position), left + itemWidth / 2f, baseline, mPaint);
    }
}
