/*
 * Builds the "mine" tab: a header with the user's profile, VIP badge and social counts, two
 * auto-rotating banners, and a grid of entry points that open other screens. initUI wires every
 * click once, through RxBinding. onResume re-reads the logged-in user from App and calls
 * showLoginMes. That method switches the layout between its logged-in and logged-out forms and
 * asks the presenter for index data. The presenter reports back through the IPersonalCenterView
 * callbacks: index data fills personalCenterBean and the header, banner data builds the banners,
 * and identity results drive the switch dialog and re-login flow. Most navigation goes through
 * getFragmentIntent with a numeric key, or through WebViewActivity with "name" and "url" extras.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.bean.personalCenter.ServiceIdBean;
import com.jalnotro.helpservice.bean.personalCenter.SwitchIdentityListBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.fanlibang.view.activity.FLBHomeActivity;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_stationmaster.StationmasterWebViewActivity;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.view.popup.MessageReleasePopup;
import com.jalnotro.helpservice.module_video.view.popup.SwitchCommunityPopup;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.PersonalCenterPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IPersonalCenterView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.LocalRoundImageStringHolderView;
import com.jalnotro.helpservice.view.MyNestedScrollview;
import com.jalnotro.helpservice.view.dialog.IdentitySwitchDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The presenter is created through createPresenter, and its results arrive in the
 * IPersonalCenterView methods below. Fields marked with BindView are filled from the root layout
 * before initUI runs.
 */
