/*
 * Runs the wallet account-settings screen, with rows for the pay password, the WeChat withdrawal
 * account and the Alipay withdrawal account. On each resume it first paints the binding labels
 * from the PayAccountBindingBean cached on App.getWalletBean(), then asks the presenter for fresh
 * binding state; getPayAccountBindingSuccess writes the reply into that cache and repaints. Every
 * row click reads the same cached bean to decide whether to open another screen through
 * getFragmentIntent, show the bind-phone dialog, or start a binding flow. The Alipay flow is
 * carried by callbacks: the auth-info result calls alipayAuthLogin, the user-info result calls
 * bindingAlipay, and bindAccountThirdAuthSuccess fetches the binding state again.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletAccountSettingPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountSettingView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

/*****************************
 * <p/>
 * 功能描述：钱包 账户设置 页面 Fragment
 ******************************/
public class WalletAccountSettingFragment extends BaseFragment<IWalletAccountSettingView, WalletAccountSettingPresenter>
        implements IWalletAccountSettingView {

    /**
     * These views are assigned by WalletAccountSettingFragment_ViewBinding and set back to null by
     * its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clPayPwd)
    ConstraintLayout clPayPwd;
    @BindView(R.id.clRolloutTenpayAccount)
    ConstraintLayout clRolloutTenpayAccount;
    @BindView(R.id.clRolloutAlipayAccount)
    ConstraintLayout clRolloutAlipayAccount;

    /**
     * These two labels show the bound account's nickname and are written only by
     * refreshPayAccountBindingUI.
     */
    @BindView(R.id.tvTenpayBinding)
    TextView tvTenpayBinding;
    @BindView(R.id.tvAlipayBinding)
    TextView tvAlipayBinding;

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null Bundle that holds no keys.
     */
    public static WalletAccountSettingFragment newInstance() {
        Bundle args = new Bundle();
        WalletAccountSettingFragment fragment = new WalletAccountSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WalletAccountSettingPresenter createPresenter() {
        return new WalletAccountSettingPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_account_setting;
    }

    @Override
    public void initUI() {
        tvTitle.setText("账户设置");
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(o -> {
            finish();
        });

        // Pay-password row. A bound mobile is required. If a pay password already exists, screen
        // code 4099 opens; otherwise code 4102 opens with isFirstSetPwd=true. For example, with
        // isMobile true and isPayPassword false, the 4102 screen opens in first-set mode.
        RxView.clicks(clPayPwd).subscribe(o -> {
            // Reads the cached binding bean, which reflects the last successful fetch and not
            // necessarily the server's current state.
            if (App.getWalletBean().getPayAccountBindingBean().isMobile()) {
                if (App.getWalletBean().getPayAccountBindingBean().isPayPassword()) {
                    startActivity(getFragmentIntent(4099));
                } else {
                    Intent intent = getFragmentIntent(4102);
                    intent.putExtra("isFirstSetPwd", true);
                    startActivity(intent);
                }
            } else {
                showNotBindingPhoneNoDialog();
            }
        });

        // WeChat row. When already bound it opens screen code 4129; otherwise it asks the
        // presenter to authorize through the WeChat platform for the logged-in user.
        RxView.clicks(clRolloutTenpayAccount).subscribe(o -> {
            if (App.getWalletBean().getPayAccountBindingBean().isWeixin()) {
                startActivity(getFragmentIntent(4129));
            } else {
                getPresenter().openPlatform(Wechat.NAME, "1", App.getLoginBean().getUserId());
            }
        });

        // Alipay row. When already bound it opens screen code 4130; otherwise it requests Alipay
        // auth info, and getAlipayAuthInfoResult continues from there.
        RxView.clicks(clRolloutAlipayAccount).subscribe(o -> {
            if (App.getWalletBean().getPayAccountBindingBean().isAlipay()) {
                startActivity(getFragmentIntent(4130));
            } else {
                getPresenter().getAlipayAuthInfo();
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Painting from the cache before the request lets the labels show the last known state
        // while getPayAccountBinding is in flight.
        refreshPayAccountBindingUI(App.getWalletBean().getPayAccountBindingBean());
        getPresenter().getPayAccountBinding(App.getLoginBean().getUserId());
    }

    /**
     * Each label is empty when that account is unbound, and shows "未设置昵称" when it is bound but the
     * nickname is null. For example, isWeixin true with a null weixin nickname gives "未设置昵称",
     * while isAlipay false gives "".
     */
    private void refreshPayAccountBindingUI(PayAccountBindingBean bean) {
        tvTenpayBinding.setText(bean.isWeixin() ? (null != bean.getWeixinNickName() ? bean.getWeixinNickName() : "未设置昵称") : "");
        tvAlipayBinding.setText(bean.isAlipay() ? (null != bean.getAlipayNickName() ? bean.getAlipayNickName() : "未设置昵称") : "");
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * 获取支付账户绑定信息成功
     */
    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> responseData) {
        if (responseData.isSuccess()) {
            PayAccountBindingBean bean = responseData.getData();
            // Stores the reply in the shared wallet bean so the click handlers and later resumes
            // see the same state.
            App.getWalletBean().setPayAccountBindingBean(bean);
            refreshPayAccountBindingUI(bean);
        } else {
            // On a non-success reply the cached binding is cleared, and the labels are refreshed
            // from whatever the wallet bean then returns.
            App.getWalletBean().setPayAccountBindingBean(null);
            refreshPayAccountBindingUI(App.getWalletBean().getPayAccountBindingBean());
        }
    }

    /**
     * 第三方账户绑定成功
     */
    @Override
    public void bindAccountThirdAuthSuccess() {
        ToastMaster.toast("绑定成功");
        // Fetches the binding state again so the cache and the labels reflect the newly bound
        // account.
        getPresenter().getPayAccountBinding(App.getLoginBean().getUserId());
    }

    /**
     * 第三方账户绑定失败
     */
    @Override
    public void bindAccountThirdAuthFail(String msg) {
        ToastMaster.toast(msg);
    }

    /**
     * 获取支付宝授权信息回调
     */
    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> responseData) {
        if (responseData.isSuccess()) {
            // Passes the server-supplied auth string to the presenter together with the hosting
            // activity to run the Alipay login.
            getPresenter().alipayAuthLogin(getActivity(), responseData.getData().getInfoStr());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * 获取支付宝用户信息result
     */
    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> responseData) {
        if (responseData.isSuccess()) {
            // Binds the logged-in user to the Alipay account, using the avatar, nickname and
            // Alipay user id returned by the user-info step.
            getPresenter().bindingAlipay(App.getLoginBean().getUserId(),
                    responseData.getData().getAvatar(),
                    responseData.getData().getNickName(),
                    responseData.getData().getUserId());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }

    /**
     * Title hidden; Cancel only dismisses. The bind button opens screen code 837 with state="bind"
     * and then dismisses. The click subscriptions are attached after show() and end with the
     * dialog's views.
     */
    private void showNotBindingPhoneNoDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        AlertDialog alertDialog = DialogUtils.showDialog(context, dialogView);
        final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvOk = dialogView.findViewById(R.id.tvOk);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvTitle.setVisibility(View.GONE);
        tvRemind.setText("为确保资金安全，绑定手机号才能设置支付密码");
        tvCancel.setText("取消");
        tvOk.setText("去绑定");
        alertDialog.show();
        RxView.clicks(tvCancel).subscribe(o -> alertDialog.dismiss());
        RxView.clicks(tvOk).subscribe(o -> {
            Intent intent = getFragmentIntent(837);
            intent.putExtra("state", "bind");
            startActivity(intent);
            alertDialog.dismiss();
        });
    }
}
