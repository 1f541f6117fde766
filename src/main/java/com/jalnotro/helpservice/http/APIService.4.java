package com.jalnotro.helpservice.http;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.MyPublishInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SearchPromptBean;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.bean.TradeBean;
import com.jalnotro.helpservice.bean.UpLoadImageBean;
import com.jalnotro.helpservice.bean.business.SubAccount;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.bean.community.BbsDataBean;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.bean.community.MyReplyBean;
import com.jalnotro.helpservice.bean.community.ScoreBillBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.GiftsMsgsBean;
import com.jalnotro.helpservice.bean.message.GivelikeMsgsBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.bean.message.SocialContacNoticeBean;
import com.jalnotro.helpservice.bean.message.UnreadBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.bean.personalCenter.ServiceIdBean;
import com.jalnotro.helpservice.bean.setting.PrivacySettingBean;
import com.jalnotro.helpservice.bean.setting.VersionBean;
import com.jalnotro.helpservice.db.bean.SvgaDataBean;
import com.jalnotro.helpservice.module_chat.bean.InteractiveNatificationBean;
import com.jalnotro.helpservice.module_chat.bean.TokenByVideoMessage;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;

import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit.create builds this interface at runtime. Every method returns an RxJava 1 Observable,
 * so no request is sent until something subscribes, and each new subscription sends it again. A
 * path without a leading slash resolves under the base URL's path. A path with one replaces that
 * path and starts at the host root.
 */
public interface APIService {

    @FormUrlEncoded
    @POST("version/android")
    Observable<ResponseData<VersionBean>> getVersion(@FieldMap Map<String, String> map);

    /**
     * Both login calls parse into LoginBean, so a change to that bean affects both.
     */
    @FormUrlEncoded
    @POST("user/login/byAccount")
    Observable<ResponseData<LoginBean>> loginyAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/login/byVerifyCode")
    Observable<ResponseData<LoginBean>> loginByVerifyCode(@FieldMap Map<String, String> map);

