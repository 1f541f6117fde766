/*
 * Gives the rest of the app one Observable-returning method per backend call, covering forums,
 * login, chat, groups, wallet, red packets, cars, houses and lawyers. Each public method gets the
 * service object from the inherited getService(), calls one service method with its own arguments,
 * passes the resulting Observable through the inherited applySchedulers and returns it. The class
 * holds no fields and does not check, copy or change the arguments' values, or read the response.
 * Subscribers unwrap the ResponseData or ResponseListData envelope themselves. Four methods pass
 * an explicit address string to getService; the rest use its no-argument form.
 */
package com.jalnotro.helpservice.http;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.AddSubAccount;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.CityDataBean;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.DistClassfyContBean;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.ForumDetailsBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.MyPublishInfoBean;
import com.jalnotro.helpservice.bean.PlazaBannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.ResultBean;
import com.jalnotro.helpservice.bean.RowsBean;
import com.jalnotro.helpservice.bean.SearchPromptBean;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.StateBean;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.bean.TradeBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.bean.appoint.AppointmentMy;
import com.jalnotro.helpservice.bean.appoint.MyAppointment;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.bean.business.SubAccount;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityAutoBrandDataBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.community.ActivityZoneBean;
import com.jalnotro.helpservice.bean.community.BbsDataBean;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.bean.community.MeritoriousBean;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.bean.community.MyHomelandBean;
import com.jalnotro.helpservice.bean.community.MyReplyBean;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.bean.community.ScoreBillBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicLikeBean;
import com.jalnotro.helpservice.bean.dynamic.EditPhoneAlbumBean;
import com.jalnotro.helpservice.bean.dynamic.FansBean;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.bean.dynamic.HomePageGroupListBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalNewDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.PositionBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.bean.dynamic.SearchByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListBean;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListItemBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.bean.hongbao.OpenGroupRedPacketResultBean;
import com.jalnotro.helpservice.bean.hongbao.OpenPrivateRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupGeneralRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupRandomRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryReceivedRedPacketRecordBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.bean.hongbao.QuerySendPrivateRedPacketRecordBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketByTenpayBean;
import com.jalnotro.helpservice.bean.localservice.auto.newCar.AutoNewCarRecommdsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsImageBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarRecommdsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.AddressbookOfGroupBean;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.bean.message.BusinessNotificationListBean;
import com.jalnotro.helpservice.bean.message.CommentMsgsBean;
import com.jalnotro.helpservice.bean.message.FansFollowMsgsBean;
import com.jalnotro.helpservice.bean.message.FolloMsgsBean;
import com.jalnotro.helpservice.bean.message.GiftPresentBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.GiftsMsgsBean;
import com.jalnotro.helpservice.bean.message.GivelikeMsgsBean;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.bean.message.NearManListBean;
import com.jalnotro.helpservice.bean.message.NewUnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.message.NoticeDetailsBean;
import com.jalnotro.helpservice.bean.message.PayDetailsBean;
import com.jalnotro.helpservice.bean.message.RechargeDetailsBean;
import com.jalnotro.helpservice.bean.message.ReportReasonListBean;
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.bean.message.SocialContacNoticeBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadBean;
import com.jalnotro.helpservice.bean.message.UnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.WithdrawDetailsBean;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.bean.personalCenter.CollectBean;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.bean.personalCenter.LabelBean;
import com.jalnotro.helpservice.bean.personalCenter.MyCollectBean;
import com.jalnotro.helpservice.bean.personalCenter.NoticeConfigBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.bean.personalCenter.ServiceIdBean;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHomeTownBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalHobbyBean;
import com.jalnotro.helpservice.bean.personalCenter.UserPersonalLabelBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.bean.personalCenter.UserVipInfoBean;
import com.jalnotro.helpservice.bean.setting.BlackListBean;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.bean.setting.CreditsRecord;
import com.jalnotro.helpservice.bean.setting.PrivacySettingBean;
import com.jalnotro.helpservice.bean.setting.RevStrangeMsgSetBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.bean.setting.VersionBean;
import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.bean.wallet.AccountDiamondBillsBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountAmountByAlipayBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByAlipayBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByDiamondBean;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountProfitBillsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountWithdrawBillsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsBountyRecordsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitReceiveBillsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitSendBillsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitWithdrawBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.db.bean.AreaList;
import com.jalnotro.helpservice.db.bean.BootPageBean;
import com.jalnotro.helpservice.db.bean.CurrentAreaBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.SvgaDataBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_activity.FloatingWindowInfoBean;
import com.jalnotro.helpservice.module_chat.bean.BackdropImgListBean;
import com.jalnotro.helpservice.module_chat.bean.ContactsListBean;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_chat.bean.GroupUserListBean;
import com.jalnotro.helpservice.module_chat.bean.InteractiveNatificationBean;
import com.jalnotro.helpservice.module_chat.bean.KindDetailsBean;
import com.jalnotro.helpservice.module_chat.bean.KindListBean;
import com.jalnotro.helpservice.module_chat.bean.MemberListBean;
import com.jalnotro.helpservice.module_chat.bean.QiNiuPath;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.bean.SystemBackdropImgListBean;
import com.jalnotro.helpservice.module_chat.bean.TokenByVideoMessage;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_findafind.bean.AddKeyWordBean;
import com.jalnotro.helpservice.module_findafind.bean.QueryKeyWordBean;
import com.jalnotro.helpservice.module_group.bean.CollectHomeInformBean;
import com.jalnotro.helpservice.module_group.bean.CollectMoneyBean;
import com.jalnotro.helpservice.module_group.bean.CollectRecordBean;
import com.jalnotro.helpservice.module_group.bean.CreateGroupBean;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.EffectListBean;
import com.jalnotro.helpservice.module_group.bean.EffectOwnListBean;
import com.jalnotro.helpservice.module_group.bean.EffectStateBean;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.FirstTypeBean;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAffichePublishBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumCreateBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupEditDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewOwnListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNotityTypeBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.module_group.bean.GroupShareBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupVoteListBean;
import com.jalnotro.helpservice.module_group.bean.GroupYetVoteOptDetailsBean;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.ListRankingBean;
import com.jalnotro.helpservice.module_group.bean.PastPromptBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_group.bean.PrepaidBean;
import com.jalnotro.helpservice.module_group.bean.QueryGroupHiddenListBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.bean.SecondTypeBean;
import com.jalnotro.helpservice.module_group.bean.SignListBean;
import com.jalnotro.helpservice.module_group.bean.UploadRecordBean;
import com.jalnotro.helpservice.module_information.label.Label;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyDirectBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyHigherBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendNumbersBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.bean.SwitchAccountBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_vip.bean.AlipayBean;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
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
import com.jalnotro.helpservice.bean.CollectionBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;

import rx.Observable;

public class ApiWrapper extends Api {

    //------------精选列表------------
    public Observable<ResponseData<EliteListPageResult>> getDeviceParam(Map<String, String> params) {
        // Forwards to getEliteList, a service method whose name differs from this wrapper's, so
        // searching for the wrapper name will not find the endpoint. The map is passed through
        // unchanged and the result is typed as ResponseData<EliteListPageResult>.
        return applySchedulers(getService().getEliteList(params));
    }


    //--------------论坛/话题/观点/图谱/知识库--------------------------------------------------------

    //论坛详情介绍
    public Observable<ResponseData<ForumDetailsBean>> getBbsDetailsParam(Map<String, String> params) {
        // The params map is handed over by reference, with no copy or check at this layer, so an
        // empty map reaches getBbsDetails exactly as the caller built it.
        return applySchedulers(getService().getBbsDetails(params));
    }

    //论坛分类数量
    public Observable<ResponseData<IndustClassifyCountBean>> getIndustClassifyCountParam(Map<String, String> params) {
        // Typed as ResponseData<IndustClassifyCountBean>. The Topic, Pic and Depot count wrappers
        // below reuse the same bean, while the Dist wrapper between them uses DistClassfyContBean.
        return applySchedulers(getService().getIndustClassifyCount(params));
    }

    //话题/话题论坛分类关注数量
    public Observable<ResponseData<DistClassfyContBean>> getDistClassifyCountParam(Map<String, String> params) {
        // The only count wrapper in this group typed with DistClassfyContBean instead of
        // IndustClassifyCountBean, so its subscriber reads a different class from its neighbours.
        return applySchedulers(getService().getDistClassifyCount(params));
    }

    //观点分类关注数量
    public Observable<ResponseData<IndustClassifyCountBean>> getTopicClassifyCountParam(Map<String, String> params) {
        // Same envelope type as getIndustClassifyCountParam; only the service method,
        // getTopicClassifyCount, differs.
        return applySchedulers(getService().getTopicClassifyCount(params));
    }

    //图谱分类关注数量
    public Observable<ResponseData<IndustClassifyCountBean>> getPicClassifyCountParam(Map<String, String> params) {
        // Declared with IndustClassifyCountBean like the Topic and Depot wrappers, so one handler
        // type can serve all three.
        return applySchedulers(getService().getPicClassifyCount(params));
    }

    //知识库分类关注数量
    public Observable<ResponseData<IndustClassifyCountBean>> getDepotClassifyCountParam(Map<String, String> params) {
        // Last of the count wrappers that share IndustClassifyCountBean. Any classification key
        // must already be in params, because nothing is added here.
        return applySchedulers(getService().getDepotClassifyCount(params));
    }

    //论坛专家推荐
    public Observable<ResponseData<TopListDataBean>> getIndustTopListDatatParam(Map<String, String> params) {
        // The five expert-list wrappers from here down share ResponseData<TopListDataBean> and
        // differ only in the service method called. This one uses the Datat spelling the service
        // method carries.
        return applySchedulers(getService().getIndustTopListDatat(params));
    }

    //话题推荐专家列表
    public Observable<ResponseData<TopListDataBean>> getDistTopListDatatParam(Map<String, String> params) {
        // Same TopListDataBean type as the Indust expert list; only the service method differs.
        return applySchedulers(getService().getDistTopListDatat(params));
    }

    //观点推荐专家列表
    public Observable<ResponseData<TopListDataBean>> getTopicTopListDatatParam(Map<String, String> params) {
        // Forwards the map unchanged. Paging or filter keys must come from the caller.
        return applySchedulers(getService().getTopicTopListDatat(params));
    }

    //图谱推荐专家列表
    public Observable<ResponseData<TopListDataBean>> getPicTopListDatatParam(Map<String, String> params) {
        // Same shape as the other expert lists; a subscriber written for one of them can take this
        // result too.
        return applySchedulers(getService().getPicTopListDatat(params));
    }

    //知识库推荐专家列表
    public Observable<ResponseData<TopListDataBean>> getDepotTopListDatatParam(Map<String, String> params) {
        // Last of the TopListDataBean expert lists.
        return applySchedulers(getService().getDepotTopListDatat(params));
    }

    //论坛首页列表
    public Observable<ResponseData<EliteListPageResult>> getIndustListDataPageParam(Map<String, String> params) {
        // The only front-page list in this group with a declared bean. It uses
        // EliteListPageResult, the same type getDeviceParam returns.
        return applySchedulers(getService().getIndustListDataPage(params));
    }

    //话题首页列表
    public Observable<ResponseData> getDistListDataPageParam(Map<String, String> params) {
        // Returned as the raw ResponseData type, unlike the Indust list above, so no type argument
        // is checked and the subscriber must cast or inspect the data itself.
        return applySchedulers(getService().getDistListDataPage(params));
    }

    //观点首页列表
    public Observable<ResponseData> getTopicListDataPageParam(Map<String, String> params) {
        // Raw ResponseData as well, so callers of the Topic list handle an untyped envelope.
        return applySchedulers(getService().getTopicListDataPage(params));
    }

    //图谱首页列表
    public Observable<ResponseData> getPicListDataPageParam(Map<String, String> params) {
        // Raw ResponseData; no bean type is fixed for the Pic list.
        return applySchedulers(getService().getPicListDataPage(params));
    }

    //知识库首页列表
    public Observable<ResponseData> getDepotListDataPageParam(Map<String, String> params) {
        // Raw ResponseData, the last of the four untyped front-page lists.
        return applySchedulers(getService().getDepotListDataPage(params));
    }

    //论坛回复列表
    public Observable<ResponseData> getReplyListPageParam(Map<String, String> params) {
        // The reply list comes back as raw ResponseData with no declared element type, so any
        // paging data has to be read from the untyped envelope.
        return applySchedulers(getService().getReplyListPage(params));
    }


    //论坛回复贴子
    public Observable<ResponseData> getDoReplyParam(Map<String, String> params) {
        // Despite the get prefix, this forwards to getDoReply, which the label above describes as
        // posting a reply. Only the raw envelope comes back.
        return applySchedulers(getService().getDoReply(params));
    }

    //评价平均分
    public Observable<ResponseData<EvaluateAvgBean>> getEvaluateAvgScoreParam(Map<String, String> params) {
        // Typed with EvaluateAvgBean, so the average comes back inside a bean rather than as a
        // bare number.
        return applySchedulers(getService().getEvaluateAvgScore(params));
    }

    //评价列表
    public Observable<ResponseData<HouseEvaluateBean>> getQueryHouseEvaluatePageParam(Map<String, String> params) {
        // Typed with HouseEvaluateBean. Any paging keys for this list come from the caller, since
        // this layer adds none.
        return applySchedulers(getService().getQueryHouseEvaluatePage(params));
    }

    //帖子评价
    public Observable<ResponseData> getPublishEvaluateParam(Map<String, String> params) {
        // Raw ResponseData; only the untyped envelope reports what the server did with the
        // evaluation.
        return applySchedulers(getService().getPublishEvaluate(params));
    }

    //帖子评价投票
    public Observable<ResponseData> getVoteEvaluateParam(Map<String, String> params) {
        // Raw ResponseData, same as the publish call above it.
        return applySchedulers(getService().getVoteEvaluate(params));
    }

    //帖子评价回复列表
    public Observable<ResponseListData<EvaluateReplyBean>> getQueryListForEvaluateReplyParam(Map<String, String> params) {
        // One of the few wrappers in this group that return ResponseListData, a different envelope
        // class from ResponseData, with EvaluateReplyBean as its type argument.
        return applySchedulers(getService().getQueryListForEvaluateReply(params));
    }

    //回复帖子评价
    public Observable<ResponseData> getReplyEvaluateParam(Map<String, String> params) {
        // Raw ResponseData. It shares no code or state with the reply list above, so refreshing
        // that list after a reply is up to the caller.
        return applySchedulers(getService().getReplyEvaluate(params));
    }

    //---------------------用户注册-----------------

    //普通注册获取验证码
    public Observable<ResponseData> getMobileGetRegParam(Map<String, String> params) {
        // First of the registration wrappers. Like the others down to getRegByOpenPlatformParam,
        // it returns raw ResponseData and forwards params unchanged.
        return applySchedulers(getService().getMobileGetReg(params));
    }

    //普通注册验证验证码
    public Observable<ResponseData> getValidRegParam(Map<String, String> params) {
        // Nothing here ties this check to a code sent by getMobileGetRegParam, so calling them in
        // order is the caller's job.
        return applySchedulers(getService().getValidReg(params));
    }

    //邮箱注册获取验证码
    public Observable<ResponseData> getEmailGetRegParam(Map<String, String> params) {
        // Sends the map unchanged. The email address and any other keys travel only as string
        // values in params.
        return applySchedulers(getService().getEmailGetReg(params));
    }

    //邮箱注册验证验证码
    public Observable<ResponseData> getEmailValidRegParam(Map<String, String> params) {
        // Pairs with getEmailGetRegParam only by caller convention, since the two share no state
        // here.
        return applySchedulers(getService().getEmailValidReg(params));
    }

    //普通用户注册
    public Observable<ResponseData> getRegNormalByCellphoneParam(Map<String, String> params) {
        // The account type is fixed by which service method is called, not by a key this layer
        // adds.
        return applySchedulers(getService().getRegNormalByCellphone(params));
    }

    //个人用户注册
    public Observable<ResponseData> getRegPersonalByCellphoneParam(Map<String, String> params) {
        // Same shape as the normal registration wrapper, with the personal service method swapped
        // in.
        return applySchedulers(getService().getRegPersonalByCellphone(params));
    }

    //企业用户注册
    public Observable<ResponseData> getRegEnterpriseByCellphoneParam(Map<String, String> params) {
        // The enterprise name check below is a separate call that the caller must make on its own.
        return applySchedulers(getService().getRegEnterpriseByCellphone(params));
    }

    //普通注册查询手机号是否注册
    public Observable<ResponseData> getCheckCellphoneForNormalParam(Map<String, String> params) {
        // One of three phone checks split by account type: normal, personal and enterprise each
        // have their own service method.
        return applySchedulers(getService().getCheckCellphoneForNormal(params));
    }

    //个人注册查询手机号是否注册
    public Observable<ResponseData> getCheckCellphoneForPersonalParam(Map<String, String> params) {
        // Personal-account variant of the phone check; the raw envelope carries the answer.
        return applySchedulers(getService().getCheckCellphoneForPersonal(params));
    }

    //企业注册查询手机号是否注册
    public Observable<ResponseData> getCheckCellphoneForEnterpriseParam(Map<String, String> params) {
        // Enterprise-account variant of the phone check.
        return applySchedulers(getService().getCheckCellphoneForEnterprise(params));
    }

    //企业注册查询企业名称是否注册
    public Observable<ResponseData> getCheckEnterpriseNameParam(Map<String, String> params) {
        // Raw ResponseData. The check is not run automatically before
        // getRegEnterpriseByCellphoneParam.
        return applySchedulers(getService().getCheckEnterpriseName(params));
    }

    //邮箱注册查询邮箱是否存在
    public Observable<ResponseData> getCheckEmailParam(Map<String, String> params) {
        // A different service method from getBindingCheckEmail, which getBindingCheckEmailParam
        // uses and types with ResultBean.
        return applySchedulers(getService().getCheckEmail(params));
    }

    //注册邮箱
    public Observable<ResponseData> getRegByEmailParam(Map<String, String> params) {
        // Raw ResponseData. The email check and code steps above are not run by this wrapper.
        return applySchedulers(getService().getRegByEmail(params));
    }

    //通过第三方注册帐号
    public Observable<ResponseData> getRegByOpenPlatformParam(Map<String, String> params) {
        // This layer does not call the StateBean check below first; the caller decides whether to
        // check before registering.
        return applySchedulers(getService().getRegByOpenPlatform(params));
    }

    //验证第三方账号是否存在
    public Observable<ResponseData<StateBean>> getCheckOpenPlatformParam(Map<String, String> params) {
        // Unlike the registration calls above, this one is typed as ResponseData<StateBean>.
        return applySchedulers(getService().getCheckOpenPlatform(params));
    }

    //----------------------------帐号登录---------------------------

    //帐号登录
    public Observable<ResponseData> getLoginAccountParam(Map<String, String> params) {
        // Raw envelope. The later loginByAccount calls a different service method and answers with
        // LoginBean.
        return applySchedulers(getService().getLoginAccount(params));
    }

    //验证码登录验证
    public Observable<ResponseData> getLoginVerifycodeParam(Map<String, String> params) {
        // Returns raw ResponseData, while loginByVerifyCode further down calls a separate service
        // method and returns ResponseData<LoginBean>.
        return applySchedulers(getService().getLoginVerifycode(params));
    }

    //获取登陆验证码
    public Observable<ResponseData> getMobileGetLoginParam(Map<String, String> params) {
        // A separate service method from loginSendVerifyCode, which is used further down.
        return applySchedulers(getService().getMobileGetLogin(params));
    }

    //使用第三方登录帐号
    public Observable<ResponseData> getOpenPlatformParam(Map<String, String> params) {
        // Raw ResponseData, unlike thirdauthLogin further down, which is typed with LoginBean.
        return applySchedulers(getService().getOpenPlatform(params));
    }

    //使用第三方登录注册帐号
    public Observable<ResponseData> getBindOpenPlatformAccountParam(Map<String, String> params) {
        // Raw ResponseData. The platform identity travels only inside params.
        return applySchedulers(getService().getBindOpenPlatformAccount(params));
    }

    //---------------------认证------------------------------

    //个人认证审核申请
    public Observable<ResponseData<AuthStatus>> getAttestPersonalParam(Map<String, String> params) {
        // Typed as ResponseData<AuthStatus>, the same type the enterprise application and
        // authSubAccount return.
        return applySchedulers(getService().getAttestPersonal(params));
    }

    //企业认证审核申请
    public Observable<ResponseData<AuthStatus>> getAttestEnterpriseParam(Map<String, String> params) {
        // Same AuthStatus envelope as the personal application; only the service method differs.
        return applySchedulers(getService().getAttestEnterprise(params));
    }

    //获取用户基本信息
    public Observable<ResponseData<BasicinfoBean>> getBasicinfoDetailParam(Map<String, String> params) {
        // Typed with BasicinfoBean, with that lowercase i in info.
        return applySchedulers(getService().getBasicinfoDetail(params));
    }

    //用户认证基本信息编辑
    public Observable<ResponseData> editBasicinfoBasic(Map<String, String> params) {
        // The wrapper name matches the service method exactly, without the get prefix or Param
        // suffix used around it. The result is raw ResponseData.
        return applySchedulers(getService().editBasicinfoBasic(params));
    }

    //---------------------我的帐号--------------
    //绑定手机号
    public Observable<ResponseData> getBindMobileParam(Map<String, String> params) {
        // A different service method from bindingMobile, which the bindingMobile wrapper further
        // down uses.
        return applySchedulers(getService().getBindMobile(params));
    }

    //绑定第三方帐号
    public Observable<ResponseData> getBindingOpenPlatformParam(Map<String, String> params) {
        // Raw ResponseData. The thirdauthBinding wrappers further down call other service methods
        // and return LoginBean.
        return applySchedulers(getService().getBindingOpenPlatform(params));
    }

    //解绑第三方帐号
    public Observable<ResponseData> getReleaseOpenPlatformParam(Map<String, String> params) {
        // Raw ResponseData. The platform to release is named only by a value the caller puts in
        // params.
        return applySchedulers(getService().getReleaseOpenPlatform(params));
    }

    //绑定邮箱
    public Observable<ResponseData> getBindEmailParam(Map<String, String> params) {
        // Raw ResponseData; any verification code must already be in params.
        return applySchedulers(getService().getBindEmail(params));
    }

    //解绑邮箱
    public Observable<ResponseData> getReleaseEamilParam(Map<String, String> params) {
        // Keeps the service's Eamil spelling, so renaming either side needs both to change.
        return applySchedulers(getService().getReleaseEamil(params));
    }

    //绑定手机号发送短信验证码
    public Observable<ResponseData> getMobileGetBindParam(Map<String, String> params) {
        // Sending and validating the binding code are separate calls, and the caller keeps their
        // order.
        return applySchedulers(getService().getMobileGetBind(params));
    }

    //绑定手机号验证短信验证码
    public Observable<ResponseData> getMobileValidBindParam(Map<String, String> params) {
        // Nothing here carries the code from getMobileGetBindParam; the caller passes it back in
        // params.
        return applySchedulers(getService().getMobileValidBind(params));
    }

