// Stand-in for SmartRefreshHeader 1.1 (scwang90) MaterialHeader: a round spinner-style header, here
// a circle with an arc drawn in the primary colour while a refresh runs.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Draws a circle and, while active, a fixed 270-degree arc; unlike the library's header, this stub
 * never animates the ring and draws no bezier wave.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private boolean mShowBezierWave;
    private boolean mActive;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint.setColor(0xFFFAFAFA);
        mArcPaint.setColor(0xFF0099CC);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * density);
        setMinimumHeight((int) (60 * density));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = 20 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        if (mActive) {
            float r = radius * 0.55f;
            mArc.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(mArc, -90, 270, false, mArcPaint);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mShowBezierWave ? SpinnerStyle.Scale : SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mArcPaint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onActive(boolean active) {
        mActive = active;
        invalidate();
    }
}
