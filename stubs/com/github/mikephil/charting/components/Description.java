/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * the chart description (a text corner label; the app only switches it off).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
