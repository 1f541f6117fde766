package com.jalnotro.helpservice.module_novel.utils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;

import java.io.File;
import java.io.IOException;

/**
 * Where downloaded chapters are kept: one file per chapter in
 * Constant.BOOK_CACHE_PATH + userId + "/" + bookId + "/", named after the chapter id and name.
 */
public class BookManager {

    private static volatile BookManager sInstance;

    public static BookManager getInstance() {
        if (sInstance == null) {
            synchronized (BookManager.class) {
                if (sInstance == null) {
                    sInstance = new BookManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The cache file of a chapter for the current user; the file and its folder are created when
     * missing.
     */
    public static File getBookFile(String bookId, String chapterId, String chapterName) {
        File file = chapterFile(bookId, chapterId, chapterName);
        if (!file.exists()) {
            try {
                FileUtils.getFolder(file.getParent());
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Whether the chapter has been downloaded for the current user (its file exists and has
     * content).
     */
    public static boolean isChapterCached(String bookId, String chapterId, String chapterName) {
        File file = chapterFile(bookId, chapterId, chapterName);
        return file.exists() && file.length() > 0;
    }

    /**
     * Size in bytes of everything under Constant.BOOK_CACHE_PATH + folderName.
     */
    public long getBookSize(String folderName) {
        return FileUtils.getDirSize(new File(Constant.BOOK_CACHE_PATH + folderName));
    }

    private static File chapterFile(String bookId, String chapterId, String chapterName) {
        return new File(Constant.BOOK_CACHE_PATH + userId() + File.separator + bookId + File.separator
                + chapterId + "_" + chapterName + Constant.SUFFIX_NB);
    }

    /**
     * Without a login the same fixed user id as the novel screens is used.
     */
    private static String userId() {
        LoginBean loginBean = App.getLoginBean();
        if (loginBean == null) {
            return "9999999999";
        }
        return loginBean.getUserId();
    }
}
