package com.jalnotro.helpservice.http;
import com.jalnotro.helpservice.bean.AppStart;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.CityDataBean;
import com.jalnotro.helpservice.bean.CommentEstateBean;
import com.jalnotro.helpservice.bean.CommentListBean;
import com.jalnotro.helpservice.bean.DistClassfyContBean;
import com.jalnotro.helpservice.bean.ForumDetailsBean;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.ResultBean;
import com.jalnotro.helpservice.bean.Room;
import com.jalnotro.helpservice.bean.StateBean;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.bean.UpLoadImageBean;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.bean.appoint.AppointmentMy;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityAutoBrandDataBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.community.ActivityZoneBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.bean.dynamic.PositionBean;
import com.jalnotro.helpservice.bean.dynamic.SearchByFriendsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.FansFollowMsgsBean;
import com.jalnotro.helpservice.bean.message.FolloMsgsBean;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.bean.setting.CreditsRecord;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByDiamondBean;
import com.jalnotro.helpservice.module_chat.bean.KindListBean;
import com.jalnotro.helpservice.module_chat.bean.SystemBackdropImgListBean;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.EffectStateBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupEditDetailsBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

public interface APIService {

    /** 城市数据 */
    @FormUrlEncoded
    @POST("cityData")
    Observable<ResponseListData<CityDataBean>> getCityData(@Field("areaId") String param);

    /** 首页_接口实现 */
    @GET("appIndex")
    Observable<WebBean> getAppIndex();

    /** 房间信息 */
    @GET("json/rooms/{uid}/info.json?v=3.0.1&os=1&ver=4")
    Observable<Room> enterRoom(@Path("uid") String uid);

    /** 启动页信息 */
    @GET("json/page/app-data/info.json?v=3.0.1&os=1&ver=4")
    Observable<AppStart> getAppStartInfo();

    /** 首页_广告 接口实现*/
    @FormUrlEncoded
    @POST("/app/bootPage/queryBannerPage")
    Observable<ResponseListData<BannerDataBean>> getBannerData(@FieldMap Map<String, String> params);




    /**
     * 区域：获取子区域结合
     * @param params areaId 区域逻辑ID (必填)
     * @param params areaLevelId 区域等级逻辑ID （中国=0，省=1,地级市=2,区县=3,数据顶层=15）（-1全区域等级） (必填)
     * @param params areaStateLevelIds 要查询的区域的逻辑ID集合，如222,333,444 (非必填)
     * @param params areaStateId 指定参数areaStateLevelIds，那么就要指定区域等级的逻辑ID（中国=0，省=1,地级市=2,区县=3） (非必填)
     */
    @FormUrlEncoded
    @POST("common/area/children")
    Observable<ResponseListData<AreaChildrenBean>> getChildren(@FieldMap Map<String, String> params);

    /**
     * 区域：获取子区域结合
     * @param params areaId 区域逻辑ID (必填)
     * @param params areaLevelId 区域等级逻辑ID （中国=0，省=1,地级市=2,区县=3,数据顶层=15）（-1全区域等级） (必填)
     * @param params areaStateLevelIds 要查询的区域的逻辑ID集合，如222,333,444 (非必填)
     * @param params areaStateId 指定参数areaStateLevelIds，那么就要指定区域等级的逻辑ID（中国=0，省=1,地级市=2,区县=3） (非必填)
     */
    @FormUrlEncoded
    @POST("/common/area/childrenNew")
    Observable<ResponseListData<AreaChildrenBean>> getChildrenNew(@FieldMap Map<String, String> params);


