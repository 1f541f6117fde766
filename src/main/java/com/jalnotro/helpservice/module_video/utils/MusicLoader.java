package com.jalnotro.helpservice.module_video.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.jalnotro.helpservice.module_video.bean.MusicFileBean;
import com.jalnotro.helpservice.module_video.bean.MusicRecommendBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the music files on the device (the media store's audio marked as music) off the main
 * thread and hands them to the callback on the main thread, as local rows of the music list.
 */
public class MusicLoader {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadCallback callback;

    public MusicLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /** Loads the device's music; the callback gets the list (empty when none can be read). */
    public void loadAllMusic() {
        new Thread(() -> {
            List<MusicRecommendBean> list = queryLocalMusic();
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onLoadLocalMusicCompleted(list);
                }
            });
        }, "MusicLoader").start();
    }

    private List<MusicRecommendBean> queryLocalMusic() {
        List<MusicRecommendBean> list = new ArrayList<>();
        String[] projection = {
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
        };
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"},
                MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                MusicFileBean music = new MusicFileBean();
                music.setMusicTitle(cursor.getString(0));
                music.setAuthor(cursor.getString(1));
                music.setMusicPath(path);
                music.setDuration(cursor.getInt(3));

                MusicRecommendBean bean = new MusicRecommendBean();
                bean.setLocal(true);
                bean.setMusicTitle(music.getMusicTitle());
                bean.setAuthor(music.getAuthor());
                bean.setMusicPath(path);
                bean.setVideoMusic(music);
                list.add(bean);
            }
        } catch (RuntimeException e) {
            // No permission to read the media store, or no media store: no device music.
            e.printStackTrace();
        }
        return list;
    }

    public interface LoadCallback {
        void onLoadLocalMusicCompleted(List<MusicRecommendBean> musicList);

        void onLoadNetMusicCompleted(List<MusicRecommendBean> musicList);
    }
}
