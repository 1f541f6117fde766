/*
 * Shows one user's home page, which may be the viewer's own page or another person's, inside a
 * collapsing header with an album banner and three tabs. initUI reads the target UserId and
 * groupId from the host activity's intent and wires the buttons, the tab pager and
 * pull-to-refresh. Each onResume calls startRefresh, which asks the presenter for the relation to
 * the viewer (only when logged in) and for the profile data. The presenter answers through
 * userRelationSuccess and personalDataSuccess, which fill the header and the bottom buttons and
 * hand the profile to the first tab. Handlers for follow, unfollow and like call the presenter,
 * and their success callbacks reload data the same way.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.module_video.view.dialog.SocialGiftDialogFragment;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.PersonHomePagePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonHomePageView;
import com.jalnotro.helpservice.util.AppBarStateChangeEvent;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FlowLikeView;
import com.jalnotro.helpservice.view.dialog.NearbyBottonDialog;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */
public class PersonHomePageFragment extends BaseFragment<IPersonHomePageView, PersonHomePagePresenter> implements IPersonHomePageView {

    /**
     * Links the FixedIndicatorView tab strip to the ViewPager, so selecting a tab and swiping a
     * page stay in step; built once in initUI.
     */
    private IndicatorViewPager indicatorViewPager;

