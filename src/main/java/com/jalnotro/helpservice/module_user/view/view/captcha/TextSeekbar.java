/*
 * A seek bar used as the slider of a sliding captcha: after the normal seek bar drawing, it paints
 * a fixed grey hint telling the user to drag right to finish the puzzle, centered both ways on the
 * view.
 */
package com.jalnotro.helpservice.module_user.view.view.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.jalnotro.helpservice.R;

/**
 * 滑动验证信息滑块
 */
class TextSeekbar extends AppCompatSeekBar {

    private Paint textPaint;

    public TextSeekbar(Context context) {
        this(context, null);
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.MySeekbarSytle);
    }

    public TextSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //画笔
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);//设置文字对齐方式
        textPaint.setTextSize(Utils.dp2px(context, 14));
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setColor(Color.parseColor("#878B99"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        // Centers the text vertically: top is negative and bottom positive, so the baseline sits
        // half their sum below the view middle; e.g. height 100, top -15, bottom 4 gives 50 + 7.5
        // - 2 = 55.5, cut to 55.
        int baseLineY = (int) (getHeight() / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText("向右拖动滑块完成拼图", getWidth() / 2, baseLineY, textPaint);//画出文字
    }

}
