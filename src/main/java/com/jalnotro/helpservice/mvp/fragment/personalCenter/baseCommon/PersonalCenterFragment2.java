/*
 * Shows the signed-in user's profile screen: a header with avatar, name, account number and
 * friend, follow and fan counts, a sign-in icon, a collapsing toolbar, and a four-tab pager of
 * child fragments. initUI wires the click handlers, the tab pager and the app bar listener.
 * initData and each onResume call showLoginMes, which asks the presenter for three results for the
 * current user or, when logged out, shows a placeholder header. The presenter answers through
 * getIndexDataSuccess, personalDataSuccess and checkTodaySuccess. Those callbacks share loginBean,
 * informationBean, modulars and informationFragment with the click handlers and the pager adapter.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.DynamicFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.InformationFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.PersonVideoFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.PersonalDynamicFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.PersonalCenterPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IPersonalCenterView;
import com.jalnotro.helpservice.util.AppBarStateChangeEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IPersonalCenterView so the presenter from createPresenter can deliver its results
 * back into this fragment.
 */
public class PersonalCenterFragment2 extends BaseFragment<IPersonalCenterView,PersonalCenterPresenter> implements IPersonalCenterView {
    @BindView(R.id.tvHeadLogin)
    TextView tvHeadLogin;
    @BindView(R.id.ivImg)
    RoundedImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAccounts)
    TextView tvAccounts;
    @BindView(R.id.clyHeadImg)
    ConstraintLayout clyHeadImg;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.tvJd)
    TextView tvJd;
    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.ll_fans)
    LinearLayout ll_fans;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tvBack)
    ImageView tvBack;
    @BindView(R.id.tvMore)
    ImageView tvMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ivSign)
    ImageView ivSign;
    @BindView(R.id.ivSing2)
    ImageView ivSing2;
    LoginBean loginBean;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Tab titles, one per pager page. The adapter reads its count and titles from this list, so it
     * must keep four entries in the order that getFragmentForPage maps to pages.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("资料", "视频", "动态", "收藏"));
    private MyAdapter myAdapter;
    /**
     * Set only when the adapter builds page 0. personalDataSuccess pushes the loaded profile into
     * it.
     */
    private InformationFragment informationFragment;
    /**
     * Null until personalDataSuccess stores a successful result. The collapsed toolbar title then
     * falls back to an empty string.
     */
    private InformationBean informationBean;

    /**
     * The arguments Bundle is empty: the fragment takes its user from App.getLoginBean(), not from
     * arguments.
     */
    public static PersonalCenterFragment2 newInstance() {
        Bundle args = new Bundle();
        PersonalCenterFragment2 fragment = new PersonalCenterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
       // This field is read here and again on each resume. The click handlers for tvMore, tvHeadLogin, ivSign, ivSing2
       // and ivImg see this value. tvJd reads App.getLoginBean() on each click instead.
       loginBean = App.getLoginBean();
        RxView.clicks(tvBack).subscribe(o -> {
            finish();
        });
        // throttleFirst passes the first tap and drops any further taps within one second, so a
        // double tap cannot open the screen twice. When logged out, this handler and tvHeadLogin
        // both open the same intent, 768.
        RxView.clicks(tvMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (loginBean==null){
                startActivity(getFragmentIntent(768));
            }else {
                startActivity(getFragmentIntent(839));
            }
        });
        RxView.clicks(tvHeadLogin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (loginBean == null) {
                        startActivity(getFragmentIntent(768));
                    } else {
                        startActivity(getFragmentIntent(769));
                    }
                });
        // App.isGoLogin decides whether to go on. The three count rows open the same intent, 1553,
        // and differ only in the "index" extra: 0, 1 or 2.
        RxView.clicks(ll_friend).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(1553).putExtra("index", 0));
            }
        });
        RxView.clicks(ll_follow).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(1553).putExtra("index", 1));
            }
        });
        RxView.clicks(ll_fans).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(1553).putExtra("index", 2));
            }
        });
        // ViewPager tabs
        Resources res = getResources();
        DrawableBar scrollBar = new DrawableBar(getContext(), res.getDrawable(R.drawable.indicator_bg));
        indicator.setScrollBar(scrollBar);
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // The selected tab title is drawn at size 21 and each other tab at size 14, with colours
        // blended as the pager scrolls.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));

        // Set once, to 4 at this point. Every page stays attached once it has been created, so
        // informationFragment is not dropped when the user swipes to later tabs.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getContext());
        myAdapter = new MyAdapter(getChildFragmentManager());
        indicatorViewPager.setAdapter(myAdapter);

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                switch (currentItem) {
                    default:
                        return;
                }
            }
        });
        // Unlike the handlers above, this one and the sign and avatar handlers below have no
        // throttle, so rapid taps can start the target more than once.
        RxView.clicks(tvJd).subscribe(o -> {
            if (App.getLoginBean()==null){
                startActivity(getFragmentIntent(768));
            }else {
                startActivity(getFragmentIntent(4121));
            }
        });
        // When logged in, the user's token is appended to the page URL as a query parameter. The
        // page opens through getFragmentIntent(272) with a "name" and a "url" extra.
        RxView.clicks(ivSign).subscribe(o -> {
            if (loginBean!=null){
            Intent intent = getFragmentIntent(272);
            intent.putExtra("name","签到");
            intent.putExtra("url","https://m.helpsite.example/user/activity/sign?token="+loginBean.getToken());
            startActivity(intent);
            }else {
                startLogin();
            }
        });
        // Sends the same name and URL extras as ivSign, but opens WebViewActivity directly instead
        // of going through getFragmentIntent.
        RxView.clicks(ivSing2).subscribe(o -> {
            if (loginBean == null) {
                startLogin();
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("name","签到");
            intent.putExtra("url","https://m.helpsite.example/user/activity/sign?token="+loginBean.getToken());
            startActivity(intent);
        });
        // Opens intent 1795 with the logged-in user's id as the "UserId" extra. When logged out,
        // it starts the login flow instead.
        RxView.clicks(ivImg).subscribe(o -> {
            if (loginBean==null){
                startLogin();
            }else {
                Intent sex = getFragmentIntent(1795);
                sex.putExtra("UserId", loginBean.getUserId());
                startActivity(sex);
            }
        });
        //AppBar状态变化监听
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state,int i) {
                Log.e("TAG","verticalOffset="+Math.abs(i)+"     appBarLayout="+ appBarLayout.getTotalScrollRange());
                // Only the COLLAPSED state shows the nickname and switches to the dark back and
                // settings icons. EXPANDED and every in-between state share the light icons and an
                // empty title.
                if (state == State.EXPANDED) {
                    collapsing.setTitle("");
                    tvBack.setImageResource(R.drawable.back_white);
                    tvMore.setImageResource(R.drawable.personal_set);
                }else if (state==State.COLLAPSED){
                        collapsing.setTitle(informationBean == null ? "" : informationBean.getNickName());
                        tvBack.setImageResource(R.drawable.back_black);
                        tvMore.setImageResource(R.drawable.me_icon_settings);
                    }else {
                    collapsing.setTitle("");
                    tvBack.setImageResource(R.drawable.back_white);
                    tvMore.setImageResource(R.drawable.personal_set);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Because initData makes the expanded title transparent, the nickname set in the app bar
        // listener is visible only once the bar has collapsed.
        collapsing.setCollapsedTitleGravity(Gravity.CENTER);
        collapsing.setExpandedTitleGravity(Gravity.TOP);
        collapsing.setExpandedTitleColor(Color.TRANSPARENT);//设置还没收缩时状态下字体颜色
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return false;
            }
        });
        showLoginMes();
    }

    /**
     * Reads the login again instead of using the field, so it reflects the login at the moment it
     * is called. When logged in, it fires three presenter requests. The second request passes the
     * user's own id twice, once as each of its two user parameters.
     */
    private void showLoginMes() {
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            getPresenter().getIndexData(loginBean.getUserId());
            getPresenter().dymcHomePagePersonalData(loginBean.getUserId(),loginBean.getUserId());
            getPresenter().checkToday(loginBean.getUserId());
        }else {
            // When logged out, the avatar is a circle-cropped default image. The friend, follow
            // and fan counts and the sign icon are left as they were.
            Glide.with(context)
                    .load(R.drawable.head_image)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.jiayuan_img_touxiang)
                    .into(ivImg);
            tvName.setText("点击登录");
            tvAccounts.setText("");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // EventBus delivers this method on the main thread, so it can write to views directly. Any
        // event other than UserNikeNameBean is ignored.
        if (event instanceof UserNikeNameBean) {
            UserNikeNameBean userNikeNameBean = (UserNikeNameBean) event;
            tvName.setText(userNikeNameBean.nickName);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_home2;
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * Refreshing both the field and the header here means a login or logout made on another screen
     * shows when the user returns, at the cost of repeating all three requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        loginBean = App.getLoginBean();
        showLoginMes();
    }

    @Override
    public void getIndexDataSuccess(ResponseData<PersonalCenterBean> responseData) {
        // On a failed response the header is left unchanged and no message is shown.
        if (responseData.isSuccess()) {
            PersonalCenterBean personalCenterBean = responseData.getData();
            Glide.with(context)
                    .load(personalCenterBean.getHeadImg())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.touxiang_img)
                    .into(ivImg);
            tvName.setText(personalCenterBean.getNickName());
            tvAccounts.setText(personalCenterBean.getUserNo());
            tvFriend.setText(personalCenterBean.getFriendNum());
            tvFollow.setText(personalCenterBean.getFollowNum());
            tvFans.setText(personalCenterBean.getFansNum());
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void personalDataSuccess(ResponseData<InformationBean> informationBean2) {
        // Failed or empty responses return early, so informationBean and the tab titles keep their
        // previous values.
        if (!informationBean2.isSuccess() || informationBean2.getData() == null) {
            return;
        }
        informationBean = informationBean2.getData();
        // This needs page 0 to have been created already, since informationFragment is assigned
        // only in getFragmentForPage(0).
        informationFragment.setInformationBean(informationBean);
        // The list is replaced, not edited. A count is appended directly to each label after the
        // first, so with a video count of 3 the second tab reads "视频3". The count stays at four,
        // so only the tab titles redraw.
        modulars = new ArrayList<>(Arrays.asList("资料", "视频"+informationBean.getVideoNum(), "动态"+informationBean.getTweetNum(), "收藏"+informationBean.getCollectNum()));
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkTodaySuccess(ResponseData<UserSignBean> userSignBeanResponseData) {
        if (userSignBeanResponseData.isSuccess()) {
            UserSignBean userSignBean = userSignBeanResponseData.getData();
            if (userSignBean != null) {
                // The status is compared as the string "true". Any other value, null included,
                // keeps the sign icon visible. A null data object leaves the visibility unchanged.
                if ("true".equals(userSignBean.signStatus)) {
                    ivSign.setVisibility(View.GONE);
                } else {
                    ivSign.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Only a failed response shows the server's message as a toast.
            ToastMaster.toast(userSignBeanResponseData.getMsg());
        }
    }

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
            // The tab view is inflated once and then reused. Each call only resets its text.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }

            // The root of the tab_top layout must be a TextView itself, or this cast fails.
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Logged out there is no user: the pages get an empty user id.
            String userId = loginBean == null ? "" : loginBean.getUserId();
            // The page order must match modulars: position 0 is information, 1 is video, 2 is the
            // personal feed and 3 is collections. The collections page takes no user id.
            switch (position) {
                case 0:
                    informationFragment = InformationFragment.newInstance(userId);
                    return informationFragment;
                case 1:
                    return PersonVideoFragment.newInstance(userId);
                  case 2:
                   return PersonalDynamicFragment.newInstance(userId);
               case 3:
                   return CollectFragment.newInstance();
            }
            // Any position outside 0 to 3 gets a plain DynamicFragment.
            return new DynamicFragment();
        }
    }
}
