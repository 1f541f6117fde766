package com.jalnotro.helpservice.http;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.AddSubAccount;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.bean.message.CommentMsgsBean;
import com.jalnotro.helpservice.bean.personalCenter.CollectBean;
import com.jalnotro.helpservice.bean.personalCenter.MyCollectBean;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountAmountByAlipayBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByAlipayBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitWithdrawBean;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectBean;
import com.jalnotro.helpservice.module_findafind.bean.AddKeyWordBean;
import com.jalnotro.helpservice.module_group.bean.CollectMoneyBean;
import com.jalnotro.helpservice.module_group.bean.CreateGroupBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumCreateBean;
import com.jalnotro.helpservice.module_user.bean.SwitchAccountBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_vip.bean.AlipayBean;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.module_vip.bean.WXBean;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * description：网络请求接口<br>
 */
public interface APIService {

    @FormUrlEncoded
    @POST("/account/estate/appoint/accept")
    Observable<ResponseData> acceptAppointment(@FieldMap Map<String, String> params);

    /**
     * With no leading slash, this path is appended to the base URL's own path, while paths
     * starting with "/" keep only the scheme and host. Both forms reach the same place only when
     * the base URL ends at the host root. Moving the base URL under a path splits them apart.
     */
    @FormUrlEncoded
    @POST("im/group/activity/cancel")
    Observable<ResponseData> activityCancel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/cancelSignUp")
    Observable<ResponseData> activityCancelSignUp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/details")
    Observable<ResponseData<ActivityDetailsBean>> activityDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/initiatMember")
    Observable<ResponseData<ActivityInitiatMemberBean>> activityInitiatMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/initiate")
    Observable<ResponseData<ActivityPubilshBean>> activityInitiate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/list")
    Observable<ResponseData<ActivityListBean>> activityList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/shareActivity")
    Observable<ResponseData<ActivityShareBean>> activityShareActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/signUp")
    Observable<ResponseData> activitySignUp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/activity/editActivity")
    Observable<ResponseData> activityeDitActivity(@FieldMap Map<String, String> params);

    /**
     * The Observable is cold. Nothing is posted until it is subscribed, and each new subscription
     * sends the POST again. A retry or resubscription on this or any other top-up or purchase call
     * therefore repeats the request.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountAmountByZFB")
    Observable<ResponseData<AddAccountAmountByAlipayBean>> addAccountAmountByAlipay(@FieldMap Map<String, String> params);

    /**
     * The WeChat balance top-up and the WeChat diamond top-up both parse into
     * AddAccountDiamByTenpayBean. A field change in that bean affects both calls.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountAmountByWX")
    Observable<ResponseData<AddAccountDiamByTenpayBean>> addAccountAmountByWX(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountDiamByZFB")
    Observable<ResponseData<AddAccountDiamByAlipayBean>> addAccountDiamByAlipay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountDiamByWX")
    Observable<ResponseData<AddAccountDiamByTenpayBean>> addAccountDiamByWX(@FieldMap Map<String, String> params);

    /**
     * Gson accepts a JSON string, number or boolean for a String payload; a number 5 arrives as
     * "5". An object or array in that place fails the parse of the whole response.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountDiamByBL")
    Observable<ResponseData<String>> addAccountDiamByYuepay(@FieldMap Map<String, String> params);

    /**
     * Raw ResponseData leaves its type parameter unbound, so Gson maps any payload to plain maps,
     * lists, strings, doubles or booleans rather than to a bean. The same holds for every method
     * returning bare ResponseData.
     */
    @FormUrlEncoded
    @POST("im/addBlacklist")
    Observable<ResponseData> addBlacklist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/social/dymcTweet/addDymcTweet")
    Observable<ResponseData> addDymcTweet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/addFriends")
    Observable<ResponseData> addFriends(@FieldMap Map<String, String> params);

