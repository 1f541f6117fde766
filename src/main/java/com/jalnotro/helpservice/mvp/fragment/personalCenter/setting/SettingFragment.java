/*
 * Builds the settings screen: initUI reads the stored login from App, shows the logout button only
 * when someone is logged in, and shows the bypass-account row with its divider only for user type
 * "3". It then wires clicks on each row to open other screens through getFragmentIntent. The
 * logout button opens a confirmation dialog at the bottom of the screen. Confirming shows a
 * loading overlay and asks SettingPresenter to log out using the userId captured in initUI.
 * finishActivity, the ISettingView callback, closes the overlay, posts DataSynEvent code 3000 on
 * EventBus and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.SettingPresenter;
import com.jalnotro.helpservice.mvp.view.ISettingView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc Rx+MVP  完成基本的MVP
 */
public class SettingFragment extends BaseFragment<ISettingView, SettingPresenter> implements ISettingView {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvExitLogin)
    TextView mTvExitLogin;
    @BindView(R.id.llyBypassAccount)
    LinearLayout mLlyBypassAccount;
    @BindView(R.id.llyMessage)
    LinearLayout mLlyMessage;
    @BindView(R.id.llyAboutUs)
    LinearLayout mLlyAboutUs;
    @BindView(R.id.llyChangePassword)
    LinearLayout mLlyChangePassword;
    @BindView(R.id.llyAccountSafety)
    LinearLayout mLlyAccountSafety;
    @BindView(R.id.llyFeedback)
    LinearLayout mLlyFeedback;
    @BindView(R.id.tvSwitchAccount)
    TextView mTvSwitchAccount;
    @BindView(R.id.viewline)
    View viewline;

    /**
     * Set in initUI from the stored login and left null when nobody is logged in; the logout
     * dialog checks it before calling the presenter.
     */
    private String userId;


    /**
     * Creates the fragment with an empty arguments Bundle, so nothing is passed in through
     * arguments.
     */
    public static SettingFragment newInstance() {
        Bundle bundle = new Bundle();
        SettingFragment settingFragment = new SettingFragment();
        settingFragment.setArguments(bundle);
        return settingFragment;
    }

    /**
     * Inflates the logout confirmation layout into an AlertDialog with the dialog style and pins
     * it full width to the bottom of the screen. Outside touches are ignored, so only its two
     * buttons close it.
     */
    public void showExitLoginDialog() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_personal_center_exit_login, null);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvExitLogin = inflate.findViewById(R.id.tvExitLogin);
        AlertDialog build = new AlertDialog.Builder(context, R.style.dialog)
                .setView(inflate)
                .create();
        build.setCanceledOnTouchOutside(false);
        Window window = build.getWindow();
        //Dialog位于低部
        window.setGravity(Gravity.BOTTOM);
        //去除dialog的一些默认样式
        View decorView = window.getDecorView();
        // Clearing the decor view's default padding lets the MATCH_PARENT width set next reach
        // both screen edges.
        decorView.setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //修改window动画
        window.setWindowAnimations(R.style.take_photo_anim);


        tvCancel.setOnClickListener(v -> {
            build.dismiss();
        });
        tvExitLogin.setOnClickListener(v -> {
            // userId is null when initUI found no login. In that case the dialog stays open and
            // only a toast is shown, so the presenter is never called without an id.
            if (userId != null) {
                showDelayLoading("正在退出...", true);
                getPresenter().getLogout(userId);
                // The dialog closes as soon as the request is sent, and the loading overlay shown
                // above stays until finishActivity calls closeDelayLoading.
                build.dismiss();
            } else {
                ToastMaster.toast("你还没有登录");
            }
        });
        build.show();
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(getApp());
    }

    /**
     * Left empty: progress, errors and completion from the presenter change nothing on this
     * screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_setting;
    }

    @Override
    public void initUI() {
        // The stored login decides whether userId is set, whether the logout button shows, and
        // whether the bypass-account row shows.
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            userId = loginBean.getUserId();
            String userType = loginBean.getUserType();
            // Only user type "3" shows the bypass-account row with its divider; an empty type or
            // any other value hides both.
            if (!userType.isEmpty()) {
                if (userType.equals("3")) {
                    viewline.setVisibility(View.VISIBLE);
                    mLlyBypassAccount.setVisibility(View.VISIBLE);
                } else {
                    viewline.setVisibility(View.GONE);
                    mLlyBypassAccount.setVisibility(View.GONE);

                }
            } else {
                viewline.setVisibility(View.GONE);
                mLlyBypassAccount.setVisibility(View.GONE);
            }
            mTvExitLogin.setVisibility(View.VISIBLE);
        } else {
            viewline.setVisibility(View.GONE);
            mLlyBypassAccount.setVisibility(View.GONE);
            mTvExitLogin.setVisibility(View.GONE);
        }
        // Back closes the screen with no throttle.
        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });

        // throttleFirst keeps the first click and drops the rest within one second, so a double
        // tap opens one dialog or screen, not two.
        RxView.clicks(mTvExitLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showExitLoginDialog();
        });

        // Each row passes its own integer code to getFragmentIntent to pick the screen it starts;
        // this row uses 86.
        RxView.clicks(mLlyBypassAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(86));

        });

        RxView.clicks(mLlyMessage).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(97));

        });

        RxView.clicks(mLlyAboutUs).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(98));

        });

        RxView.clicks(mLlyChangePassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Change password and account safety re-read App.getLoginBean at click time instead of
            // using userId. With no stored login they show a toast and open nothing.
            if (App.getLoginBean() != null) {
                startActivity(getFragmentIntent(99));
            } else {
                ToastMaster.toast("对不起您还没登录！");
            }

        });

        RxView.clicks(mLlyAccountSafety).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (App.getLoginBean() != null) {
                startActivity(getFragmentIntent(100));
            } else {
                ToastMaster.toast("对不起您还没登录！");
            }

        });

        RxView.clicks(mLlyFeedback).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Feedback adds the extra site set to "cust" before starting its screen.
            Intent intent = getFragmentIntent(101);
            intent.putExtra("site", "cust");
            startActivity(intent);
        });

        RxView.clicks(mTvSwitchAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(130));
        });
    }

    @Override
    public void initData() {
        // Sets the title text and hides the right-hand title button.
        mTvTitle.setText("设置");
        mTvRight.setVisibility(View.GONE);
    }


    /**
     * Ends the logout flow: it closes the overlay opened from the dialog, posts DataSynEvent code
     * 3000 with a null payload on the default EventBus, then finishes.
     */
    @Override
    public void finishActivity() {
        closeDelayLoading();
        EventBus.getDefault().post(new DataSynEvent<>(3000, null));
        finish();
    }
}
