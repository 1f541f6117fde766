/*
 * Stand-in for SmallChart (Idtk, com.idtk.smallchart), which no registry serves:
 * one curve: its points, line colour and width, fill drawable, point marks and label size.
 */
package com.idtk.smallchart.data;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.idtk.smallchart.interfaces.iData.ICurveData;

import java.util.ArrayList;

public class CurveData implements ICurveData {

    private ArrayList<PointF> value = new ArrayList<>();
    private int color = Color.BLUE;
    private Drawable drawable;
    private PointShape pointShape;
    private float paintWidth = 2f;
    private float textSize = 24f;

    public void setValue(ArrayList<PointF> value) {
        this.value = value;
    }

    @Override
    public ArrayList<PointF> getValue() {
        return value;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    /** Fills the area under the curve. */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public void setPointShape(PointShape pointShape) {
        this.pointShape = pointShape;
    }

    @Override
    public PointShape getPointShape() {
        return pointShape;
    }

    /** Line width in px. */
    public void setPaintWidth(float paintWidth) {
        this.paintWidth = paintWidth;
    }

    @Override
    public float getPaintWidth() {
        return paintWidth;
    }

    /** Label text size in px. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public float getTextSize() {
        return textSize;
    }
}
