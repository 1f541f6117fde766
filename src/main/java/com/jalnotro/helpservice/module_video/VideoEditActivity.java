/*
 * Plays a recorded video in a preview surface through the short-video editor, applies the filter,
 * mixed music, volumes and speed held in a shared RecordStatusBean, and writes an edited file when
 * the user taps complete. onCreate reads the source path, binds views, builds the editor,
 * subscribes to LiveEventBus events and finally applies the bean through initBean, which runs
 * again whenever a RECORD_STATUS_EDIT event arrives. A BACK_IN_TIME event transcodes the file with
 * the reverse flag set and restarts this activity on the result. Playback moves between Idle,
 * Playing and Paused, and a 50 ms timer scrolls the frame strip while playing. A successful save
 * opens ReleaseDynamicsActivity with the output path and music details.
 */
package com.jalnotro.helpservice.module_video;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.ImageUtils;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.jalnotro.helpservice.module_video.utils.ToastUtil;
import com.jalnotro.helpservice.module_video.view.CustomProgressDialog;
import com.jalnotro.helpservice.module_video.view.FrameListView;
import com.jalnotro.helpservice.module_video.view.dialog.BeautifyEditBottomDialog;
import com.jalnotro.helpservice.module_video.view.dialog.DialogVisibleListener;
import com.jalnotro.helpservice.module_video.view.dialog.MusicEditBottomDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoSpeedAdjustDialog;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 短视频编辑页面，编辑结束后会生成编辑后的视频文件。
 */
public class VideoEditActivity extends AppCompatActivity implements PLVideoSaveListener {

    /**
     * True while the music dialog is open; together with isEffectSelViewShow it decides in
     * updateAllViews whether the bottom bar and frame strip are hidden.
     */
    private boolean isMusicSelViewShow = false;
    /**
     * True while the beautify or speed dialog is open.
     */
    private boolean isEffectSelViewShow = false;

    /**
     * Source video for preview, the cover picker, saving a local copy and the reverse transcode;
     * falls back to a fixed path when the intent carries no "filePath" extra.
     */
    private String filePath;
    /**
     * Built in initShortVideoEditor, which onCreate runs before initBean, setViewListener and
     * initLiveData, since those and the playback methods all call into it.
     */
    PLShortVideoEditor mShortVideoEditor;
    private PLVideoEditSetting setting;
    private String mSelectedFilter;
    private GLSurfaceView mPreviewView;
    private PLMediaFile mMediaFile;
    private ImageButton pausePlayImage;
    private ImageView ivBack;
    private TextView tvComplete;
    private TextView tvBeautyFace;
    private TextView tvSaveLocal;
    private TextView tvCover;
    private TextView tvDoodling;
    private TextView tvSpeed;
    private TextView tvMusic;
    /**
     * The top_view area; tapping it toggles playback.
     */
    private View mView;

    private FrameListView mFrameListView;
    /**
     * Current cover frame: first the frame at time 0 grabbed in initShortVideoEditor, then
     * whatever the cover picker returns in onActivityResult.
     */
    private Bitmap mBitmap;
    /**
     * Connected in onCreate and disconnected in onDestroy; used to register the copy written by
     * the save-local action.
     */
    private MediaScannerConnection mMediaScannerConnection;
    private LinearLayout llBottomLayout;

    /**
     * Playback states; startPlayback and stopPlayback choose their editor call from the current
     * one.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }
    /**
     * When non-null, checkToAddRectView binds this view to a time range on the frame strip and
     * then clears it.
     */
    private View mCurView;

    /**
     * Starts Idle so the first startPlayback, from onResume, begins playback instead of resuming
     * it.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private TimerTask mScrollTimerTask;
    private Timer mScrollTimer;
    /**
     * Starts at 5000 and is overwritten with the editor's duration in initShortVideoEditor.
     */
    private long mMixDuration = 5 * 1000;

    /**
     * Recreated for each BACK_IN_TIME event.
     */
    private PLShortVideoTranscoder mPlShortVideoTranscoder;
    /**
     * Shared progress dialog for both the editor save and the reverse transcode; both paths
     * dismiss it on success, failure and cancel.
     */
    CustomProgressDialog mProcessingDialog;

