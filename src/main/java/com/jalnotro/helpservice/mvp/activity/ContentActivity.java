/*
 * Opens one of many screens inside a single activity, chosen by the integer extra "key_fragment"
 * on the launching intent. onCreate inflates the layout that holds the fragmentContent container,
 * hands the intent to switchFragment, and only then registers the activity with the application's
 * activity manager. switchFragment maps each key to a fragment built from further intent extras
 * and passes it to one of two replaceFragment overloads. One styles the status bar through
 * ImmersionBar with a color and a font shade, the other applies fixed window flags, and both end
 * in a transaction that replaces the container's content. Touches are screened to dismiss the
 * keyboard and relayed to registered listeners, and the back key goes to the hosted fragment when
 * it is a BaseFragment.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gyf.barlibrary.ImmersionBar;
import com.king.base.util.LogUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EnterpriseBean;
import com.jalnotro.helpservice.bean.SubAccountAuth;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.module_chat.view.fragment.EmoticonManageFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FansManageFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FileStatusFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsListGroupEditFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsListGroupFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsListGroupNewAddMembersFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsListGroupNewFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsSetGroupCreateFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsSetGroupFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsSetGroupListFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.ImageVideoHistoryFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.InteractiveNotificationFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.MessageChatSettingsFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.MessageGreetingsFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.MyVoiceDetailsFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SearchGroupFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SearchRecentFileFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SearchUserAndGroupFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SearchUserFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectChatBgOneFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectChatBgTwoFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFileFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFriendsFragment;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsBillAndStatisticsHomeFragment;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsBillDetailsFragment;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsCouponsDetailsFragment;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsCouponsFragment;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsMainFragment;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsSubclassFragment;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsTurnToWalletFragment;
import com.jalnotro.helpservice.module_group.view.fragment.CheckInFragment;
import com.jalnotro.helpservice.module_group.view.fragment.CheckInListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.CheckInMineFragment;
import com.jalnotro.helpservice.module_group.view.fragment.CollectMoneyDetailsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.CollectMoneyFragment;
import com.jalnotro.helpservice.module_group.view.fragment.CollectMoneyRecordFragment;
import com.jalnotro.helpservice.module_group.view.fragment.CollectMoneySelectNumberFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupActivityDetailsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupActivityListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupActivityMemberFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupActivityPublishFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupActivityReportFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupAddTypeFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupApplyByCertificationFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupApplyByPayFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupApplyFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupAtMemberFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupClassifyFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateAddressSelectFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateAreaSelectFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateClassifyInsideFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateEditInfoFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateFlowFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateJionPayFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreatePayFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateTypeSelectFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateUploadCertificationFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCrunchiesFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupDataFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupDetailsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupDynamicFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupEditClassifyFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupEffectFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupEffectMineFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupEffectRecommendFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupInfoEditFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupInfoEditNameFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupListMineFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupManageFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupManagerAddFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupManagerSettingFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupMemberAddFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupMemberInactivityListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupMemberListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupMemberManageFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupMemberMoveFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupMostBeautifulFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupNearbyListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupNoticeDetailsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupNoticeListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupNoticePublishFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupNotificationDetailsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupNotificationFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupReportFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupRuleFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupSearchFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupSearchResultFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupSettingsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupStealthFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupStealthListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupTransferFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupUpgradeFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupVoteDetailsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupVoteDetailsOptionFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupVoteListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupVoteReleaseFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumCheckBigFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumCreateFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumDeleteFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumDetailsFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumEditFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumManageFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumQualityFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumSelectFragment;
import com.jalnotro.helpservice.module_group.view.fragment.PhotoAlbumUploadFragment;
import com.jalnotro.helpservice.module_group.view.fragment.SetSilenceFragment;
import com.jalnotro.helpservice.module_group.view.fragment.StealthSettingsFragment;
import com.jalnotro.helpservice.module_laxin.fragment.LaxinWriteInviteCodeFragment;
import com.jalnotro.helpservice.module_relation.fragment.RelationHomeFragment;
import com.jalnotro.helpservice.module_relation.fragment.RelationNetFriendFragment;
import com.jalnotro.helpservice.module_relation.fragment.RelationNetFriendSetNoteFragment;
import com.jalnotro.helpservice.module_relation.fragment.RelationnNetFriendProfitFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.LeisureUserLoginAndRegisterFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.LeisureUserThirdLoginFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.RegisterSuccessFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserBindPhoneFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserChangePassFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserFillInfoFragment2;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserFindPassFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserLoginByPhoneFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserQuickRegisterFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserRegisterFragment2;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserRegisterVerifyFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.UserVerifyFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.BackgroundDetailsFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.BackgroundFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.DressUpFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.ExpressionDetailsFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.ExpressionMimeFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.ExpressionSearchFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.ExpressionShopFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.PaySucceedFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.RegretMedicineListFragment;
import com.jalnotro.helpservice.module_vip.view.fragment.VipCenterFragment;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.DetailsAllCommentFragment;
import com.jalnotro.helpservice.mvp.fragment.DetailsCommentFragment;
import com.jalnotro.helpservice.mvp.fragment.InviteFriendsPhoneBookFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.DynamicCommentFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.EditPhoneAlbumFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.FollowFriendsFansListFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.MyDynamicFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.MyShortVideoFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.PersonHomePageFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.PersonReportFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.ServeCoinListFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.ViewPhotosFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.filtrate.GroupFiltrateFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.filtrate.UserFiltrateFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.DynamicResportSuccessFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.EditFromAddressFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.EditPersonDataFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.EditPersonalInfoFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.EditpositionFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.NewDynamicDeitailsFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.NewDynamicReportFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics.ProfessionListFragment;
import com.jalnotro.helpservice.mvp.fragment.SignFragment;
import com.jalnotro.helpservice.mvp.fragment.WebNavigateWebViewFragment;
import com.jalnotro.helpservice.mvp.fragment.WebNavigateWebViewHiddenTopBarFragment;
import com.jalnotro.helpservice.mvp.fragment.WebSearchFragment;
import com.jalnotro.helpservice.mvp.fragment.attention.AttentionHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority.CertificationAuthorityFragment;
import com.jalnotro.helpservice.mvp.fragment.certification.certificationAutonym.CertificationAutonymDetailFragment;
import com.jalnotro.helpservice.mvp.fragment.certification.certificationAutonym.CertificationAutonymFragment;
import com.jalnotro.helpservice.mvp.fragment.community.activityZone.AcivityZoneFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.AddMumberFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.AllFamilyFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.CommunitFamilyDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.CommunitGroupDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.CreateFamilyFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.FamilyFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.FamilyMemberFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.MamageFamilyFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.MamageMemberFragment;
import com.jalnotro.helpservice.mvp.fragment.community.familyZone.MemBerDynamicFragment;
import com.jalnotro.helpservice.mvp.fragment.community.forumZone.ForumDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.community.forumZone.ForumListFragment;
import com.jalnotro.helpservice.mvp.fragment.community.forumZone.ForumZoneHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.community.forumZone.IssuePostFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.IntegralBillFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.IntegralDetailFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.MeritoriousFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.MyActivityFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.MyAwardFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.MyFamilyFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.MyGradeFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.MyPostsFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails.ActivityMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails.FamilyMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails.ForumMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails.SystemMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.community.taskZone.DailyTaskFragment;
import com.jalnotro.helpservice.mvp.fragment.home.HomeAddressBookFragment;
import com.jalnotro.helpservice.mvp.fragment.home.HomeJqqdFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.HongbaoRecordFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupGiftDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupGiveFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupGiveGeneralDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupRandomDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupReceivedGeneralDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalGiveGeneralDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalGiveGiftDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalMainFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalReceivedGeneralDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalReceivedGiftDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.AutoHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.AutoSearchFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.newCar.AutoNewCarFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar.AutoUsedCarBrandFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar.AutoUsedCarDetailsConfigFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar.AutoUsedCarDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar.AutoUsedCarJuBaoFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar.AutoUsedCarListFilterFragment;
import com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar.AutoUsedCarListFragment;
import com.jalnotro.helpservice.mvp.fragment.message.AppointmentMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.message.FindFragment;
import com.jalnotro.helpservice.mvp.fragment.message.FindFriendByConditionFragment;
import com.jalnotro.helpservice.mvp.fragment.message.FindFriendNearbyFragment;
import com.jalnotro.helpservice.mvp.fragment.message.FindFriendResultFragment;
import com.jalnotro.helpservice.mvp.fragment.message.FindGroupByTypeFragment;
import com.jalnotro.helpservice.mvp.fragment.message.FriendOrGroupSearchFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageAddressbookFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageChatMoreFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageConsultFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftOfMyFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftSelectReciveFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageInteractiveNotificationFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageMapFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageNotificationListFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessagePersonalHomepageFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageReportFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageSearchByClassificationFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageSearchFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageSearchMseeageFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageSendAddressFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageSocialContactFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageSystemFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageSystemNotificationDetalisFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageWalletNotificationDetalisFragment;
import com.jalnotro.helpservice.mvp.fragment.message.locality.LocalityHomeMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.appointmentRecord.AppointmentMyFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.appointmentRecord.MyAppointmentRecordFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.MyCollectFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.MyCollectSearchFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.PersonalCenterFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.BindMobileFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.BindMobileFragment2;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.BindMobilePerfectInformationFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.BindMobileStateFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.BindMobileYzmFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.IndividualitySignFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.RegisterChangePasswordFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.RegisterFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.RegisterSettingPasswordFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.RetrievePasswordFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.SetHeadPortraitFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.SmsCodeLoginFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login.ThirdauthRegisterFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AccountAppealFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AccountAppealSuccessFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AccountAppealVerifyFriendFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AccountCancelFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AccountCancelSuccessFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AccountCancelVerifyPwdFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AccountSecurityFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.AuthenticationFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.BasePersonalAboutUsFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.BindingAccountFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.BlackListFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.ChangeBindingMobileFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.ChangeLoginPawFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.FeedBackFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.InternationalCodeFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.MsmManagerFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.PersonalPersonalChatSettingFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.PrivacySettingsFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.SettingHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.AddressFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.ChangeHeadImgFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditAgeFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditDataFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditEmotionalStateFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditInterestFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditLableFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditOtherContactFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditProfessionFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData.EditSchoolFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.details.EditCompanyBusinessFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.details.EditCompanySubBusinessFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.details.EditPersonalBusinessFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.details.EditPersonalFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.details.HonorCredentialFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.details.HonorListFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.details.OtherContactFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.AccountActivateFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.BindOpenPlatformFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.CommonRegisterFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.LoginFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.MerchantRegisterFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.OpenPlatformFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.SelectLoginStatusFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.SendAuthCodeFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.login.SetPassWordFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth.BasicsDataFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth.CompanyQualificationFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth.IdentityInformationFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth.InitialValueFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth.MerchantAuthFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth.MerchantAuthingFailFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth.OccupationalRequirementsFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.myIssue.PersonalCenterMyIssueFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AboutUsFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AccountAndSafetyFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AccountAuthOneFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AccountAuthTwoFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AccountDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AddAccountFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AuthSuccessFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.AuthingFailFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.BindMailFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.BindMailTwoFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.BindPhoneFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.BypassAccountFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.ChangePasswordFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.FeedbackFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.MessageMamageFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.SettingFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.SwitchAccountFragmemt;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.setting.UnbindMailFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith.CreditRecordFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith.UserCreditsDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith.UserCreditsRuleFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith.UserCreditsScoreFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith.UserFaithFragment;
import com.jalnotro.helpservice.mvp.fragment.search.AddressSearchFragment;
import com.jalnotro.helpservice.mvp.fragment.search.NearbySearchFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchMainFragment;
import com.jalnotro.helpservice.mvp.fragment.theZone.TheZoneActivityFragment;
import com.jalnotro.helpservice.mvp.fragment.theZone.TheZoneTaskFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletAccountBillsFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletAccountBindingRolloutAccountFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletAccountSettingFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletBalanceFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletBalanceRechargeFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletBalanceRechargeSuccessFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletBalanceRolloutFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletBalanceRolloutSuccessFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletBeansRuleFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletGiftsAccountBillsFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletGiftsBountyRecordFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletGiftsBountyRuleFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletGiftsProfitBillsFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletGiftsProfitHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletPwdCenterFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletPwdChangeFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletPwdMsgCodeAuthFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletPwdNewFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletZfbBuyFragment;
import com.jalnotro.helpservice.mvp.fragment.wallet.WalletZfbBuySuccessFragment;

import java.util.ArrayList;

/**
 * Hosts one fragment at a time in R.id.fragmentContent. Every replace swaps the previous fragment
 * out without adding a back-stack entry, so this class never leaves an earlier screen for the back
 * key to return to; back is resolved by onKeyDown or by the default activity handling. Callers
 * pick the screen by key and supply whatever extras that case reads. A missing extra falls back to
 * the default given in its getXxxExtra call, or to null for strings and serializables.
 */
