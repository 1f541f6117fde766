/*
 * Hosts a UserRegisterInnerFragment declared in its layout and hands it the nickname, avatar,
 * platform, open id and register type taken from the intent extras. All setup happens in initUI;
 * initData does nothing, and the back arrow finishes the screen.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class UserFillInfoFragment2 extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    private UserRegisterInnerFragment fragmentInner;
    private String nickname;
    private String headImg;
    private String openPlatform;
    private String openId;

    private int registerType = 0;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_fill_info2;
    }


    @Override
    public void initUI() {
        tvTitle.setText("完善资料");

        Intent intent = getIntent();
        nickname = intent.getStringExtra("nickname");
        headImg = intent.getStringExtra("headImg");
        openPlatform = intent.getStringExtra("openPlatform");
        openId = intent.getStringExtra("openId");
        registerType = intent.getIntExtra("registerType", 0);

        // The inner fragment must already exist in the layout under this id. registerType defaults
        // to 0 when the extra is absent, and the nickname and avatar are passed only when
        // non-empty.
        fragmentInner = (UserRegisterInnerFragment) getChildFragmentManager().findFragmentById(R.id.fragment_register_inner);
        fragmentInner.setFillInfoUI(registerType);
        if (!TextUtils.isEmpty(nickname)) {
            fragmentInner.setNicknameText(nickname);
        }

        if (!TextUtils.isEmpty(headImg)) {
            fragmentInner.setHead(headImg);
        }
        // Always flags third-party mode, passing the platform and open id as they are, even when
        // they are null.
        fragmentInner.setThirdPlatformInfo(true, openPlatform, openId);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    @Override
    public void initData() {

    }


}
