package com.jalnotro.helpservice.http;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.dynamic.FansBean;
import com.jalnotro.helpservice.bean.dynamic.HomePageGroupListBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalDynamicBean;
import com.jalnotro.helpservice.bean.hongbao.OpenGroupRedPacketResultBean;
import com.jalnotro.helpservice.bean.hongbao.OpenPrivateRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupGeneralRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupRandomRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.bean.localservice.auto.newCar.AutoNewCarRecommdsBean;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.BusinessNotificationListBean;
import com.jalnotro.helpservice.bean.message.GiftPresentBean;
import com.jalnotro.helpservice.bean.message.NewUnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.message.NoticeDetailsBean;
import com.jalnotro.helpservice.bean.message.PayDetailsBean;
import com.jalnotro.helpservice.bean.setting.BlackListBean;
import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.bean.wallet.AccountDiamondBillsBean;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountProfitBillsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountWithdrawBillsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitReceiveBillsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitSendBillsBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.db.bean.AreaList;
import com.jalnotro.helpservice.db.bean.BootPageBean;
import com.jalnotro.helpservice.db.bean.CurrentAreaBean;
import com.jalnotro.helpservice.module_chat.bean.BackdropImgListBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_chat.bean.KindDetailsBean;
import com.jalnotro.helpservice.module_chat.bean.MemberListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_findafind.bean.QueryKeyWordBean;
import com.jalnotro.helpservice.module_group.bean.CollectHomeInformBean;
import com.jalnotro.helpservice.module_group.bean.CollectRecordBean;
import com.jalnotro.helpservice.module_group.bean.EffectListBean;
import com.jalnotro.helpservice.module_group.bean.FirstTypeBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.module_group.bean.GroupVoteListBean;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.ListRankingBean;
import com.jalnotro.helpservice.module_group.bean.PastPromptBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_group.bean.QueryGroupHiddenListBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.bean.SignListBean;
import com.jalnotro.helpservice.module_information.label.Label;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;

import java.util.List;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * APIService 用于存放服务器请求，统一管理
 */
public interface APIService {

    //资产接口***************************************************************************************************************
    /**
     * 查询用户资金记录
     */
    @FormUrlEncoded
    @POST("/account/user/aRecord/queryAmountRecord")
    Observable<ResponseData<List<AccountAmountBillsBean>>> queryAmountRecord(@FieldMap Map<String, String> map);

    /**
     * 查询用户是否绑定支付账号(如果绑定账号则显示账号)
     */
    @FormUrlEncoded
    @POST("/account/user/pAccount/queryAccountbindPwd")
    Observable<ResponseData<PayAccountBindingBean>> queryAccountbindPwd(@FieldMap Map<String, String> map);

    /**
     * 查询钻石记录
     */
    @FormUrlEncoded
    @POST("/account/user/cRecord/queryDiamsRecord")
    Observable<ResponseData<List<AccountDiamondBillsBean>>> queryDiamsRecord(@FieldMap Map<String, String> map);

    /**
     * 查询钻石
     */
    @FormUrlEncoded
    @POST("/account/user/cRecord/queryDiams")
    Observable<ResponseData<List<DiamondBean>>> queryDiams(@FieldMap Map<String, String> map);

    /**
     * 查询礼物账户收益账单（按月）
     */
    @FormUrlEncoded
    @POST("/account/user/profit/bill/month")
    Observable<ResponseData<List<GiftsAccountProfitBillsBean>>> queryGiftsAccountProfitBills(@FieldMap Map<String, String> map);

    /**
     * 查询礼物账户提现记录
     */
    @FormUrlEncoded
    @POST("/account/user/profit/withdrawList")
    Observable<ResponseData<List<GiftsAccountWithdrawBillsBean>>> queryGiftsAccountWithdrawBills(@FieldMap Map<String, String> map);

