package com.jalnotro.helpservice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_activity.ActivityPresenter;
import com.jalnotro.helpservice.module_activity.FloatingWindowInfoBean;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.NearbyFragment;
import com.jalnotro.helpservice.mvp.fragment.home.HomeRankHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.home.WatchAndReadFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.PersonalCenterFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The main screen: five bottom tabs (home "watch & read", nearby, messages, ranking, mine) whose
 * fragments share frameLayout and are shown and hidden rather than replaced, the unread badge of
 * the messages tab, and the floating activity entrance.
 */
public class TabMainActivity extends AppCompatActivity {

    public RadioButton mRbHome;
    public RadioButton mRbLive;
    public RadioButton mRbMe;
    RelativeLayout mRelativeLayout;
    FrameLayout mFrameLayout;
    TextView tv_message_un_read;
    RadioGroup mRgBottomMenu;
    ImageView img_main_activity_ts_bottom;
    ConstraintLayout clMain;
    RadioButton rbPersonalCenter;
    RadioButton rbRank;
    View viewEmptyTop;
    View viewEmptyBottom;
    ImageView ivActivityClose;
    ImageView ivActivityLogo;
    LinearLayout llActivityFloatentrace;

    private Unbinder unbinder;
    private WatchAndReadFragment watchAndReadFragment;
    private NearbyFragment nearbyFragment;
    private MessageFragment messageFragment;
    private HomeRankHomeFragment homeRankHomeFragment;
    private PersonalCenterFragment personalCenterFragment;
    private Fragment currentFragment;
    private ActivityPresenter activityPresenter;
    private FloatingWindowInfoBean floatingWindowInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        unbinder = ButterKnife.bind(this);
        mRgBottomMenu.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        RxView.clicks(ivActivityClose).subscribe(view -> llActivityFloatentrace.setVisibility(View.GONE));
        RxView.clicks(ivActivityLogo).subscribe(view -> {
            Intent intent = new Intent(TabMainActivity.this, LaxinrankWebViewActivity.class);
            intent.putExtra("name", "活动");
            intent.putExtra("url", floatingWindowInfoBean.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        activityPresenter = new ActivityPresenter(App.getInstance());
        EventBus.getDefault().register(this);
        mRbHome.setChecked(true);
        initActivityEntranceInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnRead();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Shows the fragment of the checked tab, creating it on first use, and hides the others.
     */
    private void showTab(int checkedId) {
        Fragment fragment;
        if (checkedId == R.id.rbHome) {
            if (watchAndReadFragment == null) watchAndReadFragment = new WatchAndReadFragment();
            fragment = watchAndReadFragment;
        } else if (checkedId == R.id.rbLive) {
            if (nearbyFragment == null) nearbyFragment = new NearbyFragment();
            fragment = nearbyFragment;
        } else if (checkedId == R.id.rbMe) {
            if (messageFragment == null) messageFragment = new MessageFragment();
            fragment = messageFragment;
        } else if (checkedId == R.id.rbRank) {
            if (homeRankHomeFragment == null) homeRankHomeFragment = new HomeRankHomeFragment();
            fragment = homeRankHomeFragment;
        } else if (checkedId == R.id.rbPersonalCenter) {
            if (personalCenterFragment == null) personalCenterFragment = new PersonalCenterFragment();
            fragment = personalCenterFragment;
        } else {
            return;
        }
        // Only the home and nearby tabs can put a full-screen video under the bar.
        if (fragment != watchAndReadFragment && fragment != nearbyFragment) {
            setTabTrans(false);
        }
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frameLayout, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Makes the bottom bar transparent and lets the content reach the bottom of the screen, for a
     * full-screen video under the bar; false restores the bar.
     */
    public void setTabTrans(boolean trans) {
        mRelativeLayout.setBackgroundColor(trans ? Color.TRANSPARENT : Color.WHITE);
        viewEmptyBottom.setVisibility(trans ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the nearby tab on page i (0 dynamics, 1 video, 2 people, 3 communities).
     */
    public void startDynamicFragment(int i) {
        mRbLive.setChecked(true);
        nearbyFragment.setShowTab(i);
    }

    /**
     * The badge of the messages tab shows the unread count of the chats.
     */
    private void refreshUnRead() {
        if (!App.isLogin()) {
            tv_message_un_read.setVisibility(View.GONE);
            return;
        }
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count != null && count > 0) {
                    tv_message_un_read.setText(count > 99 ? "99+" : String.valueOf(count));
                    tv_message_un_read.setVisibility(View.VISIBLE);
                } else {
                    tv_message_un_read.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                tv_message_un_read.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查询活动浮窗
     */
    private void initActivityEntranceInfo() {
        activityPresenter.getFloatingWindowInfo(new SimpleMyCallBack<ResponseData<FloatingWindowInfoBean>>() {
            @Override
            public void onNext(ResponseData<FloatingWindowInfoBean> response) {
                if (response.isSuccess() && response.getData() != null) {
                    floatingWindowInfoBean = response.getData();
                    if ("1".equals(floatingWindowInfoBean.getIsShow())) {
                        Glide.with(getApplicationContext()).load(floatingWindowInfoBean.getImgUrl()).into(ivActivityLogo);
                        llActivityFloatentrace.setVisibility(View.VISIBLE);
                    } else {
                        llActivityFloatentrace.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3011://融云连接成功
            case 3012://融云重连
                refreshUnRead();
                break;
            case 3020://账号在其他设备登录
                ToastMaster.toast("您的账号已在其他设备登录");
                App.setLoginBean(null);
                RongIM.getInstance().logout();
                refreshUnRead();
                App.isGoLogin(this);
                break;
            case 3008://app从后台进入前台
                refreshUnRead();
                initActivityEntranceInfo();
                break;
            case 3009://app进入后台
                LiveEventBus.get().with("PauseVideo", Boolean.class).postValue(true);
                break;
            case 3059://赚取收益
            case 3070://赚钱首页
                mRbHome.setChecked(true);
                break;
            case 3066://短视频
            case 3067:
            case 3068:
            case 3069:
                mRbHome.setChecked(true);
                if (watchAndReadFragment != null) {
                    watchAndReadFragment.setCurrentPage(1);
                }
                break;
        }
    }
}
