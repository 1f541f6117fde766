/*
 * Shows the last screen of account cancellation. The back arrow, the next button and the back key
 * all sign the user out locally. That sign-out clears the stored login bean, refreshes the
 * unread-message count and logs out of RongIM. It then finishes every activity through the app's
 * activity manager and posts two EventBus events. The class extends BaseFragment with a
 * BindingAccountPresenter and implements BindingAccountView, but none of its own methods call the
 * presenter. Its view callbacks are left empty.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.BindingAccountPresenter;
import com.jalnotro.helpservice.mvp.view.setting.BindingAccountView;
import com.jalnotro.helpservice.util.DataSynEvent;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class AccountCancelSuccessFragment extends BaseFragment<BindingAccountView, BindingAccountPresenter> implements BindingAccountView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Attaches an empty Bundle, so getArguments returns a Bundle rather than null.
     */
    public static AccountCancelSuccessFragment newInstance() {
        Bundle args = new Bundle();
        AccountCancelSuccessFragment fragment = new AccountCancelSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_account_cancel_success;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        tvTitle.setText("注销结果");


    }

    /**
     * Builds the same presenter type as the password step, from the app instance.
     */
    @Override
    public BindingAccountPresenter createPresenter() {
        return new BindingAccountPresenter(getApp());
    }


    /**
     * R.id.ivLeft has no break, so it falls through and runs the same sign-out as R.id.tvNext.
     */
    @OnClick({R.id.ivLeft, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
            case R.id.tvNext:
                App.setLoginBean(null);
                MessageManagaUtil.getMessageUnRead();
                //退出融云
                RongIM.getInstance().logout();
                // finishAllActivity closes the activities held by the app's activity manager. The
                // events below are posted after that call.
                getApp().getActivityManager().finishAllActivity();
                // Event code 1638 carries the payload "LOGIN_OUT" and code 3010 carries an empty
                // string. Subscribers elsewhere decide what these codes trigger.
                EventBus.getDefault().post(new DataSynEvent<String>(1638, "LOGIN_OUT"));
                EventBus.getDefault().post(new DataSynEvent<String>(3010, ""));
                break;

            default:
                break;
        }
    }

    /**
     * Calls super first, then repeats the sign-out from onClick step for step. A change to the
     * sign-out sequence has to be made in both places to keep them alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        App.setLoginBean(null);
        MessageManagaUtil.getMessageUnRead();
        //退出融云
        RongIM.getInstance().logout();
        getApp().getActivityManager().finishAllActivity();
        EventBus.getDefault().post(new DataSynEvent<String>(1638, "LOGIN_OUT"));
        EventBus.getDefault().post(new DataSynEvent<String>(3010, ""));
    }

    /**
     * This callback and the rest of the BindingAccountView methods below have empty bodies, so any
     * result delivered to them is ignored.
     */
    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {

    }

    @Override
    public void bindingSucceed(ResponseData responseData) {

    }

    @Override
    public void releaseSucceed(ResponseData responseData) {

    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> responseData) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> responseData) {

    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> responseData) {

    }

    @Override
    public void bindingStatusSuccess(ResponseData<BindingStatusBean> responseData) {

    }

    @Override
    public void thirdauthCheckAllSuccess(ResponseData<AccountBindingBean> responseData) {

    }

    @Override
    public void logOffUserResult(ResponseData responseData) {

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

    @Override
    public void presenterFail(String msg) {

    }
}