    /**
     * 查询礼物收益
     */
    @FormUrlEncoded
    @POST("/account/user/profit/gifts")
    Observable<ResponseData<GiftsProfitBean>> queryGiftsProfit(@FieldMap Map<String, String> map);

    /**
     * 查询收到礼物的收益记录
     */
    @FormUrlEncoded
    @POST("/account/user/profit/receive/list")
    Observable<ResponseData<GiftsProfitReceiveBillsBean>> queryGiftsProfitReceiveBills(@FieldMap Map<String, String> map);

    /**
     * 查询送出礼物的记录
     */
    @FormUrlEncoded
    @POST("/account/user/profit/send/list")
    Observable<ResponseData<GiftsProfitSendBillsBean>> queryGiftsProfitSendBills(@FieldMap Map<String, String> map);

    /**
     * 查询打赏收益
     */
    @FormUrlEncoded
    @POST("/account/user/profit/reward")
    Observable<ResponseData<GiftsProfitBean>> queryGiftsReward(@FieldMap Map<String, String> map);
    //资产接口结束************************************************************************************************************

    //个人信息接口***********************************************************************************************************
    /**
     * 查询账号对应黑名单
     */
    @FormUrlEncoded
    @POST("/account/social/queryBlacklistByUserId")
    Observable<ResponseData<JsonObject>> queryBlacklistByUserId(@FieldMap Map<String, String> map);

    /**
     * 查询账号成员
     */
    @FormUrlEncoded
    @POST("/user/security/queryMembersListByAccount")
    Observable<ResponseData<JsonObject>> queryMembersListByAccount(@FieldMap Map<String, String> map);

    /**
     * 查询个人主页粉丝列表
     */
    @FormUrlEncoded
    @POST("social/dymcHomePage/queryFansList")
    Observable<ResponseData<FansBean>> queryDymcHomeFansList(@FieldMap Map<String, String> map);

    /**
     * 查询个人主页关注列表
     */
    @FormUrlEncoded
    @POST("social/dymcHomePage/queryFollowList")
    Observable<ResponseData<FansBean>> queryDymcHomeFollowList(@FieldMap Map<String, String> map);

    /**
     * 查询个人主页好友列表
     */
    @FormUrlEncoded
    @POST("social/dymcHomePage/queryFriends")
    Observable<ResponseData<FansBean>> queryDymcHomeFriends(@FieldMap Map<String, String> map);

    /**
     * 查询个人主页动态列表
     */
    @FormUrlEncoded
    @POST("social/dymcHomePage/personalDymc")
    Observable<ResponseData<PersonalDynamicBean>> personalDymc(@FieldMap Map<String, String> map);

    /**
     * 查询个人主页视频列表
     */
    @FormUrlEncoded
    @POST("recr/video/queryDymcVideoList")
    Observable<ResponseData<VideoListBean>> queryDymcVideoList(@FieldMap Map<String, String> map);

    /**
     * 查询个人主页个人资料
     */
    @FormUrlEncoded
    @POST("social/dymcHomePage/personalData")
    Observable<ResponseData<InformationBean>> personalData(@FieldMap Map<String, String> map);

    /**
     * 查询个人主页视频礼物列表
     */
    @FormUrlEncoded
    @POST("social/dymcVideo/queryGiftsList")
    Observable<ResponseData> queryGiftsList(@FieldMap Map<String, String> map);

    /**
     * 个人动态置顶（自己）
     */
    @FormUrlEncoded
    @POST("/account/social/dymcHomePage/personalDymcTop")
    Observable<ResponseData> personalDymcTop(@FieldMap Map<String, String> map);

    /**
     * 个人动态删除（自己）
     */
    @FormUrlEncoded
    @POST("/account/social/dymcHomePage/personalDymcDelete")
    Observable<ResponseData> personalDymcDelete(@FieldMap Map<String, String> map);

    /**
     * 查询类别标签
     */
    @FormUrlEncoded
    @POST("/recr/info/queryChannelList")
    Observable<ResponseData<List<Label>>> queryInfoChannelList(@FieldMap Map<String, String> map);

