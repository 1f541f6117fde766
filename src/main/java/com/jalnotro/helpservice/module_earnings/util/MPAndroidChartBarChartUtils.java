/*
 * Sets up an MPAndroidChart BarChart as a draggable, non-zoomable grouped bar chart, and supplies
 * sample data for it. getBarChartData builds two randomly filled data sets of ten bars each,
 * grouped so that each pair fills one x unit. getXLabelNameData returns ten month labels.
 * showBarChart applies the labels, axis limits and data to a chart. The label count sets the
 * x-axis range, so the data passed in needs one group per label.
 */
package com.jalnotro.helpservice.module_earnings.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stateless helper: every member is static.
 */
public class MPAndroidChartBarChartUtils {

    /**
     * 显示柱状图
     *
     * @param barChart       柱状图
     * @param barData        数据源
     * @param xLabels        X轴标签数据源
     * @param maxDataResult  最大数据
     */
    public static void showBarChart(BarChart barChart, BarData barData, final List<String> xLabels, float maxDataResult) {
        // xNum sets both the x-axis maximum and the divisor of the label formatter. With an empty
        // list, value % 0 is NaN, which casts to index 0, and get(0) would throw.
        final int xNum = xLabels.size();

        //设置图表交互相关参数
        barChart.setTouchEnabled(true); // 设置是否可以触摸
        barChart.setDragEnabled(true);// 是否可以拖拽
        // Scaling is off on both axes and pinch zoom is off, so dragging is the only gesture that
        // moves the view.
        barChart.setScaleEnabled(false);// 是否可以缩放
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false);

        //X轴设置显示位置在底部
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Asks for about four labels without forcing the count, matching the four groups made
        // visible below.
        xAxis.setLabelCount(4,false);
        xAxis.setAxisMinimum(0f);
        // One x unit per group: with ten labels the axis runs from 0 to 10.
        xAxis.setAxisMaximum(xNum+0f);
        xAxis.setTextSize(14);

        // With centered labels, label positions fall between whole axis values, for example 0.5,
        // 1.5 and 2.5.
        xAxis.setCenterAxisLabels(true);//设置标签居中
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis value to a label. With ten labels, value 2.5 gives 2.5 % 10 = 2.5,
                // which truncates to index 2, "2020-03". A value of -0.5 becomes 0.5 through abs
                // and maps to index 0.
                return xLabels.get((int) Math.abs(value%xNum));
            }
        });

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        // Both y axes use the range 0 to maxDataResult, so bar heights are scaled against the same
        // caller-given maximum.
        leftAxis.setAxisMaximum(maxDataResult);
        leftAxis.setLabelCount(6);//设置左侧y坐标轴上标签的个数
        leftAxis.setTextSize(25);
        leftAxis.setAxisLineWidth(1f);//设置y坐标轴的宽度
        leftAxis.setDrawGridLines(false);
        // Y labels are turned into empty strings here, and label drawing is also switched off
        // further down.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(25);
        rightAxis.setAxisMaximum(maxDataResult);//设置右边坐标轴上最大的值
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });

        barChart.setExtraBottomOffset(10f);//向上偏移x轴上的标签

        barChart.getLegend().setEnabled(false);//设置比例图标,这个图标我们不需要

        barChart.getDescription().setEnabled(false);
        barChart.setBackgroundColor(Color.parseColor("#FFFFFF"));


        // At most four x units, that is four groups, are shown at once. The rest are reached by
        // dragging.
        barChart.setVisibleXRange(0f,4f);//设置x轴上可见的显示范围
        barChart.setHighlightFullBarEnabled(true);

        xAxis.setDrawLabels(true);//显示文字标签
        xAxis.setDrawAxisLine(false);

        leftAxis.setDrawLabels(false);//不显示文字标签
        leftAxis.setDrawAxisLine(false);


        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);

        // 将数据放到图表中
        barChart.setData(barData);
        barChart.invalidate(); // 刷新
        // Scrolls toward x = 10, the right end of the axis when there are ten labels.
        barChart.moveViewToX(10);//让图表移动到x=10的位置

        barChart.setHighlightPerTapEnabled(true);

    }

    /**
     * 获取柱状图的数据,这是两组数据
     *
     * @return 柱状图数据源
     */
    public static BarData getBarChartData() {
        // Sample data: x runs from 0 to 9, and each of the two sets gets a random value in [0, 5)
        // per x.
        List<BarEntry> barEntries = new ArrayList<>();
        List<BarEntry> barEntriesB = new ArrayList<>();
        float dataa;
        for (int i = 0; i< 10; i++) {
            dataa = (float) (Math.random() * 5);
            barEntries.add(new BarEntry(i, dataa,"1"));
            dataa = (float) (Math.random() * 5);
            barEntriesB.add(new BarEntry(i,dataa,"2"));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        BarDataSet barDataSetB = new BarDataSet(barEntriesB, "");
        barDataSet.setColor(Color.parseColor("#4F5FFF"));//蓝色
        barDataSetB.setColor(Color.parseColor("#FFB900"));//黄色
        // Highlight alpha is on a 0 to 255 scale, so a value of 1 makes the tapped-bar overlay
        // almost transparent.
        barDataSet.setHighLightAlpha(1);
        barDataSetB.setHighLightAlpha(1);
        BarData barData = new BarData(barDataSet, barDataSetB);
        barData.setBarWidth(0.275f);//设置柱形图中柱子的宽度

        // groupBars uses the bar width set above, so the order matters. Group width is (0.275 +
        // 0.1) × 2 + 0.25 = 1.0, and groups start at 0, so group i spans i to i+1. This lines up
        // with the axis range 0 to xNum and with the centered labels.
        barData.groupBars(0, 0.25f, 0.1f);//分组显示,起始位置0,组间距0.25,柱间距0.1
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf(value);//设置每个柱状图上显示货量或值，可自定义
            }
        });
        return barData;
    }

    /**
     * 获得X轴标签的数据
     *
     * @return X轴标签数据源
     */
    public static List<String> getXLabelNameData() {
        // Ten fixed labels, one for each of the ten sample groups built by getBarChartData.
        return Arrays.asList("2020-01", "2020-02", "2020-03", "2020-04", "2020-05", "2020-06", "2020-07", "2020-08", "2020-09", "2020-10");
    }
}
