/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * one pie slice: its value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value, null);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