    /**
     * 查询官方特殊好友
     */
    @FormUrlEncoded
    @POST("/account/user/kind/queryIsSpecialFriend")
    Observable<ResponseData<SpecialFriendBean>> queryIsSpecialFriend(@FieldMap Map<String, String> map);

    /**
     * 用钻石赠送礼物
     */
    @FormUrlEncoded
    @POST("account/user/gifts/presentByDiam")
    Observable<ResponseData<GiftPresentBean>> presentByDiam(@FieldMap Map<String, String> map);

    /**
     * 用金币赠送礼物
     */
    @FormUrlEncoded
    @POST("account/user/gifts/presentByCoin")
    Observable<ResponseData<GiftPresentBean>> presentByCoin(@FieldMap Map<String, String> map);

    /**
     * 查询收益记录列表
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/queryEarnRecordList")
    Observable<ResponseData<EarningsRecordListBean>> queryEarnRecordList(@FieldMap Map<String, String> map);

    /**
     * 查询收益统计总额
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/countAmountBill")
    Observable<ResponseData<EarningsStatisticsTotalBean>> queryCountAmountBill(@FieldMap Map<String, String> map);

    /**
     * 查询国外地址
     */
    @FormUrlEncoded
    @POST("/common/otherArea/country")
    Observable<ResponseListData<AreaChildrenBean>> queryAbroadAddress(@FieldMap Map<String, String> map);

    /**
     * 获取当前区域
     */
    @FormUrlEncoded
    @POST("/user/area/queryCurrentArea")
    Observable<ResponseData<CurrentAreaBean>> queryCurrentArea(@FieldMap Map<String, String> map);

    /**
     * 查询区域列表
     */
    @FormUrlEncoded
    @POST("/user/area/queryAreaList")
    Observable<ResponseData<AreaList>> queryAreaList(@FieldMap Map<String, String> map);

    /**
     * 查询开机页信息
     */
    @FormUrlEncoded
    @POST("/app/bootPage/queryBootPage")
    Observable<ResponseData<BootPageBean>> queryBootPageList(@FieldMap Map<String, String> map);

    /**
     * 查看系统通知内容
     */
    @FormUrlEncoded
    @POST("user/notice/systemNoticeDetails")
    Observable<ResponseData<NoticeDetailsBean>> noticeDetails(@FieldMap Map<String, String> map);

    /**
     * 查看充值通知内容
     */
    @FormUrlEncoded
    @POST("user/notice/payDetails")
    Observable<ResponseData<PayDetailsBean>> payDetails(@FieldMap Map<String, String> map);

    /**
     * 查看业务通知内容
     */
    @FormUrlEncoded
    @POST("/account/user/notice/businessNoticeList")
    Observable<ResponseData<BusinessNotificationListBean>> queryBusinessNoticeList(@FieldMap Map<String, String> map);

    /**
     * 查询未读通知数量
     */
    @FormUrlEncoded
    @POST("user/notice/newQueryUnreadNoticeNumber")
    Observable<ResponseListData<NewUnreadNoticeNumberBean>> newQueryUnreadNoticeNumber(@FieldMap Map<String, String> map);

    /**
     * 查询粉丝列表
     */
    @FormUrlEncoded
    @POST("im/queryNewFansList")
    Observable<ResponseData<AddressbookBean>> queryFansList(@FieldMap Map<String, String> map);

    /**
     * 查询关注列表
     */
    @FormUrlEncoded
    @POST("im/queryNewFollowList")
    Observable<ResponseData<AddressbookBean>> queryFollowList(@FieldMap Map<String, String> map);

    /**
     * 查询好友列表
     */
    @FormUrlEncoded
    @POST("im/queryNewFriends")
    Observable<ResponseData<AddressbookBean>> queryFriends(@FieldMap Map<String, String> map);

