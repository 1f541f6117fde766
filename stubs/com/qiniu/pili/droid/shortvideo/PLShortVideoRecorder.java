// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// The recorder keeps its settings; a camera is a device, so this plain stand-in records no picture:
// prepare reports the recorder ready, a section lasts from beginSection to endSection (the
// SystemClock time between, up to the setting's maximum in all) and is reported recorded, stopped
// and added, deleteLastSection reports it removed, and concatSections writes a small placeholder
// clip (an MP4 header with no media) to the setting's video file path and reports it saved (with
// no section, ERROR_SETUP_VIDEO_ENCODER_FAILED). No frame is captured (the capture listener gets
// null). Callbacks come on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    /** The placeholder clip: an MP4 file-type box (mp42) and nothing else. */
    private static final byte[] PLACEHOLDER_CLIP = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
            'm', 'p', '4', '2'};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener recordStateListener;
    private PLFocusListener focusListener;
    private PLFaceBeautySetting faceBeautySetting;
    private String builtinFilter;
    private String musicFile;
    private int musicPosition;
    private double recordSpeed = 1.0;
    private PLRecordSetting recordSetting;
    private final List<Long> sections = new ArrayList<>();
    private long sectionBeganAt = -1;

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
        this.recordSetting = recordSetting;
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onReady();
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

    public boolean beginSection() {
        if (sectionBeganAt >= 0 || total() >= recordSetting.getMaxRecordDuration()) {
            return false;
        }
        sectionBeganAt = SystemClock.uptimeMillis();
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onRecordStarted();
            }
        });
        return true;
    }

    public boolean endSection() {
        if (sectionBeganAt < 0) {
            return false;
        }
        long section = Math.min(SystemClock.uptimeMillis() - sectionBeganAt, recordSetting.getMaxRecordDuration() - total());
        sectionBeganAt = -1;
        sections.add(section);
        long total = total();
        int count = sections.size();
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onSectionRecording(section, total, count);
                recordStateListener.onRecordStopped();
                recordStateListener.onSectionIncreased(section, total, count);
            }
        });
        return true;
    }

    public boolean deleteLastSection() {
        if (sections.isEmpty()) {
            return false;
        }
        long section = sections.remove(sections.size() - 1);
        long total = total();
        int count = sections.size();
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onSectionDecreased(section, total, count);
            }
        });
        return true;
    }

    private long total() {
        long total = 0;
        for (long section : sections) {
            total += section;
        }
        return total;
    }

    public void concatSections(final PLVideoSaveListener listener) {
        mainHandler.post(() -> {
            String path = recordSetting.getVideoFilepath();
            if (sections.isEmpty()) {
                listener.onSaveVideoFailed(PLErrorCode.ERROR_SETUP_VIDEO_ENCODER_FAILED);
                return;
            }
            new File(path).getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(PLACEHOLDER_CLIP);
            } catch (IOException e) {
                listener.onSaveVideoFailed(PLErrorCode.ERROR_SETUP_VIDEO_ENCODER_FAILED);
                return;
            }
            listener.onSaveVideoSuccess(path);
        });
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
