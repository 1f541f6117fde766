package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;

/**
 * ViewPager of the tab screens whose sideways swiping can be switched off (setScanScroll(false));
 * pages then change only through their tab bar. Same view as CustomViewPager.
 */
public class NoHScrollViewPager extends CustomViewPager {

    public NoHScrollViewPager(Context context) {
        super(context);
    }

    public NoHScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
