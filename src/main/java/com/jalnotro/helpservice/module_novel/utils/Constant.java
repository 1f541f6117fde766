package com.jalnotro.helpservice.module_novel.utils;

import android.os.Environment;

import java.io.File;

/**
 * Places and names the novel module shares.
 */
public class Constant {

    /**
     * Downloaded chapters live under BOOK_CACHE_PATH + userId + "/" + bookId + "/".
     */
    public static final String BOOK_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "helpservice" + File.separator + "book_cache" + File.separator;

    /**
     * Suffix of a cached chapter file.
     */
    public static final String SUFFIX_NB = ".nb";
}