    /**
     * 区域：获取省份
     * @param params areaId 区域逻辑ID (必填)
     * @param params areaLevelId 区域等级逻辑ID （中国=0，省=1,地级市=2,区县=3,数据顶层=15） （-1全区域等级） (必填)
     * @param params areaStateLevelIds 要查询的区域的逻辑ID集合，如222,333,444 (非必填)
     * @param params areaStateId 指定参数areaStateLevelIds，那么就要指定区域等级的逻辑ID（中国=0，省=1,地级市=2,区县=3） (非必填)
     */
    @FormUrlEncoded
    @POST("/common/area/provinces")
    Observable<ResponseListData<AreaProvincesBean>> getAddressProvinces(@FieldMap Map<String, String> params);


    /**
     * 区域：获取城市
     * @param params areaId 区域逻辑ID (必填)
     * @param params areaLevelId 区域等级逻辑ID （中国=0，省=1,地级市=2,区县=3,数据顶层=15） （-1全区域等级） (必填)
     * @param params areaStateLevelIds 要查询的区域的逻辑ID集合，如222,333,444 (非必填)
     * @param params areaStateId 指定参数areaStateLevelIds，那么就要指定区域等级的逻辑ID（中国=0，省=1,地级市=2,区县=3） (非必填)
     */
    @FormUrlEncoded
    @POST("/common/area/children")
    Observable<ResponseListData<AreaCityBean>> getAddressChildren(@FieldMap Map<String, String> params);


    /**
     * 删除我的房源
     */
    @FormUrlEncoded
    @POST("/account/estate/mypublish/deleteHouseSource")
    Observable<ResponseData> getDeleteHouseSource(@FieldMap Map<String, String> params);


    /**
     * 下架房源
     */
    @FormUrlEncoded
    @POST("/account/estate/mypublish/downHouseSource")
    Observable<ResponseData> getDownHouseSource(@FieldMap Map<String, String> params);

    /**
     * 个人基本资料_更改 基本信息
     */
    @FormUrlEncoded
    @POST("account/basicinfo/editBasic")
    Observable<ResponseData> editBasicinfoBasic(@FieldMap Map<String, String> params);

    /**
     *   设置私密设置
     */
    @FormUrlEncoded
    @POST("account/user/secretset/execute")
    Observable<ResponseData> execute(@FieldMap Map<String, String> params);


    /**
     *   查询绑定状态
     */
    @FormUrlEncoded
    @POST("account/binding/status")
    Observable<ResponseData<BindingStatusBean>> getBindingStatus(@FieldMap Map<String, String> params);

    /**
     *   绑定手机号码
     */
    @FormUrlEncoded
    @POST("account/binding/bindMobile")
    Observable<ResponseData> getBindMobile(@FieldMap Map<String, String> params);

    /**
     *   查询积分值
     */
    @FormUrlEncoded
    @POST("account/credit/queryCreditScore")
    Observable<ResponseData<Credits>> getCredits(@FieldMap Map<String, String> params);

    /**
     *   查询用户积分变更记录
     */
    @FormUrlEncoded
    @POST("account/credit/queryCreditRecord")
    Observable<ResponseData<CreditsRecord>> getCreditsRecord(@FieldMap Map<String, String> params);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("im/follow")
    Observable<ResponseData<FolloMsgsBean>> follow(@FieldMap Map<String, String> params);

    /**
     * 查询支付账户
     */
    @FormUrlEncoded
    @POST("account/user/pAccount/queryPayAccount")
    Observable<ResponseData<AccountBean>> getAccount(@FieldMap Map<String, String> params);

    /**
     * 账户益米流水记录
     */
    @FormUrlEncoded
    @POST("/account/user/dot/dotRecord")
    Observable<ResponseListData<BeanRecordBean>> getDotRecord(@FieldMap Map<String, String> params);

    /**
     * 查询分类列表
     */
    @FormUrlEncoded
    @POST("account/user/kind/findKindList")
    Observable<ResponseListData<KindListBean>> findKindList(@FieldMap Map<String, String> params);

    /**
     *   执行对应的点赞或取消点赞动作
     */
    @FormUrlEncoded
    @POST("account/social/dymcLike/executeDymcLikeVo")
    Observable<ResponseData> executeDymcLikeVo(@FieldMap Map<String, String> params);

