/*
 * Keeps the pick state in static fields so it survives the trip out to the system screen and back.
 * show() starts the album, the camera or the chooser sheet with the built config. remember or
 * rememberCapture store that config and the camera's target files. getResultData later reads them,
 * turns the returned Intent into readable local paths and drops whatever breaks the limits. Only
 * one pick can be pending at a time, and if the process is killed in between, the static fields
 * are lost and no limits apply.
 */
package com.jalnotro.helpservice.module_chat.mediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.jalnotro.helpservice.module_chat.mediapicker.camera.CameraDialogFragment;
import com.jalnotro.helpservice.module_chat.mediapicker.camera.CameraUtils;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerConfig;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.matisse.engine.ImageEngine;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.PhotoPickUtils;
import com.jalnotro.helpservice.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures and videos from the album or takes them with the camera, for a Fragment or an
 * Activity: {@code SmartMediaPicker.builder(host).with...().withMediaPickerType(type).build().show()}.
 * The host's onActivityResult receives request code 23 (album) or 101 (camera) and gets the
 * picked files' paths from {@link #getResultData}. The album and camera are the system's own
 * screens; the picked items are then held to the config's counts and limits.
 */
public class SmartMediaPicker {

    public static final int REQUEST_CODE_ALBUM = 23;
    public static final int REQUEST_CODE_CAMERA = 101;

    /** The config of the picker shown last, whose limits apply to the result. */
    private static MediaPickerConfig lastConfig;
    /** Where the camera was asked to write its picture / video. */
    private static File pendingPhoto;
    private static File pendingVideo;

    /**
     * builder(fragment) leaves activity null and builder(activity) leaves fragment null; show
     * tests fragment first.
     */
    private final Fragment fragment;
    private final FragmentActivity activity;
    private final MediaPickerConfig config;

    private SmartMediaPicker(Fragment fragment, FragmentActivity activity, MediaPickerConfig config) {
        this.fragment = fragment;
        this.activity = activity;
        this.config = config;
    }

    public static Builder builder(Fragment fragment) {
        return new Builder(fragment, null);
    }

    public static Builder builder(FragmentActivity activity) {
        return new Builder(null, activity);
    }

    /** Opens the album, the camera, or the sheet offering both, as the picker type says. */
    public void show() {
        // Any type other than the two tested, null included, falls through to the chooser sheet.
        MediaPickerEnum type = config.getMediaPickerType();
        if (type == MediaPickerEnum.PHOTO_PICKER) {
            if (fragment != null) {
                PhotoPickUtils.getAllSelector(fragment, config);
            } else {
                PhotoPickUtils.getAllSelector(activity, config);
            }
        } else if (type == MediaPickerEnum.CAMERA) {
            if (fragment != null) {
                CameraUtils.startCamera(fragment, config);
            } else {
                CameraUtils.startCamera(activity, config);
            }
        } else {
            CameraDialogFragment dialog = new CameraDialogFragment();
            FragmentManager manager;
            if (fragment != null) {
                dialog.setConfig(fragment, config);
                // getFragmentManager is null for a fragment that is not attached, and then no
                // sheet is shown.
                manager = fragment.getFragmentManager();
            } else {
                dialog.setConfig(activity, config);
                manager = activity.getSupportFragmentManager();
            }
            if (manager != null) {
                dialog.show(manager, "SmartMediaPicker");
            }
        }
    }

    public static void remember(MediaPickerConfig config) {
        lastConfig = config;
    }

    /**
     * Replaces any earlier pending capture; getResultData clears the files once a camera result
     * arrives.
     */
    public static void rememberCapture(MediaPickerConfig config, File photo, File video) {
        lastConfig = config;
        pendingPhoto = photo;
        pendingVideo = video;
    }

