/*
 * Runs a camera recording screen on top of a short-video SDK recorder. It asks for camera,
 * microphone and storage permissions, then sets up and prepares the recorder on a GL preview. The
 * user can record sections at a chosen speed, delete the last section, start after a countdown,
 * pick music, beauty and filter settings in bottom dialogs, or pick an existing video instead. The
 * activity is itself the recorder's state, focus, frame and save listener, so most UI changes
 * arrive as SDK callbacks posted to the UI thread. Which controls show depends on shared fields:
 * recordState, isRecording, isMaxDuration, hasRecordPiece, canComplete and two stacks of running
 * duration totals. Effect settings travel in a RecordStatusBean kept by RecordConfigUtils and
 * updated over LiveEventBus; finishing joins the sections and opens the crop or edit screen.
 */
package com.jalnotro.helpservice.module_video;

import android.Manifest;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.jalnotro.helpservice.module_video.utils.RecordSettings;
import com.jalnotro.helpservice.module_video.utils.ToastUtil;
import com.jalnotro.helpservice.module_video.view.CameraType;
import com.jalnotro.helpservice.module_video.view.CountDownView;
import com.jalnotro.helpservice.module_video.view.CustomProgressDialog;
import com.jalnotro.helpservice.module_video.view.FlashType;
import com.jalnotro.helpservice.module_video.view.RecordMode;
import com.jalnotro.helpservice.module_video.view.RecordRate;
import com.jalnotro.helpservice.module_video.view.RecordState;
import com.jalnotro.helpservice.module_video.view.RecordTimelineView;
import com.jalnotro.helpservice.module_video.view.dialog.BeautifyBottomDialog;
import com.jalnotro.helpservice.module_video.view.dialog.DialogVisibleListener;
import com.jalnotro.helpservice.module_video.view.dialog.MediaSelectDialog;
import com.jalnotro.helpservice.module_video.view.dialog.MusicBottomDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.viewmodel.FilterLiveData;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.per.PermissionDispatcher;
import com.jalnotro.helpservice.util.per.PermissionObserver;
import com.teltarel.xcode.entity.LocalMedia;
import com.teltarel.yyxarch.utils.RxTimerUtils;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * recordState moves between STOP, READY, RECORDING and COUNT_DOWN_RECORDING and is changed only
 * through setRecordState, which also refreshes every control, so direct writes to the field would
 * leave the views stale.
 */
