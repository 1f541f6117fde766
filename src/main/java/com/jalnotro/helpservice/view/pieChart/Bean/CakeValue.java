/*
 * Holds one charted item: a label, a double value and a color string, all three set together by
 * the constructor and each replaceable through its own setter.
 */
package com.jalnotro.helpservice.view.pieChart.Bean;

public class CakeValue {
    private String itemType;//分析项名称
    private double value;//分析项数值
    /**
     * Not set by the constructor, so it stays 0 until setSw is called.
     */
    private int sw;
    private String colors;//分析项颜色

    public CakeValue(String itemType, double value,String colors) {
        this.itemType = itemType;
        this.value = value;
        this.colors = colors;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public double getItemValue() {
        return value;
    }

    public void setItemValue(double value) {
        this.value = value;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }
}