    /**
     * The paths of the files picked (album, code 23) or shot (camera, code 101); empty when the
     * user cancelled. Album items that are not local files are copied into the app's cache first.
     * Items past the config's counts, and videos or pictures over its limits, are left out.
     */
    public static List<String> getResultData(Context context, int requestCode, int resultCode, Intent data) {
        List<String> paths = new ArrayList<>();
        // A cancelled result returns here, so the pending capture files stay set until the next
        // camera result or rememberCapture.
        if (context == null || resultCode != Activity.RESULT_OK) {
            return paths;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // A length of zero, which is also what length gives for a missing file, means the
            // camera wrote nothing there, so the video target and then the Intent's own uri are
            // tried. A photo wins when both files have content.
            if (pendingPhoto != null && pendingPhoto.length() > 0) {
                paths.add(pendingPhoto.getPath());
            } else if (pendingVideo != null && pendingVideo.length() > 0) {
                paths.add(pendingVideo.getPath());
            } else if (data != null && data.getData() != null) {
                String path = toPath(context, data.getData());
                if (path != null) paths.add(path);
            }
            // Cleared so a later camera result cannot report this capture again.
            pendingPhoto = null;
            pendingVideo = null;
        } else if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            List<Uri> uris = new ArrayList<>();
            // Multi-select answers put every uri in ClipData; a single pick may set only getData,
            // which is read only when there is no ClipData.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String path = toPath(context, uri);
                if (path != null) paths.add(path);
            }
        }
        // Camera and album results pass the same limits, those of the config remembered last.
        return applyLimits(paths, lastConfig);
    }

    /**
     * Walks the paths in order. With maxCount 3, an image limit of 2, videos allowed and no video
     * limits, [a.jpg, b.jpg, c.jpg, d.mp4] keeps a.jpg and b.jpg, skips c.jpg because two images
     * are already in, and keeps d.mp4, giving three paths.
     */
    private static List<String> applyLimits(List<String> paths, MediaPickerConfig config) {
        if (config == null) {
            return paths;
        }
        List<String> kept = new ArrayList<>();
        int images = 0;
        int videos = 0;
        for (String path : paths) {
            // Counts only kept items; once maxCount are kept, the rest are dropped, and a maxCount
            // of 0 keeps nothing.
            if (kept.size() >= config.getMaxCount()) break;
            String type = getFileType(path);
            // An unknown type, such as a copied file with no extension, counts as a picture.
            boolean video = type != null && type.startsWith("video");
            File file = new File(path);
            if (video) {
                if (!config.allowsVideos()) continue;
                if (config.getMaxVideoSelectable() > 0 && videos >= config.getMaxVideoSelectable()) continue;
                // Converts megabytes to bytes in long arithmetic: a limit of 5 gives 5242880
                // bytes, and a limit of 2048 or more would overflow an int.
                if (config.getMaxVideoSize() > 0 && file.length() > config.getMaxVideoSize() * 1024L * 1024L) continue;
                // getVideoDuration answers 0 for a video it cannot read, so such a video passes
                // this check.
                if (config.getMaxVideoLength() > 0 && getVideoDuration(path) > config.getMaxVideoLength()) continue;
                videos++;
            } else {
                if (!config.allowsImages()) continue;
                if (config.getMaxImageSelectable() > 0 && images >= config.getMaxImageSelectable()) continue;
                if (config.getMaxImageSize() > 0 && file.length() > config.getMaxImageSize() * 1024L * 1024L) continue;
                if (config.getMaxWidth() > 0 || config.getMaxHeight() > 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Reads only the size, without decoding pixels; a file that cannot be decoded
                    // leaves outWidth and outHeight at -1, which passes both checks.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    if (config.getMaxWidth() > 0 && options.outWidth > config.getMaxWidth()) continue;
                    if (config.getMaxHeight() > 0 && options.outHeight > config.getMaxHeight()) continue;
                }
                // Counters move only after every check has passed, so skipped items never use up a
                // slot.
                images++;
            }
            kept.add(path);
        }
        return kept;
    }

    /** A local path for uri: its own file, the media store's file, or a copy in the cache. */
    private static String toPath(Context context, Uri uri) {
        String path = null;
        try {
            // getRealFilePath may throw or give a path this app cannot read; both cases fall
            // through to copying the content.
            path = FileUtils.getRealFilePath(context, uri);
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The provider's display name, when it has one, keeps the original extension, so
            // getFileType can still classify the copy.
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            // getType may be null; the name then gets no extension, and the copy later counts as a
            // picture.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            name = "picked_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext);
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The millisecond prefix keeps two picks with the same name apart, and replacing '/' stops
        // the name from reaching into another folder.
        File copy = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            // The partial copy is removed; null makes the caller drop this uri from the result.
            copy.delete();
            return null;
        }
        return copy.getPath();
    }

    /** The MIME type of a file by its name, such as image/jpeg or video/mp4; null if unknown. */
    public static String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String type = null;
        int dot = path.lastIndexOf('.');
        // Needs at least one character after the dot. The extension is lower-cased because
        // MimeTypeMap matches lower case: IMG_1.JPG gives jpg and so image/jpeg.
        if (dot >= 0 && dot < path.length() - 1) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        }
        if (type == null) {
            // A second guess from the JDK's own table of file names, used when MimeTypeMap knows
            // nothing.
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type;
    }

    /** The length of the video at path in ms; 0 when it cannot be read. */
    public static int getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a string of milliseconds; a missing value gives 0, the same
            // as a read failure.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Released in finally whether or not reading worked, since the retriever holds
                // native resources.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static class Builder {
        private final Fragment fragment;
        private final FragmentActivity activity;
        /**
         * One config per builder, handed to build by reference, so calling a with method after
         * build still changes the built picker.
         */
        private final MediaPickerConfig config = new MediaPickerConfig();

        private Builder(Fragment fragment, FragmentActivity activity) {
            this.fragment = fragment;
            this.activity = activity;
        }

        public Builder withMaxImageSelectable(int count) {
            config.setMaxImageSelectable(count);
            return this;
        }

        public Builder withMaxVideoSelectable(int count) {
            config.setMaxVideoSelectable(count);
            return this;
        }

        public Builder withMaxSelectable(int count) {
            config.setMaxSelectable(count);
            return this;
        }

        public Builder isImageAndVedio(boolean imageAndVideo) {
            config.setImageAndVideo(imageAndVideo);
            return this;
        }

        public Builder isSingleImage(boolean singleImage) {
            config.setSingleImage(singleImage);
            return this;
        }

        /**
         * Milliseconds, compared with getVideoDuration in applyLimits; a config value of 0 or less
         * turns the check off.
         */
        public Builder withMaxVideoLength(int millis) {
            config.setMaxVideoLength(millis);
            return this;
        }

        /**
         * Whole megabytes, which applyLimits turns into bytes; a config value of 0 or less turns
         * the check off.
         */
        public Builder withMaxVideoSize(int megabytes) {
            config.setMaxVideoSize(megabytes);
            return this;
        }

        /**
         * Pixels, compared with the decoded bounds of each picture; a config value of 0 or less
         * turns the check off.
         */
        public Builder withMaxHeight(int px) {
            config.setMaxHeight(px);
            return this;
        }

        public Builder withMaxWidth(int px) {
            config.setMaxWidth(px);
            return this;
        }

        public Builder withMaxImageSize(int megabytes) {
            config.setMaxImageSize(megabytes);
            return this;
        }

        /** Selection numbers in the grid: the system's picker draws its own grid. */
        public Builder withCountable(boolean countable) {
            return this;
        }

        /** The grid's image loader: the system's picker loads its own thumbnails. */
        public Builder withImageEngine(ImageEngine engine) {
            return this;
        }

        /** Mirroring of the front camera: the system's camera app decides it. */
        public Builder withIsMirror(boolean mirror) {
            return this;
        }

        /** The "original picture" switch: picked files are always passed on as they are. */
        public Builder withOriginalEnable(boolean enable) {
            return this;
        }

        public Builder withMediaPickerType(MediaPickerEnum type) {
            config.setMediaPickerType(type);
            return this;
        }

        /**
         * Checks nothing here; with no type set, show still opens the chooser sheet.
         */
        public SmartMediaPicker build() {
            return new SmartMediaPicker(fragment, activity, config);
        }
    }
}
