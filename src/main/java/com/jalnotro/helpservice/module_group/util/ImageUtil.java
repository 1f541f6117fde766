/*
 * Loads an image into an ImageView through Glide, from either a URL string or a resource id. Both
 * overloads crop the image to a circle with GlideCircleTransform and show a transparent color if
 * loading fails.
 */
package com.jalnotro.helpservice.module_group.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.GlideCircleTransform;

public class ImageUtil {


    public static void loadCircleImage(Context mContext, ImageView imageView, String avater, int errorImage) {

        // Glide ties this request to mContext, so the load follows that context's lifecycle.
        Glide.with(mContext).load(avater).bitmapTransform(new GlideCircleTransform(mContext)).error(R.color.transparent).into(imageView);
    }

    public static void loadCircleImage(Context mContext, ImageView imageView, int avaterResourcesId, int errorImage) {
        Glide.with(mContext).load(avaterResourcesId).error(R.color.transparent).bitmapTransform(new GlideCircleTransform(mContext)).into(imageView);

    }

}
