// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// The transcoder reads the source's size and bitrate. No video can be encoded here: transcode
// writes the destination file from the source as it is and reports it saved to its listener (on
// the main thread), or ERROR_SETUP_VIDEO_ENCODER_FAILED where it can't be written.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoTranscoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String srcFilePath;
    private final String dstFilePath;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    public int getSrcWidth() {
        return (int) PLMediaFile.metadataLong(srcFilePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getSrcHeight() {
        return (int) PLMediaFile.metadataLong(srcFilePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getSrcBitrate() {
        return (int) PLMediaFile.metadataLong(srcFilePath, MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    /** A transcode not yet written is dropped, and its listener hears nothing. */
    public void cancelTranscode() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean transcode(int width, int height, int bitrate, boolean reverse, final PLVideoSaveListener listener) {
        mainHandler.post(() -> {
            if (PLMediaFile.copy(srcFilePath, dstFilePath)) {
                listener.onSaveVideoSuccess(dstFilePath);
            } else {
                listener.onSaveVideoFailed(PLErrorCode.ERROR_SETUP_VIDEO_ENCODER_FAILED);
            }
        });
        return true;
    }
}
