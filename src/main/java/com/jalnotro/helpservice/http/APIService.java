/*
 * Declares the Retrofit endpoint table that the app's server calls go through. Each abstract
 * method pairs an HTTP verb and path with how its arguments are encoded and which bean the reply
 * is decoded into. Most calls post a form built from a caller-filled Map<String, String> and get
 * back a ResponseData or ResponseListData wrapper. Callers therefore pick the endpoint, fill the
 * map, subscribe, and read the wrapper. A few GET methods fetch fixed JSON paths, the multipart
 * methods upload files, search sends a converted request body, and getShareInfo posts to a URL
 * given at call time. Several paths are declared more than once, with different reply beans or
 * slash styles, so the method a caller picks decides how the same reply is typed.
 */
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
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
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
import com.jalnotro.helpservice.bean.ResultBean;
import com.jalnotro.helpservice.bean.Room;
import com.jalnotro.helpservice.bean.StateBean;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.bean.appoint.AppointmentMy;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityAutoBrandDataBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.community.ActivityZoneBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.LiveListResult;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.PlazaBannerBean;
import com.jalnotro.helpservice.bean.Recommend;
import com.jalnotro.helpservice.bean.RowsBean;
import com.jalnotro.helpservice.bean.appoint.MyAppointment;
import com.jalnotro.helpservice.bean.community.MeritoriousBean;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.bean.community.MyHomelandBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicLikeBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalNewDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.bean.personalCenter.LabelBean;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.module_activity.FloatingWindowInfoBean;
import com.jalnotro.helpservice.module_chat.bean.QiNiuPath;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.GroupNotityTypeBean;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.bean.MyPublishInfoBean;
import com.jalnotro.helpservice.bean.SearchPromptBean;
import com.jalnotro.helpservice.bean.TradeBean;
import com.jalnotro.helpservice.bean.business.SubAccount;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.bean.community.BbsDataBean;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.bean.community.MyReplyBean;
import com.jalnotro.helpservice.bean.community.ScoreBillBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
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
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import retrofit2.http.Url;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.dynamic.FansBean;
import com.jalnotro.helpservice.bean.dynamic.HomePageGroupListBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalDynamicBean;
import com.jalnotro.helpservice.bean.hongbao.OpenGroupRedPacketResultBean;
import com.jalnotro.helpservice.bean.hongbao.OpenPrivateRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupGeneralRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupRandomRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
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
import com.jalnotro.helpservice.bean.SearchRequestBody;
import com.jalnotro.helpservice.bean.SearchResult;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListBean;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListItemBean;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryReceivedRedPacketRecordBean;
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
import retrofit2.http.Body;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.dynamic.EditPhoneAlbumBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsImageBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarRecommdsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.bean.message.WithdrawDetailsBean;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHomeTownBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalHobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalLabelBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.module_group.bean.GroupShareBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.lawyer.AnswersBean;
import com.jalnotro.helpservice.bean.BannerBean;
import com.jalnotro.helpservice.bean.lawyer.BaseInfoBean;
import com.jalnotro.helpservice.bean.wallet.BeanBean;
import com.jalnotro.helpservice.bean.wallet.BeansReceiveBillBean;
import com.jalnotro.helpservice.bean.wallet.BeansSendBillBean;
import com.jalnotro.helpservice.bean.BrowsingHistoryBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessDetailBean;
import com.jalnotro.helpservice.bean.CommunityOldDetailsBean;
import com.jalnotro.helpservice.bean.EditLeaseHouseBean;
import com.jalnotro.helpservice.bean.EditNewHouseBean;
import com.jalnotro.helpservice.bean.EditOldHouseBean;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.bean.HouseTypeDetailsBean;
import com.jalnotro.helpservice.bean.HouseTypeNumBean;
import com.jalnotro.helpservice.bean.LawFirmBaseInfoBean;
import com.jalnotro.helpservice.bean.LawFirmBean;
import com.jalnotro.helpservice.bean.LawFirmInfoBean;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.bean.LawSuccessCaseBean;
import com.jalnotro.helpservice.bean.LawfirmRecommendBean;
import com.jalnotro.helpservice.bean.lawyer.LawsAndRegulationsListBean;
import com.jalnotro.helpservice.bean.lawyer.LawyerDetailsBean;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.bean.LawyerRecommendBean;
import com.jalnotro.helpservice.bean.LawyerTeamBean;
import com.jalnotro.helpservice.bean.LeaseHouseAlikeBean;
import com.jalnotro.helpservice.bean.LeaseHouseHotBean;
import com.jalnotro.helpservice.bean.LeaseHousePage;
import com.jalnotro.helpservice.bean.LeaseHouseRecommendBean;
import com.jalnotro.helpservice.bean.NewDetailsBean;
import com.jalnotro.helpservice.bean.NewHousePage;
import com.jalnotro.helpservice.bean.NewHouseRecommendBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendByPriceBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.OldDetailsBean;
import com.jalnotro.helpservice.bean.OtherTelBean;
import com.jalnotro.helpservice.bean.ProjectsBean;
import com.jalnotro.helpservice.bean.RentingDetailsBean;
import com.jalnotro.helpservice.bean.SecondHouseHotBean;
import com.jalnotro.helpservice.bean.SecondHousePage;
import com.jalnotro.helpservice.bean.SecondHouseRecommendBean;
import com.jalnotro.helpservice.bean.lawyer.StatuteDetailsBean;
import com.jalnotro.helpservice.bean.lawyer.UserEvaluateBean;

/**
 * description：网络请求接口<br>
 * <p>
 * Retrofit.create builds this interface at runtime. Every method returns an RxJava 1 Observable,
 * so no request is sent until something subscribes, and each new subscription sends it again. A
 * path without a leading slash resolves under the base URL's path. A path with one replaces that
 * path and starts at the host root.
 * <p>
 * APIService 用于存放服务器请求，统一管理
 */
public interface APIService {


    /**
     * The leading slash roots this path at the host, unlike the im/group paths below it. The raw
     * ResponseData reply has no type argument, so callers get only the wrapper and no typed
     * result.
     */
    @FormUrlEncoded
    @POST("/account/estate/appoint/accept")
    Observable<ResponseData> acceptAppointment(@FieldMap Map<String, String> params);

    /**
     * Each map entry becomes one field of the form-encoded POST body. Retrofit rejects a null map,
     * a null key or a null value with an IllegalArgumentException when it builds the request, so
     * callers must drop or blank out missing values first.
     */
    @FormUrlEncoded
    @POST("im/group/activity/cancel")
    Observable<ResponseData> activityCancel(@FieldMap Map<String, String> params);

    /**
     * Counterpart of activitySignUp. Both return the untyped wrapper, so neither reports the
     * resulting sign-up state; a caller that needs it fetches activityDetails again.
     */
    @FormUrlEncoded
    @POST("im/group/activity/cancelSignUp")
    Observable<ResponseData> activityCancelSignUp(@FieldMap Map<String, String> params);

    /**
     * The type argument ActivityDetailsBean is passed to the converter, so the payload arrives as
     * that bean rather than as a generic structure the caller would have to pick apart.
     */
    @FormUrlEncoded
    @POST("im/group/activity/details")
    Observable<ResponseData<ActivityDetailsBean>> activityDetails(@FieldMap Map<String, String> params);

    /**
     * Typed with ActivityInitiatMemberBean. The method adds no fields of its own, so whatever
     * identifies the activity must already be in the caller's map.
     */
    @FormUrlEncoded
    @POST("im/group/activity/initiatMember")
    Observable<ResponseData<ActivityInitiatMemberBean>> activityInitiatMember(@FieldMap Map<String, String> params);

    /**
     * The created activity comes back typed as ActivityPubilshBean in the same round trip. An
     * empty map still sends a POST, just with an empty form body.
     */
    @FormUrlEncoded
    @POST("im/group/activity/initiate")
    Observable<ResponseData<ActivityPubilshBean>> activityInitiate(@FieldMap Map<String, String> params);

    /**
     * One ActivityListBean wraps the whole reply. Any paging values the server reads must be put
     * into the map by the caller, since nothing here supplies defaults.
     */
    @FormUrlEncoded
    @POST("im/group/activity/list")
    Observable<ResponseData<ActivityListBean>> activityList(@FieldMap Map<String, String> params);

    /**
     * Returns ActivityShareBean, the same pattern as shareGroup and dymcShare: each posts a form
     * and receives a share bean to hand to the caller's share flow.
     */
    @FormUrlEncoded
    @POST("im/group/activity/shareActivity")
    Observable<ResponseData<ActivityShareBean>> activityShareActivity(@FieldMap Map<String, String> params);

    /**
     * Retrofit does not merge identical requests, so two calls with the same map send two
     * independent POSTs; the untyped reply does not say whether the user was already signed up.
     */
    @FormUrlEncoded
    @POST("im/group/activity/signUp")
    Observable<ResponseData> activitySignUp(@FieldMap Map<String, String> params);

    /**
     * Edits go to the same im/group/activity prefix as initiate. The reply is untyped, so
     * refreshed activity data has to come from activityDetails.
     */
    @FormUrlEncoded
    @POST("im/group/activity/editActivity")
    Observable<ResponseData> activityeDitActivity(@FieldMap Map<String, String> params);

    /**
     * The Amount and Diam routes under /account/user/pOrder differ only in path and reply bean.
     * Mixing up the two methods would decode the reply with the wrong bean.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountAmountByZFB")
    Observable<ResponseData<AddAccountAmountByAlipayBean>> addAccountAmountByAlipay(@FieldMap Map<String, String> params);

    /**
     * Reuses AddAccountDiamByTenpayBean, the reply bean of addAccountDiamByWX, so both WX top-ups
     * decode through one bean even though their paths differ.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountAmountByWX")
    Observable<ResponseData<AddAccountDiamByTenpayBean>> addAccountAmountByWX(@FieldMap Map<String, String> params);

    /**
     * AddAccountDiamByAlipayBean is separate from AddAccountAmountByAlipayBean, whereas the two WX
     * routes share a single bean.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountDiamByZFB")
    Observable<ResponseData<AddAccountDiamByAlipayBean>> addAccountDiamByAlipay(@FieldMap Map<String, String> params);

    /**
     * AddAccountDiamByTenpayBean is shared with addAccountAmountByWX, buySVIPByWX, buyVIPByWX and
     * upgradeSVIPByWX, so one decoding path serves all of these WX orders.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountDiamByWX")
    Observable<ResponseData<AddAccountDiamByTenpayBean>> addAccountDiamByWX(@FieldMap Map<String, String> params);

    /**
     * Unlike the WX and ZFB routes, the BL route declares its payload as a plain String.
     * addAccountCoinByYuepay, further down, has the same shape.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountDiamByBL")
    Observable<ResponseData<String>> addAccountDiamByYuepay(@FieldMap Map<String, String> params);

    /**
     * Pairs with removeBlacklist and queryBlacklist. All three use im paths without a leading
     * slash, so they resolve under the base URL's path.
     */
    @FormUrlEncoded
    @POST("im/addBlacklist")
    Observable<ResponseData> addBlacklist(@FieldMap Map<String, String> params);

    /**
     * Posts the whole tweet as form fields. Because the map type is Map<String, String>, anything
     * that is not a string, such as a set of image addresses, has to be flattened into one string
     * value by the caller.
     */
    @FormUrlEncoded
    @POST("account/social/dymcTweet/addDymcTweet")
    Observable<ResponseData> addDymcTweet(@FieldMap Map<String, String> params);

    /**
     * Counterpart of deleteFriends. Neither returns the updated friend list; queryFriends fetches
     * it.
     */
    @FormUrlEncoded
    @POST("im/addFriends")
    Observable<ResponseData> addFriends(@FieldMap Map<String, String> params);

    /**
     * The payload is kept as a Gson JsonObject tree. Callers read fields by name, and a field the
     * server omits comes back as null from JsonObject.get instead of causing a decoding error.
     */
    @FormUrlEncoded
    @POST("/account/activity/invite/addInviteNo")
    Observable<ResponseData<JsonObject>> addInviteNo(@FieldMap Map<String, String> params);

    /**
     * Posts under /search, the same area as queryKeyWord. The reply here is typed AddKeyWordBean
     * while queryKeyWord reads QueryKeyWordBean, so the two replies are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/search/addHotSearch")
    Observable<ResponseData<AddKeyWordBean>> addKeyWord(@FieldMap Map<String, String> params);

    /**
     * Shares the account/user/kind prefix with createKind, deleteKindMember and findKindList. Each
     * of them sends only what the caller put in the map.
     */
    @FormUrlEncoded
    @POST("account/user/kind/addKindMembers")
    Observable<ResponseData> addKindMembers(@FieldMap Map<String, String> params);

    /**
     * Shares SchoolInfoBean with updateSchoolInfo, so add and update replies decode through the
     * same bean.
     */
    @FormUrlEncoded
    @POST("account/user/update/addSchoolInfo")
    Observable<ResponseData<SchoolInfoBean>> addSchoolInfo(@FieldMap Map<String, String> params);

    /**
     * The leading slash places this under the host root's /account tree. The reply is the untyped
     * wrapper, so a recorded share returns nothing for the caller to read.
     */
    @FormUrlEncoded
    @POST("/account/user/shareRecord/addShareRecord")
    Observable<ResponseData> addShareRecord(@FieldMap Map<String, String> params);

    /**
     * Group sign-in uses the im/group/sign prefix, like giveLike, getImgTemplate and
     * queryForSignList. The untyped reply carries no sign record, so queryForSignList is where
     * results are read.
     */
    @FormUrlEncoded
    @POST("im/group/sign/addSign")
    Observable<ResponseData> addSign(@FieldMap Map<String, String> params);

    /**
     * Creates a sub-account through the estate route and returns AddSubAccount. delSubAccount and
     * getSubAccounts share the account/customer/subaccount/estate prefix.
     */
    @FormUrlEncoded
    @POST("account/customer/subaccount/estate/create")
    Observable<ResponseData<AddSubAccount>> addSubAccount(@FieldMap Map<String, String> params);

    /**
     * Reads one notice as GroupAfficheDetailsBean. afficheList, editAffiche, deleteAffiche,
     * readAffiche and releaseAffiche all work on the same account/im/group notices.
     */
    @FormUrlEncoded
    @POST("account/im/group/afficheDetails")
    Observable<ResponseData<GroupAfficheDetailsBean>> afficheDetails(@FieldMap Map<String, String> params);

    /**
     * Returns the notice list as one GroupAfficheListBean. Paging fields, if any, come from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("account/im/group/afficheList")
    Observable<ResponseData<GroupAfficheListBean>> afficheList(@FieldMap Map<String, String> params);

    /**
     * Untyped reply. The join request being approved is identified only by what the caller puts in
     * the map.
     */
    @FormUrlEncoded
    @POST("account/im/group/agreedJoin")
    Observable<ResponseData> agreedJoin(@FieldMap Map<String, String> params);

    /**
     * Reads order state as AlipayOrderState; tenpayOrderStateQuery is the matching query for the
     * WX route and returns TenpayOrderState. Each call is a separate POST, so checking a pending
     * order several times takes several calls.
     */
    @FormUrlEncoded
    @POST("/account/user/pOrder/alipayPayQuery")
    Observable<ResponseData<AlipayOrderState>> alipayOrderStateQuery(@FieldMap Map<String, String> params);

    /**
     * The method is applyBalanceRollout but the path is addWithdrawal. The payload is declared as
     * a plain String rather than a bean.
     */
    @FormUrlEncoded
    @POST("/account/user/withdrawal/addWithdrawal")
    Observable<ResponseData<String>> applyBalanceRollout(@FieldMap Map<String, String> params);

    /**
     * Returns CreateGroupBean. echoCreateGroupInfo reads creation data back, and cancelGroupCreate
     * posts to the same account/im/group prefix.
     */
    @FormUrlEncoded
    @POST("account/im/group/applyCreateGroup")
    Observable<ResponseData<CreateGroupBean>> applyCreateGroup(@FieldMap Map<String, String> params);

    /**
     * Returns GiftsProfitWithdrawBean from /account/user/profit/withdraw.
     * queryGiftsAccountWithdrawBills lists withdrawals from the same profit area.
     */
    @FormUrlEncoded
    @POST("/account/user/profit/withdraw")
    Observable<ResponseData<GiftsProfitWithdrawBean>> applyGiftsProfitWithdraw(@FieldMap Map<String, String> params);

    /**
     * Returns CollectMoneyBean, the same bean as capitation. Both post to
     * account/im/group/collect, where stopCollect, payCollect and queryHomeInform also live.
     */
    @FormUrlEncoded
    @POST("account/im/group/collect/appoint")
    Observable<ResponseData<CollectMoneyBean>> appoint(@FieldMap Map<String, String> params);

    /**
     * Untyped reply; the decision being sent is carried entirely in the caller's map.
     */
    @FormUrlEncoded
    @POST("account/im/group/auditJoinGroup")
    Observable<ResponseData> auditJoinGroup(@FieldMap Map<String, String> params);

    /**
     * Returns AuthStatus, the same bean as getAttestEnterprise and getAttestPersonal, so every
     * estate attestation route reports through one status type.
     */
    @FormUrlEncoded
    @POST("account/customer/attest/estate/subaccount")
    Observable<ResponseData<AuthStatus>> authSubAccount(@FieldMap Map<String, String> params);

    /**
     * Batch form of collectChat. Because the map holds one string per key, multiple items must be
     * packed into a single field value by the caller.
     */
    @FormUrlEncoded
    @POST("account/user/collect/batchCollectChat")
    Observable<ResponseData> batchCollectChat(@FieldMap Map<String, String> params);

    /**
     * The payload is declared as a plain String. The path sits under /account/user/pAccount with
     * the other pay-account calls.
     */
    @FormUrlEncoded
    @POST("/account/user/pAccount/bindAccountThirdAuth")
    Observable<ResponseData<String>> bindAccountThirdAuth(@FieldMap Map<String, String> params);