    /**
     * Raw ResponseData carries no type argument, so the payload is not mapped onto any bean. This
     * applies to every call here declared the same way.
     */
    @FormUrlEncoded
    @POST("user/login/sendVerifyCode")
    Observable<ResponseData> loginSendVerifyCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("common/internationalCodeData")
    Observable<ResponseListData<InternationalCodeDataBean>> internationalCodeData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/notice/jpush/register")
    Observable<ResponseData> jpushRegister(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes this resolve from the host root, while account/scoreBill below keeps
     * the base URL's path. The two styles only reach the same place when the base URL has no path
     * of its own, so keep each prefix as written when editing.
     */
    @FormUrlEncoded
    @POST("/account/user/logout")
    Observable<ResponseData<Object>> logout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/scoreBill")
    Observable<ResponseData<ScoreBillBean>> getScoreBill(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/index/data")
    Observable<ResponseData<PersonalCenterBean>> indexData(@FieldMap Map<String, String> map);

    //获取带看编号
    @FormUrlEncoded
    @POST("/user/customer/serviceId")
    Observable<ResponseData<ServiceIdBean>> getServiceId(@FieldMap Map<String, String> map);

    /**
     * Each list element is a plain string, not a bean.
     */
    @FormUrlEncoded
    @POST("estate/index/searchHot")
    Observable<ResponseListData<String>> getSearchHot(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("")
    Observable<ResponseData<JsonObject>> getShareInfo(@Url String url, @FieldMap Map<String, String> map);

    //查看下一级的客户
    @FormUrlEncoded
    @POST("account/customer/subaccount/estate/list")
    Observable<ResponseData<SubAccount>> getSubAccounts(@FieldMap Map<String, String> map);

    //评论回复
    @FormUrlEncoded
    @POST("zone/bbs/replyListPage")
    Observable<ResponseData> getReplyListPage(@FieldMap Map<String, String> map);

    //点赞
    @FormUrlEncoded
    @POST("im/group/sign/giveLike")
    Observable<ResponseData> giveLike(@FieldMap Map<String, String> map);

    /**
     * The reply is parsed with ResponseListData, not ResponseData.
     */
    @FormUrlEncoded
    @POST("account/im/group/inactiveMembers")
    Observable<ResponseListData<GroupInactiveMembersBean>> inactiveMembers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/im/group/groupMembers")
    Observable<ResponseListData<GroupMembersBean>> groupMembers(@FieldMap Map<String, String> map);

    //验证码
    @FormUrlEncoded
    @POST("customer/verifycode/mobile/validReg")
    Observable<ResponseData> getValidReg(@FieldMap Map<String, String> map);

    //邀请加群
    @FormUrlEncoded
    @POST("account/im/group/joinGroupByInvite")
    Observable<ResponseData> joinGroupByInvite(@FieldMap Map<String, String> map);

    //屏蔽指定用户消息
    @FormUrlEncoded
    @POST("im/muteTargetUserMsg")
    Observable<ResponseData> muteTargetUserMsg(@FieldMap Map<String, String> map);


    //注册账号
    @FormUrlEncoded
    @POST("customer/register/regNormalByCellphone")
    Observable<ResponseData> getRegNormalByCellphone(@FieldMap Map<String, String> map);

    //注册账号
    @FormUrlEncoded
    @POST("customer/register/regEnterpriseByCellphone")
    Observable<ResponseData> getRegEnterpriseByCellphone(@FieldMap Map<String, String> map);

    //注册账号
    @FormUrlEncoded
    @POST("customer/register/regPersonalByCellphone")
    Observable<ResponseData> getRegPersonalByCellphone(@FieldMap Map<String, String> map);

    //解绑邮箱
    @FormUrlEncoded
    @POST("account/binding/releaseEmail")
    Observable<ResponseData> getReleaseEamil(@FieldMap Map<String, String> map);

    //解绑第三方平台
    @FormUrlEncoded
    @POST("account/binding/releaseOpenPlatform")
    Observable<ResponseData> getReleaseOpenPlatform(@FieldMap Map<String, String> map);

    //重置密码
    @FormUrlEncoded
    @POST("account/security/resetPassword")
    Observable<ResponseData> getResetPassword(@FieldMap Map<String, String> map);

    /**
     * Each map key becomes a part name and each RequestBody becomes that part's content. A null
     * value makes Retrofit throw while building the request. An empty map also fails, because a
     * multipart body needs at least one part.
     */
    @Multipart
    @POST("common/uploadImage")
    Observable<ResponseData<UpLoadImageBean>> getUploadImage(@PartMap Map<String, RequestBody> params);

    //更新客户个人信息
    @FormUrlEncoded
    @POST("/account/user/update/updateUserInfo")
    Observable<ResponseData> getUpdateUserInfo(@FieldMap Map<String, String> map);

    //更新昵称和生日
    @FormUrlEncoded
    @POST("/account/user/update/updateNikeNameAndBirthday")
    Observable<ResponseData<PersonalInfoBean>> getUpdateNikeNameAndBirthday(@FieldMap Map<String, String> map);

    //互动通知列表
    @FormUrlEncoded
    @POST("account/user/notice/interactNoticeList")
    Observable<ResponseData<InteractiveNatificationBean>> interactNoticeList(@FieldMap Map<String, String> map);

    /**
     * The reply is parsed into Integral.
     */
    @FormUrlEncoded
    @POST("account/detail")
    Observable<ResponseData<Integral>> getUserIntegral(@FieldMap Map<String, String> map);

    //获取token
    @FormUrlEncoded
    @POST("im/getToken")
    Observable<ResponseData> getToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("leaseHouse/test")
    Observable<ResponseData> getTest(@FieldMap Map<String, String> map);

    //行业类型
    @FormUrlEncoded
    @POST("trade/types")
    Observable<ResponseData<TradeBean>> getTradeTypes(@FieldMap Map<String, String> map);

    //话题列表
    @FormUrlEncoded
    @POST("zone/bbs/topic/listDataPage")
    Observable<ResponseData> getTopicListDataPage(@FieldMap Map<String, String> map);

    //置顶
    @FormUrlEncoded
    @POST("zone/bbs/topic/topListData")
    Observable<ResponseData<TopListDataBean>> getTopicTopListDatat(@FieldMap Map<String, String> map);

    //搜索提示
    @FormUrlEncoded
    @POST("estate/index/searchPrompt")
    Observable<ResponseListData<SearchPromptBean>> getSearchPrompt(@FieldMap Map<String, String> map);

    //获取图片验证码
    @FormUrlEncoded
    @POST("/user/register/getVerifyImg")
    Observable<ResponseData<ImgCodeBean>> getVerifyImg(@FieldMap Map<String, String> map);

    //第三方平台登录
    @FormUrlEncoded
    @POST("customer/login/openPlatform")
    Observable<ResponseData> getpenPlatform(@FieldMap Map<String, String> map);

    //第三方平台注册
    @FormUrlEncoded
    @POST("customer/register/regByOpenPlatform")
    Observable<ResponseData> getRegByOpenPlatform(@FieldMap Map<String, String> map);

    //我的发布信息
    @FormUrlEncoded
    @POST("/account/estate/mypublish/list")
    Observable<ResponseData<MyPublishInfoBean>> getmyPublishInfo(@FieldMap Map<String, String> map);

    //发布的信息置顶
    @FormUrlEncoded
    @POST("/account/estate/mypublish/updateHouseSourceDt")
    Observable<ResponseData> getUpdateHouseSourceDt(@FieldMap Map<String, String> map);

    //举报理由
    @FormUrlEncoded
    @POST("/account/social/report/reason")
    Observable<ResponseData> getReportReason(@FieldMap Map<String, String> map);

    //举报理由
    @FormUrlEncoded
    @POST("/account/social/report/reason")
    Observable<ResponseData> getSocialReportReason(@FieldMap Map<String, String> map);

    //回复评价
    @FormUrlEncoded
    @POST("/account/estate/newHouse/replyEvaluate")
    Observable<ResponseData> getReplyEvaluate(@FieldMap Map<String, String> map);

    //获取视频上传凭证
    @FormUrlEncoded
    @POST("account/social/dymcVideo/getUploadToken")
    Observable<ResponseData> getUploadToken(@FieldMap Map<String, String> map);

    //获取视频消息上传凭证
    @FormUrlEncoded
    @POST("account/im/dymcVideo/getUploadToken")
    Observable<ResponseData<TokenByVideoMessage>> getUploadTokenByVideoMessage(@FieldMap Map<String, String> map);

    //昵称接口
    @FormUrlEncoded
    @POST("/societyUser/login/getUserByAccount")
    Observable<ResponseData<LeisureGetUserByAccountBean>> getUserByAccount(@FieldMap Map<String, String> map);

    //邮箱接口
    @FormUrlEncoded
    @POST("/societyUser/login/getUserByEmail")
    Observable<ResponseListData<LeisureGetUserByAccountBean>> getUserByEmail(@FieldMap Map<String, String> map);
    //手机号接口
    @FormUrlEncoded
    @POST("/societyUser/login/getUserByMobile")
    Observable<ResponseListData<LeisureGetUserByAccountBean>> getUserByMobile(@FieldMap Map<String, String> map);

    //第三方注册接口
    @FormUrlEncoded
    @POST("/societyUser/login/getUserByThirdAuth")
    Observable<ResponseData<LeisureGetUserByAccountBean>> getUserByThirdAuth(@FieldMap Map<String, String> map);

    //查询用户详细信息接口
    @FormUrlEncoded
    @POST("account/user/update/getUserInfo")
    Observable<ResponseData<PersonalDataBean>> getUserInfo(@FieldMap Map<String, String> map);

    //登录修改新密码
    @FormUrlEncoded
    @POST("account/user/security/modifyPassword")
    Observable<ResponseData> modifyPassword(@FieldMap Map<String, String> map);

    //群类型列表
    @FormUrlEncoded
    @POST("im/group/groupTypeList")
    Observable<ResponseListData<GroupTypeListBean>> groupTypeList(@FieldMap Map<String, String> map);

    /**
     * This is an absolute path from the host root, and the reply is parsed into SvgaDataBean.
     */
    @FormUrlEncoded
    @POST("/app/bootPage/querylist")
    Observable<ResponseData<SvgaDataBean>> getSvgaData(@FieldMap Map<String, String> map);

    //付费加群
    @FormUrlEncoded
    @POST("account/im/group/joinGroupByPay")
    Observable<ResponseData<GroupByPayBean>> joinGroupByPay(@FieldMap Map<String, String> map);

    //付费加群
    @FormUrlEncoded
    @POST("account/im/group/joinGroupByPay")
    Observable<ResponseData<GroupByPayWXBean>> joinGroupByPayWX(@FieldMap Map<String, String> map);
   //红包状态
    @FormUrlEncoded
    @POST("user/pay/redPacket/luckRPStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> luckRPStatus(@FieldMap Map<String, String> map);

    /**
     * Unlike most group calls here, this path has no account/ prefix.
     */
    @FormUrlEncoded
    @POST("im/group/groupList")
    Observable<ResponseData<GroupListBean>> groupList(@FieldMap Map<String, String> map);

    /**
     * This is one of several join-group calls under account/im/group, each with its own path.
     * joinGroupByPay and joinGroupByPayWX share one path and differ only in the bean the reply is
     * parsed into, so the caller chooses the shape by which method it calls.
     */
    @FormUrlEncoded
    @POST("account/im/group/joinGroupByCertification")
    Observable<ResponseData> joinGroupByCertification(@FieldMap Map<String, String> map);

    /**
     * The reply is parsed into PrivacySettingBean.
     */
    @FormUrlEncoded
    @POST("account/user/secretset/getUserSecretInfo")
    Observable<ResponseData<PrivacySettingBean>> getUserSecretInfo(@FieldMap Map<String, String> map);

    //通过所有管理员的信息
    @FormUrlEncoded
    @POST("/account/im/group/groupAdminList")
    Observable<ResponseData<GroupAdminListBean>> groupAdminList(@FieldMap Map<String, String> map);

    //拉取群内成员
    @FormUrlEncoded
    @POST("account/im/group/groupMemberList")
    Observable<ResponseData<GroupMemberListBean>> groupMemberList(@FieldMap Map<String, String> map);

    //通用礼物列表
    @FormUrlEncoded
    @POST("social/dymcVideo/queryGiftsListNew")
    Observable<ResponseData<GiftsListBean>> giftsListNew(@FieldMap Map<String, String> map);

    //我收到的礼物列表
    @FormUrlEncoded
    @POST("account/gifts/record/myGiftsList")
    Observable<ResponseListData<MyGiftsListBean>> myGiftsList(@FieldMap Map<String, String> map);

    //查询用户信息
    @FormUrlEncoded
    @POST("/account/user/update/getUserInfo")
    Observable<ResponseData<InformationBean>> getUpdateGetUserInfo(@FieldMap Map<String, String> map);

    //我的视频列表
    @FormUrlEncoded
    @POST("recr/video/myDymcVideoList")
    Observable<ResponseData<VideoListBean>> myDymcVideoList(@FieldMap Map<String, String> map);

    //删除动态
    @FormUrlEncoded
    @POST("/account/user/svip/myDeleteDymc")
    Observable<ResponseData> myDeleteDymc(@FieldMap Map<String, String> map);

    //获取各行业话题数量
    @FormUrlEncoded
    @POST("zone/bbs/topic/classifyCount")
    Observable<ResponseData<IndustClassifyCountBean>> getTopicClassifyCount(@FieldMap Map<String, String> map);

    /**
     * This is an absolute path under /account/estate/newHouse, shared with the reply-evaluation
     * call.
     */
    @FormUrlEncoded
    @POST("/account/estate/newHouse/voteEvaluate")
    Observable<ResponseData> getVoteEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/account/social/report/user")
    Observable<ResponseData> getReportUser(@FieldMap Map<String, String> map);


    /**
     * The reply is untyped, like the other join-group calls that return raw ResponseData.
     */
    @FormUrlEncoded
    @POST("account/im/group/joinGroupByCheck")
    Observable<ResponseData> joinGroupByCheck(@FieldMap Map<String, String> map);

    /**
     * Every /auto call from here down types its payload as Object. No bean shape is checked when
     * parsing, so callers must cast or convert the result. All of them use the absolute /auto
     * prefix from the host root.
     */
    @FormUrlEncoded
    @POST("/auto/car/image/findBycarInfoIdFromCarImageList")
    Observable<ResponseData<Object>> newCarFindBycarInfoIdFromCarImageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/brand/details")
    Observable<ResponseData<Object>> newCarCarBranddetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/brand/findCarBrandListAll")
    Observable<ResponseData<Object>> newCarFindCarBrandListAll(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/series/details")
    Observable<ResponseData<Object>> newCarCarSeriesdetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/series/findByBrandIdCarSeriesListPage")
    Observable<ResponseData<Object>> newCarFindByBrandIdCarSeriesListPage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/series/findByKeywordLikeListTop10")
    Observable<ResponseData<Object>> newCarFindByKeywordLikeListTop10(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/image/colourSearchItemList")
    Observable<ResponseData<Object>> newCarColourSearchItemList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/Info/findByMoreSeriesIdCarInfoListPage")
    Observable<ResponseData<Object>> newCarFindByMoreSeriesIdCarInfoListPage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/Info/findByCarInfoIdForAdvicePrice")
    Observable<ResponseData<Object>> newCarFindByCarInfoIdForAdvicePrice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/Info/carInfoConfigCompare")
    Observable<ResponseData<Object>> newCarCarInfoConfigCompare(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/Info/findBestCarInfoNo1")
    Observable<ResponseData<Object>> newCarFindBestCarInfoNo1(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/Info/findBySeriesIdForCarInfoList")
    Observable<ResponseData<Object>> newCarFindBySeriesIdForCarInfoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/market/findCarHotList")
    Observable<ResponseData<Object>> newCarFindCarHotList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/auto/car/Info/findCarInfoList")
    Observable<ResponseData<Object>> newCarFindCarInfoList(@FieldMap Map<String, String> map);

    /**
     * The payload is a raw Gson JsonObject, so callers read fields by name. A missing field only
     * shows up as null at that read, not when the response is parsed.
     */
    @FormUrlEncoded
    @POST("/user/security/getTemporaryPassword")
    Observable<ResponseData<JsonObject>> getTemporaryPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/zone/bbs/myReplyDataPage")
    Observable<ResponseData<MyReplyBean>> myReplyDataPage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/zone/bbs/myFavoriteDataPage")
    Observable<ResponseData<BbsDataBean>> myFavoriteDataPage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/zone/bbs/myBbsDataPage")
    Observable<ResponseData<BbsDataBean>> myBbsDataPage(@FieldMap Map<String, String> map);

    /**
     * This posts to a different path from logout above, so the two are separate endpoints, not
     * aliases. Both return untyped payloads.
     */
    @FormUrlEncoded
    @POST("/user/security/logOffUser")
    Observable<ResponseData<Object>> logOffUser(@FieldMap Map<String, String> map);
    //各消息未读数量
    @FormUrlEncoded
    @POST("/account/user/notice/industy/unread")
    Observable<ResponseData<UnreadBean>> industyUnread(@FieldMap Map<String, String> map);


    //打招呼消息
    @FormUrlEncoded
    @POST("/account/user/zone/helloMsg")
    Observable<ResponseData<SocialContacNoticeBean>> helloMsg(@FieldMap Map<String, String> map);

    //点赞
    @FormUrlEncoded
    @POST("/account/user/zone/likeMsg")
    Observable<ResponseData<GivelikeMsgsBean>> likeMsg(@FieldMap Map<String, String> map);

    /**
     * This belongs to the same /account/user/zone family as helloMsg and likeMsg, and each of them
     * parses into its own bean.
     */
    @FormUrlEncoded
    @POST("/account/user/zone/giftsMsg")
    Observable<ResponseData<GiftsMsgsBean>> giftsMsg(@FieldMap Map<String, String> map);

    //留言
    @FormUrlEncoded
    @POST("/account/user/notice/industy/comment")
    Observable<ResponseData<List<AdvisoryMessageBean>>> industyComment(@FieldMap Map<String, String> map);

    /**
     * This is declared as ResponseData wrapping a List, the same shape as the comment, consult and
     * likes calls, rather than ResponseListData. Changing one of these four alone leaves them
     * parsing different envelopes.
     */
    @FormUrlEncoded
    @POST("/account/user/notice/industy/appoint")
    Observable<ResponseData<List<AdvisoryMessageBean>>> industyAppoint(@FieldMap Map<String, String> map);

    //咨询
    @FormUrlEncoded
    @POST("/account/user/notice/industy/consult")
    Observable<ResponseData<List<AdvisoryMessageBean>>> industyConsult(@FieldMap Map<String, String> map);

    //点赞
    @FormUrlEncoded
    @POST("/account/user/notice/industy/likes")
    Observable<ResponseData<List<AdvisoryMessageBean>>> industyLikes(@FieldMap Map<String, String> map);

    //标记已读
    @FormUrlEncoded
    @POST("/account/user/notice/industy/markRead")
    Observable<ResponseData> industyMarkRead(@FieldMap Map<String, String> map);

    //举报动态
    @FormUrlEncoded
    @POST("/account/social/report/dymc")
    Observable<ResponseData> getSocialReportDymc(@FieldMap Map<String, String> map);


}
