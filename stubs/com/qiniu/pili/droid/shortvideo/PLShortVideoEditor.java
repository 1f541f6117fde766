// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// The editor keeps its edit settings and a play position, and reads the source's duration; nothing
// is decoded or shown in the preview. No video can be encoded here: save writes the destination
// file from the source as it is and reports it saved to the save listener (on the main thread), or
// ERROR_SETUP_VIDEO_ENCODER_FAILED where it can't be written.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class PLShortVideoEditor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private int positionMs;
    private String builtinFilter;
    private String audioMixFile;
    private long audioMixStartMs;
    private long audioMixEndMs;
    private boolean originAudioMuted;
    private float originAudioVolume = 1f;
    private float mixAudioVolume = 1f;
    private double speed = 1.0;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        this.saveListener = listener;
    }

    public long getDurationMs() {
        return PLMediaFile.metadataLong(setting.getSourceFilepath(), MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getCurrentPosition() {
        return positionMs;
    }

    public void seekTo(int timeMs) {
        positionMs = timeMs;
    }

    public void setBuiltinFilter(String filterName) {
        this.builtinFilter = filterName;
    }

    public void setAudioMixFile(String filePath) {
        this.audioMixFile = filePath;
    }

    public void setAudioMixFileRange(long beginMs, long endMs) {
        this.audioMixStartMs = beginMs;
        this.audioMixEndMs = endMs;
    }

    public void muteOriginAudio(boolean mute) {
        this.originAudioMuted = mute;
    }

    public void setAudioMixVolume(float originVolume, float mixVolume) {
        this.originAudioVolume = originVolume;
        this.mixAudioVolume = mixVolume;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setViewTimeline(View view, long startTimeMs, long durationMs) {
    }

    public void startPlayback(PLVideoFilterListener listener) {
    }

    public void pausePlayback() {
    }

    public void resumePlayback() {
    }

    public void stopPlayback() {
        positionMs = 0;
    }

    public void save() {
        save(null);
    }

    public void save(PLVideoFilterListener listener) {
        mainHandler.post(() -> {
            if (saveListener == null) {
                return;
            }
            if (PLMediaFile.copy(setting.getSourceFilepath(), setting.getDestFilepath())) {
                saveListener.onSaveVideoSuccess(setting.getDestFilepath());
            } else {
                saveListener.onSaveVideoFailed(PLErrorCode.ERROR_SETUP_VIDEO_ENCODER_FAILED);
            }
        });
    }

    public void cancelSave() {
    }
}