    /**
     * Binds through account/user/thirdauth and returns only the wrapper. The user/thirdauth
     * binding methods further down return LoginBean instead.
     */
    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingAlipay")
    Observable<ResponseData> bindingAlipay(@FieldMap Map<String, String> params);

    /**
     * Same untyped account/user/thirdauth pattern as bindingAlipay. thirdauthBindingBlog is the
     * LoginBean-returning route under user/thirdauth.
     */
    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingBlog")
    Observable<ResponseData> bindingBlog(@FieldMap Map<String, String> params);

    /**
     * Posts to account/user/binding, the same prefix as bindingSendVerifyCode, which sends the
     * code this form is likely to carry.
     */
    @FormUrlEncoded
    @POST("account/user/binding/mobile")
    Observable<ResponseData> bindingMobile(@FieldMap Map<String, String> params);

    /**
     * Untyped QQ-style binding on account/user/thirdauth. thirdauthBindingQQ is the typed route
     * outside the account prefix.
     */
    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingQq")
    Observable<ResponseData> bindingQq(@FieldMap Map<String, String> params);

    /**
     * Shares the account/user/binding prefix with bindingMobile. getBindingMobileVerifyCode posts
     * to a different society/sendVerifyCode path under the same prefix.
     */
    @FormUrlEncoded
    @POST("account/user/binding/sendVerifyCode")
    Observable<ResponseData> bindingSendVerifyCode(@FieldMap Map<String, String> params);

    /**
     * Untyped, like the other account/user/thirdauth binding methods. thirdauthBindingWeixin
     * returns LoginBean from user/thirdauth.
     */
    @FormUrlEncoded
    @POST("account/user/thirdauth/bindingWeixin")
    Observable<ResponseData> bindingWeixin(@FieldMap Map<String, String> params);

    /**
     * The BL and Diam purchase variants return PaySucceed directly, while the WX and ZFB variants
     * return AddAccountDiamByTenpayBean and AlipayBean. Callers branch on the payment route to know which bean they
     * hold.
     */
    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByBL")
    Observable<ResponseData<PaySucceed>> buySVIPByBL(@FieldMap Map<String, String> params);

    /**
     * Same PaySucceed reply bean as buySVIPByBL, so Diam and BL purchases decode identically.
     */
    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByDiam")
    Observable<ResponseData<PaySucceed>> buySVIPByDiam(@FieldMap Map<String, String> params);

    /**
     * Returns the shared AddAccountDiamByTenpayBean rather than a PaySucceed, so this route's
     * reply describes an order and not a completed purchase bean.
     */
    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByWX")
    Observable<ResponseData<AddAccountDiamByTenpayBean>> buySVIPByWX(@FieldMap Map<String, String> params);

    /**
     * AlipayBean is shared with buyVIPByZFB and upgradeSVIPByZFB, so all three ZFB routes decode
     * into the same bean.
     */
    @FormUrlEncoded
    @POST("/account/user/svip/buySVIPByZFB")
    Observable<ResponseData<AlipayBean>> buySVIPByZFB(@FieldMap Map<String, String> params);

    /**
     * VIP counterpart of buySVIPByBL under /account/user/vip; it returns the same PaySucceed bean.
     */
    @FormUrlEncoded
    @POST("/account/user/vip//buyVIPByBL")
    Observable<ResponseData<PaySucceed>> buyVIPByBL(@FieldMap Map<String, String> params);

    /**
     * Same PaySucceed reply as buyVIPByBL. Only the path separates the Diam and BL routes.
     */
    @FormUrlEncoded
    @POST("/account/user/vip/buyVIPByDiam")
    Observable<ResponseData<PaySucceed>> buyVIPByDiam(@FieldMap Map<String, String> params);

    /**
     * Decodes into AddAccountDiamByTenpayBean, like buySVIPByWX, so SVIP and VIP WX purchases are
     * read the same way.
     */
    @FormUrlEncoded
    @POST("/account/user/vip/buyVIPByWX")
    Observable<ResponseData<AddAccountDiamByTenpayBean>> buyVIPByWX(@FieldMap Map<String, String> params);

    /**
     * VIP twin of buySVIPByZFB with the same AlipayBean reply.
     */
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
     * Every /societyUser/login method returns LoginBean, so whichever credential route succeeds,
     * the caller handles the same login result.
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

    /**
     * Uses the code sent by sendEmailVerifyCode, which posts under the same /societyUser/login
     * prefix.
     */
    @FormUrlEncoded
    @POST("/societyUser/login/byEmailVerifyCode")
    Observable<ResponseData<LoginBean>> byEmailVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/societyUser/login/byMobilePassword")
    Observable<ResponseData<LoginBean>> byMobilePassword(@FieldMap Map<String, String> params);

    /**
     * Uses the code sent by sendMobileVerifyCode on the same /societyUser/login prefix, and
     * returns LoginBean like the password routes.
     */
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
     * Undoes setAdmin. This path has a leading slash while setAdmin's does not, so the two resolve
     * to the same server folder only when the base URL has no extra path.
     */
    @FormUrlEncoded
    @POST("/account/im/group/cancelAdmin")
    Observable<ResponseData> cancelAdmin(@FieldMap Map<String, String> params);

    /**
     * Counterpart of executeDymcLikeVo. Both are untyped, so the new like count is not returned
     * here.
     */
    @FormUrlEncoded
    @POST("account/social/dymcLike/cancelDymcLikeVo")
    Observable<ResponseData> cancelDymcLikeVo(@FieldMap Map<String, String> params);

    /**
     * Untyped reply. It shares the account/im/group prefix with applyCreateGroup and
     * echoCreateGroupInfo.
     */
    @FormUrlEncoded
    @POST("account/im/group/cancelGroupCreate")
    Observable<ResponseData> cancelGroupCreate(@FieldMap Map<String, String> params);

    /**
     * Shares /account/estate/appoint with acceptAppointment, refuseAppointMy and getAppoint. Each
     * returns only the wrapper.
     */
    @FormUrlEncoded
    @POST("/account/estate/appoint/cancel")
    Observable<ResponseData> cancelMyAppoint(@FieldMap Map<String, String> params);

    /**
     * Returns CollectMoneyBean like appoint, so both collection set-ups decode into one bean type.
     */
    @FormUrlEncoded
    @POST("account/im/group/collect/capitation")
    Observable<ResponseData<CollectMoneyBean>> capitation(@FieldMap Map<String, String> params);

    /**
     * Submits identity data under /account/user/ident. getCertificationAutonymDetail reads it back
     * from /account/user/ident/detail.
     */
    @FormUrlEncoded
    @POST("/account/user/ident/submit")
    Observable<ResponseData> certificationAutonymSubmit(@FieldMap Map<String, String> params);

    /**
     * 校验邮箱是否存在
     */
    @FormUrlEncoded
    @POST("/user/register/checkUserEmail")
    Observable<ResponseData> checkEmail(@FieldMap Map<String, String> params);

    /**
     * Posts to /user/register/checkMobile, while registerCheckMobile posts to
     * user/register/checkMobile without the slash. The two reach the same URL only when the base
     * URL has no path beyond the host.
     */
    @FormUrlEncoded
    @POST("/user/register/checkMobile")
    Observable<ResponseData> checkMobile(@FieldMap Map<String, String> params);

    /**
     * Separate route checkUserMobile, distinct from checkMobile above. Both are untyped, so the
     * answer is read from the wrapper.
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

    /**
     * The payload is a plain String. updateAccountbindPwd, later, writes the new pay password on
     * the same pAccount prefix.
     */
    @FormUrlEncoded
    @POST("/account/user/pAccount/checkOldPayPwd")
    Observable<ResponseData<String>> checkOldPayPwd(@FieldMap Map<String, String> params);

    /**
     * Untyped reply on the im prefix; the users to check travel in the caller's map.
     */
    @FormUrlEncoded
    @POST("im/checkOnline")
    Observable<ResponseData> checkOnline(@FieldMap Map<String, String> params);

    /**
     * Checks the code that sendPayCode requests. Both declare a String payload.
     */
    @FormUrlEncoded
    @POST("/account/user/pAccount/checkPayCode")
    Observable<ResponseData<String>> checkPayCode(@FieldMap Map<String, String> params);

    /**
     * JsonObject payload, read by field name. sendMessageForActivityShare shares the
     * /user/activity/share prefix.
     */
    @FormUrlEncoded
    @POST("/user/activity/share/checkSmsCountForUser")
    Observable<ResponseData<JsonObject>> checkSmsCountForUser(@FieldMap Map<String, String> params);

    /**
     * Returns SwitchAccountBean, the same account-switch bean family as switchLogin and userSwitch
     * use on user/ paths.
     */
    @FormUrlEncoded
    @POST("/user/checkToken")
    Observable<ResponseData<SwitchAccountBean>> checkToken(@FieldMap Map<String, String> params);

    /**
     * Declared as ResponseData<Object>, so whatever payload arrives stays in the converter's
     * generic form and has to be read without a bean. usedCarGetVerifyCode sends the code checked
     * here.
     */
    @FormUrlEncoded
    @POST("/account/auto/report/checkVerifyCode")
    Observable<ResponseData<Object>> checkUsedCarVerifyCode(@FieldMap Map<String, String> params);

    /**
     * Single-item form of batchCollectChat. collectList and deleteCollect share the
     * account/user/collect prefix.
     */
    @FormUrlEncoded
    @POST("account/user/collect/collectChat")
    Observable<ResponseData> collectChat(@FieldMap Map<String, String> params);

    /**
     * Returns ResponseListData rather than ResponseData, so the caller reads a list-shaped wrapper
     * of EmojiCollectBean. queryEmojiCollectList reads the full set.
     */
    @FormUrlEncoded
    @POST("user/emoji/collect")
    Observable<ResponseListData<EmojiCollectBean>> collectEmoji(@FieldMap Map<String, String> params);

    /**
     * Returns MyCollectBean. dymcCollectList reads a different collection under account/social.
     */
    @FormUrlEncoded
    @POST("account/user/collect/collectList")
    Observable<ResponseData<MyCollectBean>> collectList(@FieldMap Map<String, String> params);

    /**
     * Typed CommentMsgsBean; it sits beside fansFollowMsg, helloMsg, likeMsg and giftsMsg under
     * /account/user/zone.
     */
    @FormUrlEncoded
    @POST("/account/user/zone/commentMsg")
    Observable<ResponseData<CommentMsgsBean>> commentMsg(@FieldMap Map<String, String> params);

    /**
     * Returns GroupAlbumCreateBean, the same bean as uploadPhoto, so album creation and photo
     * upload decode alike.
     */
    @FormUrlEncoded
    @POST("im/group/album/createGroupAlbum")
    Observable<ResponseData<GroupAlbumCreateBean>> createGroupAlbum(@FieldMap Map<String, String> params);

    /**
     * Untyped, so the new kind's identifier is not returned here; findKindList lists kinds
     * afterwards.
     */
    @FormUrlEncoded
    @POST("account/user/kind/createKind")
    Observable<ResponseData> createKind(@FieldMap Map<String, String> params);

    /**
     * 创作者注册第二步
     */
    @FormUrlEncoded
    @POST("/account/user/creators/creatorsData")
    Observable<ResponseData<LoginBean>> creatorsCreatorsData(@FieldMap Map<String, String> params);

    /**
     * Leading slash, user/customer path; the reply decodes into CustomerListBean.
     */
    @FormUrlEncoded
    @POST("/user/customer/customerList")
    Observable<ResponseData<CustomerListBean>> customerList(@FieldMap Map<String, String> params);

    /**
     * Untyped removal on the im prefix, alongside addFriends and deleteFriends.
     */
    @FormUrlEncoded
    @POST("im/delFans")
    Observable<ResponseData> delFans(@FieldMap Map<String, String> params);

    /**
     * Removes members found by inactiveMembers. Both share the account/im/group prefix.
     */
    @FormUrlEncoded
    @POST("account/im/group/delInactiveMember")
    Observable<ResponseData> delInactiveMember(@FieldMap Map<String, String> params);

    /**
     * Deletes through the same account/customer/subaccount/estate prefix as addSubAccount. The
     * reply is untyped.
     */
    @FormUrlEncoded
    @POST("account/customer/subaccount/estate/delete")
    Observable<ResponseData> delSubAccount(@FieldMap Map<String, String> params);

    /**
     * Untyped. afficheList is the call that reflects the deletion.
     */
    @FormUrlEncoded
    @POST("account/im/group/deleteAffiche")
    Observable<ResponseData> deleteAffiche(@FieldMap Map<String, String> params);

    /**
     * Batch delete; several photo identifiers have to be packed into one string field, since the
     * map allows one value per key.
     */
    @FormUrlEncoded
    @POST("im/group/album/deleteBatchPhotos")
    Observable<ResponseData> deleteBatchPhotos(@FieldMap Map<String, String> params);

    /**
     * Removes an item listed by collectList, under account/user/collect.
     */
    @FormUrlEncoded
    @POST("account/user/collect/deleteCollect")
    Observable<ResponseData> deleteCollect(@FieldMap Map<String, String> params);

    /**
     * Untyped removal under account/social/dymcCollect. executeCollectVo can also toggle the same
     * kind of collection.
     */
    @FormUrlEncoded
    @POST("account/social/dymcCollect/deleteCollectVo")
    Observable<ResponseData> deleteCollectVo(@FieldMap Map<String, String> params);

    /**
     * Deletes a custom emoji. updateEmojiSortNo and queryEmojiCollectList share the user/emoji
     * prefix.
     */
    @FormUrlEncoded
    @POST("user/emoji/delete")
    Observable<ResponseData> deleteEmoji(@FieldMap Map<String, String> params);

    /**
     * Counterpart of addFriends on the im prefix, without a leading slash.
     */
    @FormUrlEncoded
    @POST("im/deleteFriends")
    Observable<ResponseData> deleteFriends(@FieldMap Map<String, String> params);

    /**
     * Untyped. queryGroupAlbumList shows the remaining albums.
     */
    @FormUrlEncoded
    @POST("im/group/album/deleteGroupAlbum")
    Observable<ResponseData> deleteGroupAlbum(@FieldMap Map<String, String> params);

    /**
     * Removes a whole kind. deleteKindMember removes single members from one.
     */
    @FormUrlEncoded
    @POST("account/user/kind/deleteKind")
    Observable<ResponseData> deleteKind(@FieldMap Map<String, String> params);

    /**
     * Member-level counterpart of addKindMembers. Both send only the caller's map.
     */
    @FormUrlEncoded
    @POST("account/user/kind/deleteKindMember")
    Observable<ResponseData> deleteKindMember(@FieldMap Map<String, String> params);

    /**
     * Untyped. queryForVoteList reflects the remaining votes.
     */
    @FormUrlEncoded
    @POST("im/group/vote/deleteVote")
    Observable<ResponseData> deleteVote(@FieldMap Map<String, String> params);

    /**
     * Declares a String payload. getCoinByDiam previews the conversion and getDiamConvertCoinList
     * lists the options.
     */
    @FormUrlEncoded
    @POST("/account/user/coin/diamConvertCoin")
    Observable<ResponseData<String>> diamConvertCoin(@FieldMap Map<String, String> params);

    /**
     * Untyped, like exitGroup. Both use the account/im/group prefix.
     */
    @FormUrlEncoded
    @POST("account/im/group/dissolveGroup")
    Observable<ResponseData> dissolveGroup(@FieldMap Map<String, String> params);

    /**
     * Untyped reply under account/zone/bbs, next to doCancelFavorite.
     */
    @FormUrlEncoded
    @POST("account/zone/bbs/doBbsDedale")
    Observable<ResponseData> doBbsDedale(@FieldMap Map<String, String> params);

    /**
     * Untyped. myFavoriteDataPage lists favorites on the same account/zone/bbs prefix.
     */
    @FormUrlEncoded
    @POST("account/zone/bbs/doCancelFavorite")
    Observable<ResponseData> doCancelFavorite(@FieldMap Map<String, String> params);

    /**
     * Paired with doNoDiscLike. Both are untyped and share the social/dynamic/like prefix.
     */
    @FormUrlEncoded
    @POST("social/dynamic/like/doDiscLike")
    Observable<ResponseData> doDiscLike(@FieldMap Map<String, String> params);

    /**
     * Untyped; replies are read back through findByDiscIdForDymcDiscReplyList.
     */
    @FormUrlEncoded
    @POST("social/dynamic/reply/doDymcDiscReply")
    Observable<ResponseData> doDymcDiscReply(@FieldMap Map<String, String> params);

    /**
     * Opposite of doDiscLike on the same prefix.
     */
    @FormUrlEncoded
    @POST("social/dynamic/like/doNoDiscLike")
    Observable<ResponseData> doNoDiscLike(@FieldMap Map<String, String> params);

    /**
     * Unlike the other delete calls, this one returns DynamicCommentBean, so the caller receives
     * comment data after the deletion.
     */
    @FormUrlEncoded
    @POST("social/dynamic/reply/doReplyDelete")
    Observable<ResponseData<DynamicCommentBean>> doReplyDelete(@FieldMap Map<String, String> params);

    /**
     * Decodes into the nested DynamicCommentBean.ReplyListBean, giving a single reply entry rather
     * than the whole comment bean.
     */
    @FormUrlEncoded
    @POST("social/dynamic/reply/doReplyToUser")
    Observable<ResponseData<DynamicCommentBean.ReplyListBean>> doReplyToUser(@FieldMap Map<String, String> params);

    /**
     * Returns CollectBean, a different bean from collectList's MyCollectBean even though both list
     * collections.
     */
    @FormUrlEncoded
    @POST("account/social/dymcCollect/dymcCollectList")
    Observable<ResponseData<CollectBean>> dymcCollectList(@FieldMap Map<String, String> params);

    /**
     * Returns DymcShareBean. dymcShareNum is the separate, untyped call on the same
     * social/dymcVideo prefix.
     */
    @FormUrlEncoded
    @POST("social/dymcVideo/dymcShare")
    Observable<ResponseData<DymcShareBean>> dymcShare(@FieldMap Map<String, String> params);

