/*
 * Fetches a user's authentication record through AuthPresenter and shows whether it is under
 * review or has failed. newInstance stores userId and userType in the static fields and in the
 * arguments. initData reads them back, shows a loading message and asks the presenter for the
 * record. The result arrives in isAuth, which closes the loading message and switches the layout
 * by authStatus. onError closes it with a failure message. On the failed layout, textView127 opens
 * fragment intent 82.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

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

/**
 * 征信认证结果
 */
public class MerchantAuthingFailFragment extends BaseFragment<IAuthResultView, AuthPresenter> implements IAuthResultView {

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
     * Holds the last record received in isAuth; nothing else in this class reads it.
     */
    AuthenticationInfo authenticationInfo;

    /**
     * userId and userType are static, so every instance shares them. They are also carried in the
     * arguments Bundle and read back in initData.
     */
    static String userId;
    static String userType;

    public static MerchantAuthingFailFragment newInstance(String userId1, String userType1) {
        userId = userId1;
        userType = userType1;
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId1);
        bundle.putString("userType", userType1);
        MerchantAuthingFailFragment fragment = new MerchantAuthingFailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The caller sets textView128 to the review opinion before calling this. This method only
     * swaps the image, shows the textView127 link and colours the status text.
     */
    private void showFailView() {
        imageView6.setBackgroundResource(R.drawable.renz_shibai_img);
        textView127.setVisibility(View.VISIBLE);
        textView129.setTextColor(getResources().getColor(R.color.color_FE7453));
    }

    /**
     * Hiding textView127 means the click on it that opens screen 82 cannot be reached while the
     * record is under review.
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
        RxView.clicks(imageView7).subscribe(aVoid -> finish());
        RxView.clicks(textView127).subscribe(aVoid -> {
            startActivity(getFragmentIntent(82));

        });
    }


    @Override
    public void initData() {
        Bundle args = getArguments();
        // If the arguments lack "userId", the static values left by the last newInstance call are
        // used instead.
        if (args != null && args.containsKey("userId")) {
            userId = args.getString("userId");
            userType = args.getString("userType");
        }
        // This loading message is closed in isAuth or onError, whichever the presenter calls.
        showDelayLoading("正在获取验证信息····", true);
        getPresenter().getAuthInfo(userId, userType);
    }

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void isAuth(ResponseData<AuthenticationInfo> responseData) {
        // On success the loading message is closed before the data is checked, so a null record
        // closes it and leaves the layout unchanged.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            authenticationInfo = responseData.getData();
            if (authenticationInfo != null) {
                String status = authenticationInfo.authStatus;
                // authStatus "1" or "2" shows the review layout, and "4" shows the failure layout
                // with the opinion, or "未知" if there is none. Any other status leaves the layout
                // as inflated.
                if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("2")) {
                    showAuthingView();
                } else if (status.equalsIgnoreCase("4")) {
                    textView128.setText(responseData.getData().opinion == null ? "未知" : responseData.getData().opinion);
                    showFailView();
                }
            }
        } else {
            // An empty server message just closes the loading message; otherwise the message is
            // passed to closeDelayLoading with 600.
            if (responseData.getMsg().isEmpty())
                closeDelayLoading();
            else closeDelayLoading(responseData.getMsg(), 600);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A request error shows a fixed retry message instead of any detail from the Throwable.
        closeDelayLoading("获取验证信息失败，请稍后重试", 600);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchat_auth_load;
    }
}
