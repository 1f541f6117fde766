/*
 * Callbacks for the group check-in screen, through which the view gets the check-in list, the
 * poster template and the results of liking and adding a check-in, each wrapped in ResponseData.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_group.bean.SignListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 打卡接口
 */
public interface CheckInView extends BaseView {

    /**
     * 查询群组打卡列表返回
     * @param mBean
     */
    void queryForSignList(ResponseData<SignListBean> mBean);

    /**
     * 获取打卡海报
     * @param mBean
     */
    void getImgTemplate(ResponseData<ImgTemplateBean> mBean);

    /**
     * 点赞
     * @param mBean
     */
    void giveLike(ResponseData mBean);

    /**
     * Result of adding a check-in, as a raw ResponseData with no typed payload.
     */
    void addSign(ResponseData mBean);
}
