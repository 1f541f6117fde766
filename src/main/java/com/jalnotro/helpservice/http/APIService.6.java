package com.jalnotro.helpservice.http;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SearchRequestBody;
import com.jalnotro.helpservice.bean.SearchResult;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListBean;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListItemBean;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryReceivedRedPacketRecordBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.bean.hongbao.QuerySendPrivateRedPacketRecordBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketByTenpayBean;
import com.jalnotro.helpservice.bean.message.AddressbookOfGroupBean;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.bean.message.NearManListBean;
import com.jalnotro.helpservice.bean.message.RechargeDetailsBean;
import com.jalnotro.helpservice.bean.message.ReportReasonListBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.bean.personalCenter.NoticeConfigBean;
import com.jalnotro.helpservice.bean.personalCenter.UserVipInfoBean;
import com.jalnotro.helpservice.bean.setting.RevStrangeMsgSetBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.bean.wallet.GiftsBountyRecordsBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_chat.bean.ContactsListBean;
import com.jalnotro.helpservice.module_chat.bean.GroupUserListBean;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_group.bean.EffectOwnListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAffichePublishBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewOwnListBean;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupYetVoteOptDetailsBean;
import com.jalnotro.helpservice.module_group.bean.PrepaidBean;
import com.jalnotro.helpservice.module_group.bean.SecondTypeBean;
import com.jalnotro.helpservice.module_group.bean.UploadRecordBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyDirectBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyHigherBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendNumbersBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface APIService {
    /**
     * This is the only JSON endpoint here. The request object is serialized by the configured
     * converter into the body rather than form encoded, and Retrofit refuses a null body.
     */
    @POST("site/search")
    Observable<SearchResult> search(@Body SearchRequestBody json);


    //重置用户密码
    @FormUrlEncoded
    @POST("/user/security/resetUserPassword")
    Observable<ResponseData<Object>> resetUserPassword(@FieldMap Map<String, String> maps);

    //发送用于修改用户信息的验证码
    @FormUrlEncoded
    @POST("/user/security/sendUserVerifyCode")
    Observable<ResponseData<Object>> sendUserVerifyCode(@FieldMap Map<String, String> map);

    //检查当前手机号该用户是否存在
    @FormUrlEncoded
    @POST("user/register/checkMobile")
    Observable<ResponseData> registerCheckMobile(@FieldMap Map<String, String> maps);


    //注册注册用户
    @FormUrlEncoded
    @POST("user/register")
    Observable<ResponseData> register(@FieldMap Map<String, String> maps);

    //注册融云用户
    @FormUrlEncoded
    @POST("im/registerRongCloudUser")
    Observable<ResponseData> registerRongCloudUser(@FieldMap Map<String, String> maps);

    //重置用户密码
    @FormUrlEncoded
    @POST("user/security/resetPassword")
    Observable<ResponseData> resetPassword(@FieldMap Map<String, String> maps);

    //移除拉黑用户
    @FormUrlEncoded
    @POST("im/removeBlacklist")
    Observable<ResponseData> removeBlacklist(@FieldMap Map<String, String> maps);

    //获取用户信息
    @FormUrlEncoded
    @POST("im/queryUserInfo")
    Observable<ResponseData<User>> queryUserInfo(@FieldMap Map<String, String> maps);

    //搜索群成员
    @FormUrlEncoded
    @POST("im/searchGroupUser")
    Observable<ResponseData<GroupUserListBean>> searchGroupUser(@FieldMap Map<String, String> maps);

    //搜索联系人
    @FormUrlEncoded
    @POST("im/searchContacts")
    Observable<ResponseData<ContactsListBean>> searchContacts(@FieldMap Map<String, String> maps);

    //查询用户是否接收陌生人消息
    @FormUrlEncoded
    @POST("im/queryUserRevStrangeMsgSet")
    Observable<ResponseData<RevStrangeMsgSetBean>> queryUserRevStrangeMsgSet(@FieldMap Map<String, String> maps);

    //查询陌生人列表
    @FormUrlEncoded
    @POST("account/im/group/searchStranger")
    Observable<ResponseData<StrangerListBean>> searchStranger(@FieldMap Map<String, String> maps);

    //搜索附近的人
    @FormUrlEncoded
    @POST("account/im/group/searchNearMan")
    Observable<ResponseData<NearManListBean>> searchNearMan(@FieldMap Map<String, String> maps);

    //查询陌生人列表是否被允许发送接受消息
    @FormUrlEncoded
    @POST("im/queryStrangeUserRevMsgSet")
    Observable<ResponseData<StrangeUserRevMsgSetBean>> queryStrangeUserRevMsgSet(@FieldMap Map<String, String> maps);

    //检查是否已经注册
    @FormUrlEncoded
    @POST("user/register/checkRegister")
    Observable<ResponseData<CheckRegisterBean>> registerCheckRegister(@FieldMap Map<String, String> maps);

    //-------------------------------------首次登录 注册 相关接口-------------------------------------//
    //重新发送验证码
    @FormUrlEncoded
    @POST("/user/register/reSendVerifyCode")
    Observable<ResponseData> reSendVerifyCode(@FieldMap Map<String, String> maps);

    //发送验证码
    @FormUrlEncoded
    @POST("user/register/sendVerifyCode")
    Observable<ResponseData> registerSendVerifyCode(@FieldMap Map<String, String> maps);

    //手机号注册
    @FormUrlEncoded
    @POST("/user/register/mobileRegister")
    Observable<ResponseData<LoginBean>> registerByMobile(@FieldMap Map<String, String> maps);

    //邮箱注册
    @FormUrlEncoded
    @POST("/user/register/emailRegister")
    Observable<ResponseData<LoginBean>> registerByEmail(@FieldMap Map<String, String> maps);

    //第三方注册
    @FormUrlEncoded
    @POST("/user/register/thirdRegister")
    Observable<ResponseData<LoginBean>> registerByThirdPlatform(@FieldMap Map<String, String> maps);

    //用户昵称检查
    @FormUrlEncoded
    @POST("user/register/checkNickName")
    Observable<ResponseData> registerCheckNickName(@FieldMap Map<String, String> maps);

    //验证手机验证码有效性
    @FormUrlEncoded
    @POST("user/register/validVerifyCode")
    Observable<ResponseData> registerValidVerifyCode(@FieldMap Map<String, String> maps);

    //找回密码，获取手机验证码
    @FormUrlEncoded
    @POST("user/security/sendVerifyCode")
    Observable<ResponseData<RetrievePasswordBean>> sendVerifyCode(@FieldMap Map<String, String> maps);

    //解除第三方账号绑定
    @FormUrlEncoded
    @POST("account/user/thirdauth/release")
    Observable<ResponseData> releaseBinding(@FieldMap Map<String, String> maps);

    //发送邮箱验证码
    @FormUrlEncoded
    @POST("/societyUser/login/sendEmailVerifyCode")
    Observable<ResponseData> sendEmailVerifyCode(@FieldMap Map<String, String> maps);


    //发送手机验证码
    @FormUrlEncoded
    @POST("/societyUser/login/sendMobileVerifyCode")
    Observable<ResponseData> sendMobileVerifyCode(@FieldMap Map<String, String> maps);


    //-------------------------------------主页面 关系 相关接口-------------------------------------//
    //查询用户网友数量
    @FormUrlEncoded
    @POST("/user/netFriend/relation/netFriendNumbers")
    Observable<ResponseData<RelationNetFriendNumbersBean>> queryNetFriendNumbers(@FieldMap Map<String, String> maps);


    //查询用户网友
    @FormUrlEncoded
    @POST("/user/netFriend/relation/queryRelationUserList")
    Observable<ResponseData<RelationNetFriendUserListBean>> queryRelationUserList(@FieldMap Map<String, String> maps);

    //查询用户直推人 用户上级
    @FormUrlEncoded
    @POST("/user/netFriend/relation/myDirectRelationUserInfo")
    Observable<ResponseData<RelationMyDirectBean>> queryMyDirectRelationUserInfo(@FieldMap Map<String, String> maps);

    //查询用户上级 用户上级
    @FormUrlEncoded
    @POST("/user/netFriend/relation/myHigherRelation")
    Observable<ResponseData<RelationMyHigherBean>> queryMyHigherRelation(@FieldMap Map<String, String> maps);

    //查询分享跳转地址
    @FormUrlEncoded
    @POST("/account/share/stationJumpUrl")
    Observable<ResponseData<JsonObject>> querySharePrefixUrl(@FieldMap Map<String, String> maps);

    //-------------------------------------个人中心 相关接口-------------------------------------//
    //查询用户会员信息
    @FormUrlEncoded
    @POST("user/index/data")
    Observable<ResponseData<UserVipInfoBean>> queryUserVipInfo(@FieldMap Map<String, String> maps);

    //查询收益记录
    @FormUrlEncoded
    @POST("/account/user/profit/profitRecord")
    Observable<ResponseData<GiftsBountyRecordsBean>> queryProfitRecord(@FieldMap Map<String, String> maps);

    //设置中心 小铃铛接口
    @FormUrlEncoded
    @POST("user/notice/queryNoticeConfig")
    Observable<ResponseData<NoticeConfigBean>> queryNoticeConfig(@FieldMap Map<String, String> maps);

    //排行榜接口
    @FormUrlEncoded
    @POST("social/dymcVideo/queryRankingList")
    Observable<ResponseListData<ServeCoinListItemBean>> queryRankingList(@FieldMap Map<String, String> maps);

    //用户排行榜接口
    @FormUrlEncoded
    @POST("social/dymcVideo/queryUserRankingList")
    Observable<ResponseData<ServeCoinListBean>> queryUserRankingList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("im/queryMuteTargetUserMsg")
    Observable<ResponseData<MuteTargetUserMsgBean>> queryMuteTargetUserMsg(@FieldMap Map<String, String> maps);

    /**
     * This and the other "/account/user/shouyi/..." paths start with "/", so they resolve from the
     * host root whatever path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/profitData")
    Observable<ResponseData<EarningsMyProfitBean>> queryMyProfit(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/im/group/queryNewGroupData")
    Observable<ResponseData<GroupNewDataBean>> queryNewGroupData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/im/group/queryNewOwnGroupList")
    Observable<ResponseData<GroupNewOwnListBean>> queryNewOwnGroupList(@FieldMap Map<String, String> maps);

    /**
     * This returns the ResponseListData wrapper rather than ResponseData, so the payload is read
     * as a list of AddressbookOfGroupBean items.
     */
    @FormUrlEncoded
    @POST("/account/im/group/queryNewOwnGroupListEffect")
    Observable<ResponseListData<AddressbookOfGroupBean>> queryNewOwnGroupListEffect(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("account/im/group/special/queryOwnEffectList")
    Observable<ResponseData<EffectOwnListBean>> queryOwnEffectList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("account/im/group/queryPrepaid")
    Observable<ResponseData<PrepaidBean>> queryPrepaid(@FieldMap Map<String, String> maps);

    /**
     * The gift and plain red packet status queries use different paths but parse into the same
     * QueryRedPacketStatusBean, so a field change in that bean affects both.
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/queryPrivateGiftsRedPacketStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> queryPrivateGiftRedPacketStatus(@FieldMap Map<String, String> maps);

    /**
     * The gift and plain red packet detail queries share QueryPrivateRedPacketDetailsBean, so a
     * field change there affects both.
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/queryPrivateGiftsRedPacketDetails")
    Observable<ResponseData<QueryPrivateRedPacketDetailsBean>> queryPrivateGiftsRedPacketDetail(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/pay/redPacket/queryPrivateRedPacketDetails")
    Observable<ResponseData<QueryPrivateRedPacketDetailsBean>> queryPrivateRedPacketDetails(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/pay/redPacket/queryPrivateRedPacketStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> queryPrivateRedPacketStatus(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/pay/redPacket/queryReceivedRedPacketRecord")
    Observable<ResponseData<QueryReceivedRedPacketRecordBean>> queryReceivedRedPacketRecord(@FieldMap Map<String, String> maps);

    /**
     * Recent files come back through the list wrapper, the same shape searchRecentFile uses for
     * its results.
     */
    @FormUrlEncoded
    @POST("/account/im/queryListForImFileVo")
    Observable<ResponseListData<RecentFileBean>> queryRecentFiles(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/pay/redpacket/queryRedPacketPayStatus")
    Observable<ResponseData<QueryRedPacketPayStatusBean>> queryRedPacketPayStatus(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("im/group/type/querySecondType")
    Observable<ResponseData<SecondTypeBean>> querySecondType(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/pay/redPacket/querySendRedPacketRecord")
    Observable<ResponseData<QuerySendPrivateRedPacketRecordBean>> querySendRedPacketRecord(@FieldMap Map<String, String> maps);

    /**
     * The payload is a bare JsonObject with no bean. Callers read fields by name, so a renamed
     * server field shows up only where it is read, not when the response is parsed.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/queryShieldStatus")
    Observable<ResponseData<JsonObject>> queryShieldStatus(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/user/shouyi/queryBillDetails")
    Observable<ResponseData<EarningsBillDetailsBean>> queryShouyiBillDetail(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/user/shouyi/bill/list")
    Observable<ResponseData<EarningsBillListBean>> queryShouyiBillList(@FieldMap Map<String, String> maps);

    /**
     * This is a separate path and bean from queryShouyiBillDetail, so the two detail screens
     * cannot share a parsed result.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/bill/detail")
    Observable<ResponseData<EarningsOldBillDetailsBean>> queryShouyiOldBillDetail(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/user/shouyi/withDraw/index")
    Observable<ResponseData<EarningsWithDrawListBean>> queryShouyiWithDrawList(@FieldMap Map<String, String> maps);

    /**
     * The payload is an untyped JsonObject, like queryShieldStatus, and is read by field name.
     */
    @FormUrlEncoded
    @POST("/account/activity/invite/showInputInvite")
    Observable<ResponseData<JsonObject>> queryShowInputInvite(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/user/shouyi/month")
    Observable<ResponseData<EarningsStatisticsMonthBean>> queryStatisticsMonth(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/notice/querySystemNoticeByNoticeType")
    Observable<ResponseData<SystemNoticeByClassificationBean>> querySystemNoticeByClassification(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/notice/queryUnreadNoticeNumber")
    Observable<ResponseData<UnreadNoticeNumberBean>> queryUnreadNoticeNumber(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/notice/queryUnreadSystemNoticeByNoticeType")
    Observable<ResponseListData<UnreadSystemNoticeByClassificationBean>> queryUnreadSystemNoticeByClassification(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("im/group/album/queryUploadRecord")
    Observable<ResponseData<UploadRecordBean>> queryUploadRecord(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("im/group/vote/queryVoteDetails")
    Observable<ResponseData<GroupVoteDetailsBean>> queryVoteDetails(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("im/group/vote/queryYetVoteOptDetails")
    Observable<ResponseData<GroupYetVoteOptDetailsBean>> queryYetVoteOptDetails(@FieldMap Map<String, String> maps);

    /**
     * Raw ResponseData carries no type argument, so Gson parses any data payload into generic
     * maps, lists, strings or doubles. Only the wrapper's own fields are typed.
     */
    @FormUrlEncoded
    @POST("account/im/group/readAffiche")
    Observable<ResponseData> readAffiche(@FieldMap Map<String, String> maps);

    /**
     * With Object as the payload type, the data part is parsed generically, the same as with raw
     * ResponseData.
     */
    @FormUrlEncoded
    @POST("/social/im/group/realTimeMsg")
    Observable<ResponseData<Object>> realTimeMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/notice/rechargeDetails")
    Observable<ResponseData<RechargeDetailsBean>> rechargeDetails(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/user/svip/recoverDymc")
    Observable<ResponseData> recoverDymc(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/estate/appoint/refuse")
    Observable<ResponseData> refuseAppointMy(@FieldMap Map<String, String> maps);

    /**
     * Publishing a notice returns the created item as GroupAffichePublishBean rather than only a
     * status.
     */
    @FormUrlEncoded
    @POST("account/im/group/releaseAffiche")
    Observable<ResponseData<GroupAffichePublishBean>> releaseAffiche(@FieldMap Map<String, String> maps);

    /**
     * Releasing a vote parses into the same GroupVoteDetailsBean as queryVoteDetails, so both
     * calls depend on one shape.
     */
    @FormUrlEncoded
    @POST("im/group/vote/releaseVote")
    Observable<ResponseData<GroupVoteDetailsBean>> releaseVote(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("account/im/group/removeUserBanned")
    Observable<ResponseData> removeUserBanned(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("account/im/group/reportGroup")
    Observable<ResponseData> reportGroup(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("account/social/report/reason")
    Observable<ResponseData<ReportReasonListBean>> reportReason(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/im/addImFile")
    Observable<ResponseData> saveRecentFiles(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/account/im/searchImFile")
    Observable<ResponseListData<RecentFileBean>> searchRecentFile(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("account/user/security/setPassword")
    Observable<ResponseData> securitySetPassword(@FieldMap Map<String, String> maps);

    /**
     * The path ends in "GroupCommon" although the method name does not.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendGiftsRedPacketForGroupCommon")
    Observable<ResponseData<SendRedPacketBean>> sendGiftsRedPacketForGroup(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendGiftsRedPacketForPrivate")
    Observable<ResponseData<SendRedPacketBean>> sendGiftsRedPacketForPrivate(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/user/activity/share/sendMessageForActivityShare")
    Observable<ResponseData> sendMessageForActivityShare(@FieldMap Map<String, String> maps);

    /**
     * The payload is typed as String. If the data field held a JSON object or array, Gson would
     * fail to parse the response and the Observable would emit an error.
     */
    @FormUrlEncoded
    @POST("/account/user/pAccount/sendPayCode")
    Observable<ResponseData<String>> sendPayCode(@FieldMap Map<String, String> maps);

    /**
     * This and sendRedPacketForGroupCommonByTenpay post to the same path. Only the declared result
     * type differs, so the same response JSON is mapped into SendRedPacketBean here and
     * SendRedPacketByTenpayBean there.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupCommon")
    Observable<ResponseData<SendRedPacketBean>> sendRedPacketForGroupCommon(@FieldMap Map<String, String> maps);

    /**
     * This shares the path with sendRedPacketForGroupCommon. Which bean fits depends on the
     * response the server sends for the submitted fields.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupCommon")
    Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForGroupCommonByTenpay(@FieldMap Map<String, String> maps);

    /**
     * This and sendRedPacketForGroupLuckByTenpay share one path and differ only in the bean the
     * response is parsed into.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupLuck")
    Observable<ResponseData<SendRedPacketBean>> sendRedPacketForGroupLuck(@FieldMap Map<String, String> maps);

    /**
     * This is the same endpoint as sendRedPacketForGroupLuck, read as SendRedPacketByTenpayBean.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupLuck")
    Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForGroupLuckByTenpay(@FieldMap Map<String, String> maps);

    /**
     * This and sendRedPacketForPrivateByTenpay share one path and differ only in the bean the
     * response is parsed into.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForPrivate")
    Observable<ResponseData<SendRedPacketBean>> sendRedPacketForPrivate(@FieldMap Map<String, String> maps);

    /**
     * This is the same endpoint as sendRedPacketForPrivate, read as SendRedPacketByTenpayBean.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForPrivate")
    Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForPrivateByTenpay(@FieldMap Map<String, String> maps);
}
