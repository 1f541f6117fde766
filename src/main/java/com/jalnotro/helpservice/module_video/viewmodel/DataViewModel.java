/*
 * Holds two shared LiveData streams: a list of nearby recommended videos and a recording-condition
 * result. Observers of one ViewModel instance see the same values, with setters pushing values in
 * and getters handing out the streams.
 */
package com.jalnotro.helpservice.module_video.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;

import java.util.List;

/**
 * 数据共享
 */

public class DataViewModel extends ViewModel {

    //附近推荐视频数据
    private MutableLiveData<List<VideoListBean.RowsBean>> nearbyVideoList = new MutableLiveData<>();

    //录制条件查询
    private MutableLiveData<RecordStatusBean> recordStatusData = new MutableLiveData<>();

    /**
     * Returns the mutable holder itself, so callers can set values on it directly, unlike
     * getRecordStatusData, which exposes its stream read-only.
     */
    public MutableLiveData<List<VideoListBean.RowsBean>> getNearbyVideoList() {
        return nearbyVideoList;
    }

    public LiveData<RecordStatusBean> getRecordStatusData() {
        return recordStatusData;
    }

    public void setNearbyVideoList(List<VideoListBean.RowsBean> value) {
        nearbyVideoList.setValue(value);
    }

    public void setRecordStatusData(RecordStatusBean data) {
        recordStatusData.setValue(data);
    }
}
