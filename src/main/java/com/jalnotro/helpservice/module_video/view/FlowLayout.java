package com.jalnotro.helpservice.module_video.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's wrapping tag layout under the video module's name; see
 * {@link com.jalnotro.helpservice.view.FlowLayout}.
 */
public class FlowLayout extends com.jalnotro.helpservice.view.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