    /**
     * Untyped; it posts to dymcShareNum, which is separate from the DymcShareBean-returning
     * dymcShare.
     */
    @FormUrlEncoded
    @POST("social/dymcVideo/dymcShareNum")
    Observable<ResponseData> dymcShareNum(@FieldMap Map<String, String> params);

    /**
     * Method name and path differ: the path is /social/near/findUser. The reply decodes into
     * NearByFriendsBean.
     */
    @FormUrlEncoded
    @POST("/social/near/findUser")
    Observable<ResponseData<NearByFriendsBean>> dymcTweetnearUser(@FieldMap Map<String, String> params);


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
     * Returns CreateGroupInfoBean, read back during group creation on the account/im/group prefix.
     */
    @FormUrlEncoded
    @POST("account/im/group/echoCreateGroupInfo")
    Observable<ResponseData<CreateGroupInfoBean>> echoCreateGroupInfo(@FieldMap Map<String, String> params);

    /**
     * echoGroupData and echoGroupDatum differ by one word of path yet decode into different beans,
     * GroupDetailsBean here and GroupEditDetailsBean there.
     */
    @FormUrlEncoded
    @POST("account/im/group/echoGroupData")
    Observable<ResponseData<GroupDetailsBean>> echoGroupData(@FieldMap Map<String, String> params);

    /**
     * Returns GroupEditDetailsBean; editGroupData posts changes on the same prefix.
     */
    @FormUrlEncoded
    @POST("account/im/group/echoGroupDatum")
    Observable<ResponseData<GroupEditDetailsBean>> echoGroupDatum(@FieldMap Map<String, String> params);

    /**
     * Untyped. afficheDetails reads the edited notice back.
     */
    @FormUrlEncoded
    @POST("account/im/group/editAffiche")
    Observable<ResponseData> editAffiche(@FieldMap Map<String, String> params);

    /**
     * Untyped album edit under im/group/album, beside createGroupAlbum and deleteGroupAlbum.
     */
    @FormUrlEncoded
    @POST("im/group/album/editGroupAlbum")
    Observable<ResponseData> editGroupAlbum(@FieldMap Map<String, String> params);

    /**
     * The path is applyEditGroupData although the method is editGroupData; match server routes by
     * the path. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("account/im/group/applyEditGroupData")
    Observable<ResponseData> editGroupData(@FieldMap Map<String, String> params);

    /**
     * Reads EffectStateBean. setEffectState and switchEffect write to the same special prefix.
     */
    @FormUrlEncoded
    @POST("account/im/group/special/effectState")
    Observable<ResponseData<EffectStateBean>> effectState(@FieldMap Map<String, String> params);

    /**
     * Untyped, like dissolveGroup, on the account/im/group prefix.
     */
    @FormUrlEncoded
    @POST("account/im/group/exitGroup")
    Observable<ResponseData> exitGroup(@FieldMap Map<String, String> params);

    /**
     * Returns FansFollowMsgsBean from /account/user/zone, where the other message-kind lists also
     * sit.
     */
    @FormUrlEncoded
    @POST("/account/user/zone/fansFollowMsg")
    Observable<ResponseData<FansFollowMsgsBean>> fansFollowMsg(@FieldMap Map<String, String> params);

    /**
     * Untyped create call under account/social/fate/calluser; the content comes only from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("account/social/fate/calluser/create")
    Observable<ResponseData> fateCalluserCreate(@FieldMap Map<String, String> params);

    /**
     * Same route as newCarFindMoreSearchCarSeriesListPage but without the leading slash, and with
     * a raw wrapper instead of ResponseData<Object>.
     */
    @FormUrlEncoded
    @POST("auto/car/series/findMoreSearchCarSeriesListPage")
    Observable<ResponseData> findMoreSearchCarSeriesListPage(@FieldMap Map<String, String> params);

    /**
     * QueryRedPacketStatusBean is shared with luckRPStatus and the private and gift status
     * queries, so every red packet status route decodes alike.
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/generalRPStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> generalRPStatus(@FieldMap Map<String, String> params);

    /**
     * Posts to account/logout. logout and userLogout use account/user/logout with and without a
     * leading slash.
     */
    @FormUrlEncoded
    @POST("account/logout")
    Observable<ResponseData> getAccountLogout(@FieldMap Map<String, String> params);

    /**
     * Untyped feedback post; the leading slash roots it at /user.
     */
    @FormUrlEncoded
    @POST("/user/feedBack/addFeedBack")
    Observable<ResponseData> getAddFeedBack(@FieldMap Map<String, String> params);

    /**
     * Returns AlipayAuthInfoBean. getAlipayUserInfo shares the /user/thirdauth prefix.
     */
    @FormUrlEncoded
    @POST("/user/thirdauth/getAlipayInfoStr")
    Observable<ResponseData<AlipayAuthInfoBean>> getAlipayAuthInfo(@FieldMap Map<String, String> params);

    /**
     * Returns AlipayUserInfoBean from the same /user/thirdauth prefix as getAlipayAuthInfo.
     */
    @FormUrlEncoded
    @POST("/user/thirdauth/getAlipayUserInfo")
    Observable<ResponseData<AlipayUserInfoBean>> getAlipayUserInfo(@FieldMap Map<String, String> params);

    /**
     * Untyped; it is paired with getApplySignout under account/myGroup.
     */
    @FormUrlEncoded
    @POST("account/myGroup/applyJoin")
    Observable<ResponseData> getApplyJoin(@FieldMap Map<String, String> params);

    /**
     * Counterpart of getApplyJoin on the same account/myGroup prefix.
     */
    @FormUrlEncoded
    @POST("account/myGroup/applySignout")
    Observable<ResponseData> getApplySignout(@FieldMap Map<String, String> params);

    /**
     * Returns AppointmentMy, while getMyAppoints returns MyAppointment, so the two appointment
     * lists decode into different beans.
     */
    @FormUrlEncoded
    @POST("/account/estate/appoint/appointToMe")
    Observable<ResponseData<AppointmentMy>> getAppointMys(@FieldMap Map<String, String> params);

    /**
     * Method name and path differ: the path is queryListForCity. queryAreaList is a separate route
     * with its own AreaList bean.
     */
    @FormUrlEncoded
    @POST("/user/area/queryListForCity")
    Observable<ResponseData<AreaListBean>> getAreaList(@FieldMap Map<String, String> params);

    /**
     * Returns AuthStatus, shared with getAttestPersonal and authSubAccount.
     */
    @FormUrlEncoded
    @POST("account/customer/attest/estate/enterprise")
    Observable<ResponseData<AuthStatus>> getAttestEnterprise(@FieldMap Map<String, String> params);

    /**
     * Personal counterpart of getAttestEnterprise with the same AuthStatus reply.
     */
    @FormUrlEncoded
    @POST("account/customer/attest/estate/personal")
    Observable<ResponseData<AuthStatus>> getAttestPersonal(@FieldMap Map<String, String> params);

    /**
     * Reads back attestation details as AuthenticationInfo on the estate prefix.
     */
    @FormUrlEncoded
    @POST("account/customer/attest/estate/detail")
    Observable<ResponseData<AuthenticationInfo>> getAuthInfo(@FieldMap Map<String, String> params);

    /**
     * ResponseListData of SystemBackdropImgListBean; queryAllBackdropImg returns a different
     * BackdropImgListBean.
     */
    @FormUrlEncoded
    @POST("im/getBackdropImgList")
    Observable<ResponseListData<SystemBackdropImgListBean>> getBackdropImgList(@FieldMap Map<String, String> params);

    /**
     * Reads BasicinfoBean; editBasicinfoBasic writes to account/basicinfo.
     */
    @FormUrlEncoded
    @POST("account/basicinfo/detail")
    Observable<ResponseData<BasicinfoBean>> getBasicinfoDetail(@FieldMap Map<String, String> params);

    /**
     * Returns ForumDetailsBean for a bbs item. getReplyListPage lists its replies.
     */
    @FormUrlEncoded
    @POST("zone/bbs/details")
    Observable<ResponseData<ForumDetailsBean>> getBbsDetails(@FieldMap Map<String, String> params);

    /**
     * Binding under account/binding. getReleaseEamil is the matching release call.
     */
    @FormUrlEncoded
    @POST("account/binding/bindEmail")
    Observable<ResponseData> getBindEmail(@FieldMap Map<String, String> params);

    /**
     * Untyped; it shares the customer/login prefix with getOpenPlatform.
     */
    @FormUrlEncoded
    @POST("customer/login/bindOpenPlatformAccount")
    Observable<ResponseData> getBindOpenPlatformAccount(@FieldMap Map<String, String> params);

    /**
     * Returns ResultBean, unlike the untyped check routes under customer/register.
     */
    @FormUrlEncoded
    @POST("account/binding/checkEmail")
    Observable<ResponseData<ResultBean>> getBindingCheckEmail(@FieldMap Map<String, String> params);

    /**
     * A society variant of the binding send-code call, distinct from bindingSendVerifyCode.
     */
    @FormUrlEncoded
    @POST("account/user/binding/society/sendVerifyCode")
    Observable<ResponseData> getBindingMobileVerifyCode(@FieldMap Map<String, String> params);

    /**
     * Untyped. getReleaseOpenPlatform undoes it on the same account/binding prefix.
     */
    @FormUrlEncoded
    @POST("account/binding/bindOpenPlatform")
    Observable<ResponseData> getBindingOpenPlatform(@FieldMap Map<String, String> params);

    /**
     * Has a leading slash and is untyped; addBlacklist uses a separate im route.
     */
    @FormUrlEncoded
    @POST("/account/social/blacklist/user")
    Observable<ResponseData> getBlacklistUser(@FieldMap Map<String, String> params);

    /**
     * Same path as newCarFindCarBrandListAll, but this method decodes into
     * CertificationAuthorityAutoBrandDataBean instead of Object.
     */
    @FormUrlEncoded
    @POST("/auto/car/brand/findCarBrandListAll")
    Observable<ResponseData<CertificationAuthorityAutoBrandDataBean>> getCarBrandListAll(@FieldMap Map<String, String> params);

    /**
     * Reads CertificationAuthorityStatusBean from /account/merchant, the prefix of the merchant
     * submit and detail calls.
     */
    @FormUrlEncoded
    @POST("/account/merchant/industStatus")
    Observable<ResponseData<CertificationAuthorityStatusBean>> getCertificationAuthorityStatus(@FieldMap Map<String, String> params);

    /**
     * Reads back what certificationAutonymSubmit sent, under /account/user/ident.
     */
    @FormUrlEncoded
    @POST("/account/user/ident/detail")
    Observable<ResponseData<CertificationAutonymDetailBean>> getCertificationAutonymDetail(@FieldMap Map<String, String> params);

    /**
     * One of three checkCellphone variants that differ only in the path suffix; the caller picks
     * the one for the account type being registered.
     */
    @FormUrlEncoded
    @POST("customer/register/checkCellphoneForEnterprise")
    Observable<ResponseData> getCheckCellphoneForEnterprise(@FieldMap Map<String, String> params);

    /**
     * Normal-account variant of the checkCellphone routes.
     */
    @FormUrlEncoded
    @POST("customer/register/checkCellphoneForNormal")
    Observable<ResponseData> getCheckCellphoneForNormal(@FieldMap Map<String, String> params);

    /**
     * Personal-account variant of the checkCellphone routes.
     */
    @FormUrlEncoded
    @POST("customer/register/checkCellphoneForPersonal")
    Observable<ResponseData> getCheckCellphoneForPersonal(@FieldMap Map<String, String> params);

    /**
     * customer/register/checkEmail, separate from checkEmail, which posts to
     * /user/register/checkUserEmail.
     */
    @FormUrlEncoded
    @POST("customer/register/checkEmail")
    Observable<ResponseData> getCheckEmail(@FieldMap Map<String, String> params);

    /**
     * Untyped name check on customer/register, alongside the cellphone checks.
     */
    @FormUrlEncoded
    @POST("customer/register/checkEnterpriseName")
    Observable<ResponseData> getCheckEnterpriseName(@FieldMap Map<String, String> params);

    /**
     * Returns StateBean, so the check result is typed, unlike the neighbouring register checks.
     */
    @FormUrlEncoded
    @POST("customer/register/checkOpenPlatform")
    Observable<ResponseData<StateBean>> getCheckOpenPlatform(@FieldMap Map<String, String> params);

    /**
     * Declares a String payload. diamConvertCoin performs the conversion this call reports on.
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
     * Untyped reply post; getCommentReplyList reads replies as CommentEstateBean.
     */
    @FormUrlEncoded
    @POST("/account/estate/comment/reply")
    Observable<ResponseData> getCommentReply(@FieldMap Map<String, String> params);

    /**
     * Returns CommentEstateBean, while getCommentList returns CommentListBean for top-level
     * comments.
     */
    @FormUrlEncoded
    @POST("/account/estate/comment/reply/list")
    Observable<ResponseData<CommentEstateBean>> getCommentReplyList(@FieldMap Map<String, String> params);

    /**
     * Each MultipartBody.Part in the list carries its own headers and is appended as-is. The five
     * named string parts follow, and a null string is left out rather than rejected. uploadImgs
     * posts to the same path without these parts.
     */
    @Multipart
    @POST("recr/common/batchUploadImage")
    Observable<ResponseListData<UploadShowLoveImgBean>> getCommonBatchUploadImage(@Part List<MultipartBody.Part> files,
            @Part("appid") String appid, @Part("timestamp") String timestamp, @Part("nonce") String nonce,
            @Part("sign") String sign, @Part("token") String token);

    /**
     * First of three overloads on account/common/uploadImage. It sends one file part plus five
     * named string parts, and a null string is omitted from the body.
     */
    @Multipart
    @POST("account/common/uploadImage")
    Observable<ResponseData<UploadShowLoveImgBean>> getCommonUploadImage(@Part MultipartBody.Part file,
            @Part("appid") String appid, @Part("timestamp") String timestamp, @Part("nonce") String nonce,
            @Part("sign") String sign, @Part("token") String token);

    /**
     * Same as the previous overload, with an extra time part before the others. Java tells the
     * overloads apart by parameter count.
     */
    @Multipart
    @POST("account/common/uploadImage")
    Observable<ResponseData<UploadShowLoveImgBean>> getCommonUploadImage(@Part MultipartBody.Part file, @Part("time") String time,
            @Part("appid") String appid, @Part("timestamp") String timestamp, @Part("nonce") String nonce,
            @Part("sign") String sign, @Part("token") String token);

    /**
     * Each PartMap entry becomes a part named by its key. Retrofit rejects a null map, key or
     * value, so callers must leave absent values out.
     */
    @Multipart
    @POST("account/common/uploadImage")
    Observable<ResponseData<UploadShowLoveImgBean>> getCommonUploadImage(@Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> partMap);

    /**
     * Returns IndustClassifyCountBean, shared with the indust, pic and topic classifyCount calls;
     * only dist uses its own bean.
     */
    @FormUrlEncoded
    @POST("zone/bbs/depot/classifyCount")
    Observable<ResponseData<IndustClassifyCountBean>> getDepotClassifyCount(@FieldMap Map<String, String> params);

    /**
     * The raw wrapper leaves the page contents untyped, unlike getIndustListDataPage, which
     * decodes EliteListPageResult.
     */
    @FormUrlEncoded
    @POST("zone/bbs/depot/listDataPage")
    Observable<ResponseData> getDepotListDataPage(@FieldMap Map<String, String> params);

    /**
     * TopListDataBean is shared by every topListData route (depot, dist, indust, pic and topic),
     * so pinned lists decode alike.
     */
    @FormUrlEncoded
    @POST("zone/bbs/depot/topListData")
    Observable<ResponseData<TopListDataBean>> getDepotTopListDatat(@FieldMap Map<String, String> params);

    /**
     * A List inside ResponseData rather than a ResponseListData, so the list sits in the normal
     * payload slot.
     */
    @FormUrlEncoded
    @POST("/account/user/coin/diamConvertCoinList")
    Observable<ResponseData<List<CoinPriceByDiamondBean>>> getDiamConvertCoinList(@FieldMap Map<String, String> params);

    /**
     * The dist area decodes into DistClassfyContBean, not the IndustClassifyCountBean the other
     * classifyCount routes use.
     */
    @FormUrlEncoded
    @POST("zone/bbs/dist/classifyCount")
    Observable<ResponseData<DistClassfyContBean>> getDistClassifyCount(@FieldMap Map<String, String> params);

    /**
     * Untyped page request for the dist area, matching getDepotListDataPage's shape.
     */
    @FormUrlEncoded
    @POST("zone/bbs/dist/listDataPage")
    Observable<ResponseData> getDistListDataPage(@FieldMap Map<String, String> params);

    /**
     * Pinned items for dist, in the shared TopListDataBean.
     */
    @FormUrlEncoded
    @POST("zone/bbs/dist/topListData")
    Observable<ResponseData<TopListDataBean>> getDistTopListDatat(@FieldMap Map<String, String> params);

    /**
     * Untyped bbs reply post. getReplyListPage reads the replies.
     */
    @FormUrlEncoded
    @POST("zone/bbs/doReply")
    Observable<ResponseData> getDoReply(@FieldMap Map<String, String> params);

    /**
     * Untyped delete under /account/social/dymc, the same prefix as getDymcPublish.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/delete")
    Observable<ResponseData> getDymcDelete(@FieldMap Map<String, String> params);

    /**
     * Decodes into the nested DynamicDetailsBean.RowBean, a single row, while
     * findDymcTweetByDymcId returns the full DynamicDetailsBean.
     */
    @FormUrlEncoded
    @POST("/social/dymc/detail")
    Observable<ResponseData<DynamicDetailsBean.RowBean>> getDymcDetail(@FieldMap Map<String, String> params);

