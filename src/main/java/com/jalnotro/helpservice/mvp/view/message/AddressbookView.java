/*
 * Callbacks an address-book screen implements to receive server results. Follow, fan and friend
 * lists share the AddressbookBean payload. Stranger message settings, fan removal, created groups
 * and follow changes each arrive through their own method.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.AddressbookOfGroupBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface AddressbookView extends BaseView {
    void queryFollowList(ResponseData<AddressbookBean> data);
    void queryFansList(ResponseData<AddressbookBean> data);
    void queryFriends(ResponseData<AddressbookBean> data);//契友列表
    void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> data);//获取陌生人的消息设置
    void delFansResult(ResponseData data);//删除粉丝
    /**
     * This callback gets a ResponseListData wrapper, while every other callback here gets
     * ResponseData.
     */
    void queryNewOwnGroupListEffect(ResponseListData<AddressbookOfGroupBean> data);//获取创建的群组
    void followSuccess(ResponseData data);//取关成功
}
