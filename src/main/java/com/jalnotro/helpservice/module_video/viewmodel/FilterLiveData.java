package com.jalnotro.helpservice.module_video.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import java.util.List;

/**
 * The filter list of the recorder ("None" first, then the built-in filters), built once by the
 * record screen and read by the filter sheets.
 */
public class FilterLiveData extends MutableLiveData<List<PLBuiltinFilter>> {

    private static final FilterLiveData INSTANCE = new FilterLiveData();

    private FilterLiveData() {
    }

    public static FilterLiveData getInstance() {
        return INSTANCE;
    }
}