    /**
     * Deletes a comment. getDymcDiscReplyDelete removes a reply one level deeper.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/disc/delete")
    Observable<ResponseData> getDymcDiscDelete(@FieldMap Map<String, String> params);

    /**
     * Paired with getDymcDiscLikeCancel on the comment-like path.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/disc/like/add")
    Observable<ResponseData> getDymcDiscLikeAdd(@FieldMap Map<String, String> params);

    /**
     * Untyped undo of getDymcDiscLikeAdd.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/disc/like/cancel")
    Observable<ResponseData> getDymcDiscLikeCancel(@FieldMap Map<String, String> params);




    // 秒播列表
    @POST("/social/dymc/disc/list")
    @FormUrlEncoded
    Observable<ResponseData<DymcDyscListBean>> getDymcDiscList(@FieldMap Map<String, String> params);



    // 点赞
    @POST("/account/social/dymc/like/add")
    @FormUrlEncoded
    Observable<ResponseData<DynamicLikeBean>> getDymcLikeAdd(@FieldMap Map<String, String> params);



    @POST("/account/social/dymc/disc/publish")
    @FormUrlEncoded
    Observable<ResponseData<DiscListBean>>getDymcDiscPublish(@FieldMap Map<String, String> params);



    /**
     * Returns DiscReplyBean. No account prefix here, while publishing and deleting go through
     * /account/social.
     */
    @POST("/social/dymc/disc/reply/list")
    @FormUrlEncoded
    Observable<ResponseData<DiscReplyBean>>getDymcDiscReplyList(@FieldMap Map<String, String> params);



    /**
     * The new reply comes back as ReplyListBean.
     */
    @POST("/account/social/dymc/disc/reply/publish")
    @FormUrlEncoded
    Observable<ResponseData<ReplyListBean>>getDymcDiscReplyPublish(@FieldMap Map<String, String> params);



    /**
     * Untyped counterpart of getDymcDiscReplyPublish.
     */
    @POST("/account/social/dymc/disc/reply/delete")
    @FormUrlEncoded
    Observable<ResponseData>getDymcDiscReplyDelete(@FieldMap Map<String, String> params);



    /**
     * AttentionBean is shared with findListForDymcFollow, so both follow lists decode into the
     * same bean.
     */
    @POST("/account/social/dymc/follow/list")
    @FormUrlEncoded
    Observable<ResponseData<AttentionBean>>getDymcFollowList(@FieldMap Map<String, String> params);



    /**
     * DymcNearBean is shared with getDymcNearList, so group and near feeds use one bean.
     */
    @POST("/account/social/dymc/group/list")
    @FormUrlEncoded
    Observable<ResponseData<DymcNearBean>>getDymcGroupList(@FieldMap Map<String, String> params);



    /**
     * Untyped. queryShieldStatus reads the resulting state as a JsonObject.
     */
    @POST("/account/social/dymc/shield")
    @FormUrlEncoded
    Observable<ResponseData>getDymcShield(@FieldMap Map<String, String> params);



    /**
     * Untyped publish; getDymcDelete on the same prefix removes a post.
     */
    @POST("/account/social/dymc/publish")
    @FormUrlEncoded
    Observable<ResponseData>getDymcPublish(@FieldMap Map<String, String> params);



    /**
     * Same DymcNearBean as getDymcGroupList, but without the /account prefix.
     */
    @POST("/social/dymc/near/list")
    @FormUrlEncoded
    Observable<ResponseData<DymcNearBean>>getDymcNearList(@FieldMap Map<String, String> params);



    /**
     * Untyped, while getDymcLikeAdd returns DynamicLikeBean, so only adding a like yields a typed
     * result.
     */
    @POST("/account/social/dymc/like/cancel")
    @FormUrlEncoded
    Observable<ResponseData>getDymcLikeCancel(@FieldMap Map<String, String> params);



    /**
     * Same route as personalData but with a leading slash and a raw wrapper instead of
     * InformationBean.
     */
    @POST("/social/dymcHomePage/personalData")
    @FormUrlEncoded
    Observable<ResponseData>getDymcHomePagePersonalData(@FieldMap Map<String, String> params);



    /**
     * visitMyDymc and myDymc both decode into PersonalNewDynamicBean; only the path differs.
     */
    @POST("/social/dymcHomePage/visitMyDymc")
    @FormUrlEncoded
    Observable<ResponseData<PersonalNewDynamicBean>>getDymcHomePageVisitMyDymc(@FieldMap Map<String, String> params);



    /**
     * Same bean as getDymcHomePageVisitMyDymc, under /social/dymcHomePage.
     */
    @POST("/social/dymcHomePage/myDymc")
    @FormUrlEncoded
    Observable<ResponseData<PersonalNewDynamicBean>>getDymcHomePageMyDymc(@FieldMap Map<String, String> params);



//通过用户id查看这个用户所在群的信息
    @POST("zone/group/getUserGroupSimpleInfo")
    @FormUrlEncoded
    Observable<ResponseData>getGetUserGroupSimpleInfo(@FieldMap Map<String, String> params);



//专业列表
    @POST("account/user/update/getProfessionList")
    @FormUrlEncoded
    Observable<ResponseListData<ProfessionBean>>getProfessionList(@FieldMap Map<String, String> params);



//个人修改--标签
    @POST("account/user/update/getPersonalLabel")
    @FormUrlEncoded
    Observable<ResponseData<LabelBean>> getPersonalLabel(@FieldMap Map<String, String> params);



//兴趣列表
    @POST("account/user/update/getPersonalHobby")
    @FormUrlEncoded
    Observable<ResponseListData<HobbyBean>> getPersonalHobby(@FieldMap Map<String, String> params);



//行业列表
    @POST("zone/bbs/indust/listDataPage")
    @FormUrlEncoded
    Observable<ResponseData<EliteListPageResult>> getIndustListDataPage(@FieldMap Map<String, String> params);



//行业列表置顶
    @POST("zone/bbs/indust/topListData")
    @FormUrlEncoded
    Observable<ResponseData<TopListDataBean>> getIndustTopListDatat(@FieldMap Map<String, String> params);



//美图分类
    @POST("zone/bbs/pic/classifyCount")
    @FormUrlEncoded
    Observable<ResponseData<IndustClassifyCountBean>> getPicClassifyCount(@FieldMap Map<String, String> params);



//美图分类列表
    @POST("zone/bbs/pic/listDataPage")
    @FormUrlEncoded
    Observable<ResponseData> getPicListDataPage(@FieldMap Map<String, String> params);



//美图分类列表置顶
    @POST("zone/bbs/pic/topListData")
    @FormUrlEncoded
    Observable<ResponseData<TopListDataBean>> getPicTopListDatat(@FieldMap Map<String, String> params);



//行业分类
    @POST("zone/bbs/indust/classifyCount")
    @FormUrlEncoded
    Observable<ResponseData<IndustClassifyCountBean>> getIndustClassifyCount(@FieldMap Map<String, String> params);



//精华
    @POST("zone/bbs/eliteListPage")
    @FormUrlEncoded
    Observable<ResponseData<EliteListPageResult>> getEliteList(@FieldMap Map<String, String> params);



    /**
     * The list wrapper holds GroupAliasBean, a type from the db.bean package. setGroupAlias writes
     * aliases.
     */
    @POST("im/group/getGroupAlias")
    @FormUrlEncoded
    Observable<ResponseListData<GroupAliasBean>> getGroupAlias(@FieldMap Map<String, String> params);



    /**
     * Returns GroupBaseBean, also from db.bean.
     */
    @POST("im/group/getGroupBase")
    @FormUrlEncoded
    Observable<ResponseData<GroupBaseBean>> getGroupBase(@FieldMap Map<String, String> params);



    /**
     * Same path and raw type as getGroupGroupList, so the two methods send identical requests.
     */
    @POST("zone/group/groupList")
    @FormUrlEncoded
    Observable<ResponseData> getGroupList(@FieldMap Map<String, String> params);



    /**
     * Identical request to getGroupList.
     */
    @POST("zone/group/groupList")
    @FormUrlEncoded
    Observable<ResponseData> getGroupGroupList(@FieldMap Map<String, String> params);



//    搜索
    @POST("estate/index/search")
    @FormUrlEncoded
    Observable<ResponseData> getIndexSearch(@FieldMap Map<String, String> params);



//    商家信息
    @POST("/account/merchant/getMerchantInfo")
    @FormUrlEncoded
    Observable<ResponseData<EntMerchantInfoBean>> getMerchantMerchantInfo(@FieldMap Map<String, String> params);



//    企业商家信息
    @POST("/account/entmerchant/getEntMerchantInfo")
    @FormUrlEncoded
    Observable<ResponseData<EntMerchantInfoBean>>getEntMerchantInfo(@FieldMap Map<String, String> params);



    /**
     * Untyped merchant update. The /account/merchant/updateHonor route is a separate family for
     * the non-ent merchant.
     */
    @POST("/account/entmerchant/updateHonor")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateHonor(@FieldMap Map<String, String> params);



    /**
     * Untyped album update for the ent-merchant record.
     */
    @POST("/account/entmerchant/updateAlbumImg")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateAlbumImg(@FieldMap Map<String, String> params);



    /**
     * Untyped telephone update with a leading slash.
     */
    @POST("/account/entmerchant/updateTelephone")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateTelephone(@FieldMap Map<String, String> params);



    /**
     * The only path in this ent-merchant group without a leading slash, so it resolves under the
     * base URL's path while its siblings start at the host root.
     */
    @POST("account/entmerchant/updateOtherContact")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateOtherContact(@FieldMap Map<String, String> params);



    /**
     * Untyped head image update; the image reference comes from a prior upload and goes in as a
     * string field.
     */
    @POST("/account/entmerchant/updateHeadImg")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateHeadImg(@FieldMap Map<String, String> params);



    /**
     * Untyped link-name update.
     */
    @POST("/account/entmerchant/updateLinkName")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateLinkName(@FieldMap Map<String, String> params);



    /**
     * Untyped email update; getMerchantUpdateEmail is the non-ent route.
     */
    @POST("/account/entmerchant/updateEmail")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateEmail(@FieldMap Map<String, String> params);



    /**
     * Untyped address update, the last of the ent-merchant setters.
     */
    @POST("/account/entmerchant/updateAddress")
    @FormUrlEncoded
    Observable<ResponseData>getEntmerchantUpdateAddress(@FieldMap Map<String, String> params);



    //    评价清空点评
    @POST("/account/estate/comment/clear")
    @FormUrlEncoded
    Observable<ResponseData>getEstateClear(@FieldMap Map<String, String> params);



//    删除点评
    @POST("/account/estate/comment/delete")
    @FormUrlEncoded
    Observable<ResponseData>getEstateDelete(@FieldMap Map<String, String> params);



    /**
     * Returns MyAppointment, a different bean from the AppointmentMy that getAppointMys returns.
     */
    @POST("/account/estate/appoint/myAppoint")
    @FormUrlEncoded
    Observable<ResponseData<MyAppointment>>getMyAppoints(@FieldMap Map<String, String> params);



//    我的收藏
    @POST("account/collection/myCollection")
    @FormUrlEncoded
    Observable<ResponseData<CollectionBean>>getMyCollection(@FieldMap Map<String, String> params);



//    发布评价
    @POST("/account/estate/newHouse/detail/publishEvaluate")
    @FormUrlEncoded
    Observable<ResponseData>getPublishEvaluate(@FieldMap Map<String, String> params);



    /**
     * List wrapper of EvaluateReplyBean; getReplyEvaluate posts a reply.
     */
    @POST("/estate/newHouse/detail/queryListForEvaluateReply")
    @FormUrlEncoded
    Observable<ResponseListData<EvaluateReplyBean>>getQueryListForEvaluateReply(@FieldMap Map<String, String> params);



    /**
     * Returns HouseEvaluateBean. getEvaluateAvgScore reads the average separately.
     */
    @POST("/estate/newHouse/detail/queryHouseEvaluatePage")
    @FormUrlEncoded
    Observable<ResponseData<HouseEvaluateBean>>getQueryHouseEvaluatePage(@FieldMap Map<String, String> params);



    /**
     * Untyped like toggle under account/recr/videoLike.
     */
    @POST("account/recr/videoLike/executeLike")
    @FormUrlEncoded
    Observable<ResponseData>getExecuteLike(@FieldMap Map<String, String> params);



//查看评价平均分
    @POST("/estate/newHouse/detail/evaluateAvgScore")
    @FormUrlEncoded
    Observable<ResponseData<EvaluateAvgBean>>getEvaluateAvgScore(@FieldMap Map<String, String> params);



//    后台消息平台--
    @POST("account/message/system")
    @FormUrlEncoded
    Observable<ResponseData>getMessageSystem(@FieldMap Map<String, String> params);



    /**
     * Untyped, like getMessageSystem and getMessageAppoint, all on account/message.
     */
    @POST("account/message/comment")
    @FormUrlEncoded
    Observable<ResponseData>getMessageComment(@FieldMap Map<String, String> params);



    /**
     * The last of the three account/message reads; the payload stays untyped.
     */
    @POST("account/message/appoint")
    @FormUrlEncoded
    Observable<ResponseData>getMessageAppoint(@FieldMap Map<String, String> params);



//    关于我--
    @POST("/account/merchant/updateBirthday")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateBirthday(@FieldMap Map<String, String> params);



    /**
     * Merchant email update; the ent-merchant version is getEntmerchantUpdateEmail.
     */
    @POST("/account/merchant/updateEmail")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateEmail(@FieldMap Map<String, String> params);



    /**
     * Untyped sign update on /account/merchant.
     */
    @POST("/account/merchant/updateSign")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateSign(@FieldMap Map<String, String> params);






//    关于我--更新
    @POST("/account/merchant/updateNickName")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateNickName(@FieldMap Map<String, String> params);









//    关于我--更新
    @POST("/account/merchant/updateHeadImg")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateHeadImg(@FieldMap Map<String, String> params);







//    关于我--
    @POST("/account/merchant/updateTelephone")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateTelephone(@FieldMap Map<String, String> params);







//    关于我--
    @POST("/account/merchant/updateOtherContact")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateOtherContact(@FieldMap Map<String, String> params);









//    我的荣誉
    @POST("/account/merchant/honor")
    @FormUrlEncoded
    Observable<ResponseData<HonorItemBean>>getHonorList(@FieldMap Map<String, String> params);





//    关于我--
    @POST("/account/merchant/updateHonor")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateHonor(@FieldMap Map<String, String> params);






//    关于我--
    @POST("/account/merchant/updateAddress")
    @FormUrlEncoded
    Observable<ResponseData>getMerchantUpdateAddress(@FieldMap Map<String, String> params);







//    荣誉--修改
    @POST("/account/merchant/honor/update")
    @FormUrlEncoded
    Observable<ResponseData>getHonorUpdate(@FieldMap Map<String, String> params);










//    荣誉--添加
    @POST("/account/merchant/honor/add")
    @FormUrlEncoded
    Observable<ResponseData>getHonorCreate(@FieldMap Map<String, String> params);





    //    荣誉--删除
    @POST("/account/merchant/honor/delete")
    @FormUrlEncoded
    Observable<ResponseData>getHonorDelete(@FieldMap Map<String, String> params);






//    群组详情
    @POST("zone/group/groupDeail")
    @FormUrlEncoded
    Observable<ResponseData> getGroupDeail(@FieldMap Map<String, String> params);






//    问题
    @POST("/account/law/consult/myConsult")
    @FormUrlEncoded
    Observable<ResponseData<MyConsultBean>>getMyConsult(@FieldMap Map<String, String> params);






//    群签到模版图片
    @POST("im/group/sign/getImgTemplate")
    @FormUrlEncoded
    Observable<ResponseData<ImgTemplateBean>>getImgTemplate(@FieldMap Map<String, String> params);






//    获取聊天群通知类型
    @POST("account/im/group/getNotifyStatus")
    @FormUrlEncoded
    Observable<ResponseData<GroupNotityTypeBean>>getNotifyStatus(@FieldMap Map<String, String> params);






//    获取存证消息
    @POST("account/im/group/getEvidence")
    @FormUrlEncoded
    Observable<ResponseData<EvidenceBean>>getEvidence(@FieldMap Map<String, String> params);






//    悬浮窗
    @POST("/user/activity/inviteRankApply/getFloatingWindowInfo")
    @FormUrlEncoded
    Observable<ResponseData<FloatingWindowInfoBean>>getFloatingWindowInfo(@FieldMap Map<String, String> params);

    /**
     * 直播列表
     */
    @GET("json/play/list.json?v=3.0.1&os=1&ver=4")
    Observable<LiveListResult> getLiveListResult();

    /**
     * 直播分类
     */
    @GET("json/categories/{slug}/list.json?v=3.0.1&os=1&ver=4")
    Observable<LiveListResult> getLiveListResultByCategories(@Path("slug") String slug);




//    提现-手续费
    @POST("/account/user/withdrawal/getPoundage")
    @FormUrlEncoded
    Observable<ResponseData<JsonObject>>getPoundage( @FieldMap Map<String, String> params);






//    支付账号
    @POST("/account/user/pAccount/queryPayAccount")
    @FormUrlEncoded
    Observable<ResponseData<PayAccountBean>>getPayAccount(@FieldMap Map<String, String> params);






//    成就
    @POST("account/medal/mymedal")
    @FormUrlEncoded
    Observable<ResponseData<MeritoriousBean>>getMedalMymedal(@FieldMap Map<String, String> params);






//    添加勋章
    @POST("account/medal/addMedal")
    @FormUrlEncoded
    Observable<ResponseData>getMedalAddMedal(@FieldMap Map<String, String> params);








    /**
     * Returns MyHomelandBean from queryAccountScore.
     */
    @POST("account/queryAccountScore")
    @FormUrlEncoded
    Observable<ResponseData<MyHomelandBean>>getQueryAccountScore(@FieldMap Map<String, String> params);






//    七牛上传
    @POST("common/getQiNiuPath")
    @FormUrlEncoded
    Observable<ResponseData<QiNiuPath>>getQiNiuPath( @FieldMap Map<String, String> params);






    /**
     * Same path as getProvinces, but decoded into AreaChildrenBean; the slashless path differs
     * from getAddressProvinces, which has a leading slash.
     */
    @POST("common/area/provinces")
    @FormUrlEncoded
    Observable<ResponseListData<AreaChildrenBean>>getProvincesNew(@FieldMap Map<String, String> params);






