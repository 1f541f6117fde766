/*
 * Settings home screen. Most rows open another screen through getFragmentIntent, while the rest
 * act in place: a switch stored under "SW_4G" in MMKV, a cache row that clears and re-measures the
 * cache, a logout row and an exit row. Logout asks for confirmation, shows a loading indicator and
 * hands the login token to the presenter. The result comes back in userLogoutSuccess, which tears
 * down the session on success. initUI wires the clicks and the certification row's visibility, and
 * initData fills in the title and cache size.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_user.view.view.ExitDialog;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.SettingHomePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ISettingHomeView;
import com.jalnotro.helpservice.util.CleanMessageUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 设置首页
 */
public class SettingHomeFragment extends BaseFragment<ISettingHomeView, SettingHomePresenter> implements ISettingHomeView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvAccountSecurity)
    TextView tvAccountSecurity;
    @BindView(R.id.tvMsmManager)
    TextView tvMsmManager;
    @BindView(R.id.tvPrivacySetting)
    TextView tvPrivacySetting;
    @BindView(R.id.tvChatSetting)
    TextView tvChatSetting;
    @BindView(R.id.switch1)
    Switch switchOpen;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tvSwitchAccount)
    TextView tvSwitchAccount;
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.tvCertification)
    TextView tvCertification;
    @BindView(R.id.viewCertification)
    View viewCertification;
    @BindView(R.id.llyCache)
    LinearLayout llyCache;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvExit)
    TextView tvExit;
    /**
     * Default MMKV store; here it holds only the "SW_4G" flag, read once in initUI and written on
     * each switch click.
     */
    private MMKV kv = MMKV.defaultMMKV();

    public static SettingHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        SettingHomeFragment fragment = new SettingHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        LoginBean loginBean = App.getLoginBean();
        // userAssort "3" hides the certification row and its divider view; no login, or any other
        // value, shows both.
        if (loginBean != null && "3".equals(loginBean.getUserAssort())) {
            tvCertification.setVisibility(View.GONE);
            viewCertification.setVisibility(View.GONE);
        } else {
            tvCertification.setVisibility(View.VISIBLE);
            viewCertification.setVisibility(View.VISIBLE);
        }
        // A missing key reads as false, so the switch starts off until it is first saved.
        switchOpen.setChecked(kv.getBoolean("SW_4G", false));
        RxView.clicks(ivBack)
                .subscribe(v -> finish());
        // throttleFirst keeps the first click and drops others within one second, so a double tap
        // opens the screen once.
        RxView.clicks(tvAccountSecurity).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(853));
                });
        RxView.clicks(tvMsmManager).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(840));
                });
        RxView.clicks(tvPrivacySetting).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(841));
                });
        RxView.clicks(tvChatSetting).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(848));
                });
        // Not throttled. By the time a click reaches this listener the Switch has already toggled,
        // so isChecked holds the new state: tapping an off switch stores true.
        RxView.clicks(switchOpen)
                .subscribe(v -> {
                    kv.encode("SW_4G", switchOpen.isChecked());
                });
        RxView.clicks(tvAboutUs).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(850));
                });
        RxView.clicks(tvSwitchAccount).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(130));
                });
        RxView.clicks(tvFeedBack).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(849));
                });
        RxView.clicks(llyCache).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Clears first, then measures again so the label shows what is left. If
                    // measuring throws, the trace is printed and the label keeps the old size.
                    CleanMessageUtil.clearAllCache(context);
                    try {
                        tvCache.setText(CleanMessageUtil.getTotalCacheSize(context));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        RxView.clicks(tvLogout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Nothing happens until the user confirms; exit() runs only on confirmation.
                    ExitDialog exitDialog = new ExitDialog(getActivity(), "您确认退出当前账号吗？", "退出后不会删除任何历史数据，下次登录依然可以使用本账号。", new ExitDialog.ExitListener() {
                        @Override
                        public void exit() {
                            showDelayLoading("加载中...", true);
                            LoginBean loginBean1 = App.getLoginBean();
                            // Without a login there is no token, so the indicator just shown is
                            // closed again and a toast reports the missing login.
                            if (loginBean1 != null) {
                                String accessToken = loginBean1.getToken();
                                getPresenter().userLogout(accessToken);
                            } else {
                                closeDelayLoading();
                                ToastMaster.toast("未找到登录信息");
                            }
                        }
                    });
                    exitDialog.show();
                });
        RxView.clicks(tvExit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    ExitDialog exitDialog = new ExitDialog(getActivity(), "您确定退出邦族？", "退出后，你的朋友可能无法及时联系上你，还可能会影响到邦族的使用体验。", new ExitDialog.ExitListener() {
                        @Override
                        public void exit() {
                            // Finishes every activity the manager tracks, then System.exit(0) ends
                            // the process, so nothing after it runs.
                            getApp().getActivityManager().finishAllActivity();
                            System.exit(0);
                        }
                    }, true);
                    exitDialog.show();
                });
        RxView.clicks(tvCertification).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // The certification screen opens only when App.isGoLogin returns true for this
                    // activity.
                    if (App.isGoLogin(getActivity())) {
                        startActivity(getFragmentIntent(8193));
                    }
                });
    }

    @Override
    public void initData() {
        tvTitle.setText("设置");
        // The title is already set at this point, so if measuring throws, only the cache label
        // keeps its layout text.
        try {
            tvCache.setText(CleanMessageUtil.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SettingHomePresenter createPresenter() {
        return new SettingHomePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_setting;
    }

    @Override
    public void userLogoutSuccess(ResponseData data) {
        // On success the steps run in this order: close the indicator, clear the stored login
        // before getMessageUnRead runs, toast, log out of RongIM, and finish all activities. It
        // then posts two DataSynEvents to EventBus subscribers: 1638 with "LOGIN_OUT", then 3010
        // with an empty string.
        if (data.isSuccess()) {
            closeDelayLoading();
            App.setLoginBean(null);
            MessageManagaUtil.getMessageUnRead();
            ToastMaster.toast("退出登录成功");
            RongIM.getInstance().logout();
            getApp().getActivityManager().finishAllActivity();
            EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN_OUT"));
            EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
        } else {
            // On failure the login stays in place, and the server message is passed to
            // closeDelayLoading along with 500L.
            closeDelayLoading(data.getMsg(), 500L);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
