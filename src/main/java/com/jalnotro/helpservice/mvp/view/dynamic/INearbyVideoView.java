/*
 * Declares one callback that delivers the nearby video list as a VideoListBean, the same bean
 * IPersonVideoView receives.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface INearbyVideoView extends BaseView {
    void queryDymcVideoListSuccess(ResponseData<VideoListBean> queryListBean);
}
