package com.jalnotro.helpservice.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sizes of chat pictures and video covers.
 */
public class MediaUtils {

    /**
     * Gets the cover picture of a video.
     */
    public interface OnLoadVideoImageListener {
        void onLoadImage(File file, int width, int height);
    }

    private MediaUtils() {
    }

    /**
     * The display size of a picture in a chat bubble: its longer side becomes 150 dp (the shorter
     * at least 50 dp), keeping the aspect ratio.
     */
    public static int[] getScaleSize(int width, int height) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int max = (int) (150 * density);
        int min = (int) (50 * density);
        if (width <= 0 || height <= 0) {
            return new int[]{max, max};
        }
        int w;
        int h;
        if (width >= height) {
            w = max;
            h = Math.max(min, Math.round((float) height * max / width));
        } else {
            h = max;
            w = Math.max(min, Math.round((float) width * max / height));
        }
        return new int[]{w, h};
    }

    /**
     * Takes the first frame of the video at path as a JPEG file next to it (".jpg" appended) on a
     * background thread, then hands the file and its size to listener on the main thread; nothing
     * is reported when no frame can be read.
     */
    public static void getImageForVideo(final String path, final OnLoadVideoImageListener listener) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                Bitmap frame = retriever.getFrameAtTime();
                if (frame == null) {
                    return;
                }
                File file = new File(path + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                final int w = frame.getWidth();
                final int h = frame.getHeight();
                new Handler(Looper.getMainLooper()).post(() -> listener.onLoadImage(file, w, h));
            } catch (IOException | RuntimeException e) {
                android.util.Log.e("MediaUtils", "no cover for " + path, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // already released
                }
            }
        }).start();
    }
}