    /**
     * 查询账号加入的群信息数据
     */
    @FormUrlEncoded
    @POST("im/group/queryGroupData")
    Observable<ResponseData<GroupDataBean>> queryGroupData(@FieldMap Map<String, String> map);

    /**
     * 查询账号加入的群类别列表及群数据
     */
    @FormUrlEncoded
    @POST("im/group/queryHomePageGroupList")
    Observable<ResponseData<HomePageGroupListBean>> queryHomePageGroupList(@FieldMap Map<String, String> map);

    /**
     * 查询群类别
     */
    @FormUrlEncoded
    @POST("im/group/type/queryListForType")
    Observable<ResponseData<QueryListForTypeBean>> queryListForType(@FieldMap Map<String, String> map);

    /**
     * 查询群类别下的一级类别
     */
    @FormUrlEncoded
    @POST("im/group/type/queryFirstType")
    Observable<ResponseData<FirstTypeBean>> queryFirstType(@FieldMap Map<String, String> map);

    /**
     * 查询群成员
     */
    @FormUrlEncoded
    @POST("im/group/ranking/queryListMemberRanking")
    Observable<ResponseListData<ListRankingBean>> queryListMemberRanking(@FieldMap Map<String, String> map);

    /**
     * 查询群或职位成员
     */
    @FormUrlEncoded
    @POST("im/group/ranking/queryListRanking")
    Observable<ResponseListData<ListRankingBean>> queryListRanking(@FieldMap Map<String, String> map);

    /**
     * 基于群存存查询当前账号权限
     */
    @FormUrlEncoded
    @POST("account/im/group/queryListForPermissions")
    Observable<ResponseData<ListForPermissionsBean>> queryListForPermissions(@FieldMap Map<String, String> map);

    /**
     * 过往群聊提示设置
     */
    @FormUrlEncoded
    @POST("account/im/group/pastPrompt")
    Observable<ResponseData<PastPromptBean>> pastPrompt(@FieldMap Map<String, String> map);

    /**
     * 查询自己拥有的群列表
     */
    @FormUrlEncoded
    @POST("account/im/group/ownGroupList")
    Observable<ResponseData<GroupOwnListBean>> ownGroupList(@FieldMap Map<String, String> map);

    /**
     * 支付群费用
     */
    @FormUrlEncoded
    @POST("account/im/group/payGroupCost")
    Observable<ResponseData<PayGroupCostBean>> payGroupCost(@FieldMap Map<String, String> map);

    /**
     * 群收款支付
     */
    @FormUrlEncoded
    @POST("account/im/group/collect/payCollect")
    Observable<ResponseData<GroupByPayBean>> payCollect(@FieldMap Map<String, String> map);

    /**
     * 群收款支付（微信，与 payCollect 同一接口，返回结构不同）
     */
    @FormUrlEncoded
    @POST("account/im/group/collect/payCollect")
    Observable<ResponseData<GroupByPayWXBean>> payCollectWX(@FieldMap Map<String, String> map);

    /**
     * 查询群收款记录
     */
    @FormUrlEncoded
    @POST("account/im/group/collect/queryCollectRecord")
    Observable<ResponseListData<CollectRecordBean>> queryCollectRecord(@FieldMap Map<String, String> map);

    /**
     * 查询群特效列表
     */
    @FormUrlEncoded
    @POST("account/im/group/special/queryEffectList")
    Observable<ResponseData<EffectListBean>> queryEffectList(@FieldMap Map<String, String> map);

    /**
     * 支付群特效
     */
    @FormUrlEncoded
    @POST("account/im/group/special/payEffect")
    Observable<ResponseData> payEffect(@FieldMap Map<String, String> map);

    /**
     * 查询成员列表
     */
    @FormUrlEncoded
    @POST("/account/user/kind/queryMembersList")
    Observable<ResponseData<MemberListBean>> queryMembersList(@FieldMap Map<String, String> map);

