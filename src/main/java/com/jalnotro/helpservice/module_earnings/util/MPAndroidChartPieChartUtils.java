/*
 * Builds and shows MPAndroidChart pie charts. getPieChartData pairs each label with its value as a
 * PieEntry. showPieChart wraps those entries in one data set with one color per slice, styles the
 * chart and sets the data. Both methods check for null or mismatched list sizes: getPieChartData
 * then returns null, and showPieChart returns without touching the chart.
 */
package com.jalnotro.helpservice.module_earnings.util;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图工具类
 */

public class MPAndroidChartPieChartUtils {

    /**
     * 显示饼图
     *
     * @param pieChart     饼图
     * @param parties      数据源
     * @param partyColors  数据源对应的颜色
     */
    public static void showPieChart(PieChart pieChart, List<PieEntry> parties, List<Integer> partyColors) {
        // A null entry list, such as the null returned by getPieChartData on bad input, leaves the
        // chart unchanged.
        if (parties == null || partyColors == null) {
            return;
        }
        // Each slice needs its own color, so the two lists must be the same length.
        if (parties.size() != partyColors.size()) {
            return;
        }

        PieDataSet dataSet = new PieDataSet(parties, "");
        dataSet.setColors(partyColors);

        PieData data = new PieData(dataSet);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description); //数据描述
        pieChart.setTransparentCircleRadius(15f);  //设置圆环中透明圆的半径
        // Sets the starting angle of the first slice to -90 degrees.
        pieChart.setRotationAngle(-90);

        // 输入标签样式设置
        dataSet.setValueLinePart1OffsetPercentage(80f);
        // Labels and values are placed outside their slices, with connecting lines starting at 80
        // percent of the radius.
        dataSet.setValueLineColor(Color.DKGRAY);  //设置连接线的颜色;
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);  //设置 VALUE 样式
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setSliceSpace(0f);//每个饼状图之间的间隔,0代表无
        dataSet.setHighlightEnabled(true);

        pieChart.getLegend().setEnabled(false);  //不显示比例图标
        // Offsets of 26 on the left and right leave room for the outside labels.
        pieChart.setExtraOffsets(26f, 5f, 26f, 5f);//偏移量;饼图图形上下左右偏移，类似于外边距
        pieChart.setRotationEnabled(false); //使不能被旋转
        pieChart.setHighlightPerTapEnabled(false);//是否可以高亮显示
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置pieChart图表展示动画效果

        //设置饼状标签显示样式
        pieChart.setDrawEntryLabels(true);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(14f);//扇形上的字体大小

        pieChart.setDrawCenterText(false);

        // Values are not drawn, so the percent formatter and the text size and color below only
        // take effect if value drawing is turned back on.
        data.setDrawValues(false);//不显示数值
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setDrawHoleEnabled(false);//不绘制中心空洞

        pieChart.setData(data);
        // postInvalidate requests a redraw from any thread.
        pieChart.postInvalidate();//也是刷新

    }

    /**
     * 饼图
     * 获取饼图数据源
     *
     * @param parties 各项目
     * @param values  各占比
     * @return 饼图数据
     */
    public static List<PieEntry> getPieChartData(List<String> parties, List<Float> values) {
        // Returns null rather than an empty list when input is missing or the sizes differ.
        if (parties == null || values == null) {
            return null;
        }
        if (parties.size() != values.size()) {
            return null;
        }

        List<PieEntry> parties_list = new ArrayList<>();
        // Pairs by index: labels ["A", "B"] with values [0.3, 0.7] give the entries (0.3, "A") and
        // (0.7, "B").
        for (int i = 0; i < parties.size(); i++) {
            PieEntry pieEntry= new PieEntry(values.get(i),parties.get(i));
            parties_list.add(pieEntry);
        }
        return parties_list;
    }
}
