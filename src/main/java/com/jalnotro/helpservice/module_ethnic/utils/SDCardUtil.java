/*
 * Registers saved media with the system gallery in two independent ways. insertIntoMediaStore
 * writes a row with name, path, size and times straight into the video or image table, while
 * scanFile broadcasts a scan request for the file. The two share no state, and both return without
 * doing anything on null input.
 */
package com.jalnotro.helpservice.module_ethnic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Makes files saved by the app visible in the gallery.
 */
public class SDCardUtil {

    private SDCardUtil() {
    }

    /**
     * Adds a saved video (isVideo) or picture to the media store.
     *
     * @param createTime when it was made, in ms; 0 for now
     */
    public static void insertIntoMediaStore(Context context, boolean isVideo, File file, long createTime) {
        // A missing context or file, or a file not on disk, ends the call with nothing inserted
        // and no signal to the caller.
        if (context == null || file == null || !file.exists()) {
            return;
        }
        // Zero or any negative createTime falls back to the current time.
        long time = createTime > 0 ? createTime : System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // These date columns take seconds, so 5250 ms becomes 5, while DATE_TAKEN below keeps
        // milliseconds.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000);
        Uri uri;
        if (isVideo) {
            // Every video is labelled MP4 whatever its extension.
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, time);
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeTypeOfImage(file.getName()));
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        try {
            // A failed insert is printed and swallowed.
            context.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the media scanner to read the file.
     */
    public static void scanFile(Context context, File file) {
        // Unlike the insert, this does not check that the file exists.
        if (context == null || file == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Matches on the lower-cased suffix, so PHOTO.PNG gives image/png, and any other or no
     * extension, .jpg included, falls to image/jpeg.
     */
    private static String mimeTypeOfImage(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        return "image/jpeg";
    }
}
