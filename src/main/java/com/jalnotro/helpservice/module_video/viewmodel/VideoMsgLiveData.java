package com.jalnotro.helpservice.module_video.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;

import java.util.List;

/**
 * The comments of the video playing now, kept while its comment sheet is opened and closed; null
 * when a new video starts (the sheet then loads page 1).
 */
public class VideoMsgLiveData extends MutableLiveData<List<VideoMsgBean.RowsBean>> {

    private static final VideoMsgLiveData INSTANCE = new VideoMsgLiveData();

    private VideoMsgLiveData() {
    }

    public static VideoMsgLiveData getInstance() {
        return INSTANCE;
    }
}
