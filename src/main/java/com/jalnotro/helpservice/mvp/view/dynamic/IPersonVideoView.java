/*
 * Declares one callback that delivers the video list as a VideoListBean inside ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPersonVideoView extends BaseView {
    void myDymcVideoListSuccess(ResponseData<VideoListBean> myDymcVideoListBean);
}
