/*
 * Host screen for the leisure community that switches between a login child fragment and a
 * registration child fragment inside R.id.frameLayout. initUI reads isOnlyLogin from the host
 * Intent to choose the title and decide whether the tab menu is hidden. initData reads the type
 * argument and fromGuidePage, creates both children and shows the login one. Tab clicks restyle
 * the two labels and underline views, then call setIndexSelected. That method hides the current
 * child and adds or shows the chosen one in one transaction, recording the choice in currentIndex.
 * All the UserLoginView callbacks here have empty bodies.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserLoginView;
import com.jalnotro.helpservice.module_user.presenter.UserLoginPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

public class LeisureUserLoginAndRegisterFragment extends BaseFragment<UserLoginView, UserLoginPresenter> implements UserLoginView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.tvHomeLogin)
    TextView tvHomeLogin;
    @BindView(R.id.vHomeLoginLine)
    View vHomeLoginLine;
    @BindView(R.id.tvHomeRegister)
    TextView tvHomeRegister;
    @BindView(R.id.vHomeRegisterLine)
    View vHomeRegisterLine;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    /**
     * Index 0 is the login fragment and index 1 the registration fragment. They are created once
     * in initData and reused on every tab switch.
     */
    Fragment[] mFragments;
    /**
     * -1 means no child has been shown yet, so the first setIndexSelected has nothing to hide.
     */
    private int currentIndex = -1;
    /**
     * Default login type, used only if neither newInstance nor the arguments supply one. It is
     * passed on to the login child.
     */
    private int type = 1;
    private boolean isOnlyLogin = false, fromGuidePage = false; //是否只登录

    /**
     * type is stored in the arguments, which survive the fragment being re-created, and also in
     * the field. initData reads it back from the arguments either way.
     */
    public static LeisureUserLoginAndRegisterFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        LeisureUserLoginAndRegisterFragment fragment = new LeisureUserLoginAndRegisterFragment();
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initUI() {
        clTop.setBackgroundColor(Color.parseColor("#F8F8F8"));
        tvTitle.setVisibility(View.VISIBLE);
        // The flag comes from the host activity's Intent, not from the fragment arguments.
        isOnlyLogin = getIntent().getBooleanExtra("isOnlyLogin", false);
        if (isOnlyLogin) {
            tvTitle.setText("休闲社区登录");
            // Hiding llMenu removes both tabs, so only the login child, shown first by initData,
            // can be reached.
            llMenu.setVisibility(View.GONE);
        } else {
            tvTitle.setText("休闲社区注册/登录");
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The stored argument wins; the field's current value is only the fallback if the key
            // is missing.
            type = getArguments().getInt("type", type);
        }
        fromGuidePage = getIntent().getBooleanExtra("fromGuidePage", false);
        // The order of this array fixes the indices that onClick passes to setIndexSelected.
        mFragments = new Fragment[]{LeisureUserLoginFragment.newInstance(type, fromGuidePage), UserRegisterFragment2.newInstance(true)};
        setIndexSelected(0);
    }
    @Override
    public UserLoginPresenter createPresenter() {
        return new UserLoginPresenter(getApp());
    }

    @OnClick({R.id.ivBack, R.id.tvHomeLogin, R.id.tvHomeRegister})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvHomeLogin:
                // The active tab gets black text and a visible underline. The other tab gets
                // half-transparent dark text and a hidden underline. The register case mirrors
                // this one.
                tvHomeLogin.setTextColor(Color.BLACK);
                tvHomeRegister.setTextColor(Color.parseColor("#801F2336"));
                vHomeLoginLine.setVisibility(View.VISIBLE);
                vHomeRegisterLine.setVisibility(View.INVISIBLE);
                setIndexSelected(0);
                break;
            case R.id.tvHomeRegister:
                tvHomeLogin.setTextColor(Color.parseColor("#801F2336"));
                tvHomeRegister.setTextColor(Color.BLACK);
                vHomeLoginLine.setVisibility(View.INVISIBLE);
                vHomeRegisterLine.setVisibility(View.VISIBLE);
                setIndexSelected(1);
                break;
        }
    }

    /**
     * Selecting the index that is already shown returns early, so clicking the active tab starts
     * no transaction.
     */
    private void setIndexSelected(int index) {
        if (currentIndex == index) {
            return;
        }

        // Uses the activity's fragment manager, so the children go into the activity's frameLayout
        // container, and getActivity must not be null at this point.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        // 隐藏
        if (-1 != currentIndex) {
            // Hidden rather than removed, so the child keeps its views and input when the user
            // switches back.
            ft.hide(mFragments[currentIndex]);
        }

        currentIndex = index;

        // 显示或添加
        if (!mFragments[index].isAdded()) {
            // The first display adds the child; later displays only show it again.
            ft.add(R.id.frameLayout, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state.
        // In that case the switch may be missing when the activity is restored.
        ft.commitAllowingStateLoss();
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_leisure_user_login_and_register;
    }

    /**
     * This and the following callbacks have empty bodies, so any presenter result delivered to
     * this host is ignored.
     */
    @Override
    public void jpushRegister(ResponseData data) {

    }

    @Override
    public void getToken(ResponseData data) {

    }

    @Override
    public void validateLoginImgCode(ResponseData<ImgCodeBean> data) {

    }

    @Override
    public void loginAccountSuccess(ResponseData<LoginBean> data) {

    }

    @Override
    public void sendMobileVerifyCodeSuccess(ResponseData data) {

    }

    @Override
    public void getUserByMobileResult(ResponseListData<LeisureGetUserByAccountBean> responseData) {

    }
    @Override
    public void presenterFail(String errorMsg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getUserByAccountResult(ResponseData<LeisureGetUserByAccountBean> responseData) {

    }

    @Override
    public void getUserByEmailResult(ResponseListData<LeisureGetUserByAccountBean> responseData) {

    }



    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void thirdauthLogin(ResponseData<LoginBean> data, String openId, String openPlatform, String nickname, String headimgurl) {

    }

    @Override
    public void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> responseData) {

    }

    @Override
    public void sendEmailVerifyCodeSuccess(ResponseData data) {

    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> data) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> data) {

    }

}