     /**
      * Shared settings taken from the RecordConfigUtils singleton; fields ending in "Edit" hold
      * the choices made on this screen, the others hold those made while recording.
      */
     RecordStatusBean mRecordStatusBean;

    /**
     * Order matters: the bean is read before initView because initView reads its music name, and
     * initBean runs last because it needs both the editor and tvMusic.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_edit);
        filePath = getIntent().getStringExtra("filePath");
        // Without the extra the fixed path below is used, so the editor still gets a source file.
        if (filePath == null) {
            filePath = "/storage/emulated/0/ShortVideo/record.mp4";
        }
        mRecordStatusBean = RecordConfigUtils.getInstance().getStatusBean();
        mMediaScannerConnection = new MediaScannerConnection(this, null);
        mMediaScannerConnection.connect();
        initView();
        initProcessingDialog();
        initShortVideoEditor();
        setViewListener();
        initLiveData();
        initBean(mRecordStatusBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从封面选择页返回
        if (requestCode == 273 && resultCode == 546) {
            if (data != null) {
                byte[] bis = data.getByteArrayExtra("bitmap");
                // The picker returns the cover as compressed bytes under "bitmap", the same extra
                // name the tvCover click sends.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
                if (bitmap != null) {
                    mBitmap = bitmap;
                    // Shows the new cover as the top drawable of tvCover at 30 dp square, then
                    // overwrites captured_frame.jpg, the same name initShortVideoEditor writes the
                    // first frame to.
                    BitmapDrawable drawable = new BitmapDrawable(mBitmap);
                    //调整drawable的bounds，否则不显示
                    drawable.setBounds(0, 0, ScreenUtils.INSTANCE.dip2px(30.0F), ScreenUtils.INSTANCE.dip2px(30.0F));
                    //调用setCompoundDrawables设置
                    tvCover.setCompoundDrawables(null, drawable, null, null);
                    ImageUtils.saveImage(mBitmap, Config.VIDEO_STORAGE_DIR, "captured_frame.jpg");
                }
            }
        }
    }


    private void initLiveData() {
        VideoEditActivity videoEditActivity = this;

        // Bound to this activity's lifecycle, so it stops on destroy without an explicit removal.
        LiveEventBus.get().with("RECORD_BACK").observe(this, o -> videoEditActivity.finish());

        // Kept in a field because observeForever is not tied to the lifecycle; onDestroy removes
        // it by this reference, and each event re-applies the settings through initBean.
        recordStatusObserver = recordStatusBean -> {
            initBean(recordStatusBean);
        };
        LiveEventBus.get().with("RECORD_STATUS_EDIT", RecordStatusBean.class)
                .observeForever(recordStatusObserver);


        // Lifecycle-bound handler that reverses the video and reopens this screen on the result.
        LiveEventBus.get().with("BACK_IN_TIME", String.class)
                .observe(this, s -> {
                    if (videoEditActivity.mRecordStatusBean.isUpend()){
//                        视频倒放再倒放 重新使用原文件
                        videoEditActivity.filePath = Config.TRIM_FILE_PATH;
                    }
                    // Writes to TRANSCODE_FILE_PATH; when the bean says the current file is
                    // already reversed, the source is TRIM_FILE_PATH instead, so reversing twice
                    // goes back to the trimmed file.
                    videoEditActivity.mPlShortVideoTranscoder = new PLShortVideoTranscoder(videoEditActivity, videoEditActivity.filePath, Config.TRANSCODE_FILE_PATH);
                    videoEditActivity.mProcessingDialog.show();
                    // Keeps the source width, height and bitrate; the fourth argument is the
                    // reverse flag.
                    videoEditActivity.mPlShortVideoTranscoder.transcode(videoEditActivity.mPlShortVideoTranscoder.getSrcWidth(),
                            videoEditActivity.mPlShortVideoTranscoder.getSrcHeight(), videoEditActivity.mPlShortVideoTranscoder.getSrcBitrate(), true, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(String file) {
                            LogUtils.INSTANCE.w("onSaveVideoSuccess " + file);
                            mProcessingDialog.dismiss();
                            // The new activity instance loads the transcoded file, and this one
                            // finishes so only one editor screen remains.
                            Intent intent = new Intent(videoEditActivity, VideoEditActivity.class);
                            intent.putExtra("filePath", file);
                            // 倒放速度1
                            videoEditActivity.mRecordStatusBean.setSpeed(1.0);
                            videoEditActivity.mRecordStatusBean.setSpeedIndex(1);
//                                是否倒放
                            videoEditActivity.mRecordStatusBean.setUpend(!videoEditActivity.mRecordStatusBean.isUpend());
                            // Stored before startActivity so the new instance's onCreate reads the
                            // updated bean from the singleton.
                            RecordConfigUtils.getInstance().setStatusBean(videoEditActivity.mRecordStatusBean);
                            videoEditActivity.startActivity(intent);
                            videoEditActivity.finish();
                        }

                        @Override
                        public void onSaveVideoFailed(int errorCode) {
                            LogUtils.INSTANCE.w("onSaveVideoFailed " + errorCode);
                            mProcessingDialog.dismiss();
                        }

                        @Override
                        public void onSaveVideoCanceled() {
                            LogUtils.INSTANCE.w("onSaveVideoCanceled");
                            mProcessingDialog.dismiss();
                        }

                        @Override
                        public void onProgressUpdate(float percentage) {
                            // Maps the 0 to 1 fraction to a percent, e.g. 0.42 gives 42.
                            mProcessingDialog.setProgress((int) (100 * percentage));
                        }
                    });


                });
    }

    private Observer<RecordStatusBean> recordStatusObserver ;

    /**
     * Pushes the bean's edit settings into the editor; called from onCreate and on each
     * RECORD_STATUS_EDIT event, so it must fully overwrite earlier settings.
     */
    private void initBean(RecordStatusBean recordStatusBean) {
        // "None" is the bean's value for no filter and is passed to the editor as null.
        if ("None".equals(recordStatusBean.getFilterNameEdit())) {
            mShortVideoEditor.setBuiltinFilter(null);
        } else {
            mShortVideoEditor.setBuiltinFilter(recordStatusBean.getFilterNameEdit());
        }
        // Clears the mix file before setting the new one, so a changed or empty choice replaces
        // the earlier track.
        mShortVideoEditor.setAudioMixFile(null);
        mShortVideoEditor.setAudioMixFile(recordStatusBean.getMusicFileEdit());
        // The music range starts at the chosen position and lasts the minimum record time, e.g.
        // position 3000 and min time 15000 give 3000 to 18000.
        mShortVideoEditor.setAudioMixFileRange(recordStatusBean.getMusicPositionEdit(), recordStatusBean.getMusicPositionEdit() + recordStatusBean.getRecordMinTime());
        // musicCurrent is a 0 to 100 value split into two volumes, e.g. 30 gives 0.3 and 0.7; at 0
        // the original audio is also muted.
        mShortVideoEditor.muteOriginAudio(recordStatusBean.getMusicCurrent() == 0);
        mShortVideoEditor.setAudioMixVolume(recordStatusBean.getMusicCurrent() / 100F,
                (100 - recordStatusBean.getMusicCurrent()) / 100F);
        LogUtils.INSTANCE.w(recordStatusBean.getMusicCurrent() + "," + recordStatusBean.getMusicFileEdit() + " startTime " + recordStatusBean.getMusicPositionEdit() + ", endTime " + (recordStatusBean.getMusicPositionEdit() + recordStatusBean.getRecordMinTime()));
        // Overwrites the label initView set from the recording's music name with the edit-time
        // name.
        tvMusic.setText(recordStatusBean.getMusicNameEdit());
        mShortVideoEditor.setSpeed(recordStatusBean.getSpeed());
        LogUtils.INSTANCE.e(recordStatusBean.toString());
    }