    /**
     * Uses the fully qualified bean.AreaProvincesBean because the imported AreaProvincesBean is
     * the certificationAuthority one, and both simple names are the same.
     */
    @POST("common/area/provinces")
    @FormUrlEncoded
    Observable<ResponseListData<com.jalnotro.helpservice.bean.AreaProvincesBean>>getProvinces(@FieldMap Map<String, String> params);






    /**
     * Returns LoginBean, so switching identity yields a fresh login result.
     */
    @POST("/account/identity/switch")
    @FormUrlEncoded
    Observable<ResponseData<LoginBean>>getIdentitySwitch(@FieldMap Map<String, String> params);





    /**
     * A list of LoginBean, one per identity; getIdentitySwitch takes one of them.
     */
    @POST("/account/identity/list")
    @FormUrlEncoded
    Observable<ResponseListData<LoginBean>>getIdentityList( @FieldMap Map<String, String> params);





    /**
     * Reads ImgCodeBean from getImgCode. getImgCodeNew uses a different path with the same bean.
     */
    @POST("/user/register/getImgCode")
    @FormUrlEncoded
    Observable<ResponseData<ImgCodeBean>>getImgCode(@FieldMap Map<String, String> params);





    /**
     * Same path and bean as getVerifyImg, so the two methods send identical requests.
     */
    @POST("/user/register/getVerifyImg")
    @FormUrlEncoded
    Observable<ResponseData<ImgCodeBean>>getImgCodeNew(@FieldMap Map<String, String> params);





    /**
     * List wrapper of PlazaBannerBean from /app/piazza/banner.
     */
    @POST("/app/piazza/banner")
    @FormUrlEncoded
    Observable<ResponseListData<PlazaBannerBean>>getPiazzaBanner(@FieldMap Map<String, String> params);




    /**
     * Returns MyGroupBean from account/myGroup, the prefix of getApplyJoin and getApplySignout.
     */
    @POST("account/myGroup/myGroupList")
    @FormUrlEncoded
    Observable<ResponseData<MyGroupBean>> getMyGroupList(@FieldMap Map<String, String> params);






//    更多
    @POST("app/more")
    @FormUrlEncoded
    Observable<ResponseListData<RowsBean>>getMore(@Field("areaId")String province, @Field("typeId")String type,@Field("labelType")String labelType);






    /**
     * Untyped, on customer/login.
     */
    @POST("customer/login/verifycode")
    @FormUrlEncoded
    Observable<ResponseData>getLoginVerifycode(@FieldMap Map<String, String> params);






    /**
     * Untyped account login on customer/login, separate from the LoginBean-returning societyUser
     * routes.
     */
    @POST("customer/login/account")
    @FormUrlEncoded
    Observable<ResponseData>getLoginAccount(@FieldMap Map<String, String> params);






    /**
     * Posts to /user/register/sendMobileVerifyCode, not the /societyUser/login route used by
     * sendMobileVerifyCode.
     */
    @POST("/user/register/sendMobileVerifyCode")
    @FormUrlEncoded
    Observable<ResponseData>getMobileVerifyCode(@FieldMap Map<String, String> params);






    /**
     * Register-side email code route, distinct from sendEmailVerifyCode under /societyUser/login.
     */
    @POST("/user/register/sendEmailVerifyCode")
    @FormUrlEncoded
    Observable<ResponseData>getEmailVerifyCode(@FieldMap Map<String, String> params);






//    注册
    @POST("customer/register/regByEmail")
    @FormUrlEncoded
    Observable<ResponseData>getRegByEmail(@FieldMap Map<String, String> params);






    @POST("app/more")
    @FormUrlEncoded
    Observable<ResponseData> getGetMore(@Field("typeId")String dataType);






    /**
     * Untyped; paired with getEmailValidReg on customer/verifycode/email.
     */
    @POST("customer/verifycode/email/getReg")
    @FormUrlEncoded
    Observable<ResponseData>getEmailGetReg(@FieldMap Map<String, String> params);






    /**
     * Untyped; paired with getEmailValidBind.
     */
    @POST("customer/verifycode/email/getBind")
    @FormUrlEncoded
    Observable<ResponseData>getEmailGetBind(@FieldMap Map<String, String> params);






    /**
     * Checks the code from getEmailGetReg.
     */
    @POST("customer/verifycode/email/validReg")
    @FormUrlEncoded
    Observable<ResponseData>getEmailValidReg(@FieldMap Map<String, String> params);






    /**
     * Checks the code from getEmailGetBind.
     */
    @POST("customer/verifycode/email/validBind")
    @FormUrlEncoded
    Observable<ResponseData>getEmailValidBind(@FieldMap Map<String, String> params);






    /**
     * Untyped request on customer/verifycode/mobile.
     */
    @POST("customer/verifycode/mobile/getLogin")
    @FormUrlEncoded
    Observable<ResponseData>getMobileGetLogin(@FieldMap Map<String, String> params);






    /**
     * Untyped; getValidReg checks this code on the same mobile path.
     */
    @POST("customer/verifycode/mobile/getReg")
    @FormUrlEncoded
    Observable<ResponseData>getMobileGetReg(@FieldMap Map<String, String> params);






    /**
     * Untyped; getMobileValidBind checks it.
     */
    @POST("customer/verifycode/mobile/getBind")
    @FormUrlEncoded
    Observable<ResponseData>getMobileGetBind(@FieldMap Map<String, String> params);






    /**
     * Checks the code from getMobileGetBind.
     */
    @POST("customer/verifycode/mobile/validBind")
    @FormUrlEncoded
    Observable<ResponseData>getMobileValidBind(@FieldMap Map<String, String> params);






    /**
     * Same route as interactNoticeList except for the account prefix; this one is untyped.
     */
    @POST("user/notice/interactNoticeList")
    @FormUrlEncoded
    Observable<ResponseData>getNoticeInteractNoticeList(@FieldMap Map<String, String> params);






/**
 * GET with the query string fixed inside the path. The body decodes straight into Recommend with
 * no ResponseData wrapper.
 */
@GET("json/app/index/recommend/list-android.json?v=3.0.1&os=1&ver=4")
Observable<Recommend> getRecommend();


    /**
     * Untyped map beyond VersionBean; the path is relative, so it follows the base URL's path.
     */
    @FormUrlEncoded
    @POST("version/android")
    Observable<ResponseData<VersionBean>> getVersion(@FieldMap Map<String, String> map);

    /**
     * Returns LoginBean under user/login, a different prefix from the /societyUser/login methods.
     */
    @FormUrlEncoded
    @POST("user/login/byAccount")
    Observable<ResponseData<LoginBean>> loginByAccount(@FieldMap Map<String, String> map);

    /**
     * Uses the code sent by loginSendVerifyCode on the same user/login prefix.
     */
    @FormUrlEncoded
    @POST("user/login/byVerifyCode")
    Observable<ResponseData<LoginBean>> loginByVerifyCode(@FieldMap Map<String, String> map);

    /**
     * Untyped; the code is checked by loginByVerifyCode.
     */
    @FormUrlEncoded
    @POST("user/login/sendVerifyCode")
    Observable<ResponseData> loginSendVerifyCode(@FieldMap Map<String, String> map);

    /**
     * List wrapper of InternationalCodeDataBean from common.
     */
    @FormUrlEncoded
    @POST("common/internationalCodeData")
    Observable<ResponseListData<InternationalCodeDataBean>> internationalCodeData(@FieldMap Map<String, String> map);

    /**
     * Untyped registration post under user/notice/jpush.
     */
    @FormUrlEncoded
    @POST("user/notice/jpush/register")
    Observable<ResponseData> jpushRegister(@FieldMap Map<String, String> map);

    /**
     * ResponseData<Object> on /account/user/logout. userLogout posts to the slashless form with a
     * raw wrapper.
     */
    @FormUrlEncoded
    @POST("/account/user/logout")
    Observable<ResponseData<Object>> logout(@FieldMap Map<String, String> map);

    /**
     * Returns ScoreBillBean from account/scoreBill.
     */
    @FormUrlEncoded
    @POST("account/scoreBill")
    Observable<ResponseData<ScoreBillBean>> getScoreBill(@FieldMap Map<String, String> map);

    /**
     * Same path as queryUserVipInfo, decoded into PersonalCenterBean; queryUserVipInfo decodes the
     * same reply into UserVipInfoBean.
     */
    @FormUrlEncoded
    @POST("user/index/data")
    Observable<ResponseData<PersonalCenterBean>> indexData(@FieldMap Map<String, String> map);

    //获取带看编号
    @FormUrlEncoded
    @POST("/user/customer/serviceId")
    Observable<ResponseData<ServiceIdBean>> getServiceId(@FieldMap Map<String, String> map);

    /**
     * List wrapper whose items are plain strings.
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
     * List wrapper of GroupInactiveMembersBean. delInactiveMember acts on these members.
     */
    @FormUrlEncoded
    @POST("account/im/group/inactiveMembers")
    Observable<ResponseListData<GroupInactiveMembersBean>> inactiveMembers(@FieldMap Map<String, String> map);

    /**
     * ResponseListData of GroupMembersBean, while groupMemberList returns a single
     * GroupMemberListBean.
     */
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
     * The PartMap alone builds the multipart body: each key names a part, and null keys or values
     * are rejected.
     */
    @Multipart
    @POST("common/uploadImage")
    Observable<ResponseData<UploadShowLoveImgBean>> getUploadImage(@PartMap Map<String, RequestBody> params);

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
     * Returns Integral from account/detail.
     */
    @FormUrlEncoded
    @POST("account/detail")
    Observable<ResponseData<Integral>> getUserIntegral(@FieldMap Map<String, String> map);

    //获取token
    @FormUrlEncoded
    @POST("im/getToken")
    Observable<ResponseData> getToken(@FieldMap Map<String, String> map);

    /**
     * Untyped post to leaseHouse/test.
     */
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
    Observable<ResponseData> getOpenPlatform(@FieldMap Map<String, String> map);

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
     * Returns SvgaDataBean from /app/bootPage/querylist, separate from queryBootPageList's
     * queryBootPage route.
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
     * Returns GroupListBean on im/group, without the account prefix.
     */
    @FormUrlEncoded
    @POST("im/group/groupList")
    Observable<ResponseData<GroupListBean>> groupList(@FieldMap Map<String, String> map);

    /**
     * Untyped join, one of the joinGroupBy variants that differ only in path suffix.
     */
    @FormUrlEncoded
    @POST("account/im/group/joinGroupByCertification")
    Observable<ResponseData> joinGroupByCertification(@FieldMap Map<String, String> map);

    /**
     * Reads PrivacySettingBean. execute writes to the same account/user/secretset prefix.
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
     * Untyped vote on a house evaluation.
     */
    @FormUrlEncoded
    @POST("/account/estate/newHouse/voteEvaluate")
    Observable<ResponseData> getVoteEvaluate(@FieldMap Map<String, String> map);

    /**
     * Same route as executeReportVo but with a leading slash; both are untyped.
     */
    @FormUrlEncoded
    @POST("/account/social/report/user")
    Observable<ResponseData> getReportUser(@FieldMap Map<String, String> map);


    /**
     * Untyped join through the check route; joinGroupByCertification and joinGroupByInvite are its
     * siblings.
     */
    @FormUrlEncoded
    @POST("account/im/group/joinGroupByCheck")
    Observable<ResponseData> joinGroupByCheck(@FieldMap Map<String, String> map);

    /**
     * ResponseData<Object>, like every newCar method except newCarFindCarRecommdList, so image
     * data is read without a bean.
     */
    @FormUrlEncoded
    @POST("/auto/car/image/findBycarInfoIdFromCarImageList")
    Observable<ResponseData<Object>> newCarFindBycarInfoIdFromCarImageList(@FieldMap Map<String, String> map);

    /**
     * Object payload for brand details.
     */
    @FormUrlEncoded
    @POST("/auto/car/brand/details")
    Observable<ResponseData<Object>> newCarCarBranddetails(@FieldMap Map<String, String> map);

    /**
     * Same path as getCarBrandListAll, decoded as Object here instead of the typed brand bean.
     */
    @FormUrlEncoded
    @POST("/auto/car/brand/findCarBrandListAll")
    Observable<ResponseData<Object>> newCarFindCarBrandListAll(@FieldMap Map<String, String> map);

    /**
     * Object payload for series details.
     */
    @FormUrlEncoded
    @POST("/auto/car/series/details")
    Observable<ResponseData<Object>> newCarCarSeriesdetails(@FieldMap Map<String, String> map);

    /**
     * Object payload; paging values come from the map.
     */
    @FormUrlEncoded
    @POST("/auto/car/series/findByBrandIdCarSeriesListPage")
    Observable<ResponseData<Object>> newCarFindByBrandIdCarSeriesListPage(@FieldMap Map<String, String> map);

    /**
     * Object payload for a keyword lookup, on the series prefix.
     */
    @FormUrlEncoded
    @POST("/auto/car/series/findByKeywordLikeListTop10")
    Observable<ResponseData<Object>> newCarFindByKeywordLikeListTop10(@FieldMap Map<String, String> map);

    /**
     * Object payload for colour items under /auto/car/image.
     */
    @FormUrlEncoded
    @POST("/auto/car/image/colourSearchItemList")
    Observable<ResponseData<Object>> newCarColourSearchItemList(@FieldMap Map<String, String> map);

    /**
     * Object payload; several series identifiers have to share one string field.
     */
    @FormUrlEncoded
    @POST("/auto/car/Info/findByMoreSeriesIdCarInfoListPage")
    Observable<ResponseData<Object>> newCarFindByMoreSeriesIdCarInfoListPage(@FieldMap Map<String, String> map);

    /**
     * Object payload for a price lookup under /auto/car/Info.
     */
    @FormUrlEncoded
    @POST("/auto/car/Info/findByCarInfoIdForAdvicePrice")
    Observable<ResponseData<Object>> newCarFindByCarInfoIdForAdvicePrice(@FieldMap Map<String, String> map);

    /**
     * Object payload; the compared car identifiers go into the map as strings.
     */
    @FormUrlEncoded
    @POST("/auto/car/Info/carInfoConfigCompare")
    Observable<ResponseData<Object>> newCarCarInfoConfigCompare(@FieldMap Map<String, String> map);

    /**
     * Object payload under /auto/car/Info.
     */
    @FormUrlEncoded
    @POST("/auto/car/Info/findBestCarInfoNo1")
    Observable<ResponseData<Object>> newCarFindBestCarInfoNo1(@FieldMap Map<String, String> map);

    /**
     * Object payload keyed by series.
     */
    @FormUrlEncoded
    @POST("/auto/car/Info/findBySeriesIdForCarInfoList")
    Observable<ResponseData<Object>> newCarFindBySeriesIdForCarInfoList(@FieldMap Map<String, String> map);

    /**
     * Object payload from /auto/market, the prefix of newCarFindCarMainList.
     */
    @FormUrlEncoded
    @POST("/auto/market/findCarHotList")
    Observable<ResponseData<Object>> newCarFindCarHotList(@FieldMap Map<String, String> map);

    /**
     * Object payload under /auto/car/Info.
     */
    @FormUrlEncoded
    @POST("/auto/car/Info/findCarInfoList")
    Observable<ResponseData<Object>> newCarFindCarInfoList(@FieldMap Map<String, String> map);

    /**
     * JsonObject payload, read by field name.
     */
    @FormUrlEncoded
    @POST("/user/security/getTemporaryPassword")
    Observable<ResponseData<JsonObject>> getTemporaryPassword(@FieldMap Map<String, String> map);

    /**
     * Returns MyReplyBean, while myFavoriteDataPage and myBbsDataPage share BbsDataBean.
     */
    @FormUrlEncoded
    @POST("account/zone/bbs/myReplyDataPage")
    Observable<ResponseData<MyReplyBean>> myReplyDataPage(@FieldMap Map<String, String> map);

    /**
     * BbsDataBean is shared with myBbsDataPage, so favorites and own posts decode alike.
     */
    @FormUrlEncoded
    @POST("account/zone/bbs/myFavoriteDataPage")
    Observable<ResponseData<BbsDataBean>> myFavoriteDataPage(@FieldMap Map<String, String> map);

    /**
     * Same BbsDataBean as myFavoriteDataPage.
     */
    @FormUrlEncoded
    @POST("account/zone/bbs/myBbsDataPage")
    Observable<ResponseData<BbsDataBean>> myBbsDataPage(@FieldMap Map<String, String> map);

    /**
     * ResponseData<Object> under /user/security.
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
     * Returns GiftsMsgsBean; it sits with helloMsg and likeMsg under /account/user/zone.
     */
    @FormUrlEncoded
    @POST("/account/user/zone/giftsMsg")
    Observable<ResponseData<GiftsMsgsBean>> giftsMsg(@FieldMap Map<String, String> map);

    //留言
    @FormUrlEncoded
    @POST("/account/user/notice/industy/comment")
    Observable<ResponseData<List<AdvisoryMessageBean>>> industyComment(@FieldMap Map<String, String> map);

    /**
     * A List<AdvisoryMessageBean> inside ResponseData, the same shape as industyComment,
     * industyConsult and industyLikes.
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

    /**
     * Reads MuteTargetUserMsgBean; muteTargetUserMsg and unMuteTargetUserMsg change it.
     */
    @FormUrlEncoded
    @POST("im/queryMuteTargetUserMsg")
    Observable<ResponseData<MuteTargetUserMsgBean>> queryMuteTargetUserMsg(@FieldMap Map<String, String> maps);

    /**
     * Returns EarningsMyProfitBean from /account/user/shouyi.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/profitData")
    Observable<ResponseData<EarningsMyProfitBean>> queryMyProfit(@FieldMap Map<String, String> maps);

    /**
     * Has a leading slash, unlike queryGroupData on the same im/group prefix, and returns
     * GroupNewDataBean.
     */
    @FormUrlEncoded
    @POST("/im/group/queryNewGroupData")
    Observable<ResponseData<GroupNewDataBean>> queryNewGroupData(@FieldMap Map<String, String> maps);