    /**
     * The payload stays a Gson JsonObject tree, so key names are not checked at compile time. A
     * payload that is an array or primitive fails parsing instead of yielding an empty object.
     */
    @FormUrlEncoded
    @POST("/account/activity/invite/addInviteNo")
    Observable<ResponseData<JsonObject>> addInviteNo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/search/addHotSearch")
    Observable<ResponseData<AddKeyWordBean>> addKeyWord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/kind/addKindMembers")
    Observable<ResponseData> addKindMembers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/update/addSchoolInfo")
    Observable<ResponseData<SchoolInfoBean>> addSchoolInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/shareRecord/addShareRecord")
    Observable<ResponseData> addShareRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/sign/addSign")
    Observable<ResponseData> addSign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/customer/subaccount/estate/create")
    Observable<ResponseData<AddSubAccount>> addSubAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/afficheDetails")
    Observable<ResponseData<GroupAfficheDetailsBean>> afficheDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/afficheList")
    Observable<ResponseData<GroupAfficheListBean>> afficheList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/agreedJoin")
    Observable<ResponseData> agreedJoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/pOrder/alipayPayQuery")
    Observable<ResponseData<AlipayOrderState>> alipayOrderStateQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/withdrawal/addWithdrawal")
    Observable<ResponseData<String>> applyBalanceRollout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/applyCreateGroup")
    Observable<ResponseData<CreateGroupBean>> applyCreateGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/profit/withdraw")
    Observable<ResponseData<GiftsProfitWithdrawBean>> applyGiftsProfitWithdraw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/collect/appoint")
    Observable<ResponseData<CollectMoneyBean>> appoint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/auditJoinGroup")
    Observable<ResponseData> auditJoinGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/customer/attest/estate/subaccount")
    Observable<ResponseData<AuthStatus>> authSubAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/collect/batchCollectChat")
    Observable<ResponseData> batchCollectChat(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/pAccount/bindAccountThirdAuth")
    Observable<ResponseData<String>> bindAccountThirdAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingAlipay")
    Observable<ResponseData> bindingAlipay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingBlog")
    Observable<ResponseData> bindingBlog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/binding/mobile")
    Observable<ResponseData> bindingMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingQq")
    Observable<ResponseData> bindingQq(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/binding/sendVerifyCode")
    Observable<ResponseData> bindingSendVerifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingWeixin")
    Observable<ResponseData> bindingWeixin(@FieldMap Map<String, String> params);

    /**
     * The BL and Diam purchase variants return PaySucceed directly, while the WX and ZFB variants
     * return WXBean and AlipayBean. Callers branch on the payment route to know which bean they
     * hold.
     */
    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByBL")
    Observable<ResponseData<PaySucceed>> buySVIPByBL(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByDiam")
    Observable<ResponseData<PaySucceed>> buySVIPByDiam(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByWX")
    Observable<ResponseData<WXBean>> buySVIPByWX(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByZFB")
    Observable<ResponseData<AlipayBean>> buySVIPByZFB(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/vip//buyVIPByBL")
    Observable<ResponseData<PaySucceed>> buyVIPByBL(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/vip/buyVIPByDiam")
    Observable<ResponseData<PaySucceed>> buyVIPByDiam(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/vip/buyVIPByWX")
    Observable<ResponseData<WXBean>> buyVIPByWX(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/vip/buyVIPByZFB")
    Observable<ResponseData<AlipayBean>> buyVIPByZFB(@FieldMap Map<String, String> params);

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("/societyUser/login/byAccountPassword")
    Observable<ResponseData<LoginBean>> byAccountPassword(@FieldMap Map<String, String> params);

    /**
     * Every login route here, and creatorsCreatorsData, parses into LoginBean. Changing that bean
     * changes what all of them can read.
     */
    @FormUrlEncoded
    @POST("/societyUser/login/byAccountVerifyCode")
    Observable<ResponseData<LoginBean>> byAccountVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 邮箱登录
     */
    @FormUrlEncoded
    @POST("/societyUser/login/byEmailPassword")
    Observable<ResponseData<LoginBean>> byEmailPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/societyUser/login/byEmailVerifyCode")
    Observable<ResponseData<LoginBean>> byEmailVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/societyUser/login/byMobilePassword")
    Observable<ResponseData<LoginBean>> byMobilePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/societyUser/login/byMobileVerifyCode")
    Observable<ResponseData<LoginBean>> byMobileVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 快捷登录
     */
    @FormUrlEncoded
    @POST("/societyUser/login/byThirdAuth")
    Observable<ResponseData<LoginBean>> byThirdAuth(@FieldMap Map<String, String> params);

    /**
     * Unlike the other account/im/group calls, this path starts with "/", so it resolves
     * differently from its siblings whenever the base URL carries a path.
     */
    @FormUrlEncoded
    @POST("/account/im/group/cancelAdmin")
    Observable<ResponseData> cancelAdmin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/social/dymcLike/cancelDymcLikeVo")
    Observable<ResponseData> cancelDymcLikeVo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/cancelGroupCreate")
    Observable<ResponseData> cancelGroupCreate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/estate/appoint/cancel")
    Observable<ResponseData> canleMyAppoint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/collect/capitation")
    Observable<ResponseData<CollectMoneyBean>> capitation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/ident/submit")
    Observable<ResponseData> certificationAutonymSubmit(@FieldMap Map<String, String> params);

    /**
     * 校验邮箱是否存在
     */
    @FormUrlEncoded
    @POST("/user/register/checkUserEmail")
    Observable<ResponseData> checkEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/register/checkMobile")
    Observable<ResponseData> checkMobile(@FieldMap Map<String, String> params);

    /**
     * This method posts to checkUserMobile, a different route from checkMobile above. The two are
     * not interchangeable.
     */
    @FormUrlEncoded
    @POST("/user/register/checkUserMobile")
    Observable<ResponseData> checkMobileNew(@FieldMap Map<String, String> params);

    /**
     * 校验昵称是否存在
     */
    @FormUrlEncoded
    @POST("/user/register/checkNickName")
    Observable<ResponseData> checkNickName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/pAccount/checkOldPayPwd")
    Observable<ResponseData<String>> checkOldPayPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/checkOnline")
    Observable<ResponseData> checkOnline(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/pAccount/checkPayCode")
    Observable<ResponseData<String>> checkPayCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/activity/share/checkSmsCountForUser")
    Observable<ResponseData<JsonObject>> checkSmsCountForUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/checkToken")
    Observable<ResponseData<SwitchAccountBean>> checkToken(@FieldMap Map<String, String> params);

    /**
     * With Object as the payload type, Gson picks the shape from the JSON itself. Objects become
     * maps, arrays become lists, and every number arrives as a Double, so 3 is read back as 3.0.
     */
    @FormUrlEncoded
    @POST("/account/auto/report/checkVerifyCode")
    Observable<ResponseData<Object>> checkUsedCarVerifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/collect/collectChat")
    Observable<ResponseData> collectChat(@FieldMap Map<String, String> params);

    /**
     * This is the only endpoint here parsed with the ResponseListData envelope instead of
     * ResponseData. Swapping the wrapper changes how the body is mapped.
     */
    @FormUrlEncoded
    @POST("user/emoji/collect")
    Observable<ResponseListData<EmojiCollectBean>> collectEmoji(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/collect/collectList")
    Observable<ResponseData<MyCollectBean>> collectList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/zone/commentMsg")
    Observable<ResponseData<CommentMsgsBean>> commentMsg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/album/createGroupAlbum")
    Observable<ResponseData<GroupAlbumCreateBean>> createGroupAlbum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/kind/createKind")
    Observable<ResponseData> createKind(@FieldMap Map<String, String> params);

    /**
     * 创作者注册第二步
     */
    @FormUrlEncoded
    @POST("/account/user/creators/creatorsData")
    Observable<ResponseData<LoginBean>> creatorsCreatorsData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/customer/customerList")
    Observable<ResponseData<CustomerListBean>> customerList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/delFans")
    Observable<ResponseData> delFans(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/delInactiveMember")
    Observable<ResponseData> delInactiveMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/customer/subaccount/estate/delete")
    Observable<ResponseData> delSubAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/deleteAffiche")
    Observable<ResponseData> deleteAffiche(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/album/deleteBatchPhotos")
    Observable<ResponseData> deleteBatchPhotos(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/collect/deleteCollect")
    Observable<ResponseData> deleteCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/social/dymcCollect/deleteCollectVo")
    Observable<ResponseData> deleteCollectVo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/emoji/delete")
    Observable<ResponseData> deleteEmoji(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/deleteFriends")
    Observable<ResponseData> deleteFriends(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/album/deleteGroupAlbum")
    Observable<ResponseData> deleteGroupAlbum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/kind/deleteKind")
    Observable<ResponseData> deleteKind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/user/kind/deleteKindMember")
    Observable<ResponseData> deleteKindMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("im/group/vote/deleteVote")
    Observable<ResponseData> deleteVote(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/account/user/coin/diamConvertCoin")
    Observable<ResponseData<String>> diamConvertCoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/im/group/dissolveGroup")
    Observable<ResponseData> dissolveGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/zone/bbs/doBbsDedale")
    Observable<ResponseData> doBbsDedale(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/zone/bbs/doCancelFavorite")
    Observable<ResponseData> doCancelFavorite(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("social/dynamic/like/doDiscLike")
    Observable<ResponseData> doDiscLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("social/dynamic/reply/doDymcDiscReply")
    Observable<ResponseData> doDymcDiscReply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("social/dynamic/like/doNoDiscLike")
    Observable<ResponseData> doNoDiscLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("social/dynamic/reply/doReplyDelete")
    Observable<ResponseData<DynamicCommentBean>> doReplyDelete(@FieldMap Map<String, String> params);

    /**
     * The response is typed as the nested ReplyListBean, whereas doReplyDelete parses the whole
     * DynamicCommentBean.
     */
    @FormUrlEncoded
    @POST("social/dynamic/reply/doReplyToUser")
    Observable<ResponseData<DynamicCommentBean.ReplyListBean>> doReplyToUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/social/dymcCollect/dymcCollectList")
    Observable<ResponseData<CollectBean>> dymcCollectLis(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("social/dymcVideo/dymcShare")
    Observable<ResponseData<DymcShareBean>> dymcShare(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("social/dymcVideo/dymcShareNum")
    Observable<ResponseData> dymcShareNum(@FieldMap Map<String, String> params);

    /**
     * The method name differs from its route; calls go to /social/near/findUser and parse into
     * NearByFriendsBean.
     */
    @FormUrlEncoded
    @POST("/social/near/findUser")
    Observable<ResponseData<NearByFriendsBean>> dymcTweetnearUser(@FieldMap Map<String, String> params);
}