    //绑定邮箱发送验证码
    public Observable<ResponseData> getEmailGetBindParam(Map<String, String> params) {
        // Email counterpart of getMobileGetBindParam.
        return applySchedulers(getService().getEmailGetBind(params));
    }

    //绑定邮箱验证验证码
    public Observable<ResponseData> getEmailValidBindParam(Map<String, String> params) {
        // Email counterpart of getMobileValidBindParam; the code is forwarded only through params.
        return applySchedulers(getService().getEmailValidBind(params));
    }

    //绑定帐号状态
    public Observable<ResponseData<BindingStatusBean>> getBindingStatusParam(Map<String, String> params) {
        // Typed with BindingStatusBean.
        return applySchedulers(getService().getBindingStatus(params));
    }

    //验证此邮箱是否被绑定
    public Observable<ResponseData<ResultBean>> getBindingCheckEmailParam(Map<String, String> params) {
        // Typed as ResponseData<ResultBean>. By contrast, the registration email check
        // getCheckEmailParam is untyped.
        return applySchedulers(getService().getBindingCheckEmail(params));
    }

    //---------------------厂商荣誉-----------------

    //厂商荣誉列表
    public Observable<ResponseData<HonorItemBean>> getHonorListParam(Map<String, String> params) {
        // Typed with HonorItemBean from personalCenter.
        return applySchedulers(getService().getHonorList(params));
    }

    //荣誉编辑
    public Observable<ResponseData> getHonorUpdate(Map<String, String> params) {
        // Wrapper and service method share the name getHonorUpdate, without the Param suffix its
        // siblings carry.
        return applySchedulers(getService().getHonorUpdate(params));
    }

    //创建荣誉
    public Observable<ResponseData> getHonorCreateParam(Map<String, String> params) {
        // Raw ResponseData; the new honor's data goes in only through params.
        return applySchedulers(getService().getHonorCreate(params));
    }

    //荣誉删除
    public Observable<ResponseData> getHonorDeleteParam(Map<String, String> params) {
        // Raw ResponseData; which honor to remove is named only in params.
        return applySchedulers(getService().getHonorDelete(params));
    }

    //----------------------消息【系统通知】--------------------

    //查询消息【系统通知】
    public Observable<ResponseData> getMessageSystemParam(Map<String, String> params) {
        // Raw ResponseData; the three message queries here have no declared bean.
        return applySchedulers(getService().getMessageSystem(params));
    }

    //查询消息【评价通知】
    public Observable<ResponseData> getMessageCommentParam(Map<String, String> params) {
        // Raw ResponseData, like the system message query.
        return applySchedulers(getService().getMessageComment(params));
    }

    //查询消息【预约通知】
    public Observable<ResponseData> getMessageAppointParam(Map<String, String> params) {
        // Raw ResponseData, the last of the three untyped message queries.
        return applySchedulers(getService().getMessageAppoint(params));
    }

    //互动通知列表（点赞，回复，领取积分）
    public Observable<ResponseData> getNoticeInteractNoticeList(Map<String, String> params) {
        // Same name as its service method; raw ResponseData.
        return applySchedulers(getService().getNoticeInteractNoticeList(params));
    }

    //----------------------设置 -- 密码管理-----------------------

    //密码重置
    public Observable<ResponseData> getResetPasswordParam(Map<String, String> params) {
        // A different service method from resetPassword and resetUserPassword, both further down.
        return applySchedulers(getService().getResetPassword(params));
    }

    //登出
    public Observable<ResponseData> getAccountLogoutParam(Map<String, String> params) {
        // Separate from userLogout, logOffUser and logout below, each of which calls its own
        // service method.
        return applySchedulers(getService().getAccountLogout(params));
    }

    //  ----------------------  公共接口 -------------------------------

    //获取省份
    public Observable<ResponseListData<AreaProvincesBean>> getProvincesParam(Map<String, String> params) {
        // Typed as ResponseListData with AreaProvincesBean from the bean package.
        // getAddressProvinces further down uses a different class with the same simple name, which
        // is why it is fully qualified there.
        return applySchedulers(getService().getProvinces(params));
    }

    //获取省份（新）
    public Observable<ResponseListData<AreaChildrenBean>> getProvincesParamNew(Map<String, String> params) {
        // Uses AreaChildrenBean as its type argument, not the AreaProvincesBean of the older
        // province call.
        return applySchedulers(getService().getProvincesNew(params));
    }

    //获取城区
    public Observable<ResponseListData<AreaChildrenBean>> getChildrenParam(Map<String, String> params) {
        // Same AreaChildrenBean type as the new province list, so one adapter can show both
        // levels.
        return applySchedulers(getService().getChildren(params));
    }

    //获取城区（新）
    public Observable<ResponseListData<AreaChildrenBean>> getChildrenNew(Map<String, String> params) {
        // Same type argument as getChildrenParam; only the service method differs.
        return applySchedulers(getService().getChildrenNew(params));
    }

    //获取海外地址
    public Observable<ResponseListData<AreaChildrenBean>> queryAbroadAddress(Map<String, String> params) {
        // Shares AreaChildrenBean with the area lists above.
        return applySchedulers(getService().queryAbroadAddress(params));
    }

    //行业类型表

    public Observable<ResponseData<TradeBean>> getTradeTypesParam(Map<String, String> params) {
        // Typed with TradeBean.
        return applySchedulers(getService().getTradeTypes(params));
    }


    //上传图片
    public Observable<ResponseData<UploadShowLoveImgBean>> getUploadImageParam(Map<String, RequestBody> params) {
        // Takes Map<String, RequestBody> rather than string pairs, so each value must already be a
        // request body built by the caller. The result type, UploadShowLoveImgBean, comes from
        // module_lovejourney.
        return applySchedulers(getService().getUploadImage(params));
    }

    //通用图片上传接口
    public Observable<ResponseData<UploadShowLoveImgBean>> getCommonUploadImageParam(MultipartBody.Part file, String entityId, String appId, String entity, String attribute, String extention) {
        // Parameters and call keep the same order, entityId before appId. With six arguments, this
        // reaches the six-argument service overload.
        return applySchedulers(getService().getCommonUploadImage(file, entityId, appId, entity, attribute, extention));
    }

    //通用图片上传接口
    public Observable<ResponseData<UploadShowLoveImgBean>> getCommonUploadImageParam(MultipartBody.Part file, String appId, String entityId, String entity, String attribute, String iq, String extention) {
        // The parameters are declared appId then entityId, but the call passes entityId then
        // appId. A caller must follow the declared order here, which differs from the six-argument
        // overload above. The extra iq argument is what makes this the seven-argument call.
        return applySchedulers(getService().getCommonUploadImage(file, entityId, appId, entity, attribute, iq, extention));
    }

    //通用图片上传接口
    public Observable<ResponseListData<UploadShowLoveImgBean>> getCommonBatchUploadImageParam(List<MultipartBody.Part> files, String appId, String entityId, String entity, String attribute, String steps) {
        // Unlike the single-file overloads, this batch form puts appId before entityId in both its
        // parameters and its call. It answers with ResponseListData, one UploadShowLoveImgBean per
        // returned entry. An empty files list is forwarded as is; this layer does not
        // short-circuit it.
        return applySchedulers(getService().getCommonBatchUploadImage(files, appId, entityId, entity, attribute, steps));
    }

    /**
     * 图片批量上传
     */
    public Observable<ResponseListData<UploadShowLoveImgBean>> uploadImgs(List<MultipartBody.Part> file) {
        // Takes only the list of parts, with no entity or attribute strings, unlike
        // getCommonBatchUploadImageParam, yet it returns the same
        // ResponseListData<UploadShowLoveImgBean> type.
        return applySchedulers(getService().uploadImgs(file));
    }

    // 问题反馈
    public Observable<ResponseData> getAddFeedBackParam(Map<String, String> params) {
        // Raw ResponseData. The feedback text travels as a string value in params.
        return applySchedulers(getService().getAddFeedBack(params));
    }


    //-----------发布功能模块 -----start-------------------
    //发布详情
    public Observable<ResponseData<MyPublishInfoBean>> getmyPublishInfoParam(Map<String, String> params) {
        // Calls getmyPublishInfo with a lowercase m; the result is typed with MyPublishInfoBean.
        return applySchedulers(getService().getmyPublishInfo(params));
    }

    //刷新房源
    public Observable<ResponseData> getUpdateHouseSourceDtParam(Map<String, String> params) {
        // Raw ResponseData; which listing to refresh is named only in params.
        return applySchedulers(getService().getUpdateHouseSourceDt(params));
    }

    //下架
    public Observable<ResponseData> getDownHouseSourceParam(Map<String, String> params) {
        // Raw ResponseData, like the refresh and delete calls beside it.
        return applySchedulers(getService().getDownHouseSource(params));
    }

    //删除房源
    public Observable<ResponseData> getDeleteHouseSourceParam(Map<String, String> params) {
        // Raw ResponseData. Deleting and taking down are separate service methods.
        return applySchedulers(getService().getDeleteHouseSource(params));
    }
    //-----------发布功能模块 -----end-------------------

    //------帖子精彩项目--start
    //首页搜索信息
    public Observable<ResponseData> getIndexSearchParam(Map<String, String> params) {
        // Raw ResponseData; the search results have no declared bean here.
        return applySchedulers(getService().getIndexSearch(params));
    }

    //搜索建议
    public Observable<ResponseListData<SearchPromptBean>> getSearchPromptParam(Map<String, String> params) {
        // Typed as ResponseListData<SearchPromptBean>.
        return applySchedulers(getService().getSearchPrompt(params));
    }

    //热门搜索
    public Observable<ResponseListData<String>> getSearchHotParam(Map<String, String> params) {
        // Typed as ResponseListData<String>, so each entry is a plain string with no bean around
        // it.
        return applySchedulers(getService().getSearchHot(params));
    }

    /**
     * Typed with AreaListBean. queryAreaList further down calls a different service method and
     * uses AreaList from db.bean.
     */
    public Observable<ResponseData<AreaListBean>> getAreaListParam(Map<String, String> params) {
        return applySchedulers(getService().getAreaList(params));
    }
    //------帖子精彩项目--end

    public Observable<ResponseListData<PlazaBannerBean>> getPiazzaBanner(Map<String, String> params) {
        // Calls getPiazzaBanner, spelled differently from the wrapper, and returns
        // ResponseListData<PlazaBannerBean>.
        return applySchedulers(getService().getPiazzaBanner(params));
    }


    /**
     * Takes no arguments and returns Observable<WebBean> with no ResponseData envelope. It is the
     * only wrapper here whose type argument is a bean directly.
     */
    public Observable<WebBean> getAppIndexParam() {
        // getService is given an explicit address string here instead of the no-argument form most
        // wrappers use. The same literal is repeated in the next three methods, so changing that
        // host means editing all four.
        return applySchedulers(getService("http://index.example").getAppIndex());
    }

    /**
     * Takes the channel as a single String instead of a map, and passes it through as is.
     */
    public Observable<ResponseListData<CityDataBean>> getCityDataParam(String channel) {
        // Uses the same explicit address string as getAppIndexParam.
        return applySchedulers(getService("http://index.example").getCityData(channel));
    }

    /**
     * pageNumber and pageSize stay Strings and are neither parsed nor range-checked here, so a
     * value such as "0" or "-1" reaches getMore unchanged.
     */
    public Observable<ResponseListData<RowsBean>> getMoreParam(String channel, String pageNumber, String pageSize) {
        // Builds the service against the same explicit address string; the three strings are
        // passed in declared order.
        return applySchedulers(getService("http://index.example").getMore(channel, pageNumber, pageSize));
    }

    /**
     * Takes a single id String and returns raw ResponseData.
     */
    public Observable<ResponseData> getGetMoreParam(String id) {
        // Fourth and last call built against the explicit address string.
        return applySchedulers(getService("http://index.example").getGetMore(id));
    }

    /**
     * Raw ResponseData; the map reaches getTest unchanged.
     */
    public Observable<ResponseData> getTest(Map<String, String> params) {
        return applySchedulers(getService().getTest(params));
    }

    /**
     * Same name as its service method; raw ResponseData.
     */
    public Observable<ResponseData> findMoreSearchCarSeriesListPage(Map<String, String> params) {
        return applySchedulers(getService().findMoreSearchCarSeriesListPage(params));
    }

    /**
     * Typed as ResponseData<AuthStatus>, the same type the personal and enterprise attestation
     * calls return.
     */
    public Observable<ResponseData<AuthStatus>> authSubAccount(Map<String, String> params) {
        return applySchedulers(getService().authSubAccount(params));
    }

    /**
     * Typed with AuthenticationInfo.
     */
    public Observable<ResponseData<AuthenticationInfo>> getAuthInfo(Map<String, String> params) {
        return applySchedulers(getService().getAuthInfo(params));
    }

    /**
     * Typed with SubAccount.
     */
    public Observable<ResponseData<SubAccount>> getSubAccounts(Map<String, String> params) {
        return applySchedulers(getService().getSubAccounts(params));
    }

    /**
     * Typed with AddSubAccount, a separate class from the SubAccount that getSubAccounts returns.
     */
    public Observable<ResponseData<AddSubAccount>> addSubAccount(Map<String, String> params) {
        return applySchedulers(getService().addSubAccount(params));
    }

    /**
     * Raw ResponseData; the sub-account to remove is named only in params.
     */
    public Observable<ResponseData> delSubAccount(Map<String, String> params) {
        return applySchedulers(getService().delSubAccount(params));
    }

    /**
     * Typed with MyConsultBean. getAnswerList and getConsultSearch further down use the same bean.
     */
    public Observable<ResponseData<MyConsultBean>> getMyConsult(Map<String, String> params) {
        return applySchedulers(getService().getMyConsult(params));
    }

    /**
     * Typed with MyAppointment.
     */
    public Observable<ResponseData<MyAppointment>> getMyAppoints(Map<String, String> params) {
        return applySchedulers(getService().getMyAppoints(params));
    }

    /**
     * Typed with AppointmentMy, a different class from MyAppointment despite the mirrored name.
     */
    public Observable<ResponseData<AppointmentMy>> getAppointMys(Map<String, String> params) {
        return applySchedulers(getService().getAppointMys(params));
    }

    /**
     * cancelMyAppoint, refuseAppointMy and acceptAppointment all return raw ResponseData.
     */
    public Observable<ResponseData> cancelMyAppoint(Map<String, String> params) {
        return applySchedulers(getService().cancelMyAppoint(params));
    }

    /**
     * Raw ResponseData, like cancel and accept.
     */
    public Observable<ResponseData> refuseAppointMy(Map<String, String> params) {
        return applySchedulers(getService().refuseAppointMy(params));
    }

    /**
     * Raw ResponseData; the appointment id goes in only through params.
     */
    public Observable<ResponseData> acceptAppointment(Map<String, String> params) {
        return applySchedulers(getService().acceptAppointment(params));
    }

    /**
     * Typed with Credits from the setting package.
     */
    public Observable<ResponseData<Credits>> getCredits(Map<String, String> params) {
        return applySchedulers(getService().getCredits(params));
    }

    /**
     * Typed with CreditsRecord, also from the setting package.
     */
    public Observable<ResponseData<CreditsRecord>> getCreditsRecord(Map<String, String> params) {
        return applySchedulers(getService().getCreditsRecord(params));
    }


    //家园里查询总积分
    public Observable<ResponseData<MyHomelandBean>> getQueryAccountScoreParam(Map<String, String> params) {
        // Calls getQueryAccountScore and types the result with MyHomelandBean.
        return applySchedulers(getService().getQueryAccountScore(params));
    }

    //积分详情记录
    public Observable<ResponseData<Integral>> getUserIntegral(Map<String, String> params) {
        // Typed with Integral from the community package.
        return applySchedulers(getService().getUserIntegral(params));
    }

    //积分账单
    public Observable<ResponseData<ScoreBillBean>> getScoreBill(Map<String, String> params) {
        // Typed with ScoreBillBean.
        return applySchedulers(getService().getScoreBill(params));
    }

    //获取勋章 - 我的勋章
    public Observable<ResponseData<MeritoriousBean>> getMedalMymedal(Map<String, String> params) {
        // Typed with MeritoriousBean.
        return applySchedulers(getService().getMedalMymedal(params));
    }

    //获取勋章 - 添加勋章
    public Observable<ResponseData> getMedalAddMedal(Map<String, String> params) {
        // Raw ResponseData; the medal to add is named only in params.
        return applySchedulers(getService().getMedalAddMedal(params));
    }

    //------------社交群接口开始---------------------

    /**
     * 社交群-社交群类别列表
     */
    public Observable<ResponseData> getGroupList(Map<String, String> params) {
        // Raw ResponseData, so the list has no declared bean here, while groupList further down is
        // typed with GroupListBean.
        return applySchedulers(getService().getGroupList(params));
    }

    //社交群新详情页
    public Observable<ResponseData> getGroupDeail(Map<String, String> params) {
        // Calls getGroupDeail with that spelling and returns raw ResponseData.
        return applySchedulers(getService().getGroupDeail(params));
    }

    /**
     * 圈子的分类查询
     */
    public Observable<ResponseData> getGroupGroupList(Map<String, String> params) {
        // Calls getGroupGroupList and returns raw ResponseData.
        return applySchedulers(getService().getGroupGroupList(params));
    }

    //圈子的申请加入
    public Observable<ResponseData> getApplyJoin(Map<String, String> params) {
        // Raw ResponseData; the group id travels only in params.
        return applySchedulers(getService().getApplyJoin(params));
    }


    //查询用户圈子状态
    public Observable<ResponseData> getGetUserGroupSimpleInfo(Map<String, String> params) {
        // Calls getGetUserGroupSimpleInfo, with the doubled Get the service method carries.
        return applySchedulers(getService().getGetUserGroupSimpleInfo(params));
    }

    //我的加入的群
    public Observable<ResponseData<MyGroupBean>> getMyGroupList(Map<String, String> params) {
        // Typed with MyGroupBean.
        return applySchedulers(getService().getMyGroupList(params));
    }

    //圈子申请退出
    public Observable<ResponseData> getApplySignout(Map<String, String> params) {
        // Raw ResponseData; the counterpart of getApplyJoin.
        return applySchedulers(getService().getApplySignout(params));
    }

    /**
     * ====圈子 start
     */

    //圈子-我的发表
    public Observable<ResponseData<BbsDataBean>> getMyBbsDataPage(Map<String, String> params) {
        // The wrapper adds get and Page, while the service method is plain myBbsDataPage. The
        // result is typed with BbsDataBean.
        return applySchedulers(getService().myBbsDataPage(params));
    }

    //我的发表处理
    public Observable<ResponseData> getDoBbsDedalePage(Map<String, String> params) {
        // Calls doBbsDedale, spelled as the service method is, and returns raw ResponseData.
        return applySchedulers(getService().doBbsDedale(params));
    }

    //圈子-我的回复
    public Observable<ResponseData<MyReplyBean>> getMyReplyDataPagePage(Map<String, String> params) {
        // Calls myReplyDataPage and types the result with MyReplyBean.
        return applySchedulers(getService().myReplyDataPage(params));
    }

    //圈子-我的收藏
    public Observable<ResponseData<BbsDataBean>> getMyFavoriteDataPagePage(Map<String, String> params) {
        // Calls myFavoriteDataPage and shares BbsDataBean with the my-posts list above.
        return applySchedulers(getService().myFavoriteDataPage(params));
    }

    //我的收藏处理
    public Observable<ResponseData> getDoCancelFavoritePage(Map<String, String> params) {
        // Calls doCancelFavorite; raw ResponseData.
        return applySchedulers(getService().doCancelFavorite(params));
    }

    //圈子 end

    //活动专区接口
    public Observable<ResponseListData<ActivityZoneBean>> getActivitiesList(Map<String, String> params) {
        // Typed as ResponseListData<ActivityZoneBean>.
        return applySchedulers(getService().getActivitiesList(params));
    }

    //国际区号数据
    public Observable<ResponseListData<InternationalCodeDataBean>> getInternationalCodeData(Map<String, String> params) {
        // Calls internationalCodeData without the get prefix and returns
        // ResponseListData<InternationalCodeDataBean>.
        return applySchedulers(getService().internationalCodeData(params));
    }

    //普通注册发送短信验证码
    public Observable<ResponseData> getRegisterSendVerifyCode(Map<String, String> params) {
        // Calls registerSendVerifyCode, a separate service method from the getMobileGetReg used by
        // getMobileGetRegParam above.
        return applySchedulers(getService().registerSendVerifyCode(params));
    }

    //普通用户注册
    public Observable<ResponseData> getRegister(Map<String, String> params) {
        // Calls register and returns raw ResponseData, while registerByMobile and registerByEmail
        // further down return LoginBean.
        return applySchedulers(getService().register(params));
    }

    //普通注册验证验证码
    public Observable<ResponseData> getRegisterValidVerifyCode(Map<String, String> params) {
        // Calls registerValidVerifyCode. Its link to the code sent above exists only through what
        // the caller puts in params.
        return applySchedulers(getService().registerValidVerifyCode(params));
    }

    //普通注册查询手机号是否注册
    public Observable<ResponseData> getRegisterCheckMobile(Map<String, String> params) {
        // Calls registerCheckMobile. checkMobile and checkMobileNew further down are separate
        // service methods.
        return applySchedulers(getService().registerCheckMobile(params));
    }

    //普通注册查询昵称是否可用
    public Observable<ResponseData> getRegisterCheckNickName(Map<String, String> params) {
        // Calls registerCheckNickName. checkNickName further down is a separate service method.
        return applySchedulers(getService().registerCheckNickName(params));
    }

    //普通注册查询是否可以注册
    public Observable<ResponseData<CheckRegisterBean>> registerCheckRegister(Map<String, String> params) {
        // Typed with CheckRegisterBean from personalCenter.
        return applySchedulers(getService().registerCheckRegister(params));
    }

    //第三方登录注册帐号
    public Observable<ResponseData<LoginBean>> thirdauthRegister(Map<String, String> params) {
        // Typed as ResponseData<LoginBean>, like most of the login calls after it.
        return applySchedulers(getService().thirdauthRegister(params));
    }

    //帐号登录
    public Observable<ResponseData<LoginBean>> loginByAccount(Map<String, String> params) {
        // byAccountPassword further down calls a separate service method and also returns
        // LoginBean.
        return applySchedulers(getService().loginByAccount(params));
    }

    //个人中心相关
    public Observable<ResponseData<PersonalCenterBean>> indexData(Map<String, String> params) {
        // Calls indexData and types the result with PersonalCenterBean.
        return applySchedulers(getService().indexData(params));
    }

    //忘记密码，找回密码中重置密码
    public Observable<ResponseData> resetPassword(Map<String, String> params) {
        // Raw ResponseData. The sendVerifyCode and validVerifyCode calls below are separate, and
        // the caller orders them.
        return applySchedulers(getService().resetPassword(params));
    }

