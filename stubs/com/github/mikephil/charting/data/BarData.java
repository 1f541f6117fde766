/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * the bar series of a bar chart, their bar width and grouping.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** Bar width in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Places the i-th entry of every series side by side in group i. Group i starts at
     * fromX + i * groupWidth, where groupWidth = groupSpace + n * (barWidth + barSpace); inside it
     * each bar gets barSpace around it, after half the groupSpace on the left. The entries' x values
     * become the bar centres.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int n = dataSets.size();
        if (n == 0) return;
        int groups = 0;
        for (BarDataSet set : dataSets) groups = Math.max(groups, set.getEntries().size());
        float groupWidth = groupSpace + n * (barWidth + barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
