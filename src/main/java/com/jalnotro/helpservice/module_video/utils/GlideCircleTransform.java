package com.jalnotro.helpservice.module_video.utils;

import android.content.Context;

/**
 * The circle crop of the app under the video module's name; see
 * {@link com.jalnotro.helpservice.util.GlideCircleTransform}.
 */
public class GlideCircleTransform extends com.jalnotro.helpservice.util.GlideCircleTransform {

    public GlideCircleTransform(Context context) {
        super(context);
    }
}
