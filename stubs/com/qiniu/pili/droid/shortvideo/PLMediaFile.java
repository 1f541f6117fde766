// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// A video file's facts and frames, read through android.media.MediaMetadataRetriever: duration,
// size, bitrate, and a frame at a given time; where none can be decoded (no decoder here, or a
// placeholder clip) the frame is a plain placeholder bitmap of the video's size (else 360x640).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
                return placeholderFrame();
            }
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return new PLVideoFrame(bitmap, rotation == null ? 0 : Integer.parseInt(rotation));
        } catch (RuntimeException e) {
            return placeholderFrame();
        } finally {
            release(retriever);
        }
    }

    /** Each read opens and releases its own retriever, so the file holds nothing to let go. */
    public void release() {
    }

    /** One solid colour, the video's size where the file tells it. */
    private PLVideoFrame placeholderFrame() {
        int width = (int) metadataLong(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int height = (int) metadataLong(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(width > 0 ? width : 360, height > 0 ? height : 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return new PLVideoFrame(bitmap, 0);
    }

    /** Writes dst from src, as the editor and transcoder stand-ins make their output; answers whether it did. */
    static boolean copy(String src, String dst) {
        if (src == null || dst == null) {
            return false;
        }
        if (new File(src).getAbsoluteFile().equals(new File(dst).getAbsoluteFile())) {
            return new File(src).isFile();
        }
        new File(dst).getAbsoluteFile().getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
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
