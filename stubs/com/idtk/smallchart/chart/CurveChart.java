/*
 * Stand-in for SmallChart (Idtk, com.idtk.smallchart), which no registry serves:
 * a curve chart drawn with Canvas. Each curve is a smooth line through its points (cubic
 * segments), the area under it filled with its drawable, the points marked and their y values
 * written above them; the x values are written under a base line.
 */
package com.idtk.smallchart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.idtk.smallchart.data.PointShape;
import com.idtk.smallchart.interfaces.iData.ICurveData;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CurveChart extends View {

    private ArrayList<ICurveData> dataList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final DecimalFormat format = new DecimalFormat("0.##");

    public CurveChart(Context context) {
        this(context, null);
    }

    public CurveChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(Color.LTGRAY);
    }

    public void setDataList(ArrayList<ICurveData> dataList) {
        this.dataList = dataList == null ? new ArrayList<ICurveData>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f, minY = 0f, text = 0f;
        for (ICurveData d : dataList) {
            for (PointF p : d.getValue()) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                maxY = Math.max(maxY, p.y);
                minY = Math.min(minY, p.y);
            }
            text = Math.max(text, d.getTextSize());
        }
        if (minX == Float.MAX_VALUE) return;
        if (maxX == minX) maxX = minX + 1f;
        if (maxY == minY) maxY = minY + 1f;

        textPaint.setTextSize(text);
        float line = textPaint.getFontSpacing();
        float side = text * 1.5f;
        content.set(getPaddingLeft() + side, getPaddingTop() + line * 1.5f,
                getWidth() - getPaddingRight() - side, getHeight() - getPaddingBottom() - line * 1.5f);
        if (content.width() <= 0 || content.height() <= 0) return;

        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, axisPaint);
        textPaint.setColor(Color.GRAY);
        if (!dataList.isEmpty()) {
            for (PointF p : dataList.get(0).getValue()) {
                canvas.drawText(format.format(p.x), px(p.x, minX, maxX), content.bottom + line * 1.2f, textPaint);
            }
        }

        for (ICurveData d : dataList) {
            ArrayList<PointF> pts = d.getValue();
            if (pts.isEmpty()) continue;
            path.reset();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < pts.size(); i++) {
                float x = px(pts.get(i).x, minX, maxX), y = py(pts.get(i).y, minY, maxY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    float midX = (prevX + x) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
            Drawable fill = d.getDrawable();
            if (fill != null) {
                Path area = new Path(path);
                area.lineTo(prevX, content.bottom);
                area.lineTo(px(pts.get(0).x, minX, maxX), content.bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fill.draw(canvas);
                canvas.restore();
            }
            linePaint.setColor(d.getColor());
            linePaint.setStrokeWidth(d.getPaintWidth());
            canvas.drawPath(path, linePaint);

            pointPaint.setColor(d.getColor());
            textPaint.setTextSize(d.getTextSize());
            textPaint.setColor(d.getColor());
            for (PointF p : pts) {
                float x = px(p.x, minX, maxX), y = py(p.y, minY, maxY);
                if (d.getPointShape() == PointShape.SOLIDROUND) {
                    canvas.drawCircle(x, y, Math.max(3f, d.getPaintWidth() * 2.5f), pointPaint);
                }
                canvas.drawText(format.format(p.y), x, y - d.getPaintWidth() * 3f - textPaint.descent(), textPaint);
            }
        }
    }

    private float px(float x, float minX, float maxX) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float py(float y, float minY, float maxY) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }
}
