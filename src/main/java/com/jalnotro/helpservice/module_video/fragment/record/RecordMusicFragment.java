/*
 * Lists music for a recording or editing session, either tracks found on the device or recommended
 * online tracks depending on the isLocalMusic argument, and previews the chosen one. Picking a row
 * prepares a MediaPlayer and starts a handler loop that replays a segment from mStartTime lasting
 * the shorter of the track and the 15-second record length. Online tracks are played from the
 * app's files folder when already there, otherwise downloaded first. The choice, start position
 * and file go into the shared RecordStatusBean, on the record or edit fields according to mType,
 * and are published on the matching channel. Pause, resume and destroy keep the loop, player and
 * status in step.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.RecordMusicAdapter;
import com.jalnotro.helpservice.module_video.bean.MusicFileBean;
import com.jalnotro.helpservice.module_video.bean.MusicRecommendBean;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.MusicLoader;
import com.jalnotro.helpservice.module_video.utils.MusicSelectListener;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.jalnotro.helpservice.module_video.viewmodel.MusicViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.http.RetrofitManager;
import com.teltarel.yyxarch.http.download.DownloadObserver;
import com.teltarel.yyxarch.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordMusicFragment extends BaseMvvmFragment<MusicViewModel> {

    private RecyclerView mRecyclerView;
    private RecordMusicAdapter mMusicAdapter;
    private MediaPlayer mMediaPlayer;
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    /**
     * Recording length in milliseconds; it caps the preview segment and is given to the adapter
     * for its seek range.
     */
    private int mRecordTime = 15000;
    /**
     * Length in milliseconds of one preview segment; mMusicRunnable restarts playback from
     * mStartTime after each such interval.
     */
    private int mLoopTime = 15000;
    private String mMusicPath = "";
    private boolean isLocalMusic = true;
    /**
     * True between onStart and onPause; onMusicSelected only touches the player while it is set.
     */
    private boolean isVisible;
    private MusicLoader musicLoader;
    private RecordStatusBean statusBean;

    /**
     * Set in onPause when the player was playing and consumed by onResume to restart the preview.
     */
    private boolean isPlaying = false;
    /**
     * Milliseconds already played inside the current segment at pause time, used to time the next
     * restart.
     */
    private int playedTime;
    /**
     * Offset in milliseconds where each segment restarts; set by the seek bar and reset to 0 on
     * each new selection.
     */
    private int mStartTime;
    /**
     * Stays -1 until a row above position 0 is picked; status fields are only written once it is
     * set, and position 0 never becomes the selection.
     */
    private int mSelectIndex = -1;
    private int mLocalSelectIndex = 0;
    private int mOnlineSelectIndex = 0;
    private MusicFileBean mSelectMusic;
    private ArrayList<MusicRecommendBean> mLocalMusicList = new ArrayList<>();
    private ArrayList<MusicRecommendBean> mOnlineMusicList = new ArrayList<>();
    /**
     * Set in onDestroy so download callbacks that finish afterwards skip UI and playback work.
     */
    private boolean hasDestry = false;
    private MusicSelectListener musicSelectListener;
    private int mType = 0;//  0:录制 1：编辑

    private MediaMetadataRetriever mmr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasDestry = false;
        mMediaPlayer = new MediaPlayer();
        mmr = new MediaMetadataRetriever();
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        isLocalMusic = getArguments().getBoolean("isLocalMusic", true);
        mRecyclerView = fv(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Keeps a reference to the shared status object; seek changes edit it in place and
        // onDestroy saves it back.
        statusBean = RecordConfigUtils.getInstance().getStatusBean();

        // Sticky, so a record/edit mode posted before this fragment existed still reaches it.
        LiveEventBus.get().with("DIALOG_MUSIC_TYPE", Integer.class).observeSticky(this, integer -> mType = integer);

        // Only the online list asks the server for recommendations, using the logged-in user's id.
        if (!isLocalMusic) {
            mViewModel.reqMusicRecommend(App.getLoginBean().getUserId());
        }
        LiveEventBus.get().with("mViewPager").observe(this, o -> {
            // 切换页面时停止播放
            mPlayHandler.removeCallbacks(mMusicRunnable);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        });

        LiveEventBus.get().with("DIALOG_MUSIC_TYPE_VOLUME", Integer.class)
                .observe(this,
                        integer -> mMediaPlayer.setVolume(((float)integer/100), ((float) integer / 100))
                );

        // The adapter and its listener are built once, so a repeated initViewData reuses them.
        if (mMusicAdapter == null) {
            mMusicAdapter = new RecordMusicAdapter();
            mMusicAdapter.setRecordDuration(mRecordTime);

            mMusicAdapter.setOnMusicSeekListener(new RecordMusicAdapter.OnMusicSeek() {
                @Override
                public void onSeekStop(long progress) {
                    // Restarts the loop from the new start offset right away instead of waiting
                    // out the old segment.
                    mPlayHandler.removeCallbacks(mMusicRunnable);
                    mStartTime = (int) progress;
                    mPlayHandler.postDelayed(mMusicRunnable, 0);

                    // Writes the offset into the status object only once a row is selected; it is
                    // published later, on the next selection or in onDestroy.
                    if (mSelectIndex != -1) {
                        if (mType == 0) {
                            statusBean.setMusicPosition(mStartTime);
                        } else {
                            statusBean.setMusicPositionEdit(mStartTime);
                        }
                    }

                }

                @Override
                public void onSelectMusic(int position, MusicRecommendBean musicListRecommendBean) {
                    final MusicFileBean music = musicListRecommendBean.getVideoMusic();
                    if (position > 0){
                        mSelectIndex = position;
                    }
                    // Stops whatever was previewing before the new source is decided.
                    mMediaPlayer.reset();
                    if (musicListRecommendBean.isLocal()) {
                        onMusicSelected(music, position);
                        mLocalSelectIndex = position;
                    } else {
                        // Online rows first select a fresh bean, dropping the previous preview
                        // while the track's file is located or downloaded.
                        onMusicSelected(new MusicFileBean(), position);
                        mOnlineSelectIndex = position;
                        // 已下载过的在线音乐直接使用本地文件
                        String musicDir = "/storage/emulated/0/Android/data/com.jalnotro.helpservice/files/";
                        // Rejects a title that is null, empty or resolves outside the music
                        // folder, such as one containing "../"; nothing is then played or
                        // downloaded.
                        if (!isInsideDirectory(new File(musicDir), music.musicTitle)) {
                            return;
                        }
                        String path = musicDir + music.musicTitle;
                        // A track downloaded earlier is reused from disk and marked complete
                        // without another download.
                        if (new File(path).exists()) {
                            musicListRecommendBean.getVideoMusic().setMusicPath(path);
                            onMusicSelected(musicListRecommendBean.getVideoMusic(), position);
                            mMusicAdapter.notifyDownloadingComplete(musicListRecommendBean, position);
                        } else {
                            RetrofitManager.INSTANCE
                                    .downloadFile(music.getMusicPath())
                                    .subscribe(new DownloadObserver(music.musicTitle) {

                                        @Override
                                        protected void getDisposable(Disposable d) {
                                            // Download state is only shown in the online list.
                                            if (!isLocalMusic) {
                                                mMusicAdapter.notifyDownloadingStart(musicListRecommendBean);
                                            }
                                        }

                                        @Override
                                        protected void onError(String msg) {
                                            // Posted to the main-thread handler so the toast is
                                            // shown from the UI thread.
                                            mPlayHandler.post(() -> ToastUtils.INSTANCE.normal(msg));
                                        }

                                        @Override
                                        protected void onSuccess(long downloadLength, long contentLength, float progress, boolean isEnd, String path) {

                                            if (!isLocalMusic) {
                                                mMusicAdapter.updateProcess((RecordMusicAdapter.MusicViewHolder) mRecyclerView.
                                                                findViewHolderForAdapterPosition(position),
                                                        (int) progress, position);
                                            }
                                            // On the final callback the downloaded path is stored
                                            // on the row's bean so later picks play it from disk.
                                            if (isEnd) {
                                                musicListRecommendBean.getVideoMusic().setMusicPath(path);
                                                if (!hasDestry) {
                                                    // If the user moved to another row during the
                                                    // download, the finished track is only marked done
                                                    // and not played.
                                                    if (position == mMusicAdapter.getSelectIndex()) {
                                                        // 仅当正选中列表项位置与下载项位置一致时，才进行开始播放下载完成的音乐。
                                                        if (!isLocalMusic) {
                                                            onMusicSelected(musicListRecommendBean.getVideoMusic(), position);
                                                        }
                                                    }
                                                    mMusicAdapter.notifyDownloadingComplete(musicListRecommendBean, position);
                                                }
                                            }


                                        }
                                    });
                        }
                    }

                }

            });
        }


        mRecyclerView.setAdapter(mMusicAdapter);
        initData();
    }

    /**
     * Prefers the external app files folder when asked and when storage is mounted with write
     * permission; otherwise falls back to the internal files folder and, if that is null, to a
     * path built from the package name.
     */
    public static File getFilesDirectory(Context appCtx, boolean tryExternal) {
        File file = null;

        boolean mExternalStorageAvailable = "mounted".equals(Environment.getExternalStorageState()) &&
                hasExternalStoragePermission(appCtx);

        if (tryExternal && mExternalStorageAvailable) {
            file = getExternalFilesDir(appCtx);
        }

        if (file == null) {
            file = appCtx.getFilesDir();
        }
        if (file == null)
            file = new File("/data/data/" + appCtx.getPackageName() + "/files/");
        return file;
    }

    /**
     * Builds <external storage>/Android/data/<package>/files and returns null if it cannot be
     * created; a new folder gets a .nomedia marker so media scanners skip it, and failure to write
     * the marker is ignored.
     */
    private static File getExternalFilesDir(Context appCtx) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(),
                "Android"), "data");
        File appFileDir = new File(new File(dataDir, appCtx.getPackageName()), "files");
        if (!appFileDir.exists()) {
            if (!appFileDir.mkdirs()) {
                return null;
            }
            try {
                new File(appFileDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                // Ignore
            }
        }
        return appFileDir;
    }

    /**
     * Compares canonical paths so "." and ".." segments are resolved first; the added separator
     * stops a sibling such as "/x/files2" from passing for base "/x/files", and "../a.mp3"
     * resolves to the parent and returns false.
     */
    private static boolean isInsideDirectory(File baseDir, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            String base = baseDir.getCanonicalPath();
            String target = new File(baseDir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean hasExternalStoragePermission(Context appCtx) {
        // checkCallingOrSelfPermission also counts the app's own grant, not only a caller's.
        int perm = appCtx.checkCallingOrSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    private void initData() {
        // The loader is created once; local music is scanned in both modes but only shown when
        // this instance is the local list.
        if (musicLoader == null) {
            musicLoader = new MusicLoader(getContext());
            musicLoader.setCallback(new MusicLoader.LoadCallback() {
                @Override
                public void onLoadLocalMusicCompleted(List<MusicRecommendBean> musicList) {
                    mLocalMusicList.clear();
                    mLocalMusicList.addAll(musicList);
                    if (isLocalMusic) {
                        mMusicAdapter.setData(mLocalMusicList, 0);
                    }
                }

                @Override
                public void onLoadNetMusicCompleted(List<MusicRecommendBean> musicList) {
                }
            });
            musicLoader.loadAllMusic();
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // observeForever is not tied to the fragment lifecycle; only status 2 is handled and every
        // other status is ignored.
        mViewModel.getMusicRecommend().observeForever(musicRecommendLcee -> {
            switch (musicRecommendLcee.getStatus()) {
                case 2:
                    if (musicRecommendLcee != null) {
                        mOnlineMusicList.clear();
                        for (MusicRecommendBean bean : musicRecommendLcee.getData().getData().getRows()) {
                            // Each recommendation gets its own MusicFileBean copy of its fields,
                            // which onSelectMusic later uses for the download URL, title and local
                            // path.
                            MusicFileBean b = new MusicFileBean();
                            b.setMusicTitle(bean.getMusicTitle());
                            b.setAuthor(bean.getAuthor());
                            b.setCoverPath(bean.getCoverPath());
                            b.setShelfDt(bean.getShelfDt());
                            b.setMusicId(bean.getMusicId());
                            b.setMusicPath(bean.getMusicPath());
                            b.setType(bean.getType());
                            b.setUid(bean.getUid());
                            b.setIsCollect(bean.getIsCollect());
                            bean.setVideoMusic(b);
                            mOnlineMusicList.add(bean);
                        }
                        if (!isLocalMusic) {
                            mMusicAdapter.setData(mOnlineMusicList, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void onMusicSelected(MusicFileBean music, int position) {
        mSelectMusic = music;
        String musicPath = mSelectMusic.getMusicPath();

        // Each new pick starts its preview from the beginning of the track.
        mStartTime = 0;
        try {
            // While the fragment is not visible, only mSelectMusic and mStartTime change; the
            // player and status stay as they were.
            if (isVisible) {
                mPlayHandler.removeCallbacks(mMusicRunnable);
                mMediaPlayer.reset();
                // With no file path the player is left reset and mMusicPath becomes null, so
                // nothing plays and no status is written.
                if (musicPath == null || musicPath.isEmpty()) {
                    mMusicPath = null;
                    return;
                }
                mMediaPlayer.setDataSource(musicPath);
                // Prepared synchronously, so the duration is available on the next line.
                mMediaPlayer.prepare();
                int music_total_time = mMediaPlayer.getDuration();
                mSelectMusic.setDuration(music_total_time);
                // A 9000 ms track loops every 9000 ms, while a 40000 ms track is cut to the 15000
                // ms record length.
                if (music_total_time < mRecordTime) {
                    mLoopTime = music_total_time;
                } else {
                    mLoopTime = mRecordTime;
                }
                mMusicPath = musicPath;
                mSelectMusic.setDuration(music_total_time);
                mMusicAdapter.notifyItemChanged(position);
                mMediaPlayer.setLooping(true);
                mPlayHandler.postDelayed(mMusicRunnable, 0);
                // Status is written only after a real row selection; the mode picks record or edit
                // fields, and in record mode an online pick clears both music numbers.
                if (mSelectIndex > 0) {
                    if (mType == 0) {
                        if (!isLocalMusic) {
                            statusBean.setMusicNo("");
                            if (mType == 0) {
                                statusBean.setMusicNoEdit("");
                            }
                        }

                        statusBean.setMusicName(mSelectMusic.musicTitle);
                        statusBean.setMusicFile(mMusicPath);
                        statusBean.setMusicPosition(mStartTime);
                    } else {

                        if (!isLocalMusic) {
                            statusBean.setMusicNoEdit(mSelectMusic.getMusicNo());
                        }
                        statusBean.setMusicNameEdit(mSelectMusic.musicTitle);
                        statusBean.setMusicFileEdit(mMusicPath);
                        statusBean.setMusicPositionEdit(mStartTime);
                    }

                    // Saved into RecordConfigUtils before being published, so readers of either
                    // source see the same values.
                    RecordConfigUtils.getInstance().setStatusBean(statusBean);
                    if (mType == 0) {
                        LiveEventBus.get().with("RECORD_STATUS", RecordStatusBean.class).setValue(statusBean);
                    } else {
                        LiveEventBus.get().with("RECORD_STATUS_EDIT", RecordStatusBean.class).setValue(statusBean);

                    }
                }

            }

        } catch (IOException e) {
            // A failed setDataSource or prepare is only logged; the player stays reset and no
            // status is written.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /*定期不断执行的音乐播放*/
    private Runnable mMusicRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run seeks back to the segment start and reschedules itself after mLoopTime, so
            // the same segment replays until callbacks are removed.
            mMediaPlayer.seekTo(mStartTime);
            mMediaPlayer.start();
            mPlayHandler.postDelayed(this, mLoopTime);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the paused player and schedules the next segment restart after the time left in
        // the segment: with a 15000 ms loop paused 6000 ms in, it fires after 9000 ms.
        if (isPlaying) {
            isPlaying = false;
            mMediaPlayer.start();
            mPlayHandler.postDelayed(mMusicRunnable, mLoopTime - playedTime);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMediaPlayer.isPlaying()) {
            isPlaying = true;
            mPlayHandler.removeCallbacks(mMusicRunnable);
            // Position inside the current segment, measured from the chosen start offset.
            playedTime = mMediaPlayer.getCurrentPosition() - mStartTime;
            mMediaPlayer.pause();
        }
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves and publishes the final status for the current mode; postValue delivers it
        // asynchronously.
        RecordConfigUtils.getInstance().setStatusBean(statusBean);
        if (mType == 0) {
            LiveEventBus.get().with("RECORD_STATUS", RecordStatusBean.class).postValue(statusBean);
        } else {
            LiveEventBus.get().with("RECORD_STATUS_EDIT", RecordStatusBean.class).postValue(statusBean);

        }
        // Flagged before the player is released so late download callbacks skip playback.
        hasDestry = true;
        // The loop is cancelled before release so no queued run touches a released player.
        mPlayHandler.removeCallbacks(mMusicRunnable);
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();

        // release() declares IOException on newer platforms.
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The flag is stored in the arguments and read back in initView, which defaults it to true.
     */
    public static RecordMusicFragment newInstance(boolean isLocalMusic) {
        Bundle args = new Bundle();
        args.putBoolean("isLocalMusic", isLocalMusic);

        RecordMusicFragment fragment = new RecordMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_record_music;
    }
}
