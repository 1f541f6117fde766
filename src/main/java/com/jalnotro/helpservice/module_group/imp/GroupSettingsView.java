package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupEditDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupNotityTypeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupSettingsView extends BaseView {

    /**
     * 获取群组通知开关配置列表
     * @param mBean
     */
    void getNotifyStatus(ResponseData<GroupNotityTypeBean> mBean);

    /**
     * Single image upload result carrying one UploadShowLoveImgBean.
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> mBean);

    /**
     * Batch upload counterpart that delivers the UploadShowLoveImgBean items in a ResponseListData.
     */
    void commonBatchUploadImageSuccess(ResponseListData<UploadShowLoveImgBean> mBean);


    /**
     * 编辑群信息详情
     * @param mBean
     */
    void echoGroupData(ResponseData<GroupDetailsBean> mBean);

    /**
     * 创建群信息详情
     * @param mBean
     */
    void echoCreateGroupInfo(ResponseData<CreateGroupInfoBean> mBean);

    /**
     * 编辑群信息详情
     * @param mBean
     */
    void echoGroupDatum(ResponseData<GroupEditDetailsBean> mBean);


    /**
     * Group alias result as a list of GroupAliasBean, a db bean type.
     */
    void getGroupAlias(ResponseListData<GroupAliasBean> listData);

}
