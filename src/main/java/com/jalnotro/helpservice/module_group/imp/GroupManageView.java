/*
 * Callbacks for group management: admin lists, cancelling admins, member lists, inactive members
 * and plain status results. Inactive members come as a ResponseListData list, the others as
 * ResponseData, and two callbacks carry no typed payload.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupManageView extends BaseView {
    /**
     * 获取所有管理员信息返回
     * @param mBean
     */
    void groupAdminListResult(ResponseData<GroupAdminListBean> mBean);

    /**
     * Result of cancelling an admin, with no typed payload.
     */
    void cancelAdminResult(ResponseData mBean);

    /**
     * 获取群成员列表
     * @param mBean
     */
    void groupMemberList(ResponseData<GroupMemberListBean> mBean);

    /**
     * 获取不活跃群成员列表
     * @param mBean
     */
    void inactiveMembers(ResponseListData<GroupInactiveMembersBean> mBean);

    /**
     * 撤销管理员
     * @param mBean
     */
    void baseResponseData(ResponseData mBean);

}
