/*
 * Callbacks for the group info screen: cancelling a group creation, member lists, all members'
 * data and two forms of group data, each wrapped in ResponseData.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupInfoView extends BaseView {
    /**
     * Result of cancelling a group creation, with no typed body.
     */
    void cancelGroupCreateResult(ResponseData mBean);

    /**
     * Members arrive as a GroupMemberListBean, the same type GroupManageView receives.
     */
    void groupMemberList(ResponseData<GroupMemberListBean> mBean);

    /**
     * 查询所有群成员信息
     * @param mBean
     */
    void queryFriends(ResponseData<AddressbookBean> mBean);


    /**
     * 查询新群数据接口请求成功返回
     * @param mBean
     */
    void queryGroupData(ResponseData<GroupDataBean> mBean);

    /**
     * 查询新群数据返回
     * @param mBean
     */
    void queryNewGroupDataResult(ResponseData<GroupNewDataBean> mBean);

}
