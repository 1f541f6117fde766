/*
 * Implements the picker's image-loading engine with Glide, turning each thumbnail or full-image
 * request for a Uri into a Glide load into the given ImageView. Thumbnails are decoded as bitmaps
 * cropped to a square of side resize, while full images are fitted into a resizeX by resizeY box
 * at high priority.
 */
package com.jalnotro.helpservice.module_chat.mediapicker.photopicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.jalnotro.helpservice.module_chat.mediapicker.matisse.engine.ImageEngine;

/**
 * {@link ImageEngine} implementation using Glide.
 */

public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(final Context context, int resize, final Drawable placeholder, final ImageView imageView, final Uri uri) {

        // asBitmap with override(resize, resize) and centerCrop fills a square cell; for example,
        // resize 200 gives a 200 by 200 crop taken from the image center.
        Glide.with(context).load(uri)
                .asBitmap()
                .override(resize, resize)
                .centerCrop()
                .placeholder(placeholder)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        // Because of asBitmap, a GIF's thumbnail is a still frame rather than an animation.
        Glide.with(context)
                .load(uri)
                .asBitmap()
                .override(resize, resize)
                .centerCrop()
                .placeholder(placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

        // HIGH priority lets a full-size preview load ahead of thumbnail loads queued at normal
        // priority.
        Glide.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .fitCenter() //控制图片居中并有大的那个值充满ImageView
                .priority(Priority.HIGH)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif keeps the animation, matching supportAnimatedGif returning true below.
        Glide.with(context)
                .load(uri)
                .asGif()
                .override(resizeX, resizeY)
                .fitCenter() //控制图片居中并有大的那个值充满ImageView
                .priority(Priority.HIGH)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
