/*
 * Callbacks a chat settings screen implements to receive results about another user. They cover
 * friend status, message muting, profile, fans, blacklist, following, feed shielding, sharing and
 * reporting. Queries return typed payloads, while most changes return an untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *Describe: 聊天信息设置
 */
public interface ChatSettingsView extends BaseView {
    void queryIsSpecialFriendResult(ResponseData<SpecialFriendBean> data);//查询是否契友
    void setSpecialFriendResult(ResponseData data);//设置契友
    void queryMuteTargetUserMsg(ResponseData<MuteTargetUserMsgBean> data);//查询是否设置消息免打扰
    void muteTargetUserMsg(ResponseData data);//设置消息免打扰
    void queryUserInfo(ResponseData<User> data);//查询用户信息
    void delFansResult(ResponseData data);//删除粉丝
    void removeBlacklist(ResponseData data);//移除黑名单
    void addBlacklist(ResponseData data);//添加黑名单
    void unFollowSuccess(ResponseData data);//取关
    void dymcShieldResult(ResponseData data);//不看他/她的动态
    void dymcShareSuccess(ResponseData<DymcShareBean> data);//分享动态信息
    /**
     * Receives the outcome of submitting a report, with no typed payload.
     */
    void executeReportVo(ResponseData data);
    /**
     * Blacklist status arrives as a raw Gson JsonObject rather than a typed bean, so readers must
     * know its field names.
     */
    void queryBlacklistByUserIdResult(ResponseData<JsonObject> data);
    void queryShieldStatusResult(ResponseData<JsonObject> data);//获取动态屏蔽状态
}
