/*
 * Callbacks for group activities: listing, publishing, viewing details, sharing, listing
 * participants, uploading images and plain status results. The image upload result is typed with
 * UploadShowLoveImgBean, a bean taken from the love-journey module.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupActivityView extends BaseView {
    /**
     * 获取活动列表
     * @param mBean
     */
    void activityList(ResponseData<ActivityListBean> mBean);

    /**
     * 发布活动
     * @param mBean
     */
    void activityInitiate(ResponseData<ActivityPubilshBean> mBean);

    /**
     * Delivers one activity's details as an ActivityDetailsBean.
     */
    void activityDetails(ResponseData<ActivityDetailsBean> mBean);

    /**
     * 分享活动
     * @param mBean
     */
    void activityShareActivity(ResponseData<ActivityShareBean> mBean);

    /**
     * 查询活动参与人员返回
     * @param mBean
     */
    void activityInitiatMember(ResponseData<ActivityInitiatMemberBean> mBean);

    /**
     * Image upload result carrying an UploadShowLoveImgBean.
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> mBean);

    /**
     * Takes a raw ResponseData with no typed payload, for results that need only the response
     * itself.
     */
    void baseResponseData(ResponseData mBean);
}
