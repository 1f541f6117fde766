// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// The recorder keeps its settings, but no camera can be opened here: prepare reports
// ERROR_SETUP_CAMERA_FAILED to the record-state listener, no section can begin, nothing is
// concatenated (the save listener gets ERROR_SETUP_VIDEO_ENCODER_FAILED) and no frame is captured
// (the capture listener gets null). Callbacks come on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoRecorder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener recordStateListener;
    private PLFocusListener focusListener;
    private PLFaceBeautySetting faceBeautySetting;
    private String builtinFilter;
    private String musicFile;
    private int musicPosition;
    private double recordSpeed = 1.0;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.recordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        this.focusListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.faceBeautySetting = faceBeautySetting;
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onError(PLErrorCode.ERROR_SETUP_CAMERA_FAILED);
            }
        });
    }

    /** The filters shipped with the SDK: none here. */
    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLBuiltinFilter[0];
    }

    public void setBuiltinFilter(String filterName) {
        this.builtinFilter = filterName;
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        this.faceBeautySetting = setting;
    }

    public void setMusicFile(String filePath) {
        this.musicFile = filePath;
    }

    public void setMusicPosition(int positionMs) {
        this.musicPosition = positionMs;
    }

    public void setRecordSpeed(double speed) {
        this.recordSpeed = speed;
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public void switchCamera() {
    }

    /** No camera, so no section can be recorded. */
    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    public void concatSections(final PLVideoSaveListener listener) {
        mainHandler.post(() -> listener.onSaveVideoFailed(PLErrorCode.ERROR_SETUP_VIDEO_ENCODER_FAILED));
    }

    public void cancelConcat() {
    }

    public void captureFrame(final PLCaptureFrameListener listener) {
        mainHandler.post(() -> listener.onFrameCaptured(null));
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
