package com.jalnotro.helpservice.view.DoubleSlideSeekBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Range bar with two thumbs for the used-car engine displacement in litres, 0 to 6 in whole steps; 6 stands for
 * "no upper limit".
 */
public class AutoCcDoubleSlideSeekBar extends AutoPriceDoubleSlideSeekBar {

    public AutoCcDoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxValue = 6;
    }
}