    /**
     *   执行对应的收藏或取消收藏动作
     */
    @FormUrlEncoded
    @POST("account/social/dymcCollect/executeCollectVo")
    Observable<ResponseData> executeCollectVo(@FieldMap Map<String, String> params);

    /**
     * 所有个人動態分頁查詢
     */
    @FormUrlEncoded
    @POST("social/dymcTweet/findListForDymcTweet")
    Observable<ResponseData<DymcTweetBean>> findListForDymcTweet(@FieldMap Map<String, String> params);

    /**
     * 所有追蹤中的動態分頁查詢
     */
    @FormUrlEncoded
    @POST("account/social/dymcFollow/findListForDymcGroup")
    Observable<ResponseData<DymcTweetBean>> findListForDymcGroup(@FieldMap Map<String, String> params);

    /**
     * 我的追蹤分頁查詢
     */
    @FormUrlEncoded
    @POST("account/social/dymcFollow/findListForDymcFollow")
    Observable<ResponseData<AttentionBean>> findListForDymcFollow(@FieldMap Map<String, String> params);

    /**
     * 获取所有职位
     */
    @FormUrlEncoded
    @POST("/account/user/update/getAllPosition")
    Observable<ResponseData<PositionBean>> getAllPosition(@FieldMap Map<String, String> params);

    /**
     * 动态评论分页查询
     */
    @FormUrlEncoded
    @POST("social/dynamic/reply/findDymcDiscPage")
    Observable<ResponseData<FindDymcDiscPageBean>> findDymcDiscPage(@FieldMap Map<String, String> params);

    /**
     * 根据评论ID查询回复列表
     */
    @FormUrlEncoded
    @POST("social/dynamic/reply/findByDiscIdForDymcDiscReplyList")
    Observable<ResponseData<DynamicCommentBean>> findByDiscIdForDymcDiscReplyList(@FieldMap Map<String, String> params);

    /**
     *根据动态id查询动态信息列表
     */
    @FormUrlEncoded
    @POST("social/dymcTweet/findDymcTweetByDymcId")
    Observable<ResponseData<DynamicDetailsBean>> findDymcTweetByDymcId(@FieldMap Map<String, String> params);

    /**
     *  举报用户
     */
    @FormUrlEncoded
    @POST("account/social/report/user")
    Observable<ResponseData> executeReportVo(@FieldMap Map<String, String> params);

    /**
     * 附近用户分页查询
     */
    @FormUrlEncoded
    @POST("social/dymcTweet/findNearbyUserListPage")
    Observable<ResponseData<SearchByFriendsBean>> findNearbyUserListPage(@FieldMap Map<String, String> params);

    /**
     * 更新视频浏览数
     */
    @FormUrlEncoded
    @POST("social/dymcVideo/dymcViewNum")
    Observable<ResponseData> dymcViewNum(@FieldMap Map<String, String> params);

    /**
     *社区 活动列表
     */
    @FormUrlEncoded
    @POST("zone/activities/getActivitiesList")
    Observable<ResponseListData<ActivityZoneBean>> getActivitiesList(@FieldMap Map<String, String> params);

    /**
     * The group calls here use the "account/im/group" prefix with no leading slash, so they follow
     * the base URL's path.
     */
    @FormUrlEncoded
    @POST("account/im/group/echoCreateGroupInfo")
    Observable<ResponseData<CreateGroupInfoBean>> echoCreateGroupInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/echoGroupData")
    Observable<ResponseData<GroupDetailsBean>> echoGroupData(@FieldMap Map<String, String> params);

