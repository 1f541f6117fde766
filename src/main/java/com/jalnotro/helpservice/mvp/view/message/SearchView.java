/*
 * Callbacks a search screen implements. Follow, fan and friend lists share the AddressbookBean
 * payload, contact and group-member searches use chat-module beans, and created groups arrive as a
 * GroupOwnListBean.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.module_chat.bean.ContactsListBean;
import com.jalnotro.helpservice.module_chat.bean.GroupUserListBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface SearchView extends BaseView {
    void queryFollowList(ResponseData<AddressbookBean> data);
    void queryFansList(ResponseData<AddressbookBean> data);
    void queryFriends(ResponseData<AddressbookBean> data);//契友列表
    /**
     * Stranger message settings use the same bean as the address book and conversation views.
     */
    void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> data);//获取陌生人的消息设置
    void searchContacts(ResponseData<ContactsListBean> data);//搜索联系人
    void searchGroupUser(ResponseData<GroupUserListBean> data);//搜索群成员信息
    void followSuccess(ResponseData data);//取关成功
    void ownGroupList(ResponseData<GroupOwnListBean> data);//查询我的创建群组列表
}