public class NewVideoRecordActivity extends AppCompatActivity implements PLRecordStateListener
        , PLVideoSaveListener, PLFocusListener, PLCaptureFrameListener {

    private static final String TAG = "VideoRecordActivity";

    /**
     * These starting values are overwritten in onCreate from the new RecordStatusBean before
     * initView reads them. The max goes into PLRecordSetting and the timeline; the min decides
     * when the complete button appears.
     */
    public long DEFAULT_MIN_RECORD_DURATION = 2 * 1000; // 2s
    public long DEFAULT_MAX_RECORD_DURATION = 60 * 1000; // 60s
    public static final java.lang.String DRAFT = "draft";

    // 控件
    private GLSurfaceView preview;
    private RecordTimelineView mRecordTimeView;
    private PLShortVideoRecorder mShortVideoRecorder;
    private CountDownView mCountDownView;

    private ImageView ivBack;
    private TextView tvRateQuarter, tvRateHalf, tvRateOrigin, tvRateDouble,
            tvRateDoublePower, tvBeautyFace, tvSwitchLight, tvSwitchCamera, tvComplete, tvDelete,
            tvReadyRecord, tvMusic, tvPhoto;
    private FrameLayout flRecordBtn;
    private LinearLayout llRateBar, llBottom;
    private ConstraintLayout clRight;
    /**
     * Wall-clock milliseconds taken when beginSection succeeds; stopRecord subtracts it from the
     * current time to get the real length of the section.
     */
    private long mSectionBeginTSMs; // 开始视频段录制的时间戳
    // 自定义进度刷新频率控制参数
    private long mLastRecordingPercentageViewUpdateTime = 0;
    private boolean mIsEditVideo = false;
    /**
     * PHOTO makes the record button capture a single frame; SINGLE_CLICK makes one tap start a
     * section and the next tap stop it.
     */
    private RecordMode recordMode = RecordMode.SINGLE_CLICK;//记录模式
    /**
     * Set true once any section exists. It shows the delete button and locks the music button so
     * music cannot change once sections exist.
     */
    private boolean hasRecordPiece = false; // 是否存在分段视频(用于显示/隐藏删除按钮）
    /**
     * True when the scaled total reaches DEFAULT_MIN_RECORD_DURATION; the complete button also
     * needs state STOP.
     */
    private boolean canComplete = false; //是否可以完成录制
    private boolean isMusicSelViewShow = false;//音乐选择是否显示
    private boolean isEffectSelViewShow = false;//特效选择是否别显示
    private RecordRate recordRate = RecordRate.STANDARD;
    private boolean isCountDownRecording = false;
    private boolean isRecording = false;
    private RecordState recordState = RecordState.STOP;
    private FlashType flashType = FlashType.OFF;
    private CameraType cameraType = CameraType.BACK;
    private ValueAnimator mAnimator;
    private int imgSize = 0;
    /**
     * One fifth of the screen width in pixels, used as the base size of the record button at scale
     * 1.0.
     */
    private int itemWidth;//底部按钮的宽度
    private GestureDetector mGestureDetector;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLCameraSetting mCameraSetting;
    private PLFaceBeautySetting mFaceBeautySetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLRecordSetting mRecordSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    /**
     * Set when the recorder reports that the max duration was reached. It blocks startRecord until
     * a section is deleted.
     */
    private boolean isMaxDuration = false;
    /**
     * Shown by stopRecord while a section is being closed, and dismissed by onSectionCountChanged
     * or onRecordCompleted.
     */
    private VideoLoadingDialog loadingDialog;

    /**
     * Both stacks hold running totals with one entry per finished section, so the top is the total
     * so far: real milliseconds here, and milliseconds after speed scaling in mDurationVideoStack.
     * stopRecord pushes and onSectionDecreased pops, which keeps the two stacks matched to the
     * recorder's sections.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();
    private Stack<Double> mDurationVideoStack = new Stack<>();
    private boolean mFlashEnabled;
    /**
     * Progress dialog for joining the sections; cancelling it asks the recorder to stop joining.
     */
    private CustomProgressDialog mProcessingDialog;
    private RecordStatusBean mRecordStatusBean;

    public static final java.lang.String PREVIEW_SIZE_RATIO = "PreviewSizeRatio";
    public static final java.lang.String PREVIEW_SIZE_LEVEL = "PreviewSizeLevel";
    public static final java.lang.String ENCODING_SIZE_LEVEL = "EncodingSizeLevel";
    public static final java.lang.String ENCODING_BITRATE_LEVEL = "EncodingBitrateLevel";
    public static final java.lang.String AUDIO_CHANNEL_NUM = "AudioChannelNum";
    public static final java.lang.String ENCODING_MODE = "EncodingMode";

    /**
     * Requested together in onCreate; if any is denied the screen closes.
     */
    String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because a window feature cannot be requested after content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_video_record);

        // On a plain denial the screen closes with a toast. On a permanent denial it stays open
        // and shows a dialog that points to settings, worded from the first denied permission.
        // Granted and complete need no extra work.
        PermissionDispatcher.with(NewVideoRecordActivity.this)
                .request(permission)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onDenied(String[] denied) {
                        ToastUtils.INSTANCE.normal("权限不足");
                        finish();
                    }

                    @Override
                    public void onDeniedForever(String[] denied) {
                        MyPermissionsUtils.showToSetPermissionDialog(NewVideoRecordActivity.this, MyPermissionsUtils.getPermissionRemindContent(denied[0]), getSupportFragmentManager());
                    }

                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // A new RecordStatusBean replaces any shared one each time the screen is created, so
        // filter, beauty, music and duration limits start from the bean's defaults. The two limits
        // are copied into the fields before initView uses them.
        RecordConfigUtils.getInstance().setStatusBean(new RecordStatusBean());
        mRecordStatusBean = RecordConfigUtils.getInstance().getStatusBean();
        DEFAULT_MIN_RECORD_DURATION = mRecordStatusBean.getRecordDefaultTime();
        DEFAULT_MAX_RECORD_DURATION = mRecordStatusBean.getRecordMaxTime();

        this.imgSize = getIntent().getIntExtra("imgSize", 0);

        loadingDialog = new VideoLoadingDialog();
        // Pulses between 0.9 and 1.2 and back every 800 ms without end. startRecord starts it and
        // uses its value to scale the record button; stopRecord and onDestroy cancel it.
        mAnimator = ValueAnimator.ofFloat(0.9f, 1.2f);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setDuration(800);

        // Order matters. itemWidth must exist before any call to recordBtnScale, initView must
        // bind views and create the recorder before listeners and updateAllViews touch them, and
        // initLiveData's timer reads mShortVideoRecorder.
        calculateItemWidth();
        initView();
        setViewListener();
        updateAllViews();
        initLiveData();

    }

    private void initLiveData() {

        // Another screen can post RECORD_BACK to close this one. Observing with this activity as
        // owner ties the subscription to its lifecycle.
        LiveEventBus.get().with("RECORD_BACK").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                finish();
            }
        });

        // Updated settings posted as RECORD_STATUS are applied to the live recorder at once
        // through initBean.
        LiveEventBus.get().with("RECORD_STATUS", RecordStatusBean.class).observe(this, new Observer<RecordStatusBean>() {
            @Override
            public void onChanged(@Nullable RecordStatusBean bean) {
                initBean(bean);
            }
        });

        // 处理滤镜列表 底部dialog选择效果用的
        RxTimerUtils.timer(100, c -> {
            // Runs 100 ms later on the UI thread. The filter list is built only while
            // FilterLiveData is still null, so a list built on an earlier visit is kept. The None
            // entry goes first, matching the name that initBean and the camera switch treat as no
            // filter.
            runOnUiThread(() -> { //加数据列表
                if (FilterLiveData.getInstance().getValue() == null) {
                    List<PLBuiltinFilter> list = new ArrayList<>();
                    PLBuiltinFilter plBuiltinFilter = new PLBuiltinFilter();
                    plBuiltinFilter.setName("None");
                    plBuiltinFilter.setAssetFilePath("none.png");
                    list.add(plBuiltinFilter);
                    for (int i = 0; i < mShortVideoRecorder.getBuiltinFilterList().length; i++) {
                        list.add(mShortVideoRecorder.getBuiltinFilterList()[i]);
                    }

                    FilterLiveData.getInstance().setValue(list);
                }
            });
        });
    }

    /**
     * Pushes one bean's filter, beauty and music values into the recorder. It is called from
     * RECORD_STATUS events and from onResume, so it must work on a recorder that is already
     * prepared.
     */
    private void initBean(RecordStatusBean statusBean) {
        // 滤镜
        if ("None".equals(statusBean.getFilterName())) {
            mShortVideoRecorder.setBuiltinFilter(null);
        } else {
            mShortVideoRecorder.setBuiltinFilter(statusBean.getFilterName());
        }

        // 美颜
        mFaceBeautySetting.setEnable(statusBean.getBeautyLevel() != 0);
        // Enable follows getBeautyLevel while the three strengths come from separate fields, so a
        // zero level turns beautification off and leaves the strengths as they are.
        // updateFaceBeautySetting then hands the changed object to the recorder.
        mFaceBeautySetting.setBeautyLevel(statusBean.getSkinGrinding());
        mFaceBeautySetting.setWhiten(statusBean.getSkinWhitening());
        mFaceBeautySetting.setRedden(statusBean.getRuddy());
        mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);

        // 音乐
        mShortVideoRecorder.setMusicFile(statusBean.getMusicFile());
        // Music file and start position are set on the recorder, and the music button shows the
        // bean's music name.
        mShortVideoRecorder.setMusicPosition(statusBean.getMusicPosition());
        tvMusic.setText(statusBean.getMusicName());
    }

    private void initView() {
        preview = (GLSurfaceView) findViewById(R.id.preview);
        mRecordTimeView = findViewById(R.id.mRecordTimelineView);

        // shortVideoRecorder 为 SDK 提供的视频录制和视频处理类
        mShortVideoRecorder = new PLShortVideoRecorder();
        // Only state and focus listeners are set here. The save listener is passed later to
        // concatSections.
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this); // 设置摄像头对焦事件监听。非必需项。

        mCountDownView = findViewById(R.id.mCountDownView);

        ivBack = findViewById(R.id.ivBack);
        tvRateQuarter = findViewById(R.id.aliyun_rate_quarter);
        tvRateHalf = findViewById(R.id.aliyun_rate_half);
        tvRateOrigin = findViewById(R.id.aliyun_rate_origin);
        tvRateDouble = findViewById(R.id.aliyun_rate_double);
        tvRateDoublePower = findViewById(R.id.aliyun_rate_double_power);
        tvBeautyFace = findViewById(R.id.tvBeautyFace);
        tvSwitchLight = findViewById(R.id.tvSwitchLight);
        tvSwitchCamera = findViewById(R.id.tvSwitchCamera);
        tvComplete = findViewById(R.id.tvComplete);
        tvDelete = findViewById(R.id.tvDelete);
        tvReadyRecord = findViewById(R.id.tvReadyRecord);
        tvMusic = findViewById(R.id.tvMusic);
        tvPhoto = findViewById(R.id.tvPhoto);
        flRecordBtn = findViewById(R.id.aliyun_record_bg);
        llRateBar = findViewById(R.id.aliyun_rate_bar);
        clRight = findViewById(R.id.llRightLayout);
        llBottom = findViewById(R.id.aliyun_record_layout_bottom);

        mCameraSetting = new PLCameraSetting();
        mCameraSetting.setCameraId(cameraType.getType());

        // The fixed indexes pick entries from the RecordSettings tables. Each must stay below its
        // array's length or the lookup throws ArrayIndexOutOfBoundsException.
        int previewSizeRatioPos = 1;
        mCameraSetting.setCameraPreviewSizeRatio(RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[previewSizeRatioPos]);

        int previewSizeLevelPos = 4;
        mCameraSetting.setCameraPreviewSizeLevel(RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[previewSizeLevelPos]);

        mMicrophoneSetting = new PLMicrophoneSetting(); // 音频采集相关的设置选项
        // One index drives both the microphone channel config and the audio encoder channel count,
        // so capture and encoding agree. A table value of 1 means mono; any other value means
        // stereo.
        int audioChannelNum = 0;
        mMicrophoneSetting.setChannelConfig(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNum] == 1
                ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);

        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        // 分辨率等级
        int encodingSizeLevelPos = 14;
        // Size level and bitrate also come from the RecordSettings tables by fixed index, under
        // the same bounds rule as the preview settings.
        mVideoEncodeSetting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[encodingSizeLevelPos]);
        // 码率等级
        int encodingBitrateLevelPos = 5;
        mVideoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[encodingBitrateLevelPos]); // 视频编码质量
        // 30 fps with constant frame rate and hardware encoding for both video and audio.
        mVideoEncodeSetting.setEncodingFps(30); // 视频录制的帧率
        mVideoEncodeSetting.setHWCodecEnabled(true); // 是否开启硬编
        // 开启恒定帧率
        mVideoEncodeSetting.setConstFrameRateEnabled(true);

        mAudioEncodeSetting = new PLAudioEncodeSetting(); // 音频编码相关的设置选项
        mAudioEncodeSetting.setHWCodecEnabled(true); // 是否开启硬编
        mAudioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNum]);

        // 录制的一些设置项
        mRecordSetting = new PLRecordSetting();
        // The max comes from the bean. The timeline later reads it back through
        // getMaxRecordDuration, so the recorder and the progress bar share one limit, and
        // onRecordCompleted fires when it is passed.
        mRecordSetting.setMaxRecordDuration(DEFAULT_MAX_RECORD_DURATION); // 设置最大录制时长
        // Variable speed must be on for the setRecordSpeed calls in updateRateItemView to have any
        // effect.
        mRecordSetting.setRecordSpeedVariable(true); // 支持变速录制
        // Section files are cached in VIDEO_STORAGE_DIR; concatSections writes the joined result
        // to RECORD_FILE_PATH.
        mRecordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR); // 设置视频录制的临时文件缓存目录
        mRecordSetting.setVideoFilepath(Config.RECORD_FILE_PATH); // 设置最终输出视频的路径

        // Beauty strengths start from the bean; initBean later sets the enable flag and any
        // changes.
        mFaceBeautySetting = new PLFaceBeautySetting(mRecordStatusBean.getSkinGrinding(),
                mRecordStatusBean.getSkinWhitening(), mRecordStatusBean.getRuddy()); // 美颜算法参数设置

        // prepare shortVideoRecorder
        // 配置参数到 SDK
        mShortVideoRecorder.prepare(preview,
                mCameraSetting,
                mMicrophoneSetting,
                mVideoEncodeSetting,
                mAudioEncodeSetting,
                mFaceBeautySetting,
                mRecordSetting);
        // The timeline's min mark and max length match the recorder's limits, so the complete
        // threshold and the auto-stop line up on screen.
        mRecordTimeView.setColor(R.color.record_duraton, R.color.reocrd_bg, R.color.white, R.color.reocrd_bg);
        mRecordTimeView.setMinDuration(DEFAULT_MIN_RECORD_DURATION);
        mRecordTimeView.setMaxDuration(mRecordSetting.getMaxRecordDuration());

        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog during joining cancels the SDK concat.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoRecorder.cancelConcat();
            }
        });

        // Called with zero sections and zero time to reset the screen: STOP state, no delete
        // button, no complete button. The call is already on the UI thread, so runOnUiThread runs
        // it at once.
        onSectionCountChanged(0, 0);
    }

    private void setViewListener() {

        // The back icon uses the same confirmation dialog as the hardware back key.
        ivBack.setOnClickListener(v -> {
            initCancel();
        });
        // Toggles front and back. setCameraType hides the flash toggle on the front camera. After
        // switchCamera the filter named in mRecordStatusBean is set again on the recorder.
        tvSwitchCamera.setOnClickListener(v -> {
            if (cameraType == CameraType.FRONT) {
                cameraType = CameraType.BACK;
            } else {
                cameraType = CameraType.FRONT;
            }
            setCameraType(cameraType);
            mShortVideoRecorder.switchCamera();
            // 滤镜
            if ("None".equals(mRecordStatusBean.getFilterName())) {
                mShortVideoRecorder.setBuiltinFilter(null);
            } else {
                mShortVideoRecorder.setBuiltinFilter(mRecordStatusBean.getFilterName());
            }
        });
        // Flash switches between OFF and TORCH; updateLightSwitchView passes the choice to the
        // recorder.
        tvSwitchLight.setOnClickListener(v -> {
            if (flashType == FlashType.OFF) {
                flashType = FlashType.TORCH;
            } else {
                flashType = FlashType.OFF;
            }
            updateLightSwitchView();
        });
        // Toggles the countdown. From STOP it enters READY and hides the controls; from any other
        // state it returns to STOP, cancels the countdown and shows the controls again.
        tvReadyRecord.setOnClickListener(v -> {
            if (recordState == RecordState.STOP) {
                setRecordState(RecordState.READY);
                isCountDownRecording = true;
                updateAllViews();
                showReadyRecordView();
            } else {
                isCountDownRecording = false;
                setRecordState(RecordState.STOP);
                cancelReadyRecord();
            }
        });
        // isCountDownRecording is cleared before startRecord so that updateAllViews, run inside
        // setRecordState, shows the controls again. setRecordState turns the RECORDING request
        // from READY into COUNT_DOWN_RECORDING.
        mCountDownView.setOnCountDownFinishListener(() -> {
            isCountDownRecording = false;
            startRecord();
        });
        // Joins all sections into the output file. Progress and the result come back through
        // onProgressUpdate and the onSaveVideo callbacks, which close the dialog.
        tvComplete.setOnClickListener(v -> {
            mProcessingDialog.show();
            mShortVideoRecorder.concatSections(NewVideoRecordActivity.this);
        });
        // Each rate button sets recordRate only. updateRateItemView highlights it and calls
        // setRecordSpeed, and stopRecord reads the same rate when scaling the section length.
        tvRateQuarter.setOnClickListener(v -> {
            recordRate = RecordRate.VERY_FLOW;
            updateRateItemView();
        });
        tvRateHalf.setOnClickListener(v -> {
            recordRate = RecordRate.FLOW;
            updateRateItemView();
        });
        tvRateOrigin.setOnClickListener(v -> {
            recordRate = RecordRate.STANDARD;
            updateRateItemView();
        });
        tvRateDouble.setOnClickListener(v -> {
            recordRate = RecordRate.FAST;
            updateRateItemView();
        });
        tvRateDoublePower.setOnClickListener(v -> {
            recordRate = RecordRate.VERY_FAST;
            updateRateItemView();
        });
        // throttleFirst drops further taps for one second, so a quick double tap opens only one
        // dialog. While the dialog is open, the visibility flag hides the recording controls.
        RxView.clicks(tvBeautyFace).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            BeautifyBottomDialog dialog = new BeautifyBottomDialog();
            dialog.show(getSupportFragmentManager());
            dialog.setDismissListener(new DialogVisibleListener() {
                @Override
                public void onDialogShow() {
                    setEffectSelViewShow(true);
                }

                @Override
                public void onDialogDismiss() {
                    setEffectSelViewShow(false);
                }
            });
        });
        RxView.clicks(tvMusic). // 选择音乐
                throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // setEdit(false) is set and the bean is stored in RecordConfigUtils before the music
            // dialog opens, so anything reading the shared bean sees this screen's current one.
            mRecordStatusBean.setEdit(false);
            RecordConfigUtils.getInstance().setStatusBean(mRecordStatusBean);
            MusicBottomDialog dialog = new MusicBottomDialog();
            dialog.show(getSupportFragmentManager());
            dialog.setDismissListener(new DialogVisibleListener() {
                @Override
                public void onDialogShow() {
                    setMusicSelViewShow(true);
                }

                @Override
                public void onDialogDismiss() {
                    setMusicSelViewShow(false);
                }
            });

        });
        RxView.clicks(tvPhoto).// 选择视频文件
                throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {

            // Type 1 with a max count of 1 asks for one video, as the existing comments note.
            MediaSelectDialog dialog = new MediaSelectDialog();
            dialog.setType(1); //视频
            dialog.setMaxCount(1);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
            dialog.setOnItemClickListener(new MediaSelectDialog.OnItemClickListener() {
                @Override
                public void onItemData(List<LocalMedia> mediaList) {

                    // An empty selection does nothing. Otherwise only the first path goes to the
                    // crop screen; with a max count of 1 that is the only pick.
                    if (mediaList.size() == 0) {
                        return;
                    }
                    List<String> mSelectData = new ArrayList<>();
                    mSelectData.clear();


                    for (LocalMedia localMedia : mediaList) {
                        mSelectData.add(localMedia.getPath());
                    }

                    Intent intent = new Intent(NewVideoRecordActivity.this, NewVideoCropActivity.class);
                    intent.putExtra("filePath", mSelectData.get(0));
                    startActivity(intent);
                }
            });

        });
        // Asks for confirmation first. Only when the user confirms and deleteLastSection returns
        // true is isMaxDuration cleared, so recording can start again. The timeline and duration
        // stacks are trimmed later in onSectionDecreased.
        RxView.clicks(tvDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // 删除前一段
            runOnUiThread(()->{
                VideoNoticeDialog mVideoNoticeDialog = new VideoNoticeDialog();

                mVideoNoticeDialog.setContext("是否确认删除前一段视频")
                        .setCancel("放  弃")
                        .setComplete("确  认")
                        .setOnItemClickListener(flag -> {
                            if (flag && mShortVideoRecorder.deleteLastSection()) {
                                isMaxDuration = false;
                            }
                        });
                mVideoNoticeDialog.show(getSupportFragmentManager(), mVideoNoticeDialog.getTag());
            });



        });
        // The 500 ms throttle stops a double tap from starting and stopping at once. Branch order
        // matters: a countdown recording is stopped first, then PHOTO mode captures a frame, then
        // a single-click recording is stopped, and only when nothing is recording does a new
        // section start.
        RxView.clicks(flRecordBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (recordState != RecordState.COUNT_DOWN_RECORDING && recordMode == RecordMode.PHOTO) {
                boolean recording = isRecording;
            }
            if (recordState == RecordState.COUNT_DOWN_RECORDING) { //倒计时录制中
                setRecordState(RecordState.STOP);
                stopRecord();
            } else if (recordMode == RecordMode.PHOTO) { //照片
                setRecordState(RecordState.STOP);
                mShortVideoRecorder.captureFrame(NewVideoRecordActivity.this);
            } else if (recordState == RecordState.RECORDING && recordMode == RecordMode.SINGLE_CLICK) { //录制中
                setRecordState(RecordState.STOP);
                stopRecord();
            } else if (!isRecording) { //录制开始
                startRecord();
            }
        });
    }

    private void startRecord() {
        // At the max duration a tap only resets the state to STOP; nothing more is recorded until
        // a section is deleted.
        if (isMaxDuration) {
            setRecordState(RecordState.STOP);
            return;
        }
        // beginSection is reached only when isRecording is false; an active recording or a false
        // return from beginSection both end in the toast.
        if (!isRecording && mShortVideoRecorder.beginSection()) {
            mSectionBeginTSMs = System.currentTimeMillis();
            setRecordState(RecordState.RECORDING);
            setRecording(true);
            mAnimator.start();
            // The update listener scales the record button with the animator value while the state
            // is not STOP.
            mAnimator.addUpdateListener(animation -> {
                if (recordState != RecordState.STOP) {
                    recordBtnScale((Float) animation.getAnimatedValue());
                }
            });
        } else {
            ToastUtils.INSTANCE.normal("无法开始视频段录制");
        }
    }

    private void stopRecord() {
        // The loading dialog stays up until the recorder reports the new section count in
        // onSectionCountChanged.
        mAnimator.cancel();
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
        if (isRecording) {
            // 录制结束
            long curDuration = System.currentTimeMillis() - mSectionBeginTSMs;
            // Running totals: with a top of 4000 in the record stack, a 3000 ms section pushes
            // 7000. With getRate() returning 2, the same section adds 1500 to the video stack, so
            // a top of 4000 there becomes 5500.
            long recordDuration = curDuration + (mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek());

            double videoDuration = curDuration / recordRate.getRate() + (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek());

            mDurationRecordStack.push(new Long(recordDuration));
            mDurationVideoStack.push(new Double(videoDuration));

            // isRecording is cleared before endSection, so a tap during the SDK's stop path can
            // start a new section only after the recorder allows beginSection.
            setRecording(false);
            mShortVideoRecorder.endSection(); //结束当前的段录制，停止录像。该接口在主线程调用
        }
    }

    private void updateRecordingPercentageView(long cumulativeDuration) {
        long curPercentage = cumulativeDuration * 100 / mRecordSetting.getMaxRecordDuration();
        long curTime = System.currentTimeMillis();
        // 避免进度刷新过快导致界面卡顿
        if (mLastRecordingPercentageViewUpdateTime != 0) {
            if (curTime - mLastRecordingPercentageViewUpdateTime < 100) {
                return;
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLastRecordingPercentageViewUpdateTime = curTime;
            }
        });
    }

    private void onSectionCountChanged(int count, long totalTime) {
        // Posted to the UI thread because SDK section callbacks call this. It closes the loading
        // dialog from stopRecord, returns to STOP and closes the current timeline clip.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                setRecordState(RecordState.STOP);
                mRecordTimeView.clipComplete();
                setHasRecordPiece(count > 0);
                // totalTime is the speed-scaled total from the video stack, not raw recording
                // time. With a 2000 ms min, 1500 hides the complete button and 2000 shows it.
                setCompleteEnable(totalTime >= DEFAULT_MIN_RECORD_DURATION);
            }
        });
    }

    /**
     * Only a RECORDING request made while READY is rewritten to COUNT_DOWN_RECORDING. A later
     * RECORDING request, such as from onRecordStarted or onSectionRecording, replaces
     * COUNT_DOWN_RECORDING with RECORDING. Every call refreshes all views.
     */
    public void setRecordState(RecordState state) {
        if (state == RecordState.RECORDING) {
            if (recordState == RecordState.READY) {
                recordState = RecordState.COUNT_DOWN_RECORDING;
            } else {
                recordState = state;
            }

        } else {
            recordState = state;
        }
        updateAllViews();
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    private void updateAllViews() {
        // Hides the main controls during the countdown, while the beauty or music dialog is open,
        // and in READY; otherwise shows them and refreshes the top and bottom groups.
        if (isCountDownRecording || isEffectSelViewShow || isMusicSelViewShow || recordState == RecordState.READY) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            updateTittleView();
            updateBottomView();
        }
    }

    /**
     * Covers the right column, timeline, back icon, rate bar and record button; the bottom bar and
     * the complete and delete buttons are handled by updateBottomView.
     */
    private void setVisibility(int visibility) {
        clRight.setVisibility(visibility);
        clRight.setVisibility(visibility);
        mRecordTimeView.setVisibility(visibility);
        ivBack.setVisibility(visibility);
        llRateBar.setVisibility(visibility);
        flRecordBtn.setVisibility(visibility);
    }

    private void updateTittleView() {
        // The right column with flash, music and camera controls is usable only in STOP, so
        // settings cannot change mid-section.
        if (recordState == RecordState.STOP) {
            clRight.setVisibility(View.VISIBLE);
            updateLightSwitchView();
            updateMusicSelView();
            updatePhotoView();
        } else {
            clRight.setVisibility(View.GONE);
        }
    }

    private void updateCompleteView() {
        // Needs both the min duration reached and no recording in progress.
        if (canComplete && recordState == RecordState.STOP) {
            tvComplete.setVisibility(View.VISIBLE);
        } else {
            tvComplete.setVisibility(View.GONE);
        }
    }

    private void updateMusicSelView() {
        if (hasRecordPiece) {
            tvMusic.setClickable(false);
        } else {
            tvMusic.setClickable(true);
        }
    }

    private void updateBottomView() {
        // The bottom bar hides while the beauty dialog is open or the countdown runs. Otherwise
        // rate, record button, delete and complete are refreshed together.
        if (!isEffectSelViewShow && !isCountDownRecording) {
            llBottom.setVisibility(View.VISIBLE);
            updateRateItemView();
            updateRecordBtnView();
            updateDeleteView();
            updateCompleteView();
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    private void updatePhotoView() {
        if (!hasRecordPiece && recordState != RecordState.RECORDING && recordState != RecordState.COUNT_DOWN_RECORDING) {
        }
    }

    private void updateDeleteView() {
        // Delete shows only with at least one section, in STOP, and outside a countdown.
        if (hasRecordPiece && recordState == RecordState.STOP && !isCountDownRecording) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    private void updateRecordBtnView() {
        // In STOP the button returns to base size with the stop image, and the rate bar, countdown
        // and music entries show again. The timeline is hidden in PHOTO mode. Recording states set
        // scale 1.2, which the animator then varies.
        if (recordState == RecordState.STOP) {
            recordBtnScale(1.0f);
            flRecordBtn.setBackgroundResource(R.mipmap.alivc_svideo_bg_record_storp);
            llRateBar.setVisibility(View.VISIBLE);
            tvReadyRecord.setVisibility(View.VISIBLE);
            tvMusic.setVisibility(View.VISIBLE);
            mRecordTimeView.setVisibility(recordMode == RecordMode.PHOTO ? View.GONE : View.VISIBLE);
        } else if (recordState == RecordState.COUNT_DOWN_RECORDING) {
            recordBtnScale(1.2f);
            flRecordBtn.setBackgroundResource(R.mipmap.alivc_svideo_bg_record_start);
        } else {
            recordBtnScale(1.2f);
        }

    }

    private void updateLightSwitchView() {
        // The front camera hides the flash toggle and leaves the recorder's flash as it is. On the
        // back camera every refresh, including each STOP refresh, sends the current flashType to
        // the recorder.
        if (cameraType == CameraType.FRONT) {
            tvSwitchLight.setVisibility(View.GONE);
        } else {
            tvSwitchLight.setVisibility(View.VISIBLE);
            switch (flashType) {
                case OFF:
                    tvSwitchLight.setActivated(true);
                    tvSwitchLight.setSelected(false);
                    mShortVideoRecorder.setFlashEnabled(false);
                    break;
                case TORCH:
                    tvSwitchLight.setSelected(true);
                    tvSwitchLight.setActivated(true);
                    mShortVideoRecorder.setFlashEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新录制速率按钮
     */
    private void updateRateItemView() {
        // INVISIBLE keeps the bar's layout space while recording, so the record button does not
        // move. The speed is sent to the recorder only outside recording, so it cannot change
        // mid-section.
        if (recordState == RecordState.RECORDING || recordState == RecordState.COUNT_DOWN_RECORDING) {
            llRateBar.setVisibility(View.INVISIBLE);
        } else {
            llRateBar.setVisibility(View.VISIBLE);
            tvRateQuarter.setSelected(false);
            tvRateHalf.setSelected(false);
            tvRateOrigin.setSelected(false);
            tvRateDouble.setSelected(false);
            tvRateDoublePower.setSelected(false);
            switch (recordRate) {
                case VERY_FLOW:
                    tvRateQuarter.setSelected(true);
                    break;
                case FLOW:
                    tvRateHalf.setSelected(true);
                    break;
                case STANDARD:
                    tvRateOrigin.setSelected(true);
                    break;
                case FAST:
                    tvRateDouble.setSelected(true);
                    break;
                case VERY_FAST:
                    tvRateDoublePower.setSelected(true);
                    break;
                default:
                    // A rate with no button of its own falls back to highlighting the normal-speed
                    // button.
                    tvRateOrigin.setSelected(true);
            }

            mShortVideoRecorder.setRecordSpeed(recordRate.getRate());
        }
    }

    public void setHasRecordPiece(boolean hasRecordPiece) {
        // Refreshes each control that depends on whether sections exist.
        this.hasRecordPiece = hasRecordPiece;
        updateDeleteView();
        updateMusicSelView();
        updatePhotoView();
        updateCompleteView();
    }

    public void setMusicSelViewShow(boolean show) {
        isMusicSelViewShow = show;
        updateAllViews();
    }

    public void setEffectSelViewShow(boolean show) {
        isEffectSelViewShow = show;
        // Effect dialog visibility affects the bottom bar directly and the rest of the controls
        // through updateAllViews.
        updateBottomView();
        updateAllViews();
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
        updateLightSwitchView();
    }

    public void setCompleteEnable(boolean canComplete) {
        this.canComplete = canComplete;
        updateCompleteView();
    }

    private void recordBtnScale(float scale) {
        // The cast needs the button's parent to be a ConstraintLayout. Example: a 1080 px wide
        // screen gives itemWidth 216, and scale 1.2 gives (int) 259.2 = 259 px square.
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) flRecordBtn.getLayoutParams();
        layoutParam.width = (int) (itemWidth * scale);
        layoutParam.height = (int) (itemWidth * scale);
        flRecordBtn.setLayoutParams(layoutParam);
    }

    /**
     * 计算按钮宽度
     */
    private void calculateItemWidth() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer division: 1080 / 5 = 216, and 1082 / 5 also gives 216.
        itemWidth = width / 5;
    }

    private void cancelReadyRecord() {
        // Hides and stops the countdown view so its finish listener does not start recording.
        if (mCountDownView != null) {
            mCountDownView.setVisibility(View.GONE);
            mCountDownView.cancle();
        }
    }

    private void showReadyRecordView() {
        if (mCountDownView != null) {
            mCountDownView.setVisibility(View.VISIBLE);
            // updateBottomView runs after the countdown starts; isCountDownRecording is already
            // true, so the bottom bar hides.
            mCountDownView.start();
            updateBottomView();
        }
    }

    /**
     * 截帧回调
     */
    @Override
    public void onFrameCaptured(PLVideoFrame plVideoFrame) {

    }

    /**
     * 可以开始拍摄回调
     */
    @Override
    public void onReady() {
        // Readiness is only logged; recording does not wait for this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.INSTANCE.d("可以开始拍摄咯");
            }
        });
    }

    /**
     * sdk 出现错误时被调用
     */
    @Override
    public void onError(int errorCode) {
        // Shows a message for the SDK error code and returns the controls to STOP on the UI
        // thread.
        runOnUiThread(() -> {
            ToastUtil.toastErrorCode(errorCode);
            setRecordState(RecordState.STOP);
        });
    }

    /**
     * 视频过短时提示信息
     */
    @Override
    public void onDurationTooShort() {
        // The SDK reports a section too short to keep; only a toast is shown.
        runOnUiThread(() -> ToastUtil.s("录制的片段过短"));
    }

    @Override
    public void onRecordStarted() {
        // SDK confirmation of a started section, reflected as RECORDING; from COUNT_DOWN_RECORDING
        // this turns into plain RECORDING.
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        setRecordState(RecordState.RECORDING);
                    }
                });
    }

    /**
     * 录制进行中回调
     */
    @Override
    public void onSectionRecording(long cumulativeDuration, long totalDuration, int videoSectionCount) {
        // Feeds the running duration to the timeline and reasserts RECORDING, so all views refresh
        // on every progress callback.
        runOnUiThread(() -> {
            mRecordTimeView.setDuration(cumulativeDuration);
            setRecordState(RecordState.RECORDING);
        });
    }

    /**
     * 录制停止回调
     */
    @Override
    public void onRecordStopped() {
        // After a stop the screen returns to STOP and marks that sections exist, which shows
        // delete and locks music.
        runOnUiThread(() -> {
            setRecordState(RecordState.STOP);
            setHasRecordPiece(true);
        });
    }

    /**
     * 录制时段增加时回调
     */
    @Override
    public void onSectionIncreased(long sectionDuration, long totalDuration, int videoSectionCount) {
        // The total passed on is the top of the video stack, capped at the max record duration
        // when this section's scaled length plus that top reaches the max. Example: max 60000, top
        // 45000, a 20000 ms section at rate 1 gives 65000, so 60000 is reported.
        double videoSectionDuration = mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek();

        if (sectionDuration / recordRate.getRate() + videoSectionDuration >= mRecordSetting.getMaxRecordDuration()) {
            videoSectionDuration = mRecordSetting.getMaxRecordDuration();
        }
        Log.d(TAG, "videoSectionDuration: " + videoSectionDuration + "; incDuration: " + sectionDuration);
        // The cast to long drops fractional milliseconds left by speed scaling.
        onSectionCountChanged(videoSectionCount, (long) videoSectionDuration);
    }

    /**
     * 录制时段减少时回调
     */
    @Override
    public void onSectionDecreased(long sectionDuration, long totalDuration, int videoSectionCount) {
        // The timeline drops its last clip, and both stacks pop so their tops again equal the
        // totals of the remaining sections. Example: video stack 3000, 7000 becomes 3000, which is
        // passed on; an emptied stack gives 0.
        mRecordTimeView.deleteLast();
        if (!mDurationVideoStack.isEmpty()) {
            mDurationVideoStack.pop();
        }
        if (!mDurationRecordStack.isEmpty()) {
            mDurationRecordStack.pop();
        }
        long videoDuration = (long) (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek());
        onSectionCountChanged(videoSectionCount, videoDuration);
    }

    /**
     * 录制时间超过 setMaxRecordDuration 设置的值时回调
     */
    @Override
    public void onRecordCompleted() {
        // isMaxDuration stays set until a section is deleted, and startRecord refuses to begin
        // until then. stopRecord runs while isRecording is still set, so the last section's totals
        // are pushed.
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        isMaxDuration = true;
                        setRecordState(RecordState.STOP);
                        stopRecord();
                        setRecording(false);
                        // stopRecord has just shown the loading dialog; closing it here keeps it
                        // from staying up after the limit stop.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * 保存小视频结果
     *
     * @param filePath 合成小视频
     */
    @Override
    public void onSaveVideoSuccess(String filePath) {
        // Runs on the UI thread because it opens another activity and touches dialogs.
        runOnUiThread(() -> {
            mProcessingDialog.dismiss();
            LogUtils.INSTANCE.e("onSaveVideoSuccess :" + filePath + " ，" + mRecordTimeView.getTotalDuration());
            // Strictly greater: if getRecordMinTime() returned 20000, a 20000 ms total would open
            // the edit screen and 20001 ms would open the crop screen. The edit path also stores
            // the file path in the bean.
            if (mRecordTimeView.getTotalDuration() > mRecordStatusBean.getRecordMinTime()) {
                Intent intent = new Intent(NewVideoRecordActivity.this, NewVideoCropActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("vedioType","短视频");
                startActivity(intent);
            } else {
                mRecordStatusBean.setFilePath20s(filePath);
                Intent intent = new Intent(NewVideoRecordActivity.this, NewVideoEditActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("vedioType","短视频");
                startActivity(intent);
            }

        });
    }

    /**
     * 保存小视频失败
     */
    @Override
    public void onSaveVideoFailed(int errorCode) {
        // Closes the progress dialog and shows a message for the SDK error code.
        runOnUiThread(() -> {
            mProcessingDialog.dismiss();
            ToastUtil.toastErrorCode(errorCode);
        });
    }

    /**
     * 小视频保存被取消
     */
    @Override
    public void onSaveVideoCanceled() {
        // Cancel comes from the progress dialog's cancel listener calling cancelConcat.
        mProcessingDialog.dismiss();
    }

    /**
     * 小视频合成时的进度回调
     *
     * @param percentage 进度[0.0f, 1.0f]
     */
    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Converts the 0 to 1 fraction to a whole percent by truncation: 0.456 gives 45.
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }
    /**
     * 自动对焦开始的回调
     */
    @Override
    public void onAutoFocusStart() {

    }
    /**
     * 自动对焦结束的回调
     */
    @Override
    public void onAutoFocusStop() {

    }
    /**
     * 手动对焦开始的回调
     */
    @Override
    public void onManualFocusStart(boolean b) {

    }
    /**
     * 手动对焦结束的回调
     * @param result 对焦结果：true 表示聚焦成功；否则聚焦失败
     */
    @Override
    public void onManualFocusStop(boolean result) {

    }
    /**
     * 手动对焦取消的回调
     */
    @Override
    public void onManualFocusCancel() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The recorder resumes with the activity, and the shared bean is applied again so settings
        // changed while another screen was in front take effect.
        mShortVideoRecorder.resume();
        initBean(RecordConfigUtils.getInstance().getStatusBean());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the recorder with the activity releases the camera preview while in the
        // background.
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the animator stops its listener from resizing views after destruction; the
        // recorder is then destroyed.
        mAnimator.cancel();
        mShortVideoRecorder.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result 34 is set on back key down; onKeyUp shows the exit dialog.
            setResult(34);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initCancel();
            // Returning true without calling super skips the default back handling that Activity
            // runs on key up, so the screen closes only through the dialog.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initCancel() {
        // Only a confirm in the dialog sets result 34, destroys the recorder and finishes;
        // cancelling leaves recording as it was.
        VideoNoticeDialog dialog = new VideoNoticeDialog();
        dialog.setContext("是否退出录制?")
                .setOnItemClickListener(flag -> {
                    if (flag) {
                        setResult(34);
                        mShortVideoRecorder.destroy();
                        finish();
                    }
                });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }
}
