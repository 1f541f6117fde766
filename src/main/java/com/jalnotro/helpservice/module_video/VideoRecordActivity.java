/*
 * Drives a camera screen that records video in sections or takes a photo, wrapping a
 * PLShortVideoRecorder built in initView and configured from the shared RecordStatusBean for
 * filter, beauty and music. Taps move recordState among STOP, READY, RECORDING and
 * COUNT_DOWN_RECORDING through setRecordState, and every change reruns updateAllViews, which
 * recomputes control visibility from that state plus the section, panel and countdown flags. The
 * recorder reports back through the listener callbacks, most of which hop to the UI thread.
 * stopRecord, onSectionIncreased and onSectionDecreased keep two stacks of running section totals
 * that decide when Complete is offered. Complete concatenates the sections and opens the crop
 * screen, while a captured frame is saved as a JPEG and either posted on the event bus or handed
 * to the post screen.
 */
package com.jalnotro.helpservice.module_video;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.jalnotro.helpservice.module_video.view.ScrollPickerView;
import com.jalnotro.helpservice.module_video.view.StringScrollPicker;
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

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Implementing the four recorder listener interfaces lets the recorder call back into this
 * activity for record state, concatenation progress and result, focus events and captured frames.
 */
public class VideoRecordActivity extends AppCompatActivity implements PLRecordStateListener, PLVideoSaveListener, PLFocusListener, PLCaptureFrameListener {
    private static final String TAG = "VideoRecordActivity";

    private ImageView ivBack;
    private LinearLayout llBottom;
    private TextView tvMusic;
    private StringScrollPicker mPickerView;
    private TextView tvPhoto;
    private TextView tvDelete;
    private TextView tvComplete;
    private FrameLayout flRecordBtn;
    private LinearLayout llRateBar;
    private TextView tvRateQuarter;
    private TextView tvRateHalf;
    private TextView tvRateOrigin;
    private TextView tvRateDouble;
    private TextView tvRateDoublePower;
    private TextView tvBeautyFace;
    public static final String AUDIO_CHANNEL_NUM = "AudioChannelNum";
    public static final String ENCODING_BITRATE_LEVEL = "EncodingBitrateLevel";
    public static final String ENCODING_MODE = "EncodingMode";
    public static final String ENCODING_SIZE_LEVEL = "EncodingSizeLevel";
    public static final String PREVIEW_SIZE_LEVEL = "PreviewSizeLevel";
    public static final String PREVIEW_SIZE_RATIO = "PreviewSizeRatio";
    public static final String DRAFT = "draft";
    private GLSurfaceView preview;
    /**
     * Created and prepared once in initView. Every listener, onResume, onPause and onDestroy goes
     * through this single instance.
     */
    private PLShortVideoRecorder mShortVideoRecorder;
    private PLCameraSetting mCameraSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLRecordSetting mRecordSetting;
    /**
     * Built in initView from the status bean, then changed in place by initBean and pushed back
     * with updateFaceBeautySetting.
     */
    private PLFaceBeautySetting mFaceBeautySetting;
    //最短视频时长设定
    public long DEFAULT_MIN_RECORD_DURATION = 2000;
    //最长视频时长设定
    public long DEFAULT_MAX_RECORD_DURATION = 30 * 1000;
    /**
     * Shown while sections are concatenated. Its cancel listener aborts the concatenation, and the
     * save callbacks dismiss it.
     */
    private CustomProgressDialog mProcessingDialog;
    //进度条结尾时间点标识
    private RecordTimelineView mRecordTimeView;
    private boolean mFlashEnabled;
    /**
     * Wall-clock start of the open section, set in startRecord and subtracted in stopRecord to get
     * that section's real length.
     */
    private long mSectionBeginTSMs;
    /**
     * Timestamp of the last percentage refresh, used to skip refreshes that come less than 100 ms
     * apart.
     */
    private long mLastRecordingPercentageViewUpdateTime = 0;
    private boolean mIsEditVideo = false;
    //用来显示倒计时动画的
    private CountDownView mCountDownView;
    //录制模式
    RecordMode recordMode = RecordMode.SINGLE_CLICK;
    //录制是否已有片段
    private boolean hasRecordPiece = false;
    //是否可以完成录制
    private boolean canComplete = false;
    //音乐选择界面是否显示
    private boolean isMusicSelViewShow = false;
    //美颜选择界面是否显示
    private boolean isEffectSelViewShow = false;
    private TextView tvSwitchCamera;
    private TextView tvSwitchLight;
    private TextView tvReadyRecord;
    //当前录制速率
    private RecordRate recordRate = RecordRate.STANDARD;
    //是否正在倒计时录制(录制状态的具体细分状态)
    private boolean isCountDownRecording = false;
    //是否正在录制视频或者拍摄照片.
    private boolean isRecording = false;
    //当前录制状态，是倒计时录制，还是正在录制
    private RecordState recordState = RecordState.STOP;
    //当前录制摄像头闪光灯状态，需要显示不同的图标样式
    private FlashType flashType = FlashType.OFF;
    //当前摄像头类型，需要显示不同的图标样式
    private CameraType cameraType = CameraType.FRONT;
    /**
     * Intent extra "type". A value of 1 selects photo mode, hides the mode picker, and makes
     * results go back over the event bus followed by finish instead of opening the post screen.
     */
    int mType=0;

