/*
 * Reads the source's length, derives the kept length from it and lets a seek bar move the start
 * while a looping preview plays. Complete runs trim on a worker thread and returns to the UI
 * thread: success stores the cut's path in the status bean shared through RecordConfigUtils and
 * routes onward, failure shows a toast and resumes the preview. trim copies compressed samples
 * from extractor to muxer without re-encoding, so the cut begins at a key frame.
 */
package com.jalnotro.helpservice.module_video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.jalnotro.helpservice.module_video.view.CustomProgressDialog;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * describe：视频裁剪
 * <p>
 * Cuts a video down to the length of a short video (the record status bean's shortest recording
 * time): the bar picks where the kept part starts. The cut is written to Config.TRIM_FILE_PATH.
 * Extras: "filePath" the video, "vedioType" where it came from ("动态": the picker that started
 * this screen for a result, which gets the cut back under "CAMERA_PATH"; otherwise the editor is
 * opened on the cut), "type" 1 when opened from the editor, which is then closed.
 */
public class NewVideoCropActivity extends AppCompatActivity {

    private CacheIjkVideoView mPreview;
    private TextView tvCropDuration;
    private SeekBar sbCropStart;
    private CustomProgressDialog mProcessingDialog;

    private String filePath;
    private String vedioType;
    private int type;
    private long durationMs;
    /** Length of the kept part. */
    private long cropLengthMs;
    /**
     * Start of the kept part in ms, taken straight from the bar's progress since the bar counts
     * milliseconds.
     */
    private long startMs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_video_crop);
        filePath = getIntent().getStringExtra("filePath");
        vedioType = getIntent().getStringExtra("vedioType");
        type = getIntent().getIntExtra("type", 0);

        mPreview = findViewById(R.id.preview);
        tvCropDuration = findViewById(R.id.tvCropDuration);
        sbCropStart = findViewById(R.id.sbCropStart);
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView tvComplete = findViewById(R.id.tvComplete);
        mProcessingDialog = new CustomProgressDialog(this);

        durationMs = readDurationMs(filePath);
        RecordStatusBean statusBean = RecordConfigUtils.getInstance().getStatusBean();
        // An unknown length (0) falls back to the shortest recording time. Example: a 45000 ms
        // video with a 15000 ms minimum keeps 15000 ms and the bar runs 0 to 30000; a 10000 ms
        // video keeps all of it.
        cropLengthMs = durationMs > 0 ? Math.min(durationMs, statusBean.getRecordMinTime()) : statusBean.getRecordMinTime();
        sbCropStart.setMax((int) Math.max(0, durationMs - cropLengthMs));
        // With nothing to choose, because the video is not longer than the kept part, the bar is
        // hidden and the start stays 0.
        sbCropStart.setVisibility(durationMs > cropLengthMs ? View.VISIBLE : View.GONE);
        sbCropStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                startMs = progress;
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showRange();

        mPreview.setLooping(true);
        mPreview.setUrl(filePath);
        mPreview.start();

        ivBack.setOnClickListener(v -> finish());
        tvComplete.setOnClickListener(v -> crop());
    }

    /** The editor opened on the cut video. */
    protected Class<?> getEditActivityClass() {
        return NewVideoEditActivity.class;
    }

    private void showRange() {
        // Example: start 30000 and length 15000 show 00:30 - 00:45 with 15 seconds; the seconds
        // count is truncated, so 14999 ms shows 14.
        tvCropDuration.setText(String.format(Locale.getDefault(), "已选取 %s - %s（%d秒）",
                formatTime(startMs), formatTime(startMs + cropLengthMs), cropLengthMs / 1000));
    }

    private void crop() {
        mPreview.pause();
        mProcessingDialog.show();
        // Range and paths are copied into finals before the thread starts, so later moves of the
        // bar cannot change a cut in progress.
        final long from = startMs;
        final long to = startMs + cropLengthMs;
        final String dest = Config.TRIM_FILE_PATH;
        // When the source already is the destination file, the cut is written beside it and
        // renamed over it afterwards, because the extractor still reads the source while the muxer
        // writes.
        final String out = dest.equals(filePath) ? dest + ".tmp" : dest;
        new Thread(() -> {
            // Success needs both a written trim and, for the temporary file, a successful rename.
            boolean success = trim(filePath, out, from, to)
                    && (out.equals(dest) || new File(out).renameTo(new File(dest)));
            runOnUiThread(() -> {
                // The screen may have been closed while the worker ran; then the result is dropped
                // and no view is touched.
                if (isFinishing()) {
                    return;
                }
                mProcessingDialog.dismiss();
                if (success) {
                    onCropped(dest);
                } else {
                    ToastUtils.INSTANCE.normal("视频裁剪失败");
                    mPreview.resume();
                }
            });
        }, "VideoCrop").start();
    }

    private void onCropped(String cropPath) {
        RecordStatusBean statusBean = RecordConfigUtils.getInstance().getStatusBean();
        // The bean is read, changed and written back so the cut's path stays in RecordConfigUtils
        // after this screen finishes.
        statusBean.setFilePathCrop(cropPath);
        RecordConfigUtils.getInstance().setStatusBean(statusBean);
        if ("动态".equals(vedioType)) {
            Intent intent = new Intent();
            intent.putExtra("CAMERA_PATH", cropPath);
            setResult(RESULT_OK, intent);
        } else {
            if (type == 1) {
                // The editor this screen was opened from is closed; a new one edits the cut.
                LiveEventBus.get().with("NewVideoEditActivity").setValue("NewVideoEditActivity");
            }
            Intent intent = new Intent(this, getEditActivityClass());
            intent.putExtra("filePath", cropPath);
            intent.putExtra("vedioType", vedioType);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview playback follows the screen's lifecycle: paused here, resumed in onResume,
        // released on destroy.
        mPreview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPreview.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPreview.release();
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        // Minutes are not wrapped into hours: 75000 ms gives 01:15 and 3661000 ms gives 61:01.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static long readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing metadata or a non-numeric value (NumberFormatException is a
            // RuntimeException) both give 0, which onCreate treats as unknown.
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Copies the samples of every track of src from fromMs to toMs into a new MP4 at dest,
     * starting from the key frame at or before fromMs; true when it was written.
     */
    @SuppressLint("WrongConstant")
    static boolean trim(String src, String dest, long fromMs, long toMs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            File destFile = new File(dest);
            File dir = destFile.getParentFile();
            // The destination folder is created first; if it cannot be, the cut fails before
            // anything is opened.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dest, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<Integer, Integer> trackMap = new HashMap<>();
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only audio and video tracks are copied; others are skipped and never selected,
                // so the extractor does not return their samples.
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    continue;
                }
                extractor.selectTrack(i);
                // Maps the extractor's track index to the muxer's, since skipped tracks make the
                // two numberings differ.
                trackMap.put(i, muxer.addTrack(format));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // The sample buffer must hold the largest sample of any track; it is at least
                    // 1 MiB.
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (trackMap.isEmpty()) {
                return false;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(src);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    // The rotation hint must be set before start, so a rotated video keeps its
                    // orientation in the copy.
                    muxer.setOrientationHint(Integer.parseInt(rotation.trim()));
                }
            } finally {
                retriever.release();
            }
            muxer.start();
            started = true;

            long fromUs = fromMs * 1000;
            long toUs = toMs * 1000;
            // Jumps to the key frame at or before the start so the copy begins decodable: for a
            // start of 5000 ms with key frames at 4200 and 6300 ms, samples from 4200 ms are
            // copied and the cut runs longer than asked.
            extractor.seekTo(fromUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = -1;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs > toUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                Integer track = trackMap.get(extractor.getSampleTrackIndex());
                if (track != null) {
                    info.offset = 0;
                    info.size = size;
                    // Timestamps are shifted by the first sample's time and clamped at 0, so the
                    // output starts at 0: with the first sample at 4200000 µs, 5000000 µs becomes
                    // 800000.
                    info.presentationTimeUs = Math.max(0, timeUs - firstUs);
                    // The extractor's sync flag is turned into the muxer's key-frame flag so the
                    // output keeps its seek points.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // False when no sample lay in the range, for example a start past the end of the file.
            return firstUs >= 0;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    // stop is called only when start succeeded; exceptions from stop or release
                    // are ignored, so the returned value stands.
                    if (started) {
                        muxer.stop();
                    }
                    muxer.release();
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}
