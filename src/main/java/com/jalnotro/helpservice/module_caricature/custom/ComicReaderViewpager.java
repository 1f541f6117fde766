package com.jalnotro.helpservice.module_caricature.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The comic reader's horizontal pager; each page is one image of the chapter window.
 */
public class ComicReaderViewpager extends ViewPager {

    public ComicReaderViewpager(Context context) {
        super(context);
    }

    public ComicReaderViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