    /**
     * Differs from echoGroupData only in the last segment, and parses into GroupEditDetailsBean
     * instead of GroupDetailsBean. Swapping the two paths would parse one response into the other
     * bean.
     */
    @FormUrlEncoded
    @POST("account/im/group/echoGroupDatum")
    Observable<ResponseData<GroupEditDetailsBean>> echoGroupDatum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/editAffiche")
    Observable<ResponseData> editAffiche(@FieldMap Map<String, String> params);

    /**
     * The path starts with "im/group/album", without the "account" segment the neighbouring group
     * calls use.
     */
    @FormUrlEncoded
    @POST("im/group/album/editGroupAlbum")
    Observable<ResponseData> editGroupAlbum(@FieldMap Map<String, String> params);

    /**
     * The method is named editGroupData but posts to applyEditGroupData.
     */
    @FormUrlEncoded
    @POST("account/im/group/applyEditGroupData")
    Observable<ResponseData> editGroupData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/special/effectState")
    Observable<ResponseData<EffectStateBean>> effectState(@FieldMap Map<String, String> params);

    /**
     * Re-subscribing to this Observable sends the exit request again.
     */
    @FormUrlEncoded
    @POST("account/im/group/exitGroup")
    Observable<ResponseData> exitGroup(@FieldMap Map<String, String> params);

    /**
     * The leading slash makes this resolve from the host root, unlike most calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("/account/user/zone/fansFollowMsg")
    Observable<ResponseData<FansFollowMsgsBean>> fansFollowMsg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/social/fate/calluser/create")
    Observable<ResponseData> fateCalluserCreate(@FieldMap Map<String, String> params);

    /**
     * Declared with raw ResponseData, so no payload type reaches the converter; whatever the body
     * holds is parsed without an element type.
     */
    @FormUrlEncoded
    @POST("auto/car/series/findMoreSearchCarSeriesListPage")
    Observable<ResponseData> findMoreSearchCarSeriesListPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/pay/redPacket/generalRPStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> generalRPStatus(@FieldMap Map<String, String> params);

    /**
     * Re-subscribing sends the logout request again.
     */
    @FormUrlEncoded
    @POST("account/logout")
    Observable<ResponseData> getAccountLogout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/feedBack/addFeedBack")
    Observable<ResponseData> getAddFeedBack(@FieldMap Map<String, String> params);

    /**
     * Uses a leading slash like the Alipay user-info call, so both resolve from the host root.
     */
    @FormUrlEncoded
    @POST("/user/thirdauth/getAlipayInfoStr")
    Observable<ResponseData<AlipayAuthInfoBean>> getAlipayAuthInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/thirdauth/getAlipayUserInfo")
    Observable<ResponseData<AlipayUserInfoBean>> getAlipayUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/myGroup/applyJoin")
    Observable<ResponseData> getApplyJoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/myGroup/applySignout")
    Observable<ResponseData> getApplySignout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/estate/appoint/appointToMe")
    Observable<ResponseData<AppointmentMy>> getAppointMys(@FieldMap Map<String, String> params);

    /**
     * Rooted at "/user/area", a different prefix from the "common/area" calls in this interface.
     */
    @FormUrlEncoded
    @POST("/user/area/queryListForCity")
    Observable<ResponseData<AreaListBean>> getAreaList(@FieldMap Map<String, String> params);

    /**
     * Enterprise and personal attestation both parse into AuthStatus.
     */
    @FormUrlEncoded
    @POST("account/customer/attest/estate/enterprise")
    Observable<ResponseData<AuthStatus>> getAttestEnterprise(@FieldMap Map<String, String> params);

