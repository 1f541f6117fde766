package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAffichePublishBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupNoticeView extends BaseView {


    /**
     * 群公告列表
     * @param mBean
     */
    void afficheList(ResponseData<GroupAfficheListBean> mBean);

    /**
     * 发布群公告
     * @param mBean
     */
    void releaseAffiche(ResponseData<GroupAffichePublishBean> mBean);

    /**
     * 查询群公告详情
     * @param mBean
     */
    void afficheDetails(ResponseData<GroupAfficheDetailsBean> mBean);

    /**
     * 上传图片返回
     * @param mBean
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> mBean);

    /**
     * 删除群公告、置顶群公告
     * @param mBean
     */
    void baseResponseData(ResponseData mBean);

}