    private GestureDetector mGestureDetector;
    private ConstraintLayout clRight;
    /**
     * Intent extra "imgSize", the number of images the caller already holds. It is subtracted from
     * 6 to size the gallery selection.
     */
    private int imgSize=0;
    /**
     * Returns the first facing the device reports, checking the third facing, then front, then
     * falling back to back without checking.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }
    /**
     * The bean that onCreate resets in RecordConfigUtils. The filter re-applied after a camera
     * switch is read from it.
     */
    private RecordStatusBean mRecordStatusBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so the title and fullscreen flags
        // are set ahead of inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        // Asks for camera, microphone and storage access asynchronously, so the setup below runs
        // before any answer arrives. A denial shows a toast and closes the screen, and a permanent
        // denial shows a dialog pointing to the settings.
        PermissionDispatcher.with(this)
                .request(permission)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String[] permission) {
                        ToastUtils.INSTANCE.normal("权限不足");
                        finish();
                    }

                    @Override
                    public void onDeniedForever(String[] permission) {
                        MyPermissionsUtils.showToSetPermissionDialog(VideoRecordActivity.this, MyPermissionsUtils.getPermissionRemindContent(permission[0]), getSupportFragmentManager());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // A fresh status bean replaces any left from an earlier session, so each entry starts from
        // its default filter, beauty, music and duration values.
        RecordConfigUtils.getInstance().setStatusBean(new RecordStatusBean());
        mRecordStatusBean = RecordConfigUtils.getInstance().getStatusBean();
        // Both limits must be read before initView, which copies the maximum into mRecordSetting
        // and the minimum into the timeline.
        DEFAULT_MIN_RECORD_DURATION = mRecordStatusBean.getRecordDefaultTime();
        DEFAULT_MAX_RECORD_DURATION = mRecordStatusBean.getRecordMaxTime();
        mType=getIntent().getIntExtra("type",0);
        imgSize=getIntent().getIntExtra("imgSize",0);
        if (mType==1){
            recordMode=RecordMode.PHOTO;
        }else if (mType==1){
            recordMode=RecordMode.LONG_PRESS;
        }
        // Must exist before initView, because initView ends with onSectionCountChanged, which
        // calls loadingDialog.isShowing.
        loadingDialog = new VideoLoadingDialog();
        // Sets itemWidth before updateAllViews runs, because updateRecordBtnView sizes the record
        // button from it through recordBtnScale.
        calculateItemWidth();
        initView();
        setViewListener();
        updateAllViews();
        //生成默认定制滤镜
        initLiveData();
        // Runs after updateAllViews so that in photo-only entry (type 1) the mode picker stays
        // hidden over what updateModeSelView just set.
        mPickerView.setVisibility(mType==1?View.GONE:View.VISIBLE);
    }

    /**
     * Kept in a field so that onDestroy can remove the same instance that initLiveData registered
     * with observeForever.
     */
    private final Observer<RecordStatusBean> mRecordStatusObserver = new Observer<RecordStatusBean>() {
        @Override
        public void onChanged(@Nullable RecordStatusBean recordStatusBean) {
            initBean(recordStatusBean);
        }
    };

    /**
     * Wires the two event-bus channels and, 100 ms later, seeds the shared filter list if no
     * earlier screen has done so.
     */
    private void initLiveData() {
        // Bound to this activity's lifecycle, so a "RECORD_BACK" event closes the screen only
        // while it is active.
        LiveEventBus.get().with("RECORD_BACK").observe(this, o -> {
            finish();
        });
        // observeForever is not tied to the lifecycle, so it keeps delivering status changes until
        // onDestroy removes the observer.
        LiveEventBus.get().with("RECORD_STATUS",RecordStatusBean.class).observeForever(mRecordStatusObserver);
        RxTimerUtils.timer(100, aLong -> {
            // The timer callback may arrive off the main thread, so the LiveData write is moved
            // onto the UI thread, where setValue belongs.
            runOnUiThread(()->{
                //无滤镜选项放在最上面
                if (FilterLiveData.getInstance().getValue() == null) {
                    // Seeds the list only when it is still null, so it is built once and shared by
                    // later screens. A "None" entry goes first, followed by the recorder's
                    // built-in filters in their own order.
                    List<PLBuiltinFilter> mData = new ArrayList<>();
                    PLBuiltinFilter noneFilter = new PLBuiltinFilter();
                    noneFilter.setName("None");
                    noneFilter.setAssetFilePath("none.png");
                    mData.add(noneFilter);
                    //将滤镜存放进集合
                    for (int i1 = 0; i1 < mShortVideoRecorder.getBuiltinFilterList().length; i1++) {
                        mData.add(mShortVideoRecorder.getBuiltinFilterList()[i1]);
                    }
                    FilterLiveData.getInstance().setValue(mData);

                }
            });
        });
    }

    /**
     * Applies a status bean to the running recorder: filter, beauty and background music. It is
     * called from onResume and for each "RECORD_STATUS" event, so changes made in the dialogs
     * reach the preview.
     */
    private void initBean(RecordStatusBean recordStatusBean) {
        // The "None" entry added in initLiveData maps to a null filter, which clears the built-in
        // filter.
        if ("None".equals(recordStatusBean.getFilterName())) {
            mShortVideoRecorder.setBuiltinFilter(null);
        } else {
            mShortVideoRecorder.setBuiltinFilter(recordStatusBean.getFilterName());
        }
        // A beauty level of 0 turns face beauty off, while the three strengths are still copied.
        // For example, level 0 with whitening 0.5 keeps whitening stored but inactive.
        mFaceBeautySetting.setEnable(recordStatusBean.getBeautyLevel() != 0);
        mFaceBeautySetting.setBeautyLevel(recordStatusBean.getSkinGrinding());//磨皮
        mFaceBeautySetting.setWhiten(recordStatusBean.getSkinWhitening());//美白
        mFaceBeautySetting.setRedden(recordStatusBean.getRuddy());//红润
        mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);

        // Music file, start position and the button label all come from the same bean, so the
        // label matches what the recorder plays.
        mShortVideoRecorder.setMusicFile(recordStatusBean.getMusicFile());
        mShortVideoRecorder.setMusicPosition(recordStatusBean.getMusicPosition());
        tvMusic.setText(recordStatusBean.getMusicName());
    }

    /**
     * One fifth of the screen width, the record button's base size. For example, a 1080 px wide
     * screen gives 216 px.
     */
    private int itemWidth;

    /**
     * Binds the views, builds every setting object and prepares the recorder on the GLSurfaceView,
     * then sets the timeline limits and the initial section state.
     */
    private void initView() {
        preview = (GLSurfaceView) findViewById(R.id.preview);
        mRecordTimeView = (RecordTimelineView) findViewById(R.id.mRecordTimelineView);
        // Only the state and focus listeners are set here. The save listener is passed later to
        // concatSections, and the frame listener to captureFrame.
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        mCountDownView = (CountDownView) findViewById(R.id.mCountDownView);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvRateQuarter = (TextView) findViewById(R.id.aliyun_rate_quarter);
        tvRateHalf = (TextView) findViewById(R.id.aliyun_rate_half);
        tvRateOrigin = (TextView) findViewById(R.id.aliyun_rate_origin);
        tvRateDouble = (TextView) findViewById(R.id.aliyun_rate_double);
        tvRateDoublePower = (TextView) findViewById(R.id.aliyun_rate_double_power);

        tvBeautyFace = (TextView) findViewById(R.id.tvBeautyFace);
        tvSwitchLight = (TextView) findViewById(R.id.tvSwitchLight);
        tvSwitchCamera = (TextView) findViewById(R.id.tvSwitchCamera);
        tvComplete = (TextView) findViewById(R.id.tvComplete);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvReadyRecord = (TextView) findViewById(R.id.tvReadyRecord);
        tvMusic = (TextView) findViewById(R.id.tvMusic);
        tvPhoto = (TextView) findViewById(R.id.tvPhoto);
        flRecordBtn = (FrameLayout) findViewById(R.id.aliyun_record_bg);
        llRateBar = (LinearLayout) findViewById(R.id.aliyun_rate_bar);
        clRight=(ConstraintLayout)findViewById(R.id.llRightLayout);
        llBottom = (LinearLayout) findViewById(R.id.aliyun_record_layout_bottom);
        mPickerView = (StringScrollPicker) findViewById(R.id.alivc_video_picker_view);
        // The item order matters: position 0 is photo and position 1 is video, matching both the
        // onSelected switch and updateModeSelView.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("视频");
        mPickerView.setData(list);
        mPickerView.setCenterItemBackground(getResources().getDrawable(R.mipmap.alivc_svideo_icon_selected_indicator));

        // 创建相机设置实例并进行配置
        mCameraSetting = new PLCameraSetting();
        // Starts with cameraType, which defaults to FRONT. The switch button later toggles
        // cameraType and the recorder together.
        mCameraSetting.setCameraId(cameraType.getType());//前置摄像头||后置摄像头
        mCameraSetting.setCameraPreviewSizeRatio(RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[1]);
        mCameraSetting.setCameraPreviewSizeLevel(RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[4]);

        // 创建麦克风设置实例并进行配置
        mMicrophoneSetting = new PLMicrophoneSetting();
        // One entry of AUDIO_CHANNEL_NUM_ARRAY decides both the microphone's channel layout and
        // the encoder's channel count, so the two stay consistent.
        mMicrophoneSetting.setChannelConfig(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[0] == 1 ?
                AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);      //单声道||立体声

        // 创建视频编码设置实例并进行配置
        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        mVideoEncodeSetting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[14]);       //大小
        mVideoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[5]);       //比特率
        mVideoEncodeSetting.setEncodingFps(30);
        mVideoEncodeSetting.setHWCodecEnabled(true);   //硬件编码
        mVideoEncodeSetting.setConstFrameRateEnabled(true);     //常数帧速率启用

        // 创建音频编码设置实例并进行配置
        mAudioEncodeSetting = new PLAudioEncodeSetting();
        mAudioEncodeSetting.setHWCodecEnabled(true);
        mAudioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[0]);

        // 创建录制相关的配置实例，保存路径等配置
        mRecordSetting = new PLRecordSetting();
        // Uses the maximum read from the status bean in onCreate. The timeline reads this back
        // through getMaxRecordDuration.
        mRecordSetting.setMaxRecordDuration(DEFAULT_MAX_RECORD_DURATION);
        // Enables variable record speed. The speed itself is passed to the recorder only in
        // updateRateItemView.
        mRecordSetting.setRecordSpeedVariable(true);
        mRecordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        mRecordSetting.setVideoFilepath(Config.RECORD_FILE_PATH);

        //美颜设置
        mFaceBeautySetting = new PLFaceBeautySetting(mRecordStatusBean.getSkinGrinding(), mRecordStatusBean.getSkinWhitening(), mRecordStatusBean.getRuddy());//磨皮，美白，红润

        // prepare takes every setting object at once, so all of them must be configured before
        // this call.
        mShortVideoRecorder.prepare(preview, mCameraSetting, mMicrophoneSetting,
                mVideoEncodeSetting, mAudioEncodeSetting, mFaceBeautySetting, mRecordSetting);

        mRecordTimeView.setColor(R.color.record_duraton, R.color.reocrd_bg,
                R.color.white, R.color.reocrd_bg);
        // The minimum marks where a clip becomes long enough to complete, and the maximum is the
        // recorder's limit, so the bar and the recorder share one scale.
        mRecordTimeView.setMinDuration(DEFAULT_MIN_RECORD_DURATION);
        mRecordTimeView.setMaxDuration(mRecordSetting.getMaxRecordDuration());
        //弹窗
        mProcessingDialog = new CustomProgressDialog(this);
        // Backing out of the progress dialog aborts an ongoing concatenation. The recorder then
        // reports back through onSaveVideoCanceled.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {//取消合成的监听
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoRecorder.cancelConcat();
            }
        });
        // Starts the UI with no sections. Complete stays hidden unless the minimum duration is 0.
        onSectionCountChanged(0, 0);

    }

    /**
     * Attaches every control handler. The RxView taps use throttleFirst, which drops repeat taps
     * inside the window, so double taps cannot open two dialogs or start and stop a section twice.
     */
    private void setViewListener() {
        mPickerView.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView s, final int position) {
                Log.i(TAG, "onSelected:" + position);
                switch (position) {
                    case 0:
                        // Only positions 0 and 1 change the mode, and the record button is redrawn
                        // either way.
                        recordMode = RecordMode.PHOTO;
                        break;
                    case 1:
                        //正常通过点击开始录制按钮来开始录制
                        recordMode = RecordMode.SINGLE_CLICK;
                        break;
                    default:
                        break;
                }
                updateRecordBtnView();
            }
        });
        ivBack.setOnClickListener(view -> {
            initCancel();
        });
        // Toggles cameraType and the physical camera together, then re-applies the filter from
        // mRecordStatusBean after the switch.
        tvSwitchCamera.setOnClickListener(view -> {
            if (cameraType == CameraType.FRONT) {
                cameraType = CameraType.BACK;
            } else {
                cameraType = CameraType.FRONT;
            }
            setCameraType(cameraType);
            mShortVideoRecorder.switchCamera();
            /*  切换摄像头后重新设置滤镜 */
            if ("None".equals(mRecordStatusBean.getFilterName())) {
                mShortVideoRecorder.setBuiltinFilter(null);
            } else {
                mShortVideoRecorder.setBuiltinFilter(mRecordStatusBean.getFilterName());
            }
        });

        // Only flips flashType. updateLightSwitchView applies it to the recorder, and only while
        // the back camera is active.
        tvSwitchLight.setOnClickListener(view -> {
            if (flashType == FlashType.OFF) {
                flashType = FlashType.TORCH;
            } else {
                flashType = FlashType.OFF;
            }
            updateLightSwitchView();
        });

        // From STOP this enters READY, flags the countdown (which hides the controls) and starts
        // the countdown view. From any other state the countdown is cancelled and the controls show
        // again.
        tvReadyRecord.setOnClickListener(view -> {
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

        // Clears the countdown flag first so that updateAllViews, run from setRecordState inside
        // startRecord, shows the controls again. Because recordState is still READY, the new state
        // becomes COUNT_DOWN_RECORDING.
        mCountDownView.setOnCountDownFinishListener(() -> {
            isCountDownRecording = false;
            startRecord();
        });
        // Concatenation runs asynchronously. Progress, success, failure and cancel arrive through
        // the PLVideoSaveListener methods below.
        tvComplete.setOnClickListener(view -> {
            mProcessingDialog.show();//开始合成
            mShortVideoRecorder.concatSections(VideoRecordActivity.this);//监听返回的状态来决定是否合并成功

        });

        // Each rate button stores its RecordRate and redraws the bar. updateRateItemView also
        // passes the rate to the recorder when recording is not in progress.
        tvRateQuarter.setOnClickListener(view -> {
            recordRate = RecordRate.VERY_FLOW;
            updateRateItemView();
        });
        tvRateHalf.setOnClickListener(view -> {
            recordRate = RecordRate.FLOW;
            updateRateItemView();
        });
        tvRateOrigin.setOnClickListener(view -> {
            recordRate = RecordRate.STANDARD;
            updateRateItemView();
        });
        tvRateDouble.setOnClickListener(view -> {
            recordRate = RecordRate.FAST;
            updateRateItemView();
        });
        tvRateDoublePower.setOnClickListener(view -> {
            recordRate = RecordRate.VERY_FAST;
            updateRateItemView();
        });

        RxView.clicks(tvBeautyFace)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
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
        RxView.clicks(tvMusic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Stores the bean back before opening the music dialog, with its edit flag
                    // cleared.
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

        RxView.clicks(tvPhoto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Photo mode asks the picker for images (type 0), and any other mode asks for
                    // a single video (type 1).
                    MediaSelectDialog dialog=new MediaSelectDialog();
                    dialog.setType(recordMode==RecordMode.PHOTO?0:1);
                    // Photo selection is capped at 6 minus the images already held. For example,
                    // imgSize 2 allows 4 more, and video allows 1.
                    dialog.setMaxCount(recordMode==RecordMode.PHOTO?6-imgSize:1);
                    dialog.show(getSupportFragmentManager(),dialog.getTag());
                    dialog.setOnItemClickListener(new MediaSelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemData(List<LocalMedia> medias) {
                            // An empty selection does nothing and the screen stays open.
                            if (medias.size()==0)return;
                            List<String> paths=new ArrayList<>();
                            paths.clear();
                            for (LocalMedia media : medias) {
                                paths.add(media.getPath());
                            }
                            // Photo-only entry (type 1) returns the paths on "imgPaths" and
                            // closes. Otherwise the paths go to the post screen, and a picked
                            // video goes to the crop screen with its first path.
                            if (recordMode==RecordMode.PHOTO){
                                if (mType==1){
                                    LiveEventBus.get().with("imgPaths").setValue(paths);
                                    finish();
                                }else {
                                    Intent intent=new Intent(VideoRecordActivity.this, ReleaseDynamicsActivity.class);
                                    intent.putExtra("type",1);
                                    intent.putExtra("imagePath",(Serializable)paths);
                                    startActivity(intent);
                                }
                            }else {
                                //跳转剪辑界面
                                Intent intent=new Intent(VideoRecordActivity.this,VideoCropActivity.class);
                                intent.putExtra("filePath",paths.get(0));
                                startActivity(intent);
                            }
                        }
                    });
                });
        // Asks for confirmation before removing the last section. The duration stacks are not
        // touched here but in onSectionDecreased.
        RxView.clicks(tvDelete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    runOnUiThread(() -> {
                        VideoNoticeDialog dialog=new VideoNoticeDialog();
                        dialog.setContext("是否确认删除前一段视频").
                                setCancel("放  弃").
                                setComplete("确  认").
                                setOnItemClickListener(deleteLast -> {
                                    if (deleteLast) {
                                        // The timeline and the max flag change only when the
                                        // recorder confirms the removal. Clearing isMaxDuration
                                        // lets startRecord begin new sections again.
                                        if (mShortVideoRecorder.deleteLastSection()) {
                                            mRecordTimeView.deleteLast();
                                            isMaxDuration = false;
                                        }
                                    }
                                });
                        dialog.show(getSupportFragmentManager(),dialog.getTag());
                    });
                });
        // The 500 ms throttle keeps a fast double tap from starting and stopping a section at
        // once.
        RxView.clicks(flRecordBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (recordState != RecordState.COUNT_DOWN_RECORDING && recordMode == RecordMode.PHOTO) {
                        if (!isRecording) {
                        }
                    }
                    // The order of the checks matters: a countdown recording stops first whatever
                    // the mode, then photo mode captures, then a single-click recording stops, and
                    // otherwise a section starts if none is open.
                    if (recordState == RecordState.COUNT_DOWN_RECORDING) {
                        setRecordState(RecordState.STOP);
                        stopRecord();
                    } else if (recordMode == RecordMode.PHOTO) {
                        //直接拍摄照片
                        setRecordState(RecordState.STOP);
                        // Capture is asynchronous. The frame arrives in onFrameCaptured, which
                        // saves it and leaves the screen.
                        mShortVideoRecorder.captureFrame(this);
                    } else if (recordState == RecordState.RECORDING && recordMode == RecordMode.SINGLE_CLICK) {
                        //在录像状态时单击视为停止录像
                        setRecordState(RecordState.STOP);
                        stopRecord();
                    } else if (!isRecording) {
                        //视频录制状态，单击摄像按钮开始录像
                        startRecord();
                    }
                });
    }


    /** 录制时长与视频时长的累计栈 */
    private Stack<Long> mDurationRecordStack = new Stack<>();
    /**
     * Each finished section pushes a running total, so the top of each stack is the total so far:
     * real milliseconds in the first stack, and output-video milliseconds after dividing by the
     * rate in the second. onSectionDecreased pops both when a section is deleted.
     */
    private Stack<Double> mDurationVideoStack = new Stack<>();

    /**
     * 开始录制
     */
    private void startRecord() {
        // Set by onRecordCompleted once the recorder reaches its limit, and cleared again when a
        // section is deleted.
        if (isMaxDuration) {
            //已经达到最大时长，不允许录制
            setRecordState(RecordState.STOP);
            return;
        }
        //开始录制
        if (!isRecording && mShortVideoRecorder.beginSection()) {
            // Reached only if beginSection succeeded. isRecording is tested first, so beginSection
            // is never called while a section is already open.
            mSectionBeginTSMs = System.currentTimeMillis();
            setRecordState(RecordState.RECORDING);
            setRecording(true);
        } else {
            ToastUtils.INSTANCE.normal("无法开始视频段录制");
        }
    }

    /**
     * Closes the open section and records its totals. The loading dialog shown here is dismissed
     * by onSectionCountChanged or onRecordCompleted.
     */
    private void stopRecord() {
        //结束录制
        loadingDialog.show(getSupportFragmentManager(),loadingDialog.getTag());
        if (isRecording) {
            // Example: a 6000 ms section after a 4000 ms total pushes 10000. With a rate value of
            // 2, the video stack gains 3000 over its previous top.
            long currentRecordTime = System.currentTimeMillis() - mSectionBeginTSMs;
            long currentTotal = currentRecordTime + (mDurationRecordStack.isEmpty() ? 0L : mDurationRecordStack.peek());
            double recordVideoTime = currentRecordTime / recordRate.getRate() + (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek());
            mDurationRecordStack.push(new Long(currentTotal));
            mDurationVideoStack.push(new Double(recordVideoTime));
            setRecording(false);
            // The totals are pushed before endSection, so the onSectionIncreased that follows sees
            // this section in the top of the video stack.
            mShortVideoRecorder.endSection();//开始录制和结束录制方法都对应了两个，是一一对应的
        }
    }

    /**
     * 更新长按视频录制时的动画进度
     *
     * @param totalDuration
     */
    private void updateRecordingPercentageView(long totalDuration) {
        // Share of the maximum duration in whole percent, using integer division. For example,
        // 15000 of 30000 gives 50.
        final long percentage = totalDuration * 100 / mRecordSetting.getMaxRecordDuration();
        final long curTime = System.currentTimeMillis();
        // The first call always passes, while later calls within 100 ms of the last recorded
        // update return early.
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

    private VideoLoadingDialog loadingDialog;

    /**
     * Called with the recorder's section count and the output-video total. It refreshes the
     * delete, music, picker and Complete controls, and it is where stopRecord's loading dialog is
     * closed.
     */
    private void onSectionCountChanged(final int count, final long durationMs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismissAllowingStateLoss();
                }

                setRecordState(RecordState.STOP);
                mRecordTimeView.clipComplete();
                setHasRecordPiece(count > 0);
                // Complete is offered once the total reaches the minimum. For example, a 2000 ms
                // minimum with a 2500 ms total enables it, and 1500 ms does not.
                setCompleteEnable(durationMs >= DEFAULT_MIN_RECORD_DURATION);
            }
        });
    }

    /** 设置当前录制状态的总方法 */
    public void setRecordState(RecordState recordState) {
        // A RECORDING request while READY becomes COUNT_DOWN_RECORDING. Any other prior state,
        // including COUNT_DOWN_RECORDING itself, takes RECORDING as given, so a later recorder
        // callback replaces the countdown state. Every call redraws the views.
        if (recordState == RecordState.RECORDING) {
            if (this.recordState == RecordState.READY) {
                this.recordState = RecordState.COUNT_DOWN_RECORDING;
            } else {
                this.recordState = recordState;
            }
        } else {
            this.recordState = recordState;
        }
        updateAllViews();
    }

    /** 设置是否正在录制 */
    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * 更新界面所有控件的内部逻辑关系
     */
    private void updateAllViews() {
        // Any open panel, the running countdown or the READY state hides the main controls. Only
        // when none applies are the top and bottom groups recomputed.
        if (isCountDownRecording || isEffectSelViewShow || isMusicSelViewShow || recordState == RecordState.READY) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            updateTittleView();
            updateBottomView();
        }
    }

    /**
     * Applies one visibility to the shared group of controls hidden during countdown or while a
     * panel is open.
     */
    private void setVisibility(int visibility) {
        clRight.setVisibility(visibility);
        clRight.setVisibility(visibility);
        mPickerView.setVisibility(visibility);
        mRecordTimeView.setVisibility(visibility);
        ivBack.setVisibility(visibility);
        llRateBar.setVisibility(visibility);
        flRecordBtn.setVisibility(visibility);
    }

    /**
     * 受录制状态影响逻辑显示或者隐藏顶部界面
     */
    private void updateTittleView() {
        // The right-hand column shows only in STOP, and it refreshes the flash icon and music
        // clickability when it does.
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
        // tvComplete visibility is set only here: it shows when the minimum length is met and
        // nothing is recording.
        if (canComplete && recordState == RecordState.STOP) {
            tvComplete.setVisibility(View.VISIBLE);
        } else {
            tvComplete.setVisibility(View.GONE);
        }
    }

    private void updateMusicSelView() {
        // Once any section exists, the music button stops taking taps, so the music track cannot
        // change partway through a clip.
        if (hasRecordPiece) {
            tvMusic.setClickable(false);
        } else {
            tvMusic.setClickable(true);
        }
    }

    /**
     * Hidden while the beauty panel or the countdown is active. Otherwise it refreshes every
     * bottom control in one pass.
     */
    private void updateBottomView() {
        if (isEffectSelViewShow || isCountDownRecording) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            updateRateItemView();
            updateRecordBtnView();
            updateDeleteView();
            updateModeSelView();
            updateCompleteView();
        }
    }

    private void updatePhotoView() {
        if (!hasRecordPiece && recordState != RecordState.RECORDING && recordState != RecordState.COUNT_DOWN_RECORDING) {
        }
    }

    private void updateModeSelView() {
        // The mode picker can be used only before the first section and while not recording. It is
        // set to the current mode, and LONG_PRESS leaves the selection unchanged.
        if (!hasRecordPiece && recordState != RecordState.RECORDING && recordState != RecordState.COUNT_DOWN_RECORDING) {
            mPickerView.setVisibility(View.VISIBLE);
            if (recordMode == RecordMode.PHOTO) {
                mPickerView.setSelectedPosition(0);
            } else if (recordMode == RecordMode.SINGLE_CLICK) {
                mPickerView.setSelectedPosition(1);
            }
        } else {
            mPickerView.setVisibility(View.GONE);
        }
    }

    private void updateDeleteView() {
        // Delete shows only in STOP with at least one section and no countdown running.
        if (hasRecordPiece && recordState == RecordState.STOP && !isCountDownRecording) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * In STOP the button returns to base size with the stop background, and photo mode hides the
     * rate bar, countdown button, music and timeline. Any recording state enlarges it to 1.25
     * times.
     */
    private void updateRecordBtnView() {
        if (recordState == RecordState.STOP) {
            recordBtnScale(1F);
            flRecordBtn.setBackgroundResource(R.mipmap.alivc_svideo_bg_record_storp);
            if (recordMode == RecordMode.PHOTO) {
                llRateBar.setVisibility(View.GONE);
                tvReadyRecord.setVisibility(View.GONE);
                tvMusic.setVisibility(View.GONE);
            } else {
                llRateBar.setVisibility(View.VISIBLE);
                tvReadyRecord.setVisibility(View.VISIBLE);
                tvMusic.setVisibility(View.VISIBLE);
            }
            mRecordTimeView.setVisibility(recordMode == RecordMode.PHOTO ? View.GONE : View.VISIBLE);
        } else {
            if (recordState == RecordState.COUNT_DOWN_RECORDING) {
                recordBtnScale(1.25F);
                flRecordBtn.setBackgroundResource(R.mipmap.alivc_svideo_bg_record_start);
            } else {
                recordBtnScale(1.25F);
            }

        }
    }

    /**
     * The flash control is hidden on the front camera. On the back camera it shows the state as
     * selected or not and turns the recorder's flash on or off to match flashType.
     */
    private void updateLightSwitchView() {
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
     * INVISIBLE rather than GONE keeps the bar's layout space while recording. When not recording,
     * exactly one rate item is highlighted and the recorder speed is updated.
     */
    private void updateRateItemView() {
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
                    tvRateOrigin.setSelected(true);
            }
            mShortVideoRecorder.setRecordSpeed(recordRate.getRate());
        }
    }


    /**
     * 是否有录制片段，如果有了，顶部bar显示类容要改变
     *
     * @param hasRecordPiece
     */
    public void setHasRecordPiece(boolean hasRecordPiece) {
        // Each control that depends on whether a section exists is refreshed right away, instead
        // of waiting for the next updateAllViews.
        this.hasRecordPiece = hasRecordPiece;
        updateDeleteView();
        updateMusicSelView();
        updatePhotoView();
        updateModeSelView();
        updateCompleteView();
    }

    /**
     * 音乐选择界面是否显示的相关处理
     *
     * @param musicSelViewShow
     */
    public void setMusicSelViewShow(boolean musicSelViewShow) {
        isMusicSelViewShow = musicSelViewShow;
        updateAllViews();
    }

    /**
     * 美颜面板是否显示的相关处理
     *
     * @param effectSelViewShow
     */
    public void setEffectSelViewShow(boolean effectSelViewShow) {
        isEffectSelViewShow = effectSelViewShow;
        // updateBottomView hides or shows the bottom bar for the beauty panel, and updateAllViews
        // then applies the other visibility rules.
        updateBottomView();
        updateAllViews();

    }


    /**
     * 设置切换摄像头类型，需要修正界面上图标的显示样式
     *
     * @param cameraType
     */
    public void setCameraType(CameraType cameraType) {
        // The flash control depends on the camera facing, so it is redrawn whenever the facing
        // changes.
        this.cameraType = cameraType;
        updateLightSwitchView();
    }

    /**
     * 设置录制时间条件满足，可以进行下一步操作了
     *
     * @param canComplete
     */
    public void setCompleteEnable(boolean canComplete) {
        this.canComplete = canComplete;
        updateCompleteView();
    }

    /**
     * 录制按钮放大或缩小
     *
     * @param scale
     */
    private void recordBtnScale(float scale) {
        // The cast requires the button's parent to be a ConstraintLayout. Example: with itemWidth
        // 216 and scale 1.25, the button becomes 270 px square.
        ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) flRecordBtn.getLayoutParams();
        ivLayoutParams.width = (int) (itemWidth * scale);
        ivLayoutParams.height = (int) (itemWidth * scale);
        flRecordBtn.setLayoutParams(ivLayoutParams);
    }

    private void calculateItemWidth() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        itemWidth = screenWidth / 5;
    }


    /**
     * 取消预录制
     */
    private void cancelReadyRecord() {
        // Null-guarded because views are looked up in initView. It hides the countdown and stops
        // it, so its finish listener does not start a section.
        if (mCountDownView != null) {
            mCountDownView.setVisibility(View.GONE);
            mCountDownView.cancle();
        }
    }

    /**
     * 设置准备录制界面效果
     */
    private void showReadyRecordView() {
        // Starts the countdown animation. When it finishes, the listener set in setViewListener
        // begins recording.
        if (mCountDownView != null) {
            mCountDownView.setVisibility(View.VISIBLE);
            mCountDownView.start();
            updateBottomView();
        }
    }

    @Override
    public void onReady() {
        // Only logs that the recorder is ready. Nothing waits on this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.INSTANCE.d("可以开始拍摄咯");

            }
        });
    }

    @Override
    public void onError(final int errorCode) {
        // A recorder error shows the code's message and returns the screen to STOP.
        runOnUiThread(()->{
            ToastUtil.toastErrorCode(errorCode);
            setRecordState(RecordState.STOP);
        });
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(()->{
            ToastUtil.s("录制的片段过短");
        });
    }

    @Override
    public void onRecordStarted() {
        // Recorder callbacks are moved onto the UI thread before they touch views or call
        // setRecordState.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setRecordState(RecordState.RECORDING);
            }
        });
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long sectionMaxDurationMs, int sectionCount) {
        //录制片段中
        runOnUiThread(() -> {
            // Advances the timeline with the recorder's section duration while a section is
            // running.
            mRecordTimeView.setDuration(sectionDurationMs);
            setRecordState(RecordState.RECORDING);
        });

    }

    @Override
    public void onRecordStopped() {
        //录制停止时进行刷新
        runOnUiThread(()->{
            // Marks that a section now exists, which locks the music button and shows delete and
            // the other section controls.
            setRecordState(RecordState.STOP);
            setHasRecordPiece(true);
        });
    }

    /** 录制过程中片段的情况通过方法回调给播放 */
    @Override
    public void onSectionIncreased(long incDuration, long videoDuration, int sectionCount) {
        // Starts from the cumulative video total that stopRecord pushed. If that value plus
        // incDuration divided by the rate reaches the limit, the reported total becomes the
        // maximum. Example: 20000 plus 12000 at rate 1 against 30000 reports 30000.
        double videoSectionDuration = mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek();
        if (incDuration / recordRate.getRate() + videoSectionDuration >= mRecordSetting.getMaxRecordDuration()) {
            //超过最大时长时按最大时长计
            videoSectionDuration = mRecordSetting.getMaxRecordDuration();
        }
        Log.d(TAG, "videoSectionDuration: " + videoSectionDuration + "; incDuration: " + incDuration);
        onSectionCountChanged(sectionCount, (long) videoSectionDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long videoDuration, int sectionCount) {

        // Drops the deleted section's totals from both stacks, guarding against empty stacks, and
        // reports the new top, or 0 when none remain.
        if (!mDurationVideoStack.isEmpty()) {
            mDurationVideoStack.pop();
        }
        if (!mDurationRecordStack.isEmpty()) {
            mDurationRecordStack.pop();
        }
        onSectionCountChanged(sectionCount, (long) (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek()));
    }

    @Override
    public void onRecordCompleted() {
        // Reached when the recorder hits its maximum duration. Setting isMaxDuration makes
        // startRecord refuse until a section is deleted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog.isShowing()){
                    loadingDialog.dismissAllowingStateLoss();
                }
                isMaxDuration = true;//视频达到最大值后变成true
                setRecordState(RecordState.STOP);
                setRecording(false);
            }
        });
    }

    /**
     * 保存视频成功后跳转到视频剪辑界面
     * @param filePath
     */
    @Override
    public void onSaveVideoSuccess(String filePath) {
        runOnUiThread(()->{
            mProcessingDialog.dismiss();
            LogUtils.INSTANCE.e("onSaveVideoSuccess :" + filePath);
            // A successful concatenation opens the crop screen with the saved file path.
            Intent intent=new Intent(VideoRecordActivity.this,VideoCropActivity.class);
            intent.putExtra("filePath", filePath);
            startActivity(intent);
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(()->{
            mProcessingDialog.dismiss();
            ToastUtil.toastErrorCode(errorCode);
        });

    }

    @Override
    public void onSaveVideoCanceled() {
        // Dismisses the progress dialog without moving to the UI thread, unlike the other save
        // callbacks.
        mProcessingDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        //合成进度
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recorder reports progress as a fraction, and the dialog takes whole percent.
                // For example, 0.42 becomes 42.
                mProcessingDialog.setProgress((int) (percentage * 100));

            }
        });
    }

    /** 状态管理调用 */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the preview, then re-applies the shared bean, so filter, beauty or music changes
        // made while away take effect.
        mShortVideoRecorder.resume();
        initBean(RecordConfigUtils.getInstance().getStatusBean());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the recorder releases the camera preview while the screen is not in front.
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observeForever registration before destroying the recorder, so a later
        // "RECORD_STATUS" event does not reach the destroyed recorder through initBean.
        LiveEventBus.get().with("RECORD_STATUS",RecordStatusBean.class).removeObserver(mRecordStatusObserver);
        mShortVideoRecorder.destroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 34 is the same one the exit dialog sets, so the caller sees it on a back
            // press either way.
            setResult(34);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Blocks new sections after the recorder reports its maximum. It is set in onRecordCompleted
     * and cleared on a successful delete.
     */
    private boolean isMaxDuration = false;
    @Override
    public void onFrameCaptured(PLVideoFrame capturedFrame) {
        // A null frame is ignored and the screen stays open.
        if (capturedFrame != null) {
            try {
                // The file name is the current time in milliseconds, so each capture gets its own
                // file in the video storage directory.
                String CaptureImagePath = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + ".jpg";
                FileOutputStream fos = new FileOutputStream(CaptureImagePath);
                // Writes the frame as a JPEG at quality 100 and closes the stream.
                capturedFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                // Photo-only entry posts the single path on "imgPath" with postValue, which is
                // allowed off the main thread. Otherwise the path is wrapped in a one-item list
                // for the post screen.
                if (mType==1){
                    LiveEventBus.get().with("imgPath",String.class).postValue(CaptureImagePath);

                }else {
                    List<String> paths=new ArrayList<>();
                    paths.clear();
                    paths.add(CaptureImagePath);
                    Intent intent=new Intent(VideoRecordActivity.this, ReleaseDynamicsActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("imagePath",(Serializable)paths);
                    startActivity(intent);
                }

                // Closes the screen after a successful save in both branches. An IOException skips
                // this and keeps the screen open.
                finish();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onManualFocusStart(boolean b) {

    }

    @Override
    public void onManualFocusStop(boolean b) {

    }

    @Override
    public void onManualFocusCancel() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key release and shows the exit dialog instead, so super.onKeyUp does
        // not close the screen directly.
        if (keyCode  == KeyEvent.KEYCODE_BACK) {
            initCancel();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Asks before leaving. Only a confirmation sets result 34 and closes the screen, and recorded
     * sections are not saved.
     */
    private void initCancel() {
        VideoNoticeDialog dialog = new VideoNoticeDialog();
        dialog.setContext("是否退出录制?").setOnItemClickListener(aBoolean -> {
            if (aBoolean){
                setResult(34);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(),dialog.getTag());
    }
    /**
     * The runtime permissions requested in onCreate. The first one denied for good picks the text
     * of the settings dialog.
     */
    String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
