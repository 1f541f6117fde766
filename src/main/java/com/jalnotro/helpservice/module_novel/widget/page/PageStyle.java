package com.jalnotro.helpservice.module_novel.widget.page;

import android.graphics.Color;

/**
 * Reading page colour schemes: text colour and page background. The order matches the
 * background swatches of the reader's settings panel.
 */
public enum PageStyle {
    BG_0(Color.parseColor("#2C2C2C"), Color.parseColor("#CEC29C")),
    BG_1(Color.parseColor("#2F332D"), Color.parseColor("#CCEBCC")),
    BG_2(Color.parseColor("#92918C"), Color.parseColor("#AAAAAA")),
    BG_3(Color.parseColor("#383429"), Color.parseColor("#D1CEC5")),
    BG_4(Color.parseColor("#627176"), Color.parseColor("#001C27")),
    NIGHT(Color.parseColor("#FFFFFF"), Color.parseColor("#000000"));

    private final int fontColor;
    private final int bgColor;

    PageStyle(int fontColor, int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
