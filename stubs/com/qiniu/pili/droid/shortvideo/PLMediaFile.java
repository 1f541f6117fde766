// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// A video file's facts and frames, read through android.media.MediaMetadataRetriever: duration,
// size, bitrate, and a frame at a given time (null where none can be decoded).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
    }

    public long getDurationMs() {
        return metadataLong(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap bitmap = retriever.getFrameAtTime(timeMs * 1000, isKeyFrame
                    ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            if (bitmap == null) {
                return null;
            }
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return new PLVideoFrame(bitmap, rotation == null ? 0 : Integer.parseInt(rotation));
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** A numeric metadata value of the file, 0 where it is missing or the file can't be read. */
    static long metadataLong(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