    /**
     * 查询群存存禁言状态
     */
    @FormUrlEncoded
    @POST("account/im/group/queryBannedUserStat")
    Observable<ResponseData> queryBannedUserStat(@FieldMap Map<String, String> map);

    /**
     * 查询账号属性
     */
    @FormUrlEncoded
    @POST("account/user/kind/queryKindDetails")
    Observable<ResponseData<KindDetailsBean>> queryKindDetails(@FieldMap Map<String, String> map);

    /**
     * 查询账号联系人的黑名單
     */
    @FormUrlEncoded
    @POST("im/queryBlacklist")
    Observable<ResponseListData<BlackListBean>> queryBlacklist(@FieldMap Map<String, String> map);

    /**
     * 查询群相册列表
     */
    @FormUrlEncoded
    @POST("im/group/album/queryGroupAlbumList")
    Observable<ResponseData<GroupAlbumListBean>> queryGroupAlbumList(@FieldMap Map<String, String> map);

    /**
     * 查询群存存隐藏列表
     */
    @FormUrlEncoded
    @POST("account/im/group/queryGroupHiddenList")
    Observable<ResponseListData<QueryGroupHiddenListBean>> queryGroupHiddenList(@FieldMap Map<String, String> map);

    /**
     * 查询账号加入的群聊类别
     */
    @FormUrlEncoded
    @POST("account/im/group/queryJoinType")
    Observable<ResponseData<JoinTypeBean>> queryJoinType(@FieldMap Map<String, String> map);

    /**
     * 查询群相册
     */
    @FormUrlEncoded
    @POST("im/group/album/queryGroupAlbum")
    Observable<ResponseData<GroupAlbumBean>> queryGroupAlbum(@FieldMap Map<String, String> map);

    /**
     * 查询群收款主页信息
     */
    @FormUrlEncoded
    @POST("account/im/group/collect/queryHomeInform")
    Observable<ResponseData<CollectHomeInformBean>> queryHomeInform(@FieldMap Map<String, String> map);

    /**
     * 查询账号自定义表情列表
     */
    @FormUrlEncoded
    @POST("user/emoji/queryEmojiCollectList")
    Observable<ResponseListData<EmojiCollectListBean>> queryEmojiCollectList(@FieldMap Map<String, String> map);

    /**
     * 查询所有背景图片
     */
    @FormUrlEncoded
    @POST("im/queryAllBackdropImg")
    Observable<ResponseData<BackdropImgListBean>> queryAllBackdropImg(@FieldMap Map<String, String> map);

    /**
     * 查看群签到列表
     */
    @FormUrlEncoded
    @POST("im/group/sign/queryForSignList")
    Observable<ResponseData<SignListBean>> queryForSignList(@FieldMap Map<String, String> map);

    /**
     * 查看群投票列表
     */
    @FormUrlEncoded
    @POST("im/group/vote/queryForVoteList")
    Observable<ResponseData<GroupVoteListBean>> queryForVoteList(@FieldMap Map<String, String> map);

