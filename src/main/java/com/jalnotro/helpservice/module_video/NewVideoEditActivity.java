/*
 * Previews a recorded clip in a full-screen editor and applies the filter, mixed music, volume
 * balance and speed held in a shared RecordStatusBean, then saves the result or hands it to other
 * screens. onCreate resolves the input path, then builds the views, the progress dialog and the
 * PLShortVideoEditor in that order, then applies the bean. Later bean changes, a reset request and
 * a transcode request arrive over LiveEventBus channels that are observed forever and removed
 * again in onDestroy. A three-state enum tracks playback, and a 50 ms timer keeps the frame strip
 * scrolled to the play position. Save results come back through the PLVideoSaveListener methods,
 * which open the publish screen; confirmed exits reset the bean's edit fields and store it back.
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
 * The activity is its own save listener: initShortVideoEditor registers it with the editor, so
 * every save started by the complete button reports to the four callbacks below.
 */
public class NewVideoEditActivity extends AppCompatActivity implements PLVideoSaveListener {

    private TextView tvBeautyFace;
    private TextView tvSaveLocal;
    private TextView tvCover, tvCrop, tvSpeed, tvMusic, tvComplete;
    private String filePath;
    /**
     * Only read from the intent and forwarded unchanged to the crop screen.
     */
    private String vedioType;
    PLShortVideoEditor mShortVideoEditor;
    private GLSurfaceView mPreviewView;
    private PLVideoEditSetting setting;
    private PLMediaFile mMediaFile;
    private FrameListView mFrameListView;
    private ImageView ivBack;
    CustomProgressDialog mProcessingDialog;
    private View mCurView;
    private View mView;
    private ImageButton pausePlayImage;
    /**
     * Both the timer and its task are created in initTimerTask and cancelled in onDestroy, which
     * also stops the 50 ms scroll updates.
     */
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    /**
     * Idle means playback was never started or was stopped. startPlayback starts fresh only from
     * Idle and resumes only from Paused, and onClickTogglePlayback pauses only from Playing.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    /**
     * Created anew for each BACK_IN_TIME event; the progress dialog's cancel handler cancels it
     * only when one exists.
     */
    private PLShortVideoTranscoder mPlShortVideoTranscoder;
    /**
     * The three forever observers are kept in fields because removeObserver in onDestroy needs the
     * same instances that were registered.
     */
    private Observer<RecordStatusBean> recordStatusObserver;
    private Observer<Object> resetObserver;
    private Observer<String> backInTimeObserver;

    private String mSelectedFilter;

