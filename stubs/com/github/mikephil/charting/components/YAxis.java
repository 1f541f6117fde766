/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * a vertical axis; its range sets the bar chart's value scale.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