public class PersonalCenterFragment extends BaseFragment<IPersonalCenterView, PersonalCenterPresenter>
    implements IPersonalCenterView {
    /**
     * Attaches an empty Bundle, so the fragment carries arguments from the start and takes no
     * parameters.
     */
    public static PersonalCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.layout_mine_no_login)
    LinearLayout layoutNoLogin;
    @BindView(R.id.layout_mine_already_login)
    MyNestedScrollview layoutAlreadyLogin;
    @BindView(R.id.banner_mine_no_login)
    ConvenientBanner bannerNoLogin;
    @BindView(R.id.banner_mine_already_login)
    ConvenientBanner bannerAlreadyLogin;
    @BindView(R.id.indicator_mine_no_login)
    LinearLayout indicatorNoLogin;
    @BindView(R.id.indicator_mine_already_login)
    LinearLayout indicatorAlreadyLogin;
    @BindView(R.id.btn_mine_login)
    Button btnLogin;
    @BindView(R.id.btn_mine_register)
    Button btnRegister;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.ll_person_center_switch_community)
    LinearLayout llSwitchCommunity;
    @BindView(R.id.tvBack)
    ImageView tvBack;
    @BindView(R.id.tvRegisterAccount)
    TextView tvRegisterAccount;
    @BindView(R.id.tvMore)
    ImageView tvMore;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.imageView71)
    ImageView imageView71;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvAgeRange)
    TextView tvAgeRange;
    @BindView(R.id.tvAccounts)
    TextView tvAccounts;
    @BindView(R.id.tvSocialContact)
    TextView tvSocialContact;
    @BindView(R.id.tvIdentitySwitch)
    TextView tvIdentitySwitch;
    @BindView(R.id.tvFriendCount)
    TextView tvFriendCount;
    @BindView(R.id.tvFollowCount)
    TextView tvFollowCount;
    @BindView(R.id.tvFansCount)
    TextView tvFansCount;
    @BindView(R.id.tvSheQunCount)
    TextView tvSheQunCount;
    @BindView(R.id.tvCertificationAuthority)
    TextView tvCertificationAuthority;
    @BindView(R.id.tvCertification)
    TextView tvCertification;
    @BindView(R.id.tvHeadLogin)
    TextView tvHeadLogin;
    @BindView(R.id.tvNoLoginRemind)
    TextView tvNoLoginRemind;
    @BindView(R.id.tvVipType)
    TextView tvVipType;
    @BindView(R.id.ivVipType)
    ImageView ivVipType;
    @BindView(R.id.llFriend)
    LinearLayout llFriend;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    @BindView(R.id.llSheQun)
    LinearLayout llSheQun;
    @BindView(R.id.clyHeadImg)
    ConstraintLayout clyHeadImg;
    @BindView(R.id.tvGroupCount)
    TextView tvGroupCount;
    @BindView(R.id.tvTeamCount)
    TextView tvTeamCount;
    @BindView(R.id.tvXyc)
    TextView tvXyc;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    @BindView(R.id.llInviteFriends)
    LinearLayout llInviteFriends;
    @BindView(R.id.tvStationMaster)
    TextView tvStationMaster;
    @BindView(R.id.tvLocalService)
    TextView tvLocalService;
    @BindView(R.id.viewCrf)
    View viewCrf;
    @BindView(R.id.tvWallet)
    TextView tvWallet;
    @BindView(R.id.tvEarnings)
    TextView tvEarnings;
    @BindView(R.id.tv_wd_wdxy)
    TextView tv_wd_wdxy;
    @BindView(R.id.tv_wd_wdgx)
    TextView tv_wd_wdgx;
    @BindView(R.id.tv_wd_wdtd)
    TextView tv_wd_wdtd;
    @BindView(R.id.tv_wd_wdjf)
    TextView tv_wd_wdjf;
    @BindView(R.id.tv_wd_wddj)
    TextView tv_wd_wddj;
    @BindView(R.id.tv_wd_wdqz)
    TextView tv_wd_wdqz;
    @BindView(R.id.tvWenjian)
    TextView tvWenjian;
    @BindView(R.id.tv_wd_activity)
    TextView tvActivity;
    @BindView(R.id.tv_wd_video)
    TextView tvVideo;
    @BindView(R.id.ivDlts)
    ImageView ivDlts;
    @BindView(R.id.clSign)
    ConstraintLayout clSign;
    @BindView(R.id.ivSign)
    ImageView ivSign;
    @BindView(R.id.llyIdentitySwitch)
    LinearLayout llyIdentitySwitch;
    @BindView(R.id.llySetings)
    LinearLayout llySetings;
    @BindView(R.id.llyContent)
    LinearLayout llyContent;
    @BindView(R.id.ivSign22)
    ImageView ivSign22;
    @BindView(R.id.ivSing2)
    ImageView ivSing2;
    @BindView(R.id.tvHy)
    TextView tvHy;
    @BindView(R.id.tvKuoLie)
    TextView tvKuoLie;

    /**
     * Index of the highlighted dot in each banner's indicator. Both start at 0, matching the init
     * methods, which highlight the first dot. Each page-change listener updates its own field
     * after it repaints the dots.
     */
    private int selectedNoLogin = 0;
    private int selectedAlreadyLogin = 0;
    /**
     * Cached copy of App.getLoginBean(). It is set in initUI, refreshed in onResume and replaced
     * in getIdentitySwitchSuccess. Null means the user is logged out, and several click handlers
     * branch on it rather than on App.
     */
    private LoginBean loginBean;
    /**
     * Stays null until the first successful getIndexDataSuccess. The sign-in handlers check it
     * before they read the advert jump path.
     */
    private PersonalCenterBean personalCenterBean;
    private SwitchIdentityListBean switchIdentityListBean;

    /**
     * Registers every click handler exactly once per view. Handlers that need a user either test
     * the loginBean field or call App.isGoLogin, and go on only when it returns true.
     */
    @Override
    public void initUI() {
        loginBean = App.getLoginBean();
         // With throttleFirst(1s), only the first tap in each one-second window is passed on. A
         // quick double tap therefore opens one popup or screen, not two.
         RxView.clicks(llSwitchCommunity)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe(aVoid -> showSwitchPopup());

        RxView.clicks(ivRight)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid ->showMorePow());

        // This stream has no throttle, so every tap on the back icon reaches finish().
        RxView.clicks(tvBack)
                .subscribe(aVoid -> finish());

        // Chooses the destination by the cached loginBean. Key 768 is the same key btnLogin and
        // the logged-out wallet tap use.
        RxView.clicks(tvMore).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (loginBean == null) {
                startActivity(getFragmentIntent(768));
            } else {
                startActivity(getFragmentIntent(839));
            }
        });

        RxView.clicks(tvHeadLogin).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {

            // Opens the user page for the cached user's id. This relies on loginBean being
            // non-null whenever App.isGoLogin returns true, which holds after onResume has run.
            if (App.isGoLogin(getActivity())) {
                Intent intent = getFragmentIntent(1795);
                intent.putExtra("UserId",loginBean.getUserId());
                startActivity(intent);
            }
        });
        // Reads App.getLoginBean() directly instead of the cached field. The two agree once
        // onResume has refreshed the cache.
        RxView.clicks(tvWallet).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.getLoginBean() == null) {
              startActivity(getFragmentIntent(768));
            } else {
                startActivity(getFragmentIntent(4097));
            }
        });
        RxView.clicks(tv_wd_wdgx).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {

            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(22017));
            }
        });
        RxView.clicks(tv_wd_wdqz).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(393601));
            }
        });

        RxView.clicks(tv_wd_wdtd).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            App.isGoLogin(getActivity());
        });
        RxView.clicks(tvHy).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                // Same fragment key that the banner item with sort "2" opens, with an added
                // isMyVip=true extra.
                startActivity(getFragmentIntent(86800).putExtra("isMyVip",true));
            }
        });
        RxView.clicks(tv_wd_wddj).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                if (App.isGoLogin(getActivity())) {
                    ToastMaster.toastCenter("敬请期待");
                }
            }
        });

        RxView.clicks(tv_wd_wdxy).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                ToastMaster.toastCenter("敬请期待");
            }
        });

        RxView.clicks(tv_wd_wdjf).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                ToastMaster.toastCenter("敬请期待");
            }
        });

        RxView.clicks(tvXyc).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(1817));
            }
        });
        RxView.clicks(tvCollect).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(869));
            }
        });
        RxView.clicks(tvPhoto).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                ToastMaster.toastCenter("敬请期待");
            }
        });
        RxView.clicks(tvWenjian).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                toJqqd(tvWenjian);
            }
        });
        RxView.clicks(tvEarnings).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(22273));
            }
        });
        RxView.clicks(tvActivity).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                ToastMaster.toastCenter("敬请期待");
            }
        });
        RxView.clicks(tvVideo).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(1824));
            }
        });
        RxView.clicks(ivSign)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) aVoid -> {
                    // Needs both a network connection and a passed login check. It opens
                    // WebViewActivity with the sign-in title, loading either the advert jump path
                    // from the index data or a default URL.
                    if (NetworkUtil.isNetworkAvailable(context) && App.isGoLogin(context)) {
                        // The default URL carries the cached user's token as a query parameter.
                        String defaultUrl = "https://m.appsite.example//user/activity/sign"
                                + "?token=" + loginBean.getToken();
                        String jumpPath;

                        // The server-supplied jump path wins whenever index data has arrived and
                        // its path is non-empty. For example, an empty jumpPath or a null
                        // personalCenterBean falls back to defaultUrl.
                        if(personalCenterBean!=null&&!StringUtil.isEmpty(personalCenterBean.getAdvertImg().getJumpPath())){
                            jumpPath=personalCenterBean.getAdvertImg().getJumpPath();
                        }else {
                            jumpPath=defaultUrl;
                        }
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("name", "签到");
                        intent.putExtra("url", jumpPath);
                        startActivity(intent);
                    }
                });
        // Behaves the same as the ivSign handler, for the second sign-in image in the layout.
        RxView.clicks(ivSign22).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (NetworkUtil.isNetworkAvailable(context) && App.isGoLogin(context)) {
                String defaultUrl = "https://m.appsite.example//user/activity/sign"
                        + "?token=" + loginBean.getToken();
                String jumpPath;

                if(personalCenterBean!=null&&!StringUtil.isEmpty(personalCenterBean.getAdvertImg().getJumpPath())){
                    jumpPath=personalCenterBean.getAdvertImg().getJumpPath();
                }else {
                    jumpPath=defaultUrl;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", "签到");
                intent.putExtra("url", jumpPath);
                startActivity(intent);
            }
        });
        // Like ivSign and ivSign22, this requires login. It opens only when the index
        // response supplied a non-empty advert jump path; otherwise the click does nothing.
        RxView.clicks(ivSing2).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (NetworkUtil.isNetworkAvailable(context)) {
                if (App.isGoLogin(context)) {
                    if(personalCenterBean!=null&&!(personalCenterBean.getAdvertImg().getJumpPath()==null||"".equals(personalCenterBean.getAdvertImg().getJumpPath()))){
                        String defaultUrl = "https://m.appsite.example//user/activity/sign"
                                + "?token=" + loginBean.getToken();
                        String jumpPath;

                        if(personalCenterBean!=null&&!StringUtil.isEmpty(personalCenterBean.getAdvertImg().getJumpPath())){
                            jumpPath=personalCenterBean.getAdvertImg().getJumpPath();
                        }else {
                            jumpPath=defaultUrl;
                        }
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("name", "签到");
                        intent.putExtra("url", jumpPath);
                        startActivity(intent);
                    }
                }

            }
        });
        RxView.clicks(tvCertification).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {

            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(8193));
            }

        });
        RxView.clicks(tvCertificationAuthority).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(8194));
            }
        });

        RxView.clicks(tvSocialContact).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
        });

        RxView.clicks(llyIdentitySwitch).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (loginBean != null) {

                    // Guarded by the cached loginBean, not App.isGoLogin. When the user is logged
                    // out it calls startLogin instead.
                    startActivity(getFragmentIntent(130));//身份切换
            } else {
                startLogin();
            }
        });

        RxView.clicks(llySetings).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {

            if (loginBean != null) {
                startActivity(getFragmentIntent(839));
            } else {
                startLogin();
            }
        });
        RxView.clicks(tvLocalService)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) aVoid -> {
                    // Passes the user's category as "type" and a fixed "fromType" of "3" to
                    // fragment key 867.
                    if (loginBean != null) {
                        Intent intent = getFragmentIntent(867);
                        String id = loginBean.getUserAssort();

                        // A null userAssort is sent as "1", the same default that initData and
                        // getIdentitySwitchSuccess apply to the category label.
                        if (id == null) {
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("type", id);
                        }
                        intent.putExtra("fromType", "3");
                        startActivity(intent);
                    } else {
                        startLogin();
                    }
                });

        // Same target as the tvHeadLogin tap, so both the avatar and the header text open the
        // user's own page.
        RxView.clicks(ivImg).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())) {
                Intent intent = getFragmentIntent(1795);
                intent.putExtra("UserId", loginBean.getUserId());
                startActivity(intent);
            }
        });

        // startLevenActivity reads App.getLoginBean() without a login check. This depends on
        // tvLevel being GONE whenever showLoginMes runs with no user.
        RxView.clicks(tvLevel).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid ->
                startLevenActivity());

        RxView.clicks(llInviteFriends)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        if (App.isGoLogin(getActivity())) {
                            // The invitation page gets both the token and the user id in its query
                            // string. gotoInvitePage and the more-popup item 4 load the same page
                            // path without these parameters.
                            String url = "https://h5.appsite.example//invitation/#/invitation/invitepage"
                                    + "?token=" + loginBean.getToken()
                                    + "&userId=" + loginBean.getUserId();

                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("name", "邀请好友");
                            intent.putExtra("url", url);
                            startActivity(intent);

                        }
                    }
                });


        RxView.clicks(tvStationMaster)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        if (App.isGoLogin(getActivity())) {
                            // FLAG_ACTIVITY_SINGLE_TOP reuses an existing
                            // StationmasterWebViewActivity at the top of the stack instead of
                            // stacking a second one.
                            Intent intent = new Intent(context, StationmasterWebViewActivity.class);
                            intent.putExtra("name", "站长招募");
                            intent.putExtra("url",
                                    "http://h5.appsite.example//friendshipmaster/#/friendshipmaster/masterlist");
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });
        // 立即注册
        RxView.clicks(btnRegister).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            // Builds the ContentActivity intent by hand with key 21249. tvRegisterAccount reaches
            // the same key through getFragmentIntent.
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 21249);
            context.startActivity(intent);
        });
        RxView.clicks(btnLogin).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            // Fragment key 768 here is the same one tvMore and tvWallet use for a logged-out user.
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 768);
            context.startActivity(intent);
        });
        //好友
        RxView.clicks(llFriend).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            // The four social entries share fragment key 86801 and differ only in the "index"
            // extra: 0 friends, 1 follows, 2 fans, 3 groups, following the comments above each.
            Intent intent = getFragmentIntent(86801);
            intent.putExtra("index", 0);
            startActivity(intent);
        });
        //关注
        RxView.clicks(llFollow).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            Intent intent = getFragmentIntent(86801);
            intent.putExtra("index", 1);
            startActivity(intent);
        });
        //粉丝
        RxView.clicks(llFans).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            Intent intent = getFragmentIntent(86801);
            intent.putExtra("index", 2);
            startActivity(intent);
        });
        //社群
        RxView.clicks(llSheQun).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            Intent intent = getFragmentIntent(86801);
            intent.putExtra("index", 3);
            startActivity(intent);
        });
        // Opens registration without any login check, like btnRegister.
        RxView.clicks(tvRegisterAccount).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            startActivity(getFragmentIntent(21249));
        });
        RxView.clicks(tvKuoLie).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (App.isGoLogin(getActivity())){
                ToastMaster.toastCenter("敬请期待");
            }
        });


    }

    // 已登录设置banner
    private void setupAlreadyLoginBanner(List<BannerDataBean> bannerDataBeanList) {
        // Adds one indicator dot per banner item before the pages are set, so dot i matches page
        // i. Turning starts with a 3000 ms interval between pages.
        initAlreadyLoginIndicator(bannerDataBeanList.size(), indicatorAlreadyLogin);
        bannerAlreadyLogin.isTurning();
        bannerAlreadyLogin.startTurning(3000);
        List<String> list = new ArrayList<>();
        // Only each item's path is handed to the banner, in list order. The click listener later
        // looks up the full bean by the same position.
        for (int i = 0; i < bannerDataBeanList.size(); i++) {
            list.add(bannerDataBeanList.get(i).getPath());
        }
        // Each page is drawn by a new LocalRoundImageStringHolderView built with the argument 10.
        bannerAlreadyLogin.setPages(() -> new LocalRoundImageStringHolderView(10), list);
        bannerAlreadyLogin.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints the old and new dots, then records the new position so the next change
                // knows which dot to clear. For example, going from page 2 to page 0 clears dot 2
                // and highlights dot 0.
                if (indicatorAlreadyLogin != null) {
                    onAlreadyLoginIndicatorChanged(indicatorAlreadyLogin, selectedAlreadyLogin, position);
                    selectedAlreadyLogin = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置点击监听
        bannerAlreadyLogin.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatches on the item's sort string. Unknown values, and any value outside "1"
                // to "4", do nothing.
                switch (bannerDataBeanList.get(position).getSort()) {
                    // 幡礼榜
                    case "1":
                      // Sort "1" opens FLBHomeActivity with no login or network check. Sorts "2"
                      // and "4" require login, and "4" also requires a network connection.
                      startActivity(new Intent(getContext(), FLBHomeActivity.class));
                        break;
                    case "2":
                      if (App.isGoLogin(getActivity())) {
                          startActivity(getFragmentIntent(86800));
                      }
                        break;
                    // 邀请好友
                    case "3":
                        gotoInvitePage();
                        break;
                    // 站长招募
                    case "4":
                        // Repeats the tvStationMaster click path, single-top flag included.
                        if (NetworkUtil.isNetworkAvailable(context)) {
                            if (App.isGoLogin(getActivity())) {
                                Intent intent = new Intent(context, StationmasterWebViewActivity.class);
                                intent.putExtra("name", "站长招募");
                                intent.putExtra("url",
                                        "http://h5.appsite.example//friendshipmaster/#/friendshipmaster/masterlist");
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Mirrors the logged-in banner with the plain indicator drawables. Its page clicks are
     * ignored.
     */
    private void setupNoLoginBanner(List<BannerDataBean> list) {
        initNoLoginIndicator(list.size(), indicatorNoLogin);
        bannerNoLogin.isTurning();
        bannerNoLogin.startTurning(3000);
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            banners.add(list.get(i).getPath());
        }
        bannerNoLogin.setPages(() -> new LocalRoundImageStringHolderView(10), banners);
        bannerNoLogin.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorNoLogin != null) {
                    onNoLoginIndicatorChanged(indicatorNoLogin, selectedNoLogin, position);
                    selectedNoLogin = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An empty listener, so tapping a page in the logged-out banner has no effect.
        bannerNoLogin.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * Opens ContentActivity with key 272, an empty name and a level URL that carries the current
     * token. App.getLoginBean() must be non-null here.
     */
    private void startLevenActivity() {
        Intent intent = new Intent(getActivity(), ContentActivity.class);
                 intent.putExtra("key_fragment",272);
        intent.putExtra("name", "");
        intent.putExtra("url", "https://m.appsite.example//user/level" + "?token=" + App.getLoginBean().getToken());
        startActivity(intent);
    }

    @Override
    public void initData() {
        // The listener returns false, so toolbar menu item clicks are reported as not consumed.
        toolbar.setOnMenuItemClickListener(item -> false);
        // Sets the category label from the cached user. It is blank when logged out, and a null
        // category shows the first label.
        if (loginBean == null) {
            tvCurrent.setText("");
        } else {
            if (loginBean.getUserAssort() == null) {
                tvCurrent.setText("普通用户");
            } else
                switch (loginBean.getUserAssort()) {
                    case "1":
                        tvCurrent.setText("普通用户");
                        break;
                    case "2":
                        tvCurrent.setText("个人商家");
                        break;
                    case "3":
                        tvCurrent.setText("企业商家");
                        break;
                    // Categories other than "1" to "3" leave whatever text tvCurrent already
                    // holds. getIdentitySwitchSuccess also knows "4" and "5".
                    default:
                        break;
                }
        }
        // Both banner sets are requested whatever the login state. Each arrives in its own success
        // callback and is built only when non-empty.
        getPresenter().getAlreadyLoginBannerData();
        getPresenter().getNoLoginBannerData();
    }

    /**
     * 显示登陆信息
     */
    private void showLoginMes() {

        // Logged in: hides the logged-out panel, fills the header from the cached bean, shows the
        // level views and starts two requests. The index data fills counts and the VIP badge. The
        // user info refreshes VIP fields and the age tag.
        if (loginBean != null) {
            layoutNoLogin.setVisibility(View.GONE);
            Glide.with(context)
                    .load(loginBean.getHeadImg())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.touxiang_img)
                    .into(ivImg);
            tvName.setText(loginBean.getNickName());
            tvAccounts.setText(loginBean.getUserNo());
            tvLevel.setVisibility(View.VISIBLE);
            imageView71.setVisibility(View.VISIBLE);
            tvNoLoginRemind.setVisibility(View.GONE);
            ivDlts.setVisibility(View.GONE);
            // This loading indicator is closed by getIndexDataSuccess, either directly or with the
            // server message.
            showDelayLoading("加载中", true);

            // Both requests use the same user id. queryUserInfo passes App's id twice, as both
            // arguments.
            getPresenter().getIndexData(loginBean.getUserId());
            getPresenter().queryUserInfo(App.getLoginBean().getUserId(), App.getLoginBean().getUserId(),
                    new SimpleMyCallBack<ResponseData<User>>() {
                        @Override
                        public void onNext(ResponseData<User> stringResponseData) {
                            // Runs only for a successful response that carries data. Otherwise the
                            // stored VIP fields and age tag stay as they were.
                            if (stringResponseData.isSuccess()) {
                                if (stringResponseData.getData() != null) {
                                    // This local variable shadows the field. The VIP values are
                                    // written to the bean that App currently holds, then stored
                                    // again with setLoginBean.
                                    LoginBean loginBean = App.getLoginBean();
                                    // An empty or null value from the server is stored as null,
                                    // not as an empty string. Later checks then see one "absent"
                                    // state.
                                    if (!TextUtils.isEmpty(stringResponseData.getData().getVipLevel())) {
                                        loginBean.setVipLevel(stringResponseData.getData().getVipLevel());
                                    } else {
                                        loginBean.setVipLevel(null);
                                    }

                                    if (!TextUtils.isEmpty(stringResponseData.getData().getVipType())) {
                                        loginBean.setVipType(stringResponseData.getData().getVipType());
                                    } else {
                                        loginBean.setVipType(null);
                                    }

                                    if (!TextUtils.isEmpty(stringResponseData.getData().getEffectOrLose())) {
                                        loginBean.setEffectOrLose(stringResponseData.getData().getEffectOrLose());
                                    } else {
                                        loginBean.setEffectOrLose(null);
                                    }

                                    App.setLoginBean(loginBean);



                                    // The age tag shows only when age is non-empty. Its colour and
                                    // gender icon come from sex.
                                    if (!TextUtils.isEmpty(stringResponseData.getData().getAge())) {
                                        tvAgeRange.setText(stringResponseData.getData().getAge());
                                        String sex = stringResponseData.getData().getSex();
                                        // "1" gives the blue background with the man icon. "2"
                                        // gives the pink background with the women icon.
                                        if ("1".equals(sex)) {
                                            tvAgeRange.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                                            // setCompoundDrawables draws with the drawable's own
                                            // bounds, so they are set first. The width is the
                                            // intrinsic width and the height is the minimum
                                            // height.
                                            Drawable drawable = context.getResources().getDrawable(R.drawable.man);
                                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                                    .getMinimumHeight());
                                            tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                                        } else if ("2".equals(sex)) {
                                            tvAgeRange.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                                            Drawable drawable = context.getResources().getDrawable(R.drawable.women);
                                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                                    .getMinimumHeight());
                                            tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                                        } else {
                                            tvAgeRange.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                                            Drawable drawable = context.getResources().getDrawable(R.drawable.women);
                                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                                    .getMinimumHeight());
                                            tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                                            tvAgeRange.setText("未知");
                                        }
                                        tvAgeRange.setVisibility(View.VISIBLE);
                                    } else {
                                        tvAgeRange.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });

        } else {
            // Logged out: shows the logged-out panel and a circle-cropped default head image,
            // clears the name and account number, and hides the level views.
            layoutNoLogin.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.head_image)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.jiayuan_img_touxiang)
                    .into(ivImg);
            tvName.setText("");
            tvAccounts.setText("");
            tvLevel.setVisibility(View.GONE);
            imageView71.setVisibility(View.GONE);
            tvNoLoginRemind.setVisibility(View.VISIBLE);
            ivDlts.setVisibility(View.VISIBLE);
            // The index data is still requested, with an empty user id. It supplies the counts and
            // the sign-in jump path.
            getPresenter().getIndexData("");
        }
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        // The presenter is built with the application instance.
        return new PersonalCenterPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_home;
    }

    /**
     * Runs every time the fragment returns to the foreground. Coming back from login, logout or
     * the settings screen therefore re-renders the header from App's current user.
     */
    @Override
    public void onResume() {
        super.onResume();
        loginBean = App.getLoginBean();
        showLoginMes();
    }

    @Override
    public void showProgress() {

    }

    /**
     * On success, stores the data for the sign-in handlers, refreshes the header when App reports
     * a login, and sets the VIP badge and the four counts. On failure, closes the loading
     * indicator with the server's message.
     */
    @Override
    public void getIndexDataSuccess(ResponseData<PersonalCenterBean> personalCenterBeanResponseData) {

        if (personalCenterBeanResponseData.isSuccess()) {
            personalCenterBean = personalCenterBeanResponseData.getData();
            // The head image from this response is copied into the cached bean and saved back to
            // App, so other screens see the same avatar.
            if (App.isLogin()) {
                loginBean.setHeadImg(personalCenterBean.getHeadImg());
                App.setLoginBean(loginBean);
                Glide.with(context).load(personalCenterBean.getHeadImg())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.touxiang_img)
                        .into(ivImg);
                tvName.setText(personalCenterBean.getNickName());
                tvAccounts.setText(personalCenterBean.getUserNo());
                // The level is shown with an "LV" prefix. A currActiveLevel of 3 becomes "LV3".
                tvLevel.setText(String.format("LV%s", personalCenterBean.getCurrActiveLevel()));
            }


            // When effectOrLose is "1" and a vipType exists, the icon and coloured label are
            // shown. vipType picks the label prefix and the colour scheme.
            if (!TextUtils.isEmpty(personalCenterBean.getEffectOrLose()) && personalCenterBean.getEffectOrLose().equals("1")) {
                if (!TextUtils.isEmpty(personalCenterBean.getVipType())) {
                    ivVipType.setVisibility(View.VISIBLE);
                    tvVipType.setVisibility(View.VISIBLE);
                    // For example, vipType "2" with vipLevel "5" gives the label "年VIP5" on the
                    // orange background with white text.
                    if (personalCenterBean.getVipType().equals("1")) {
                        ivVipType.setImageResource(R.drawable.bg_vip_big);
                        tvVipType.setText("VIP" + personalCenterBean.getVipLevel());
                        tvVipType.setBackgroundResource(R.drawable.bg_100radius_fc5716_ff804d);
                        tvVipType.setTextColor(context.getResources().getColor(R.color.white));
                    } else if (personalCenterBean.getVipType().equals("2")) {
                        ivVipType.setImageResource(R.drawable.bg_vip_big);
                        tvVipType.setText("年VIP" + personalCenterBean.getVipLevel());
                        tvVipType.setBackgroundResource(R.drawable.bg_100radius_fc5716_ff804d);
                        tvVipType.setTextColor(context.getResources().getColor(R.color.white));
                    } else if (personalCenterBean.getVipType().equals("3")) {
                        ivVipType.setImageResource(R.drawable.bg_svip_big);
                        tvVipType.setText("SVIP" + personalCenterBean.getVipLevel());
                        tvVipType.setBackgroundResource(R.drawable.bg_100radius_ffd800_ff9c00);
                        tvVipType.setTextColor(context.getResources().getColor(R.color.color_FC5716));
                    } else {
                        ivVipType.setImageResource(R.drawable.bg_svip_big);
                        tvVipType.setText("年SVIP" + personalCenterBean.getVipLevel());
                        tvVipType.setBackgroundResource(R.drawable.bg_100radius_ffd800_ff9c00);
                        tvVipType.setTextColor(context.getResources().getColor(R.color.color_FC5716));
                    }
                } else {
                    ivVipType.setVisibility(View.GONE);
                    tvVipType.setVisibility(View.GONE);
                }
            } else {
                // When effectOrLose is anything but "1", a non-empty vipType still shows the
                // label, but in grey, with the icon hidden.
                if (!TextUtils.isEmpty(personalCenterBean.getVipType())) {
                    ivVipType.setVisibility(View.GONE);
                    tvVipType.setVisibility(View.VISIBLE);
                    tvVipType.setBackgroundResource(R.drawable.bg_100radius_eeeeee);
                    tvVipType.setTextColor(context.getResources().getColor(R.color.color_666666));
                    // Here only two labels exist. For example, vipType "2" with level "5" shows
                    // "VIP5", and every type above "2" shows "SVIP" plus the level.
                    if (personalCenterBean.getVipType().equals("1") || personalCenterBean.getVipType().equals("2")) {
                        tvVipType.setText("VIP" + personalCenterBean.getVipLevel());
                    } else {
                        tvVipType.setText("SVIP" + personalCenterBean.getVipLevel());
                    }
                } else {
                    ivVipType.setVisibility(View.GONE);
                    tvVipType.setVisibility(View.GONE);
                }
            }


            // The counts are passed straight to setText, so they are expected as strings and shown
            // as sent.
            tvFriendCount.setText(personalCenterBean.getFriendNum());
            tvFollowCount.setText(personalCenterBean.getFollowNum());
            tvFansCount.setText(personalCenterBean.getFansNum());
            tvSheQunCount.setText(personalCenterBean.getGroupNum());
            // Closes the loading indicator that showLoginMes opened.
            closeDelayLoading();
        } else {
            // Shows the server message while closing, with 500 passed as the delay argument.
            closeDelayLoading(personalCenterBeanResponseData.getMsg(), 500);
        }
    }

    @Override
    public void personalDataSuccess(ResponseData<InformationBean> personalDataBeanResponseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * A successful identity list opens the selection dialog. A failure is dropped silently.
     */
    @Override
    public void getIdentityListSuccess(ResponseListData<LoginBean> loginBeanResponseListData) {
        if (loginBeanResponseListData.isSuccess()) {
            showSelectIdentityDialog(loginBeanResponseListData.getData());
        }
    }

    /**
     * Switching to the identity already in use changes nothing. A different user id replaces the
     * session and restarts the chat connection.
     */
    @Override
    public void getIdentitySwitchSuccess(ResponseData<LoginBean> response) {
        if (response.isSuccess()) {
            LoginBean newLoginBean = response.getData();
            // The comparison is by user id, so the same account returned again counts as no
            // change.
            if (loginBean.getUserId().equals(newLoginBean.getUserId())) {

            } else {
                loginBean = response.getData();
                // A null category is treated as "1". Categories "4" and "5" have their own labels
                // here, unlike initData.
                switch (loginBean.getUserAssort() == null ? "1" : loginBean.getUserAssort()) {
                    case "1":
                        tvCurrent.setText("普通用户");
                        break;
                    case "2":
                        tvCurrent.setText("个人商家");
                        break;
                    case "3":
                        tvCurrent.setText("企业商家");
                        break;
                    case "4":
                        tvCurrent.setText("个人创作者");
                        break;
                    case "5":
                        tvCurrent.setText("企业创作者");
                        break;
                    default:
                        break;
                }

                // The new bean is stored in App before the chat reconnect and the event post, so
                // anything that reads App.getLoginBean() afterwards gets the new identity.
                App.setLoginBean(response.getData());
                // Logs the RongIM session out before App reconnects, so the chat connection is
                // rebuilt for the switched user.
                RongIM.getInstance().logout();
                App.getInstance().connet();
                // Broadcasts event code 3010 with an empty payload on the default EventBus.
                EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
                // Re-renders the header with the new cached bean and fetches fresh index and user
                // data for it.
                showLoginMes();
            }

        } else {
            ToastMaster.toast(response.getMsg());
        }
    }

    /**
     * Opens a private chat with the customer-service account named in the response. It then
     * inserts a greeting into that conversation as an incoming message from the same account.
     */
    @Override
    public void getServiceIdSuccess(ResponseData<ServiceIdBean> response) {
        String debug = "PersonalCenterFragment";
        if (response.isSuccess() && response.getData() != null) {
            // An empty service user id stops the flow with an error toast, before any connection
            // or chat is started.
            if (TextUtils.isEmpty(response.getData().userId)) {
                ToastMaster.toast("客服系统异常!");
                return;
            }
            // The chat connection is requested before the conversation is opened.
            App.getInstance().connet();
            Bundle bundle = new Bundle();
            bundle.putString("MESSAGE_TYPE", "A01");
            RongIM.getInstance().startPrivateChat(this.getActivity(),
                    response.getData().userId, response.getData().nickName);
            // The greeting is created locally. insertIncomingMessage stores it with the service id
            // as both target and sender, with ReceivedStatus(1), and with the current time from
            // TimeUtils.
            TextMessage txt = TextMessage.obtain("您好，很高兴为您服务。");
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
            long sendTime = TimeUtils.getTimeLong();
            // The result callback only logs success or the error code under the fragment's tag. A
            // failed insert is not shown to the user.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                    response.getData().userId, response.getData().userId, receivedStatus,
                    txt, sendTime, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            Log.d(debug, "onSuccess");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.d(debug, errorCode.toString());
                        }
                    });
        } else {
            // Reached on an unsuccessful response or one without data.
            ToastMaster.toast("客服系统已暂停!");
        }
    }

    /**
     * Builds the logged-in banner only when the response succeeded and the list has at least one
     * item. Otherwise the banner keeps its earlier state.
     */
    @Override
    public void getAlreadyLoginBannerDataSuccess(ResponseListData<BannerDataBean> banner) {
        if (banner.isSuccess()) {
            List<BannerDataBean> bannerList = banner.getData();
            if (bannerList.size() > 0) {
                setupAlreadyLoginBanner(bannerList);
            }
        }
    }

    @Override
    public void getNoLoginBannerDataSuccess(ResponseListData<BannerDataBean> banner) {
        if (banner.isSuccess()) {
            List<BannerDataBean> bannerList = banner.getData();
            if (bannerList.size() > 0) {
                setupNoLoginBanner(bannerList);
            }
        }
    }

    /**
     * Shows the identity list. The chosen item's category decides which presenter call is made.
     */
    private void showSelectIdentityDialog(List<LoginBean> loginBeans) {
        IdentitySwitchDialog dialog = new IdentitySwitchDialog();
        dialog.setData(loginBeans);
        dialog.setOnItemListener(item -> {
            // Categories "1" to "3" switch identity directly, and the result comes back in
            // getIdentitySwitchSuccess. Categories "4" and "5" request creator data with the
            // item's checkinType instead.
            switch (item.getUserAssort()) {
                case "1":
                case "2":
                case "3":
                    //切换身份
                    getPresenter().getIdentitySwitch(item.getUserId(), item.getUserAssort());
                    dialog.dismiss();
                    break;
                case "4"://个人创作者
                case "5"://企业创作者
                    getPresenter().creatorsCreatorsData(item.getUserId(),item.getCheckinType());
                    dialog.dismiss();
                    break;
                // Any other category leaves the dialog open and makes no request.
                default:
                    break;
            }
        });
        // The dialog's own tag is passed as the fragment tag.
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    /**
     * EventBus delivers on the main thread, so the name view can be updated directly. Only
     * UserNikeNameBean events are handled, and all others are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof UserNikeNameBean) {
            UserNikeNameBean msg = (UserNikeNameBean) event;
            tvName.setText(msg.nickName);
        }
    }

    /**
     * Opens fragment key 20993 with the tapped view's visible text as "TITLE". The view must be a
     * TextView, or the cast fails.
     */
    private void toJqqd(View view){
        Intent intent =getFragmentIntent(20993);
        TextView textView=(TextView) view;
        String text=textView.getText().toString();
        intent.putExtra("TITLE",text);
        startActivity(intent);
    }

    /**
     * While the community popup is open, the anchor shows its highlighted icon, white text and
     * filled background. The dismiss listener restores the normal look.
     */
    private void showSwitchPopup() {
        SwitchCommunityPopup popup = new SwitchCommunityPopup(getActivity());
        popup.showAtAnchorView(llSwitchCommunity, 2,3,12,40);
        ivLeft.setImageResource(R.drawable.icon_switch_community);
        tvLeft.setTextColor(getResources().getColor(R.color.white));
        llSwitchCommunity.setBackgroundResource(R.drawable.bg_13radius_4f5fff);
        // Positions 1 to 5 all show the same toast. Position 0 and any other value do nothing.
        popup.setOnItemClickListener(position -> {
            switch (position){
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    ToastMaster.toastCenter("敬请期待");
                    break;
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivLeft.setImageResource(R.drawable.icon_switch_community_blue);
                llSwitchCommunity.setBackgroundResource(R.drawable.bg_13radius_1a4f5fff);
                tvLeft.setTextColor(getResources().getColor(R.color.color_4f5fff));
            }
        });
    }

    /**
     * Rotates the more icon while the popup is open and rotates it back on dismiss. Every item
     * first requires a login.
     */
    private void showMorePow() {
        startSelectTopBarMoreAnimation();
        MessageReleasePopup popup=new MessageReleasePopup(getActivity());
        popup.showAtAnchorView(ivRight, 2,4,-50,-20);
        popup.setOnItemClickListener(position -> {
            // A logged-out user is sent to startLogin whatever item was chosen, and no screen
            // opens.
            if (!App.isLogin()) {
                startLogin();
                return;
            }
            // Items 0 and 1 open ContentActivity with keys 24577 and 1575. Item 2 opens
            // ReleaseDynamicsActivity with type 1. Item 3 opens NewVideoRecordActivity.
            if ( position == 0) {
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 24577);
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 1575);
                startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if (position == 3) {
                startActivity(new Intent(getContext(), NewVideoRecordActivity.class));
            }else if (position == 4) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("name", "邀请拉新");
                // Same page and extras as gotoInvitePage, without the token or user id that the
                // llInviteFriends handler adds.
                intent.putExtra("url", "http://h5.appsite.example//invitation/#/invitation/invitepage");
                intent.putExtra("isInitActivityEntranceInfo",true);
                startActivity(intent);
            }else if (position == 5) {
                // This item always loads the default sign-in URL and ignores the advert jump path
                // that the ivSign handlers prefer.
                String defaultUrl = "https://m.appsite.example//user/activity/sign"
                        + "?token=" + App.getLoginBean().getToken();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("name", "去签到");
                intent.putExtra("url", defaultUrl);
                startActivity(intent);
            }
        });
        // Dismissal runs the reverse rotation, so the icon ends where it began.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cancelSelectTopBarMoreAnimation();
            }
        });

    }

    /**
     * Rotates the icon from 0 to 45 degrees about its centre over 250 ms.
     */
    public void startSelectTopBarMoreAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(250);
        // fillAfter keeps the view at 45 degrees once the animation ends. Without it the icon
        // would snap back at once.
        rotateAnimation.setFillAfter(true);
        ivRight.startAnimation(rotateAnimation);
        // Marks the icon selected and resets its image, which may matter to a selector drawable.
        ivRight.setSelected(true);
        ivRight.setImageResource(R.drawable.top_more);
    }

    /**
     * Runs the inverse of startSelectTopBarMoreAnimation, from 45 back to 0 degrees, and clears
     * the selected state.
     */
    public void cancelSelectTopBarMoreAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(250);
        rotateAnimation.setFillAfter(true);
        ivRight.startAnimation(rotateAnimation);
        ivRight.setSelected(false);
        ivRight.setImageResource(R.drawable.top_more);
    }
    /**
     * Appends count dots after any children the layout already holds, the first highlighted.
     */
    private void initNoLoginIndicator(int count, LinearLayout indicator) {
        for (int i = 0; i < count; i++) {
            // Inflating with a null parent drops the item's root layout params, so addView gives
            // each dot the indicator's default layout params.
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.rc_ext_indicator, null);
            imageView.setImageResource(i == 0 ? R.drawable.indicator_4f5fff : R.drawable.indicator_e1e1e1);
            indicator.addView(imageView);
        }
    }

    /**
     * Greys the dot at unselected and highlights the dot at selected, only when both indices are
     * below the child count. For example, with 3 dots, moving from 2 to 0 works, while a selected
     * index of 3 changes nothing.
     */
    private void onNoLoginIndicatorChanged(LinearLayout indicator, int unselected, int selected) {
        int length = indicator.getChildCount();
        // A negative index skips just its own dot, so passing -1 as unselected only highlights the
        // new dot.
        if (length > 0 && unselected < length && selected < length) {
            if (unselected >= 0) {
                ImageView imageView = (ImageView) indicator.getChildAt(unselected);
                imageView.setImageResource(R.drawable.indicator_e1e1e1);
            }

            if (selected >= 0) {
                ImageView imageView = (ImageView) indicator.getChildAt(selected);
                imageView.setImageResource(R.drawable.indicator_4f5fff);
            }

        }
    }

    /**
     * Same as initNoLoginIndicator but with the "_4" dot drawables used by the logged-in banner.
     */
    private void initAlreadyLoginIndicator(int count, LinearLayout indicator) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.rc_ext_indicator, null);
            imageView.setImageResource(i == 0 ? R.drawable.indicator_4f5fff_4 : R.drawable.indicator_e1e1e1_4);
            indicator.addView(imageView);
        }
    }

    /**
     * Same bounds rules as onNoLoginIndicatorChanged, applied with the "_4" dot drawables.
     */
    private void onAlreadyLoginIndicatorChanged(LinearLayout indicator, int unselected, int selected) {
        int length = indicator.getChildCount();
        if (length > 0 && unselected < length && selected < length) {
            if (unselected >= 0) {
                ImageView imageView = (ImageView) indicator.getChildAt(unselected);
                imageView.setImageResource(R.drawable.indicator_e1e1e1_4);
            }

            if (selected >= 0) {
                ImageView imageView = (ImageView) indicator.getChildAt(selected);
                imageView.setImageResource(R.drawable.indicator_4f5fff_4);
            }

        }
    }

    // 进入邀请页面
    private void gotoInvitePage() {
        // Used by banner sort "3". It passes no token or user id, unlike the llInviteFriends
        // handler.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("name", "邀请拉新");
        intent.putExtra("url", "http://h5.appsite.example//invitation/#/invitation/invitepage");
        intent.putExtra("isInitActivityEntranceInfo", true);
        startActivity(intent);
    }
}