    private void setViewListener() {
        VideoEditActivity videoEditActivity = this;
        ivBack.setOnClickListener(v -> videoEditActivity.initCancel());
        // The result arrives through this activity's PLVideoSaveListener callbacks, which dismiss
        // the dialog.
        tvComplete.setOnClickListener(v -> {
            videoEditActivity.mProcessingDialog.show();
            videoEditActivity.mShortVideoEditor.save();
        });

        // Toggles playback through the same method the Playing/Paused state machine uses.
        mView.setOnClickListener(videoEditActivity::onClickTogglePlayback);
        /* **********************************
         * 美颜 风格
         * *********************************/
        tvBeautyFace.setOnClickListener(v -> {
            BeautifyEditBottomDialog beautifyEditBottomDialog = new BeautifyEditBottomDialog();
            beautifyEditBottomDialog.show(videoEditActivity.getSupportFragmentManager());
            // While the dialog is open, the bottom bar and frame strip are hidden through
            // setEffectSelViewShow.
            beautifyEditBottomDialog.setDismissListener(new DialogVisibleListener() {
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
        /* **********************************
         * 保存本地
         * *********************************/
        tvSaveLocal.setOnClickListener(v -> {
            VideoNoticeDialog videoNoticeDialog = new VideoNoticeDialog();
            videoNoticeDialog.setContext("是否保存视频?")
                    .setOnItemClickListener(noDialog -> {
                        if (noDialog) {
                            // yes
                            String destPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/bangzu/bangzu_" + System.currentTimeMillis() + ".mp4";
                            if (copyFile(videoEditActivity.filePath, destPath)
                                    && videoEditActivity.mMediaScannerConnection != null) {
                                videoEditActivity.mMediaScannerConnection.scanFile(destPath, "video/mp4");
                            }
                        }
                    });
            videoNoticeDialog.show(videoEditActivity.getSupportFragmentManager(), videoNoticeDialog.getTag());
        });
        /* **********************************
         * 设置封面
         * *********************************/
        tvCover.setOnClickListener(v -> {
            // Sends the current cover as quality-100 JPEG bytes plus the video path; request code
            // 273 is the one onActivityResult checks.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            videoEditActivity.mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bis = baos.toByteArray();
            Intent intent = new Intent(videoEditActivity, VideoSelectCoverActivity.class);
            intent.putExtra("filePath", videoEditActivity.filePath);
            intent.putExtra("bitmap", bis);
            startActivityForResult(intent, 273);
        });
        /* **********************************
         * 涂鸦
         * *********************************/
        tvDoodling.setOnClickListener(v -> {

        });
        /* **********************************
         * 倍速
         * *********************************/
        tvSpeed.setOnClickListener(v -> {
            // Opens the speed dialog and hides the bottom bar and frame strip while it is open.
            VideoSpeedAdjustDialog videoSpeedAdjustDialog = new VideoSpeedAdjustDialog();
            videoSpeedAdjustDialog.show(videoEditActivity.getSupportFragmentManager(), videoSpeedAdjustDialog.getTag());
            videoSpeedAdjustDialog.setDismissListener(new DialogVisibleListener() {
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
        /* **********************************
         * 音乐选择
         * *********************************/
        tvMusic.setOnClickListener(v -> {
            // Marks the bean as being edited and publishes it to the singleton before the music
            // dialog opens.
            videoEditActivity.mRecordStatusBean.setEdit(true);
            RecordConfigUtils.getInstance().setStatusBean(videoEditActivity.mRecordStatusBean);
            MusicEditBottomDialog musicEditBottomDialog = new MusicEditBottomDialog();
            musicEditBottomDialog.show(videoEditActivity.getSupportFragmentManager());
            musicEditBottomDialog.setDismissListener(new DialogVisibleListener() {
                @Override
                public void onDialogShow() {
                    setMusicSelViewShow(true);
                }

                @Override
                public void onDialogDismiss() {
                    setMusicSelViewShow(false);
                }
            });
            // Applies a volume change to the preview at once, with the same split and mute rule as
            // initBean.
            musicEditBottomDialog.setOnItemMusicListener(new MusicEditBottomDialog.OnItemMusicListener() {
                @Override
                public void onItem(int musicVolume, RecordStatusBean recordStatusBean) {
                    videoEditActivity.mShortVideoEditor.muteOriginAudio(musicVolume == 0);
                    videoEditActivity.mShortVideoEditor.setAudioMixVolume(musicVolume / 100F,
                            (100 - musicVolume) / 100F);
                }
            });


        });
    }


    /**
     * Copies src to dest in 8 KB chunks, creating dest's parent folders first; returns true only
     * when the whole copy finished, and false after logging any IOException, including a missing
     * source or an uncreatable target.
     */
    private boolean copyFile(String src, String dest) {
        File destFile = new File(dest);
        File parent = destFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams are closed by try-with-resources, even when a read or write throws.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(destFile)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            LogUtils.INSTANCE.w("copyFile failed " + e.getMessage());
            return false;
        }
    }

    /**
     * Updates the bottom bar, then the combined visibility of the bottom bar and frame strip.
     */
    public void setEffectSelViewShow(boolean isEffectSelViewShow) {
        this.isEffectSelViewShow = isEffectSelViewShow;
        updateBottomView();
        updateAllViews();
    }

    /**
     * Only the combined update runs here; updateAllViews already sets the bottom bar in either
     * branch.
     */
    public void setMusicSelViewShow(boolean isMusicSelViewShow) {
        this.isMusicSelViewShow = isMusicSelViewShow;
        updateAllViews();
    }

    //音乐和特效编辑出现的时候，底部编辑栏和预览帧隐藏
    private void updateAllViews() {
        // Hides both the bottom bar and frame strip while either dialog flag is set, and shows
        // them again only when both are clear.
        if (isEffectSelViewShow || isMusicSelViewShow) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            updateTittleView();
            updateBottomView();
        }
    }

    private void updateBottomView() {
        if (isEffectSelViewShow || isMusicSelViewShow) {
            llBottomLayout.setVisibility(View.GONE);
        } else {
            llBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the frame strip only when music is shown without effects; from updateAllViews it runs
     * after both flags are clear, so there it shows the strip.
     */
    private void updateTittleView() {
        if (!isEffectSelViewShow && isMusicSelViewShow) {
            mFrameListView.setVisibility(View.GONE);
        } else {
            mFrameListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies one visibility to both the bottom bar and the frame strip.
     */
    private void setVisibility(int visibility) {
        llBottomLayout.setVisibility(visibility);
        mFrameListView.setVisibility(visibility);
    }

    private void initView() {
        //短视频编辑挂载容器
        mPreviewView = findViewById(R.id.preview);
        //编辑视频截取的界面
        mFrameListView = findViewById(R.id.frame_list_view);
        ivBack = findViewById(R.id.ivBack);
        tvComplete = findViewById(R.id.tvComplete);
        tvBeautyFace = findViewById(R.id.tvBeautyFace);
        tvSaveLocal = findViewById(R.id.tvSaveLocal);
        tvCover = findViewById(R.id.tvCover);
        tvDoodling = findViewById(R.id.tvDoodling);
        tvSpeed = findViewById(R.id.tvSpeed);
        tvMusic = findViewById(R.id.tvMusic);
        mView = findViewById(R.id.top_view);
        pausePlayImage = findViewById(R.id.image_pause_play);
        llBottomLayout = findViewById(R.id.llBottomLayout);
        // Uses the recording's music name here; initBean later replaces it with the edit-time
        // name.
        tvMusic.setText(mRecordStatusBean.getMusicName());
        // Tapping the preview commits any pending view to a frame-strip range.
        mPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkToAddRectView();
            }
        });


    }

    private void initProcessingDialog() {
        // Cancelling the dialog cancels the editor's save.
        mProcessingDialog = new CustomProgressDialog(this);
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoEditor.cancelSave();
            }

        });

    }

    //实例化一个PLShortVideoEditor用于处理视频
    private void initShortVideoEditor() {
        // Edits write to EDITED_FILE_PATH and keep the source file, which the save-local, cover
        // and reverse actions still read.
        setting = new PLVideoEditSetting();
        setting.setSourceFilepath(filePath);
        setting.setDestFilepath(Config.EDITED_FILE_PATH);
        setting.setKeepOriginFile(true);

        //调用MediaFile获取视频文件的帧
        mMediaFile = new PLMediaFile(filePath);
        //获取视频开头处的帧作为封面并保存
        runOnUiThread(() -> {
            mBitmap = mMediaFile.getVideoFrameByTime(0, false).toBitmap();
            ImageUtils.saveImage(mBitmap, Config.VIDEO_STORAGE_DIR, "captured_frame.jpg");

        });

        // The editor renders into the preview surface found in initView, so initView must run
        // first.
        mShortVideoEditor = new PLShortVideoEditor(mPreviewView, this.setting);

        mShortVideoEditor.setVideoSaveListener(this);
        mMixDuration = mShortVideoEditor.getDurationMs();
        mFrameListView.setVideoPath(filePath);

        // Scrolling the strip pauses playback if it is playing, then seeks to the scrolled time.
        mFrameListView.setOnVideoFrameScrollListener(new FrameListView.OnVideoFrameScrollListener() {
            @Override
            public void onVideoFrameScrollChanged(long timeMs) {
                if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                    pausePlayback();
                }
                mShortVideoEditor.seekTo((int) timeMs);
            }
        });
        initTimerTask();
    }


    //每隔50ms根据播放时间滚动FrameListView
    private void initTimerTask() {
        // The timer thread only posts work; the state check and the editor and view calls run on
        // the UI thread, and the strip scrolls only while Playing.
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                            int curPosMs = mShortVideoEditor.getCurrentPosition();
                            mFrameListView.scrollToTime(curPosMs);

                        }
                    }
                });
            }
        };
        mScrollTimer = new Timer();
        // First run after 50 ms, then every 50 ms until onDestroy cancels the timer.
        mScrollTimer.schedule(mScrollTimerTask, 50, 50);
    }


    private void checkToAddRectView() {
        // The frame strip creates a rect from the view stored under the selector_view tag; the
        // rect is then stored on the view under rect_view.
        if (null != mCurView) {
            //将选中的视频帧放到FrameListView中并设置相应的时间
            View rectView = mFrameListView.addSelectedRect((View) mCurView.getTag(R.id.selector_view));
            mCurView.setTag(R.id.rect_view, rectView);
            FrameListView.SectionItem item = mFrameListView.getSectionByRectView(rectView);
            // Converts the rect's section to start and length, e.g. 2000 to 5000 gives start 2000
            // and duration 3000; clearing mCurView afterwards stops a second tap from adding it
            // again.
            mShortVideoEditor.setViewTimeline(mCurView, item.getStartTime(), item.getEndTime() - item.getStartTime());
            mCurView = null;
        }

    }

    /**
     * Opens the release screen with the output path; the music number is the edit-time one unless
     * that is empty, then the recording's one.
     */
    @Override
    public void onSaveVideoSuccess(String s) {
        mProcessingDialog.dismiss();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Intent intent = new Intent(this, ReleaseDynamicsActivity.class);
        intent.putExtra("filePath", s);
        // 音乐编号与音乐标题
        intent.putExtra("musicNo", "".equals(mRecordStatusBean.getMusicNoEdit()) ?
                mRecordStatusBean.getMusicNo() : mRecordStatusBean.getMusicNoEdit());
        String musicTitle = "";
        // "音乐" is the placeholder for no music: the edit name wins, then the recording's name, and
        // the title stays empty if both are the placeholder.
        if (!"音乐".equals(mRecordStatusBean.getMusicNameEdit())){
            musicTitle = mRecordStatusBean.getMusicNameEdit();
        } else if (!"音乐".equals(mRecordStatusBean.getMusicName())){
            musicTitle = mRecordStatusBean.getMusicName();
        }

        intent.putExtra("musicTitle",musicTitle);
        startActivity(intent);
    }

    @Override
    public void onSaveVideoFailed(final int i) {
        // Posted to the UI thread so the dialog and toast are touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                ToastUtil.toastErrorCode(i);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        // Posted to the UI thread; the 0 to 1 fraction becomes a percent for the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    /**
     * Stops rather than pauses, which leaves the state Idle, so onResume starts playback fresh.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayback();
    }

    /**
     * Cancels the scroll timer, disconnects the scanner, releases the media file and removes the
     * observeForever subscription, which would otherwise outlive this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScrollTimer != null) {
            mScrollTimer.cancel();
            mScrollTimer = null;
        }
        if (mScrollTimerTask != null) {
            mScrollTimerTask.cancel();
            mScrollTimerTask = null;
        }

        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
        if (mMediaFile != null) {
            mMediaFile.release();
            mMediaFile = null;
        }

        LiveEventBus.get().with("RECORD_STATUS_EDIT", RecordStatusBean.class).removeObserver(recordStatusObserver);
    }

    //保存编辑后的视频文件
    public void onSaveEdit(View v) {

        // Commits any pending view first, then saves through a filter that returns each texture
        // unchanged.
        checkToAddRectView();
        mProcessingDialog.show();
        mShortVideoEditor.save(new PLVideoFilterListener() {

            @Override
            public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
                return texId;
            }

            @Override
            public void onSurfaceCreated() {

            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }

            @Override
            public void onSurfaceDestroy() {

            }
        });

    }

    //播放或者暂停播放
    public void onClickTogglePlayback(View v) {
        // Pauses when playing; from Idle or Paused it starts or resumes.
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * From Idle it starts playback with a pass-through filter, from Paused it resumes; when
     * already Playing only the pause icon is hidden.
     */
    private void startPlayback() {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback(new PLVideoFilterListener() {
                @Override
                public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
                    mShortVideoEditor.getCurrentPosition();
                    return texId;
                }

                @Override
                public void onSurfaceCreated() {

                }

                @Override
                public void onSurfaceChanged(int width, int height) {

                }

                @Override
                public void onSurfaceDestroy() {

                }
            });
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
        pausePlayImage.setVisibility(View.GONE);
    }

    /**
     * Resets the state to Idle so the next startPlayback starts rather than resumes.
     */
    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        pausePlayImage.setVisibility(View.VISIBLE);
    }

    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
        pausePlayImage.setVisibility(View.VISIBLE);
    }

    /**
     * The back key is consumed and routed to the exit confirmation.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initCancel();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * On confirmation, resets every edit-time field of the bean to its default, publishes it and
     * finishes, so the next edit session starts clean; recording-time music fields stay as they
     * are.
     */
    private void initCancel() {
        VideoNoticeDialog videoNoticeDialog = new VideoNoticeDialog();
        videoNoticeDialog.setContext("是否退出编辑?")
                .setOnItemClickListener(noDialog -> {
                    if (noDialog) {
                        // yes
                        mRecordStatusBean.setEdit(false);
                        // 滤镜
                        mRecordStatusBean.setFilterIndexEdit(0);
                        mRecordStatusBean.setFilterNameEdit("None");
                        //  音乐
                        mRecordStatusBean.setMusicFileEdit("");
                        mRecordStatusBean.setMusicNoEdit("");
                        mRecordStatusBean.setMusicNameEdit("音乐");
                        mRecordStatusBean.setMusicPositionEdit(0);
                        // 50 gives an even split of 0.5 and 0.5 when initBean next applies the
                        // volumes.
                        mRecordStatusBean.setMusicCurrent(50);

                        //  倍速
                        mRecordStatusBean.setSpeed(1.0);
                        mRecordStatusBean.setSpeedIndex(1);
                        //  倒放
                        mRecordStatusBean.setUpend(false);
                        RecordConfigUtils.getInstance().setStatusBean(mRecordStatusBean);
                        finish();
                    }
                });
        videoNoticeDialog.show(getSupportFragmentManager(), videoNoticeDialog.getTag());
    }


}
