// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// The uploader: Qiniu's storage servers can't be reached here, so every upload is reported failed
// (on the main thread, to the result listener set by then) and none succeeds.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoUploader {
    /** Qiniu's status code for an upload that could not reach the server. */
    private static final int NETWORK_ERROR = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLUploadResultListener resultListener;
    private PLUploadProgressListener progressListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.resultListener = listener;
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        this.progressListener = listener;
    }

    public void startUpload(String filePath, String token) {
        startUpload(filePath, null, token);
    }

    public void startUpload(final String filePath, String key, String token) {
        mainHandler.post(() -> {
            if (resultListener != null) {
                resultListener.onUploadVideoFailed(NETWORK_ERROR, "cannot upload " + filePath + ": no upload server");
            }
        });
    }
}
