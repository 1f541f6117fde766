/*
 * Shows the wallet balance screen with recharge, withdraw and bill buttons. On each resume it
 * paints the total from the PayAccountBean cached on App.getWalletBean(), then requests both the
 * pay account and the binding state. The two success callbacks update that shared cache, but only
 * the account callback repaints; the binding callback only caches the state that the withdraw
 * click later reads. Non-success replies leave the cache as it was.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBalancePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceView;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DialogUtils;

/*****************************
 * <p/>
 * 功能描述：钱包余额、交易明细 页面 Fragment
 ******************************/
public class WalletBalanceFragment extends BaseFragment<IWalletBalanceView, WalletBalancePresenter>
        implements IWalletBalanceView {

    /**
     * These views are assigned by WalletBalanceFragment_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvRollout)
    TextView tvRollout;

    public static WalletBalanceFragment newInstance() {
        Bundle args = new Bundle();
        WalletBalanceFragment fragment = new WalletBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_balance;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(o -> finish());
        tvTitle.setText("钱包余额");
        tvRight.setText("账单");
        // The right header slot is shown here with "账单" as its text, and initData opens the bill
        // screen from it.
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Recharge opens screen code 4112 and needs no binding checks.
        RxView.clicks(tvRecharge).subscribe(o -> {
            startActivity(getFragmentIntent(4112));
        });
        // Withdraw checks for a bound mobile first, then for a pay password, and only then opens
        // screen code 4114. For example, with isMobile true and isPayPassword false, the
        // set-password dialog appears instead.
        RxView.clicks(tvRollout).subscribe(o -> {
            if (App.getWalletBean().getPayAccountBindingBean().isMobile()) {
                if (App.getWalletBean().getPayAccountBindingBean().isPayPassword()) {
                    startActivity(getFragmentIntent(4114));
                } else {
                    showNotBindingPayPwdDialog();
                }
            } else {
                showNotBindingPhoneNoDialog();
            }
        });
        // Bill opens screen code 4116 and passes intBillType=1 as an extra.
        RxView.clicks(tvRight).subscribe(o -> {
            Intent intent = getFragmentIntent(4116);
            intent.putExtra("intBillType", 1);
            startActivity(intent);
        });
    }

    @Override
    public WalletBalancePresenter createPresenter() {
        return new WalletBalancePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取支付账户信息成功
     */
    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {
        // Non-success replies are ignored, so the cached account and the displayed total stay
        // unchanged.
        if (responseData.isSuccess()) {
            PayAccountBean bean = responseData.getData();
            App.getWalletBean().setPayAccountBean(bean);
            refreshPayAccountUI(bean);
        }
    }

    /**
     * 获取支付账户绑定信息成功
     */
    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> responseData) {
        // Only caches the reply; nothing on this screen shows binding state, but the withdraw
        // click reads this cache.
        if (responseData.isSuccess()) {
            PayAccountBindingBean bean = responseData.getData();
            App.getWalletBean().setPayAccountBindingBean(bean);
        }
    }

    private void refreshPayAccountUI(PayAccountBean bean) {
        // The amount is formatted by BigDecimalUtil.formatRMB, prefixed with "￥", and passed
        // through Html.fromHtml before being shown.
        tvTotalAmount.setText(Html.fromHtml("￥" + BigDecimalUtil.formatRMB(bean.getTotalAmount())));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paints from the cache first so a total is visible while the two requests are in flight.
        refreshPayAccountUI(App.getWalletBean().getPayAccountBean());
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
        getPresenter().getPayAccountBinding(App.getLoginBean().getUserId());
    }

    /**
     * Shown when a mobile is bound but no pay password is set. "去设置" opens screen code 4102 with
     * isFirstSetPwd=true, the same target the account-settings screen uses for first-time setup.
     */
    private void showNotBindingPayPwdDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        AlertDialog alertDialog = DialogUtils.showDialog(context, dialogView);
        final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvOk = dialogView.findViewById(R.id.tvOk);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvTitle.setText("提示");
        tvRemind.setText("您尚未设置支付密码，请先设置");
        tvCancel.setText("取消");
        tvOk.setText("去设置");
        alertDialog.show();
        RxView.clicks(tvCancel).subscribe(o -> alertDialog.dismiss());
        RxView.clicks(tvOk).subscribe(o -> {
            Intent intent = getFragmentIntent(4102);
            intent.putExtra("isFirstSetPwd", true);
            startActivity(intent);
            alertDialog.dismiss();
        });
    }

    /**
     * Same layout and flow as the account-settings bind-phone dialog, but its text names
     * withdrawal. The confirm button opens screen code 837 with state="bind".
     */
    private void showNotBindingPhoneNoDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        AlertDialog alertDialog = DialogUtils.showDialog(context, dialogView);
        final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvOk = dialogView.findViewById(R.id.tvOk);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvTitle.setVisibility(View.GONE);
        tvRemind.setText("为确保资金安全，绑定手机号才能提现");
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
