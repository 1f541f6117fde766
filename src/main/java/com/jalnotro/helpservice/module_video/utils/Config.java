package com.jalnotro.helpservice.module_video.utils;

import android.os.Environment;

import com.jalnotro.helpservice.Constants;

/**
 * Settings of the short-video module: the REST base URL (the app's one setting,
 * {@link Constants#BASE_URL}, ending in "/") and the files that recording and editing write.
 */
public class Config {

    public static final String BASE_URL = Constants.BASE_URL;

    /** Directory of the video module's files, ending in "/". */
    public static final String VIDEO_STORAGE_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/helpservice/video/";

    /** The frame captured as a video's cover. */
    public static final String CAPTURED_FRAME_FILE_PATH = VIDEO_STORAGE_DIR + "captured_frame.jpg";
    /** The recorder's output, the sections joined. */
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    /** The editor's output. */
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    /** A trimmed video. */
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
    /** A transcoded (for example reversed) video. */
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";

    private Config() {
    }
}