    /**
     * Returns GroupNewOwnListBean, while ownGroupList returns GroupOwnListBean.
     */
    @FormUrlEncoded
    @POST("/account/im/group/queryNewOwnGroupList")
    Observable<ResponseData<GroupNewOwnListBean>> queryNewOwnGroupList(@FieldMap Map<String, String> maps);

    /**
     * List wrapper of AddressbookOfGroupBean, a different bean from queryNewOwnGroupList's.
     */
    @FormUrlEncoded
    @POST("/account/im/group/queryNewOwnGroupListEffect")
    Observable<ResponseListData<AddressbookOfGroupBean>> queryNewOwnGroupListEffect(@FieldMap Map<String, String> maps);

    /**
     * EffectOwnListBean; queryEffectList returns all effects as EffectListBean.
     */
    @FormUrlEncoded
    @POST("account/im/group/special/queryOwnEffectList")
    Observable<ResponseData<EffectOwnListBean>> queryOwnEffectList(@FieldMap Map<String, String> maps);

    /**
     * Returns PrepaidBean on account/im/group.
     */
    @FormUrlEncoded
    @POST("account/im/group/queryPrepaid")
    Observable<ResponseData<PrepaidBean>> queryPrepaid(@FieldMap Map<String, String> maps);

    /**
     * Shares QueryRedPacketStatusBean with the group and general status routes.
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/queryPrivateGiftsRedPacketStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> queryPrivateGiftRedPacketStatus(@FieldMap Map<String, String> maps);

    /**
     * QueryPrivateRedPacketDetailsBean is shared with queryPrivateRedPacketDetails.
     */
    @FormUrlEncoded
    @POST("/user/pay/giftsRedPacket/queryPrivateGiftsRedPacketDetails")
    Observable<ResponseData<QueryPrivateRedPacketDetailsBean>> queryPrivateGiftsRedPacketDetail(@FieldMap Map<String, String> maps);

    /**
     * Same bean as queryPrivateGiftsRedPacketDetail, but on the user/pay/redPacket path.
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/queryPrivateRedPacketDetails")
    Observable<ResponseData<QueryPrivateRedPacketDetailsBean>> queryPrivateRedPacketDetails(@FieldMap Map<String, String> maps);

    /**
     * Status for a private packet in the shared QueryRedPacketStatusBean.
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/queryPrivateRedPacketStatus")
    Observable<ResponseData<QueryRedPacketStatusBean>> queryPrivateRedPacketStatus(@FieldMap Map<String, String> maps);

    /**
     * Returns QueryReceivedRedPacketRecordBean; querySendRedPacketRecord lists sent packets.
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/queryReceivedRedPacketRecord")
    Observable<ResponseData<QueryReceivedRedPacketRecordBean>> queryReceivedRedPacketRecord(@FieldMap Map<String, String> maps);

    /**
     * List wrapper of RecentFileBean; searchRecentFile returns the same list type.
     */
    @FormUrlEncoded
    @POST("/account/im/queryListForImFileVo")
    Observable<ResponseListData<RecentFileBean>> queryRecentFiles(@FieldMap Map<String, String> maps);

    /**
     * Returns QueryRedPacketPayStatusBean, the same bean as queryGiftRedPacketPayStatus.
     */
    @FormUrlEncoded
    @POST("user/pay/redpacket/queryRedPacketPayStatus")
    Observable<ResponseData<QueryRedPacketPayStatusBean>> queryRedPacketPayStatus(@FieldMap Map<String, String> maps);

    /**
     * Returns SecondTypeBean; queryFirstType is the level above on the same prefix.
     */
    @FormUrlEncoded
    @POST("im/group/type/querySecondType")
    Observable<ResponseData<SecondTypeBean>> querySecondType(@FieldMap Map<String, String> maps);

    /**
     * Returns QuerySendPrivateRedPacketRecordBean.
     */
    @FormUrlEncoded
    @POST("user/pay/redPacket/querySendRedPacketRecord")
    Observable<ResponseData<QuerySendPrivateRedPacketRecordBean>> querySendRedPacketRecord(@FieldMap Map<String, String> maps);

    /**
     * JsonObject payload; getDymcShield changes the state read here.
     */
    @FormUrlEncoded
    @POST("/account/social/dymc/queryShieldStatus")
    Observable<ResponseData<JsonObject>> queryShieldStatus(@FieldMap Map<String, String> maps);

    /**
     * Returns EarningsBillDetailsBean; queryShouyiOldBillDetail reads a different bean from
     * bill/detail.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/queryBillDetails")
    Observable<ResponseData<EarningsBillDetailsBean>> queryShouyiBillDetail(@FieldMap Map<String, String> maps);

    /**
     * Returns EarningsBillListBean.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/bill/list")
    Observable<ResponseData<EarningsBillListBean>> queryShouyiBillList(@FieldMap Map<String, String> maps);

    /**
     * EarningsOldBillDetailsBean, separate from queryShouyiBillDetail's bean.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/bill/detail")
    Observable<ResponseData<EarningsOldBillDetailsBean>> queryShouyiOldBillDetail(@FieldMap Map<String, String> maps);

    /**
     * Returns EarningsWithDrawListBean.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/withDraw/index")
    Observable<ResponseData<EarningsWithDrawListBean>> queryShouyiWithDrawList(@FieldMap Map<String, String> maps);

    /**
     * JsonObject payload under /account/activity/invite, beside addInviteNo.
     */
    @FormUrlEncoded
    @POST("/account/activity/invite/showInputInvite")
    Observable<ResponseData<JsonObject>> queryShowInputInvite(@FieldMap Map<String, String> maps);

    /**
     * Returns EarningsStatisticsMonthBean.
     */
    @FormUrlEncoded
    @POST("/account/user/shouyi/month")
    Observable<ResponseData<EarningsStatisticsMonthBean>> queryStatisticsMonth(@FieldMap Map<String, String> maps);

    /**
     * Returns SystemNoticeByClassificationBean; the notice type goes in the map.
     */
    @FormUrlEncoded
    @POST("user/notice/querySystemNoticeByNoticeType")
    Observable<ResponseData<SystemNoticeByClassificationBean>> querySystemNoticeByClassification(@FieldMap Map<String, String> maps);

    /**
     * Returns UnreadNoticeNumberBean, while newQueryUnreadNoticeNumber returns a list of
     * NewUnreadNoticeNumberBean.
     */
    @FormUrlEncoded
    @POST("user/notice/queryUnreadNoticeNumber")
    Observable<ResponseData<UnreadNoticeNumberBean>> queryUnreadNoticeNumber(@FieldMap Map<String, String> maps);

    /**
     * List wrapper of UnreadSystemNoticeByClassificationBean.
     */
    @FormUrlEncoded
    @POST("user/notice/queryUnreadSystemNoticeByNoticeType")
    Observable<ResponseListData<UnreadSystemNoticeByClassificationBean>> queryUnreadSystemNoticeByClassification(@FieldMap Map<String, String> maps);

    /**
     * Returns UploadRecordBean for the group album.
     */
    @FormUrlEncoded
    @POST("im/group/album/queryUploadRecord")
    Observable<ResponseData<UploadRecordBean>> queryUploadRecord(@FieldMap Map<String, String> maps);

    /**
     * Returns GroupVoteDetailsBean, the same bean releaseVote returns.
     */
    @FormUrlEncoded
    @POST("im/group/vote/queryVoteDetails")
    Observable<ResponseData<GroupVoteDetailsBean>> queryVoteDetails(@FieldMap Map<String, String> maps);

    /**
     * Returns GroupYetVoteOptDetailsBean.
     */
    @FormUrlEncoded
    @POST("im/group/vote/queryYetVoteOptDetails")
    Observable<ResponseData<GroupYetVoteOptDetailsBean>> queryYetVoteOptDetails(@FieldMap Map<String, String> maps);

    /**
     * Untyped; it marks a notice read on account/im/group.
     */
    @FormUrlEncoded
    @POST("account/im/group/readAffiche")
    Observable<ResponseData> readAffiche(@FieldMap Map<String, String> maps);

    /**
     * ResponseData<Object> under /social/im/group.
     */
    @FormUrlEncoded
    @POST("/social/im/group/realTimeMsg")
    Observable<ResponseData<Object>> realTimeMsg(@FieldMap Map<String, String> maps);

    /**
     * Returns RechargeDetailsBean from user/notice.
     */
    @FormUrlEncoded
    @POST("user/notice/rechargeDetails")
    Observable<ResponseData<RechargeDetailsBean>> rechargeDetails(@FieldMap Map<String, String> maps);

    /**
     * Untyped; it shares /account/user/svip with myDeleteDymc.
     */
    @FormUrlEncoded
    @POST("/account/user/svip/recoverDymc")
    Observable<ResponseData> recoverDymc(@FieldMap Map<String, String> maps);

    /**
     * Untyped, like acceptAppointment and cancelMyAppoint.
     */
    @FormUrlEncoded
    @POST("/account/estate/appoint/refuse")
    Observable<ResponseData> refuseAppointMy(@FieldMap Map<String, String> maps);

    /**
     * Returns GroupAffichePublishBean, so publishing a notice yields typed data.
     */
    @FormUrlEncoded
    @POST("account/im/group/releaseAffiche")
    Observable<ResponseData<GroupAffichePublishBean>> releaseAffiche(@FieldMap Map<String, String> maps);

    /**
     * Returns GroupVoteDetailsBean, so the released vote comes back in its details bean.
     */
    @FormUrlEncoded
    @POST("im/group/vote/releaseVote")
    Observable<ResponseData<GroupVoteDetailsBean>> releaseVote(@FieldMap Map<String, String> maps);

    /**
     * Untyped; it undoes setUserBanned.
     */
    @FormUrlEncoded
    @POST("account/im/group/removeUserBanned")
    Observable<ResponseData> removeUserBanned(@FieldMap Map<String, String> maps);

    /**
     * Untyped report on account/im/group.
     */
    @FormUrlEncoded
    @POST("account/im/group/reportGroup")
    Observable<ResponseData> reportGroup(@FieldMap Map<String, String> maps);

    /**
     * Slashless path returning ReportReasonListBean; getReportReason and getSocialReportReason hit
     * the slashed form untyped.
     */
    @FormUrlEncoded
    @POST("account/social/report/reason")
    Observable<ResponseData<ReportReasonListBean>> reportReason(@FieldMap Map<String, String> maps);

    /**
     * Untyped. queryRecentFiles lists files and updateRecentFilesDownloadStatus updates them.
     */
    @FormUrlEncoded
    @POST("/account/im/addImFile")
    Observable<ResponseData> saveRecentFiles(@FieldMap Map<String, String> maps);

    /**
     * List wrapper of RecentFileBean, like queryRecentFiles.
     */
    @FormUrlEncoded
    @POST("/account/im/searchImFile")
    Observable<ResponseListData<RecentFileBean>> searchRecentFile(@FieldMap Map<String, String> maps);

    /**
     * Untyped, under account/user/security.
     */
    @FormUrlEncoded
    @POST("account/user/security/setPassword")
    Observable<ResponseData> securitySetPassword(@FieldMap Map<String, String> maps);

    /**
     * Returns SendRedPacketBean, like the general send routes.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendGiftsRedPacketForGroupCommon")
    Observable<ResponseData<SendRedPacketBean>> sendGiftsRedPacketForGroup(@FieldMap Map<String, String> maps);

    /**
     * Private gift variant, also decoded into SendRedPacketBean.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendGiftsRedPacketForPrivate")
    Observable<ResponseData<SendRedPacketBean>> sendGiftsRedPacketForPrivate(@FieldMap Map<String, String> maps);

    /**
     * Untyped; checkSmsCountForUser shares the /user/activity/share prefix.
     */
    @FormUrlEncoded
    @POST("/user/activity/share/sendMessageForActivityShare")
    Observable<ResponseData> sendMessageForActivityShare(@FieldMap Map<String, String> maps);

    /**
     * String payload; checkPayCode validates the code.
     */
    @FormUrlEncoded
    @POST("/account/user/pAccount/sendPayCode")
    Observable<ResponseData<String>> sendPayCode(@FieldMap Map<String, String> maps);

    /**
     * Same path as sendRedPacketForGroupCommonByTenpay. Only the reply bean differs, so the
     * caller's choice of method decides how the reply decodes.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupCommon")
    Observable<ResponseData<SendRedPacketBean>> sendRedPacketForGroupCommon(@FieldMap Map<String, String> maps);

    /**
     * Identical request to sendRedPacketForGroupCommon, decoded into SendRedPacketByTenpayBean.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupCommon")
    Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForGroupCommonByTenpay(@FieldMap Map<String, String> maps);

    /**
     * Same path as sendRedPacketForGroupLuckByTenpay, with the SendRedPacketBean reply.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupLuck")
    Observable<ResponseData<SendRedPacketBean>> sendRedPacketForGroupLuck(@FieldMap Map<String, String> maps);

    /**
     * Tenpay-bean twin of sendRedPacketForGroupLuck.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForGroupLuck")
    Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForGroupLuckByTenpay(@FieldMap Map<String, String> maps);

    /**
     * Same path as sendRedPacketForPrivateByTenpay, with the SendRedPacketBean reply.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForPrivate")
    Observable<ResponseData<SendRedPacketBean>> sendRedPacketForPrivate(@FieldMap Map<String, String> maps);

    /**
     * Tenpay-bean twin of sendRedPacketForPrivate.
     */
    @FormUrlEncoded
    @POST("/user/pay/redpacket/sendRedPacketForPrivate")
    Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForPrivateByTenpay(@FieldMap Map<String, String> maps);


    //修改用户基础数据接口
    @FormUrlEncoded
    @POST("/user/register/setUserData")
    Observable<ResponseData<LoginBean>> setUserData(@FieldMap Map<String, String> params);

    //登录（手机版）
    @FormUrlEncoded
    @POST("/user/login/subLogin")
    Observable<ResponseData<LoginBean>> subLogin(@FieldMap Map<String, String> params);

    //注册（手机版）
    @FormUrlEncoded
    @POST("/user/register/subRegister")
    Observable<ResponseData<SubRegisterBean>> subRegister(@FieldMap Map<String, String> params);

    //第三方授权用户登录注册（手机版）
    @FormUrlEncoded
    @POST("/user/register/subThirdauthRegister")
    Observable<ResponseData<SubRegisterBean>> subThirdauthRegister(@FieldMap Map<String, String> params);

    /*
     * 第三方授权登录
     */

    //第三方授权登录注册（新版）
    @FormUrlEncoded
    @POST("user/thirdauth/register")
    Observable<ResponseData<LoginBean>> thirdauthRegister(@FieldMap Map<String, String> params);

    //第三方登录
    @FormUrlEncoded
    @POST("/user/thirdauth/check")
    Observable<ResponseData> thirdauthCheck(@FieldMap Map<String, String> params);


    //绑定手机号登录注册
    @FormUrlEncoded
    @POST("user/thirdauth/login")
    Observable<ResponseData<LoginBean>> thirdauthLogin(@FieldMap Map<String, String> params);


    //openid查询是否绑定过手机
    @FormUrlEncoded
    @POST("user/thirdauth/check")
    Observable<ResponseData<BindingBean>> thirdauthheck(@FieldMap Map<String, String> params);

    //手机号码查询是第三方张号信息
    @FormUrlEncoded
    @POST("user/thirdauth/checkByMobile")
    Observable<ResponseData<BindingBean>> thirdauthCheckByMobile(@FieldMap Map<String, String> params);

    //绑定微信
    @FormUrlEncoded
    @POST("user/thirdauth/bindingWeixin")
    Observable<ResponseData<LoginBean>> thirdauthBindingWeixin(@FieldMap Map<String, String> params);

    //绑定微博
    @FormUrlEncoded
    @POST("user/thirdauth/bindingBlog")
    Observable<ResponseData<LoginBean>> thirdauthBindingBlog(@FieldMap Map<String, String> params);

    //绑定QQ
    @FormUrlEncoded
    @POST("user/thirdauth/bindingQq")
    Observable<ResponseData<LoginBean>> thirdauthBindingQQ(@FieldMap Map<String, String> params);

    //绑定短信验证码
    @FormUrlEncoded
    @POST("user/thirdauth/sendVerifyCode")
    Observable<ResponseData> thirdauthSendVerifyCode(@FieldMap Map<String, String> params);

    //账号与绑定信息获取
    @FormUrlEncoded
    @POST("user/thirdauth/checkAll")
    Observable<ResponseData<AccountBindingBean>> thirdauthCheckAll(@FieldMap Map<String, String> params);


    /**********************
     * 提现记录
     ********************/
    //提现记录
    @FormUrlEncoded
    @POST("user/notice/withdrawDetails")
    Observable<ResponseData<WithdrawDetailsBean>> withdrawDetails(@FieldMap Map<String, String> params);

    //提现
    @FormUrlEncoded
    @POST("/account/user/shouyi/withDrawShouyi")
    Observable<ResponseData> withDrawShouyi(@FieldMap Map<String, String> params);

    //提取收益
    @FormUrlEncoded
    @POST("/account/user/shouyi/extractEarnings")
    Observable<ResponseData<Object>> withdrawalEarnings(@FieldMap Map<String, String> params);

    /****************
     * 圈子
     ************/
    //社交提示或联系人是否可邀请信息接口
    @FormUrlEncoded
    @POST("/account/user/zone/socialNoticeMsg")
    Observable<ResponseData<SocialContacNoticeBean>> socialNoticeMsg(@FieldMap Map<String, String> params);

    //用户关系查询
    @FormUrlEncoded
    @POST("account/social/dymcHomePage/userRelation")
    Observable<ResponseData<UserRelationBean>> userRelation(@FieldMap Map<String, String> params);
    /**
     * 相册
     */

    //修改我的相册
    @FormUrlEncoded
    @POST("account/user/update/updateAlbumImg")
    Observable<ResponseData<EditPhoneAlbumBean>> updateAlbumImg(@FieldMap Map<String, String> params);

    /******************
     * 用户相关
     **************/
    //修改头像
    @FormUrlEncoded
    @POST("account/user/update/updateHeadImg")
    Observable<ResponseData<UserHeadImgBean>> updateHeadImg(@FieldMap Map<String, String> params);

