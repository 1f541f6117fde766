// Stand-in for the shizhefei ViewPagerIndicator RecyclerIndicatorView: a scrolling row of tabs; here
// the same horizontally scrolling tab row as ScrollIndicatorView.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerIndicatorView extends ScrollIndicatorView {

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
