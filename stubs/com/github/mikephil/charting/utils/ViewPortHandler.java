/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * the chart's content area (where the data is drawn), handed to value formatters.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