    //找回密码页面发送短信验证码
    public Observable<ResponseData<RetrievePasswordBean>> sendVerifyCode(Map<String, String> params) {
        // Typed with RetrievePasswordBean, so unlike most code-sending calls, this one returns a
        // bean.
        return applySchedulers(getService().sendVerifyCode(params));
    }

    //验证找回密码短信验证码
    public Observable<ResponseData> validVerifyCode(Map<String, String> params) {
        // Raw ResponseData; nothing here links it to the code that sendVerifyCode sent.
        return applySchedulers(getService().validVerifyCode(params));
    }

    //第三方帐号注册获取短信验证码
    public Observable<ResponseData> thirdauthSendVerifyCode(Map<String, String> params) {
        // Raw ResponseData, unlike the LoginBean-typed third-party login below.
        return applySchedulers(getService().thirdauthSendVerifyCode(params));
    }

    //第三方登录
    public Observable<ResponseData<LoginBean>> thirdauthLogin(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().thirdauthLogin(params));
    }

    //首次绑定第三方QQ帐号
    public Observable<ResponseData<LoginBean>> thirdauthBindingQQ(Map<String, String> params) {
        // The QQ, Weixin and Blog bindings are three service methods with the same LoginBean type;
        // the platform is chosen only by which wrapper is called.
        return applySchedulers(getService().thirdauthBindingQQ(params));
    }

    //首次绑定第三方微信帐号
    public Observable<ResponseData<LoginBean>> thirdauthBindingWeixin(Map<String, String> params) {
        // Same LoginBean type as the QQ binding.
        return applySchedulers(getService().thirdauthBindingWeixin(params));
    }

    //首次绑定第三方sina帐号
    public Observable<ResponseData<LoginBean>> thirdauthBindingBlog(Map<String, String> params) {
        // Same LoginBean type as the QQ and Weixin bindings.
        return applySchedulers(getService().thirdauthBindingBlog(params));
    }

    //检测是否已经账号已经存在QQ，weixin,sina
    public Observable<ResponseData<BindingBean>> thirdauthheck(Map<String, String> params) {
        // Calls thirdauthheck, spelled that way in the service, and types the result with
        // BindingBean.
        return applySchedulers(getService().thirdauthheck(params));
    }

    //使用手机号登录检测是否已经账号已经存在qq，weixin，sina，alipay
    public Observable<ResponseData<BindingBean>> thirdauthCheckByMobile(Map<String, String> params) {
        // Same BindingBean type as thirdauthheck; only the service method differs.
        return applySchedulers(getService().thirdauthCheckByMobile(params));
    }

    //登录页面发送短信验证码
    public Observable<ResponseData> loginSendVerifyCode(Map<String, String> params) {
        // Raw ResponseData. The later loginByVerifyCode call is separate.
        return applySchedulers(getService().loginSendVerifyCode(params));
    }

    //短信验证码登录
    public Observable<ResponseData<LoginBean>> loginByVerifyCode(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().loginByVerifyCode(params));
    }

    //注销
    public Observable<ResponseData> userLogout(Map<String, String> params) {
        // Raw ResponseData; one of several logout service methods in this class.
        return applySchedulers(getService().userLogout(params));
    }

    //切换账号页拉取用户列表
    public Observable<ResponseData> userSwitch(Map<String, String> params) {
        // Raw ResponseData, so the user list has no declared bean here.
        return applySchedulers(getService().userSwitch(params));
    }

    //切换账号
    public Observable<ResponseData> switchLogin(Map<String, String> params) {
        // Raw ResponseData, unlike getIdentitySwitch further down, which returns LoginBean.
        return applySchedulers(getService().switchLogin(params));
    }

    //编辑个人标签
    public Observable<ResponseData<UserPersonalLabelBean>> updatePersonalLabel(Map<String, String> params) {
        // Typed with UserPersonalLabelBean.
        return applySchedulers(getService().updatePersonalLabel(params));
    }

    //编辑我的职业
    public Observable<ResponseData<UserProfessionBean>> updateProfession(Map<String, String> params) {
        // Typed with UserProfessionBean.
        return applySchedulers(getService().updateProfession(params));
    }

    //添加/编辑学历
    public Observable<ResponseData<SchoolInfoBean>> addSchoolInfo(Map<String, String> params) {
        // addSchoolInfo and updateSchoolInfo both return SchoolInfoBean but call different service
        // methods.
        return applySchedulers(getService().addSchoolInfo(params));
    }

    //获取个人标签
    public Observable<ResponseData<LabelBean>> getPersonalLabel(Map<String, String> params) {
        // Typed with LabelBean.
        return applySchedulers(getService().getPersonalLabel(params));
    }

    //获取个人爱好
    public Observable<ResponseListData<HobbyBean>> getPersonalHobby(Map<String, String> params) {
        // Typed as ResponseListData<HobbyBean>.
        return applySchedulers(getService().getPersonalHobby(params));
    }
    //获取职业列表

    public Observable<ResponseListData<ProfessionBean>> getProfessionList(Map<String, String> params) {
        // Typed as ResponseListData<ProfessionBean>.
        return applySchedulers(getService().getProfessionList(params));
    }

    //修改签名
    public Observable<ResponseData<UserSignBean>> updateUserSign(Map<String, String> params) {
        // Typed with UserSignBean.
        return applySchedulers(getService().updateUserSign(params));
    }

    //修改 经度、纬度、地址 信息
    public Observable<ResponseData> updateUserLonAndLat(Map<String, String> params) {
        // Raw ResponseData. Any coordinates travel as string values in params, since this layer
        // adds nothing.
        return applySchedulers(getService().updateUserLonAndLat(params));
    }

    //编辑个人爱好
    public Observable<ResponseData<UserPersonalHobbyBean>> updatePersonalHobby(Map<String, String> params) {
        // Typed with UserPersonalHobbyBean.
        return applySchedulers(getService().updatePersonalHobby(params));
    }

    //添加/编辑学校
    public Observable<ResponseData<SchoolInfoBean>> updateSchoolInfo(Map<String, String> params) {
        // Same SchoolInfoBean type as addSchoolInfo, through a different service method.
        return applySchedulers(getService().updateSchoolInfo(params));
    }

    //修改/补充 更新头像
    public Observable<ResponseData<UserHeadImgBean>> updateHeadImg(Map<String, String> params) {
        // Typed with UserHeadImgBean.
        return applySchedulers(getService().updateHeadImg(params));
    }

    //更新用户 家乡
    public Observable<ResponseData<UserHomeTownBean>> updateUserHomeTown(Map<String, String> params) {
        // Typed with UserHomeTownBean.
        return applySchedulers(getService().updateUserHomeTown(params));
    }

    //更新用户 情感
    public Observable<ResponseData<UserEmotionBean>> updateUserEmotion(Map<String, String> params) {
        // Typed with UserEmotionBean.
        return applySchedulers(getService().updateUserEmotion(params));
    }

    //更新用户 昵称
    public Observable<ResponseData<UserNikeNameBean>> updateUserNikeName(Map<String, String> params) {
        // Typed with UserNikeNameBean, keeping that spelling.
        return applySchedulers(getService().updateUserNikeName(params));
    }

    //更新用户 生日
    public Observable<ResponseData<UserBirthdayBean>> updateUserBirthday(Map<String, String> params) {
        // Typed with UserBirthdayBean.
        return applySchedulers(getService().updateUserBirthday(params));
    }

    //编辑相册，更新相册
    public Observable<ResponseData<EditPhoneAlbumBean>> updateAlbumImg(Map<String, String> params) {
        // Typed with EditPhoneAlbumBean from the dynamic package.
        return applySchedulers(getService().updateAlbumImg(params));
    }

    //我的个人信息
    public Observable<ResponseData<PersonalDataBean>> getUserInfo(Map<String, String> params) {
        // Typed with PersonalDataBean, while personalData further down returns InformationBean.
        return applySchedulers(getService().getUserInfo(params));
    }

    //修改密码
    public Observable<ResponseData> modifyPassword(Map<String, String> params) {
        // Raw ResponseData; the old and new passwords travel as plain string values in params.
        return applySchedulers(getService().modifyPassword(params));
    }

    //绑定手机号  bindingMobile 不同于  修改手机号
    public Observable<ResponseData> bindingMobile(Map<String, String> params) {
        // getBindMobileParam above calls getBindMobile, a separate service method.
        return applySchedulers(getService().bindingMobile(params));
    }

    //绑定手机，发送短信（验证当前手机号）
    public Observable<ResponseData> bindingSendVerifyCode(Map<String, String> params) {
        // Raw ResponseData. getBindingMobileVerifyCode below is a separate step that the caller
        // orders.
        return applySchedulers(getService().bindingSendVerifyCode(params));
    }

    //绑定手机号，发送新的短信发送验证码
    public Observable<ResponseData> getBindingMobileVerifyCode(Map<String, String> params) {
        // Keeps the service method's name with its get prefix; raw ResponseData.
        return applySchedulers(getService().getBindingMobileVerifyCode(params));
    }

    //绑定微信
    public Observable<ResponseData> bindingWeixin(Map<String, String> params) {
        // Raw ResponseData, unlike thirdauthBindingWeixin, which returns LoginBean.
        return applySchedulers(getService().bindingWeixin(params));
    }

    //绑定QQ
    public Observable<ResponseData> bindingQq(Map<String, String> params) {
        // Raw ResponseData, unlike thirdauthBindingQQ, which returns LoginBean.
        return applySchedulers(getService().bindingQq(params));
    }

    //绑定sina
    public Observable<ResponseData> bindingBlog(Map<String, String> params) {
        // Raw ResponseData, unlike thirdauthBindingBlog, which returns LoginBean.
        return applySchedulers(getService().bindingBlog(params));
    }

    //解除绑定
    public Observable<ResponseData> releaseBinding(Map<String, String> params) {
        // Raw ResponseData; the platform to release is named only in params.
        return applySchedulers(getService().releaseBinding(params));
    }

    //修改手机号，发送短信验证码到当前绑定的手机号
    public Observable<ResponseData> sendVerifyCodeToCurrMobile(Map<String, String> params) {
        // Raw ResponseData; the first step of changing the phone number.
        return applySchedulers(getService().sendVerifyCodeToCurrMobile(params));
    }

    //修改手机号，发送短信验证码到当前绑定的手机号，验证当前手机号
    public Observable<ResponseData> validVerifyCodeForCurrMobile(Map<String, String> params) {
        // Raw ResponseData. The code sent by sendVerifyCodeToCurrMobile reaches it only through
        // params.
        return applySchedulers(getService().validVerifyCodeForCurrMobile(params));
    }

    //查询用户是否绑定（手机号，微信，qq，sina）
    public Observable<ResponseData<AccountBindingBean>> thirdauthCheckAll(Map<String, String> params) {
        // It returns AccountBindingBean, a different class from BindingBean.
        return applySchedulers(getService().thirdauthCheckAll(params));
    }

    //绑定支付宝
    public Observable<ResponseData> bindingAlipay(Map<String, String> params) {
        // Raw ResponseData; the only Alipay binding wrapper in this group.
        return applySchedulers(getService().bindingAlipay(params));
    }

    //设置支付密码
    public Observable<ResponseData> securitySetPassword(Map<String, String> params) {
        // A separate service method from updateAccountbindPwd further down; both set a payment
        // password but return different types.
        return applySchedulers(getService().securitySetPassword(params));
    }

    //解除绑定优化
    public Observable<ResponseData> execute(Map<String, String> params) {
        // The wrapper is named plainly execute, after its service method; raw ResponseData.
        return applySchedulers(getService().execute(params));
    }
    /**
     *  动态
     *
     * */

    //用户私密设置，根据token获取用户私密配置
    public Observable<ResponseData<PrivacySettingBean>> getUserSecretInfo(Map<String, String> params) {
        // Typed with PrivacySettingBean.
        return applySchedulers(getService().getUserSecretInfo(params));
    }

    //根据时间查询排行榜
    public Observable<ResponseData<ServeCoinListBean>> queryUserRankingList(Map<String, String> params) {
        // Typed as ResponseData<ServeCoinListBean>, while queryRankingList below returns
        // ResponseListData<ServeCoinListItemBean>.
        return applySchedulers(getService().queryUserRankingList(params));
    }

    //查询，我的视频列表
    public Observable<ResponseData<VideoListBean>> myDymcVideoList(Map<String, String> params) {
        // Shares VideoListBean with queryDymcVideoList.
        return applySchedulers(getService().myDymcVideoList(params));
    }

    //动态分享数量+1
    public Observable<ResponseData> dymcShareNum(Map<String, String> params) {
        // Raw ResponseData; the count change is done by the service, not here.
        return applySchedulers(getService().dymcShareNum(params));
    }

    //动态二维码分享
    public Observable<ResponseData<DymcShareBean>> dymcShare(Map<String, String> params) {
        // Typed with DymcShareBean from module_video.
        return applySchedulers(getService().dymcShare(params));
    }

    //发布动态
    public Observable<ResponseData> addDymcTweet(Map<String, String> params) {
        // Raw ResponseData. getDymcPublish further down is a separate service method.
        return applySchedulers(getService().addDymcTweet(params));
    }

    //根据id和类型标记查看动态次数+1
    public Observable<ResponseData> dymcViewNum(Map<String, String> params) {
        // Raw ResponseData; the id and type flag travel only in params.
        return applySchedulers(getService().dymcViewNum(params));
    }

    //查询视频列表
    public Observable<ResponseData<VideoListBean>> queryDymcVideoList(Map<String, String> params) {
        // Same VideoListBean type as myDymcVideoList.
        return applySchedulers(getService().queryDymcVideoList(params));
    }

    //获取礼物（虚拟礼物）列表
    public Observable<ResponseData> queryGiftsList(Map<String, String> params) {
        // Raw ResponseData, unlike giftsListNew further down, which returns GiftsListBean.
        return applySchedulers(getService().queryGiftsList(params));
    }

    //根据时间查询排行榜
    public Observable<ResponseListData<ServeCoinListItemBean>> queryRankingList(Map<String, String> params) {
        // Typed as ResponseListData<ServeCoinListItemBean>, a different envelope and bean from
        // queryUserRankingList.
        return applySchedulers(getService().queryRankingList(params));
    }

    //动态界面  获取七牛token
    public Observable<ResponseData> getUploadToken(Map<String, String> params) {
        // Raw ResponseData, unlike getUploadTokenByVideoMessage further down, which is typed with
        // TokenByVideoMessage.
        return applySchedulers(getService().getUploadToken(params));
    }

    //删除动态
    public Observable<ResponseData> personalDymcDelete(Map<String, String> params) {
        // One of several delete service methods for posts here, besides getDymcDelete and
        // myDeleteDymc.
        return applySchedulers(getService().personalDymcDelete(params));
    }

    //置顶动态
    public Observable<ResponseData> personalDymcTop(Map<String, String> params) {
        // Raw ResponseData; which post to pin is named only in params.
        return applySchedulers(getService().personalDymcTop(params));
    }

    //获取我的个人动态
    public Observable<ResponseData<PersonalDynamicBean>> personalDymc(Map<String, String> params) {
        // Typed with PersonalDynamicBean.
        return applySchedulers(getService().personalDymc(params));
    }

    //展示个人资料填写界面的所有信息
    public Observable<ResponseData<InformationBean>> personalData(Map<String, String> params) {
        // Typed with InformationBean, the same type getUpdateGetUserInfo returns.
        return applySchedulers(getService().personalData(params));
    }

    //查询我关注的动态
    public Observable<ResponseData<AttentionBean>> findListForDymcFollow(Map<String, String> params) {
        // Shares AttentionBean with getDymcFollowList.
        return applySchedulers(getService().findListForDymcFollow(params));
    }

    //举报原因列表
    public Observable<ResponseData<ReportReasonListBean>> reportReason(Map<String, String> params) {
        // Typed with ReportReasonListBean, while getSocialReportReason and getReportReason further
        // down return raw ResponseData.
        return applySchedulers(getService().reportReason(params));
    }

    //举报
    public Observable<ResponseData> executeReportVo(Map<String, String> params) {
        // Raw ResponseData; the report is submitted only through params.
        return applySchedulers(getService().executeReportVo(params));
    }

    //动态--删除收藏
    public Observable<ResponseData> deleteCollectVo(Map<String, String> params) {
        // Raw ResponseData; a separate service method from deleteCollect.
        return applySchedulers(getService().deleteCollectVo(params));
    }

    //动态--收藏新增修改
    public Observable<ResponseData> executeCollectVo(Map<String, String> params) {
        // Raw ResponseData; one service method serves both add and edit.
        return applySchedulers(getService().executeCollectVo(params));
    }

    //查询动态收藏列表
    public Observable<ResponseData<CollectBean>> dymcCollectList(Map<String, String> params) {
        // Typed with CollectBean, while the chat collectList below returns MyCollectBean.
        return applySchedulers(getService().dymcCollectList(params));
    }

    //动态点赞
    public Observable<ResponseData> executeDymcLikeVo(Map<String, String> params) {
        // Raw ResponseData; the counterpart of cancelDymcLikeVo.
        return applySchedulers(getService().executeDymcLikeVo(params));
    }

    //取消动态点赞
    public Observable<ResponseData> cancelDymcLikeVo(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().cancelDymcLikeVo(params));
    }

    //查询动态
    public Observable<ResponseData<DymcTweetBean>> findListForDymcTweet(Map<String, String>  params) {
        // Shares DymcTweetBean with findListForDymcGroup.
        return applySchedulers(getService().findListForDymcTweet(params));
    }
    //查询动态(群)

    public Observable<ResponseData<DymcTweetBean>> findListForDymcGroup(Map<String, String>  params) {
        // Same DymcTweetBean type as findListForDymcTweet; only the service method differs.
        return applySchedulers(getService().findListForDymcGroup(params));
    }

    //单个动态详情
    public Observable<ResponseData<DynamicDetailsBean>> findDymcTweetByDymcId(Map<String, String>  params) {
        // Typed with DynamicDetailsBean as a whole. getDymcDetail further down returns only its
        // nested RowBean.
        return applySchedulers(getService().findDymcTweetByDymcId(params));
    }

    //查询个人关系
    public Observable<ResponseData<UserRelationBean>> userRelation(Map<String, String>  params) {
        // Typed with UserRelationBean.
        return applySchedulers(getService().userRelation(params));
    }
    //查询附近的人

    public Observable<ResponseData<NearByFriendsBean>> dymcTweetnearUser(Map<String, String>  params) {
        // Typed with NearByFriendsBean.
        return applySchedulers(getService().dymcTweetnearUser(params));
    }
    //根据姓名、性别、年龄范围查询附近好友

    public Observable<ResponseData<SearchByFriendsBean>> findNearbyUserListPage(Map<String, String>  params) {
        // Typed with SearchByFriendsBean. Name, gender and age filters travel only as strings in
        // params.
        return applySchedulers(getService().findNearbyUserListPage(params));
    }
    //查询动态 评论
    public Observable<ResponseData<FindDymcDiscPageBean>> findDymcDiscPage(Map<String, String>  params) {
        // Typed with FindDymcDiscPageBean.
        return applySchedulers(getService().findDymcDiscPage(params));
    }
    //查询帖子回复列表
    public Observable<ResponseData<DynamicCommentBean>> findByDiscIdForDymcDiscReplyList(Map<String, String>  params) {
        // Typed with DynamicCommentBean.
        return applySchedulers(getService().findByDiscIdForDymcDiscReplyList(params));
    }

    //回复帖子
    public Observable<ResponseData> doDymcDiscReply(Map<String, String>  params) {
        // Raw ResponseData, unlike doReplyToUser below.
        return applySchedulers(getService().doDymcDiscReply(params));
    }
    //回复楼主

    public Observable<ResponseData<DynamicCommentBean.ReplyListBean>> doReplyToUser(Map<String, String>  params) {
        // Typed with the nested DynamicCommentBean.ReplyListBean, not the standalone ReplyListBean
        // that getDymcDiscReplyPublish returns.
        return applySchedulers(getService().doReplyToUser(params));
    }

    //删除回复
    public Observable<ResponseData<DynamicCommentBean>> doReplyDelete(Map<String, String>  params) {
        // Returns a whole DynamicCommentBean rather than the raw envelope the other delete calls
        // return.
        return applySchedulers(getService().doReplyDelete(params));
    }

    // 回复点赞

    public Observable<ResponseData> doDiscLike(Map<String, String>  params) {
        // Raw ResponseData; the counterpart of doNoDiscLike.
        return applySchedulers(getService().doDiscLike(params));
    }
    //回复取消点赞

    public Observable<ResponseData> doNoDiscLike(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().doNoDiscLike(params));
    }



    /**
     ************************   聊天相关   *******************************
     */


    //聊天相关

    //查询收藏列表
    public Observable<ResponseData<MyCollectBean>> collectList(Map<String, String>  params) {
        // Typed with MyCollectBean.
        return applySchedulers(getService().collectList(params));
    }

    //删除收藏
    public Observable<ResponseData> deleteCollect(Map<String, String>  params) {
        // A separate service method from deleteCollectVo, which serves the posts' collection.
        return applySchedulers(getService().deleteCollect(params));
    }

    //新增收藏聊天内容
    public Observable<ResponseData> collectChat(Map<String, String>  params) {
        // Raw ResponseData; the chat content goes in only as string values.
        return applySchedulers(getService().collectChat(params));
    }

    //批量新增收藏聊天内容
    public Observable<ResponseData> batchCollectChat(Map<String, String>  params) {
        // Still takes one string map, so any batch of items must be encoded into string values by
        // the caller.
        return applySchedulers(getService().batchCollectChat(params));
    }

    //收藏表情
    public Observable<ResponseListData<EmojiCollectBean>> collectEmoji(Map<String, String>  params) {
        // Typed as ResponseListData<EmojiCollectBean>.
        return applySchedulers(getService().collectEmoji(params));
    }

    //查询表情

    public Observable<ResponseListData<EmojiCollectListBean>> queryEmojiCollectList(Map<String, String>  params) {
        // Typed as ResponseListData<EmojiCollectListBean>, a different bean from the collect call
        // above.
        return applySchedulers(getService().queryEmojiCollectList(params));
    }

    //更新表情排序

    public Observable<ResponseData> updateEmojiSortNo(Map<String, String>  params) {
        // Raw ResponseData; the new order travels only inside params.
        return applySchedulers(getService().updateEmojiSortNo(params));
    }

    //删除表情

    public Observable<ResponseData> deleteEmoji(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().deleteEmoji(params));
    }

    //关注列表

    public Observable<ResponseData<FansBean>> queryDymcHomeFollowList(Map<String, String>  params) {
        // The follow, friend and fan lists here all share FansBean.
        return applySchedulers(getService().queryDymcHomeFollowList(params));
    }
    //好友列表

    public Observable<ResponseData<FansBean>> queryDymcHomeFriends(Map<String, String>  params) {
        // Same FansBean type as the follow list.
        return applySchedulers(getService().queryDymcHomeFriends(params));
    }
    //粉丝列表

    public Observable<ResponseData<FansBean>> queryDymcHomeFansList(Map<String, String>  params) {
        // Same FansBean type as the follow and friend lists.
        return applySchedulers(getService().queryDymcHomeFansList(params));
    }
    //群常用列表--search
    public Observable<ResponseData<HomePageGroupListBean>> queryHomePageGroupList(Map<String, String>  params) {
        // Typed with HomePageGroupListBean.
        return applySchedulers(getService().queryHomePageGroupList(params));
    }
    //融云注册 更新

    public Observable<ResponseData> registerRongCloudUser(Map<String, String>  params) {
        // Raw ResponseData; one service method serves both register and update.
        return applySchedulers(getService().registerRongCloudUser(params));
    }
    //融云获取token

    public Observable<ResponseData> getToken(Map<String, String>  params) {
        // Raw ResponseData, so any token in the reply has to be read from the untyped envelope.
        return applySchedulers(getService().getToken(params));
    }
    //更新融云基本信息

    public Observable<ResponseData> updateRongCloudUser(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().updateRongCloudUser(params));
    }

    //检测用户是否在线

    public Observable<ResponseData> checkOnline(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().checkOnline(params));
    }
    //对某一用户禁言

    public Observable<ResponseData> muteTargetUserMsg(Map<String, String>  params) {
        // Raw ResponseData; the target user travels only in params.
        return applySchedulers(getService().muteTargetUserMsg(params));
    }
    //对某一用户解禁

    public Observable<ResponseData> unMuteTargetUserMsg(Map<String, String>  params) {
        // Raw ResponseData; the counterpart of muteTargetUserMsg.
        return applySchedulers(getService().unMuteTargetUserMsg(params));
    }
    //查询禁言列表

    public Observable<ResponseData<MuteTargetUserMsgBean>> queryMuteTargetUserMsg(Map<String, String>  params) {
        // Typed with MuteTargetUserMsgBean.
        return applySchedulers(getService().queryMuteTargetUserMsg(params));
    }
    //添加云黑

    public Observable<ResponseData> addBlacklist(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().addBlacklist(params));
    }
    //查询云黑列表

    public Observable<ResponseListData<BlackListBean>> queryBlacklist(Map<String, String>  params) {
        // Typed as ResponseListData<BlackListBean> from the setting package.
        return applySchedulers(getService().queryBlacklist(params));
    }
    //删除云黑列表

    public Observable<ResponseData> removeBlacklist(Map<String, String>  params) {
        // Raw ResponseData; the counterpart of addBlacklist.
        return applySchedulers(getService().removeBlacklist(params));
    }
    //添加好友关系

    public Observable<ResponseData> addFriends(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().addFriends(params));
    }
    //删除好友关系

    public Observable<ResponseData> deleteFriends(Map<String, String>  params) {
        // Raw ResponseData; the counterpart of addFriends.
        return applySchedulers(getService().deleteFriends(params));
    }
    //查询用户基本信息

    public Observable<ResponseData<User>> queryUserInfo(Map<String, String>  params) {
        // Typed with User from db.bean.
        return applySchedulers(getService().queryUserInfo(params));
    }
    //查询好友列表

    public Observable<ResponseData<AddressbookBean>> queryFriends(Map<String, String>  params) {
        // The friend, follow and fan lists here share AddressbookBean, a different type from the
        // FansBean lists above.
        return applySchedulers(getService().queryFriends(params));
    }
    //查询关注列表

    public Observable<ResponseData<AddressbookBean>> queryFollowList(Map<String, String>  params) {
        // Same AddressbookBean type as queryFriends.
        return applySchedulers(getService().queryFollowList(params));
    }

    //查询粉丝列表

    public Observable<ResponseData<AddressbookBean>> queryFansList(Map<String, String>  params) {
        // Same AddressbookBean type as queryFriends and queryFollowList.
        return applySchedulers(getService().queryFansList(params));
    }
    //关注

    public Observable<ResponseData<FolloMsgsBean>> follow(Map<String, String>  params) {
        // Typed with FolloMsgsBean, while unFollow below returns raw ResponseData.
        return applySchedulers(getService().follow(params));
    }

    //取关

    public Observable<ResponseData> unFollow(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().unFollow(params));
    }

    //删除粉丝

    public Observable<ResponseData> delFans(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().delFans(params));
    }
    //查询是否接收陌生人消息

    public Observable<ResponseData<RevStrangeMsgSetBean>> queryUserRevStrangeMsgSet(Map<String, String>  params) {
        // Typed with RevStrangeMsgSetBean.
        return applySchedulers(getService().queryUserRevStrangeMsgSet(params));
    }
    //设置是否接收陌生人消息

    public Observable<ResponseData> setUserRevStrangeMsg(Map<String, String>  params) {
        // Raw ResponseData; the value read back by queryUserRevStrangeMsgSet is set here.
        return applySchedulers(getService().setUserRevStrangeMsg(params));
    }
    //查询陌生人消息设置

    public Observable<ResponseData<StrangeUserRevMsgSetBean>> queryStrangeUserRevMsgSet(Map<String, String>  params) {
        // Typed with StrangeUserRevMsgSetBean, a different class from RevStrangeMsgSetBean.
        return applySchedulers(getService().queryStrangeUserRevMsgSet(params));
    }
    //设置背景

    public Observable<ResponseData> setBackdropImg(Map<String, String>  params) {
        // Raw ResponseData.
        return applySchedulers(getService().setBackdropImg(params));
    }

    //获取全部背景图片

    public Observable<ResponseData<BackdropImgListBean>> queryAllBackdropImg(Map<String, String>  params) {
        // Returns ResponseData<BackdropImgListBean>, while getBackdropImgList below uses
        // ResponseListData<SystemBackdropImgListBean>.
        return applySchedulers(getService().queryAllBackdropImg(params));
    }

    //获取系统背景图片
    public Observable<ResponseListData<SystemBackdropImgListBean>> getBackdropImgList(Map<String, String>  params) {
        // Typed as ResponseListData<SystemBackdropImgListBean>.
        return applySchedulers(getService().getBackdropImgList(params));
    }

    //查询通讯录好友列表

    public Observable<ResponseData<ContactsListBean>> searchContacts(Map<String, String>  params) {
        // Typed with ContactsListBean.
        return applySchedulers(getService().searchContacts(params));
    }

    //查询所有群员(除自己)

    public Observable<ResponseData<GroupUserListBean>> searchGroupUser(Map<String, String>  params) {
        // Typed with GroupUserListBean.
        return applySchedulers(getService().searchGroupUser(params));
    }

    //查询未读通知消息（分类汇总查询）
    public Observable<ResponseListData<UnreadSystemNoticeByClassificationBean>> queryUnreadSystemNoticeByClassification(Map<String, String> params) {
        // Typed as ResponseListData<UnreadSystemNoticeByClassificationBean>.
        return applySchedulers(getService().queryUnreadSystemNoticeByClassification(params));
    }

    //查询通知消息（分类查询）
    public Observable<ResponseData<SystemNoticeByClassificationBean>> querySystemNoticeByClassification(Map<String, String> params) {
        // Typed with SystemNoticeByClassificationBean.
        return applySchedulers(getService().querySystemNoticeByClassification(params));
    }

    //查询未读通知总数
    public Observable<ResponseData<UnreadNoticeNumberBean>> queryUnreadNoticeNumber(Map<String, String> params) {
        // Typed with UnreadNoticeNumberBean, while newQueryUnreadNoticeNumber below returns
        // ResponseListData<NewUnreadNoticeNumberBean>.
        return applySchedulers(getService().queryUnreadNoticeNumber(params));
    }

    //获取用户通知配置

    public Observable<ResponseData<NoticeConfigBean>> queryNoticeConfig(Map<String, String> params) {
        // Typed with NoticeConfigBean.
        return applySchedulers(getService().queryNoticeConfig(params));
    }

    //更新用户通知设置

    public Observable<ResponseData> updateNoticeConfig(Map<String, String> params) {
        // Raw ResponseData; its settings are read back by queryNoticeConfig.
        return applySchedulers(getService().updateNoticeConfig(params));
    }

    //通知详情接口

    public Observable<ResponseData<NoticeDetailsBean>> noticeDetails(Map<String, String> params) {
        // Typed with NoticeDetailsBean.
        return applySchedulers(getService().noticeDetails(params));
    }

    //充值 详情

    public Observable<ResponseData<RechargeDetailsBean>> rechargeDetails(Map<String, String> params) {
        // Typed with RechargeDetailsBean.
        return applySchedulers(getService().rechargeDetails(params));
    }

    //支出 详情

    public Observable<ResponseData<PayDetailsBean>> payDetails(Map<String, String> params) {
        // Typed with PayDetailsBean.
        return applySchedulers(getService().payDetails(params));
    }

    //提现 详情

    public Observable<ResponseData<WithdrawDetailsBean>> withdrawDetails(Map<String, String> params) {
        // Typed with WithdrawDetailsBean.
        return applySchedulers(getService().withdrawDetails(params));
    }

    //查询未读通知数
    public Observable<ResponseListData<NewUnreadNoticeNumberBean>> newQueryUnreadNoticeNumber(Map<String, String> params) {
        // Typed as ResponseListData<NewUnreadNoticeNumberBean>.
        return applySchedulers(getService().newQueryUnreadNoticeNumber(params));
    }

    //消息中心-评论消息
    public Observable<ResponseData<CommentMsgsBean>> commentMsg(Map<String, String> params) {
        // Typed with CommentMsgsBean.
        return applySchedulers(getService().commentMsg(params));
    }

    //消息中心-点赞消息
    public Observable<ResponseData<GivelikeMsgsBean>> likeMsg(Map<String, String> params) {
        // Typed with GivelikeMsgsBean.
        return applySchedulers(getService().likeMsg(params));
    }

    //消息中心-礼物消息
    public Observable<ResponseData<GiftsMsgsBean>> giftsMsg(Map<String, String> params) {
        // Typed with GiftsMsgsBean.
        return applySchedulers(getService().giftsMsg(params));
    }

    //消息中心-社交通知
    public Observable<ResponseData<SocialContacNoticeBean>> socialNoticeMsg(Map<String, String> params) {
        // Shares SocialContacNoticeBean with helloMsg.
        return applySchedulers(getService().socialNoticeMsg(params));
    }

    //消息中心-打招呼
    public Observable<ResponseData<SocialContacNoticeBean>> helloMsg(Map<String, String> params) {
        // Same SocialContacNoticeBean type as socialNoticeMsg.
        return applySchedulers(getService().helloMsg(params));
    }

    //消息中心-粉丝关注消息
    public Observable<ResponseData<FansFollowMsgsBean>> fansFollowMsg(Map<String, String> params) {
        // Typed with FansFollowMsgsBean.
        return applySchedulers(getService().fansFollowMsg(params));
    }

    //查询未读消息（首页未读消息）
    public Observable<ResponseData<SearchMsgForUnReadBean>> serchMsgForUnread(Map<String, String> params) {
        // Calls serchMsgForUnread, spelled as the service method is.
        return applySchedulers(getService().serchMsgForUnread(params));
    }

    //行业咨询 -预约消息
    public Observable<ResponseData<List<AdvisoryMessageBean>>> industyAppoint(Map<String, String> params) {
        // The four industy wrappers type their result as ResponseData<List<AdvisoryMessageBean>>,
        // a list inside ResponseData rather than the ResponseListData envelope used elsewhere.
        return applySchedulers(getService().industyAppoint(params));
    }

    //行业咨询 点赞
    public Observable<ResponseData<List<AdvisoryMessageBean>>> industyLikes(Map<String, String> params) {
        // Same ResponseData<List<AdvisoryMessageBean>> type as industyAppoint.
        return applySchedulers(getService().industyLikes(params));
    }

    //行业咨询 咨询消息
    public Observable<ResponseData<List<AdvisoryMessageBean>>> industyConsult(Map<String, String> params) {
        // Same list type as the other industy wrappers.
        return applySchedulers(getService().industyConsult(params));
    }

    //行业咨询评论
    public Observable<ResponseData<List<AdvisoryMessageBean>>> industyComment(Map<String, String> params) {
        // Last of the four industy list wrappers.
        return applySchedulers(getService().industyComment(params));
    }

    //查询未读消息
    public Observable<ResponseData<UnreadBean>> industyUnread(Map<String, String> params) {
        // Typed with UnreadBean.
        return applySchedulers(getService().industyUnread(params));
    }

    //置为已读消息
    public Observable<ResponseData> industyMarkRead(Map<String, String> params) {
        // Raw ResponseData; which messages to mark is named only in params.
        return applySchedulers(getService().industyMarkRead(params));
    }

    //推送相关
    public Observable<ResponseData> jpushRegister(Map<String, String> params) {
        // Raw ResponseData; the registration id travels as a string in params.
        return applySchedulers(getService().jpushRegister(params));
    }

    //设置置顶
    public Observable<ResponseData> setIsTop(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setIsTop(params));
    }

    //设置通知方式
    public Observable<ResponseData> setNotityType(Map<String, String> params) {
        // Raw ResponseData; getNotifyStatus below reads the setting back.
        return applySchedulers(getService().setNotityType(params));
    }

    //获取群 通知 状态
    public Observable<ResponseData<GroupNotityTypeBean>> getNotifyStatus(Map<String, String> params) {
        // Typed with GroupNotityTypeBean.
        return applySchedulers(getService().getNotifyStatus(params));
    }

    //礼物列表
    public Observable<ResponseData<GiftsListBean>> giftsListNew(Map<String, String> params) {
        // Typed with GiftsListBean, unlike queryGiftsList above.
        return applySchedulers(getService().giftsListNew(params));
    }

    //赠送礼物（钻石）
    public Observable<ResponseData<GiftPresentBean>> presentByDiam(Map<String, String> params) {
        // Shares GiftPresentBean with presentByCoin; the currency is chosen only by which wrapper
        // is called.
        return applySchedulers(getService().presentByDiam(params));
    }

    //赠送礼物（金币）
    public Observable<ResponseData<GiftPresentBean>> presentByCoin(Map<String, String> params) {
        // Same GiftPresentBean type as presentByDiam.
        return applySchedulers(getService().presentByCoin(params));
    }

    //消息 钱包
    public Observable<ResponseData<AccountBean>> getAccount(Map<String, String> params) {
        // Typed with AccountBean from message, while getPayAccount below returns PayAccountBean.
        return applySchedulers(getService().getAccount(params));
    }

    //我的礼物列表
    public Observable<ResponseListData<MyGiftsListBean>> myGiftsList(Map<String, String> params) {
        // Typed as ResponseListData<MyGiftsListBean>.
        return applySchedulers(getService().myGiftsList(params));
    }

    //创建分类
    public Observable<ResponseData> createKind(Map<String, String> params) {
        // Raw ResponseData; the kind name travels in params.
        return applySchedulers(getService().createKind(params));
    }

    //删除分类
    public Observable<ResponseData> deleteKind(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().deleteKind(params));
    }

    //查询分类列表
    public Observable<ResponseListData<KindListBean>> findKindList(Map<String, String> params) {
        // Typed as ResponseListData<KindListBean>.
        return applySchedulers(getService().findKindList(params));
    }

    //添加分类好友
    public Observable<ResponseData> addKindMembers(Map<String, String> params) {
        // Raw ResponseData. Several members must be encoded into string values, since params is a
        // string map.
        return applySchedulers(getService().addKindMembers(params));
    }

    //移出分类
    public Observable<ResponseData> deleteKindMember(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().deleteKindMember(params));
    }

    //查询分类详情
    public Observable<ResponseData<KindDetailsBean>> queryKindDetails(Map<String, String> params) {
        // Typed with KindDetailsBean.
        return applySchedulers(getService().queryKindDetails(params));
    }

    //群成员互动通知
    public Observable<ResponseData<InteractiveNatificationBean>> interactNoticeList(Map<String, String> params) {
        // Typed with InteractiveNatificationBean.
        return applySchedulers(getService().interactNoticeList(params));
    }

    //更新分类名称
    public Observable<ResponseData> updateKindName(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().updateKindName(params));
    }

    //查询成员列表（分类下）
    public Observable<ResponseData<MemberListBean>> queryMembersList(Map<String, String> params) {
        // Typed with MemberListBean.
        return applySchedulers(getService().queryMembersList(params));
    }

    //视频聊天择要处理-- 获取七牛 token
    public Observable<ResponseData<TokenByVideoMessage>> getUploadTokenByVideoMessage(Map<String, String> params) {
        // Typed with TokenByVideoMessage.
        return applySchedulers(getService().getUploadTokenByVideoMessage(params));
    }

    //视频聊天择要处理-- 获取七牛 图片 mp4路径
    public Observable<ResponseData<QiNiuPath>> getQiNiuPath(Map<String, String> params) {
        // Typed with QiNiuPath.
        return applySchedulers(getService().getQiNiuPath(params));
    }

    //群管理员名单
    public Observable<ResponseData<GroupAdminListBean>> groupAdminList(Map<String, String> params) {
        // Typed with GroupAdminListBean.
        return applySchedulers(getService().groupAdminList(params));
    }

    //取消管理员
    public Observable<ResponseData> cancelAdmin(Map<String, String> params) {
        // Raw ResponseData; setAdmin further down is its counterpart.
        return applySchedulers(getService().cancelAdmin(params));
    }

    //钱包帐号信息
    public Observable<ResponseData<PayAccountBean>> getPayAccount(Map<String, String> params) {
        // Typed with PayAccountBean.
        return applySchedulers(getService().getPayAccount(params));
    }

    //充值钻石，钻石价格列表
    public Observable<ResponseData<List<DiamondBean>>> queryDiams(Map<String, String> params) {
        // Typed as ResponseData<List<DiamondBean>>, a list inside ResponseData.
        return applySchedulers(getService().queryDiams(params));
    }

    //充值钻石，支付宝公钥获取,创建交易订单、返回支付串
    public Observable<ResponseData<AddAccountDiamByAlipayBean>> addAccountDiamByAlipay(Map<String, String> params) {
        // Typed with AddAccountDiamByAlipayBean.
        return applySchedulers(getService().addAccountDiamByAlipay(params));
    }

    //充值钻石，微信公钥获取,创建交易订单、返回支付串
    public Observable<ResponseData<AddAccountDiamByTenpayBean>> addAccountDiamByWX(Map<String, String> params) {
        // Typed with AddAccountDiamByTenpayBean, though the wrapper name says WX.
        return applySchedulers(getService().addAccountDiamByWX(params));
    }

    //查询支付宝交易订单状态
    public Observable<ResponseData<AlipayOrderState>> alipayOrderStateQuery(Map<String, String> params) {
        // Typed with AlipayOrderState.
        return applySchedulers(getService().alipayOrderStateQuery(params));
    }

    //查询微信交易订单状态
    public Observable<ResponseData<TenpayOrderState>> tenpayOrderStateQuery(Map<String, String> params) {
        // Typed with TenpayOrderState.
        return applySchedulers(getService().tenpayOrderStateQuery(params));
    }

    //充值余额，支付宝公钥获取,创建交易订单、返回支付串，
    public Observable<ResponseData<AddAccountAmountByAlipayBean>> addAccountAmountByAlipay(Map<String, String> params) {
        // Typed with AddAccountAmountByAlipayBean.
        return applySchedulers(getService().addAccountAmountByAlipay(params));
    }

    //充值余额，微信公钥获取,创建交易订单、返回支付串
    public Observable<ResponseData<AddAccountDiamByTenpayBean>> addAccountAmountByWX(Map<String, String> params) {
        // Reuses AddAccountDiamByTenpayBean for a balance top-up, so both WX top-ups share one
        // type.
        return applySchedulers(getService().addAccountAmountByWX(params));
    }

    //充值钻石（余额支付）
    public Observable<ResponseData<String>> addAccountDiamByYuepay(Map<String, String> params) {
        // Typed as ResponseData<String>; the outcome comes back as a plain string.
        return applySchedulers(getService().addAccountDiamByYuepay(params));
    }

    //查询是否绑定支付密码
    public Observable<ResponseData<PayAccountBindingBean>> queryAccountbindPwd(Map<String, String> params) {
        // Typed with PayAccountBindingBean.
        return applySchedulers(getService().queryAccountbindPwd(params));
    }

    //发送短信验证码（设置支付密码、修改支付密码使用)
    public Observable<ResponseData<String>> sendPayCode(Map<String, String> params) {
        // Typed as ResponseData<String>. The code check and password update below are separate
        // calls.
        return applySchedulers(getService().sendPayCode(params));
    }

    //校验短信验证码（设置支付密码、修改支付密码使用)
    public Observable<ResponseData<String>> checkPayCode(Map<String, String> params) {
        // Nothing here carries the code from sendPayCode; the caller passes it in params.
        return applySchedulers(getService().checkPayCode(params));
    }

    //设置支付密码
    public Observable<ResponseData<String>> updateAccountbindPwd(Map<String, String> params) {
        // Typed as ResponseData<String>, unlike securitySetPassword above.
        return applySchedulers(getService().updateAccountbindPwd(params));
    }

    //校验原支付密码
    public Observable<ResponseData<String>> checkOldPayPwd(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().checkOldPayPwd(params));
    }

    //查询我的余额交易记录
    public Observable<ResponseData<List<AccountAmountBillsBean>>> queryAmountRecord(Map<String, String> params) {
        // Typed as ResponseData<List<AccountAmountBillsBean>>.
        return applySchedulers(getService().queryAmountRecord(params));
    }

    //查询我的钻石交易记录
    public Observable<ResponseData<List<AccountDiamondBillsBean>>> queryDiamsRecord(Map<String, String> params) {
        // Typed as ResponseData<List<AccountDiamondBillsBean>>.
        return applySchedulers(getService().queryDiamsRecord(params));
    }

    //委托第三方授权登录钱包
    public Observable<ResponseData<String>> bindAccountThirdAuth(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().bindAccountThirdAuth(params));
    }

    //查询礼物收益
    public Observable<ResponseData<GiftsProfitBean>> queryGiftsProfit(Map<String, String> params) {
        // Shares GiftsProfitBean with queryGiftsReward.
        return applySchedulers(getService().queryGiftsProfit(params));
    }

    //查询礼物奖励
    public Observable<ResponseData<GiftsProfitBean>> queryGiftsReward(Map<String, String> params) {
        // Same GiftsProfitBean type as queryGiftsProfit.
        return applySchedulers(getService().queryGiftsReward(params));
    }

    //查询礼物收益收到礼物记录
    public Observable<ResponseData<GiftsProfitReceiveBillsBean>> queryGiftsProfitReceiveBills(Map<String, String> params) {
        // Typed with GiftsProfitReceiveBillsBean.
        return applySchedulers(getService().queryGiftsProfitReceiveBills(params));
    }

    //查询礼物打赏送出礼物记录
    public Observable<ResponseData<GiftsProfitSendBillsBean>> queryGiftsProfitSendBills(Map<String, String> params) {
        // Typed with GiftsProfitSendBillsBean.
        return applySchedulers(getService().queryGiftsProfitSendBills(params));
    }

    //礼物账户余额提现申请
    public Observable<ResponseData<String>> applyBalanceRollout(Map<String, String> params) {
        // Typed as ResponseData<String>; any amount travels as a string value in params.
        return applySchedulers(getService().applyBalanceRollout(params));
    }

    //获取余额提现手续费
    public Observable<ResponseData<JsonObject>> getPoundage(Map<String, String> params) {
        // Typed with Gson's JsonObject, so the reply has no bean and fields must be read by name.
        return applySchedulers(getService().getPoundage(params));
    }

    //查询礼物账户提现记录
    public Observable<ResponseData<List<GiftsAccountWithdrawBillsBean>>> queryGiftsAccountWithdrawBills(Map<String, String> params) {
        // Typed as ResponseData<List<GiftsAccountWithdrawBillsBean>>.
        return applySchedulers(getService().queryGiftsAccountWithdrawBills(params));
    }

    //打赏收益支付宝提现申请
    public Observable<ResponseData<GiftsProfitWithdrawBean>> applyGiftsProfitWithdraw(Map<String, String> params) {
        // Typed with GiftsProfitWithdrawBean.
        return applySchedulers(getService().applyGiftsProfitWithdraw(params));
    }

    //确定钻石兑换金额列表
    public Observable<ResponseData<List<CoinPriceByDiamondBean>>> getDiamConvertCoinList(Map<String, String> params) {
        // Typed as ResponseData<List<CoinPriceByDiamondBean>>.
        return applySchedulers(getService().getDiamConvertCoinList(params));
    }

    //确认兑换金币数值
    public Observable<ResponseData<String>> getCoinByDiam(Map<String, String> params) {
        // Typed as ResponseData<String>. diamConvertCoin below is the separate call that performs
        // the exchange.
        return applySchedulers(getService().getCoinByDiam(params));
    }

    //钻石兑换金币
    public Observable<ResponseData<String>> diamConvertCoin(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().diamConvertCoin(params));
    }

    //查询礼物账户流水
    public Observable<ResponseData<List<GiftsAccountProfitBillsBean>>> queryGiftsAccountProfitBills(Map<String, String> params) {
        // Typed as ResponseData<List<GiftsAccountProfitBillsBean>>.
        return applySchedulers(getService().queryGiftsAccountProfitBills(params));
    }

    //查询奖励记录
    public Observable<ResponseData<GiftsBountyRecordsBean>> queryProfitRecord(Map<String, String> params) {
        // Typed with GiftsBountyRecordsBean.
        return applySchedulers(getService().queryProfitRecord(params));
    }

    //查询app支付宝授权信息
    public Observable<ResponseData<AlipayAuthInfoBean>> getAlipayAuthInfo(Map<String, String> params) {
        // Typed with AlipayAuthInfoBean.
        return applySchedulers(getService().getAlipayAuthInfo(params));
    }

    //获取支付宝登陆信息
    public Observable<ResponseData<AlipayUserInfoBean>> getAlipayUserInfo(Map<String, String> params) {
        // Typed with AlipayUserInfoBean.
        return applySchedulers(getService().getAlipayUserInfo(params));
    }

    //查询点数获取记录
    public Observable<ResponseListData<BeanRecordBean>> getDotRecord(Map<String, String> params) {
        // Calls getDotRecord and returns ResponseListData<BeanRecordBean>.
        return applySchedulers(getService().getDotRecord(params));
    }


    //提交个人实名认证信息
    public Observable<ResponseData> certificationAutonymSubmit(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().certificationAutonymSubmit(params));
    }

    //通用图片上传接口
    public Observable<ResponseData<UploadShowLoveImgBean>> getCommonUploadImageParam(MultipartBody.Part file, Map<String, RequestBody> params) {
        // A third getCommonUploadImageParam overload, taking a file plus a Map<String,
        // RequestBody>. The compiler picks among the overloads by argument types, so a call with
        // this map cannot reach the string forms.
        return applySchedulers(getService().getCommonUploadImage(file, params));
    }

    //查询实名认证信息
    public Observable<ResponseData<CertificationAutonymDetailBean>> getCertificationAutonymDetail(Map<String, String> params) {
        // Typed with CertificationAutonymDetailBean.
        return applySchedulers(getService().getCertificationAutonymDetail(params));
    }

    //身份列表信息（切换身份使用，包含认证新）
    public Observable<ResponseListData<LoginBean>> getIdentityList(Map<String, String> params) {
        // Typed as ResponseListData<LoginBean>, so each identity is a LoginBean.
        return applySchedulers(getService().getIdentityList(params));
    }

    //切换身份接口
    public Observable<ResponseData<LoginBean>> getIdentitySwitch(Map<String, String> params) {
        // Typed as ResponseData<LoginBean>, a single bean rather than the list above.
        return applySchedulers(getService().getIdentitySwitch(params));
    }

    //提交达人认证信息
    public Observable<ResponseData<LoginBean>> creatorsCreatorsData(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().creatorsCreatorsData(params));
    }


    //获取商家ServiceId
    public Observable<ResponseData<ServiceIdBean>> getServiceId(Map<String, String> params) {
        // Typed with ServiceIdBean.
        return applySchedulers(getService().getServiceId(params));
    }

    //客服列表
    public Observable<ResponseData<CustomerListBean>> customerList(Map<String, String> params) {
        // Typed with CustomerListBean.
        return applySchedulers(getService().customerList(params));
    }

    //获取商家个人信息
    public Observable<ResponseData<EntMerchantInfoBean>> getMerchantMerchantInfo(Map<String, String> params) {
        // Shares EntMerchantInfoBean with getEntMerchantInfo.
        return applySchedulers(getService().getMerchantMerchantInfo(params));
    }

    //个人商家头像更换
    public Observable<ResponseData> getMerchantUpdateHeadImg(Map<String, String> params) {
        // Raw ResponseData. Each personal merchant field has its own service method, and this one
        // covers the head image.
        return applySchedulers(getService().getMerchantUpdateHeadImg(params));
    }

    //个人商家昵称更换
    public Observable<ResponseData> getMerchantUpdateNickName(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMerchantUpdateNickName(params));
    }

    //个人商家签名更换
    public Observable<ResponseData> getMerchantUpdateSign(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMerchantUpdateSign(params));
    }

    //个人商家生日更换
    public Observable<ResponseData> getMerchantUpdateBirthday(Map<String, String> params) {
        // Raw ResponseData; the birthday travels as a string value.
        return applySchedulers(getService().getMerchantUpdateBirthday(params));
    }

    //个人商家地址更换
    public Observable<ResponseData> getMerchantUpdateAddress(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMerchantUpdateAddress(params));
    }

    //个人商家电话更换
    public Observable<ResponseData> getMerchantUpdateTelephone(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMerchantUpdateTelephone(params));
    }

    //个人商家邮箱更换
    public Observable<ResponseData> getMerchantUpdateEmail(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMerchantUpdateEmail(params));
    }

    //个人商家其他联系方式更换
    public Observable<ResponseData> getMerchantUpdateOtherContact(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMerchantUpdateOtherContact(params));
    }

    //个人商家荣誉编辑
    public Observable<ResponseData> getMerchantUpdateHonor(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMerchantUpdateHonor(params));
    }

    //企业商家信息
    public Observable<ResponseData<EntMerchantInfoBean>> getEntMerchantInfo(Map<String, String> params) {
        // Same EntMerchantInfoBean type as getMerchantMerchantInfo.
        return applySchedulers(getService().getEntMerchantInfo(params));
    }

    //企业商家相册更换
    public Observable<ResponseData> getEntmerchantUpdateAlbumImg(Map<String, String> params) {
        // Raw ResponseData. The enterprise merchant fields below also each have their own service
        // method.
        return applySchedulers(getService().getEntmerchantUpdateAlbumImg(params));
    }

    //企业商家头像更换
    public Observable<ResponseData> getEntmerchantUpdateHeadImg(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEntmerchantUpdateHeadImg(params));
    }

    //企业商家联系人更新
    public Observable<ResponseData> getEntmerchantUpdateLinkName(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEntmerchantUpdateLinkName(params));
    }

    //企业商家电话更新
    public Observable<ResponseData> getEntmerchantUpdateTelephone(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEntmerchantUpdateTelephone(params));
    }

    //企业商家邮箱更新
    public Observable<ResponseData> getEntmerchantUpdateEmail(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEntmerchantUpdateEmail(params));
    }

    //企业商家其他联系方式更新
    public Observable<ResponseData> getEntmerchantUpdateOtherContact(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEntmerchantUpdateOtherContact(params));
    }

    //企业商家地址更新
    public Observable<ResponseData> getEntmerchantUpdateAddress(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEntmerchantUpdateAddress(params));
    }

    //企业商家荣誉更新
    public Observable<ResponseData> getEntmerchantUpdateHonor(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEntmerchantUpdateHonor(params));
    }

    //查询省份列表
    public Observable<ResponseListData<com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean>> getAddressProvinces(Map<String, String> params) {
        // The type is fully qualified because a bean-package AreaProvincesBean is already imported
        // for getProvincesParam.
        return applySchedulers(getService().getAddressProvinces(params));
    }

    //查询区域下城市列表
    public Observable<ResponseListData<AreaCityBean>> getAddressChildren(Map<String, String> params) {
        // Typed as ResponseListData<AreaCityBean>.
        return applySchedulers(getService().getAddressChildren(params));
    }

    //获取认证商家状态
    public Observable<ResponseData<CertificationAuthorityStatusBean>> getCertificationAuthorityStatus(Map<String, String> params) {
        // Typed with CertificationAuthorityStatusBean.
        return applySchedulers(getService().getCertificationAuthorityStatus(params));
    }

    //所有汽车品牌
    public Observable<ResponseData<CertificationAuthorityAutoBrandDataBean>> getCarBrandListAll(Map<String, String> params) {
        // Typed with CertificationAuthorityAutoBrandDataBean.
        return applySchedulers(getService().getCarBrandListAll(params));
    }

    //版本升级接口
    public Observable<ResponseData<VersionBean>> getVersion(Map<String, String> params) {
        // Typed with VersionBean.
        return applySchedulers(getService().getVersion(params));
    }

    //新车-推荐车源列表
    public Observable<ResponseData<AutoNewCarRecommdsBean>> newCarFindCarRecommdList(Map<String, String> params) {
        // Typed with AutoNewCarRecommdsBean.
        return applySchedulers(getService().newCarFindCarRecommdList(params));
    }

    //我的-个人车源-修改出售状态

    public Observable<ResponseData<Object>> usedCarModifySellStatus(Map<String, String> params) {
        // Typed explicitly as ResponseData<Object>, not the raw type, so the compiler checks the
        // generic but the data is still untyped.
        return applySchedulers(getService().usedCarModifySellStatus(params));
    }

    //我的-个人车源-删除

    public Observable<ResponseData<Object>> usedCarDelete(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarDelete(params));
    }

    //车源详情
    public Observable<ResponseData<AutoUsedCarDetailsBean>> usedCarDetail(Map<String, String> params) {
        // Typed with AutoUsedCarDetailsBean.
        return applySchedulers(getService().usedCarDetail(params));
    }

    //车源-发布主体-主体刷新
    public Observable<ResponseData<Object>> usedCarRefresh(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarRefresh(params));
    }

    //车源图片详情
    public Observable<ResponseData<AutoUsedCarDetailsImageBean>> usedCarImageView(Map<String, String> params) {
        // Typed with AutoUsedCarDetailsImageBean.
        return applySchedulers(getService().usedCarImageView(params));
    }

    //我的-个人车源详情-删除图片

    public Observable<ResponseData<Object>> usedCarDeleteImage(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarDeleteImage(params));
    }

    //车源-预搜车接口
    public Observable<ResponseData<AutoUsedCarSearchsBean>> usedCarSearch(Map<String, String> params) {
        // Typed with AutoUsedCarSearchsBean.
        return applySchedulers(getService().usedCarSearch(params));
    }

    //车源-首页-汽车品牌
    public Observable<ResponseData<AutoUsedCarBrandsBean>> usedCarAllBrands(Map<String, String> params) {
        // Typed with AutoUsedCarBrandsBean.
        return applySchedulers(getService().usedCarAllBrands(params));
    }

    /**
     * Typed with AutoUsedCarConditionsBean; the map goes through unchanged.
     */
    public Observable<ResponseData<AutoUsedCarConditionsBean>> usedCarConditions(Map<String, String> params) {
        return applySchedulers(getService().usedCarConditions(params));
    }

    //车源-首页数据-分类
    public Observable<ResponseData<Object>> usedCarIndex(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarIndex(params));
    }

    //车源-预约
    public Observable<ResponseData<Object>> usedCarAppointSubmit(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarAppointSubmit(params));
    }

    //车源-一句话热门类型
    public Observable<ResponseData<Object>> usedCarHot(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarHot(params));
    }

    //车源-推荐车源列表
    public Observable<ResponseData<AutoUsedCarRecommdsBean>> usedCarRecommend(Map<String, String> params) {
        // Typed with AutoUsedCarRecommdsBean.
        return applySchedulers(getService().usedCarRecommend(params));
    }

    //根据品牌Id或者名称，搜索某个汽车品牌下的车系
    public Observable<ResponseListData<AutoUsedCarSeriesBean>> usedCarCarSeries(Map<String, String> params) {
        // Typed as ResponseListData<AutoUsedCarSeriesBean>. A brand id or name travels in params.
        return applySchedulers(getService().usedCarCarSeries(params));
    }

    //汽车二手车扩展属性查看

    public Observable<ResponseData<Object>> usedCarMoreKeyword(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarMoreKeyword(params));
    }

    //车身颜色数据

    public Observable<ResponseData<Object>> usedCarColorData(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarColorData(params));
    }

    //发布二手车
    public Observable<ResponseData<Object>> usedCarPublish(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarPublish(params));
    }

    //车源编辑主体-预览
    public Observable<ResponseData<Object>> usedCarEditView(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarEditView(params));
    }

    //车源-发布主体-主体预览
    public Observable<ResponseData<Object>> usedCarView(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarView(params));
    }

    //车源-提交举报
    public Observable<ResponseData<Object>> usedCarReportSubmit(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarReportSubmit(params));
    }

    // 汽车找车-获取验证码
    public Observable<ResponseData<Object>> usedCarGetVerifyCode(Map<String, String> params) {
        // Typed as ResponseData<Object>; checkUsedCarVerifyCode below is its separate counterpart.
        return applySchedulers(getService().usedCarGetVerifyCode(params));
    }

    //校验验证码

    public Observable<ResponseData<Object>> checkUsedCarVerifyCode(Map<String, String> params) {
        // Typed as ResponseData<Object>. The code from usedCarGetVerifyCode reaches it only
        // through params.
        return applySchedulers(getService().checkUsedCarVerifyCode(params));
    }

    //车源-发布主体-自定义增值信息

    public Observable<ResponseData<Object>> usedCarAttachItemDataList(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().usedCarAttachItemDataList(params));
    }

    //车源编辑主体-编辑


    public Observable<ResponseData<Object>> usedCarEdit(Map<String, String> params) {
        // Typed as ResponseData<Object>, the last used-car wrapper.
        return applySchedulers(getService().usedCarEdit(params));
    }

    /***************************** 发红包相关API ********************************/

    // 发私聊红包
    public Observable<ResponseData<SendRedPacketBean>> sendRedPacketForPrivate(Map<String, String> params) {
        // Typed with SendRedPacketBean, while the Tenpay variant below returns
        // SendRedPacketByTenpayBean.
        return applySchedulers(getService().sendRedPacketForPrivate(params));
    }

    //发私聊红包（微信支付）
    public Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForPrivateByTenpay(Map<String, String> params) {
        // Typed with SendRedPacketByTenpayBean.
        return applySchedulers(getService().sendRedPacketForPrivateByTenpay(params));
    }

    //查询红包支付状态信息
    public Observable<ResponseData<QueryRedPacketPayStatusBean>> queryRedPacketPayStatus(Map<String, String> params) {
        // Typed with QueryRedPacketPayStatusBean, the same type queryGiftRedPacketPayStatus
        // returns.
        return applySchedulers(getService().queryRedPacketPayStatus(params));
    }

    //查询私聊普通红包状态
    public Observable<ResponseData<QueryRedPacketStatusBean>> queryPrivateRedPacketStatus(Map<String, String> params) {
        // Typed with QueryRedPacketStatusBean, shared by every red packet status wrapper here.
        return applySchedulers(getService().queryPrivateRedPacketStatus(params));
    }

    //查询私聊普通红包详情
    public Observable<ResponseData<QueryPrivateRedPacketDetailsBean>> queryPrivateRedPacketDetails(Map<String, String> params) {
        // Typed with QueryPrivateRedPacketDetailsBean, which the private gift detail query also
        // returns.
        return applySchedulers(getService().queryPrivateRedPacketDetails(params));
    }

    //开私聊普通红包

    public Observable<ResponseData<OpenPrivateRedPacketBean>> openPrivateRedPacket(Map<String, String> params) {
        // Typed with OpenPrivateRedPacketBean.
        return applySchedulers(getService().openPrivateRedPacket(params));
    }

    //查询我领取的红包
    public Observable<ResponseData<QueryReceivedRedPacketRecordBean>> queryReceivedRedPacketRecord(Map<String, String> params) {
        // Typed with QueryReceivedRedPacketRecordBean.
        return applySchedulers(getService().queryReceivedRedPacketRecord(params));
    }

    //查询我发出的红包
    public Observable<ResponseData<QuerySendPrivateRedPacketRecordBean>> querySendRedPacketRecord(Map<String, String> params) {
        // Typed with QuerySendPrivateRedPacketRecordBean.
        return applySchedulers(getService().querySendRedPacketRecord(params));
    }

    //发拼手气红包
    public Observable<ResponseData<SendRedPacketBean>> sendRedPacketForGroupLuck(Map<String, String> params) {
        // Typed with SendRedPacketBean like the private send; only the service method differs.
        return applySchedulers(getService().sendRedPacketForGroupLuck(params));
    }

    //发拼手气红包，tenpay
    public Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForGroupLuckByTenpay(Map<String, String> params) {
        // Typed with SendRedPacketByTenpayBean.
        return applySchedulers(getService().sendRedPacketForGroupLuckByTenpay(params));
    }

    //发普通红包
    public Observable<ResponseData<SendRedPacketBean>> sendRedPacketForGroupCommon(Map<String, String> params) {
        // Typed with SendRedPacketBean.
        return applySchedulers(getService().sendRedPacketForGroupCommon(params));
    }

    //发普通红包，tenpay
    public Observable<ResponseData<SendRedPacketByTenpayBean>> sendRedPacketForGroupCommonByTenpay(Map<String, String> params) {
        // Typed with SendRedPacketByTenpayBean.
        return applySchedulers(getService().sendRedPacketForGroupCommonByTenpay(params));
    }

    //查询群拼手气红包状态
    public Observable<ResponseData<QueryRedPacketStatusBean>> luckRPStatus(Map<String, String> params) {
        // Typed with QueryRedPacketStatusBean.
        return applySchedulers(getService().luckRPStatus(params));
    }

    //查询群普通红包状态
    public Observable<ResponseData<QueryRedPacketStatusBean>> generalRPStatus(Map<String, String> params) {
        // Typed with QueryRedPacketStatusBean.
        return applySchedulers(getService().generalRPStatus(params));
    }

    //开群拼手气红包
    public Observable<ResponseData<OpenGroupRedPacketResultBean>> openGroupLuckRedPacket(Map<String, String> params) {
        // Typed with OpenGroupRedPacketResultBean, shared with the general and gift group opens.
        return applySchedulers(getService().openGroupLuckRedPacket(params));
    }

    //开群普通红包
    public Observable<ResponseData<OpenGroupRedPacketResultBean>> openGroupGeneralRedPacket(Map<String, String> params) {
        // Typed with OpenGroupRedPacketResultBean.
        return applySchedulers(getService().openGroupGeneralRedPacket(params));
    }

    //查询群普通红包详情
    public Observable<ResponseData<QueryGroupGeneralRedPacketDetailsBean>> queryGroupGeneralRedPacketDetails(Map<String, String> params) {
        // Typed with QueryGroupGeneralRedPacketDetailsBean.
        return applySchedulers(getService().queryGroupGeneralRedPacketDetails(params));
    }

    //查询群拼手气红包详情
    public Observable<ResponseData<QueryGroupRandomRedPacketDetailsBean>> queryGroupLuckRedPacketDetails(Map<String, String> params) {
        // Typed with QueryGroupRandomRedPacketDetailsBean.
        return applySchedulers(getService().queryGroupLuckRedPacketDetails(params));
    }

    //发礼物私聊红包
    public Observable<ResponseData<SendRedPacketBean>> sendGiftsRedPacketForPrivate(Map<String, String> params) {
        // Typed with SendRedPacketBean.
        return applySchedulers(getService().sendGiftsRedPacketForPrivate(params));
    }

    //发群礼物红包
    public Observable<ResponseData<SendRedPacketBean>> sendGiftsRedPacketForGroup(Map<String, String> params) {
        // Typed with SendRedPacketBean.
        return applySchedulers(getService().sendGiftsRedPacketForGroup(params));
    }

    //查询支付状态
    public Observable<ResponseData<QueryRedPacketPayStatusBean>> queryGiftRedPacketPayStatus(Map<String, String> params) {
        // Typed with QueryRedPacketPayStatusBean.
        return applySchedulers(getService().queryGiftRedPacketPayStatus(params));
    }

    //查询礼物单聊红包状态
    public Observable<ResponseData<QueryRedPacketStatusBean>> queryPrivateGiftRedPacketStatus(Map<String, String> params) {
        // Typed with QueryRedPacketStatusBean.
        return applySchedulers(getService().queryPrivateGiftRedPacketStatus(params));
    }

    //查询礼物群聊红包状态
    public Observable<ResponseData<QueryRedPacketStatusBean>> queryGroupGiftRedPacketStatus(Map<String, String> params) {
        // Typed with QueryRedPacketStatusBean.
        return applySchedulers(getService().queryGroupGiftRedPacketStatus(params));
    }

    //开礼物单聊红包
    public Observable<ResponseData<OpenPrivateRedPacketBean>> openPrivateGiftsRedPacket(Map<String, String> params) {
        // Typed with OpenPrivateRedPacketBean.
        return applySchedulers(getService().openPrivateGiftsRedPacket(params));
    }

    //开礼物群聊红包
    public Observable<ResponseData<OpenGroupRedPacketResultBean>> openGroupGiftsRedPacket(Map<String, String> params) {
        // Typed with OpenGroupRedPacketResultBean.
        return applySchedulers(getService().openGroupGiftsRedPacket(params));
    }

    //查询礼物单聊红包详情
    public Observable<ResponseData<QueryPrivateRedPacketDetailsBean>> queryPrivateGiftsRedPacketDetail(Map<String, String> params) {
        // Typed with QueryPrivateRedPacketDetailsBean.
        return applySchedulers(getService().queryPrivateGiftsRedPacketDetail(params));
    }

    //查询礼物群聊红包详情
    public Observable<ResponseData<QueryGroupRandomRedPacketDetailsBean>> queryGroupGiftsRedPacketDetail(Map<String, String> params) {
        // Typed with QueryGroupRandomRedPacketDetailsBean, the type the luck group detail query
        // returns.
        return applySchedulers(getService().queryGroupGiftsRedPacketDetail(params));
    }

    ///////////////////////////////////////约友

    //约友呼叫
    public Observable<ResponseData> fateCalluserCreate(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().fateCalluserCreate(params));
    }

    /**
     * @describe--- 动态
     */
    //动态列表
    public Observable<ResponseData<DymcNearBean>> getDymcNearList(Map<String, String> params) {
        // Shares DymcNearBean with getDymcGroupList.
        return applySchedulers(getService().getDymcNearList(params));
    }
    //举报原因列表

    public Observable<ResponseData> getSocialReportReason(Map<String, String> params) {
        // Raw ResponseData, unlike the ReportReasonListBean-typed reportReason above.
        return applySchedulers(getService().getSocialReportReason(params));
    }
    //举报动态

    public Observable<ResponseData> getSocialReportDymc(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getSocialReportDymc(params));
    }
    //获取动态详情

    public Observable<ResponseData<DynamicDetailsBean.RowBean>> getDymcDetail(Map<String, String> params) {
        // Typed with the nested DynamicDetailsBean.RowBean rather than the whole bean.
        return applySchedulers(getService().getDymcDetail(params));
    }
    //获取评论列表

    public Observable<ResponseData<DymcDyscListBean>> getDymcDiscList(Map<String, String> params) {
        // Typed with DymcDyscListBean.
        return applySchedulers(getService().getDymcDiscList(params));
    }
    //查看回复列表

    public Observable<ResponseData<DiscReplyBean>> getDymcDiscReplyList(Map<String, String> params) {
        // Typed with DiscReplyBean.
        return applySchedulers(getService().getDymcDiscReplyList(params));
    }

    //发布评论

    public Observable<ResponseData<DiscListBean>> getDymcDiscPublish(Map<String, String> params) {
        // Typed with DiscListBean.
        return applySchedulers(getService().getDymcDiscPublish(params));
    }

    //回复评论

    public Observable<ResponseData<ReplyListBean>> getDymcDiscReplyPublish(Map<String, String> params) {
        // Typed with the standalone ReplyListBean from the dynamic package.
        return applySchedulers(getService().getDymcDiscReplyPublish(params));
    }

    //删除评论

    public Observable<ResponseData> getDymcDiscDelete(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getDymcDiscDelete(params));
    }

    //删除一条回复

    public Observable<ResponseData> getDymcDiscReplyDelete(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getDymcDiscReplyDelete(params));
    }

    //发布动态

    public Observable<ResponseData> getDymcPublish(Map<String, String> params) {
        // Raw ResponseData; a separate service method from addDymcTweet.
        return applySchedulers(getService().getDymcPublish(params));
    }

    //删除动态

    public Observable<ResponseData> getDymcDelete(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getDymcDelete(params));
    }

    //点赞功能

    public Observable<ResponseData<DynamicLikeBean>> getDymcLikeAdd(Map<String, String> params) {
        // Typed with DynamicLikeBean, while the cancel below returns raw ResponseData.
        return applySchedulers(getService().getDymcLikeAdd(params));
    }

    //取消点赞

    public Observable<ResponseData> getDymcLikeCancel(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getDymcLikeCancel(params));
    }

    //回复点赞

    public Observable<ResponseData> getDymcDiscLikeAdd(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getDymcDiscLikeAdd(params));
    }

    //取消点赞

    public Observable<ResponseData> getDymcDiscLikeCancel(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getDymcDiscLikeCancel(params));
    }

    //我的动态-关注列表

    public Observable<ResponseData<AttentionBean>> getDymcFollowList(Map<String, String> params) {
        // Typed with AttentionBean, like findListForDymcFollow.
        return applySchedulers(getService().getDymcFollowList(params));
    }

    //我自己的动态

    public Observable<ResponseData<PersonalNewDynamicBean>> getDymcHomePageMyDymc(Map<String, String> params) {
        // Shares PersonalNewDynamicBean with getDymcHomePageVisitMyDymc.
        return applySchedulers(getService().getDymcHomePageMyDymc(params));
    }

    //获取访问者的动态

    public Observable<ResponseData<PersonalNewDynamicBean>> getDymcHomePageVisitMyDymc(Map<String, String> params) {
        // Same PersonalNewDynamicBean type as the own-posts call.
        return applySchedulers(getService().getDymcHomePageVisitMyDymc(params));
    }

    //查看访问者的个人信息

    public Observable<ResponseData> getDymcHomePagePersonalData(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getDymcHomePagePersonalData(params));
    }

    //所有省份信息、城市信息、区县信息

    public Observable<ResponseData<PositionBean>> getAllPosition(Map<String, String> params) {
        // Typed with PositionBean.
        return applySchedulers(getService().getAllPosition(params));
    }
    //更新个人信息来更新用户昵称、出生年月以及个人简介

    public Observable<ResponseData<PersonalInfoBean>> getUpdateNikeNameAndBirthday(Map<String, String> params) {
        // Typed with PersonalInfoBean.
        return applySchedulers(getService().getUpdateNikeNameAndBirthday(params));
    }

    //更新个人信息

    public Observable<ResponseData> getUpdateUserInfo(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getUpdateUserInfo(params));
    }

    //介绍信息

    public Observable<ResponseData<InformationBean>> getUpdateGetUserInfo(Map<String, String> params) {
        // Typed with InformationBean.
        return applySchedulers(getService().getUpdateGetUserInfo(params));
    }
    //举报原因

    public Observable<ResponseData> getReportReason(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getReportReason(params));
    }
    //举报用户

    public Observable<ResponseData> getReportUser(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getReportUser(params));
    }
    //拉黑用户

    public Observable<ResponseData> getBlacklistUser(Map<String, String> params) {
        // Raw ResponseData. queryBlacklistByUserId below reads the state back as JsonObject.
        return applySchedulers(getService().getBlacklistUser(params));
    }
    //屏蔽TA

    public Observable<ResponseData> getDymcShield(Map<String, String> params) {
        // Raw ResponseData. queryShieldStatus below reads the state back.
        return applySchedulers(getService().getDymcShield(params));
    }
    //新增修改标签

    public Observable<ResponseData> updateLabel(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().updateLabel(params));
    }
    //新增修改爱好

    public Observable<ResponseData> updateHobby(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().updateHobby(params));
    }

    //点赞
    public Observable<ResponseData> getExecuteLike(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getExecuteLike(params));
    }

    //设置特别朋友列表

    public Observable<ResponseData> setSpecialFriend(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setSpecialFriend(params));
    }
    //查询好友是否是特别朋友

    public Observable<ResponseData<SpecialFriendBean>> queryIsSpecialFriend(Map<String, String> params) {
        // Typed with SpecialFriendBean.
        return applySchedulers(getService().queryIsSpecialFriend(params));
    }
    //查询拥有的群列表

    public Observable<ResponseData<GroupNewOwnListBean>> queryNewOwnGroupList(Map<String, String> params) {
        // Typed with GroupNewOwnListBean, while queryNewOwnGroupListEffect below returns
        // ResponseListData<AddressbookOfGroupBean>.
        return applySchedulers(getService().queryNewOwnGroupList(params));
    }
    //设置备注名称

    public Observable<ResponseData> setNoteName(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setNoteName(params));
    }
    //群动态列表

    public Observable<ResponseData<DymcNearBean>> getDymcGroupList(Map<String, String> params) {
        // Same DymcNearBean type as getDymcNearList.
        return applySchedulers(getService().getDymcGroupList(params));
    }

    //查询屏蔽人的状态
    public Observable<ResponseData<JsonObject>> queryShieldStatus(Map<String, String> params) {
        // Typed with JsonObject, so the status must be read by field name.
        return applySchedulers(getService().queryShieldStatus(params));
    }
    //查询拉黑的人的状态

    public Observable<ResponseData<JsonObject>> queryBlacklistByUserId(Map<String, String> params) {
        // Typed with JsonObject.
        return applySchedulers(getService().queryBlacklistByUserId(params));
    }


    /**
     * 获取动态分享地址
     */
    public Observable<ResponseData<JsonObject>> getShareInfo(String token, Map<String, String> params) {
        // Takes the token as its own argument rather than inside the map; both are forwarded in
        // the same order.
        return applySchedulers(getService().getShareInfo(token, params));
    }

    /**
     * 查询分享地址
     */
    public Observable<ResponseData<JsonObject>> querySharePrefixUrl(Map<String, String> params) {
        // Typed with JsonObject.
        return applySchedulers(getService().querySharePrefixUrl(params));
    }

    /**
     * 用户-新用户注册-发送短信--活动分享短信
     */
    public Observable<ResponseData> sendMessageForActivityShare(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().sendMessageForActivityShare(params));
    }

    /**
     * 用户-新用户注册-查询短信剩余次数
     */
    public Observable<ResponseData<JsonObject>> checkSmsCountForUser(Map<String, String> params) {
        // Typed with JsonObject.
        return applySchedulers(getService().checkSmsCountForUser(params));
    }

    /**
     * 用户-查询商家通知列表
     */
    public Observable<ResponseData<BusinessNotificationListBean>> queryBusinessNoticeList(Map<String, String> params) {
        // Typed with BusinessNotificationListBean.
        return applySchedulers(getService().queryBusinessNoticeList(params));
    }
    /**
     ************************   登录注册相关接口   ********************************************************************************************************************************************************
     */

    /**
     * 确认注册-以子帐号形式注册
     */
    public Observable<ResponseData<LoginBean>> subLogin(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().subLogin(params));
    }

    /**
     * 首页-验证图片验证码-以子帐号形式注册
     */
    public Observable<ResponseData<LoginBean>> validateLoginImgCode(Map<String, String> params) {
        // Typed with LoginBean rather than the ImgCodeBean other image code checks return.
        return applySchedulers(getService().validateLoginImgCode(params));
    }

    /**
     * 获取图片验证码
     */
    public Observable<ResponseData<ImgCodeBean>> getImgCode(Map<String, String> params) {
        // Typed with ImgCodeBean, shared with getImgCodeNew and the validate calls.
        return applySchedulers(getService().getImgCode(params));
    }

    /**
     * 获取新图片验证码
     */
    public Observable<ResponseData<ImgCodeBean>> getImgCodeNew(Map<String, String> params) {
        // Same ImgCodeBean type as getImgCode.
        return applySchedulers(getService().getImgCodeNew(params));
    }

    /**
     * 发送（手机验证码）
     */
    public Observable<ResponseData> getMobileVerifyCode(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getMobileVerifyCode(params));
    }

    /**
     * 发送（邮箱验证码）
     */
    public Observable<ResponseData> getEmailVerifyCode(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getEmailVerifyCode(params));
    }

    /**
     * 验证图片验证码
     */
    public Observable<ResponseData<ImgCodeBean>> validateImgCode(Map<String, String> params) {
        // Typed with ImgCodeBean. validImgCode below is a separate service method.
        return applySchedulers(getService().validateImgCode(params));
    }

    /**
     * 注册-显示初始化界面
     */
    public Observable<ResponseData<SubRegisterBean>> subRegister(Map<String, String> params) {
        // Typed with SubRegisterBean.
        return applySchedulers(getService().subRegister(params));
    }

    /**
     * 手机号注册
     */
    public Observable<ResponseData<LoginBean>> registerByMobile(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().registerByMobile(params));
    }

    /**
     * 邮箱号注册
     */
    public Observable<ResponseData<LoginBean>> registerByEmail(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().registerByEmail(params));
    }

    /**
     * 第三方帐号注册
     */
    public Observable<ResponseData<LoginBean>> registerByThirdPlatform(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().registerByThirdPlatform(params));
    }

    /**
     * 重新发送验证码
     */
    public Observable<ResponseData> reSendVerifyCode(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().reSendVerifyCode(params));
    }

    /**
     * 第一次注册时完善信息提交
     */
    public Observable<ResponseData<LoginBean>> setUserData(Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().setUserData(params));
    }

    /**
     * 查询第三方帐号是否已构建关系
     */
    public Observable<ResponseData> thirdauthCheck(Map<String, String> params) {
        // Raw ResponseData, unlike thirdauthheck above, which returns BindingBean.
        return applySchedulers(getService().thirdauthCheck(params));
    }

    /**
     * 第三方帐号注册时用户手输入昵称
     */
    public Observable<ResponseData<SubRegisterBean>> subThirdauthRegister(Map<String, String> params) {
        // Typed with SubRegisterBean.
        return applySchedulers(getService().subThirdauthRegister(params));
    }

    /**
     * 普通注册查询昵称是否可用.
     */
    public Observable<ResponseData> checkNickName(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().checkNickName(params));
    }

    /**
     * 普通注册查询手机号是否注册
     */
    public Observable<ResponseData> checkMobile(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().checkMobile(params));
    }

    /**
     * 查询手机号存在状态
     */
    public Observable<ResponseData> checkMobileNew(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().checkMobileNew(params));
    }

    /**
     * 查询邮箱存在状态
     */
    public Observable<ResponseData> checkEmail(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().checkEmail(params));
    }


    /**
     * 验证图片验证码
     */
    public Observable<ResponseData<ImgCodeBean>> validImgCode(Map<String, String> params) {
        // Typed with ImgCodeBean.
        return applySchedulers(getService().validImgCode(params));
    }

    /**
     * 校验token
     */
    public Observable<ResponseData<SwitchAccountBean>> checkToken(Map<String, String> params) {
        // Typed with SwitchAccountBean.
        return applySchedulers(getService().checkToken(params));
    }

    //查询关键字
    public Observable<ResponseData<QueryKeyWordBean>> queryKeyWord(Map<String, String> params) {
        // Typed with QueryKeyWordBean.
        return applySchedulers(getService().queryKeyWord(params));
    }

    //新增关键字

    public Observable<ResponseData<AddKeyWordBean>> addKeyWord(Map<String, String> params) {
        // Typed with AddKeyWordBean.
        return applySchedulers(getService().addKeyWord(params));
    }

    /**
     ************************   关系相关接口   ********************************************************************************************************************************************************
     */

    //查询网友人数

    public Observable<ResponseData<RelationNetFriendNumbersBean>> queryNetFriendNumbers(Map<String, String> params) {
        // Typed with RelationNetFriendNumbersBean.
        return applySchedulers(getService().queryNetFriendNumbers(params));
    }

    //查询网友最近新增用户列表

    public Observable<ResponseData<RelationNetFriendUserListBean>> queryRelationUserList(Map<String, String> params) {
        // Typed with RelationNetFriendUserListBean.
        return applySchedulers(getService().queryRelationUserList(params));
    }

    //查询我的上级

    public Observable<ResponseData<RelationMyHigherBean>> queryMyHigherRelation(Map<String, String> params) {
        // Typed with RelationMyHigherBean.
        return applySchedulers(getService().queryMyHigherRelation(params));
    }

    //查询我的直属一 第二 第三级用户信息
    public Observable<ResponseData<RelationMyDirectBean>> queryMyDirectRelationUserInfo(Map<String, String> params) {
        // Typed with RelationMyDirectBean.
        return applySchedulers(getService().queryMyDirectRelationUserInfo(params));
    }

    //修改或延用备注

    public Observable<ResponseData> setRemarkUserInfo(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setRemarkUserInfo(params));
    }

    //查询拥有群list
    public Observable<ResponseListData<AddressbookOfGroupBean>> queryNewOwnGroupListEffect(Map<String, String> params) {
        // Typed as ResponseListData<AddressbookOfGroupBean>.
        return applySchedulers(getService().queryNewOwnGroupListEffect(params));
    }

    /**
     * Typed with BootPageBean from db.bean; the map goes through unchanged.
     */
    public Observable<ResponseData<BootPageBean>> queryBootPageList(Map<String, String> params) {
        return applySchedulers(getService().queryBootPageList(params));
    }

    /**
     * Typed with AreaList from db.bean, unlike getAreaListParam, which returns AreaListBean.
     */
    public Observable<ResponseData<AreaList>> queryAreaList(Map<String, String> params) {
        return applySchedulers(getService().queryAreaList(params));
    }

    /**
     * Typed with CurrentAreaBean from db.bean.
     */
    public Observable<ResponseData<CurrentAreaBean>> queryCurrentArea(Map<String, String> params) {
        return applySchedulers(getService().queryCurrentArea(params));
    }

    /**
     * Typed with SvgaDataBean from db.bean.
     */
    public Observable<ResponseData<SvgaDataBean>> getSvgaData(Map<String, String> params) {
        return applySchedulers(getService().getSvgaData(params));
    }

    /**
     * Typed with EarningsMyProfitBean.
     */
    public Observable<ResponseData<EarningsMyProfitBean>> queryMyProfit(Map<String, String> params) {
        return applySchedulers(getService().queryMyProfit(params));
    }

    /**
     * Typed with EarningsBillListBean.
     */
    public Observable<ResponseData<EarningsBillListBean>> queryShouyiBillList(Map<String, String> params) {
        return applySchedulers(getService().queryShouyiBillList(params));
    }

    /**
     * Typed with EarningsBillDetailsBean, while queryShouyiOldBillDetail further down returns
     * EarningsOldBillDetailsBean.
     */
    public Observable<ResponseData<EarningsBillDetailsBean>> queryShouyiBillDetail(Map<String, String> params) {
        return applySchedulers(getService().queryShouyiBillDetail(params));
    }

    /**
     * Typed with EarningsWithDrawListBean.
     */
    public Observable<ResponseData<EarningsWithDrawListBean>> queryShouyiWithDrawList(Map<String, String> params) {
        return applySchedulers(getService().queryShouyiWithDrawList(params));
    }

    /**
     * Raw ResponseData, while withdrawalEarnings further down returns ResponseData<Object>.
     */
    public Observable<ResponseData> withDrawShouyi(Map<String, String> params) {
        return applySchedulers(getService().withDrawShouyi(params));
    }

    /**
     * Typed with EarningsStatisticsTotalBean.
     */
    public Observable<ResponseData<EarningsStatisticsTotalBean>> queryCountAmountBill(Map<String, String> params) {
        return applySchedulers(getService().queryCountAmountBill(params));
    }

    /**
     * Typed with EarningsStatisticsMonthBean.
     */
    public Observable<ResponseData<EarningsStatisticsMonthBean>> queryStatisticsMonth(Map<String, String> params) {
        return applySchedulers(getService().queryStatisticsMonth(params));
    }

    /**
     * Typed with EarningsRecordListBean; the map goes through unchanged.
     */
    public Observable<ResponseData<EarningsRecordListBean>> queryEarnRecordList(@FieldMap Map<String, String> params) {
        return applySchedulers(getService().queryEarnRecordList(params));
    }

    /**
     * Typed with JsonObject.
     */
    public Observable<ResponseData<JsonObject>> addInviteNo(Map<String, String> params) {
        return applySchedulers(getService().addInviteNo(params));
    }

    /**
     * Typed with JsonObject.
     */
    public Observable<ResponseData<JsonObject>> queryShowInputInvite(Map<String, String> params) {
        return applySchedulers(getService().queryShowInputInvite(params));
    }

    /**
     * Shares ResponseListData<RecentFileBean> with searchRecentFile.
     */
    public Observable<ResponseListData<RecentFileBean>> queryRecentFiles(Map<String, String> params) {
        return applySchedulers(getService().queryRecentFiles(params));
    }

    /**
     * Raw ResponseData.
     */
    public Observable<ResponseData> saveRecentFiles(Map<String, String> params) {
        return applySchedulers(getService().saveRecentFiles(params));
    }

    /**
     * Raw ResponseData.
     */
    public Observable<ResponseData> updateRecentFilesDownloadStatus(Map<String, String> params) {
        return applySchedulers(getService().updateRecentFilesDownloadStatus(params));
    }

    //搜索单路文件消息
    public Observable<ResponseListData<RecentFileBean>> searchRecentFile(Map<String, String> params) {
        // Same ResponseListData<RecentFileBean> type as queryRecentFiles.
        return applySchedulers(getService().searchRecentFile(params));
    }

    /**
     * Typed with UserVipInfoBean.
     */
    public Observable<ResponseData<UserVipInfoBean>> queryUserVipInfo(Map<String, String> params) {
        return applySchedulers(getService().queryUserVipInfo(params));
    }

    // 查询浮窗图标
    public Observable<ResponseData<FloatingWindowInfoBean>> getFloatingWindowInfo(Map<String, String> params) {
        // Typed with FloatingWindowInfoBean from module_activity.
        return applySchedulers(getService().getFloatingWindowInfo(params));
    }

    //    增加分享记录
    public Observable<ResponseData> addShareRecord(@FieldMap Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().addShareRecord(params));
    }

    // 提现
    public Observable<ResponseData<Object>> withdrawalEarnings(Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().withdrawalEarnings(params));
    }

    // 实时消息
    public Observable<ResponseData<Object>> realTimeMsg(@FieldMap Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().realTimeMsg(params));
    }

    /**
     ************************   群详情相关接口   ********************************************************************************************************************************************************
     */

    //申请创建社交群

    public Observable<ResponseData<CreateGroupBean>> applyCreateGroup(Map<String, String> params) {
        // Typed with CreateGroupBean.
        return applySchedulers(getService().applyCreateGroup(params));
    }

    //查询权限列表

    public Observable<ResponseData<ListForPermissionsBean>> queryListForPermissions(Map<String, String> params) {
        // Typed with ListForPermissionsBean.
        return applySchedulers(getService().queryListForPermissions(params));
    }
    //群费用支付

    public Observable<ResponseData<PayGroupCostBean>> payGroupCost(Map<String, String> params) {
        // Shares PayGroupCostBean with upgradeGroup.
        return applySchedulers(getService().payGroupCost(params));
    }
    //查询分类

    public Observable<ResponseData<QueryListForTypeBean>> queryListForType(Map<String, String> params) {
        // Typed with QueryListForTypeBean.
        return applySchedulers(getService().queryListForType(params));
    }

    //取消创建

    public Observable<ResponseData> cancelGroupCreate(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().cancelGroupCreate(params));
    }

    //查询凭证信息

    public Observable<ResponseData<EvidenceBean>> getEvidence(Map<String, String> params) {
        // Typed with EvidenceBean.
        return applySchedulers(getService().getEvidence(params));
    }
    //查询预付款

    public Observable<ResponseData<PrepaidBean>> queryPrepaid(Map<String, String> params) {
        // Typed with PrepaidBean.
        return applySchedulers(getService().queryPrepaid(params));
    }
    //申请加入（需审核）

    public Observable<ResponseData> joinGroupByCheck(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().joinGroupByCheck(params));
    }
    //审核群审核操作 审核

    public Observable<ResponseData> auditJoinGroup(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().auditJoinGroup(params));
    }
    //邀约加入

    public Observable<ResponseData> joinGroupByInvite(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().joinGroupByInvite(params));
    }
    //同意加入

    public Observable<ResponseData> agreedJoin(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().agreedJoin(params));
    }
    //余额
    public Observable<ResponseData<GroupByPayBean>> joinGroupByPay(Map<String, String> params) {
        // Typed with GroupByPayBean, shared with payCollect.
        return applySchedulers(getService().joinGroupByPay(params));
    }
    //微信

    public Observable<ResponseData<GroupByPayWXBean>> joinGroupByPayWX(Map<String, String> params) {
        // Typed with GroupByPayWXBean, shared with payCollectWX.
        return applySchedulers(getService().joinGroupByPayWX(params));
    }
    //认证

    public Observable<ResponseData> joinGroupByCertification(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().joinGroupByCertification(params));
    }
    //查询加入方式

    public Observable<ResponseData<JoinTypeBean>> queryJoinType(Map<String, String> params) {
        // Typed with JoinTypeBean.
        return applySchedulers(getService().queryJoinType(params));
    }
    //查询一级分类

    public Observable<ResponseData<FirstTypeBean>> queryFirstType(Map<String, String> params) {
        // Typed with FirstTypeBean.
        return applySchedulers(getService().queryFirstType(params));
    }
    //查询二级分类

    public Observable<ResponseData<SecondTypeBean>> querySecondType(Map<String, String> params) {
        // Typed with SecondTypeBean. The first-level choice travels only in params.
        return applySchedulers(getService().querySecondType(params));
    }

    //查询群类型列表
    public Observable<ResponseData<GroupListBean>> groupList(Map<String, String> params) {
        // Typed with GroupListBean, unlike the raw getGroupList above.
        return applySchedulers(getService().groupList(params));
    }

    //查询最新新建数据
    public Observable<ResponseData<GroupNewDataBean>> queryNewGroupData(Map<String, String> params) {
        // Typed with GroupNewDataBean.
        return applySchedulers(getService().queryNewGroupData(params));
    }

    //查询群基础信息
    public Observable<ResponseData<GroupBaseBean>> getGroupBase(Map<String, String> params) {
        // Typed with GroupBaseBean from db.bean.
        return applySchedulers(getService().getGroupBase(params));
    }

    //回显创建信息

    public Observable<ResponseData<CreateGroupInfoBean>> echoCreateGroupInfo(Map<String, String> params) {
        // Typed with CreateGroupInfoBean.
        return applySchedulers(getService().echoCreateGroupInfo(params));
    }

    //回显创建群详情

    public Observable<ResponseData<GroupDetailsBean>> echoGroupData(Map<String, String> params) {
        // Typed with GroupDetailsBean.
        return applySchedulers(getService().echoGroupData(params));
    }
    //历史标签提示

    public Observable<ResponseData<PastPromptBean>> pastPrompt(Map<String, String> params) {
        // Typed with PastPromptBean.
        return applySchedulers(getService().pastPrompt(params));
    }

    //编辑群数据
    public Observable<ResponseData> editGroupData(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().editGroupData(params));
    }

    //升级群

    public Observable<ResponseData<PayGroupCostBean>> upgradeGroup(Map<String, String> params) {
        // Typed with PayGroupCostBean, like payGroupCost.
        return applySchedulers(getService().upgradeGroup(params));
    }

    //编辑群详情

    public Observable<ResponseData<GroupEditDetailsBean>> echoGroupDatum(Map<String, String> params) {
        // Typed with GroupEditDetailsBean.
        return applySchedulers(getService().echoGroupDatum(params));
    }
    //新版本查询群详情

    public Observable<ResponseData<GroupDataBean>> queryGroupData(Map<String, String> params) {
        // Typed with GroupDataBean.
        return applySchedulers(getService().queryGroupData(params));
    }

    //所有群员名单

    public Observable<ResponseData<GroupMemberListBean>> groupMemberList(Map<String, String> params) {
        // Typed with GroupMemberListBean.
        return applySchedulers(getService().groupMemberList(params));
    }
    //查询拥有的群列表数据

    public Observable<ResponseData<GroupOwnListBean>> ownGroupList(Map<String, String> params) {
        // Typed with GroupOwnListBean.
        return applySchedulers(getService().ownGroupList(params));
    }
    //查询群分类列表

    public Observable<ResponseListData<GroupTypeListBean>> groupTypeList(Map<String, String> params) {
        // Typed as ResponseListData<GroupTypeListBean>.
        return applySchedulers(getService().groupTypeList(params));
    }

    //查询群组别名

    public Observable<ResponseListData<GroupAliasBean>> getGroupAlias(Map<String, String> params) {
        // Typed as ResponseListData<GroupAliasBean> from db.bean.
        return applySchedulers(getService().getGroupAlias(params));
    }
    //设置允许加入群的权限

    public Observable<ResponseData> setJoinGroupType(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setJoinGroupType(params));
    }

    //潜水成员

    public Observable<ResponseListData<GroupInactiveMembersBean>> inactiveMembers(Map<String, String> params) {
        // Typed as ResponseListData<GroupInactiveMembersBean>.
        return applySchedulers(getService().inactiveMembers(params));
    }
    //移除潜水成员

    public Observable<ResponseData> delInactiveMember(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().delInactiveMember(params));
    }
    //设置管理员

    public Observable<ResponseData> setAdmin(Map<String, String> params) {
        // Raw ResponseData; the counterpart of cancelAdmin.
        return applySchedulers(getService().setAdmin(params));
    }
    //隐身操作正常潜水用户转变潜水用户

    public Observable<ResponseData> stealth(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().stealth(params));
    }
    //群成员名单

    public Observable<ResponseListData<GroupMembersBean>> groupMembers(Map<String, String> params) {
        // Typed as ResponseListData<GroupMembersBean>.
        return applySchedulers(getService().groupMembers(params));
    }

    //群转让

    public Observable<ResponseData> transferGroup(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().transferGroup(params));
    }
    //解散群

    public Observable<ResponseData> dissolveGroup(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().dissolveGroup(params));
    }

    //分享群

    public Observable<ResponseData<GroupShareBean>> shareGroup(Map<String, String> params) {
        // Typed with GroupShareBean.
        return applySchedulers(getService().shareGroup(params));
    }
    //举报群组

    public Observable<ResponseData> reportGroup(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().reportGroup(params));
    }

    //公告列表
    public Observable<ResponseData<GroupAfficheListBean>> afficheList(Map<String, String> params) {
        // Typed with GroupAfficheListBean.
        return applySchedulers(getService().afficheList(params));
    }
    //公告详情

    public Observable<ResponseData<GroupAfficheDetailsBean>> afficheDetails(Map<String, String> params) {
        // Typed with GroupAfficheDetailsBean.
        return applySchedulers(getService().afficheDetails(params));
    }
    //删除公告

    public Observable<ResponseData> deleteAffiche(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().deleteAffiche(params));
    }
    //编辑公告

    public Observable<ResponseData> editAffiche(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().editAffiche(params));
    }
    //发布公告

    public Observable<ResponseData<GroupAffichePublishBean>> releaseAffiche(Map<String, String> params) {
        // Typed with GroupAffichePublishBean.
        return applySchedulers(getService().releaseAffiche(params));
    }
    //已读

    public Observable<ResponseData> readAffiche(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().readAffiche(params));
    }

    //搜索陌生人

    public Observable<ResponseData<StrangerListBean>> searchStranger(Map<String, String> params) {
        // Typed with StrangerListBean.
        return applySchedulers(getService().searchStranger(params));
    }
    //搜索附近的人

    public Observable<ResponseData<NearManListBean>> searchNearMan(Map<String, String> params) {
        // Typed with NearManListBean.
        return applySchedulers(getService().searchNearMan(params));
    }

    //编辑成员别名

    public Observable<ResponseData> setGroupAlias(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setGroupAlias(params));
    }
    //退出群组

    public Observable<ResponseData> exitGroup(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().exitGroup(params));
    }

    //设置相册图片

    public Observable<ResponseData> setAlbumImg(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setAlbumImg(params));
    }

    //活动接口开始=-------------------

    //活动-发起
    public Observable<ResponseData<ActivityPubilshBean>> activityInitiate(Map<String, String> params) {
        // Typed with ActivityPubilshBean.
        return applySchedulers(getService().activityInitiate(params));
    }

    //活动-活动列表
    public Observable<ResponseData<ActivityListBean>> activityList(Map<String, String> params) {
        // Typed with ActivityListBean.
        return applySchedulers(getService().activityList(params));
    }

    //活动详情

    public Observable<ResponseData<ActivityDetailsBean>> activityDetails(Map<String, String> params) {
        // Typed with ActivityDetailsBean.
        return applySchedulers(getService().activityDetails(params));
    }

    //活动成员列表

    public Observable<ResponseData<ActivityInitiatMemberBean>> activityInitiatMember(Map<String, String> params) {
        // Typed with ActivityInitiatMemberBean.
        return applySchedulers(getService().activityInitiatMember(params));
    }

    //活动取消报名

    public Observable<ResponseData> activityCancelSignUp(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().activityCancelSignUp(params));
    }

    //活动取消

    public Observable<ResponseData> activityCancel(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().activityCancel(params));
    }

    //活动报名

    public Observable<ResponseData> activitySignUp(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().activitySignUp(params));
    }

    //活动编辑

    public Observable<ResponseData> activityeDitActivity(Map<String, String> params) {
        // Calls activityeDitActivity, spelled as the service method is.
        return applySchedulers(getService().activityeDitActivity(params));
    }

    //活动分享

    public Observable<ResponseData<ActivityShareBean>> activityShareActivity(Map<String, String> params) {
        // Typed with ActivityShareBean.
        return applySchedulers(getService().activityShareActivity(params));
    }

    //发起投票

    public Observable<ResponseData<GroupVoteDetailsBean>> releaseVote(Map<String, String> params) {
        // Typed with GroupVoteDetailsBean, shared with queryVoteDetails.
        return applySchedulers(getService().releaseVote(params));
    }

    //投票

    public Observable<ResponseData> vote(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().vote(params));
    }

    //投票查询

    public Observable<ResponseData<GroupVoteListBean>> queryForVoteList(Map<String, String> params) {
        // Typed with GroupVoteListBean.
        return applySchedulers(getService().queryForVoteList(params));
    }
    //投票详情

    public Observable<ResponseData<GroupVoteDetailsBean>> queryVoteDetails(Map<String, String> params) {
        // Same GroupVoteDetailsBean type as releaseVote.
        return applySchedulers(getService().queryVoteDetails(params));
    }

    //已投票详情

    public Observable<ResponseData<GroupYetVoteOptDetailsBean>> queryYetVoteOptDetails(Map<String, String> params) {
        // Typed with GroupYetVoteOptDetailsBean.
        return applySchedulers(getService().queryYetVoteOptDetails(params));
    }

    //删除投票

    public Observable<ResponseData> deleteVote(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().deleteVote(params));
    }

    //隐藏群

    public Observable<ResponseData> stealthGroup(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().stealthGroup(params));
    }
    //禁言

    public Observable<ResponseData> setUserBanned(Map<String, String> params) {
        // Raw ResponseData; the counterpart of removeUserBanned.
        return applySchedulers(getService().setUserBanned(params));
    }

    //查询禁言成员（后台）

    public Observable<ResponseData> queryBannedUserStat(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().queryBannedUserStat(params));
    }

    //取消禁言

    public Observable<ResponseData> removeUserBanned(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().removeUserBanned(params));
    }

    //查询隐藏群list

    public Observable<ResponseListData<QueryGroupHiddenListBean>> queryGroupHiddenList(Map<String, String> params) {
        // Typed as ResponseListData<QueryGroupHiddenListBean>.
        return applySchedulers(getService().queryGroupHiddenList(params));
    }

    //停止收款

    public Observable<ResponseData> stopCollect(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().stopCollect(params));
    }

    //定额

    public Observable<ResponseData<CollectMoneyBean>> capitation(Map<String, String> params) {
        // Shares CollectMoneyBean with appoint.
        return applySchedulers(getService().capitation(params));
    }
    //指定

    public Observable<ResponseData<CollectMoneyBean>> appoint(Map<String, String> params) {
        // Same CollectMoneyBean type as capitation.
        return applySchedulers(getService().appoint(params));
    }
    //余额模式（支付）

    public Observable<ResponseData<GroupByPayBean>> payCollect(Map<String, String> params) {
        // Typed with GroupByPayBean.
        return applySchedulers(getService().payCollect(params));
    }
    //微信支付

    public Observable<ResponseData<GroupByPayWXBean>> payCollectWX(Map<String, String> params) {
        // Typed with GroupByPayWXBean.
        return applySchedulers(getService().payCollectWX(params));
    }
    //查询群收款记录

    public Observable<ResponseListData<CollectRecordBean>> queryCollectRecord(Map<String, String> params) {
        // Typed as ResponseListData<CollectRecordBean>.
        return applySchedulers(getService().queryCollectRecord(params));
    }

    //查询收款首页信息

    public Observable<ResponseData<CollectHomeInformBean>> queryHomeInform(Map<String, String> params) {
        // Typed with CollectHomeInformBean.
        return applySchedulers(getService().queryHomeInform(params));
    }
    //签到

    public Observable<ResponseData> addSign(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().addSign(params));
    }
    //查询签到列表
    public Observable<ResponseData<SignListBean>> queryForSignList(Map<String, String> params) {
        // Typed with SignListBean.
        return applySchedulers(getService().queryForSignList(params));
    }

    //点赞

    public Observable<ResponseData> giveLike(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().giveLike(params));
    }

    //查询图片模板列表

    public Observable<ResponseData<ImgTemplateBean>> getImgTemplate(Map<String, String> params) {
        // Typed with ImgTemplateBean.
        return applySchedulers(getService().getImgTemplate(params));
    }

    //创建群相册

    public Observable<ResponseData<GroupAlbumCreateBean>> createGroupAlbum(Map<String, String> params) {
        // Typed with GroupAlbumCreateBean, shared with uploadPhoto.
        return applySchedulers(getService().createGroupAlbum(params));
    }

    //上传群相册

    public Observable<ResponseData<GroupAlbumCreateBean>> uploadPhoto(Map<String, String> params) {
        // Same GroupAlbumCreateBean type as createGroupAlbum.
        return applySchedulers(getService().uploadPhoto(params));
    }

    //查询相册群组分类

    public Observable<ResponseData<GroupAlbumListBean>> queryGroupAlbumList(Map<String, String> params) {
        // Typed with GroupAlbumListBean.
        return applySchedulers(getService().queryGroupAlbumList(params));
    }

    //查询群相册

    public Observable<ResponseData<GroupAlbumBean>> queryGroupAlbum(Map<String, String> params) {
        // Typed with GroupAlbumBean.
        return applySchedulers(getService().queryGroupAlbum(params));
    }

    //编辑群相册

    public Observable<ResponseData> editGroupAlbum(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().editGroupAlbum(params));
    }

    //删除群相册

    public Observable<ResponseData> deleteGroupAlbum(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().deleteGroupAlbum(params));
    }

    //删除图片批量删除

    public Observable<ResponseData> deleteBatchPhotos(Map<String, String> params) {
        // Raw ResponseData. Several photos must be encoded into string values, since params is a
        // string map.
        return applySchedulers(getService().deleteBatchPhotos(params));
    }

    //查询群图片上传记录

    public Observable<ResponseData<UploadRecordBean>> queryUploadRecord(Map<String, String> params) {
        // Typed with UploadRecordBean.
        return applySchedulers(getService().queryUploadRecord(params));
    }

    //查询群人气排行榜

    public Observable<ResponseListData<ListRankingBean>> queryListRanking(Map<String, String> params) {
        // Typed as ResponseListData<ListRankingBean>, shared with the member ranking.
        return applySchedulers(getService().queryListRanking(params));
    }

    //查询群成员排行榜

    public Observable<ResponseListData<ListRankingBean>> queryListMemberRanking(Map<String, String> params) {
        // Same ResponseListData<ListRankingBean> type as queryListRanking.
        return applySchedulers(getService().queryListMemberRanking(params));
    }

    //切换特效

    public Observable<ResponseData> switchEffect(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().switchEffect(params));
    }
    //查询自己拥有的特效列表

    public Observable<ResponseData<EffectOwnListBean>> queryOwnEffectList(Map<String, String> params) {
        // Typed with EffectOwnListBean.
        return applySchedulers(getService().queryOwnEffectList(params));
    }

    //查询特效列表

    public Observable<ResponseData<EffectListBean>> queryEffectList(Map<String, String> params) {
        // Typed with EffectListBean.
        return applySchedulers(getService().queryEffectList(params));
    }
    //设置特效状态

    public Observable<ResponseData> setEffectState(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setEffectState(params));
    }
    //购买特效

    public Observable<ResponseData> payEffect(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().payEffect(params));
    }

    //查询特效状态

    public Observable<ResponseData<EffectStateBean>> effectState(Map<String, String> params) {
        // Typed with EffectStateBean.
        return applySchedulers(getService().effectState(params));
    }

    //VIP接口开始

    //svip - 开通（钻石） 或 续费
    public Observable<ResponseData<PaySucceed>> buySVIPByDiam(Map<String, String> params) {
        // The Diam and BL variants return PaySucceed, WX returns AddAccountDiamByTenpayBean and ZFB returns
        // AlipayBean. The upgrade and vip calls keep the same split.
        return applySchedulers(getService().buySVIPByDiam(params));
    }

    //svip - 开通（余额） 或 续费
    public Observable<ResponseData<PaySucceed>> buySVIPByBL(Map<String, String> params) {
        // Typed with PaySucceed.
        return applySchedulers(getService().buySVIPByBL(params));
    }

    //svip - 开通（微信） 或 续费
    public Observable<ResponseData<AddAccountDiamByTenpayBean>> buySVIPByWX(Map<String, String> params) {
        // Typed with AddAccountDiamByTenpayBean.
        return applySchedulers(getService().buySVIPByWX(params));
    }

    //svip - 开通（支付宝） 或 续费
    public Observable<ResponseData<AlipayBean>> buySVIPByZFB(Map<String, String> params) {
        // Typed with AlipayBean from module_vip.
        return applySchedulers(getService().buySVIPByZFB(params));
    }

    //svip - 升级（钻石）
    public Observable<ResponseData<PaySucceed>> upgradeSVIPByDiam(Map<String, String> params) {
        // Typed with PaySucceed.
        return applySchedulers(getService().upgradeSVIPByDiam(params));
    }

    //svip - 升级（余额）
    public Observable<ResponseData<PaySucceed>> upgradeSVIPByBL(Map<String, String> params) {
        // Typed with PaySucceed.
        return applySchedulers(getService().upgradeSVIPByBL(params));
    }

    //svip - 升级（微信）
    public Observable<ResponseData<AddAccountDiamByTenpayBean>> upgradeSVIPByWX(Map<String, String> params) {
        // Typed with AddAccountDiamByTenpayBean.
        return applySchedulers(getService().upgradeSVIPByWX(params));
    }

    //svip - 升级（支付宝）
    public Observable<ResponseData<AlipayBean>> upgradeSVIPByZFB(Map<String, String> params) {
        // Typed with AlipayBean.
        return applySchedulers(getService().upgradeSVIPByZFB(params));
    }


    //vip - 开通（钻石） 或 续费
    public Observable<ResponseData<PaySucceed>> buyVIPByDiam(Map<String, String> params) {
        // Typed with PaySucceed.
        return applySchedulers(getService().buyVIPByDiam(params));
    }

    //vip - 开通（余额） 或 续费
    public Observable<ResponseData<PaySucceed>> buyVIPByBL(Map<String, String> params) {
        // Typed with PaySucceed.
        return applySchedulers(getService().buyVIPByBL(params));
    }

    //vip - 开通（微信） 或 续费
    public Observable<ResponseData<AddAccountDiamByTenpayBean>> buyVIPByWX(Map<String, String> params) {
        // Typed with AddAccountDiamByTenpayBean.
        return applySchedulers(getService().buyVIPByWX(params));
    }

    //vip - 开通（支付宝） 或 续费
    public Observable<ResponseData<AlipayBean>> buyVIPByZFB(Map<String, String> params) {
        // Typed with AlipayBean.
        return applySchedulers(getService().buyVIPByZFB(params));
    }


    //我的删除动态接口
    public Observable<ResponseData> myDeleteDymc(Map<String, String> params) {
        // Raw ResponseData; recoverDymc below is its counterpart.
        return applySchedulers(getService().myDeleteDymc(params));
    }

    //恢复已经删除的动态接口
    public Observable<ResponseData> recoverDymc(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().recoverDymc(params));
    }

    //查看老收益，详情
    public Observable<ResponseData<EarningsOldBillDetailsBean>> queryShouyiOldBillDetail(Map<String, String> params) {
        // Typed with EarningsOldBillDetailsBean.
        return applySchedulers(getService().queryShouyiOldBillDetail(params));
    }

    /**
     *************************行业资讯*********************************************************************
     */

    public Observable<ResponseData<List<Label>>> queryInfoChannelList(Map<String, String> params) {

        // Typed as ResponseData<List<Label>>, with Label from module_information.
        return applySchedulers(getService().queryInfoChannelList(params));
    }

    /**
     ******************************约友*******************************************************************
     */

    //按用戶ID查询用戶信息
    public Observable<ResponseData<LeisureGetUserByAccountBean>> getUserByAccount(@FieldMap Map<String, String> params) {
        // Typed with LeisureGetUserByAccountBean.
        return applySchedulers(getService().getUserByAccount(params));
    }

    //按用戶手机號查询用戶信息
    public Observable<ResponseListData<LeisureGetUserByAccountBean>> getUserByMobile(@FieldMap Map<String, String> params) {
        // Typed as ResponseListData<LeisureGetUserByAccountBean>, a list where the account lookup
        // returns one bean.
        return applySchedulers(getService().getUserByMobile(params));
    }

    //按用戶邮箱查询用戶信息
    public Observable<ResponseListData<LeisureGetUserByAccountBean>> getUserByEmail(@FieldMap Map<String, String> params) {
        // Same list type as getUserByMobile.
        return applySchedulers(getService().getUserByEmail(params));
    }

    //第三方帐号查询用戶信息
    public Observable<ResponseData<LeisureGetUserByAccountBean>> getUserByThirdAuth(@FieldMap Map<String, String> params) {
        // Typed with a single LeisureGetUserByAccountBean.
        return applySchedulers(getService().getUserByThirdAuth(params));
    }

    //帐号密码登录
    public Observable<ResponseData<LoginBean>> byAccountPassword(@FieldMap Map<String, String> params) {
        // Typed with LoginBean; the seven login wrappers here each call their own service method.
        return applySchedulers(getService().byAccountPassword(params));
    }

    //帐号验证码登录
    public Observable<ResponseData<LoginBean>> byAccountVerifyCode(@FieldMap Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().byAccountVerifyCode(params));
    }

    //手机号密码登录
    public Observable<ResponseData<LoginBean>> byMobilePassword(@FieldMap Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().byMobilePassword(params));
    }

    //手机号验证码登录
    public Observable<ResponseData<LoginBean>> byMobileVerifyCode(@FieldMap Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().byMobileVerifyCode(params));
    }

    //邮箱密码登录
    public Observable<ResponseData<LoginBean>> byEmailPassword(@FieldMap Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().byEmailPassword(params));
    }

    //邮箱验证码登录
    public Observable<ResponseData<LoginBean>> byEmailVerifyCode(@FieldMap Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().byEmailVerifyCode(params));
    }

    //第三方帐号登录
    public Observable<ResponseData<LoginBean>> byThirdAuth(@FieldMap Map<String, String> params) {
        // Typed with LoginBean.
        return applySchedulers(getService().byThirdAuth(params));
    }

    //发送登录验证码
    public Observable<ResponseData<Object>> sendUserVerifyCode(@FieldMap Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().sendUserVerifyCode(params));
    }

    //验证帐号或手机号验证码
    public Observable<ResponseData<Object>> validUserVerifyCode(@FieldMap Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().validUserVerifyCode(params));
    }

    //重置用戶密码
    public Observable<ResponseData<Object>> resetUserPassword(@FieldMap Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().resetUserPassword(params));
    }

    //用户注销
    public Observable<ResponseData<Object>> logOffUser(@FieldMap Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().logOffUser(params));
    }

    //普通登出
    public Observable<ResponseData<Object>> logout(@FieldMap Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().logout(params));
    }

    //子帐号账号切换
    public Observable<ResponseData<Object>> switchuser(@FieldMap Map<String, String> params) {
        // Typed as ResponseData<Object>.
        return applySchedulers(getService().switchuser(params));
    }

    /**
     * Raw ResponseData; the map goes through unchanged.
     */
    public Observable<ResponseData> sendMobileVerifyCode(Map<String, String> params) {
        return applySchedulers(getService().sendMobileVerifyCode(params));
    }

    /**
     * Raw ResponseData.
     */
    public Observable<ResponseData> sendEmailVerifyCode(Map<String, String> params) {
        return applySchedulers(getService().sendEmailVerifyCode(params));
    }

    /**
     * Typed with ImgCodeBean.
     */
    public Observable<ResponseData<ImgCodeBean>> getVerifyImg(Map<String, String> params) {
        return applySchedulers(getService().getVerifyImg(params));
    }


    /**
     * Typed with JsonObject.
     */
    public Observable<ResponseData<JsonObject>> queryMembersListByAccount(Map<String, String> params) {
        return applySchedulers(getService().queryMembersListByAccount(params));
    }

    //获取临时密码
    public Observable<ResponseData<JsonObject>> getTemporaryPassword(@FieldMap Map<String, String> params) {
        // Typed with JsonObject.
        return applySchedulers(getService().getTemporaryPassword(params));
    }

    //设置密码
    public Observable<ResponseData> setPassword(@FieldMap Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().setPassword(params));
    }

    //获取轮播图数据
    public Observable<ResponseListData<BannerDataBean>> getBannerData(Map<String, String> params) {
        // Typed as ResponseListData<BannerDataBean>.
        return applySchedulers(getService().getBannerData(params));
    }

    //------------房产------------

    //首页轮播图
    public Observable<ResponseData<List<BannerBean>>> getIndexBannerParam(Map<String, String> params) {
        // Typed as ResponseData<List<BannerBean>>.
        return applySchedulers(getService().getIndexBanner(params));
    }

    //新房推荐
    public Observable<ResponseListData<NewHouseRecommendBean>> getNewHouseRecommendParam(Map<String, String> params) {
        // Typed as ResponseListData<NewHouseRecommendBean>.
        return applySchedulers(getService().getNewHouseRecommend(params));
    }

    //二手房推荐
    public Observable<ResponseListData<SecondHouseRecommendBean>> getSecondHouseRecommendParam(Map<String, String> params) {
        // Typed as ResponseListData<SecondHouseRecommendBean>.
        return applySchedulers(getService().getSecondHouseRecommend(params));
    }

    //租房推荐
    public Observable<ResponseListData<LeaseHouseRecommendBean>> getLeaseHouseRecommendParam(Map<String, String> params) {
        // Typed as ResponseListData<LeaseHouseRecommendBean>.
        return applySchedulers(getService().getLeaseHouseRecommend(params));
    }

    //按价格推荐新房
    public Observable<ResponseData<NewHouseRecommendByPriceBean>> getNewHouseRecommendByPriceParam(Map<String, String> params) {
        // Typed with NewHouseRecommendByPriceBean.
        return applySchedulers(getService().getNewHouseRecommendByPrice(params));
    }

    //二手房热门
    public Observable<ResponseListData<SecondHouseHotBean>> getSecondHouseHotParam(Map<String, String> params) {
        // Typed as ResponseListData<SecondHouseHotBean>.
        return applySchedulers(getService().getSecondHouseHot(params));
    }

    //租房热门
    public Observable<ResponseListData<LeaseHouseHotBean>> getLeaseHouseHotParam(Map<String, String> params) {
        // Typed as ResponseListData<LeaseHouseHotBean>.
        return applySchedulers(getService().getLeaseHouseHot(params));
    }

    //猜你喜欢
    public Observable<ResponseListData<GuessYouLike>> getGuessYouLikeParam(Map<String, String> params) {
        // Typed as ResponseListData<GuessYouLike>, shared with getCommentListParam.
        return applySchedulers(getService().getGuessYouLike(params));
    }

    //其它咨询电话
    public Observable<ResponseData<OtherTelBean>> getOtherConsultationParam(Map<String, String> params) {
        // Typed with OtherTelBean.
        return applySchedulers(getService().getOtherConsultation(params));
    }

    //子区域
    public Observable<ResponseListData<AddressBean>> getChildAreaParam(Map<String, String> params) {
        // Typed as ResponseListData<AddressBean>.
        return applySchedulers(getService().getChildArea(params));
    }

    //新房列表
    public Observable<ResponseData<NewHousePage>> getSearchForNewHousePageParam(Map<String, String> params) {
        // Typed with NewHousePage.
        return applySchedulers(getService().getSearchForNewHousePage(params));
    }

    //二手房列表
    public Observable<ResponseData<SecondHousePage>> getSearchForSecondHousePageParam(Map<String, String> params) {
        // Typed with SecondHousePage.
        return applySchedulers(getService().getSearchForSecondHousePage(params));
    }

    //租房列表
    public Observable<ResponseData<LeaseHousePage>> getSearchForLeaseHousePageParam(Map<String, String> params) {
        // Typed with LeaseHousePage.
        return applySchedulers(getService().getSearchForLeaseHousePage(params));
    }

    //新房详情
    public Observable<ResponseData<NewDetailsBean>> getNewHouseDeailParam(Map<String, String> params) {
        // Calls getNewHouseDeail with that spelling.
        return applySchedulers(getService().getNewHouseDeail(params));
    }

    //新房户型
    public Observable<ResponseListData<NewHouseTypeBean>> getNewHouseTypeParam(Map<String, String> params) {
        // Typed as ResponseListData<NewHouseTypeBean>.
        return applySchedulers(getService().getNewHouseType(params));
    }

    //新房户型数量
    public Observable<ResponseData<HouseTypeNumBean>> getNewHouseTypeNumParam(Map<String, String> params) {
        // Typed with HouseTypeNumBean.
        return applySchedulers(getService().getNewHouseTypeNum(params));
    }

    //户型详情
    public Observable<ResponseData<HouseTypeDetailsBean>> getNewHouseTypeDeailParam(Map<String, String> params) {
        // Typed with HouseTypeDetailsBean.
        return applySchedulers(getService().getNewHouseTypeDeail(params));
    }

    //楼盘详情
    public Observable<ResponseData<ProjectsBean>> getEstateDeailParam(Map<String, String> params) {
        // Typed with ProjectsBean.
        return applySchedulers(getService().getEstateDeail(params));
    }

    //二手房详情
    public Observable<ResponseData<OldDetailsBean>> getSecondHouseDetailParam(Map<String, String> params) {
        // Typed with OldDetailsBean.
        return applySchedulers(getService().getSecondHouseDetail(params));
    }

    //二手房小区信息
    public Observable<ResponseData<CommunityOldDetailsBean>> getSecondHouseDetailCommunityParamParam(Map<String, String> params) {
        // The wrapper name doubles Param, but the service method is getSecondHouseDetailCommunity.
        return applySchedulers(getService().getSecondHouseDetailCommunity(params));
    }

    //小区相关信息
    public Observable<ResponseListData<GuessYouLike>> getCommentListParam(Map<String, String> params) {
        // Calls getCommunityCommentList and returns the same GuessYouLike type as
        // getGuessYouLikeParam.
        return applySchedulers(getService().getCommunityCommentList(params));
    }

    //租房详情
    public Observable<ResponseData<RentingDetailsBean>> getLeaseHouseDetailsParam(Map<String, String> params) {
        // Typed with RentingDetailsBean.
        return applySchedulers(getService().getLeaseHouseDetails(params));
    }

    //相似租房
    public Observable<ResponseListData<LeaseHouseAlikeBean>> getLeaseHouseAlikeParam(Map<String, String> params) {
        // Typed as ResponseListData<LeaseHouseAlikeBean>.
        return applySchedulers(getService().getLeaseHouseAlike(params));
    }

    //租房点赞
    public Observable<ResponseData> getLeaseHouseThumbUpParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getLeaseHouseThumbUp(params));
    }

    //房源点赞
    public Observable<ResponseData> getNewHouseLikesParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getNewHouseLikes(params));
    }

    //收藏房源（sourceType 1-新房，2-二手房/商铺/写字楼，3-租房）
    public Observable<ResponseData> getCollectParam(Map<String, String> params) {
        // The sourceType key from the label above must be in params, because this layer adds none.
        return applySchedulers(getService().getCollect(params));
    }

    //收藏新房
    public Observable<ResponseData> getNewHouseCollectParam(Map<String, String> params) {
        // Calls getCollect, the same service method as getCollectParam, with the map unchanged, so
        // the two wrappers behave identically. The kind of listing is set only by what the caller
        // puts in params.
        return applySchedulers(getService().getCollect(params));
    }

    //我的收藏
    public Observable<ResponseData<CollectionBean>> myHouseCollections(Map<String, String> params) {
        // Calls getMyCollection and returns CollectionBean.
        return applySchedulers(getService().getMyCollection(params));
    }

    //取消收藏
    public Observable<ResponseData> getCollectionCancelParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getCollectionCancel(params));
    }

    //清空收藏
    public Observable<ResponseData> cleanCollections(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().cleanCollections(params));
    }

    //发布二手房
    public Observable<ResponseData> getPublishSecondHouseListParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getPublishSecondHouseList(params));
    }

    //获取待修改的二手房
    public Observable<ResponseData<EditOldHouseBean>> getToEditSecondHouseParam(Map<String, String> params) {
        // Typed with EditOldHouseBean.
        return applySchedulers(getService().getToEditSecondHouse(params));
    }

    //修改二手房
    public Observable<ResponseData> getUpdateSecondHouseParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getUpdateSecondHouse(params));
    }

    //发布租房
    public Observable<ResponseData> getLeaseHousePublishLeaseHouseParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getLeaseHousePublishLeaseHouse(params));
    }

    //获取待修改的租房
    public Observable<ResponseData<EditLeaseHouseBean>> getToEditLeaseHouseParam(Map<String, String> params) {
        // Typed with EditLeaseHouseBean.
        return applySchedulers(getService().getToEditLeaseHouse(params));
    }

    //修改租房
    public Observable<ResponseData> getUpdateLeaseHouseParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getUpdateLeaseHouse(params));
    }

    //发布新房
    public Observable<ResponseData> getPublishNewHouseParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getPublishNewHouse(params));
    }

    //获取待修改的新房
    public Observable<ResponseData<EditNewHouseBean>> getToEditNewHouseParam(Map<String, String> params) {
        // Typed with EditNewHouseBean.
        return applySchedulers(getService().getToEditNewHouse(params));
    }

    //修改新房
    public Observable<ResponseData> getUpdateNewHouseParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getUpdateNewHouse(params));
    }

    //举报虚假房源
    public Observable<ResponseData> gethouseAgainstParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().gethouseAgainst(params));
    }

    //预约看房
    public Observable<ResponseData> getAppointParam(Map<String, String> params) {
        // Raw ResponseData. The code from getSendVerifyParam reaches it only through params.
        return applySchedulers(getService().getAppoint(params));
    }

    //预约看房短信验证码
    public Observable<ResponseData> getSendVerifyParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getSendVerify(params));
    }

    //我的浏览记录
    public Observable<ResponseData<BrowsingHistoryBean>> getViewRecordMyBrowseParam(Map<String, String> params) {
        // Typed with BrowsingHistoryBean.
        return applySchedulers(getService().getViewRecordMyBrowse(params));
    }

    //删除浏览记录
    public Observable<ResponseData<CollectionBean>> getViewRecordDeleteParam(Map<String, String> params) {
        // Typed with CollectionBean.
        return applySchedulers(getService().getViewRecordDelete(params));
    }

    //清空浏览记录
    public Observable<ResponseData<CollectionBean>> getViewRecordClearParam(Map<String, String> params) {
        // Typed with CollectionBean.
        return applySchedulers(getService().getViewRecordClear(params));
    }

    //------------律师------------

    //律师首页轮播图
    public Observable<ResponseData> getLawBannerParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getLawBanner(params));
    }

    //律师首页热门搜索
    public Observable<ResponseData> getLawSearchHotParam(Map<String, String> params) {
        // Raw ResponseData.
        return applySchedulers(getService().getLawSearchHot(params));
    }

    //推荐律师
    public Observable<ResponseData<List<LawyerRecommendBean>>> getLawyerRecommendParam(Map<String, String> params) {
        // Typed as ResponseData<List<LawyerRecommendBean>>.
        return applySchedulers(getService().getLawyerRecommend(params));
    }

    //推荐律所
    public Observable<ResponseData<List<LawfirmRecommendBean>>> getLawfirmRecommendParam(Map<String, String> params) {
        // Typed as ResponseData<List<LawfirmRecommendBean>>.
        return applySchedulers(getService().getLawfirmRecommend(params));
    }

    //律师列表
    public Observable<ResponseData<LawyerListBean>> getSearchForLawyerPageParam(Map<String, String> params) {
        // Typed with LawyerListBean.
        return applySchedulers(getService().getSearchForLawyerPage(params));
    }

    //律所列表
    public Observable<ResponseData<LawFirmBean>> getSearchForLawfirmPageParam(Map<String, String> params) {
        // Typed with LawFirmBean.
        return applySchedulers(getService().getSearchForLawfirmPage(params));
    }

    //案件类型
    public Observable<ResponseData<List<CaseTypeBean>>> getCaseTypeList(Map<String, String> params) {
        // Typed as ResponseData<List<CaseTypeBean>>.
        return applySchedulers(getService().getCaseTypeList(params));
    }

    //律师详情
    public Observable<ResponseData<LawyerDetailsBean>> getLawyerDeailPageParam(Map<String, String> params) {
        // Typed with LawyerDetailsBean.
        return applySchedulers(getService().getLawyerDeailPage(params));
    }

    //律师基本信息
    public Observable<ResponseData<BaseInfoBean>> getBaseInfoPageParam(Map<String, String> params) {
        // Typed with BaseInfoBean.
        return applySchedulers(getService().getBaseInfoPage(params));
    }

    //律师解答
    public Observable<ResponseData<AnswersBean>> getAnswersParam(Map<String, String> params) {
        // Typed with AnswersBean.
        return applySchedulers(getService().getAnswers(params));
    }

    //用户评价
    public Observable<ResponseData<UserEvaluateBean>> getUserEvaluatePageParam(Map<String, String> params) {
        // Typed with UserEvaluateBean.
        return applySchedulers(getService().getUserEvaluatePage(params));
    }

    //律所详情
    public Observable<ResponseData<LawFirmInfoBean>> getLawfirmDeail(Map<String, String> params) {
        // Typed with LawFirmInfoBean.
        return applySchedulers(getService().getLawfirmDeail(params));
    }

    //律所基本信息
    public Observable<ResponseData<LawFirmBaseInfoBean>> getLawFirmBaseInfo(Map<String, String> params) {
        // Typed with LawFirmBaseInfoBean.
        return applySchedulers(getService().getLawFirmBaseInfo(params));
    }

    //律所团队
    public Observable<ResponseData<LawyerTeamBean>> getLawyerTeam(Map<String, String> params) {
        // Typed with LawyerTeamBean.
        return applySchedulers(getService().getLawyerTeam(params));
    }

    //律所成功案例
    public Observable<ResponseData<LawSuccessCaseBean>> getLawSuccessCase(Map<String, String> params) {
        // Typed with LawSuccessCaseBean.
        return applySchedulers(getService().getLawSuccessCase(params));
    }

    //成功案例详情
    public Observable<ResponseData<LawSuccessCaseBean.SuccessCaseListBean>> getLawSuccessCaseDeails(Map<String, String> params) {
        // Typed with the nested LawSuccessCaseBean.SuccessCaseListBean.
        return applySchedulers(getService().getLawSuccessCaseDeails(params));
    }

    //收藏律师/律所/法规（infoType、levelId 区分）
    public Observable<ResponseData> getLawCollect(Map<String, String> params) {
        // Raw ResponseData. infoType and levelId must be in params.
        return applySchedulers(getService().getLawCollect(params));
    }

    //法规效力级别
    public Observable<ResponseListData<LawLevelBean>> getLawLevelList(Map<String, String> params) {
        // Typed as ResponseListData<LawLevelBean>.
        return applySchedulers(getService().getLawLevelList(params));
    }

    //法规效力级别（法规列表页）
    public Observable<ResponseListData<LawLevelBean>> getStatuteLevelList(Map<String, String> params) {
        // Calls getLawLevelList, the same service method as getLawLevelList above, with the map
        // unchanged, so the two wrappers return the same thing for the same params.
        return applySchedulers(getService().getLawLevelList(params));
    }

    //法规时效性
    public Observable<ResponseListData<LawLevelBean>> getLawStatusList(Map<String, String> params) {
        // Typed as ResponseListData<LawLevelBean>.
        return applySchedulers(getService().getLawStatusList(params));
    }

    //法规发布部门
    public Observable<ResponseListData<LawLevelBean>> getLawPublishDeptList(Map<String, String> params) {
        // Typed as ResponseListData<LawLevelBean>.
        return applySchedulers(getService().getLawPublishDeptList(params));
    }

    //法规搜索
    public Observable<ResponseData<LawsAndRegulationsListBean>> getStatuteSearch(Map<String, String> params) {
        // Typed with LawsAndRegulationsListBean.
        return applySchedulers(getService().getStatuteSearch(params));
    }

    //地方法规
    public Observable<ResponseData<LawsAndRegulationsListBean>> getStatuteArea(Map<String, String> params) {
        // Typed with LawsAndRegulationsListBean.
        return applySchedulers(getService().getStatuteArea(params));
    }

    //最新法规
    public Observable<ResponseData<LawsAndRegulationsListBean>> getNewStatute(Map<String, String> params) {
        // Typed with LawsAndRegulationsListBean.
        return applySchedulers(getService().getNewStatute(params));
    }

    //法规详情
    public Observable<ResponseData<StatuteDetailsBean>> getStatuteDetails(Map<String, String> params) {
        // Typed with StatuteDetailsBean.
        return applySchedulers(getService().getStatuteDetails(params));
    }

    //咨询详情
    public Observable<ResponseData<MyConsultBean.RowsBean>> getConsultDetails(Map<String, String> params) {
        // Typed with the nested MyConsultBean.RowsBean.
        return applySchedulers(getService().getConsultDetails(params));
    }

    //咨询的回答列表
    public Observable<ResponseData<MyConsultBean>> getAnswerList(Map<String, String> params) {
        // Typed with MyConsultBean.
        return applySchedulers(getService().getAnswerList(params));
    }

    //搜索咨询
    public Observable<ResponseData<MyConsultBean>> getConsultSearch(Map<String, String> params) {
        // Typed with MyConsultBean.
        return applySchedulers(getService().getConsultSearch(params));
    }

    //发布咨询
    public Observable<ResponseData<String>> getPublishConsult(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().getPublishConsult(params));
    }

    //回复咨询
    public Observable<ResponseData<String>> getConsultReply(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().getConsultReply(params));
    }

    //采纳回答
    public Observable<ResponseData<String>> getAdopt(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().getAdopt(params));
    }

    //回答点赞
    public Observable<ResponseData<String>> getConsultLike(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().getConsultLike(params));
    }

    //评价回答
    public Observable<ResponseData<String>> getConsultReplyEvaluate(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().getConsultReplyEvaluate(params));
    }

    //------------钱包金豆、个体商户认证------------

    //金豆兑换金币列表
    public Observable<ResponseData<List<BeanBean>>> getBeans(Map<String, String> params) {
        // Typed as ResponseData<List<BeanBean>>.
        return applySchedulers(getService().getBeans(params));
    }

    //确认金豆兑换金币数值
    public Observable<ResponseData<String>> getCoinByDot(Map<String, String> params) {
        // Typed as ResponseData<String>. dotExchange below is the separate call that performs the
        // exchange.
        return applySchedulers(getService().getCoinByDot(params));
    }

    //金豆兑换金币
    public Observable<ResponseData<String>> dotExchange(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().dotExchange(params));
    }

    //购买金币（余额支付）
    public Observable<ResponseData<String>> addAccountCoinByYuepay(Map<String, String> params) {
        // Typed as ResponseData<String>.
        return applySchedulers(getService().addAccountCoinByYuepay(params));
    }

    //金豆收到记录
    public Observable<ResponseData<List<BeansReceiveBillBean>>> queryBeansReceiveBills(Map<String, String> params) {
        // Typed as ResponseData<List<BeansReceiveBillBean>>.
        return applySchedulers(getService().queryBeansReceiveBills(params));
    }

    //金豆送出记录
    public Observable<ResponseData<List<BeansSendBillBean>>> queryBeansSendBills(Map<String, String> params) {
        // Typed as ResponseData<List<BeansSendBillBean>>.
        return applySchedulers(getService().queryBeansSendBills(params));
    }

    //个体商户认证详情（房产）
    public Observable<ResponseData<CertificationAuthorityIndividualBusinessDetailBean>> getCertificationAuthorityIndividualBusinessEstateDetail(Map<String, String> params) {
        // Typed with CertificationAuthorityIndividualBusinessDetailBean.
        return applySchedulers(getService().getCertificationAuthorityIndividualBusinessEstateDetail(params));
    }

    //个体商户认证详情（汽车）
    public Observable<ResponseData<CertificationAuthorityIndividualBusinessDetailBean>> getCertificationAuthorityIndividualBusinessAutoDetail(Map<String, String> params) {
        // Same detail bean as the estate variant; only the service method differs.
        return applySchedulers(getService().getCertificationAuthorityIndividualBusinessAutoDetail(params));
    }

    //提交个体商户认证（房产）
    public Observable<ResponseData<JsonObject>> certificationAuthorityEstateSubmit(Map<String, String> params) {
        // Typed with JsonObject.
        return applySchedulers(getService().certificationAuthorityEstateSubmit(params));
    }

    //提交个体商户认证（汽车）
    public Observable<ResponseData<JsonObject>> certificationAuthorityAutoSubmit(Map<String, String> params) {
        // Typed with JsonObject, like the estate submit.
        return applySchedulers(getService().certificationAuthorityAutoSubmit(params));
    }
}
