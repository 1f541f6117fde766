package com.jalnotro.helpservice.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalnotro.helpservice.module_chat.bean.ImgFolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the device's local media through the media store: the folders holding pictures, the
 * pictures of one folder, and the audio and video files. Entries whose file no longer exists are
 * left out.
 */
public class FileManager {

    private static FileManager instance;
    private final Context context;

    private FileManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /** The folders that hold pictures, newest picture's folder first. */
    public List<ImgFolderBean> getImageFolders() {
        Set<String> dirs = new LinkedHashSet<>();
        for (String path : queryPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            File parent = new File(path).getParentFile();
            if (parent != null) dirs.add(parent.getAbsolutePath());
        }
        List<ImgFolderBean> folders = new ArrayList<>();
        for (String dir : dirs) folders.add(new ImgFolderBean(dir));
        return folders;
    }

    /** The picture files directly inside dir. */
    public List<String> getImgListByDir(String dir) {
        List<String> paths = new ArrayList<>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) return paths;
        for (File file : files) {
            if (file.isFile() && FileUtils.getFileType(file.getName()) == FileUtils.FileType.PIC) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public List<File> getAudioFiles() {
        return toFiles(queryPaths(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
    }

    public List<File> getVideoFiles() {
        return toFiles(queryPaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    private List<File> toFiles(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) files.add(new File(path));
        return files;
    }

    /** The file paths of a media-store table, newest first, of files that still exist. */
    private List<String> queryPaths(Uri table) {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(table,
                new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) return paths;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) paths.add(path);
            }
        } catch (Exception e) {
            return paths;
        }
        return paths;
    }
}