    /**
     * Starts at 5000 ms and is replaced with the clip's duration once the editor exists.
     */
    private long mMixDuration = 5 * 1000;
    private MediaScannerConnection mMediaScannerConnection;
    /**
     * Holds the first video frame at first, and later the cover returned by the cover screen; the
     * cover button sends it as JPEG bytes.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_video_edit);
        vedioType = getIntent().getStringExtra("vedioType");
        filePath = getIntent().getStringExtra("filePath");

        // Used when the intent carries no path, for example when the activity is opened without
        // the "filePath" extra.
        if (filePath == null){
            filePath = "/storage/emulated/0/ShortVideo/record.mp4";
        }
        // Fetched before initView, which reads the music name from this bean, and before initBean
        // applies it to the editor.
        mRecordStatusBean = RecordConfigUtils.getInstance().getStatusBean();
        mMediaScannerConnection = new MediaScannerConnection(this, null);
        mMediaScannerConnection.connect();
        // Order matters: the editor needs mPreviewView and mFrameListView from initView, and
        // setViewListener, initLiveData and initBean all call into mShortVideoEditor.
        initView();
        initProcessingDialog();
        initShortVideoEditor();
        setViewListener();
        initLiveData();
        initBean(mRecordStatusBean);
        // Any value posted on the "NewVideoEditActivity" channel resets the edit state and closes
        // this screen, with no confirm dialog.
        resetObserver = value -> {
            cleanData();
        };
        LiveEventBus.get().with("NewVideoEditActivity").observeForever(resetObserver);

    }

    RecordStatusBean mRecordStatusBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the reply from the cover screen, which is started with request code 0x111,
        // and only when it returns result 0x222.
        if (requestCode == 0x111 && resultCode == 0x222) {
            if (data != null) {
                byte[] toByteArrays = data.getByteArrayExtra("bitmap");
                // decodeByteArray returns null for bytes it cannot decode, so the cover is kept
                // only when decoding succeeds.
                Bitmap bitmap = BitmapFactory.decodeByteArray(toByteArrays, 0, toByteArrays.length);
                if (bitmap != null) {
                    mBitmap = bitmap;
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(mBitmap);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // first to a 30 dp square above the label.
                    bitmapDrawable.setBounds(0, 0, ScreenUtils.INSTANCE.dip2px(30), ScreenUtils.INSTANCE.dip2px(30));
                    tvCover.setCompoundDrawables(null, bitmapDrawable, null, null);
                    // Overwrites the same captured_frame.jpg that initShortVideoEditor wrote from
                    // frame 0.
                    ImageUtils.saveImage(mBitmap, Config.VIDEO_STORAGE_DIR, "captured_frame" + ".jpg");
                }
            }
        }
    }

    private void initLiveData() {
        // Bound to this activity's lifecycle, so this observer is removed on its own and needs no
        // entry in onDestroy.
        LiveEventBus.get()
                .with("RECORD_BACK")
                .observe(this, bean -> {
                    finish();
                });


        // Applies a posted bean to the editor but does not replace mRecordStatusBean, so later
        // reads of that field still see the bean loaded in onCreate.
        recordStatusObserver = bean -> {
            initBean(bean);
        };

        LiveEventBus.get()
                .with("RECORD_STATUS_EDIT", RecordStatusBean.class)
                .observeForever(recordStatusObserver);

        // Transcodes the current clip at its source width, height and bitrate, passing true as the
        // fourth argument, with the progress dialog shown until a callback dismisses it.
        backInTimeObserver = bean -> {
                    // When the upend flag is already set, the source becomes TRIM_FILE_PATH
                    // instead of the current filePath.
                    if (mRecordStatusBean.isUpend()) {
                        filePath = Config.TRIM_FILE_PATH;
                    }
                    mPlShortVideoTranscoder = new PLShortVideoTranscoder(this, filePath, Config.TRANSCODE_FILE_PATH);
                    mProcessingDialog.show();
                    mPlShortVideoTranscoder.transcode(mPlShortVideoTranscoder.getSrcWidth(),
                            mPlShortVideoTranscoder.getSrcHeight(),
                            mPlShortVideoTranscoder.getSrcBitrate(),
                            true,
                            new PLVideoSaveListener() {
                                @Override
                                public void onSaveVideoSuccess(final String s) {
                                    LogUtils.INSTANCE.w("onSaveVideoSuccess " + s);
                                    mProcessingDialog.dismiss();
                                    final Intent intent = new Intent(NewVideoEditActivity.this, NewVideoEditActivity.class);
                                    intent.putExtra("filePath", s);
                                    mRecordStatusBean.setSpeed(1.0);
                                    mRecordStatusBean.setSpeedIndex(1);
                                    mRecordStatusBean.setUpend(!mRecordStatusBean.isUpend());
                                    RecordConfigUtils.getInstance().setStatusBean(mRecordStatusBean);
                                    startActivity(intent);
                                    finish();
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
                                    // The SDK reports a fraction; for example 0.427 becomes 42,
                                    // because the int cast truncates.
                                    mProcessingDialog.setProgress((int) (100 * percentage));
                                }
                            });
                };
        LiveEventBus.get()
                .with("BACK_IN_TIME", String.class)
                .observeForever(backInTimeObserver);

    }

    /**
     * Pushes every edit field of the bean into the editor and sets the music label; onCreate calls
     * it once and the RECORD_STATUS_EDIT observer calls it again on each update.
     */
    private void initBean(RecordStatusBean bean) {

        // "None" is the sentinel that cleanData writes; it maps to a null filter.
        if ("None".equals(bean.getFilterNameEdit())) {
            mShortVideoEditor.setBuiltinFilter(null);
        } else {
            mShortVideoEditor.setBuiltinFilter(bean.getFilterNameEdit());
        }
        // The mix file is cleared before the new one is set, so switching between tracks starts
        // from no mix.
        mShortVideoEditor.setAudioMixFile(null);

        mShortVideoEditor.setAudioMixFile(bean.getMusicFileEdit());
        // The mix window starts at the stored music position and lasts getRecordMinTime; for
        // example, position 3000 and minimum 15000 give a range of 3000 to 18000 in the bean's
        // units.
        mShortVideoEditor.setAudioMixFileRange(bean.getMusicPositionEdit(), bean.getMusicPositionEdit() + bean.getRecordMinTime());
        // getMusicCurrent is read as a 0–100 balance. 80 gives 0.8 and 0.2, 50 gives 0.5 and 0.5,
        // and 0 also mutes the original track.
        mShortVideoEditor.muteOriginAudio(bean.getMusicCurrent() == 0);
        mShortVideoEditor.setAudioMixVolume(bean.getMusicCurrent() / 100f, (100 - bean.getMusicCurrent()) / 100f);
        LogUtils.INSTANCE.w(bean.getMusicCurrent() + "," + bean.getMusicFileEdit() + " startTime " + bean.getMusicPositionEdit() + ", endTime " + (bean.getMusicPositionEdit() + bean.getRecordMinTime()));

        tvMusic.setText(bean.getMusicNameEdit());
        mShortVideoEditor.setSpeed(bean.getSpeed());
        LogUtils.INSTANCE.e(bean.toString());

    }