    /**
     * Same payload type as the enterprise attestation call above.
     */
    @FormUrlEncoded
    @POST("account/customer/attest/estate/personal")
    Observable<ResponseData<AuthStatus>> getAttestPersonal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/customer/attest/estate/detail")
    Observable<ResponseData<AuthenticationInfo>> getAuthInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/getBackdropImgList")
    Observable<ResponseListData<SystemBackdropImgListBean>> getBackdropImgList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/basicinfo/detail")
    Observable<ResponseData<BasicinfoBean>> getBasicinfoDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("zone/bbs/details")
    Observable<ResponseData<ForumDetailsBean>> getBbsDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/binding/bindEmail")
    Observable<ResponseData> getBindEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/login/bindOpenPlatformAccount")
    Observable<ResponseData> getBindOpenPlatformAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/binding/checkEmail")
    Observable<ResponseData<ResultBean>> getBindingCheckEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/binding/society/sendVerifyCode")
    Observable<ResponseData> getBindingMobileVerifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/binding/bindOpenPlatform")
    Observable<ResponseData> getBindingOpenPlatform(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/social/blacklist/user")
    Observable<ResponseData> getBlacklistUser(@FieldMap Map<String, String> params);

    /**
     * Resolves from the host root because of the leading slash.
     */
    @FormUrlEncoded
    @POST("/auto/car/brand/findCarBrandListAll")
    Observable<ResponseData<CertificationAuthorityAutoBrandDataBean>> getCarBrandListAll(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/merchant/industStatus")
    Observable<ResponseData<CertificationAuthorityStatusBean>> getCertificationAuthorityStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/ident/detail")
    Observable<ResponseData<CertificationAutonymDetailBean>> getCertificationAutonymDetail(@FieldMap Map<String, String> params);

    /**
     * The enterprise, normal and personal cellphone checks are separate endpoints with no payload
     * type.
     */
    @FormUrlEncoded
    @POST("customer/register/checkCellphoneForEnterprise")
    Observable<ResponseData> getCheckCellphoneForEnterprise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/register/checkCellphoneForNormal")
    Observable<ResponseData> getCheckCellphoneForNormal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/register/checkCellphoneForPersonal")
    Observable<ResponseData> getCheckCellphoneForPersonal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/register/checkEmail")
    Observable<ResponseData> getCheckEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/register/checkEnterpriseName")
    Observable<ResponseData> getCheckEnterpriseName(@FieldMap Map<String, String> params);

    /**
     * Unlike the other register checks, this one returns a StateBean payload.
     */
    @FormUrlEncoded
    @POST("customer/register/checkOpenPlatform")
    Observable<ResponseData<StateBean>> getCheckOpenPlatform(@FieldMap Map<String, String> params);

    /**
     * The payload is read as a plain String, not a bean.
     */
    @FormUrlEncoded
    @POST("/account/user/coin/getCoinByDiam")
    Observable<ResponseData<String>> getCoinByDiam(@FieldMap Map<String, String> params);

    /**
     * 房源评论
     */
    @FormUrlEncoded
    @POST("/account/estate/comment/list")
    Observable<ResponseData<CommentListBean>> getCommentList(@FieldMap Map<String, String> params);

    /**
     * Posts a reply; re-subscribing sends a second reply.
     */
    @FormUrlEncoded
    @POST("/account/estate/comment/reply")
    Observable<ResponseData> getCommentReply(@FieldMap Map<String, String> params);

    /**
     * The reply list parses into CommentEstateBean, while the comment list parses into
     * CommentListBean.
     */
    @FormUrlEncoded
    @POST("/account/estate/comment/reply/list")
    Observable<ResponseData<CommentEstateBean>> getCommentReplyList(@FieldMap Map<String, String> params);

    @Multipart
    @POST("recr/common/batchUploadImage")
    Observable<ResponseListData<UpLoadImageBean>> getCommonBatchUploadImage(@Part List<MultipartBody.Part> files,
            @Part("appid") String appid, @Part("timestamp") String timestamp, @Part("nonce") String nonce,
            @Part("sign") String sign, @Part("token") String token);

    /**
     * The getCommonUploadImage overloads all post to one path; Retrofit parses each method on its
     * own, so overloading is allowed. This one sends the file plus the five auth parts.
     */
    @Multipart
    @POST("account/common/uploadImage")
    Observable<ResponseData<UpLoadImageBean>> getCommonUploadImage(@Part MultipartBody.Part file,
            @Part("appid") String appid, @Part("timestamp") String timestamp, @Part("nonce") String nonce,
            @Part("sign") String sign, @Part("token") String token);

    /**
     * Same as the overload above, with an extra "time" part. Because parts follow parameter order,
     * "time" sits between the file and appid.
     */
    @Multipart
    @POST("account/common/uploadImage")
    Observable<ResponseData<UpLoadImageBean>> getCommonUploadImage(@Part MultipartBody.Part file, @Part("time") String time,
            @Part("appid") String appid, @Part("timestamp") String timestamp, @Part("nonce") String nonce,
            @Part("sign") String sign, @Part("token") String token);

    /**
     * Generic overload: each map key becomes a part name, and the RequestBody values are sent
     * unchanged with no converter. A null map, key or value throws before sending. The file part
     * comes first because parts are written in parameter order.
     */
    @Multipart
    @POST("account/common/uploadImage")
    Observable<ResponseData<UpLoadImageBean>> getCommonUploadImage(@Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("zone/bbs/depot/classifyCount")
    Observable<ResponseData<IndustClassifyCountBean>> getDepotClassifyCount(@FieldMap Map<String, String> params);

    /**
     * Raw ResponseData, unlike the typed classifyCount and topListData calls beside it, so no
     * payload type reaches the converter.
     */
    @FormUrlEncoded
    @POST("zone/bbs/depot/listDataPage")
    Observable<ResponseData> getDepotListDataPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("zone/bbs/depot/topListData")
    Observable<ResponseData<TopListDataBean>> getDepotTopListDatat(@FieldMap Map<String, String> params);

    /**
     * Retrofit keeps the full generic return type, so the payload parses as a List of
     * CoinPriceByDiamondBean rather than a single bean.
     */
    @FormUrlEncoded
    @POST("/account/user/coin/diamConvertCoinList")
    Observable<ResponseData<List<CoinPriceByDiamondBean>>> getDiamConvertCoinList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("zone/bbs/dist/classifyCount")
    Observable<ResponseData<DistClassfyContBean>> getDistClassifyCount(@FieldMap Map<String, String> params);

    /**
     * Raw ResponseData like the depot list page call, so the payload is parsed without a declared
     * type.
     */
    @FormUrlEncoded
    @POST("zone/bbs/dist/listDataPage")
    Observable<ResponseData> getDistListDataPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("zone/bbs/dist/topListData")
    Observable<ResponseData<TopListDataBean>> getDistTopListDatat(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("zone/bbs/doReply")
    Observable<ResponseData> getDoReply(@FieldMap Map<String, String> params);

    /**
     * A rooted path; re-subscribing sends the delete again.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/delete")
    Observable<ResponseData> getDymcDelete(@FieldMap Map<String, String> params);

    /**
     * The payload is the nested DynamicDetailsBean.RowBean, a single row, while
     * findDymcTweetByDymcId parses into the whole DynamicDetailsBean.
     */
    @FormUrlEncoded
    @POST("/social/dymc/detail")
    Observable<ResponseData<DynamicDetailsBean.RowBean>> getDymcDetail(@FieldMap Map<String, String> params);

    /**
     * A rooted path; re-subscribing repeats the delete.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/disc/delete")
    Observable<ResponseData> getDymcDiscDelete(@FieldMap Map<String, String> params);

    /**
     * Adding and cancelling a comment like are two separate endpoints, and a re-subscribed
     * Observable repeats the same action.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/disc/like/add")
    Observable<ResponseData> getDymcDiscLikeAdd(@FieldMap Map<String, String> params);

    /**
     * Counterpart of the like-add call; both take only a form map and return no payload type.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/disc/like/cancel")
    Observable<ResponseData> getDymcDiscLikeCancel(@FieldMap Map<String, String> params);

}
