/*
 * Each public method hands a path and a fixed MIME type to viewIntent, which builds the
 * ACTION_VIEW intent; the video and audio variants then add two integer extras. The caller starts
 * the returned intent, and a viewer app that handles the type receives a content URI rather than a
 * file path.
 */
package com.jalnotro.helpservice.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Intents that open a local file in another app that views its type. The file is shared through
 * the app's FileProvider with read permission.
 */
public class OpenFileUtil {

    public static Intent getWordFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/msword");
    }

    public static Intent getExcelFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/vnd.ms-excel");
    }

    public static Intent getPptFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/vnd.ms-powerpoint");
    }

    public static Intent getPdfFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/pdf");
    }

    public static Intent getImageFileIntent(Context context, String path) {
        // The wildcard type lets any viewer that declares an image type answer, whatever the
        // file's real format.
        return viewIntent(context, path, "image/*");
    }

    public static Intent getVideoFileIntent(Context context, String path) {
        Intent intent = viewIntent(context, path, "video/*");
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        return intent;
    }

    public static Intent getAudioFileIntent(Context context, String path) {
        Intent intent = viewIntent(context, path, "audio/*");
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        return intent;
    }

    public static Intent getTextFileIntent(Context context, String path) {
        return viewIntent(context, path, "text/plain");
    }

    private static Intent viewIntent(Context context, String path, String type) {
        // The authority is the package name plus ".FileProvider". FileProvider.getUriForFile
        // throws IllegalArgumentException when no provider with that authority is declared or the
        // file lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a non-activity context. The read grant lets the
        // receiving app open the content URI, which it could not read otherwise.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type);
        return intent;
    }
}