    private void setViewListener() {
        ivBack.setOnClickListener(v -> {
            initCancel();
        });
        tvComplete.setOnClickListener(v -> {
            // The result arrives in this activity's save callbacks, which dismiss the dialog.
            mProcessingDialog.show();
            mShortVideoEditor.save();

        });
        mView.setOnClickListener(this::onClickTogglePlayback);
        tvBeautyFace.setOnClickListener(v -> {
            BeautifyEditBottomDialog beautifyEditBottomDialog = new BeautifyEditBottomDialog();
            beautifyEditBottomDialog.show(getSupportFragmentManager());
            // The dismiss listener is attached after show; while the dialog is open, the toolbar
            // and frame strip are hidden through setEffectSelViewShow.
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
        tvSaveLocal.setOnClickListener(v -> {
            VideoNoticeDialog videoNoticeDialog = new VideoNoticeDialog();
            videoNoticeDialog
                    .setContext("是否保存视频?")
                    .setOnItemClickListener(value -> {
                        if (value) {
                            // The copy goes to a timestamped name in a folder under external
                            // storage, so repeated saves never overwrite each other.
                            String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bangzu/bangzu_" + System.currentTimeMillis() + ".mp4";
                            // Copies filePath as it is, without the edits applied, and asks the
                            // media scanner to index the file only when the copy succeeded.
                            if (copyFile(filePath, localPath) && mMediaScannerConnection != null) {
                                mMediaScannerConnection.scanFile(localPath, "video/mp4");
                            }
                        }
                    });
            videoNoticeDialog.show(getSupportFragmentManager(), videoNoticeDialog.getTag());
        });

        tvCover.setOnClickListener(v -> {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 JPEG; the bytes and the clip path go to the cover screen, whose reply is
            // handled in onActivityResult.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmapBytes = baos.toByteArray();
            Intent intent = new Intent(NewVideoEditActivity.this, VideoSelectCoverActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("bitmap", bitmapBytes);
            startActivityForResult(intent, 0x111);
        });


        tvCrop.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewVideoCropActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("vedioType", vedioType);
            // Started without expecting a result; the crop screen receives the current path and
            // type 1.
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        tvSpeed.setOnClickListener(v -> {
            VideoSpeedAdjustDialog videoSpeedAdjustDialog = new VideoSpeedAdjustDialog();
            videoSpeedAdjustDialog.show(getSupportFragmentManager(), videoSpeedAdjustDialog.getTag());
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


        tvMusic.setOnClickListener(v -> {
            // The bean is marked as editing and stored in RecordConfigUtils before the music
            // dialog opens.
            mRecordStatusBean.setEdit(true);
            RecordConfigUtils.getInstance().setStatusBean(mRecordStatusBean);
            MusicEditBottomDialog musicEditBottomDialog = new MusicEditBottomDialog();
            musicEditBottomDialog.show(getSupportFragmentManager());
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
            // Applies the volume live with the same 0–100 split as initBean: position 30 gives 0.3
            // and 0.7, and 0 mutes the original audio.
            musicEditBottomDialog.setOnItemMusicListener(new MusicEditBottomDialog.OnItemMusicListener() {
                @Override
                public void onItem(int position, RecordStatusBean bean) {
                    mShortVideoEditor.muteOriginAudio(position == 0 ? true : false);
                    mShortVideoEditor.setAudioMixVolume(position / 100f, (100 - position) / 100f);
                }
            });

        });


    }

    /**
     * Creates the destination folders, then copies in 8 KB chunks until read returns -1. An
     * IOException returns false and can leave a partial file at dest; the finally block closes
     * whichever streams were opened.
     */
    private static boolean copyFile(String src, String dest) {
        File destFile = new File(dest);
        if (destFile.getParentFile() != null) {
            destFile.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(destFile);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The toolbar and frame strip are shown only while both flags are false, meaning neither an
     * effect dialog nor the music dialog is open.
     */
    private boolean isEffectSelViewShow = false;
    private boolean isMusicSelViewShow = false;
    private LinearLayout llBottomLayout;

    public void setEffectSelViewShow(boolean effectSelViewShow) {
        isEffectSelViewShow = effectSelViewShow;
        // Effect dialogs refresh the bottom bar first; music changes go straight to
        // updateAllViews.
        updateBottomView();
        updateAllViews();
    }

    public void setMusicSelViewShow(boolean musicSelViewShow) {
        isMusicSelViewShow = musicSelViewShow;
        updateAllViews();
    }

    private void updateAllViews() {

        // When both dialogs are closed, the bar and strip are shown; when either is open, both are
        // hidden.
        if (!isEffectSelViewShow && !isMusicSelViewShow) {
            setVisibility(View.VISIBLE);
            updateTittleView();
            updateBottomView();
        } else {
            setVisibility(View.GONE);
        }
    }

    private void updateBottomView() {
        if (!isEffectSelViewShow && !isMusicSelViewShow) {
            llBottomLayout.setVisibility(View.VISIBLE);
        } else {
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    private void updateTittleView() {
        // updateAllViews calls this only when both flags are false, so on that path the strip
        // always ends up visible.
        if (!isEffectSelViewShow && isMusicSelViewShow) {
            mFrameListView.setVisibility(View.GONE);

        } else {
            mFrameListView.setVisibility(View.VISIBLE);

        }
    }

    private void setVisibility(int value) {
        llBottomLayout.setVisibility(value);
        mFrameListView.setVisibility(value);
    }

    private void initView() {
        mPreviewView = findViewById(R.id.preview);
        mFrameListView = findViewById(R.id.frame_list_view);
        ivBack = findViewById(R.id.ivBack);
        tvComplete = findViewById(R.id.tvComplete);

        tvBeautyFace = findViewById(R.id.tvBeautyFace);
        tvSaveLocal = findViewById(R.id.tvSaveLocal);

        tvCover = findViewById(R.id.tvCover);
        tvCrop = findViewById(R.id.tvCrop);
        tvSpeed = findViewById(R.id.tvSpeed);
        tvMusic = findViewById(R.id.tvMusic);

        mView = findViewById(R.id.top_view);
        pausePlayImage = findViewById(R.id.image_pause_play);

        llBottomLayout = findViewById(R.id.llBottomLayout);

        // Shows the recorded music name at first; initBean then replaces it with the edit name.
        tvMusic.setText(mRecordStatusBean.getMusicName());

        // Tapping the preview commits any pending selected view to the frame strip and editor
        // timeline.
        mPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkToAddRectView();
            }
        });
    }

    private void initProcessingDialog() {
        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the dialog stops whichever job it was showing, a save or a transcode.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoEditor.cancelSave();
                if (mPlShortVideoTranscoder != null) {
                    mPlShortVideoTranscoder.cancelTranscode();
                }
            }
        });
    }

    private void initShortVideoEditor() {
        setting = new PLVideoEditSetting();
        setting.setSourceFilepath(filePath);
        // The edited output goes to EDITED_FILE_PATH and the source file is kept.
        setting.setDestFilepath(Config.EDITED_FILE_PATH);
        setting.setKeepOriginFile(true);
        mMediaFile = new PLMediaFile(filePath);
        // onCreate already runs on the UI thread, so Activity.runOnUiThread runs this at once.
        // mBitmap is therefore set before any listener can read it.
        runOnUiThread(() -> {
            // 根据时间戳获取视频帧
            mBitmap = mMediaFile.getVideoFrameByTime(0, false).toBitmap();
            ImageUtils.saveImage(mBitmap, Config.VIDEO_STORAGE_DIR, "captured_frame" + ".jpg");
        });

        mShortVideoEditor = new PLShortVideoEditor(mPreviewView, setting);
        mShortVideoEditor.setVideoSaveListener(this);

        // Replaces the 5000 ms default with the real clip length.
        mMixDuration = mShortVideoEditor.getDurationMs();
        mFrameListView.setVideoPath(filePath);
        mFrameListView.setOnVideoFrameScrollListener(new FrameListView.OnVideoFrameScrollListener() {
            @Override
            public void onVideoFrameScrollChanged(long scrollX) {
                if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                    pausePlayback();
                }
                mShortVideoEditor.seekTo((int) scrollX);
            }
        });
        initTimerTask();

    }

    private void initTimerTask() {
        // Fires on the timer thread after 50 ms and then every 50 ms, and moves the work to the UI
        // thread. It scrolls the strip only while Playing, so a paused strip stays where the user
        // dragged it.
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                            int currentPosition = mShortVideoEditor.getCurrentPosition();
                            mFrameListView.scrollToTime(currentPosition);
                        }

                    }
                });
            }
        };
        mScrollTimer = new Timer();
        mScrollTimer.schedule(mScrollTimerTask, 50, 50);
    }


    /**
     * Acts only when mCurView is set. It adds a rect for the view's selector tag, stores that rect
     * in the view's tag and sets the view's timeline to start plus duration; for example, a
     * section from 2000 to 5000 becomes start 2000 and length 3000. Clearing mCurView makes a
     * second call do nothing.
     */
    private void checkToAddRectView() {
        if (mCurView != null) {
            View selectedView = mFrameListView.addSelectedRect((View) mCurView.getTag(R.id.selector_view));
            mCurView.setTag(R.id.rect_view, selectedView);
            FrameListView.SectionItem item = mFrameListView.getSectionByRectView(selectedView);
            mShortVideoEditor.setViewTimeline(mCurView, item.getStartTime(), item.getEndTime() - item.getStartTime());
            mCurView = null;
        }
    }

    @Override
    public void onSaveVideoSuccess(String s) {
        // The dialog is dismissed directly here, while the failure and progress callbacks switch
        // to the UI thread first.
        mProcessingDialog.dismiss();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final Intent intent = new Intent(NewVideoEditActivity.this, NewReleaseDynamicsActivity.class);
        intent.putExtra("filePath", s);

        // musicNo falls back to the recorded number when the edit number is empty.
        intent.putExtra("musicNo","".equals(mRecordStatusBean.getMusicNoEdit() )? mRecordStatusBean.getMusicNo(): mRecordStatusBean.getMusicNoEdit());
        String musicTitle = "";
        // The title is the recorded name unless it is the placeholder that cleanData writes, then
        // the edit name on the same test, else empty.
        if (!"音乐".equals(mRecordStatusBean.getMusicName())) {
            musicTitle = mRecordStatusBean.getMusicName();
        } else if (!"音乐".equals(mRecordStatusBean.getMusicNameEdit())) {
            musicTitle = mRecordStatusBean.getMusicNameEdit();
        }
        intent.putExtra("musicTitle", musicTitle);
        startActivity(intent);
    }

    @Override
    public void onSaveVideoFailed(final int i) {
        // Failure and progress callbacks touch views only through runOnUiThread.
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
    public void onProgressUpdate(final float v) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.setProgress((int) (100 * v));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping, not pausing, resets the state to Idle, so onResume starts playback again from
        // the start branch.
        stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also called on the first resume, which starts playback as soon as the screen shows.
        startPlayback();
    }

    @Override
    protected void onDestroy() {
        // Stops the scroll timer, disconnects the media scanner and releases the frame source. It
        // then removes the three forever observers, which would otherwise keep this activity
        // reachable after it is destroyed.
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

        LiveEventBus.get()
                .with("RECORD_STATUS_EDIT", RecordStatusBean.class)
                .removeObserver(recordStatusObserver);
        LiveEventBus.get().with("NewVideoEditActivity").removeObserver(resetObserver);
        LiveEventBus.get()
                .with("BACK_IN_TIME", String.class)
                .removeObserver(backInTimeObserver);
    }


    /**
     * Commits any pending view rect, then saves with a pass-through filter: onDrawFrame returns
     * the input texture unchanged.
     */
    public void onSaveEdit(View view) {
        checkToAddRectView();
        mProcessingDialog.show();
        mShortVideoEditor.save(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {

            }

            @Override
            public void onSurfaceChanged(int i, int i1) {
            }

            @Override
            public void onSurfaceDestroy() {

            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                return texId;
            }
        });

    }

    public void onClickTogglePlayback(View view) {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * From Idle it starts fresh playback, and from Paused it resumes; from Playing neither branch
     * runs and only the pause icon is hidden.
     */
    private void startPlayback() {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback(new PLVideoFilterListener() {
                @Override
                public void onSurfaceCreated() {
                }

                @Override
                public void onSurfaceChanged(int i, int i1) {
                }

                @Override
                public void onSurfaceDestroy() {
                }

                @Override
                public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                    int position = mShortVideoEditor.getCurrentPosition();
                    return texId;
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
     * Sets the state to Idle, so the next startPlayback begins fresh instead of resuming.
     */
    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        pausePlayImage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the state to Paused, so the next startPlayback resumes from the current position.
     */
    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
        pausePlayImage.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up and returns true, so the activity closes only if the user
        // confirms in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initCancel();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void initCancel() {
        VideoNoticeDialog videoNoticeDialog = new VideoNoticeDialog();
        videoNoticeDialog
                .setContext("是否退出编辑?")
                .setOnItemClickListener(value -> {
                    if (value) {
                        cleanData();
                    }
                });
        videoNoticeDialog.show(getSupportFragmentManager(), videoNoticeDialog.getTag());
    }

    /**
     * Restores the edit fields to their defaults: filter "None", no music file or number, the
     * placeholder music name, position 0, balance 50, speed 1.0 with index 1, and upend off. It
     * then stores the bean and finishes, so the next screen that reads RecordConfigUtils sees no
     * edits.
     */
    private void cleanData() {
        mRecordStatusBean.setEdit(false);
        mRecordStatusBean.setFilterIndexEdit(0);
        mRecordStatusBean.setFilterNameEdit("None");
        mRecordStatusBean.setMusicFileEdit("");
        mRecordStatusBean.setMusicNoEdit("");
        mRecordStatusBean.setMusicNameEdit("音乐");
        mRecordStatusBean.setMusicPositionEdit(0);
        mRecordStatusBean.setMusicCurrent(50);
        mRecordStatusBean.setSpeed(1.0);
        mRecordStatusBean.setSpeedIndex(1);
        mRecordStatusBean.setUpend(false);
        RecordConfigUtils.getInstance().setStatusBean(mRecordStatusBean);
        finish();
    }

}
