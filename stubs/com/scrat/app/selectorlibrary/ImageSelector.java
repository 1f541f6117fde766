/*
 * Stand-in for ImageSelector (scrat, com.scrat.app.selectorlibrary), which no registry serves.
 * show() opens the stand-in's ImageSelectorActivity for up to maxCount images; getImagePaths()
 * reads the chosen file paths from its result (empty when there is none).
 */
package com.scrat.app.selectorlibrary;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ImageSelector {

    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_PATHS = "image_paths";

    private ImageSelector() {
    }

    public static void show(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<String> getImagePaths(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
