/*
 * Builds and launches a camera capture intent, from a fragment or an activity, for a still
 * picture, a video, or a chooser holding both. cameraIntent decides the kinds from the config and
 * creates the target files under one shared timestamp. It passes them to
 * SmartMediaPicker.rememberCapture and only then builds intents that point the camera at
 * FileProvider uris for those files. Each launch uses REQUEST_CODE_CAMERA, and nothing is launched
 * when no target file could be made.
 */
package com.jalnotro.helpservice.module_chat.mediapicker.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerConfig;

import java.io.File;

/**
 * Opens the camera: a still picture, a video, or a choice of both, as the config allows. The shot
 * is written to a new file in the app's external pictures/movies folder (shared through the app's
 * FileProvider); the result arrives with request code {@link SmartMediaPicker#REQUEST_CODE_CAMERA}.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    public static void startCamera(Fragment fragment, MediaPickerConfig config) {
        // A null fragment and a fragment not attached to an activity both end here silently,
        // because the activity is needed as the Context for files and uris.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = cameraIntent(fragment.getActivity(), config);
        if (intent != null) {
            fragment.startActivityForResult(intent, SmartMediaPicker.REQUEST_CODE_CAMERA);
        }
    }

    public static void startCamera(FragmentActivity activity, MediaPickerConfig config) {
        if (activity == null) {
            return;
        }
        Intent intent = cameraIntent(activity, config);
        if (intent != null) {
            activity.startActivityForResult(intent, SmartMediaPicker.REQUEST_CODE_CAMERA);
        }
    }

    private static Intent cameraIntent(Context context, MediaPickerConfig config) {
        // A null config means picture only: images is true and videos false, so the config getters
        // below are reached only when config is non-null.
        boolean images = config == null || config.allowsImages();
        boolean videos = config != null && config.allowsVideos();
        // One timestamp names both files, e.g. 1700 gives IMG_1700.jpg and VID_1700.mp4.
        long stamp = System.currentTimeMillis();
        File photo = images ? newFile(context, Environment.DIRECTORY_PICTURES, "IMG_" + stamp + ".jpg") : null;
        File video = videos ? newFile(context, Environment.DIRECTORY_MOVIES, "VID_" + stamp + ".mp4") : null;
        // A kind whose folder cannot be created is dropped; with neither file the callers get null
        // and start nothing.
        if (photo == null && video == null) {
            return null;
        }
        SmartMediaPicker.rememberCapture(config, photo, video);

        Intent videoIntent = null;
        if (video != null) {
            videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(context, video));
            // The length is kept in ms but the extra takes whole seconds: 15000 becomes 15 and
            // 1500 becomes 1; 0 or less adds no limit.
            if (config.getMaxVideoLength() > 0) {
                videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.getMaxVideoLength() / 1000);
            }
            if (config.getMaxVideoSize() > 0) {
                // The size is in MB but the extra takes bytes: 10 becomes 10 * 1024 * 1024 =
                // 10485760, and the long factors keep the product from overflowing int.
                videoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, config.getMaxVideoSize() * 1024L * 1024L);
            }
            // These grants let the camera app write to and read the FileProvider uri.
            videoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (photo == null) {
            return videoIntent;
        }
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(context, photo));
        photoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (videoIntent == null) {
            return photoIntent;
        }
        // With both kinds, the picture intent is the chooser's main target and the video intent is
        // offered beside it as an initial intent.
        Intent chooser = Intent.createChooser(photoIntent, "拍照或录像");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{videoIntent});
        return chooser;
    }

    private static File newFile(Context context, String type, String name) {
        // The app's external files folder for the type is preferred; when it is unavailable, a
        // folder of the same name under the cache dir is used instead.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getCacheDir(), type);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, name);
    }

    private static Uri uriFor(Context context, File file) {
        // The authority is the package name plus ".FileProvider" and has to match the provider
        // declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
    }
}