    //修改签名
    @FormUrlEncoded
    @POST("account/user/update/updateUserSign")
    Observable<ResponseData<UserSignBean>> updateUserSign(@FieldMap Map<String, String> params);

    //修改昵称
    @FormUrlEncoded
    @POST("account/user/update/updateUserNikeName")
    Observable<ResponseData<UserNikeNameBean>> updateUserNikeName(@FieldMap Map<String, String> params);


    //修改情感状态
    @FormUrlEncoded
    @POST("account/user/update/updateUserEmotion")
    Observable<ResponseData<UserEmotionBean>> updateUserEmotion(@FieldMap Map<String, String> params);

    //修改家乡信息
    @FormUrlEncoded
    @POST("account/user/update/updateUserHomeTown")
    Observable<ResponseData<UserHomeTownBean>> updateUserHomeTown(@FieldMap Map<String, String> params);

    //修改生日信息
    @FormUrlEncoded
    @POST("account/user/update/updateUserBirthday")
    Observable<ResponseData<UserBirthdayBean>> updateUserBirthday(@FieldMap Map<String, String> params);

    //修改用户个人标签信息
    @FormUrlEncoded
    @POST("account/user/update/updatePersonalLabel")
    Observable<ResponseData<UserPersonalLabelBean>> updatePersonalLabel(@FieldMap Map<String, String> params);

    //修改用户个人兴趣爱好
    @FormUrlEncoded
    @POST("account/user/update/updatePersonalHobby")
    Observable<ResponseData<UserPersonalHobbyBean>> updatePersonalHobby(@FieldMap Map<String, String> params);

    //修改兴趣爱好
    @FormUrlEncoded
    @POST("account/user/update/updateHobby")
    Observable<ResponseData> updateHobby(@FieldMap Map<String, String> params);

    //修改学校信息
    @FormUrlEncoded
    @POST("account/user/update/updateSchoolInfo")
    Observable<ResponseData<SchoolInfoBean>> updateSchoolInfo(@FieldMap Map<String, String> params);

    //修改用户职业信息
    @FormUrlEncoded
    @POST("account/user/update/updateProfession")
    Observable<ResponseData<UserProfessionBean>> updateProfession(@FieldMap Map<String, String> params);

    //修改用户位置信息
    @FormUrlEncoded
    @POST("account/user/update/updateUserLonAndLat")
    Observable<ResponseData> updateUserLonAndLat(@FieldMap Map<String, String> params);


    //忘记支付密码-->-发送短信验证码
    @FormUrlEncoded
    @POST("account/user/binding/sendVerifyCodeToCurrMobile")
    Observable<ResponseData> sendVerifyCodeToCurrMobile(@FieldMap Map<String, String> params);

    //忘记支付密码-->-验证短信验证码
    @FormUrlEncoded
    @POST("account/user/binding/validVerifyCodeForCurrMobile")
    Observable<ResponseData> validVerifyCodeForCurrMobile(@FieldMap Map<String, String> params);

    //忘记支付密码-->-修改支付密码
    @FormUrlEncoded
    @POST("/account/user/pAccount/updateAccountbindPwd")
    Observable<ResponseData<String>> updateAccountbindPwd(@FieldMap Map<String, String> params);

    //获取右下角消息数
    @FormUrlEncoded
    @POST("/account/user/zone/serchMsgForUnread")
    Observable<ResponseData<SearchMsgForUnReadBean>> serchMsgForUnread(@FieldMap Map<String, String> params);


    /**
     * Slashless account/user/logout with a raw wrapper; logout uses the slashed form with
     * ResponseData<Object>.
     */
    @FormUrlEncoded
    @POST("account/user/logout")
    Observable<ResponseData> userLogout(@FieldMap Map<String, String> params);

    /**
     * Untyped update on the im prefix; registerRongCloudUser posts the initial record.
     */
    @FormUrlEncoded
    @POST("im/updateRongCloudUser")
    Observable<ResponseData> updateRongCloudUser(@FieldMap Map<String, String> params);

    //图片上传
    @Multipart
    @POST("recr/common/batchUploadImage")
    Observable<ResponseListData<UploadShowLoveImgBean>> uploadImgs(@Part List<MultipartBody.Part> part);

    //表情排序
    @FormUrlEncoded
    @POST("user/emoji/updateSortNo")
    Observable<ResponseData> updateEmojiSortNo(@FieldMap Map<String, String> params);


    /***********************************
     *   二手车
     *************************************/

    //二手车条件
    @FormUrlEncoded
    @POST("/auto/secondcar/conditions")
    Observable<ResponseData<AutoUsedCarConditionsBean>> usedCarConditions(@FieldMap Map<String, String> params);

    //二手车首页
    @FormUrlEncoded
    @POST("/auto/secondcar/conditions/index")
    Observable<ResponseData<Object>> usedCarIndex(@FieldMap Map<String, String> params);

    //二手车热门
    @FormUrlEncoded
    @POST("/auto/secondcar/hot")
    Observable<ResponseData<Object>> usedCarHot(@FieldMap Map<String, String> params);

    //二手车附加项数据列表
    @FormUrlEncoded
    @POST("/auto/secondcar/common/attachItemDataList")
    Observable<ResponseData<Object>> usedCarAttachItemDataList(@FieldMap Map<String, String> params);


    //二手车更多关键词
    @FormUrlEncoded
    @POST("/auto/secondcar/moreKeyword")
    Observable<ResponseData<Object>> usedCarMoreKeyword(@FieldMap Map<String, String> params);

    //二手车颜色数据
    @FormUrlEncoded
    @POST("/auto/secondcar/colorData")
    Observable<ResponseData<Object>> usedCarColorData(@FieldMap Map<String, String> params);

    //二手车搜索
    @FormUrlEncoded
    @POST("/auto/secondcar/search")
    Observable<ResponseData<AutoUsedCarSearchsBean>> usedCarSearch(@FieldMap Map<String, String> params);

    //二手车推荐
    @FormUrlEncoded
    @POST("/auto/secondcar/recommend")
    Observable<ResponseData<AutoUsedCarRecommdsBean>> usedCarRecommend(@FieldMap Map<String, String> params);

    //二手车详情
    @FormUrlEncoded
    @POST("/auto/secondcar/detail")
    Observable<ResponseData<AutoUsedCarDetailsBean>> usedCarDetail(@FieldMap Map<String, String> params);

    //二手车图片查看
    @FormUrlEncoded
    @POST("/auto/secondcar/image/view")
    Observable<ResponseData<AutoUsedCarDetailsImageBean>> usedCarImageView(@FieldMap Map<String, String> params);

    //二手车全部品牌
    @FormUrlEncoded
    @POST("/auto/secondcar/allBrands")
    Observable<ResponseData<AutoUsedCarBrandsBean>> usedCarAllBrands(@FieldMap Map<String, String> params);

    //二手车车系
    @FormUrlEncoded
    @POST("/auto/secondcar/carSeries")
    Observable<ResponseListData<AutoUsedCarSeriesBean>> usedCarCarSeries(@FieldMap Map<String, String> params);

    //二手车举报查看
    @FormUrlEncoded
    @POST("/account/auto/report/secondcar/view")
    Observable<ResponseData<Object>> usedCarView(@FieldMap Map<String, String> params);

    //二手车举报提交
    @FormUrlEncoded
    @POST("/account/auto/report/submit")
    Observable<ResponseData<Object>> usedCarReportSubmit(@FieldMap Map<String, String> params);

    //二手车举报获取验证码
    @FormUrlEncoded
    @POST("/account/auto/report/getVerifyCode")
    Observable<ResponseData<Object>> usedCarGetVerifyCode(@FieldMap Map<String, String> params);

    //二手车发布
    @FormUrlEncoded
    @POST("/account/auto/secondcar/publish")
    Observable<ResponseData<Object>> usedCarPublish(@FieldMap Map<String, String> params);

    //二手车更新
    @FormUrlEncoded
    @POST("/account/auto/secondcar/refresh")
    Observable<ResponseData<Object>> usedCarRefresh(@FieldMap Map<String, String> params);

    //二手车编辑
    @FormUrlEncoded
    @POST("/account/auto/secondcar/edit")
    Observable<ResponseData<Object>> usedCarEdit(@FieldMap Map<String, String> params);

    //二手车编辑页面数据
    @FormUrlEncoded
    @POST("/account/auto/secondcar/editView")
    Observable<ResponseData<Object>> usedCarEditView(@FieldMap Map<String, String> params);

    //二手车删除
    @FormUrlEncoded
    @POST("/account/auto/secondcar/delete")
    Observable<ResponseData<Object>> usedCarDelete(@FieldMap Map<String, String> params);

    //二手车删除图片
    @FormUrlEncoded
    @POST("/account/auto/secondcar/image/delete")
    Observable<ResponseData<Object>> usedCarDeleteImage(@FieldMap Map<String, String> params);

    //二手车修改售卖状态
    @FormUrlEncoded
    @POST("/account/auto/secondcar/modifySellStatus")
    Observable<ResponseData<Object>> usedCarModifySellStatus(@FieldMap Map<String, String> params);

    //二手车预约提交
    @FormUrlEncoded
    @POST(" /account/auto/appoint/secondcar/submit")
    Observable<ResponseData<Object>> usedCarAppointSubmit(@FieldMap Map<String, String> params);


    /*********************
     * 相册
     *********************/
    //相册设置的方式一
    @FormUrlEncoded
    @POST("im/group/album/uploadPhoto")
    Observable<ResponseData<GroupAlbumCreateBean>> uploadPhoto(@FieldMap Map<String, String> params);

    //相册设置的方式二
    @FormUrlEncoded
    @POST("account/im/group/setAlbumImg")
    Observable<ResponseData> setAlbumImg(@FieldMap Map<String, String> params);

    /*********************
     * 个人中心-功能设置 （通知）
     *********************/
    //我的信息通知开关
    @FormUrlEncoded
    @POST("user/notice/updateNoticeConfig")
    Observable<ResponseData> updateNoticeConfig(@FieldMap Map<String, String> params);

    /*********************
     * 会员专属（标签修改）
     *********************/
    //修改uses融云信息的标签
    @FormUrlEncoded
    @POST("account/user/update/updateLabel")
    Observable<ResponseData> updateLabel(@FieldMap Map<String, String> params);

    /*********************
     * 会员中心（VIP购买）
     *********************/
    //通过贝壳升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByDiam")
    Observable<ResponseData<PaySucceed>> upgradeSVIPByDiam(@FieldMap Map<String, String> params);

    //通过平台币升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByBL")
    Observable<ResponseData<PaySucceed>> upgradeSVIPByBL(@FieldMap Map<String, String> params);

    //通过支付宝升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByZFB")
    Observable<ResponseData<AlipayBean>> upgradeSVIPByZFB(@FieldMap Map<String, String> params);

    //通过微信升级VIP
    @FormUrlEncoded
    @POST("/account/user/svip/upgradeSVIPByWX")
    Observable<ResponseData<AddAccountDiamByTenpayBean>> upgradeSVIPByWX(@FieldMap Map<String, String> params);

    /*********************
     * 文件下载状态
     *********************/
    //更新最近文件下载状态
    @FormUrlEncoded
    @POST("/account/im/updateImFile")
    Observable<ResponseData> updateRecentFilesDownloadStatus(@FieldMap Map<String, String> params);

    /*********************
     * 通讯录（联系人别名修改）
     *********************/
    //联系人别名修改
    @FormUrlEncoded
    @POST("/im/setNoteName")
    Observable<ResponseData> setNoteName(@FieldMap Map<String, String> params);

    //联系人备注信息修改
    @FormUrlEncoded
    @POST("/user/netFriend/relation/remarkUserInfo")
    Observable<ResponseData> setRemarkUserInfo(@FieldMap Map<String, String> params);

    //* 联系人特别关心
    @FormUrlEncoded
    @POST("/account/user/kind/setSpecialFriend")
    Observable<ResponseData> setSpecialFriend(@FieldMap Map<String, String> params);
    //* 修改分组名
    @FormUrlEncoded
    @POST("/account/user/kind/updateKindName")
    Observable<ResponseData> updateKindName(@FieldMap Map<String, String> params);


    //微信支付订单状态查询
    @FormUrlEncoded
    @POST("/account/user/pOrder/wxPayQuery")
    Observable<ResponseData<TenpayOrderState>> tenpayOrderStateQuery(@FieldMap Map<String, String> params);


    /****************************
     *  个人中心
     ******************/
    //* 背景图设置
    @FormUrlEncoded
    @POST("im/setBackdropImg")
    Observable<ResponseData> setBackdropImg(@FieldMap Map<String, String> params);
    //* 修改密码
    @FormUrlEncoded
    @POST("/account/user/security/setLoginPassword")
    Observable<ResponseData> setPassword(@FieldMap Map<String, String> params);
   //* 接收陌生人消息设置
   @FormUrlEncoded
   @POST("im/setUserRevStrangeMsg")
   Observable<ResponseData> setUserRevStrangeMsg(@FieldMap Map<String, String> params);
    /*
     * 登录 or 切换账号
     */
    @FormUrlEncoded
    @POST("user/switchLogin")
    Observable<ResponseData> switchLogin(@FieldMap Map<String, String> params);

    //用户切换
    @FormUrlEncoded
    @POST("user/switch")
    Observable<ResponseData> userSwitch(@FieldMap Map<String, String> params);

    /***********************************
     *================注册登录切换=============================
     *************************************/

    //登录过程存在登录验证码的验证校验
    @FormUrlEncoded
    @POST("/user/login/validateLoginImgCode")
    Observable<ResponseData<LoginBean>> validateLoginImgCode(@FieldMap Map<String, String> params);

    //注册过程存在注册验证码的验证校验
    @FormUrlEncoded
    @POST("/user/register/validateImgCode")
    Observable<ResponseData<ImgCodeBean>> validateImgCode(@FieldMap Map<String, String> params);

    //注册后验证码验证
    @FormUrlEncoded
    @POST("user/security/validVerifyCode")
    Observable<ResponseData> validVerifyCode(@FieldMap Map<String, String> params);

    //图片验证码校验
    @FormUrlEncoded
    @POST("/user/security/validImgCode")
    Observable<ResponseData<ImgCodeBean>> validImgCode(@FieldMap Map<String, String> params);

    //短信验证码
    @FormUrlEncoded
    @POST("/user/security/validUserVerifyCode")
    Observable<ResponseData<Object>> validUserVerifyCode(@FieldMap Map<String, String> params);
    /***********************************
     *================设置置顶操作=============================
     *************************************/
    //设置置顶
    @FormUrlEncoded
    @POST("account/im/group/setIsTop")
    Observable<ResponseData> setIsTop(@FieldMap Map<String, String> params);

    //用户切换
    @FormUrlEncoded
    @POST("/user/switch")
    Observable<ResponseData<Object>> switchuser(@FieldMap Map<String, String> params);


    //设置群昵称
    @FormUrlEncoded
    @POST("account/im/group/setGroupAlias")
    Observable<ResponseData> setGroupAlias(@FieldMap Map<String, String> params);

    /*
     *
     * 群相关的操作
     *
     *
     */
    //设置特效状态
    @FormUrlEncoded
    @POST("account/im/group/special/setEffectState")
    Observable<ResponseData> setEffectState(@FieldMap Map<String, String> params);

    /**
     * Untyped, on the same special prefix as setEffectState and effectState.
     */
    @FormUrlEncoded
    @POST("account/im/group/special/switchEffect")
    Observable<ResponseData> switchEffect(@FieldMap Map<String, String> params);

    //群投票
    @FormUrlEncoded
    @POST("im/group/vote/vote")
    Observable<ResponseData> vote(@FieldMap Map<String, String> params);

    //停止收集
    @FormUrlEncoded
    @POST("account/im/group/collect/stopCollect")
    Observable<ResponseData> stopCollect(@FieldMap Map<String, String> params);

    //* 解除对联系人的消息免打扰
    @FormUrlEncoded
    @POST("im/unMuteTargetUserMsg")
    Observable<ResponseData> unMuteTargetUserMsg(@FieldMap Map<String, String> params);

    //* 取消关注
    @FormUrlEncoded
    @POST("im/unFollow")
    Observable<ResponseData> unFollow(@FieldMap Map<String, String> params);

    //* 转让群
    @FormUrlEncoded
    @POST("account/im/group/transferGroup")
    Observable<ResponseData> transferGroup(@FieldMap Map<String, String> params);

    //* 邀请分享群
    @FormUrlEncoded
    @POST("account/im/group/shareGroup")
    Observable<ResponseData<GroupShareBean>> shareGroup(@FieldMap Map<String, String> params);

    //升级群
    @FormUrlEncoded
    @POST("account/im/group/upgradeGroup")
    Observable<ResponseData<PayGroupCostBean>> upgradeGroup(@FieldMap Map<String, String> params);

    //* 群消息设置
    @FormUrlEncoded
    @POST("account/im/group/setNotifyType")
    Observable<ResponseData> setNotityType(@FieldMap Map<String, String> params);

    //* 加群方式设置
    @FormUrlEncoded
    @POST("account/im/group/setJoinGroupType")
    Observable<ResponseData> setJoinGroupType(@FieldMap Map<String, String> params);

    //* 群禁言
    @FormUrlEncoded
    @POST("account/im/group/setUserBanned")
    Observable<ResponseData> setUserBanned(@FieldMap Map<String, String> params);

    //* 设置管理员
    @FormUrlEncoded
    @POST("account/im/group/setAdmin")
    Observable<ResponseData> setAdmin(@FieldMap Map<String, String> params);

    //* 群隐身
    @FormUrlEncoded
    @POST("account/im/group/stealth")
    Observable<ResponseData> stealth(@FieldMap Map<String, String> params);

    //* 群隐身
    @FormUrlEncoded
    @POST("account/im/group/stealth")
    Observable<ResponseData> stealthGroup(@FieldMap Map<String, String> params);

    //------------房产------------

    //首页轮播图
    @FormUrlEncoded
    @POST("estate/index/banner")
    Observable<ResponseData<List<BannerBean>>> getIndexBanner(@FieldMap Map<String, String> params);

