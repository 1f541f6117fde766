/*
 * Serves as the first screen of account cancellation: tapping tvNext asks the presenter for the
 * user's wallet account, and the answer decides whether to warn about a balance first.
 * getPayAccountSuccess stores the PayAccountBean on App.getWalletBean(). It then shows remind1
 * when the total amount is above zero, or else opens getFragmentIntent(86803) directly. A failed
 * response and onError both show a toast saying the balance query failed. The other presenter
 * callbacks, for account binding and payment accounts, are left empty here.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.BindingAccountPresenter;
import com.jalnotro.helpservice.mvp.view.setting.BindingAccountView;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;

import java.math.BigDecimal;

public class AccountCancelFragment extends BaseFragment<BindingAccountView, BindingAccountPresenter> implements BindingAccountView{

    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;

    public AccountCancelFragment() {
        // Required empty public constructor
    }

    public static AccountCancelFragment newInstance() {
        Bundle args = new Bundle();
        AccountCancelFragment fragment = new AccountCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_account_cancel;
    }

    @Override
    public void initUI() {

    }


    @Override
    public void initData() {
        tvTitle.setText("注销账号");
    }


    @Override
    public BindingAccountPresenter createPresenter() {
        return new BindingAccountPresenter(getApp());
    }


    @Override
    public void onCompleted() {

    }

    /**
     * Any presenter error is reported as a failed balance query, since getPayAccount is the only
     * request this screen makes. The context check skips the toast once the fragment is detached.
     */
    @Override
    public void onError(Throwable e) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "查询钱包余额失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void presenterFail(String e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void thirdauthCheckAllSuccess(ResponseData<AccountBindingBean> accountBindingBean) {

    }

    @Override
    public void bindingStatusSuccess(ResponseData<BindingStatusBean> bindingStatusBean) {

    }

    @Override
    public void bindingSucceed(ResponseData responseData) {

    }

    @Override
    public void releaseSucceed(ResponseData responseData) {

    }

    @Override
    public void logOffUserResult(ResponseData data) {

    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> data) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> data) {

    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> authInfoResultBeanResponseData) {

    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> dataResponseData) {
        // Only a successful response updates the wallet cache; a failed one leaves the cache
        // unchanged.
        if (dataResponseData.isSuccess()){
            PayAccountBean payAccountBean = dataResponseData.getData();
            App.getWalletBean().setPayAccountBean(payAccountBean);
            // compareTo ignores scale. For example, 0.01 compares as 1 and shows the reminder,
            // while 0 or 0.00 compares as 0 and goes straight to the next screen.
            if (payAccountBean.getTotalAmount().compareTo(new BigDecimal("0"))>0) {
                remind1();
            }else {
                startActivity(getFragmentIntent(86803));
            }
        } else if (getContext() != null) {
            Toast.makeText(getContext(), "查询钱包余额失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
                case R.id.tvNext:
                    //先查询钱包余额，再决定是否提示
                    getPresenter().getPayAccount(App.getLoginBean().getUserId());
                break;
        }
    }


    /**
     * When the listener receives true, this opens the same next screen as the zero-balance path;
     * otherwise it does not, and either way the dialog is dismissed.
     */
    private void remind1(){
        CommonNoticeDialog dialog = new CommonNoticeDialog();
        dialog.setTitle("温馨提示")
                .setCancel("取消")
                .setComplete("继续")
                .setContextGravity(Gravity.CENTER)
                .setContext("你的钱包有未提现余额，建议你先提现后再注销")
                .setOnItemClickListener((is) -> {
                    if (is) {
                        startActivity(getFragmentIntent(86803));
                    }
                    dialog.dismiss();
                });
        dialog.show(getFragmentManager(), dialog.getTag());
    }


    private void remind2(){
        CommonNoticeDialog dialog = new CommonNoticeDialog();
        dialog.setTitle("温馨提示")
                .setCancel("取消")
                .setComplete("继续")
                .setContextGravity(Gravity.CENTER)
                .setContext("你有尚未结算的订单，需要结算后才能注销。")
                .setOnItemClickListener((is) -> {
                    if (is) {
                        startActivity(getFragmentIntent(86803));
                    }
                    dialog.dismiss();
                });
        dialog.show(getFragmentManager(), dialog.getTag());
    }


}