public class ContentActivity extends AppCompatActivity {

    /**
     * Obtained from the App instance in onCreate, where this activity pushes itself onto it once
     * per creation.
     */
    private ActivityManager mActivityManager;
    /**
     * Assigned in onCreate from getApplication() cast to App. It is public, so code holding a
     * reference to this activity can read it, but only after onCreate has passed that assignment.
     */
    public App app;
    /**
     * Listeners that dispatchTouchEvent feeds every touch event, in registration order. The 10 is
     * only the initial capacity, and the list grows past it. Duplicates are kept, so a listener
     * added twice is called twice per event, and null entries are skipped when dispatching.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);
    /**
     * Holds the key from the latest switchFragment call, or 0 when the extra was missing. An
     * unmatched key is stored too, even though nothing was shown for it.
     */
    public int fragmentKey;
    /**
     * Latest ImmersionBar built by the color-taking replaceFragment. It stays null when only the
     * plain overload has run, which is why onDestroy checks it before destroying. Each later
     * colored replace overwrites it with a new instance.
     */
    private ImmersionBar mImmersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that contains R.id.fragmentContent. The replace transaction queued
        // next targets that id, and the fragment manager throws when it finds no view with the
        // container id, so this call has to come first.
        setContentView(R.layout.content);
        // Uses the launching intent. On recreation with saved state, super.onCreate has already
        // restored the previously shown fragment, and this call replaces it with a fresh instance
        // built from the same intent.
        switchFragment(getIntent());
        // app is assigned after switchFragment, so code running inside the switch cannot read this
        // field. The one case that needs the logged-in user goes through the static
        // App.getLoginBean() instead.
        app =(App) this.getApplication();
        mActivityManager = app.getActivityManager();
        // Registration happens after switchFragment, so an exception thrown while building a
        // fragment leaves this activity unregistered, because onCreate stops before reaching this
        // point.
        mActivityManager.pushActivity(this);
    }

    /**
     * Reads "key_fragment", stores it in fragmentKey and, for a recognised key, builds the
     * fragment from the intent's other extras and shows it. The method is public, so it can be
     * called again with a new intent to swap the screen in place. The commit it ends in throws
     * IllegalStateException if the activity has already saved its state. Key 0 has no case, so an
     * intent without the extra lands in default and shows nothing.
     */
    public void switchFragment(Intent intent){

        // getIntExtra returns 0 both for a missing extra and for an extra stored under this name
        // as another type, such as a String or a long.
        fragmentKey =  intent.getIntExtra("key_fragment", 0);
        // The keys are plain ints shared with the code that builds the intents, and each case
        // stands alone. Two keys may open the same fragment class with different status-bar
        // styling: 883 and 393525 both open TheZoneTaskFragment, and 137 and 393552 both open
        // GroupFragment, the latter with the group color.
        switch (fragmentKey){
            case 51://详情评论
                // Passes the "houseId" string, null when missing, and the "ColligateScore" double,
                // defaulting to 0, straight to the factory. Key 52 below forwards only the same
                // "houseId".
                replaceFragment(DetailsCommentFragment.newInstance(
                        intent.getStringExtra("houseId"),
                        intent.getDoubleExtra("ColligateScore",0)));
                break;
            case 52://全部评论
                replaceFragment(DetailsAllCommentFragment.newInstance(intent.getStringExtra("houseId")));
                break;
            case 131://我的预约
                // Only "key_position" is forwarded, 0 when absent. The status bar is tinted
                // R.color.color_FDFDFD, and the true flag asks ImmersionBar for dark status-bar
                // text and icons.
                replaceFragment(AppointmentMessageFragment.newInstance(intent.getIntExtra("key_position",0)),R.color.color_FDFDFD,true);
                break;
            case 883://这里的任务
                // Uses the public no-argument constructor rather than a factory, together with the
                // plain overload. The status bar therefore gets the fixed transparent treatment of
                // setStatusBar instead of a color.
                replaceFragment(new TheZoneTaskFragment());
                break;
            case 882://这里的活动
                replaceFragment(new TheZoneActivityFragment());
                break;
            case 132://发帖论坛
                // Forwards three extras under the keys "posion", "type" and "industryType".
                // Callers must use these exact spellings, since a key spelled any other way
                // silently yields 0 or null here instead of failing.
                replaceFragment(ForumListFragment.newInstance(intent.getIntExtra("posion",0),intent.getStringExtra("type"),intent.getIntExtra("industryType",0)),R.color.color_FDFDFD,true);
                break;
            case 148://家族消息
                replaceFragment(FamilyMessageFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 149://论坛消息
                replaceFragment(ForumMessageFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 150://活动消息
                replaceFragment(ActivityMessageFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 151://系统消息
                replaceFragment(SystemMessageFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 153://我的圈子
                replaceFragment(FamilyMemberFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 152://我的奖励
                replaceFragment(MyAwardFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 8194://上传材料
                replaceFragment(new CertificationAuthorityFragment());
                break;
            case 869://我的收藏
                replaceFragment(new MyCollectFragment(),R.color.white,true);
                break;
            case 99://修改密码
                replaceFragment(ChangePasswordFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 100://账户与安全
                replaceFragment(AccountAndSafetyFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 101://意见反馈
                // The "site" extra is forwarded as given and is null when the caller left it out.
                replaceFragment(FeedbackFragment.newInstance(intent.getStringExtra("site")),R.color.color_FDFDFD,true);
                break;
            case 102://绑定手机
                // When "isBinding" is true the phone extra is ignored and an empty string is
                // passed. Otherwise the "phone" extra is passed, which is null if absent. For
                // example, an intent with phone "abc" forwards "abc" when isBinding is false, and
                // forwards "" when isBinding is true.
                boolean isBinding = intent.getBooleanExtra("isBinding",false);
                replaceFragment(BindPhoneFragment.newInstance(isBinding,isBinding?"":intent.getStringExtra("phone")),R.color.color_FDFDFD,true);
                break;
            case 103://绑定邮箱
                replaceFragment(BindMailFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 104://绑定邮箱
                // Key 104 opens BindMailTwoFragment with the "mail" extra, while key 103 opens
                // BindMailFragment with no argument at all.
                replaceFragment(BindMailTwoFragment.newInstance(intent.getStringExtra("mail")),R.color.color_FDFDFD,true);
                break;
            case 98://关于我们
                replaceFragment(AboutUsFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 97://信息管理
                replaceFragment(MessageMamageFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 120://荣誉证书
                replaceFragment(HonorCredentialFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 119://其他联系方式
                replaceFragment(OtherContactFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 276://个人经营业务
                replaceFragment(EditPersonalBusinessFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 277://公司经营业务
                replaceFragment(EditCompanyBusinessFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 278://编辑公司子经营业务
                replaceFragment(EditCompanySubBusinessFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 65://我的家族
                replaceFragment(FamilyFragment.newInstance(),R.color.white,true);
                break;
            case 66://这里的活动
                replaceFragment(AcivityZoneFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 67://论坛
                replaceFragment(ForumZoneHomeFragment.newInstance(),R.color.white,true);
                break;
            case 121://信用
                replaceFragment(UserFaithFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 263://发帖
                replaceFragment(IssuePostFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 257://创建家族
                replaceFragment(CreateFamilyFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 258://家族管理
                replaceFragment(MamageFamilyFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 259://成员管理
                replaceFragment(MamageMemberFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 260://添加家族成员
                replaceFragment(AddMumberFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 256://我的动态
                replaceFragment(MemBerDynamicFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 147://我的帖子
                // Keys 147, 265, 135, 261, 134, 145, 64 and 146 in this area pass no color and so
                // use the plain overload, unlike the color_FDFDFD neighbours around them.
                replaceFragment(MyPostsFragment.newInstance());
                break;
            case 265://积分明细
                replaceFragment(IntegralDetailFragment.newInstance());
                break;
            case 264://我的等级
                // The only case that tints the status bar with R.color.color_EB5C34.
                replaceFragment(MyGradeFragment.newInstance(),R.color.color_EB5C34,true);
                break;
            case 135://我要立功
                // The "integral" extra defaults to 0 when absent, so the fragment cannot tell a
                // missing value from a real zero.
                replaceFragment(MeritoriousFragment.newInstance(intent.getIntExtra("integral",0)));
                break;
            case 261://社群详情
                replaceFragment(CommunitGroupDetailsFragment.newInstance());
                break;
            case 134://家族详情
                replaceFragment(CommunitFamilyDetailsFragment.newInstance());
                break;
            case 133://全部家族
                replaceFragment(AllFamilyFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 262://论坛详情
                replaceFragment(ForumDetailsFragment.newInstance(intent.getStringExtra("bbsId"),intent.getStringExtra("type")),R.color.color_FDFDFD,true);
                break;
            case 145://积分账单
                replaceFragment(IntegralBillFragment.newInstance());
                break;
            case 8://签到
                // Tints the status bar with R.color.color_ff0066 and passes false, so ImmersionBar
                // uses light status-bar text and icons here instead of dark ones.
                replaceFragment(SignFragment.newInstance(),R.color.color_ff0066,false);
                break;
            case 64://每日任务
                replaceFragment(DailyTaskFragment.newInstance());
                break;
            case 80://商家认证
                replaceFragment(MerchantAuthFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 146://我的活动
                replaceFragment(MyActivityFragment.newInstance());
                break;
            case 81://初始值
                replaceFragment(InitialValueFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 82://基本资料
                replaceFragment(BasicsDataFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 83://企业资质
                // Each merchant-qualification case reads an EnterpriseBean under its own key:
                // "EnterpriseBean" here, "EnterpriseBean2" for key 84 and "EnterpriseBean3" for
                // key 85. The cast throws ClassCastException if another Serializable type is
                // stored under that key, and a missing extra passes null to the factory.
                replaceFragment(CompanyQualificationFragment.newInstance((EnterpriseBean)intent.getSerializableExtra("EnterpriseBean")),R.color.color_FDFDFD,true);
                break;
            case 84://经营要求
                replaceFragment(OccupationalRequirementsFragment.newInstance((EnterpriseBean)intent.getSerializableExtra("EnterpriseBean2")),R.color.color_FDFDFD,true);
                break;
            case 85://身份信息
                replaceFragment(IdentityInformationFragment.newInstance((EnterpriseBean)intent.getSerializableExtra("EnterpriseBean3")),R.color.color_FDFDFD,true);
                break;
            case 86://旁路账户
                replaceFragment(BypassAccountFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 87://旁路账户详情
                // intent.getExtras() returns null when the intent has no extras at all, so this
                // key requires the caller to put at least "subAccountId". If other extras are
                // present but not that one, the fragment receives null.
                replaceFragment(AccountDetailsFragment.newInstance(intent.getExtras().getString("subAccountId")),R.color.color_FDFDFD,true);
                break;
            case 88://添加账户
                replaceFragment(AddAccountFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 89://账户认证

                // Same precondition as key 87: the intent must carry extras, and "subAccountId" is
                // read from the Bundle they form.
                replaceFragment(AccountAuthOneFragment.newInstance(intent.getExtras().getString("subAccountId")),R.color.color_FDFDFD,true);
                break;
            case 96://账户认证
                // Reads the SubAccountAuth from the extras Bundle under "subAccount". The bundle
                // is null when the intent carries no extras, and a value of another type fails the
                // cast.
                Bundle bundle = intent.getExtras();
                replaceFragment(AccountAuthTwoFragment.newInstance((SubAccountAuth) bundle.getSerializable("subAccount")),R.color.color_FDFDFD,true);
                break;
            case 1281://认证成功
                // Keys 1281, 1282 and 20481 all forward "userId" and "userType". The two failure
                // screens tint the status bar with R.color.color_2571cc instead of the color used
                // on success.
                replaceFragment(AuthSuccessFragment.newInstance(intent.getStringExtra("userId"),intent.getStringExtra("userType")),R.color.color_FDFDFD,true);
                break;
            case 1282://认证失败
                replaceFragment(AuthingFailFragment.newInstance(intent.getStringExtra("userId"),intent.getStringExtra("userType")),R.color.color_2571cc,true);
                break;
            case 20481://商家认证失败
                replaceFragment(MerchantAuthingFailFragment.newInstance(intent.getStringExtra("userId"),intent.getStringExtra("userType")),R.color.color_2571cc,true);
                break;
            case 20993://疾驱前端（java封装的h5）
                replaceFragment(HomeJqqdFragment.newInstance());
                break;
            case  112://登录选择类型
                // Forwards "type" unchanged, or null if the caller gave none.
                replaceFragment(LoginFragment.newInstance(intent.getStringExtra("type")),R.color.color_FDFDFD,true);
                break;
            case  113://验证码登录
                String openId1 ="";
                String openPlatform1 ="";
                String type=intent.getStringExtra("type");
                // openId1 and openPlatform1 stay empty strings unless "type" equals "5". In that
                // case they take the open-platform extras, which may still be null if those were
                // not put. Writing "5".equals(type) lets a null type simply fall through. For
                // example, type "5" with openId "a" gives openId1 "a", while type "1" leaves it
                // "".
                if ("5".equals(type)){
                    openId1 =intent.getStringExtra("openId");
                    openPlatform1=intent.getStringExtra("openPlatform");
                }
                String phone1=intent.getStringExtra("phone");
                String enterpriseName = intent.getStringExtra("enterpriseName");
                // The argument order is type, phone, isPhone, enterpriseName, openId,
                // openPlatform, with "isPhone" defaulting to true and enterpriseName null when
                // absent. Key 114 below passes isPhone first and type second, so the two factories
                // do not share a parameter order.
                replaceFragment(SendAuthCodeFragment.newInstance(type,phone1,intent.getBooleanExtra("isPhone",true),enterpriseName,openId1,openPlatform1),R.color.color_FDFDFD,true);
                break;
            case 114://设置密码
                String openId2 ="";
                String openPlatform2 ="";
                String type1=intent.getStringExtra("type");
                // Same "5" rule as key 113: the open-platform extras are read only for that type,
                // and otherwise both values stay empty strings.
                if ("5".equals(type1)){
                    openId2 =intent.getStringExtra("openId");
                    openPlatform2=intent.getStringExtra("openPlatform");
                }
                String phone=intent.getStringExtra("phone");
                // enterpriseName is read inline here and passed as null when absent, and "isPhone"
                // again defaults to true.
                replaceFragment(SetPassWordFragment.newInstance(intent.getBooleanExtra("isPhone",true),type1,phone,intent.getStringExtra("enterpriseName"),openId2,openPlatform2),R.color.color_FDFDFD,true);
                break;
            case  115://商家注册
                replaceFragment(MerchantRegisterFragment.newInstance(intent.getStringExtra("type")),R.color.color_FDFDFD,true);
                break;
            case  116://普通用户注册
                String openId =  "";
                String openPlatform ="";
                String type2=intent.getStringExtra("type");
                // A third copy of the "5" rule. Here only type and the two open-platform values
                // reach the fragment, with no phone.
                if ("5".equals(type2)){
                    openId =intent.getStringExtra("openId");
                    openPlatform=intent.getStringExtra("openPlatform");
                }
                replaceFragment(CommonRegisterFragment.newInstance(type2,openId,openPlatform),R.color.color_FDFDFD,true);
                break;
            case  117://激活手机号
                replaceFragment(AccountActivateFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case  665://个人信息
                // No color is given, so setStatusBar's transparent layout applies to this screen.
                replaceFragment(PersonalCenterFragment.newInstance());
                break;
            case 22018://网友绑定
                replaceFragment(new RelationNetFriendFragment());
                break;
            case 1152://用户预约记录
                replaceFragment(MyAppointmentRecordFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 305://编辑个人信息
                replaceFragment(AddressFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 1680://消息与通知
                // Keys 1680, 1681 and 1682 pass the category strings "101", "102" and "103" to the
                // same list fragment with the plain status-bar overload. Keys 1543, 1544 and 1545
                // open "101", "103" and "102" respectively with a white bar and dark font, and key
                // 1683 opens "105" with the plain overload. The strings are forwarded as given.
                replaceFragment(MessageNotificationListFragment.newInstance("101"));
                break;
            case 1682://活动与通知
                replaceFragment(MessageNotificationListFragment.newInstance("103"));
                break;
            case 1681://互动与通知
                replaceFragment(MessageNotificationListFragment.newInstance("102"));
                break;
            case 1637://送礼物选择接收对象
                replaceFragment(new MessageGiftSelectReciveFragment(),R.color.white,true);
                break;
            case 1638://我的礼物
                replaceFragment(new MessageGiftOfMyFragment(),R.color.white,true);
                break;
            case 768://用户登录
                // Only the presence of a "type" extra matters: any value gives -1, and no such
                // extra gives 1. Key 86808 applies the same rule to the third-party login
                // fragment.
                replaceFragment(LeisureUserLoginAndRegisterFragment.newInstance(intent.hasExtra("type")?-1:1),R.color.white,true);
                break;
            case 1816://编辑个人信息内搜索
                replaceFragment(AddressSearchFragment.newInstance(),R.color.white,true);
                break;
            case 12292://附近搜索页面
                replaceFragment(NearbySearchFragment.newInstance(),R.color.white,true);
                break;
            case 1684://通知与消息==互动通知
                replaceFragment(new InteractiveNotificationFragment());
                break;
            case 769://编辑资料
                replaceFragment(EditDataFragment.newInstance(),R.color.white,true);
                break;
            case 770://注册
                replaceFragment(RegisterFragment.newInstance(),R.color.white,true);
                break;
            case 771://注册头像设置
                // Unlike the surrounding profile keys, this one uses the plain overload and no
                // white bar.
                replaceFragment(ChangeHeadImgFragment.newInstance());
                break;
            case 772:
                // IndividualitySignFragment receives the key itself, so one class serves keys 772,
                // 773, 785, 789 to 792, 800 and 12304. The number it receives is the only thing
                // this method passes to tell those keys apart.
                replaceFragment(IndividualitySignFragment.newInstance(772),R.color.white,true);
                break;
            case 773:
                replaceFragment(IndividualitySignFragment.newInstance(773),R.color.white,true);
                break;
            case 774://年龄
                replaceFragment(EditAgeFragment.newInstance(),R.color.white,true);
                break;
            case 775://情感状态
                replaceFragment(EditEmotionalStateFragment.newInstance(),R.color.white,true);
                break;
            case 776://标签
                replaceFragment(EditLableFragment.newInstance(),R.color.white,true);
                break;
            case 777://兴趣
                replaceFragment(EditInterestFragment.newInstance(),R.color.white,true);
                break;
            case 787://职业
                replaceFragment(EditProfessionFragment.newInstance(),R.color.white,true);
                break;
            case 788://学校
                replaceFragment(EditSchoolFragment.newInstance(),R.color.white,true);
                break;
            case 789:
                replaceFragment(IndividualitySignFragment.newInstance(789),R.color.white,true);
                break;
            case 790:
                replaceFragment(IndividualitySignFragment.newInstance(790),R.color.white,true);
                break;
            case 791:
                replaceFragment(IndividualitySignFragment.newInstance(791),R.color.white,true);
                break;
            case 792:
                replaceFragment(IndividualitySignFragment.newInstance(792),R.color.white,true);
                break;
            case 793://常居地
                replaceFragment(EditFromAddressFragment.newInstance(),R.color.white,true);
                break;
            case 835://找回密码
                replaceFragment(RetrievePasswordFragment.newInstance(),R.color.white,true);
                break;
            case 836://修改密码
                replaceFragment(RegisterChangePasswordFragment.newInstance(),R.color.white,true);
                break;
            case 837://绑定手机号
                replaceFragment(BindMobileFragment.newInstance(),R.color.white,true);
                break;
            case 884://绑定手机号2
                replaceFragment(BindMobileFragment2.newInstance(),R.color.white,true);
                break;
            case 832://绑定手机验证码
                replaceFragment(BindMobileYzmFragment.newInstance(),R.color.white,true);
                break;
            case 872://注册设置密码
                replaceFragment(new RegisterSettingPasswordFragment(),R.color.white,true);
                break;
            case 871://绑定手机号状态
                replaceFragment(new BindMobileStateFragment(),R.color.white,true);
                break;
            case 833://完善资料
                replaceFragment(BindMobilePerfectInformationFragment.newInstance(),R.color.white,true);
                break;
            case 870://第三方登陆注册
                replaceFragment(ThirdauthRegisterFragment.newInstance(),R.color.white,true);
                break;
            case 834://设置头像
                replaceFragment(SetHeadPortraitFragment.newInstance(),R.color.white,true);
                break;
            case 839://设置首页
                replaceFragment(SettingHomeFragment.newInstance(),R.color.white,true);
                break;
            case 840://消息管理
                replaceFragment(MsmManagerFragment.newInstance(),R.color.white,true);
                break;
            case 841://隐私设置
                replaceFragment(PrivacySettingsFragment.newInstance(),R.color.white,true);
                break;
            case 848://聊天设置
                replaceFragment(PersonalPersonalChatSettingFragment.newInstance(),R.color.white,true);
                break;
            case 850://关于我们
                replaceFragment(BasePersonalAboutUsFragment.newInstance(),R.color.white,true);
                break;
            case 849://意见反馈
                replaceFragment(FeedBackFragment.newInstance(),R.color.white,true);
                break;
            case 880://我的声音详情
                replaceFragment(new MyVoiceDetailsFragment(),R.color.white,true);
                break;
            case 851://账号申诉
                replaceFragment(AccountAppealFragment.newInstance(),R.color.white,true);
                break;
            case 86805://账号申诉-验证好友
                replaceFragment(AccountAppealVerifyFriendFragment.newInstance(),R.color.white,true);
                break;
            case 86806://账号申诉-成功返回
                replaceFragment(AccountAppealSuccessFragment.newInstance(),R.color.white,true);
                break;
            case 852://国际电话区号
                replaceFragment(InternationalCodeFragment.newInstance(),R.color.white,true);
                break;
            case 853://账号安全
                replaceFragment(AccountSecurityFragment.newInstance(),R.color.white,true);
                break;
            case 1283://用户信誉分
                replaceFragment(UserCreditsScoreFragment.newInstance(intent.getStringExtra("score")),R.color.color_FDFDFD,true);
                break;
            case 1284://用户信誉分规则
                replaceFragment(UserCreditsRuleFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 1285://用户信誉分明细
                replaceFragment(UserCreditsDetailsFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 1286://用户信誉分明细
                replaceFragment(CreditRecordFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 854:
                // BindingAccountFragment likewise gets its own key, 854, 855, 856 or 885, and that
                // value is the only difference between these four cases.
                replaceFragment(BindingAccountFragment.newInstance(854),R.color.white,true);
                break;
            case 855:
                replaceFragment(BindingAccountFragment.newInstance(855),R.color.white,true);
                break;
            case 856:
                replaceFragment(BindingAccountFragment.newInstance(856),R.color.white,true);
                break;
            case 885:
                replaceFragment(BindingAccountFragment.newInstance(885),R.color.white,true);
                break;
            case 1794://查看相册
                replaceFragment(ViewPhotosFragment.newInstance());
                break;
            case 1795://个人主页
                replaceFragment(PersonHomePageFragment.newInstance());
                break;
            case 1797://个人举报
                replaceFragment(PersonReportFragment.newInstance(),R.color.white,true);
                break;
            case 1798://动态评论
                replaceFragment(DynamicCommentFragment.newInstance((FindDymcDiscPageBean.RowsBean) getIntent().getSerializableExtra("rowsBean")),R.color.white,true);
                break;
            case 1799://实名认证
                replaceFragment(CertificationAutonymFragment.newInstance(),R.color.white,true);
                break;
            case 8193://实名认证详情
                replaceFragment(CertificationAutonymDetailFragment.newInstance(),R.color.white,true);
                break;
            case 1800://关注圈子，粉丝列表
                replaceFragment(FollowFriendsFansListFragment.newInstance());
                break;
            case 1801://切换账号   --修该头像   其它更换联系方式
                replaceFragment(EditPhoneAlbumFragment.newInstance(),R.color.white,true);
                break;
            case 86801://首页正弦通讯录
                replaceFragment(new HomeAddressBookFragment(),R.color.white,true);
                break;
            case 1793://动态详情
                replaceFragment(NewDynamicDeitailsFragment.newInstance(),R.color.white,true);
                break;
            case 1809://动态举报
                replaceFragment(NewDynamicReportFragment.newInstance(),R.color.white,true);
                break;
            case 1810://动态举报成功
                replaceFragment(DynamicResportSuccessFragment.newInstance(),R.color.white,true);
                break;
            case 393590://圈子筛选
                replaceFragment(GroupFiltrateFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 279://编辑个人资料
                replaceFragment(EditPersonalFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 21264://注册成功
                replaceFragment(new RegisterSuccessFragment(),R.color.white,true);
                break;
            case 1665://图片视频
                replaceFragment(new ImageVideoHistoryFragment(),R.color.white,true);
                break;
            case 1811://找人筛选
                replaceFragment(UserFiltrateFragment.newInstance(),R.color.white,true);
                break;
            case 1817://个人动态
                // The user id comes from App.getLoginBean() rather than from an intent extra, so
                // callers of this key put nothing but the key itself.
                replaceFragment(MyDynamicFragment.newInstance(App.getLoginBean().getUserId()),R.color.white,true);
                break;
            case 1812://个人资料
                replaceFragment(EditPersonDataFragment.newInstance(),R.color.white,true);
                break;
            case 1813://修改个人信息
                replaceFragment(EditPersonalInfoFragment.newInstance(),R.color.white,true);
                break;
            case 1815://修改工作地点、
                replaceFragment(EditpositionFragment.newInstance(),R.color.white,true);
                break;
            case 1814://修改职业列表
                replaceFragment(ProfessionListFragment.newInstance(),R.color.white,true);
                break;
            case 1575://通讯录找好友
                replaceFragment(FindFragment.newInstance(),R.color.white,true);
                break;
            case 1576://条件找好友
                replaceFragment(FindFriendByConditionFragment.newInstance(),R.color.white,true);
                break;
            case 1577://条件找好友结果
                replaceFragment(FindFriendResultFragment.newInstance(),R.color.white,true);
                break;
            case 1635://附近找好友
                replaceFragment(FindFriendNearbyFragment.newInstance(),R.color.white,true);
                break;
            case 393552://圈子主页
                // Same GroupFragment class as key 137, which opens it through the plain overload
                // instead of this colored one.
                replaceFragment(GroupFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 1648://成员列表
                replaceFragment(new FriendsListGroupFragment(),R.color.white,true);
                break;
            case 1649://新建分组页
                replaceFragment(new FriendsListGroupEditFragment(),R.color.white,true);
                break;
            case 1650://新建分组页
                replaceFragment(new FriendsListGroupNewFragment(),R.color.white,true);
                break;
            case 1651://分组添加成员页
                replaceFragment(new FriendsListGroupNewAddMembersFragment(),R.color.white,true);
                break;
            case 1556://举报
                replaceFragment(MessageReportFragment.newInstance(),R.color.white,true);
                break;
            case 1557://系统通知详情
                replaceFragment(MessageSystemNotificationDetalisFragment.newInstance(),R.color.white,true);
                break;
            case 1652://分类搜索
                replaceFragment(FindGroupByTypeFragment.newInstance(),R.color.white,true);
                break;
            case 1559://地图
                replaceFragment(MessageMapFragment.newInstance(),R.color.white,true);
                break;
            case 1560://分享地址
                replaceFragment(MessageSendAddressFragment.newInstance(),R.color.white,true);
                break;
            case 1568://选择文件
                replaceFragment(new SelectFileFragment());
                break;
            case 1570://浏览最近文件
                replaceFragment(new SearchRecentFileFragment());
                break;
            case 1561://消息搜索
                replaceFragment(MessageSearchMseeageFragment.newInstance(),R.color.white,true);
                break;
            case 1654://选择好友
                // Keys 1654 and 1656 tint the bar with R.color.color_4f5fff but pass false, so the
                // status-bar text and icons are light, unlike most group-color cases, which pass
                // true.
                replaceFragment(new SelectFriendsFragment(),R.color.color_4f5fff,false);
                break;
            case 1656://表情管理
                replaceFragment(new EmoticonManageFragment(),R.color.color_4f5fff,false);
                break;
            case 1657://选择聊天背景1
                replaceFragment(new SelectChatBgOneFragment(),R.color.white,true);
                break;
            case 1664://选择聊天背景2
                replaceFragment(new SelectChatBgTwoFragment(),R.color.white,true);
                break;
            case 1540://招呼消息
                replaceFragment(MessageGreetingsFragment.newInstance(),R.color.white,true);
                break;
            case 1541://接待信息
                replaceFragment(MessageConsultFragment.newInstance(),R.color.white,true);
                break;
            case 1542://个人主页
                replaceFragment(MessagePersonalHomepageFragment.newInstance(),R.color.white,true);
                break;
            case 1555://消息聊天设置
                replaceFragment(MessageChatSettingsFragment.newInstance(),R.color.white,true);
                break;
            case 1554://钱包通知详情
                replaceFragment(MessageWalletNotificationDetalisFragment.newInstance(),R.color.white,true);
                break;
            case 1553://机器人消息通讯录
                replaceFragment(MessageAddressbookFragment.newInstance(),R.color.white,true);
                break;
            case 1552://消息搜索
                replaceFragment(MessageSearchFragment.newInstance(),R.color.white,true);
                break;
            case 393235://分组编辑
                replaceFragment(GroupInfoEditNameFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393236://分组管理
                replaceFragment(GroupManageFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 1670://聊天窗口设置
                replaceFragment(MessageChatMoreFragment.newInstance(),R.color.white,true);
                break;
            case 393496://添加隐身对象
                // The stealth-related keys 393496, 393497 and 393504 also use the group color with
                // false for a light font.
                replaceFragment(StealthSettingsFragment.newInstance(),R.color.color_4f5fff,false);
                break;
            case 393504://隐身列表
                replaceFragment(GroupStealthListFragment.newInstance(),R.color.color_4f5fff,false);
                break;
            case 393495://圈子升级
                replaceFragment(GroupUpgradeFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393505://设置禁言
                replaceFragment(SetSilenceFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393497://隐身圈子
                replaceFragment(GroupStealthFragment.newInstance(), R.color.color_4f5fff,false);
                break;
            case 393554://圈子成员管理
                replaceFragment(GroupMemberManageFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393577://圈子搜索
                replaceFragment(GroupSearchFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393584://圈子搜索结果
                replaceFragment(GroupSearchResultFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393555://圈子信息修改
                replaceFragment(GroupInfoEditFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393556://圈子类型选择
                replaceFragment(GroupAddTypeFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393545://圈子资料
                // Shown with the plain overload, so setStatusBar's transparent layout applies
                // instead of the group color used by the neighbouring group keys.
                replaceFragment(GroupDetailsFragment.newInstance());
                break;
            case 393543:
                replaceFragment(GroupNotificationFragment.newInstance(),R.color.white,true);
                break;
            case 393586:
                replaceFragment(GroupNotificationDetailsFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24577://创建圈子
                replaceFragment(GroupCreateFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24578://选择主圈子、学校
                replaceFragment(GroupCreateTypeSelectFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24579://圈子地区
                replaceFragment(GroupCreateAreaSelectFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24580://缴费
                replaceFragment(GroupCreateJionPayFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24581://分类
                replaceFragment(GroupCreateClassifyInsideFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24582://详细地址
                replaceFragment(GroupCreateAddressSelectFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24583://上传认证材料
                replaceFragment(GroupCreateUploadCertificationFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24584://认证流程
                replaceFragment(GroupCreateFlowFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24585://圈子申请
                replaceFragment(GroupApplyFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24592://缴费申请
                replaceFragment(GroupApplyByPayFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 24593://认证申请
                replaceFragment(GroupApplyByCertificationFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393526://圈子钱包
                replaceFragment(new GroupCrunchiesFragment(),R.color.color_4f5fff,true);
                break;
            case 393527://管理规则
                replaceFragment(new GroupRuleFragment(),R.color.color_4f5fff,true);
                break;
            case 393528://最美圈子
                // One of the few group keys that uses the plain overload, together with 393513,
                // 393545, 393234 and 393557.
                replaceFragment(new GroupMostBeautifulFragment());
                break;
            case 393529://当面收款
                replaceFragment(new CollectMoneyFragment(),R.color.color_4f5fff,true);
                break;
            case 393538://选择收款码
                replaceFragment(new CollectMoneySelectNumberFragment(),R.color.color_4f5fff,true);
                break;
            case 393537://收款详情
                replaceFragment(new CollectMoneyDetailsFragment(),R.color.color_4f5fff,true);
                break;
            case 393536://收款记录
                replaceFragment(new CollectMoneyRecordFragment(),R.color.color_4f5fff,true);
                break;
            case 393539://绑定支付
                replaceFragment(new GroupCreatePayFragment(),R.color.color_4f5fff,true);
                break;
            case 393541://我的业绩
                replaceFragment(new GroupEffectMineFragment(),R.color.color_4f5fff,true);
                break;
            case 393542://推荐业绩
                replaceFragment(new GroupEffectRecommendFragment(),R.color.color_4f5fff,true);
                break;
            case 393540://业绩
                replaceFragment(new GroupEffectFragment(),R.color.color_4f5fff,true);
                break;
            case 393553://圈子分类
                replaceFragment(GroupClassifyFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393544://资料修改
                replaceFragment(GroupCreateEditInfoFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393601://我加入的圈子
                replaceFragment(new GroupListMineFragment(),R.color.color_4f5fff,true);
                break;
            case 393602://附近的圈子
                replaceFragment(new GroupNearbyListFragment(),R.color.color_4f5fff,true);
                break;
            case 393558://圈子成员列表
                replaceFragment(GroupMemberListFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393559://圈子活动列表
                replaceFragment(GroupActivityListFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393560://圈子活动详情
                replaceFragment(GroupActivityDetailsFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393561://圈子发布活动
                replaceFragment(GroupActivityPublishFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393568://圈子活动成员
                replaceFragment(GroupActivityMemberFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393569://圈子不活跃成员列表
                replaceFragment(GroupMemberInactivityListFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393493://圈子添加管理员
                replaceFragment(GroupManagerAddFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393494://圈子管理员设置
                replaceFragment(GroupManagerSettingFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393570://圈子转让
                replaceFragment(GroupTransferFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393234://圈子资料
                // Key 393545 opens GroupDetailsFragment and this key opens GroupDataFragment; both
                // skip the group color.
                replaceFragment(GroupDataFragment.newInstance());
                break;
            case 393571://添加圈子成员
                replaceFragment(GroupMemberAddFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393572://圈子举报
                replaceFragment(GroupReportFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393573://圈子公告列表
                replaceFragment(GroupNoticeListFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393574://圈子公告详情
                replaceFragment(GroupNoticeDetailsFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393575://圈子公告发布
                replaceFragment(GroupNoticePublishFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393576://圈子活动举报
                replaceFragment(GroupActivityReportFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 86800://vip中心
                replaceFragment(new VipCenterFragment());
                break;
            case 86786://表情商城
                replaceFragment(new ExpressionShopFragment(),R.color.white,true);
                break;
            case 86787://表情详情
                replaceFragment(new ExpressionDetailsFragment(),R.color.white,true);
                break;
            case 86788://我的表情
                replaceFragment(new ExpressionMimeFragment(),R.color.white,true);
                break;
            case 86789://表情搜索
                replaceFragment(new ExpressionSearchFragment(),R.color.white,true);
                break;
            case 86790://装扮
                replaceFragment(new DressUpFragment(),R.color.white,true);
                break;
            case 86791://装扮背景
                replaceFragment(new BackgroundFragment(),R.color.white,true);
                break;
            case 86792://装扮背景详情
                replaceFragment(new BackgroundDetailsFragment(),R.color.white,true);
                break;
            case 86793://拍拍药
                replaceFragment(new RegretMedicineListFragment(),R.color.white,true);
                break;
            case 86785://支付返回
                replaceFragment(new PaySucceedFragment(),R.color.color_4f5fff,true);
                break;
            case 1539://互动通知
                replaceFragment(MessageInteractiveNotificationFragment.newInstance(),R.color.white,true);
                break;
            case 86807://粉丝管理
                replaceFragment(FansManageFragment.newInstance(),R.color.white,true);
                break;
            case 86809://动态
                replaceFragment(new AttentionHomeFragment(),R.color.white,true);
                break;
            case 22017://人脉
                replaceFragment(new RelationHomeFragment());
                break;
            case 1536://社交
                replaceFragment(MessageSocialContactFragment.newInstance(),R.color.white,true);
                break;
            case 1537://同城
                replaceFragment(LocalityHomeMessageFragment.newInstance(),R.color.white,true);
                break;
            case 1538://系统消息
                replaceFragment(MessageSystemFragment.newInstance(),R.color.white,true);
                break;
            case 22019://网友收益
                replaceFragment(new RelationnNetFriendProfitFragment());
                break;
            case 22020://设置网友备注
                replaceFragment(new RelationNetFriendSetNoteFragment());
                break;
            case 22273://收益主页
                // Keys 22273 to 22279 all use no-argument constructors with the plain overload, so
                // none of them receives intent data here.
                replaceFragment(new EarningsMainFragment());
                break;
            case 22274://账单主页
                replaceFragment(new EarningsBillAndStatisticsHomeFragment());
                break;
            case 22275://账单详情
                replaceFragment(new EarningsBillDetailsFragment());
                break;
            case 22276://转至钱包
                replaceFragment(new EarningsTurnToWalletFragment());
                break;
            case 22277://子分类
                replaceFragment(new EarningsSubclassFragment());
                break;
            case 22278://卡券
                replaceFragment(new EarningsCouponsFragment());
                break;
            case 22279://卡券详情
                replaceFragment(new EarningsCouponsDetailsFragment());
                break;
            case 4384://绑定开放平台，跳到输入手机号界面
                // "openId" and "openPlatform" are read here with no type check, unlike keys 113,
                // 114 and 116, and either may be null.
                replaceFragment(BindOpenPlatformFragment.newInstance(intent.getStringExtra("openId"),intent.getStringExtra("openPlatform")),R.color.color_FDFDFD,true);
                break;
            case 22529:
                replaceFragment(new LaxinWriteInviteCodeFragment());
                break;
            case 4385:
                replaceFragment(WebNavigateWebViewHiddenTopBarFragment.newInstance(),R.color.white,true);
                break;
            case 4097://钱包-首页
                replaceFragment(WalletHomeFragment.newInstance());
                break;
            case 4098://钱包--账户管理
                replaceFragment(WalletAccountSettingFragment.newInstance(),R.color.white,true);
                break;
            case 4099://钱包--修改支付密码
                replaceFragment(WalletPwdCenterFragment.newInstance(),R.color.white,true);
                break;
            case 4100://钱包--修改支付密码
                replaceFragment(WalletPwdChangeFragment.newInstance(),R.color.white,true);
                break;
            case 4101://钱包--修改设置新密码
                replaceFragment(WalletPwdNewFragment.newInstance(),R.color.white,true);
                break;
            case 4102://钱包--短信验证
                replaceFragment(WalletPwdMsgCodeAuthFragment.newInstance(),R.color.white,true);
                break;
            case 4103://钱包--支付宝充值
                // Both "amount" and "coinsNum" are read as strings, so a caller that puts them as
                // numbers gets null here.
                replaceFragment(WalletZfbBuyFragment.newInstance(intent.getStringExtra("amount"),intent.getStringExtra("coinsNum")),R.color.white,true);
                break;
            case 4104://钱包--支付宝充值成功支付宝接口返回成功时统一后台时间
                replaceFragment(WalletZfbBuySuccessFragment.newInstance(),R.color.white,true);
                break;
            case 4105://钱包余额首页
                replaceFragment(WalletBalanceFragment.newInstance(),R.color.white,true);
                break;
            case 4112://钱包余额充值
                replaceFragment(WalletBalanceRechargeFragment.newInstance(),R.color.white,true);
                break;
            case 4114://钱包余额提现
                replaceFragment(WalletBalanceRolloutFragment.newInstance(),R.color.white,true);
                break;
            case 4113://钱包余额充值成功
                replaceFragment(WalletBalanceRechargeSuccessFragment.newInstance(),R.color.white,true);
                break;
            case 4115://钱包余额提现成功
                // Passes "endTime" and uses the plain overload, unlike the neighbouring wallet
                // keys, which set a white bar with dark font.
                replaceFragment(WalletBalanceRolloutSuccessFragment.newInstance(intent.getStringExtra("endTime")));
                break;
            case 4116://钱包账单
                replaceFragment(WalletAccountBillsFragment.newInstance(),R.color.white,true);
                break;
            case 4117://钱包红包收益
                replaceFragment(WalletGiftsProfitHomeFragment.newInstance());
                break;
            case 4118://钱包红包收益账单
                replaceFragment(WalletGiftsProfitBillsFragment.newInstance(),R.color.white,true);
                break;
            case 4119://钱包红包收益账单
                replaceFragment(WalletGiftsAccountBillsFragment.newInstance(),R.color.white,true);
                break;
            case 4120:
            case 4121:
                break;
            case 4129://钱包红包提现到绑定微信
                // WalletAccountBindingRolloutAccountFragment receives the key, 4129 or 4130, as
                // its only argument, and that is what separates the two cases.
                replaceFragment(WalletAccountBindingRolloutAccountFragment.newInstance(4129),R.color.white,true);//4129绑定微信
                break;
            case 4130://钱包红包提现到绑定支付宝
                replaceFragment(WalletAccountBindingRolloutAccountFragment.newInstance(4130),R.color.white,true);//4130绑定支付宝
                break;
            case 4131://钱包红包提现成功
                break;
            case 4132://Lx币规则
                replaceFragment(WalletBeansRuleFragment.newInstance(),R.color.white,true);
                break;
            case 4133://红包悬赏规则
                replaceFragment(WalletGiftsBountyRuleFragment.newInstance(),R.color.white,true);
                break;
            case 4134://红包悬赏记录
                replaceFragment(WalletGiftsBountyRecordFragment.newInstance(),R.color.white,true);
                break;
            case 12289://搜索主页
                replaceFragment(SearchHomeFragment.newInstance(),R.color.white,true);
                break;
            case 12290://搜索主页--主页：所有
                replaceFragment(SearchMainFragment.newInstance(),R.color.white,true);
                break;
            case 130://切换账号
                replaceFragment(SwitchAccountFragmemt.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 16385://主页
                replaceFragment(AutoHomeFragment.newInstance(),R.color.white,true);
                break;
            case 16386://新车品牌
                replaceFragment(AutoNewCarFragment.newInstance(),R.color.white,true);
                break;
            case 16641://二手车品牌车列表
                replaceFragment(AutoUsedCarListFragment.newInstance(),R.color.white,true);
                break;
            case 16642://二手车品牌
                replaceFragment(AutoUsedCarBrandFragment.newInstance(),R.color.white,true);
                break;
            case 16643://二手车搜索
                replaceFragment(AutoSearchFragment.newInstance(),R.color.white,true);
                break;
            case 16644://二手车筛选
                replaceFragment(AutoUsedCarListFilterFragment.newInstance(),R.color.white,true);
                break;
            case 16645://二手车详情
                replaceFragment(AutoUsedCarDetailsFragment.newInstance());
                break;
            case 16646://二手车详情配置
                replaceFragment(AutoUsedCarDetailsConfigFragment.newInstance(),R.color.white,true);
                break;
            case 16647://二手车举报
                replaceFragment(AutoUsedCarJuBaoFragment.newInstance(),R.color.white,true);
                break;
            case 20737://红包个人主页
                // The red-packet keys 20737 to 20753 all use the plain overload and pass no intent
                // data to their fragments.
                replaceFragment(HongbaoPersonalMainFragment.newInstance());
                break;
            case 20740://红包记录
                replaceFragment(HongbaoRecordFragment.newInstance());
                break;
            case 20738:
                replaceFragment(HongbaoPersonalGiveGeneralDetailsFragment.newInstance());
                break;
            case 20752://个人收到的红包-手气最佳详情页
                replaceFragment(HongbaoPersonalReceivedGiftDetailsFragment.newInstance());
                break;
            case 20739://个人收到的红包详情页
                replaceFragment(HongbaoPersonalReceivedGeneralDetailsFragment.newInstance());
                break;
            case 20745://个人发出的红包-手气最佳详情页
                replaceFragment(HongbaoPersonalGiveGiftDetailsFragment.newInstance());
                break;
            case 20741://群红包
                replaceFragment(HongbaoGroupGiveFragment.newInstance());
                break;
            case 20753://群红包-手气最佳详情页
                replaceFragment(HongbaoGroupGiftDetailsFragment.newInstance());
                break;
            case 20742://群红包-普通随机详情页
                replaceFragment(HongbaoGroupRandomDetailsFragment.newInstance());
                break;
            case 20743://群发出的红包-普通红包详情页
                replaceFragment(HongbaoGroupGiveGeneralDetailsFragment.newInstance());
                break;
            case 20744://群收到的红包-普通红包详情页
                replaceFragment(HongbaoGroupReceivedGeneralDetailsFragment.newInstance());
                break;
            case 21249://注册
                // Keys 21249 to 21257 each create their fragment with the no-argument constructor
                // and a white bar with dark font, and none of them reads intent extras here.
                replaceFragment(new UserRegisterFragment2(),R.color.white,true);
                break;
            case 21250://注册验证
                replaceFragment(new UserVerifyFragment(),R.color.white,true);
                break;
            case 21251: //用户通过注册验证
                replaceFragment(new UserQuickRegisterFragment(),R.color.white,true);
                break;
            case 21252://成员注册成功  返回-去聊天
                replaceFragment(new UserFillInfoFragment2(),R.color.white,true);
                break;
            case 21253://会员信息绑定
                replaceFragment(new UserBindPhoneFragment(),R.color.white,true);
                break;
            case 21254://忘记密码
                replaceFragment(new UserFindPassFragment(),R.color.white,true);
                break;
            case 21255://根据手机号激活
                replaceFragment(new UserLoginByPhoneFragment(),R.color.white,true);
                break;
            case 21256://修改密码
                replaceFragment(new UserChangePassFragment(),R.color.white,true);
                break;
            case 21257://跳转或返回
                replaceFragment(new UserRegisterVerifyFragment(),R.color.white,true);
                break;
            case 881://通讯录好友
                replaceFragment(new InviteFriendsPhoneBookFragment(),R.color.white,true);
                break;
            case 4:
                // Key 4 always passes false and uses a white bar with light font. Key 105 forwards
                // "key_SELECT_TYPE", defaulting to false, and uses the plain overload.
                replaceFragment(SelectLoginStatusFragment.newInstance(false),R.color.white,false);
                break;
            case 6://只读取参数，不切换页面
                intent.getStringExtra("key_uid");
                intent.getStringExtra("key_cover");
                break;
            case 55:
                // "typeId" defaults to -1 rather than 0, while "title" and "areaId" are null when
                // absent.
                replaceFragment(WebSearchFragment.newInstance(intent.getIntExtra("typeId",-1),intent.getStringExtra("title"),intent.getStringExtra("areaId")));
                break;
            case 69:
                replaceFragment(PersonalCenterMyIssueFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 73:
                replaceFragment(SettingFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 105:
                replaceFragment(SelectLoginStatusFragment.newInstance(intent.getBooleanExtra("key_SELECT_TYPE",false)));
                break;
            case 136:
                replaceFragment(MyFamilyFragment.newInstance());
                break;
            case 137:
                replaceFragment(GroupFragment.newInstance());
                break;
            case 272:
                // "isShowTopBlueBar" defaults to false, and "name" and "url" are null when
                // missing.
                replaceFragment(WebNavigateWebViewFragment.newInstance(intent.getStringExtra("name"),intent.getStringExtra("url"),intent.getBooleanExtra("isShowTopBlueBar",false)));
                break;
            case 274:
                replaceFragment(UnbindMailFragment.newInstance(intent.getStringExtra("email")),R.color.color_FDFDFD,true);
                break;
            case 304:
                replaceFragment(EditOtherContactFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 327:
                replaceFragment(HonorListFragment.newInstance(),R.color.color_FDFDFD,true);
                break;
            case 785:
                replaceFragment(IndividualitySignFragment.newInstance(785),R.color.white,true);
                break;
            case 800:
                replaceFragment(IndividualitySignFragment.newInstance(800),R.color.white,true);
                break;
            case 838:
                replaceFragment(SmsCodeLoginFragment.newInstance(),R.color.white,true);
                break;
            case 857:
                replaceFragment(AuthenticationFragment.newInstance(),R.color.white,true);
                break;
            case 864:
                replaceFragment(ChangeLoginPawFragment.newInstance(),R.color.white,true);
                break;
            case 865:
                replaceFragment(ChangeBindingMobileFragment.newInstance(),R.color.white,true);
                break;
            case 866:
                replaceFragment(BlackListFragment.newInstance(),R.color.white,true);
                break;
            case 873:
                replaceFragment(new MyCollectSearchFragment(),R.color.white,true);
                break;
            case 1153:
                replaceFragment(new AppointmentMyFragment(),R.color.color_FDFDFD,true);
                break;
            case 1543:
                replaceFragment(MessageNotificationListFragment.newInstance("101"),R.color.white,true);
                break;
            case 1544:
                replaceFragment(MessageNotificationListFragment.newInstance("103"),R.color.white,true);
                break;
            case 1545:
                replaceFragment(MessageNotificationListFragment.newInstance("102"),R.color.white,true);
                break;
            case 1558:
                replaceFragment(MessageSearchByClassificationFragment.newInstance(),R.color.white,true);
                break;
            case 1569: {
                // Unlike the other cases, the arguments Bundle is assembled here and set on a
                // no-argument instance, copying seven extras under the same keys the intent used.
                // Defaults are 0 for fileSize and false for invalid and isDownload, and absent
                // strings are stored as null.
                String fileName = intent.getStringExtra("fileName");
                String fileId = intent.getStringExtra("fileId");
                String localPath = intent.getStringExtra("localPath");
                String remotePath = intent.getStringExtra("remotePath");
                long fileSize = intent.getLongExtra("fileSize",0L);
                boolean invalid = intent.getBooleanExtra("invalid",false);
                boolean isDownload = intent.getBooleanExtra("isDownload",false);
                FileStatusFragment fileStatusFragment = new FileStatusFragment();
                Bundle arguments = new Bundle();
                arguments.putString("fileName",fileName);
                arguments.putString("fileId",fileId);
                arguments.putString("localPath",localPath);
                arguments.putString("remotePath",remotePath);
                arguments.putLong("fileSize",fileSize);
                arguments.putBoolean("invalid",invalid);
                arguments.putBoolean("isDownload",isDownload);
                // Arguments are attached before replaceFragment queues the transaction, so they
                // are already in place when the fragment is created by that transaction.
                fileStatusFragment.setArguments(arguments);
                replaceFragment(fileStatusFragment);
                break;
            }
            case 1653:
                replaceFragment(FriendOrGroupSearchFragment.newInstance(),R.color.white,true);
                break;
            case 1667:
                replaceFragment(new SearchUserAndGroupFragment(),R.color.white,true);
                break;
            case 1668:
                replaceFragment(new SearchUserFragment(),R.color.white,true);
                break;
            case 1669:
                replaceFragment(new SearchGroupFragment(),R.color.white,true);
                break;
            case 1671:
                replaceFragment(new FriendsSetGroupFragment(),R.color.white,true);
                break;
            case 1672:
                replaceFragment(new FriendsSetGroupListFragment(),R.color.white,true);
                break;
            case 1673:
                replaceFragment(new FriendsSetGroupCreateFragment(),R.color.white,true);
                break;
            case 1683:
                replaceFragment(MessageNotificationListFragment.newInstance("105"));
                break;
            case 1796:
                replaceFragment(ServeCoinListFragment.newInstance(),R.color.white,true);
                break;
            case 1824:
                replaceFragment(new MyShortVideoFragment(),R.color.white,true);
                break;
            case 4377:
                // Adds "nickname" to the two open-platform extras that key 4384 also reads.
                replaceFragment(OpenPlatformFragment.newInstance(intent.getStringExtra("openId"),intent.getStringExtra("openPlatform"),intent.getStringExtra("nickname")),R.color.color_FDFDFD,true);
                break;
            case 12304:
                replaceFragment(IndividualitySignFragment.newInstance(12304),R.color.white,true);
                break;
            case 86802:
                replaceFragment(AccountCancelFragment.newInstance(),R.color.white,true);
                break;
            case 86803:
                replaceFragment(AccountCancelVerifyPwdFragment.newInstance(),R.color.white,true);
                break;
            case 86804:
                replaceFragment(AccountCancelSuccessFragment.newInstance(),R.color.white,true);
                break;
            case 86808:
                replaceFragment(LeisureUserThirdLoginFragment.newInstance(intent.hasExtra("type")?-1:1),R.color.white,true);
                break;
            case 393506:
                replaceFragment(CheckInFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393507:
                replaceFragment(CheckInListFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393508:
                replaceFragment(CheckInMineFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393509:
                replaceFragment(new PhotoAlbumListFragment(),R.color.color_4f5fff,true);
                break;
            case 393510:
                replaceFragment(new PhotoAlbumCreateFragment(),R.color.color_4f5fff,true);
                break;
            case 393511:
                replaceFragment(new PhotoAlbumQualityFragment(),R.color.color_4f5fff,true);
                break;
            case 393512:
                replaceFragment(new PhotoAlbumDetailsFragment(),R.color.color_4f5fff,true);
                break;
            case 393513:
                replaceFragment(new PhotoAlbumManageFragment());
                break;
            case 393520:
                replaceFragment(new PhotoAlbumEditFragment(),R.color.color_4f5fff,true);
                break;
            case 393521:
                // The only case that tints the status bar with R.color.black.
                replaceFragment(new PhotoAlbumCheckBigFragment(),R.color.black,true);
                break;
            case 393522:
                replaceFragment(new PhotoAlbumDeleteFragment(),R.color.color_4f5fff,true);
                break;
            case 393523:
                replaceFragment(new PhotoAlbumUploadFragment(),R.color.color_4f5fff,true);
                break;
            case 393524:
                replaceFragment(new PhotoAlbumSelectFragment(),R.color.color_4f5fff,true);
                break;
            case 393525:
                replaceFragment(new TheZoneTaskFragment());
                break;
            case 393557:
                replaceFragment(GroupSettingsFragment.newInstance());
                break;
            case 393585:
                replaceFragment(GroupMemberMoveFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393587:
                replaceFragment(new GroupDynamicFragment(),R.color.color_4f5fff,true);
                break;
            case 393588:
                replaceFragment(new GroupAtMemberFragment(),R.color.color_4f5fff,true);
                break;
            case 393589:
                replaceFragment(GroupEditClassifyFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393591:
                replaceFragment(GroupVoteListFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393592:
                replaceFragment(GroupVoteDetailsFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393593:
                replaceFragment(GroupVoteDetailsOptionFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            case 393600:
                replaceFragment(GroupVoteReleaseFragment.newInstance(),R.color.color_4f5fff,true);
                break;
            default:
                // Unmatched keys only log, with the key in hexadecimal; for example, key 26 logs
                // "Not found fragment:1a". When this happens on the call from onCreate, no
                // transaction is queued and the container stays empty.
                LogUtils.d("Not found fragment:"+Integer.toHexString(fragmentKey));
        }
    }
    /**
     * Fixed status-bar setup used by the one-argument replaceFragment. It changes window flags and
     * decor visibility directly instead of going through ImmersionBar. The branch is chosen by API
     * level: 21 and up, 19 to 20, and below 19.
     */
    private void setStatusBar() {
        // 获取到状态栏
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            // On API 21 and above, the window draws its own system-bar background and translucency
            // is cleared so the color set next takes effect. The transparent color plus
            // LAYOUT_FULLSCREEN let content run underneath the status bar, and
            // fitsSystemWindows(false) on the decor keeps it from padding the content back down.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //清除透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色
            window.getDecorView().setFitsSystemWindows(false);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //根布局添加fitsSystemWindows=true属性
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//4.4到5.0
            // On API 19 and 20, setStatusBarColor does not exist, so a translucent status bar is
            // requested instead, and fitsSystemWindows(true) pads the content below it.
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            // Below API 19 neither flag exists, so only the decor padding is set.
            window.getDecorView().setFitsSystemWindows(true);
        }

    }
    /**
     *替换Fragment
     * @param fragment Fragment
     */
    public void replaceFragment(Fragment fragment,@ColorRes int colorRes,boolean stateFlag) {
        // A new ImmersionBar is bound to this activity on each call and kept in mImmersionBar,
        // replacing the reference to the previous one. fitsSystemWindows(true) keeps content below
        // the status bar and colorRes tints it. stateFlag true asks for dark status-bar text and
        // icons, and false for light ones. The bar is configured before the transaction is queued.
        mImmersionBar  = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(colorRes)
                .statusBarDarkFont(stateFlag)
                .init();

        replaceFragment(R.id.fragmentContent,fragment);
    }
    /**
     *替换Fragment
     * @param fragment Fragment
     */
    public void replaceFragment(Fragment fragment) {
        // Applies the fixed window setup on every call, including repeated ones, and leaves
        // mImmersionBar untouched.
        setStatusBar();

        replaceFragment(R.id.fragmentContent,fragment);
    }

    /**
     *替换Fragment
     * @param containerViewId ContainerView的id
     * @param fragment Fragment
     */
    public void replaceFragment(@IdRes int containerViewId,
                                Fragment fragment) {
        // replace removes whatever fragment is in the container and adds this one; with no
        // addToBackStack, the removed fragment is not kept for the back key. commit() queues the
        // transaction to run later on the main thread rather than at once, and throws
        // IllegalStateException if called after the activity has saved its state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerViewId,
                        fragment)
                .commit();
    }
    /**
     * 页面销毁回调
     */
    @Override
    protected void onDestroy() {
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //不调用该方法，如果界面bar发生改变，在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        super.onDestroy();
    }
    /**
     * 在处理 Touch 事件时,增加处理逻辑
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 隐藏键盘

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus() is null when nothing has focus, and isShouldHideKeyboard treats
            // null as no reason to hide.
            View v = getCurrentFocus();
            // Checked only on ACTION_DOWN, so a drag that starts inside the field and leaves it
            // does not close the keyboard.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        // 触摸事件回调
        for (MyOnTouchListener listener : onTouchListeners) {
            // Every registered listener sees every event, including moves and ups. The boolean
            // onTouch returns is ignored, so a listener cannot stop the event from reaching the
            // views. Registering or unregistering from inside onTouch changes the list
            // mid-iteration and makes the for-each throw ConcurrentModificationException.
            if (listener != null) {
                listener.onTouch(ev);
            }
        }

        // Always reached, so hiding the keyboard and calling the listeners are side effects that
        // never consume the event themselves.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger a hide; any other focused view, or none, returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // getLocationInWindow gives the field's top-left corner in window coordinates, which
            // the check compares with the event's getX and getY.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard. Example: a field at (100, 200) sized 300 by 50 spans x 100 to
            // 400 and y 200 to 250. A touch at (150, 220) is inside and returns false, while (150,
            // 260) or (100, 220) returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // The token is null when the focused view is not attached to a window, and in that case
        // nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 注册点击触摸事件监听
     */
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // Appends to the end, so listeners are called in registration order; there is no duplicate
        // or null check.
        onTouchListeners.add(myOnTouchListener);
    }

    /**
     * 取消注册点击触摸事件监听
     */
    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // ArrayList.remove(Object) drops only the first entry equal to the argument, so a listener
        // registered twice stays registered once. Removing a listener that was never registered
        // does nothing.
        onTouchListeners.remove(myOnTouchListener);
    }

    /**
     * 定义触摸事件监听器
     */
    public interface MyOnTouchListener {
        /**
         * 触摸事件回调
         */
        boolean onTouch(MotionEvent ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to the current fragment when it extends BaseFragment and reported as
        // handled, so the activity does not act on the key itself. The fragment's onBackPressed
        // must close the screen if it should go. Any other fragment, or none, falls through to the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The lookup uses the same container id every replace targets, so it finds the
            // fragment last shown by switchFragment once that transaction has run.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
