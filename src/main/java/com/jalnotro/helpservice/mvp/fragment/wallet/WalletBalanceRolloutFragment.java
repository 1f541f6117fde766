/*
 * Runs the wallet balance withdrawal screen, taking the amount from the balance to a WeChat or
 * Alipay account through a chain of presenter calls and view callbacks. Pressing next checks the
 * amount against the cached wallet balance and the per-channel minimum, then the account binding.
 * It then fetches the fee and opens the pay-password dialog. A correct password opens the SMS-code
 * dialog, a correct code triggers the real-name check, and a verified identity submits the
 * withdrawal. App.getWalletBean() is the shared state: presenter callbacks write the balance and
 * binding beans into it, and the click handlers read them back.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBalanceRolloutPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRolloutView;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.PayPsdInputView;
import com.jalnotro.helpservice.view.dialog.CommonNotice2Dialog;
import com.jalnotro.helpservice.view.editText.LimitEditText;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class WalletBalanceRolloutFragment extends BaseFragment<IWalletBalanceRolloutView, WalletBalanceRolloutPresenter> implements IWalletBalanceRolloutView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRules)
    TextView tvRules;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.rgPayType)
    RadioGroup rgPayType;
    @BindView(R.id.ivTenpay)
    ImageView ivTenpay;
    @BindView(R.id.ivAlipay)
    ImageView ivAlipay;
    @BindView(R.id.etAmount)
    LimitEditText etAmount;
    @BindView(R.id.llRechargeNum)
    LinearLayout llRechargeNum;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvRolloutAll)
    TextView tvRolloutAll;
    /**
     * Holds "1" for WeChat or "2" for Alipay, set by the next handler before checkBindingAccount
     * and later sent with the fee and withdrawal requests; the default "1" matches the WeChat
     * button checked in initData.
     */
    String rolloutType = "1";
    /**
     * The dialog views below are kept in fields because presenter callbacks reach them after the
     * show method has returned; each stays null until its dialog is first built.
     */
    AlertDialog payPwdDialog;
    AlertDialog alertDialog;
    TextView tvOk;
    TextView tvRemind2;
    /**
     * The code last typed into the SMS dialog, kept until the real-name check passes and then sent
     * as the password argument of applyBalanceRollout.
     */
    private String strWritePayPwd;
    TextView tvPwdStateRemind;

    public static WalletBalanceRolloutFragment newInstance() {
        Bundle args = new Bundle();
        WalletBalanceRolloutFragment fragment = new WalletBalanceRolloutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_balance_rollout;
    }

    @Override
    public void initUI() {
        tvTitle.setText("余额提现");
        // The hint is used as part of the format pattern, so a '%' in the hint text would be read
        // as a format specifier; the agreement name is wrapped in <u> so Html.fromHtml renders it
        // underlined.
        String format = String.format(tvRules.getHint().toString() + "<u>%s</u>", "《示例钱包用户协议》");
        tvRules.setText(Html.fromHtml(format));
        // Next stays disabled until the amount watcher sees non-empty text.
        tvNext.setEnabled(false);
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft)
                .subscribe(aVoid -> finish());

        RxView.clicks(tvRules)
                .subscribe(aVoid -> ToastMaster.toast("查看协议"));

        // throttleFirst drops repeated taps within two seconds, so one press starts at most one
        // fee request.
        RxView.clicks(tvNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Rounded to two decimals before any comparison; an amount equal to the wallet
                    // total passes, and only a strictly larger one is refused.
                    BigDecimal amount = BigDecimalUtil.round(etAmount.getText().toString(), 2);
                    if (amount.compareTo(App.getWalletBean().getPayAccountBean().getTotalAmount()) > 0) {
                        ToastMaster.toast("提现金额大于钱包余额");
                        return;
                    }

                    switch (rgPayType.getCheckedRadioButtonId()) {
                        case R.id.rbTenpay:
                            // Per-channel minimum, for example 0.25 with WeChat checked compares
                            // below 0.30, so the method toasts and returns without touching
                            // rolloutType.
                            if (amount.compareTo(BigDecimalUtil.round("0.3", 2)) < 0) {
                                ToastMaster.toast("余额提现微信最低0.3元");
                                return;
                            }
                            rolloutType = "1";
                            // 校验 是否已经绑定
                            checkBindingAccount();
                            break;
                        case R.id.rbAlipay:
                            if (amount.compareTo(BigDecimalUtil.round("0.1", 2)) < 0) {
                                ToastMaster.toast("余额提现支付宝最低0.1元");
                                return;
                            }
                            rolloutType = "2";
                            // 校验 是否已经绑定
                            checkBindingAccount();
                            break;
                        // Reached only when neither radio button is checked; the reminder text
                        // shown under the form is reused as the toast.
                        default:
                            ToastMaster.toast(tvRemind.getText().toString());
                            break;
                    }
                });

        // 提现方式
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rbTenpay) {
                    ivTenpay.setVisibility(View.VISIBLE);
                    ivAlipay.setVisibility(View.GONE);
                } else {
                    ivTenpay.setVisibility(View.GONE);
                    ivAlipay.setVisibility(View.VISIBLE);
                }
            }
        });

        ((RadioButton) rgPayType.findViewById(R.id.rbTenpay)).setChecked(true);

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables next only for non-empty text and swaps the background to match, so the
                // next handler never sees an empty amount.
                boolean empty = TextUtils.isEmpty(s.toString());
                tvNext.setEnabled(!empty);
                tvNext.setBackgroundResource(empty ? R.drawable.bottom_wxz : R.drawable.bottom_xz);

            }
        });
        // The 50000 ceiling here is the same one the rollout-all handler checks.
        etAmount.setMaxmumFilter(50000, 0.01, 2);

        RxView.clicks(tvRolloutAll)
                .subscribe(aVoid -> {
                    // Fills in the whole balance only when it lies between 0.01 and 50000. For
                    // example, a balance of 60000 makes 50000 compare below it and shows the
                    // maximum toast, and a balance of 0.00 shows the empty-balance toast.
                    if (BigDecimalUtil.round("50000", 2).compareTo(App.getWalletBean().getPayAccountBean().getTotalAmount()) >= 0) {
                        if (App.getWalletBean().getPayAccountBean().getTotalAmount().compareTo(BigDecimalUtil.round("0.01", 2)) < 0) {
                            ToastMaster.toast("钱包余额为空");
                            return;
                        }
                        etAmount.setText(BigDecimalUtil.formatRMB(App.getWalletBean().getPayAccountBean().getTotalAmount()) + "");
                        // Moves the cursor to the end of the filled text.
                        etAmount.setSelection(etAmount.getText().length());
                    } else {
                        ToastMaster.toast("最大金额为50000元");
                    }

                });

        // 获取支付账户绑定信息
        getPresenter().getPayAccountBinding(App.getLoginBean().getUserId());

        // Shows the cached balance at once; onResume then refreshes it from the server through
        // getPayAccountSuccess.
        refreshData();
    }

    /**
     * Appends the formatted cached balance to the label's hint text.
     */
    private void refreshData() {
        tvAccount.setText(tvAccount.getHint() + BigDecimalUtil.formatRMB(App.getWalletBean().getPayAccountBean().getTotalAmount()));
    }

    /**
     * Opens the bind prompt when the chosen channel is not bound in the cached binding bean;
     * otherwise it asks the presenter for the fee, and the reply arrives in getPoundageSuccess or
     * getPoundageFail.
     */
    private void checkBindingAccount() {
        if (rolloutType == "1" && !App.getWalletBean().getPayAccountBindingBean().isWeixin()) {
            // 微信未绑定
            showNotBindingAccountDialog();
        } else if (rolloutType == "2" && !App.getWalletBean().getPayAccountBindingBean().isAlipay()) {
            // 支付宝未绑定
            showNotBindingAccountDialog();
        } else {
            getPresenter().getPoundage(App.getLoginBean().getUserId(), etAmount.getText().toString(), rolloutType);

        }
    }

    /**
     * Builds a fresh prompt on each call; confirming opens the screen for code 4098 and closes the
     * prompt, while cancelling only closes it.
     */
    private void showNotBindingAccountDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        AlertDialog dialog = DialogUtils.showDialog(context, dialogView);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvOk = dialogView.findViewById(R.id.tvOk);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvTitle.setText("提示");
        tvRemind.setText("您还未绑定账号，是否绑定？");
        tvCancel.setText("取消");
        tvOk.setText("去绑定");

        dialog.show();

        RxView.clicks(tvCancel).subscribe(aVoid -> dialog.dismiss());
        RxView.clicks(tvOk).subscribe(aVoid -> {
            startActivity(getFragmentIntent(4098));
            dialog.dismiss();
        });
    }


    /**
     * Assigns the alertDialog, tvOk and tvRemind2 fields so the countdown and code-check callbacks
     * can update this dialog. It requires a mobile number of at least four characters, because a
     * shorter one makes substring throw.
     */
    private void showEditSmsCodeDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_authcode, null);
        alertDialog = DialogUtils.showDialog(context, dialogView);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvOk = dialogView.findViewById(R.id.tvOk);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvRemind2 = dialogView.findViewById(R.id.tvRemind2);
        PayPsdInputView etSmsCode = dialogView.findViewById(R.id.etSmsCode);
        tvTitle.setText("请输入验证码");
        tvRemind.setText("已将验证码发送至尾号" + App.getLoginBean().getMobile().substring(App.getLoginBean().getMobile().length() - 4) + "的手机");
        tvRemind2.setText("");
        tvRemind2.setVisibility(View.INVISIBLE);
        tvCancel.setText("收不到短信？");
        tvOk.setText("重新获取");

        alertDialog.show();

        RxView.clicks(ivClose)
                .subscribe(aVoid -> {
                    alertDialog.dismiss();
                });
        RxView.clicks(tvCancel)
                .subscribe(aVoid -> {
                    alertDialog.dismiss();
                });
        // Resend is throttled to one request per two seconds; sendSmsCodeSuccess then starts the
        // countdown that disables this button.
        RxView.clicks(tvOk)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getPresenter().sendPayCode(App.getLoginBean().getMobile());
                });

        etSmsCode.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void inputFinished(String inputPsd) {
                // 验证 code
                strWritePayPwd = inputPsd;
                // Once every digit is entered, the code is stored and sent for checking; the
                // result arrives in checkPayCodeSuccess or checkPayCodeFail.
                getPresenter().checkPayCode(App.getLoginBean().getMobile(), inputPsd);
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }
        });
        etSmsCode.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean hasInput) {
                // Hides the error line once the input is cleared, so a stale code error disappears
                // when the user starts again.
                if (!hasInput) {
                    tvRemind2.setVisibility(View.INVISIBLE);
                }
            }
        });
        // A programmatic click through the throttled subscription, so the first code is sent as
        // soon as the dialog opens.
        tvOk.performClick();
        KeyboardUtil.openKeyBoard(context, etSmsCode);
    }

    /**
     * Shows the entered amount and the fee returned by the server, and stores the state-line view
     * in tvPwdStateRemind for the password and withdrawal callbacks.
     */
    private void showEditPayPwdDialog(String strPoundage) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_balance_rollout_pwdinput, null);
        payPwdDialog = DialogUtils.showBottomDialog(context, dialogView);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvPwdStateRemind = dialogView.findViewById(R.id.tvPwdStateRemind);
        TextView tvPwdForget = dialogView.findViewById(R.id.tvPwdForget);
        PayPsdInputView etPayPwd = dialogView.findViewById(R.id.etPayPwd);
        TextView tvMoney = dialogView.findViewById(R.id.tvMoney);
        tvMoney.setText("￥" + etAmount.getText().toString());
        tvRemind.setText("额外扣除￥" + strPoundage+"手续费" );
        tvPwdStateRemind.setText("");
        tvPwdStateRemind.setVisibility(View.INVISIBLE);

        payPwdDialog.show();

        RxView.clicks(ivClose)
                .subscribe(aVoid -> {
                    payPwdDialog.dismiss();
                });
        RxView.clicks(tvPwdForget)
                .subscribe(aVoid -> {
                    // Opens the screen for code 4100 and leaves this dialog open.
                    startActivity(getFragmentIntent(4100));
                });


        etPayPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void inputFinished(String inputPsd) {
                // 验证 原有密码
                getPresenter().checkOldPayPwd(inputPsd, App.getLoginBean().getUserId());
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }
        });
        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean hasInput) {
                if (!hasInput) {
                    tvPwdStateRemind.setVisibility(View.INVISIBLE);
                }
            }
        });

        KeyboardUtil.openKeyBoard(context, etPayPwd);
    }

    @Override
    public WalletBalanceRolloutPresenter createPresenter() {
        // getApp() is passed into the presenter, which performs every network call this view
        // receives callbacks for.
        return new WalletBalanceRolloutPresenter(getApp());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void afreshSmsCountdownOnNext(Long aLong) {
        // Called on each countdown tick; it shows the seconds left and greys out and disables
        // resend until afreshSmsCountdownCompleted runs.
        tvOk.setText(aLong + "s后重发");
        tvOk.setEnabled(false);
        tvOk.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void afreshSmsCountdownCompleted() {
        // Restores resend after the countdown ends.
        tvOk.setText("重新获取");
        tvOk.setTextColor(Color.BLUE);
        tvOk.setEnabled(true);
    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> responseData) {
        // On a failed response the previously cached binding bean is kept.
        if (responseData.isSuccess()) {
            PayAccountBindingBean bean = responseData.getData();
            App.getWalletBean().setPayAccountBindingBean(bean);
        }
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {
        if (responseData.isSuccess()) {
            PayAccountBean bean = responseData.getData();
            // Stores the fresh balance that the next and rollout-all checks compare against, then
            // redraws the label.
            App.getWalletBean().setPayAccountBean(bean);
            refreshData();
        }
    }

    @Override
    public void applyBalanceRollout(ResponseData<String> responseData) {
        if (responseData.isSuccess()) {
            Intent intent = getFragmentIntent(4115);
            intent.putExtra("endTime", responseData.getMsg());
            startActivity(intent);
            finish();
        } else {
            tvPwdStateRemind.setText(responseData.getMsg());
            tvPwdStateRemind.setVisibility(View.VISIBLE);
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void sendSmsCodeSuccess() {
        // Starts the countdown whose ticks drive afreshSmsCountdownOnNext.
        getPresenter().initAfreshSmsCountdown();
    }

    @Override
    public void checkPayCodeSuccess() {

        // Closes the SMS dialog before the real-name check; the code entered is still held in
        // strWritePayPwd for the submit.
        alertDialog.dismiss();

        // 提现到账之前判断是否实名认证
        getPresenter().getCertificationAutonymDetail(App.getLoginBean().getUserId());
    }

    @Override
    public void checkPayCodeFail() {
        // The guard covers a callback that arrives before any SMS dialog has been built.
        if (tvRemind2 != null) {
            tvRemind2.setText("验证码错误");
            tvRemind2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPoundageSuccess(String strPoundage) {
        // 获取手续费
        showEditPayPwdDialog(strPoundage);
    }

    @Override
    public void getPoundageFail(String strFailText) {
        ToastMaster.toast(strFailText);
    }

    @Override
    public void checkOldPayPwdSuccess() {
        // Closes the password dialog and moves to the SMS step; the state text is then written to
        // the closed dialog's view.
        payPwdDialog.dismiss();

        showEditSmsCodeDialog();

        tvPwdStateRemind.setText("密码正确");
        tvPwdStateRemind.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkOldPayPwdFail() {
        // Leaves the dialog open so the user can retry.
        tvPwdStateRemind.setText("密码错误");
        tvPwdStateRemind.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取账户余额
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }

    private void showNotBindingPhoneNoDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        AlertDialog dialog = DialogUtils.showDialog(context, dialogView);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvOk = dialogView.findViewById(R.id.tvOk);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvTitle.setVisibility(View.GONE);
        tvRemind.setText("为确保资金安全，绑定手机号才能提现");
        tvCancel.setText("取消");
        tvOk.setText("去绑定");

        dialog.show();

        RxView.clicks(tvCancel).subscribe(aVoid -> dialog.dismiss());
        RxView.clicks(tvOk).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(837);
            intent.putExtra("state", "bind");
            startActivity(intent);
            dialog.dismiss();
        });
    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> responseData) {
        if (responseData.isSuccess()) {
            // Only an identity status of "2" submits the withdrawal, sending the amount text, the
            // user IP, the channel and the stored code.
            if ("2".equals(responseData.getData().getIdentStatus())) {
                // 用户已经实名通过
                getPresenter().applyBalanceRollout(etAmount.getText().toString(), StrUtils.getUserIp(), rolloutType, null
                        , strWritePayPwd, "", App.getLoginBean().getUserId());
            } else {
                CommonNotice2Dialog dialog = new CommonNotice2Dialog();
                dialog.setTitle("温馨提示").setComplete("确定").setTitleVisible(true).setCompleteColor(R.color.record_duraton)
                        .setContextGravity(Gravity.START).setContext("根据国家相关法律要求，为保障本平台用户权益，需要您实名认证通过之后，才能提现！")
                        .setOnItemClickListener(bool -> {
                            // A true result, from the confirm button, opens the screen for code
                            // 8193; the dialog closes in either case.
                            if (bool) {

                                // 认证开启
                                startActivity(getFragmentIntent(8193));
                            }

                            dialog.dismiss();
                        });
                dialog.show(getFragmentManager(), dialog.getTag());
            }
        } else {

            // A failed status request shows the same notice as an unverified identity, so the
            // withdrawal is never submitted without a successful check.
            CommonNotice2Dialog dialog = new CommonNotice2Dialog();
            dialog.setTitle("温馨提示").setComplete("确定").setTitleVisible(true).setCompleteColor(R.color.record_duraton)
                    .setContextGravity(Gravity.START).setContext("根据国家相关法律要求，为保障本平台用户权益，需要您实名认证通过之后，才能提现！")
                    .setOnItemClickListener(bool -> {
                        if (bool) {

                            // 认证开启
                            startActivity(getFragmentIntent(8193));
                        }

                        dialog.dismiss();
                    });
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }
}
