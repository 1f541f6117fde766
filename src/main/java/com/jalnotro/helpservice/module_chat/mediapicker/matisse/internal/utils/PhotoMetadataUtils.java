package com.jalnotro.helpservice.module_chat.mediapicker.matisse.internal.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

/**
 * Reads facts about a picture without decoding its pixels.
 */
public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /**
     * The width and height of the picture at uri (a content: or file: uri), or 0 x 0 when it
     * cannot be read from here (for example a remote http address).
     */
    public static Point getBitmapSize(Uri uri, Activity activity) {
        Point size = new Point(0, 0);
        if (uri == null || activity == null) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                BitmapFactory.decodeStream(in, null, options);
                size.set(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
            }
        } catch (Exception e) {
            return size;
        }
        return size;
    }
}
