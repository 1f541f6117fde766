/*
 * Shows an authentication result page for one user. initData sets the title, hides the right-hand
 * header item, shows a loading dialog and asks AuthPresenter for the authentication record, using
 * the user id and type from the arguments. The presenter answers through isAuth or onError. isAuth
 * closes the dialog and fills the name text from the record. The back image finishes the page, and
 * the basic-information row opens another screen. newInstance must be used to create it, so that
 * the arguments Bundle holds both keys that initData and isAuth read.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.auth.AuthPresenter;
import com.jalnotro.helpservice.mvp.view.auth.IAuthResultView;

import java.util.concurrent.TimeUnit;

public class AuthSuccessFragment extends BaseFragment<IAuthResultView, AuthPresenter> implements IAuthResultView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.llyBasicInformation)
    LinearLayout mLlyBasicInformation;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_entName)
    TextView tvEntName;


    /**
     * Latest record from a successful isAuth reply. It stays null until then, or when the reply
     * carried no data.
     */
    AuthenticationInfo authenticationInfo;

    /**
     * These are static, so every instance shares them and each newInstance call overwrites them.
     * The values are also kept in the Bundle and read back from it in initData.
     */
    static String userId;
    static String userType;

    /**
     * Called from initUI. On KITKAT and later the status bar becomes translucent, and
     * fitsSystemWindows on the decor view makes the content pad itself below the bar.
     * getActivity() is dereferenced, so the fragment must be attached.
     */
    private void setStatusBar() {
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.getDecorView().setFitsSystemWindows(true);
    }


    public static AuthSuccessFragment newInstance(String client_userId, String client_userType) {
        userId = client_userId;
        userType = client_userType;
        Bundle args = new Bundle();
        args.putString("userId", client_userId);
        args.putString("userType", client_userType);
        AuthSuccessFragment fragment = new AuthSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        setStatusBar();

        // This subscription has no throttle, unlike the row below, so every tap calls finish.
        RxView.clicks(mIvBlack).subscribe((v) -> {
            finish();
        });


        // throttleFirst passes only the first tap in each one-second window. For example, taps at
        // 0 ms and 400 ms open one screen, and a third tap at 1200 ms opens another.
        // getFragmentIntent receives 81.
        RxView.clicks(mLlyBasicInformation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    startActivity(getFragmentIntent(81));
                });

    }

    @Override
    public void initData() {
        //设置标题
        mTvTitle.setText("商家认证");
        mTvRight.setVisibility(View.GONE);
        showDelayLoading("正在获取验证信息·····", true);
        // Reading from the arguments makes the static fields match this instance, even if another
        // newInstance call has overwritten them since.
        userId = getArguments().getString("userId");
        userType = getArguments().getString("userType");
        getPresenter().getAuthInfo(userId, userType);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_auth;
    }

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter(getApp());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Replaces the loading state with a failure text. isAuth makes the same call, with the
        // same 600, when the server sends a message.
        closeDelayLoading("获取验证信息失败", 600);
    }

    @Override
    public void isAuth(ResponseData<AuthenticationInfo> mAuthenticationInfo) {
        // Both branches below close the loading dialog.
        String userType = getArguments().getString("userType");
        // The local userType shadows the static field and is read from the arguments again. It
        // selects which record field fills tvEntName: "2" and "4" use realName, "3" uses entName,
        // and any other value leaves the text unchanged.
        if (mAuthenticationInfo.isSuccess()) {
            closeDelayLoading();
            authenticationInfo = mAuthenticationInfo.getData();
            if (authenticationInfo != null) {
                if (userType.equalsIgnoreCase("2")) {
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // throwing.
                    tvEntName.setText(authenticationInfo.realName + "");
                } else if (userType.equalsIgnoreCase("3")) {
                    tvEntName.setText(authenticationInfo.entName + "");
                } else if (userType.equalsIgnoreCase("4")) {
                    tvEntName.setText(authenticationInfo.realName + "");
                }

            }
        } else {
            // An empty server message closes the dialog silently. A non-empty one is shown with
            // the same delayed close that onError uses.
            if (mAuthenticationInfo.getMsg().isEmpty()) {
                closeDelayLoading();
            } else {
                closeDelayLoading(mAuthenticationInfo.getMsg(), 600);
            }
        }
    }
}