    //红包接口************************************************************************
    /**
     * 打开群普通红包
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/openGroupGeneralRedPacket")
    Observable<ResponseData<OpenGroupRedPacketResultBean>> openGroupGeneralRedPacket(@FieldMap Map<String, String> map);

    /**
     * 打开群礼物红包
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/openGroupGeneralGiftsRedPacket")
    Observable<ResponseData<OpenGroupRedPacketResultBean>> openGroupGiftsRedPacket(@FieldMap Map<String, String> map);

    /**
     * 打开群拼手气红包
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/openGroupLuckRedPacket")
    Observable<ResponseData<OpenGroupRedPacketResultBean>> openGroupLuckRedPacket(@FieldMap Map<String, String> map);

    /**
     * 打开私聊礼物红包
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/openPrivateGiftsRedPacket")
    Observable<ResponseData<OpenPrivateRedPacketBean>> openPrivateGiftsRedPacket(@FieldMap Map<String, String> map);

    /**
     * 打开私聊红包
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/openPrivateRedPacket")
    Observable<ResponseData<OpenPrivateRedPacketBean>> openPrivateRedPacket(@FieldMap Map<String, String> map);

    /**
     * 查询礼物红包支付状态
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/queryGiftsRedPacketPayStatus")
    Observable<ResponseData<QueryRedPacketPayStatusBean>> queryGiftRedPacketPayStatus(@FieldMap Map<String, String> map);

    /**
     * 查询群普通红包详情
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/queryGroupGeneralRedPacketDetails")
    Observable<ResponseData<QueryGroupGeneralRedPacketDetailsBean>> queryGroupGeneralRedPacketDetails(@FieldMap Map<String, String> map);

    /**
     * 查询群礼物红包状态
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/generalGiftsRPStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> queryGroupGiftRedPacketStatus(@FieldMap Map<String, String> map);

    /**
     * 查询群礼物红包详情
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/queryGroupGeneralGiftsRedPacketDetails")
    Observable<ResponseData<QueryGroupRandomRedPacketDetailsBean>> queryGroupGiftsRedPacketDetail(@FieldMap Map<String, String> map);

    /**
     * 查询群拼手气红包详情
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/queryGroupLuckRedPacketDetails")
    Observable<ResponseData<QueryGroupRandomRedPacketDetailsBean>> queryGroupLuckRedPacketDetails(@FieldMap Map<String, String> map);

    //搜索接口**********************************************************************************
    /**
     * 查询热门搜索关键词
     */
    @FormUrlEncoded
    @POST("/search/queryHotSearchList")
    Observable<ResponseData<QueryKeyWordBean>> queryKeyWord(@FieldMap Map<String, String> map);

    //新车接口*********************************************************************************
    /**
     * 查询新车主列表
     */
    @FormUrlEncoded
    @POST("/auto/market/findCarMainList")
    Observable<ResponseData<Object>> newCarFindCarMainList(@FieldMap Map<String, String> map);

    /**
     * 查询新车推荐列表
     */
    @FormUrlEncoded
    @POST("/auto/market/findCarRecommdList")
    Observable<ResponseData<AutoNewCarRecommdsBean>> newCarFindCarRecommdList(@FieldMap Map<String, String> map);

    /**
     * 分页查询车型图片
     */
    @FormUrlEncoded
    @POST("/auto/car/image/findListForCarImagePage")
    Observable<ResponseData<Object>> newCarFindListForCarImagePage(@FieldMap Map<String, String> map);

    /**
     * 分页查询更多条件筛选的车系列表
     */
    @FormUrlEncoded
    @POST("/auto/car/series/findMoreSearchCarSeriesListPage")
    Observable<ResponseData<Object>> newCarFindMoreSearchCarSeriesListPage(@FieldMap Map<String, String> map);

    /**
     * 查询停售车型列表
     */
    @FormUrlEncoded
    @POST("/auto/car/Info/findStopSellForCarInfoList")
    Observable<ResponseData<Object>> newCarFindStopSellForCarInfoList(@FieldMap Map<String, String> map);

    /**
     * 首页选车条件搜索
     */
    @FormUrlEncoded
    @POST("/auto/car/indexSearchItemCar")
    Observable<ResponseData<Object>> newCarIndexSearchItemCar(@FieldMap Map<String, String> map);

    /**
     * 查询更多搜索条件
     */
    @FormUrlEncoded
    @POST("/auto/car/listMoreSearchItem")
    Observable<ResponseData<Object>> newCarListMoreSearchItem(@FieldMap Map<String, String> map);

    /**
     * 查询搜索条件
     */
    @FormUrlEncoded
    @POST("/auto/car/listSearchItem")
    Observable<ResponseData<Object>> newCarListSearchItem(@FieldMap Map<String, String> map);
}
