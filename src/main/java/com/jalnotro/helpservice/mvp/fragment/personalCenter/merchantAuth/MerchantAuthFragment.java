/*
 * Shows the merchant authentication home screen. initUI makes the status bar translucent and wires
 * the back icon to close the screen. It also wires the basic-information row to open fragment
 * intent 81. It then fills the name and round avatar from the AuthenticationInfo cached on App and
 * the current LoginBean. initData sets the title and hides the right-hand text. The presenter is
 * the plain BasePresenter, because this screen makes no requests of its own.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 认证征信首页
 */
public class MerchantAuthFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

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

    AuthenticationInfo authenticationInfo;

    /**
     * From API 19 (KITKAT) up, the status bar is made translucent. setFitsSystemWindows(true) on
     * the decor view makes the content sit below the status bar instead of under it.
     */
    private void setStatusBar() {
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View decorView = window.getDecorView();
        decorView.setFitsSystemWindows(true);
    }

    /**
     * The arguments Bundle is empty; everything this screen shows is read from App in initUI.
     */
    public static MerchantAuthFragment newInstance() {

        Bundle bundle = new Bundle();
        MerchantAuthFragment fragment = new MerchantAuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initUI() {
        setStatusBar();
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens screen 81 once, not twice.
        RxView.clicks(mLlyBasicInformation).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(81));
        });

        // If App has no cached AuthenticationInfo, the name and avatar keep whatever the layout
        // shows by default.
        authenticationInfo = App.getInstance().getAuthenticationInfo();
        if (authenticationInfo != null) {
            LoginBean loginBean = App.getLoginBean();
            // User types "2" and "4" show realName and type "3" shows entName; any other type
            // leaves tvEntName unchanged. Appending "" turns a null name into the text "null".
            if (loginBean.getUserType().equalsIgnoreCase("2")) {//个人商家
                tvEntName.setText(authenticationInfo.realName + "");
            } else if (loginBean.getUserType().equalsIgnoreCase("3")) {//企业商家
                tvEntName.setText(authenticationInfo.entName + "");
            } else if (loginBean.getUserType().equalsIgnoreCase("4")) {//个体商家
                tvEntName.setText(authenticationInfo.realName + "");
            }

            // The avatar is centre-cropped, then cut to a circle; touxiang_img shows until the
            // image loads.
            Glide.with(context).load(loginBean.getHeadImg()).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img).into(ivHeader);
        }
    }

    @Override
    public void initData() {
        mTvTitle.setText("商家认证");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_auth;
    }
}
