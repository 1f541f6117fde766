/*
 * Stand-in for SmallChart (Idtk, com.idtk.smallchart), which no registry serves:
 * what CurveChart reads from one curve.
 */
package com.idtk.smallchart.interfaces.iData;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.idtk.smallchart.data.PointShape;

import java.util.ArrayList;

public interface ICurveData {

    ArrayList<PointF> getValue();

    int getColor();

    Drawable getDrawable();

    PointShape getPointShape();

    float getPaintWidth();

    float getTextSize();
}
