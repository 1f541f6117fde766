package com.jalnotro.helpservice.view.DoubleSlideSeekBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Range bar with two thumbs for the used-car mileage in 10,000 km, 0 to 15 in whole steps; 15 stands for
 * "no upper limit".
 */
public class AutoMileageDoubleSlideSeekBar extends AutoPriceDoubleSlideSeekBar {

    public AutoMileageDoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxValue = 15;
    }
}
