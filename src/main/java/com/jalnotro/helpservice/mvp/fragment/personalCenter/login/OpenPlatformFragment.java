/*
 * Third-party login landing screen that shows the nickname of the external account and offers two
 * paths, each passing the same openId and openPlatform on. Login opens screen 116 with type "5",
 * while bind opens screen 4384 without a type extra. The three values come only from newInstance,
 * which writes them straight into fields that initUI and initData read. The presenter is created,
 * but nothing here calls it, and its view callbacks do nothing.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.OpenPlatformPresenter;
import com.jalnotro.helpservice.mvp.view.IOpenPlatformView;

import java.util.concurrent.TimeUnit;

public class OpenPlatformFragment extends BaseFragment<IOpenPlatformView, OpenPlatformPresenter> implements IOpenPlatformView {
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvBind)
    TextView tvBind;
    private String openId;
    private String openPlatform;
    private String nickname;

    /**
     * The values are kept in fields rather than in the arguments Bundle, which stays empty.
     */
    public static OpenPlatformFragment newInstance(String openId, String openPlatform, String nickname) {
        Bundle args = new Bundle();
        OpenPlatformFragment messageDetailFragment = new OpenPlatformFragment();
        messageDetailFragment.setArguments(args);
        messageDetailFragment.openId = openId;
        messageDetailFragment.openPlatform = openPlatform;
        messageDetailFragment.nickname = nickname;
        return messageDetailFragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBlack).subscribe(aVoid -> {
            finish();
        });
        // Both buttons pass only the first click per second, so a double tap starts one screen;
        // neither finishes this one, so back returns here.
        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(116);
            intent.putExtra("openId", openId);
            intent.putExtra("openPlatform", openPlatform);
            intent.putExtra("type", "5");
            startActivity(intent);
        });
        RxView.clicks(tvBind).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(4384);
            intent.putExtra("openId", openId);
            intent.putExtra("openPlatform", openPlatform);
            startActivity(intent);

        });
    }

    @Override
    public void initData() {
        // Hides both right-hand header items; only the title and the nickname get text.
        tvRight2.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("第三方登录");
        // A null nickname shows as empty text, since TextView treats a null CharSequence as empty.
        tvNickName.setText(nickname);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_login_platform;
    }

    @Override
    public OpenPlatformPresenter createPresenter() {
        return new OpenPlatformPresenter(getApp());
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }
}
