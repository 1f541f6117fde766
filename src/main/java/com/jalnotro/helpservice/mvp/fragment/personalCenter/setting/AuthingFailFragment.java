/*
 * Shows the state of a pending or rejected authentication. initData shows a loading dialog and
 * asks AuthPresenter for the record of the user named in the arguments, and isAuth then switches
 * the layout according to the record's authStatus. Status "1" or "2" selects one drawable, hides
 * textView127 and sets fixed texts. Status "4" puts the reviewer's opinion into textView128 and
 * shows textView127, which opens another screen when tapped. imageView7 finishes the page. Errors
 * and unsuccessful replies close the dialog, with a message where one is available.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.auth.AuthPresenter;
import com.jalnotro.helpservice.mvp.view.auth.IAuthResultView;

public class AuthingFailFragment extends BaseFragment<IAuthResultView, AuthPresenter> implements IAuthResultView {

    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.textView127)
    TextView textView127;
    @BindView(R.id.textView128)
    TextView textView128;
    @BindView(R.id.textView129)
    TextView textView129;
    @BindView(R.id.imageView7)
    ImageView imageView7;

    /**
     * Set only from a successful reply. It stays null before that, or when the reply has no data.
     */
    AuthenticationInfo authenticationInfo;

    /**
     * Static and shared across instances, so each newInstance call overwrites them. They are also
     * carried in the arguments Bundle and read back in initData.
     */
    static String userId;
    static String userType;


    public static AuthingFailFragment newInstance(String client_userId, String client_userType) {
        userId = client_userId;
        userType = client_userType;
        Bundle args = new Bundle();
        args.putString("userId", client_userId);
        args.putString("userType", client_userType);
        AuthingFailFragment fragment = new AuthingFailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only the color of textView129, not its text, so the text stays whatever the layout put
     * there.
     */
    private void showFailView() {
        imageView6.setBackgroundResource(R.drawable.renz_shibai_img);
        textView127.setVisibility(View.VISIBLE);
        textView129.setTextColor(getResources().getColor(R.color.color_FE7453));
    }

    /**
     * Hides textView127, which showFailView makes visible again.
     */
    private void showAuthingView() {
        imageView6.setBackgroundResource(R.drawable.renz_zhong_img);
        textView127.setVisibility(View.GONE);
        textView128.setText("工作人员正在努力审核 您需耐心等待1-3个工作日");
        textView129.setTextColor(getResources().getColor(R.color.color_5C5D5F));
        textView129.setText("认证中");
    }

    @Override
    public void initUI() {
        RxView.clicks(imageView7).subscribe((v) -> {
            finish();
        });

        // Passes 82 to getFragmentIntent. This subscription has no throttle, so rapid taps can
        // start the screen more than once.
        RxView.clicks(textView127).subscribe((v) -> {
            startActivity(getFragmentIntent(82));
        });
    }

    @Override
    public void initData() {
        // The arguments are checked first here. With no Bundle, or no "userId" key, the static
        // values from the last newInstance call are used unchanged.
        Bundle args = getArguments();
        if (args != null && args.containsKey("userId")) {
            userId = args.getString("userId");
            userType = args.getString("userType");
        }
        showDelayLoading("正在获取验证信息·····", true);
        getPresenter().getAuthInfo(userId, userType);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchat_auth_load;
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
        closeDelayLoading("获取验证信息失败", 600);
    }

    @Override
    public void isAuth(ResponseData<AuthenticationInfo> mAuthenticationInfo) {
        if (mAuthenticationInfo.isSuccess()) {
            closeDelayLoading();
            authenticationInfo = mAuthenticationInfo.getData();
            if (authenticationInfo != null) {

                // Statuses other than "1", "2" and "4", for example "3", leave the layout as it
                // was inflated.
                String authStatus = authenticationInfo.authStatus;

                if (authStatus.equalsIgnoreCase("1") || authStatus.equalsIgnoreCase("2")) { // 认证中
                    showAuthingView();
                } else {
                    if (authStatus.equalsIgnoreCase("4")) {// 认证失败
                        // A null opinion is shown as the fixed placeholder text.
                        textView128.setText(mAuthenticationInfo.getData().opinion == null ? "未知" : mAuthenticationInfo.getData().opinion);
                        showFailView();
                    }

                }
            }
        } else {
            // An empty message closes the dialog silently. A non-empty one is shown through the
            // same call that onError uses.
            if (mAuthenticationInfo.getMsg().isEmpty()) {
                closeDelayLoading();
            } else {
                closeDelayLoading(mAuthenticationInfo.getMsg(), 600);
            }
        }
    }
}
