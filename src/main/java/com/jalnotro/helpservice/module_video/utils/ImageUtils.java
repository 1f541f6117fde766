package com.jalnotro.helpservice.module_video.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes the video module's pictures (the captured cover frame).
 */
public class ImageUtils {

    private ImageUtils() {
    }

    /** The picture of a local file, or null when it is missing or not a picture. */
    public static Bitmap getLoacalBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes bitmap as a JPEG named name into dir (created when missing), replacing a file of that
     * name; returns its path, or null when nothing could be written.
     */
    public static String saveImage(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