    //新房推荐
    @FormUrlEncoded
    @POST("estate/index/newHouseRecommend")
    Observable<ResponseListData<NewHouseRecommendBean>> getNewHouseRecommend(@FieldMap Map<String, String> params);

    //二手房推荐
    @FormUrlEncoded
    @POST("estate/index/secondHouseRecommend")
    Observable<ResponseListData<SecondHouseRecommendBean>> getSecondHouseRecommend(@FieldMap Map<String, String> params);

    //租房推荐
    @FormUrlEncoded
    @POST("estate/index/leaseHouseRecommend")
    Observable<ResponseListData<LeaseHouseRecommendBean>> getLeaseHouseRecommend(@FieldMap Map<String, String> params);

    //按价格推荐新房
    @FormUrlEncoded
    @POST("estate/index/newHouseRecommendByPrice")
    Observable<ResponseData<NewHouseRecommendByPriceBean>> getNewHouseRecommendByPrice(@FieldMap Map<String, String> params);

    //二手房热门
    @FormUrlEncoded
    @POST("estate/index/secondHouseHot")
    Observable<ResponseListData<SecondHouseHotBean>> getSecondHouseHot(@FieldMap Map<String, String> params);

    //租房热门
    @FormUrlEncoded
    @POST("estate/index/leaseHouseHot")
    Observable<ResponseListData<LeaseHouseHotBean>> getLeaseHouseHot(@FieldMap Map<String, String> params);

    //猜你喜欢
    @FormUrlEncoded
    @POST("estate/index/guessYouLike")
    Observable<ResponseListData<GuessYouLike>> getGuessYouLike(@FieldMap Map<String, String> params);

    //其它咨询电话
    @FormUrlEncoded
    @POST("estate/index/otherConsultation")
    Observable<ResponseData<OtherTelBean>> getOtherConsultation(@FieldMap Map<String, String> params);

    //子区域
    @FormUrlEncoded
    @POST("common/area/children")
    Observable<ResponseListData<AddressBean>> getChildArea(@FieldMap Map<String, String> params);

    //新房列表
    @FormUrlEncoded
    @POST("/estate/newHouse/searchPage")
    Observable<ResponseData<NewHousePage>> getSearchForNewHousePage(@FieldMap Map<String, String> params);

    //二手房列表
    @FormUrlEncoded
    @POST("/estate/secondHouse/searchPage")
    Observable<ResponseData<SecondHousePage>> getSearchForSecondHousePage(@FieldMap Map<String, String> params);

    //租房列表
    @FormUrlEncoded
    @POST("/estate/leaseHouse/searchPage")
    Observable<ResponseData<LeaseHousePage>> getSearchForLeaseHousePage(@FieldMap Map<String, String> params);

    //新房详情
    @FormUrlEncoded
    @POST("/estate/newHouse/detail")
    Observable<ResponseData<NewDetailsBean>> getNewHouseDeail(@FieldMap Map<String, String> params);

    //新房户型
    @FormUrlEncoded
    @POST("/estate/newHouse/detail/houseType")
    Observable<ResponseListData<NewHouseTypeBean>> getNewHouseType(@FieldMap Map<String, String> params);

    //新房户型数量
    @FormUrlEncoded
    @POST("/estate/newHouse/detail/houseTypeNum")
    Observable<ResponseData<HouseTypeNumBean>> getNewHouseTypeNum(@FieldMap Map<String, String> params);

    //户型详情
    @FormUrlEncoded
    @POST("/estate/newHouse/detail/houseTypeDetail")
    Observable<ResponseData<HouseTypeDetailsBean>> getNewHouseTypeDeail(@FieldMap Map<String, String> params);

    //楼盘详情
    @FormUrlEncoded
    @POST("/estate/newHouse/detail/project")
    Observable<ResponseData<ProjectsBean>> getEstateDeail(@FieldMap Map<String, String> params);

    //二手房详情
    @FormUrlEncoded
    @POST("/estate/secondHouse/detail")
    Observable<ResponseData<OldDetailsBean>> getSecondHouseDetail(@FieldMap Map<String, String> params);

    //二手房小区信息
    @FormUrlEncoded
    @POST("/estate/secondHouse/detail/community")
    Observable<ResponseData<CommunityOldDetailsBean>> getSecondHouseDetailCommunity(@FieldMap Map<String, String> params);

    //小区相关信息
    @FormUrlEncoded
    @POST("/estate/secondHouse/detail/community/commentList")
    Observable<ResponseListData<GuessYouLike>> getCommunityCommentList(@FieldMap Map<String, String> params);

    //租房详情
    @FormUrlEncoded
    @POST("/estate/leaseHouse/detail")
    Observable<ResponseData<RentingDetailsBean>> getLeaseHouseDetails(@FieldMap Map<String, String> params);

    //相似租房
    @FormUrlEncoded
    @POST("/estate/leaseHouse/alike")
    Observable<ResponseListData<LeaseHouseAlikeBean>> getLeaseHouseAlike(@FieldMap Map<String, String> params);

    //租房点赞
    @FormUrlEncoded
    @POST("/account/estate/leaseHouse/thumbUp")
    Observable<ResponseData> getLeaseHouseThumbUp(@FieldMap Map<String, String> params);

    //房源点赞
    @FormUrlEncoded
    @POST("/account/estate/newHouse/like")
    Observable<ResponseData> getNewHouseLikes(@FieldMap Map<String, String> params);

    //收藏房源（sourceType 1-新房，2-二手房/商铺/写字楼，3-租房）
    @FormUrlEncoded
    @POST("account/collection/collect")
    Observable<ResponseData> getCollect(@FieldMap Map<String, String> params);

    //取消收藏
    @FormUrlEncoded
    @POST("account/collection/cancel")
    Observable<ResponseData> getCollectionCancel(@FieldMap Map<String, String> params);

    //清空收藏
    @FormUrlEncoded
    @POST("account/collection/clear")
    Observable<ResponseData> cleanCollections(@FieldMap Map<String, String> params);

    //发布二手房
    @FormUrlEncoded
    @POST("/account/estate/secondHouse/publish")
    Observable<ResponseData> getPublishSecondHouseList(@FieldMap Map<String, String> params);

    //获取待修改的二手房
    @FormUrlEncoded
    @POST("/account/estate/secondHouse/detail")
    Observable<ResponseData<EditOldHouseBean>> getToEditSecondHouse(@FieldMap Map<String, String> params);

    //修改二手房
    @FormUrlEncoded
    @POST("/account/estate/secondHouse/update")
    Observable<ResponseData> getUpdateSecondHouse(@FieldMap Map<String, String> params);

    //发布租房
    @FormUrlEncoded
    @POST("/account/estate/leaseHouse/publish")
    Observable<ResponseData> getLeaseHousePublishLeaseHouse(@FieldMap Map<String, String> params);

    //获取待修改的租房
    @FormUrlEncoded
    @POST("/account/estate/leaseHouse/detail")
    Observable<ResponseData<EditLeaseHouseBean>> getToEditLeaseHouse(@FieldMap Map<String, String> params);

    //修改租房
    @FormUrlEncoded
    @POST("/account/estate/leaseHouse/update")
    Observable<ResponseData> getUpdateLeaseHouse(@FieldMap Map<String, String> params);

    //发布新房
    @FormUrlEncoded
    @POST("/account/estate/newHouse/publish")
    Observable<ResponseData> getPublishNewHouse(@FieldMap Map<String, String> params);

    //获取待修改的新房
    @FormUrlEncoded
    @POST("/account/estate/newHouse/detail")
    Observable<ResponseData<EditNewHouseBean>> getToEditNewHouse(@FieldMap Map<String, String> params);

    //修改新房
    @FormUrlEncoded
    @POST("/account/estate/newHouse/update")
    Observable<ResponseData> getUpdateNewHouse(@FieldMap Map<String, String> params);

    //举报虚假房源
    @FormUrlEncoded
    @POST("/account/estate/report/houseAgainst")
    Observable<ResponseData> gethouseAgainst(@FieldMap Map<String, String> params);

    //预约看房
    @FormUrlEncoded
    @POST("/account/estate/appoint/add")
    Observable<ResponseData> getAppoint(@FieldMap Map<String, String> params);

    //预约看房短信验证码
    @FormUrlEncoded
    @POST("/account/estate/appoint/sendVerifyCode")
    Observable<ResponseData> getSendVerify(@FieldMap Map<String, String> params);

    //我的浏览记录
    @FormUrlEncoded
    @POST("account/viewRecord/myBrowse")
    Observable<ResponseData<BrowsingHistoryBean>> getViewRecordMyBrowse(@FieldMap Map<String, String> params);

    //删除浏览记录
    @FormUrlEncoded
    @POST("account/viewRecord/delete")
    Observable<ResponseData<CollectionBean>> getViewRecordDelete(@FieldMap Map<String, String> params);

    //清空浏览记录
    @FormUrlEncoded
    @POST("account/viewRecord/clear")
    Observable<ResponseData<CollectionBean>> getViewRecordClear(@FieldMap Map<String, String> params);

    //------------律师------------

    //律师首页轮播图
    @FormUrlEncoded
    @POST("/law/index/banner")
    Observable<ResponseData> getLawBanner(@FieldMap Map<String, String> params);

    //律师首页热门搜索
    @FormUrlEncoded
    @POST("/law/index/searchHot")
    Observable<ResponseData> getLawSearchHot(@FieldMap Map<String, String> params);

    //推荐律师
    @FormUrlEncoded
    @POST("/law/lawyer/recommend")
    Observable<ResponseData<List<LawyerRecommendBean>>> getLawyerRecommend(@FieldMap Map<String, String> params);

    //推荐律所
    @FormUrlEncoded
    @POST("/law/lawfirm/recommend")
    Observable<ResponseData<List<LawfirmRecommendBean>>> getLawfirmRecommend(@FieldMap Map<String, String> params);

    //律师列表
    @FormUrlEncoded
    @POST("/law/lawyer/searchPage")
    Observable<ResponseData<LawyerListBean>> getSearchForLawyerPage(@FieldMap Map<String, String> params);

    //律所列表
    @FormUrlEncoded
    @POST("/law/lawfirm/searchPage")
    Observable<ResponseData<LawFirmBean>> getSearchForLawfirmPage(@FieldMap Map<String, String> params);

    //案件类型
    @FormUrlEncoded
    @POST("/law/caseType/list")
    Observable<ResponseData<List<CaseTypeBean>>> getCaseTypeList(@FieldMap Map<String, String> params);

    //律师详情
    @FormUrlEncoded
    @POST("/law/lawyer/detail")
    Observable<ResponseData<LawyerDetailsBean>> getLawyerDeailPage(@FieldMap Map<String, String> params);

    //律师基本信息
    @FormUrlEncoded
    @POST("/law/lawyer/baseInfoPage")
    Observable<ResponseData<BaseInfoBean>> getBaseInfoPage(@FieldMap Map<String, String> params);

    //律师解答
    @FormUrlEncoded
    @POST("/law/lawyer/answers")
    Observable<ResponseData<AnswersBean>> getAnswers(@FieldMap Map<String, String> params);

    //用户评价
    @FormUrlEncoded
    @POST("/law/lawyer/evaluatePage")
    Observable<ResponseData<UserEvaluateBean>> getUserEvaluatePage(@FieldMap Map<String, String> params);

    //律所详情
    @FormUrlEncoded
    @POST("/law/lawfirm/detail")
    Observable<ResponseData<LawFirmInfoBean>> getLawfirmDeail(@FieldMap Map<String, String> params);

    //律所基本信息
    @FormUrlEncoded
    @POST("/law/lawfirm/baseInfo")
    Observable<ResponseData<LawFirmBaseInfoBean>> getLawFirmBaseInfo(@FieldMap Map<String, String> params);

    //律所团队
    @FormUrlEncoded
    @POST("/law/lawfirm/lawyerTeam")
    Observable<ResponseData<LawyerTeamBean>> getLawyerTeam(@FieldMap Map<String, String> params);

    //律所成功案例
    @FormUrlEncoded
    @POST("/law/lawfirm/successCase/list")
    Observable<ResponseData<LawSuccessCaseBean>> getLawSuccessCase(@FieldMap Map<String, String> params);

    //成功案例详情
    @FormUrlEncoded
    @POST("/law/lawfirm/successCase/detail")
    Observable<ResponseData<LawSuccessCaseBean.SuccessCaseListBean>> getLawSuccessCaseDeails(@FieldMap Map<String, String> params);

    //收藏律师/律所/法规（infoType、levelId 区分）
    @FormUrlEncoded
    @POST("/account/law/collect")
    Observable<ResponseData> getLawCollect(@FieldMap Map<String, String> params);

    //法规效力级别
    @FormUrlEncoded
    @POST("/law/statute/levelList")
    Observable<ResponseListData<LawLevelBean>> getLawLevelList(@FieldMap Map<String, String> params);

    //法规时效性
    @FormUrlEncoded
    @POST("/law/statute/statusList")
    Observable<ResponseListData<LawLevelBean>> getLawStatusList(@FieldMap Map<String, String> params);

    //法规发布部门
    @FormUrlEncoded
    @POST("/law/statute/publishDeptList")
    Observable<ResponseListData<LawLevelBean>> getLawPublishDeptList(@FieldMap Map<String, String> params);

    //法规搜索
    @FormUrlEncoded
    @POST("/law/statute/search")
    Observable<ResponseData<LawsAndRegulationsListBean>> getStatuteSearch(@FieldMap Map<String, String> params);

    //地方法规
    @FormUrlEncoded
    @POST("/law/statute/areaList")
    Observable<ResponseData<LawsAndRegulationsListBean>> getStatuteArea(@FieldMap Map<String, String> params);

    //最新法规
    @FormUrlEncoded
    @POST("/law/statute/newList")
    Observable<ResponseData<LawsAndRegulationsListBean>> getNewStatute(@FieldMap Map<String, String> params);

    //法规详情
    @FormUrlEncoded
    @POST("/law/statute/detail")
    Observable<ResponseData<StatuteDetailsBean>> getStatuteDetails(@FieldMap Map<String, String> params);

    //咨询详情
    @FormUrlEncoded
    @POST("/law/consult/detail")
    Observable<ResponseData<MyConsultBean.RowsBean>> getConsultDetails(@FieldMap Map<String, String> params);

    //咨询的回答列表
    @FormUrlEncoded
    @POST("/law/consult/answerList")
    Observable<ResponseData<MyConsultBean>> getAnswerList(@FieldMap Map<String, String> params);

    //搜索咨询
    @FormUrlEncoded
    @POST("/law/consult/search")
    Observable<ResponseData<MyConsultBean>> getConsultSearch(@FieldMap Map<String, String> params);

    //发布咨询
    @FormUrlEncoded
    @POST("/account/law/consult/publish")
    Observable<ResponseData<String>> getPublishConsult(@FieldMap Map<String, String> params);

    //回复咨询
    @FormUrlEncoded
    @POST("/account/law/consult/reply")
    Observable<ResponseData<String>> getConsultReply(@FieldMap Map<String, String> params);

    //采纳回答
    @FormUrlEncoded
    @POST("/account/law/consult/adopt")
    Observable<ResponseData<String>> getAdopt(@FieldMap Map<String, String> params);

    //回答点赞
    @FormUrlEncoded
    @POST("/account/law/consult/like")
    Observable<ResponseData<String>> getConsultLike(@FieldMap Map<String, String> params);

    //评价回答
    @FormUrlEncoded
    @POST("/account/law/consult/replyEvaluate")
    Observable<ResponseData<String>> getConsultReplyEvaluate(@FieldMap Map<String, String> params);

    //------------钱包金豆、个体商户认证------------

    //金豆兑换金币列表
    @FormUrlEncoded
    @POST("/account/user/dot/dotConvertCoinList")
    Observable<ResponseData<List<BeanBean>>> getBeans(@FieldMap Map<String, String> params);

    //确认金豆兑换金币数值
    @FormUrlEncoded
    @POST("/account/user/coin/getCoinByDot")
    Observable<ResponseData<String>> getCoinByDot(@FieldMap Map<String, String> params);

    //金豆兑换金币
    @FormUrlEncoded
    @POST("/account/user/coin/dotConvertCoin")
    Observable<ResponseData<String>> dotExchange(@FieldMap Map<String, String> params);

    //购买金币（余额支付）
    @FormUrlEncoded
    @POST("/account/user/pOrder/addAccountCoinByBL")
    Observable<ResponseData<String>> addAccountCoinByYuepay(@FieldMap Map<String, String> params);

    //金豆收到记录
    @FormUrlEncoded
    @POST("/account/user/dot/receive/list")
    Observable<ResponseData<List<BeansReceiveBillBean>>> queryBeansReceiveBills(@FieldMap Map<String, String> params);

    //金豆送出记录
    @FormUrlEncoded
    @POST("/account/user/dot/send/list")
    Observable<ResponseData<List<BeansSendBillBean>>> queryBeansSendBills(@FieldMap Map<String, String> params);

    //个体商户认证详情（房产）
    @FormUrlEncoded
    @POST("/account/merchant/estate/detail")
    Observable<ResponseData<CertificationAuthorityIndividualBusinessDetailBean>> getCertificationAuthorityIndividualBusinessEstateDetail(@FieldMap Map<String, String> params);

    //个体商户认证详情（汽车）
    @FormUrlEncoded
    @POST("/account/merchant/auto/detail")
    Observable<ResponseData<CertificationAuthorityIndividualBusinessDetailBean>> getCertificationAuthorityIndividualBusinessAutoDetail(@FieldMap Map<String, String> params);

    //提交个体商户认证（房产）
    @FormUrlEncoded
    @POST("/account/merchant/estate/submit")
    Observable<ResponseData<JsonObject>> certificationAuthorityEstateSubmit(@FieldMap Map<String, String> params);

    //提交个体商户认证（汽车）
    @FormUrlEncoded
    @POST("/account/merchant/auto/submit")
    Observable<ResponseData<JsonObject>> certificationAuthorityAutoSubmit(@FieldMap Map<String, String> params);
}
