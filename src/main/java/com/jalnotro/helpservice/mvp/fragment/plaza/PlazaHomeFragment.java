/*
 * Builds the plaza home screen. initUI gives each entry view a click handler through RxView,
 * limited to one event per second, and each handler starts an activity, asks TabMainActivity to
 * switch its dynamic fragment, opens a WebViewActivity page or shows a toast. initData asks the
 * presenter for banner data. The IPlazaHomeView callbacks then fill the ConvenientBanner or store
 * beans, and close the delayed loading indicator. The top-bar "more" icon turns 45 degrees while
 * the MessageReleasePopup is open and turns back when it is dismissed. Many handlers check
 * App.isLogin or App.isGoLogin before they navigate.
 */
package com.jalnotro.helpservice.mvp.fragment.plaza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.PlazaBannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.fanlibang.view.activity.FLBHomeActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureMainActivity;
import com.jalnotro.helpservice.module_information.InfoMainActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_novel.NovelMainActivity;
import com.jalnotro.helpservice.module_stationmaster.StationmasterWebViewActivity;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.PlazaVideoListActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.view.popup.MessageReleasePopup;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMainActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.PlazaHomePresenter;
import com.jalnotro.helpservice.mvp.view.IPlazaHomeView;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.LocalRoundImageStringHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广场
 */
public class PlazaHomeFragment extends BaseFragment<IPlazaHomeView, PlazaHomePresenter> implements IPlazaHomeView {

    /**
     * Search bar; it is filled with hint text and given a click handler in initUI.
     */
    @BindView(R.id.tvSeek)
    TextView tvSeek;
    @BindView(R.id.ivGcBarMore)
    ImageView ivGcBarMore;

    /**
     * 漫画
     */
    @BindView(R.id.tvCaricature)
    TextView tvCaricature;
    /**
     * 小说
     */
    @BindView(R.id.tvNovel)
    TextView tvNovel;
    /**
     * 轮播
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.tvFjjy)
    TextView tvFjjy;
    @BindView(R.id.tvZth)
    TextView tvZth;
    @BindView(R.id.tvHyzq)
    TextView tvHyzq;
    @BindView(R.id.tvFlb)
    TextView tvFLB;

    @BindView(R.id.tvRwzq)
    TextView tvRwzq;
    @BindView(R.id.tvHdzq)
    TextView tvHdzq;
    @BindView(R.id.tvDjzq)
    TextView tvDjzq;
    @BindView(R.id.tvGg)
    TextView tvGg;

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvTcdsp)
    TextView tvTcdsp;
    @BindView(R.id.tvZwh)
    TextView tvZwh;
    @BindView(R.id.tvFzdt)
    TextView tvFzdt;


    @BindView(R.id.llMainLife)
    LinearLayout llMainLife;
    @BindView(R.id.llQgw)
    LinearLayout llQgw;
    @BindView(R.id.llZfw)
    LinearLayout llZfw;

    @BindView(R.id.tvAzl)
    TextView tvAzl;
    @BindView(R.id.tvDsp)
    TextView tvDsp;
    @BindView(R.id.tvXyc)
    TextView tvXyc;
    @BindView(R.id.tvXyc2)
    TextView tvXyc2;
    @BindView(R.id.tvHy2)
    TextView tvHy2;
    @BindView(R.id.tvHy)
    TextView tvHy;

    @BindView(R.id.tvYhgs)
    TextView tvYhgs;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.rlOpen)
    RelativeLayout rlOpen;

    //周边群
    @BindView(R.id.tv_nearby_group)
    TextView tv_nearby_group;

    /**
     * First entry of the last successful plaza banner response; null until getPiazzaBannerSuccess
     * gets a non-empty list.
     */
    private PlazaBannerBean plazaBannerBean;

    /**
     * Data from the last successful getIndexDataSuccess; this class only writes it.
     */
    private PersonalCenterBean personalCenterBean;