    private MyAdapter myAdapter;
    /**
     * Assigned only when the adapter builds page 0; personalDataSuccess passes each loaded profile
     * to it, so page 0 must have been created before the data arrives.
     */
    private InformationFragment informationFragment;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.backdrop)
    ConvenientBanner backdrop;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.tvBack)
    ImageView tvBack;
    @BindView(R.id.tvBangzu)
    TextView tvBangzu;
    @BindView(R.id.tvQunzu)
    TextView tvQunzu;
    @BindView(R.id.tvMore)
    ImageView tvMore;
    @BindView(R.id.tvBangzuhao)
    TextView tvBangzuhao;
    @BindView(R.id.tvDianZan)
    TextView tvDianZan;
    @BindView(R.id.tvZan)
    FlowLikeView tvZan;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBtnDzh)
    TextView tvBtnDzh;
    @BindView(R.id.tvBtnGz)
    TextView tvBtnGz;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    private LayoutInflater inflate;
    @BindView(R.id.tvAgeRange)
    TextView tvAgeRange;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.ivLw)
    ImageView ivLw;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Login snapshot taken in initUI and compared with userId throughout to tell the viewer's own
     * page from another user's; some handlers read App.getLoginBean() again instead of this copy.
     */
    private LoginBean loginBean;

    @BindView(R.id.textView287)
    TextView textView287;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.ivMyHome)
    ImageView ivMyHome;
    @BindView(R.id.llyBzh)
    LinearLayout llyBzh;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.llyInfo)
    LinearLayout llyInfo;
    @BindView(R.id.tvNike)
    TextView tvNike;
    @BindView(R.id.llyNike)
    LinearLayout llyNike;
    @BindView(R.id.tvNikeName)
    TextView tvNikeName;
    @BindView(R.id.llyAge)
    LinearLayout llyAge;
    @BindView(R.id.llyGz)
    LinearLayout llyGz;
    @BindView(R.id.llySl)
    LinearLayout llySl;
    @BindView(R.id.ivMyLoveJourney)
    ImageView ivMyLoveJourney;
    @BindView(R.id.llHomeAndLoveJourney)
    LinearLayout llHomeAndLoveJourney;

    @BindView(R.id.backdrop1)
    ImageView backdrop1;
    private MessageGiftDialogFragment messageGiftDialogFragment;
    private boolean isShowHead;
    /**
     * Index of the selected tab, written by the indicator listener and read by the refresh
     * listener to decide whether this fragment reloads its own data.
     */
    private int currentPosition = 0;

    @BindView(R.id.mLiveShowGiftView)
    LiveShowGiftView mLiveShowGiftView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvLevel)
    TextView tvLevel;

    @BindView(R.id.llyBottom)
    LinearLayout llyBottom;
    /**
     * Bottom-row items for showShareDialog; cleared and rebuilt on every call so entries don't
     * pile up across openings.
     */
    List<ShareBean> videoShareBeans = new ArrayList<>();
    private SocialGiftDialogFragment socialGiftDialogFragment;
    private List<String> albumList;

    /**
     * Relation of the viewer to this user from userRelationSuccess; stays null until that call
     * succeeds, and is never loaded for a viewer who is not logged in.
     */
    private UserRelationBean userRelationBean;

    /**
     * Id of the profile being shown, from the host intent extra "UserId"; many handlers call
     * equals on it, so the extra is expected to be present.
     */
    private String userId;

    /**
     * Tab titles (profile, posts, short videos); their count drives the adapter's getCount and the
     * pager's offscreen limit.
     */
    List<String> modulars = new ArrayList<String>(Arrays.asList("资料", "动态", "短视频"));
    private InformationBean informationBean;
    /**
     * Set by userRelationSuccess to "1" for friends, "2" when the viewer follows this user, and
     * "4" otherwise.
     */
    private String relation = "";
    /**
     * Group id from the host intent, passed on unchanged to the more-options page.
     */
    private String groupId = "";

    /**
     * The arguments bundle stays empty; the inputs this fragment needs come from the host
     * activity's intent, read in initUI.
     */
    public static PersonHomePageFragment newInstance() {

        Bundle args = new Bundle();

        PersonHomePageFragment fragment = new PersonHomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_person_home_page;
    }

    @Override
    public void initUI() {
        setStatusFontColorBlack();
        loginBean = App.getLoginBean();
        // Both values come from the hosting activity's intent, not from fragment arguments.
        userId = getIntent().getStringExtra("UserId");
        groupId = getIntent().getStringExtra("groupId");
        backdrop.isTurning();
        backdrop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RxView.clicks(tvBack).subscribe(o -> finish());

        Resources resources = getResources();
        DrawableBar drawableBar = new DrawableBar(getContext(), resources.getDrawable(R.drawable.indicator_bg_new));
        drawableBar.getSlideView().setPaddingRelative(0, 0, 0, 0);
        indicator.setScrollBar(drawableBar);
        final int normalColor = resources.getColor(R.color.tab_top_text_2);
        final int selectColor = resources.getColor(R.color.tab_top_text_1);
        // Gives the listener both colors and both text sizes, so tab text changes between the
        // selected and unselected look as pages are swiped.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(normalColor, selectColor).setSize(21f, 14f));
        // A limit equal to the tab count (3) keeps every page alive, so page 0's
        // InformationFragment is built once and keeps receiving profile data.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getContext());
        myAdapter = new MyAdapter(getChildFragmentManager());
        indicatorViewPager.setAdapter(myAdapter);
        // Pull-to-refresh is allowed only on tab 0; load-more is off on every tab, and the tab
        // index is kept for the refresh listener.
        indicatorViewPager.setOnIndicatorPageChangeListener((previousPosition, currentPositionTab) -> {
            currentPosition = currentPositionTab;
            switch (currentPositionTab) {
                case 0:
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    mSmartRefreshLayout.setEnableRefresh(true);
                    break;
                case 1:
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    mSmartRefreshLayout.setEnableRefresh(false);
                    break;
                case 2:
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    mSmartRefreshLayout.setEnableRefresh(false);
                    break;
            }
        });

        // Sending a gift needs a login and a loaded profile; the dialog receives the target's
        // nickname, avatar and id, plus fixed values for its other parameters.
        RxView.clicks(ivLw).subscribe(o -> {
            if (App.isLogin()) {
                if (informationBean == null) return;
                messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(informationBean.getNickName(), informationBean.getHeadImg(), userId, "5", "-2", "","1");
                messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
            } else {
                startLogin();
            }
        });


        // Logged out leads to login. On the viewer's own page a bottom dialog offers share or edit
        // album. On another user's page an options screen opens with the relation, target id,
        // nickname and groupId.
        RxView.clicks(tvMore).subscribe((o) -> {
            if (loginBean == null) {
                startLogin();
                return;
            }
            if (userId.equals(loginBean.getUserId())) {
                NearbyBottonDialog dialogFragment = new NearbyBottonDialog();

                // Checks the current session again through App.getLoginBean() rather than the
                // loginBean snapshot.
                dialogFragment.setOnItemListener(i -> {
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(context, "请先登录");
                        startLogin();
                        return;
                    }
                    switch (i) {
                        case 1:
                            ToastMaster.toast("分 享");
                            // Only requests share data; dymcShareSuccess opens the share dialog
                            // once the presenter returns it.
                            getPresenter().dymcShare(null, "3", userId);
                            break;
                        case 2:
                            ToastMaster.toast("编辑相册");
                            Intent albumIntent = getFragmentIntent(1801);
                            albumIntent.putExtra("informationBean", informationBean);
                            startActivity(albumIntent);
                            break;
                    }
                });
                dialogFragment.show(getFragmentManager(), dialogFragment.getTag());
            } else {
                if (informationBean == null) return;
                Intent  intent=getFragmentIntent(1670);
                intent.putExtra("relation",informationBean.getRelation());
                intent.putExtra("mTargetId", userId);
                intent.putExtra("userName", informationBean.getNickName());
                intent.putExtra("groupId",groupId);
                startActivity(intent);
            }
        });
        // throttleFirst drops taps within one second of the first one, so a double tap opens the
        // edit page only once.
        RxView.clicks(tvEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    Intent intent = getFragmentIntent(1812);
                    intent.putExtra("InformationBean", informationBean);
                    intent.putExtra("UserId", userId);
                    startActivity(intent);
                });
        // On the viewer's own page this button opens the post editor with type 1. On another
        // user's page it opens a private chat. Logged-out viewers are sent to the page with key
        // 768.
        RxView.clicks(llySl).subscribe(o -> {
            if (loginBean != null) {
                if (loginBean.getUserId().equals(userId)) {
                    if (App.getLoginBean() == null) {
                        ToastMaker.showCenter(context, "请先登录");
                        Intent intent = new Intent(context, ContentActivity.class);
                        intent.putExtra("key_fragment", 768);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    if (informationBean == null) return;
                    String noteName = "";
                    // The chat title uses the note name when it is non-null and non-empty, and
                    // falls back to the nickname otherwise.
                    if (informationBean.getNoteName()!=null&&!"".equals(informationBean.getNoteName())){
                        noteName = informationBean.getNoteName();
                    }else {
                        noteName = informationBean.getNickName();
                    }
                    // Friends get an empty extras bundle; non-friends get MESSAGE_TYPE "A01" in
                    // the bundle, so the chat screen can treat them differently.
                    if (userRelationBean != null && "1".equals(userRelationBean.getFriendStatus())) {
                        Bundle bundle = new Bundle();
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                userId, noteName, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("MESSAGE_TYPE", "A01");
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                userId, noteName, bundle);
                    }
                }
            } else {
                startActivity(getFragmentIntent(768));
            }
        });
        // On the viewer's own page this opens the page with key 769. For others it shows a loading
        // dialog and sends a follow request, whose dialog followSuccess closes.
        RxView.clicks(llyGz).subscribe(o -> {
            if (loginBean != null) {
                if (loginBean.getUserId().equals(userId)) {
                    startActivity(getFragmentIntent(769));
                } else {
                    showDelayLoading("加载中...", true);
                    getPresenter().follow(userId, loginBean.getUserId());
                }

            } else {
                startActivity(getFragmentIntent(768));
            }
        });
        // Starting flags match tab 0, which is selected when the page opens.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 加载更多重写此方法
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On tab 0 the spinner is stopped and load-more is turned off; the "LoadMore"
                // string is posted on every tab so the tab fragments can react to it.
                if (currentPosition == 0) {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                EventBus.getDefault().post("LoadMore");
            }

            /**
             * 刷新重写此方法
             * @param refreshLayout
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only tab 0 reloads this fragment's own data; "Refresh" is always posted for the
                // tab fragments, and finishOpt in personalDataSuccess stops the spinner.
                if (currentPosition == 0) startRefresh();
                EventBus.getDefault().post("Refresh");
            }
        });

        toolbar.setTitle("");
        // The expanded and in-between states use white icons and no title over the banner; the
        // collapsed state switches to dark icons and shows the nickname once the profile has
        // loaded.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                Log.e("TAG", "verticalOffset=" + Math.abs(verticalOffset) + "     appBarLayout=" + appBarLayout.getTotalScrollRange());
                if (state == State.EXPANDED) {
                    collapsing.setTitle("");
                    tvBack.setImageResource(R.drawable.zy_back_white);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    tvEdit.setTextColor(getResources().getColor(R.color.white));
                    tvMore.setImageResource(R.drawable.zy_gn_white);
                } else if (state == State.COLLAPSED) {
                    if (informationBean != null) {
                        collapsing.setTitle(informationBean.getNickName());
                    }
                    tvBack.setImageResource(R.drawable.zy_back_black);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_1f2336));
                    tvEdit.setTextColor(getResources().getColor(R.color.color_1f2336));
                    tvMore.setImageResource(R.drawable.zy_gn_black);
                } else {
                    collapsing.setTitle("");
                    tvBack.setImageResource(R.drawable.zy_back_white);
                    tvEdit.setTextColor(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    tvMore.setImageResource(R.drawable.zy_gn_white);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                App.getLoginBean();
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }
        });
        // Each tap adds four floating like views (i runs from 1 to 4) once App.isGoLogin passes;
        // the like request is sent only when isLike is "2".
        tvZan.setOnClickListener(view -> {
            if (App.isGoLogin(context)) {
                for (int i = 1; i < 5; i++) {
                    tvZan.addLikeView();
                }
                if (informationBean != null && "2".equals(informationBean.getIsLike())) {
                    getPresenter().getExecuteLike(userId);
                }
            }
        });
        // Passes the label's current text as TITLE; on another user's page personalDataSuccess
        // sets it to the display name followed by "的家园".
        RxView.clicks(textView287).subscribe(o -> {
            Intent intent = getFragmentIntent(20993);
            intent.putExtra("TITLE", textView287.getText().toString());
            startActivity(intent);
        });
        // The viewer's own page shows the home and love-journey icons in place of textView287.
        // personalDataSuccess never sets textView287's text on the viewer's own page, so the TITLE
        // sent from ivMyHome is whatever text the layout gives it.
        if (App.getLoginBean() != null && userId.equals(App.getLoginBean().getUserId())) {
            llHomeAndLoveJourney.setVisibility(View.VISIBLE);
            textView287.setVisibility(View.GONE);
            RxView.clicks(ivMyHome).subscribe(o -> {
                Intent intent = getFragmentIntent(20993);
                intent.putExtra("TITLE", textView287.getText().toString());
                startActivity(intent);
            });
            RxView.clicks(ivMyLoveJourney).subscribe(o -> {
                Intent intent = new Intent(getContext(), LJHomeActivity.class);
                startActivity(intent);
            });
        } else {
            llHomeAndLoveJourney.setVisibility(View.GONE);
        }
    }

    /**
     * 举报
     */
    private void showShareDialog() {
        // On the viewer's own page the bottom row is hidden. Otherwise it lists report and block,
        // then remove fan when fansStatus is "1" and unfollow when followStatus is "1"; a user who
        // is both a fan and followed gets four items. That branch reads userRelationBean, so the
        // relation must already be loaded.
        ShareBottomDialogFragment dialogFragment = ShareBottomDialogFragment.newInstance();
        dialogFragment.setBlack(false);
        videoShareBeans.clear();
        if (loginBean != null && userId.equals(loginBean.getUserId())) {
            dialogFragment.setShowBottom(false);
        } else {
            videoShareBeans.add(new ShareBean(R.drawable.jubao, "举报"));
            videoShareBeans.add(new ShareBean(R.drawable.lahei, "拉黑"));
            if ("1".equals(userRelationBean.getFansStatus())) {
                videoShareBeans.add(new ShareBean(R.drawable.ycfs, "移除粉丝"));
            }
            if ("1".equals(userRelationBean.getFollowStatus())) {
                videoShareBeans.add(new ShareBean(R.drawable.quxiaogz, "取消关注"));
            }
            dialogFragment.setBottomData(videoShareBeans);
        }
        dialogFragment.show(getChildFragmentManager(), "VideoShareBottomDialogFragment");
        // The listener is attached after show(); the dialog's item taps call back into the
        // handlers below.
        dialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String s, int i) {
                String nickName = informationBean.getNickName();
                String sign = informationBean.getSign();
                List<String> albumList = informationBean.getAlbumList();
                // The first album image, when there is one, serves as the share thumbnail;
                // otherwise an empty string is passed.
                String albumUrl = "";
                if (albumList != null && albumList.size() > 0) {
                    albumUrl = albumList.get(0);
                }
                // Top-row index 0 shares inside the app, and indexes 1 to 5 share to WeChat, QQ,
                // Moments, QZone and Weibo through ShareUtils with the same title, text and
                // thumbnail.
                switch (i) {
                    case 0:
                        //应用内分销
                        ShareUtils.shareToApp(getContext(), nickName, sign, informationBean.getHeadImg(), userId, "个人主页", "");
                        break;
                    case 1:
                        //微信
                        ShareUtils.showShare(getContext(), Wechat.NAME, nickName, "http://download.example/app.html", sign, albumUrl, null);
                        break;
                    case 2:
                        //QQ
                        ShareUtils.showShare(context, QQ.NAME, nickName, "http://download.example/app.html", sign, albumUrl, null);
                        break;
                    case 3:
                        //朋友圈
                        ShareUtils.showShare(context, WechatMoments.NAME, nickName, "http://download.example/app.html", sign, albumUrl, null);
                        break;
                    case 4:
                        //QQ空间
                        ShareUtils.showShare(context, QZone.NAME, nickName, "http://download.example/app.html", sign, albumUrl, null);
                        break;
                    case 5:
                        //微博
                        ShareUtils.showShare(context, SinaWeibo.NAME, nickName, "http://download.example/app.html", sign, albumUrl, null);
                        break;
                }
            }

            @Override
            public void onBottomItem(String s, int i) {
                // Items are chosen by label text, so these cases must match the labels added to
                // videoShareBeans exactly.
                switch (s) {
                    case "举报":
                        if (loginBean != null) {
                            Intent intent = getFragmentIntent(1797);
                            intent.putExtra("reportTarget", "1");
                            intent.putExtra("targetId", userId);
                            startActivity(intent);
                        } else {
                            startLogin();
                        }
                        break;
                    case "拉黑":
                        if (loginBean != null) {
                            showDelayLoading("加载中...", true);
                            getPresenter().addBlacklist(userId, loginBean.getUserId());
                            ToastMaster.toast("拉黑");
                        } else {
                            startLogin();
                        }
                        break;
                    case "移除粉丝":
                        if (loginBean != null) {
                            showDelayLoading("加载中...", true);
                            getPresenter().delFans(userId, loginBean.getUserId());
                            ToastMaster.toast("移除粉丝");
                        } else {
                            startLogin();
                        }
                        break;
                    case "取消关注":

                        if (loginBean != null) {
                            showDelayLoading("加载中...", true);
                            getPresenter().unFollow(userId, loginBean.getUserId());
                            ToastMaster.toast("取消关注");
                        } else {
                            startLogin();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 关注朋友列表
     */
    private void startFollowFriendsFansListActivity(String type) {
        // Opens a list page for the shown user; the caller's type string picks which list that
        // page displays.
        Intent intent = getFragmentIntent(1800);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Ends both refresh and load-more animations; personalDataSuccess calls it whether or not the
     * load succeeded.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void initData() {
        collapsing.setCollapsedTitleGravity(Gravity.CENTER);
        // 48 equals Gravity.TOP; with a transparent expanded title, the nickname shows only in the
        // collapsed bar.
        collapsing.setExpandedTitleGravity(48);
        collapsing.setExpandedTitleColor(Color.TRANSPARENT);
        toolbar.setOnMenuItemClickListener(item -> false);

    }

    /**
     * Both calls are asynchronous and their results arrive in separate callbacks, in no fixed
     * order; the relation is fetched only for a logged-in viewer, while the profile is always
     * fetched.
     */
    public void startRefresh() {
        if (loginBean != null)
            getPresenter().userRelation(loginBean.getUserId(), userId);
        getPresenter().dymcHomePagePersonalData(userId);

    }

    /**
     * Reloading on every resume brings back changes made on screens opened from here, such as the
     * edit page or the album editor.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.startRefresh();
    }


    ///////////////////////////////////////////P层实现//////////////////////////////////////////////////
    @Override
    public PersonHomePagePresenter createPresenter() {
        return new PersonHomePagePresenter(getApp());
    }


    @Override
    public void executeReportVo(ResponseData<User> responseData) {
        responseData.isSuccess();
    }

    /**
     * On the viewer's own page the left button becomes "发布动态" with an icon, and the follow button
     * is hidden. For others, following hides the follow button and widens the chat background. A
     * friend status of "1" overrides relation, so a followed friend ends with relation "1".
     */
    @Override
    public void userRelationSuccess(ResponseData<UserRelationBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            userRelationBean = data.getData();
            if (loginBean != null && loginBean.getUserId().equals(userId)) {
                tvBtnDzh.setText("发布动态");
                Drawable drawableTop = context.getResources().getDrawable(R.drawable.fabudongtai);
                // setCompoundDrawables draws with the bounds already set, so the icon is sized
                // first from its intrinsic width and minimum height.
                drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getMinimumHeight());
                tvBtnDzh.setCompoundDrawables(drawableTop, null, null, null);
                tvBtnGz.setVisibility(View.GONE);
                llyGz.setVisibility(View.GONE);
                llySl.setBackgroundResource(R.drawable.bg_siliao_long);

            } else {
                if ("1".equals(userRelationBean.getFollowStatus())) {
                    llyGz.setVisibility(View.GONE);
                    llySl.setBackgroundResource(R.drawable.bg_siliao_long);
                    tvBtnDzh.setText("私聊");
                    tvBtnGz.setText("关 注");
                    relation = "2";
                } else {
                    tvBtnDzh.setText("私聊");
                    llySl.setBackgroundResource(R.drawable.bg_siliao);
                    llyGz.setVisibility(View.VISIBLE);
                    tvBtnGz.setText("关 注");
                    relation = "4";

                }
                if ("1".equals(userRelationBean.getFriendStatus())) {
                    tvBtnDzh.setText("私聊");
                    relation = "1";
                }

            }

        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void followSuccess(ResponseData data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            // Broadcasts the follow change for this userId, with "1" for follow (and "2" in
            // unFollowSuccess), so other screens can update, then reloads this page's relation and
            // profile.
            EventBus.getDefault().post(new DataSynEvent<String>(3057, userId, "1"));
            startRefresh();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void unFollowSuccess(ResponseData data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            EventBus.getDefault().post(new DataSynEvent<String>(3057, userId, "2"));
            startRefresh();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {

    }


    /**
     * On success this stores the profile, updates the banner, badges, names and counts, and passes
     * the profile to page 0. On failure it closes the loading dialog with the server message after
     * 500 ms. finishOpt runs in both cases.
     */
    @Override
    public void personalDataSuccess(ResponseData<InformationBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            this.informationBean = data.getData();
            // When the viewer's own avatar on the server differs from the stored login data, it
            // saves the new avatar so other screens show the current one.
            if (loginBean != null && !TextUtils.isEmpty(informationBean.getHeadImg()) && loginBean.getUserId().equals(userId)) {
                if (!loginBean.getHeadImg().equals(informationBean.getHeadImg())) {
                    loginBean.setHeadImg(informationBean.getHeadImg());
                    App.setLoginBean(loginBean);
                }
            }

            myAdapter.notifyDataSetChanged();
            initViewPager();
            // A null album becomes an empty list. When the avatar isn't already in the list it is
            // appended, so the banner always has at least one image. For example, album [a, b]
            // with avatar h gives [a, b, h], while [h, a] stays as it is.
            albumList = informationBean.getAlbumList();
            if (albumList==null){
                backdrop1.setVisibility(View.VISIBLE);
                albumList = new ArrayList<>();
            }
            if(albumList.size()!=0&&albumList.contains(informationBean.getHeadImg())){
                backdrop1.setVisibility(View.GONE);
            }else {
                backdrop1.setVisibility(View.GONE);
                albumList.add(informationBean.getHeadImg());
            }

            //相册
            backdrop.setPages(
                    (CBViewHolderCreator<LocalImageStringHolderView>) () -> new LocalImageStringHolderView(), albumList);
            if ("1".equals(informationBean.getIsLike())) {
                tvDianZan.setSelected(true);
            } else {
                tvDianZan.setSelected(false);
            }
            // Sex "1" gets the blue badge with the male icon and "2" the pink badge with the
            // female icon. Any other value gets the pink badge and the text "未知" in place of the
            // age. An empty age hides the badge.
            if (!TextUtils.isEmpty(informationBean.getAge())) {
                tvAgeRange.setText(informationBean.getAge());
                String sex = informationBean.getSex();
                if ("1".equals(sex)) {
                    tvAgeRange.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable drawable_Tiao = context.getResources().getDrawable(R.drawable.man);
                    drawable_Tiao.setBounds(0, 0, drawable_Tiao.getIntrinsicWidth(), drawable_Tiao.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable_Tiao, null, null, null);
                } else if ("2".equals(sex)) {
                    tvAgeRange.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable drawable_Tiao = context.getResources().getDrawable(R.drawable.women);
                    drawable_Tiao.setBounds(0, 0, drawable_Tiao.getIntrinsicWidth(), drawable_Tiao.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable_Tiao, null, null, null);
                } else {
                    tvAgeRange.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable drawable_Tiao = context.getResources().getDrawable(R.drawable.women);
                    drawable_Tiao.setBounds(0, 0, drawable_Tiao.getIntrinsicWidth(), drawable_Tiao.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable_Tiao, null, null, null);
                    tvAgeRange.setText("未知");
                }
                tvAgeRange.setVisibility(View.VISIBLE);
            } else {
                tvAgeRange.setVisibility(View.GONE);
            }
            tvBangzuhao.setText(informationBean.getUserNo());
            // The level is shown with an "LV" prefix, so a level of 3 reads "LV3".
            tvLevel.setText("LV" + informationBean.getCurrActiveLevel());
            tvConstellation.setText(informationBean.getConstellation());
            // On the viewer's own page the gift and like controls and the more button are hidden
            // and the edit button is shown. The counts read like "5好友 · 2关注 · 9粉丝".
            if (loginBean != null && loginBean.getUserId().equals(userId)) {
                ivLw.setVisibility(View.GONE);
                tvZan.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(informationBean.getNickName());
                tvTitle.setText(informationBean.getNickName());
                llyNike.setVisibility(View.GONE);
                tvQunzu.setText(informationBean.getFriendNum() + "好友" + " · " + informationBean.getFollowNum() + "关注" + " · " + informationBean.getFansNum() + "粉丝");
                tvEdit.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);

            } else {
                ivLw.setVisibility(View.VISIBLE);
                tvZan.setVisibility(View.VISIBLE);
                // A non-empty note name becomes the main name and title, with the real nickname
                // shown below it in llyNike; otherwise the nickname is used throughout.
                if (informationBean.getNoteName()!=null&&!"".equals(informationBean.getNoteName())) {
                    tvName.setText(informationBean.getNoteName());
                    tvTitle.setText(informationBean.getNoteName());
                    tvName.setVisibility(View.VISIBLE);
                    llyNike.setVisibility(View.VISIBLE);
                    tvNikeName.setText(informationBean.getNickName());
                    textView287.setText(informationBean.getNoteName() + "的家园");
                } else {
                    tvName.setText(informationBean.getNickName());
                    tvTitle.setText(informationBean.getNickName());
                    llyNike.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    textView287.setText(informationBean.getNickName() + "的家园");

                }
                // When DistanceUtil gives a non-empty kilometre string it is shown before the fan
                // count; otherwise only the fan count is shown.
                String kmDistance = DistanceUtil.toKm(informationBean.getDistance());
                if (kmDistance != null && !kmDistance.equals("")) {
                    tvQunzu.setText(kmDistance + " · " + informationBean.getFansNum() + "粉丝");
                } else {
                    tvQunzu.setText(informationBean.getFansNum() + "粉丝");
                }
            }
            informationFragment.setInformationBean(informationBean);

        } else {
            closeDelayLoading(data.getMsg(), 500L);
        }
        finishOpt();
    }

    /**
     * Passes the viewer id, or "" when logged out, so the presenter can build the dialog; a failed
     * response opens nothing.
     */
    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> data) {
        if (data.isSuccess()) {
            DymcShareBean data1 = data.getData();
            getPresenter().showShareDialog(context, data1, getChildFragmentManager(), userId, (loginBean == null) ? "" : loginBean.getUserId(), userRelationBean, informationBean);
        }
    }

    /**
     * Callback from the presenter's share dialog; it handles each bottom-row label the same way as
     * the bottom-row handler in showShareDialog.
     */
    @Override
    public void shareClickBotton(String s) {
        switch (s) {
            case "举报":
                if (loginBean != null) {
                    Intent intent = getFragmentIntent(1797);
                    intent.putExtra("reportTarget", "1");
                    intent.putExtra("targetId", userId);
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case "拉黑":
                if (loginBean != null) {
                    showDelayLoading("加载中...", true);
                    getPresenter().addBlacklist(userId, loginBean.getUserId());
                    ToastMaster.toast("拉黑");
                } else {
                    startLogin();
                }
                break;
            case "移除粉丝":
                if (loginBean != null) {
                    showDelayLoading("加载中...", true);
                    getPresenter().delFans(userId, loginBean.getUserId());
                    ToastMaster.toast("移除粉丝");
                } else {
                    startLogin();
                }
                break;
            case "取消关注":
                if (loginBean != null) {
                    showDelayLoading("加载中...", true);
                    getPresenter().unFollow(userId, loginBean.getUserId());
                    ToastMaster.toast("取消关注");
                } else {
                    startLogin();
                }
                break;
        }
    }

    @Override
    public void showProgress() {
    }

    /**
     * After a successful like the button is marked selected at once, and the profile is reloaded
     * so isLike and the counts come from the server.
     */
    @Override
    public void getExecuteLikeSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            tvDianZan.setSelected(true);
            getPresenter().dymcHomePagePersonalData(userId);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Supplies one text tab and one fragment per title in modulars, using the child fragment
     * manager so pages belong to this fragment.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return modulars.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the recycled tab view when one is given; the cast requires the root of
            // tab_top to be a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        /**
         * Builds each page and sets the refresh flags that page needs. Page 0 is also kept in
         * informationFragment, and page 2 returns the video list. Positions 0 to 2 cover all three
         * titles; any other position returns a DynamicFragment.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            switch (position) {
                case 0:
                    mSmartRefreshLayout.setEnableRefresh(true);
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    informationFragment = InformationFragment.newInstance(userId);
                    return informationFragment;
                case 1:
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    mSmartRefreshLayout.setEnableRefresh(false);
                    return PersonalDynamicFragment.newInstance(userId);
                case 2:
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    mSmartRefreshLayout.setEnableRefresh(false);
                    NearByFriendsFragment fragment = new NearByFriendsFragment();
                    return PersonVideoFragment.newInstance(userId);
            }
            return new DynamicFragment();

        }
    }


    private void initViewPager() {
    }

    /**
     * Runs on the main thread for InformationBean objects posted on the default EventBus; its body
     * takes no action on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(InformationBean informationBean) {

    }

}