    /**
     * Attaches an empty Bundle so that getArguments() returns non-null for this fragment.
     */
    public static PlazaHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        PlazaHomeFragment fragment = new PlazaHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_plaza_home;
    }

    /**
     * Every subscription uses throttleFirst(1, SECONDS): the first click passes and any further
     * click in the next second is dropped. A quick double tap therefore starts only one activity.
     */
    @Override
    public void initUI() {
        tvSeek.setText("搜索短视频/动态/用户/服务...");
        // Opens the fragment host for code 12289 and passes "1" under "key_title".
        RxView.clicks(tvSeek).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(12289);
            intent.putExtra("key_title", "1");
            startActivity(intent);
        });
        //附近
        RxView.clicks(tvFjjy).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ((TabMainActivity) getActivity()).startDynamicFragment(2);
        });
        //周边群
        RxView.clicks(tv_nearby_group).throttleFirst(1,TimeUnit.SECONDS).subscribe(o ->{
            // Unlike several other entries, this one has no login or network check.
            startActivity(getFragmentIntent(393552));
        });
        //合缘
        RxView.clicks(tvHy).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // With no network the click is ignored without any toast.
            if (NetworkUtil.isNetworkAvailable(context)) {
                // With a login bean the token is appended, giving ".../social/fate?token=<token>".
                // Without one the URL ends in "?token=" with an empty value.
                String url = App.getLoginBean() != null ? "https://m.service.example" + "//social/fate" + "?token=" + App.getLoginBean().getToken() : "https://m.service.example" + "//social/fate" + "?token=";
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", "合缘");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        //心愿船
        RxView.clicks(tvXyc).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (NetworkUtil.isNetworkAvailable(context)) {
                // Same URL rule as the 合缘 entry, but with the "/social/wish" path.
                String url = App.getLoginBean() != null ? "https://m.service.example" + "//social/wish" + "?token=" + App.getLoginBean().getToken() : "https://m.service.example" + "//social/wish" + "?token=";
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", "心愿船");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        //爱之旅
        RxView.clicks(tvAzl).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The activity starts only when App.isGoLogin returns true; otherwise this handler
            // does nothing more.
            if (App.isGoLogin(getContext())) {
                startActivity(new Intent(getActivity(), LJHomeActivity.class));
            }
        });

        //动态
        RxView.clicks(tvFzdt).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ((TabMainActivity) getActivity()).startDynamicFragment(0);
        });

        //资讯
        RxView.clicks(tvInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(new Intent(getContext(), InfoMainActivity.class));
        });

        //短视频
        RxView.clicks(tvDsp).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Passes the fragment's context field rather than getContext(), as the web-page
            // handlers also do.
            startActivity(new Intent(context, PlazaVideoListActivity.class));
        });


        RxView.clicks(tvZwh).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
        });

        //小说
        RxView.clicks(tvNovel).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(new Intent(getContext(), NovelMainActivity.class));
        });

        //漫画
        RxView.clicks(tvCaricature).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(new Intent(getContext(), CaricatureMainActivity.class));
        });

        //任务赚钱
        RxView.clicks(tvRwzq).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Of the earning entries, only this one needs a login. It returns after startLogin so
            // that the task page is not also opened.
            if (!App.isLogin()) {
                startLogin();
                return;
            }
            startActivity(getFragmentIntent(883));
        });
        //活动赚钱
        RxView.clicks(tvHdzq).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Opens fragment code 882 without a login check.
            startActivity(getFragmentIntent(882));
        });
        RxView.clicks(tvDjzq).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // tvDjzq and tvGg open the same target through toJqqd and differ only in the title
            // taken from their label text.
            toJqqd(tvDjzq);
        });

        RxView.clicks(tvGg).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            toJqqd(tvGg);
        });

        RxView.clicks(tvYhgs).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // This entry only shows a "coming soon" toast.
            ToastMaster.toastCenter("敬请期待");
        });

        RxView.clicks(tvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // tvClose and rlOpen swap visibility, so after either tap exactly one of rlBottom and
            // rlOpen is shown.
            rlOpen.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.GONE);
        });

        RxView.clicks(rlOpen).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // This reverses the tvClose handler and shows the bottom panel again.
            rlBottom.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.GONE);
        });

        RxView.clicks(tvZth).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(new Intent(getContext(), ZuTaoHuiMainActivity.class));
        });

        RxView.clicks(tvHyzq).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Fragment code 86800 is also opened by banner sort "2", but only that path checks
            // App.isGoLogin.
            startActivity(getFragmentIntent(86800));
        });

        RxView.clicks(tvFLB).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(new Intent(getContext(), FLBHomeActivity.class));
        });

        //同城短视频
        RxView.clicks(tvTcdsp).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            ((TabMainActivity) getActivity()).startDynamicFragment(1);
        });

        RxView.clicks(tvHy2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // performClick calls the click listener that RxView installed on tvHy. The tap
            // therefore goes through tvHy's own throttle and its network check.
            tvHy.performClick();
        });

        RxView.clicks(tvXyc2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Forwards to tvXyc's handler the same way, so both labels open the same wish page.
            tvXyc.performClick();
        });

        RxView.clicks(llZfw).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            ToastMaster.toastCenter("敬请期待");
        });

        RxView.clicks(llQgw).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Forwards to tvFLB's click handling instead of starting FLBHomeActivity directly.
            tvFLB.performClick();
        });

    }

    @Override
    public void initData() {
        // Only banner data is requested here; the other callbacks depend on requests made
        // elsewhere.
        getPresenter().getBannerData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus subscriber that runs on the main thread for any posted HashMap<String, String>. It
     * acts only when the map holds "shakeRecordId". It then needs App.getLoginBean() to be
     * non-null, because it reads the user id from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toChatResult(HashMap<String, String> params) {
        if (params.get("shakeRecordId") != null)
            getPresenter().sendService(App.getLoginBean().getUserId(), params.get("shakeRecordId"));
    }

    @Override
    public PlazaHomePresenter createPresenter() {
        return new PlazaHomePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * On success, keeps the first banner when the list is not empty and closes the loading
     * indicator. On failure, closes it with the response message and 500.
     */
    @Override
    public void getPiazzaBannerSuccess(ResponseListData<PlazaBannerBean> data) {
        if (data.isSuccess()) {
            List<PlazaBannerBean> banners = data.getData();
            if (banners.size() > 0) {
                plazaBannerBean = banners.get(0);
                String imgPath = plazaBannerBean.getImgPath();
                if (imgPath != null) {
                    imgPath = plazaBannerBean.getImgPath();
                }
            }
            closeDelayLoading();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * ButterKnife routes these ids here. llGzdt checks ClickUtil.notFastClick first, and because
     * && short-circuits, a fast click never reaches the login check. The remaining ids only show a
     * toast.
     */
    @OnClick({R.id.ivGcBarMore, R.id.tvFlb, R.id.tvZsb, R.id.llLtdt, R.id.llGzdt, R.id.llGzdsp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivGcBarMore://更多
                showMorePow();
                break;
            case R.id.llGzdt:
                if (ClickUtil.notFastClick() && App.isGoLogin(getContext())) {
                    startActivity(getFragmentIntent(86809));
                }
                break;
            case R.id.llGzdsp://关注的视频
            case R.id.llLtdt:
            case R.id.tvFlb:
            case R.id.tvZsb:
                ToastMaster.toastCenter("敬请期待");
                break;
        }
    }

    /**
     * 以控件文字为标题打开详情页
     */
    private void toJqqd(View view) {
        // Casts the view to TextView, so callers must pass a TextView. The label text becomes the
        // "TITLE" extra of fragment code 20993.
        Intent intent = getFragmentIntent(20993);
        intent.putExtra("TITLE", ((TextView) view).getText().toString());
        startActivity(intent);
    }

    @Override
    public void getIndexDataSuccess(ResponseData<PersonalCenterBean> data) {
        // On success, stores the bean and closes loading. On failure, closes loading with the
        // response message and 500.
        if (data.isSuccess()) {
            personalCenterBean = data.getData();
            closeDelayLoading();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void getBannerDataSuccess(ResponseListData<BannerDataBean> data) {
        // If the response fails or the list is empty, the banner is left as it was and no loading
        // indicator is closed here.
        if (data.isSuccess()) {
            final List<BannerDataBean> bannerDataBeans = data.getData();
            if (bannerDataBeans.size() > 0) {
                convenientBanner.isTurning();
                // Auto-scrolls every 3 * 1000 = 3000 ms.
                convenientBanner.startTurning(3 * 1000);
                List<String> urllist = new ArrayList<>();
                // urllist is built in the same order as bannerDataBeans, so a page position
                // clicked later is also the index of its bean.
                for (int i = 0; i < bannerDataBeans.size(); i++) {
                    urllist.add(bannerDataBeans.get(i).getPath());
                }
                // Each page is drawn by a LocalRoundImageStringHolderView from one image path. The
                // dot indicator switches between the normal and pressed drawables and is centred
                // horizontally.
                convenientBanner.setPages(() -> new LocalRoundImageStringHolderView(5), urllist)
                        .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The bean's sort string picks the target: "1" FLB home, "2" fragment
                        // 86800 after login, "3" invite page, "4" station master recruiting. Any
                        // other value does nothing.
                        String sort = bannerDataBeans.get(position).getSort();
                        switch (sort) {
                            case "1":
                                startActivity(new Intent(getContext(), FLBHomeActivity.class));
                                break;
                            case "2":
                                if (App.isGoLogin(getActivity())) {
                                    startActivity(getFragmentIntent(86800));
                                }
                                break;
                            case "3":
                                gotoInvitePage();
                                break;
                            case "4":
                                // Needs both a network connection and a passed App.isGoLogin
                                // check; if either fails, nothing happens.
                                if (NetworkUtil.isNetworkAvailable(context) && App.isGoLogin(getActivity())) {
                                    Intent intent = new Intent(context, StationmasterWebViewActivity.class);
                                    intent.putExtra("name", "站长招募");
                                    intent.putExtra("url", "http://h5.service.example/" + "/friendshipmaster/#/friendshipmaster/masterlist");
                                    // FLAG_ACTIVITY_SINGLE_TOP reuses the activity when it is
                                    // already at the top of the task, instead of stacking a second
                                    // copy.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                });
            }
        }
    }


    /**
     * 显示更多选项弹窗
     */
    public void showMorePow() {
        // The icon is turned before the popup appears. The dismiss listener below turns it back.
        startSelectTopBarMoreAnimation();

        MessageReleasePopup popup = new MessageReleasePopup(context);
        popup.showAtAnchorView(ivGcBarMore, 2, 4, -40, 0);
        popup.setOnItemClickListener(position -> {
            // Login is checked before any position is handled. Positions 0 to 5 each have a
            // target, and any other position does nothing.
            if (!App.isLogin()) {
                startLogin();
                return;
            }
            if (position == 0) {
                Intent intent = new Intent(context, ContentActivity.class);
                // Opens ContentActivity with "key_fragment" 24577. Position 1 does the same with
                // 1575.
                intent.putExtra("key_fragment", 24577);
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 1575);
                startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
                // Opens ReleaseDynamicsActivity with "type" set to 1.
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if (position == 3) {
                startActivity(new Intent(context, NewVideoRecordActivity.class));
            } else if (position == 4) {
                gotoInvitePage();
            } else if (position == 5) {
                // Unlike the 合缘 and 心愿船 URLs, this one reads the token with no null fallback; it
                // relies on the App.isLogin check above.
                String url = "https://m.service.example" + "//user/activity/sign" + "?token=" + App.getLoginBean().getToken();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", "去签到");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // Each way of closing the popup runs this listener, so the icon goes back to 0 degrees
        // however the menu is closed.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cancelSelectTopBarMoreAnimation();
            }
        });
    }

    /**
     * 执行菜单选择动画
     */
    public void startSelectTopBarMoreAnimation() {
        // Turns 0 to 45 degrees around the view's centre (0.5f, 0.5f relative to itself).
        RotateAnimation animation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        // setFillAfter(true) keeps the 45-degree pose after the 250 ms animation instead of
        // snapping back.
        animation.setFillAfter(true);
        ivGcBarMore.startAnimation(animation);
    }


    /**
     * 取消菜单选择动画
     */
    public void cancelSelectTopBarMoreAnimation() {
        // Mirrors the start animation from 45 back to 0 over 250 ms and keeps the final pose.
        RotateAnimation animation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        animation.setFillAfter(true);
        ivGcBarMore.startAnimation(animation);
        // Also clears the icon's selected state.
        ivGcBarMore.setSelected(false);
    }

    /**
     * Shared by banner sort "3" and popup position 4, so both open the same invite page.
     */
    private void gotoInvitePage() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("name", "邀请拉新");
        intent.putExtra("url", "http://h5.service.example/" + "/invitation/#/invitation/invitepage");
        // Sets the boolean extra "isInitActivityEntranceInfo" to true for WebViewActivity; the
        // other WebViewActivity launches here send only name and url.
        intent.putExtra("isInitActivityEntranceInfo", true);
        startActivity(intent);
    }

}
