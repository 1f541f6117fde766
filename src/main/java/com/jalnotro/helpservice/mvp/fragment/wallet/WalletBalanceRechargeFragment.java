/*
 * Runs the balance recharge screen, where the user types an amount, picks one of two payment
 * options and sends the request to the presenter. The text watcher copies each edit into
 * strPayAmount and toggles tvNext. The throttled tvNext click reads strPayAmount and the checked
 * radio button, then calls the presenter method for that option. The presenter answers through the
 * IWalletBalanceRechargeView callbacks. alipayPaySuccess opens the next screen with the order
 * number and the same strPayAmount, then closes this one.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBalanceRechargePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRechargeView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.LimitEditText;

import java.util.concurrent.TimeUnit;

/**
 * 余额充值页面
 */
public class WalletBalanceRechargeFragment extends BaseFragment<IWalletBalanceRechargeView, WalletBalanceRechargePresenter>
    implements IWalletBalanceRechargeView {
    @BindView(R.id.tvNext) TextView tvNext;
    @BindView(R.id.ivLeft) ImageView ivLeft;
    @BindView(R.id.tvRules) TextView tvRules;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.rgPayType) RadioGroup rgPayType;
    @BindView(R.id.ivAlipay) ImageView ivAlipay;
    @BindView(R.id.ivTenpay) ImageView ivTenpay;
    @BindView(R.id.etAmount) LimitEditText etAmount;
    @BindView(R.id.tvRemind) TextView tvRemind;

    /**
     * Set only in afterTextChanged, so it stays null until the first edit. Both the tvNext handler
     * and alipayPaySuccess read it, so the amount sent on is whatever the field held after its
     * last edit.
     */
    String strPayAmount;    //要支付的金额数目

    /**
     * The Bundle is empty, and this class reads no arguments back from it.
     */
    public static WalletBalanceRechargeFragment newInstance() {
        Bundle args = new Bundle();
        WalletBalanceRechargeFragment fragment = new WalletBalanceRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds tvRules by appending the layout's hint, recoloured grey over its whole length, and
     * then a clickable agreement span. It also starts tvNext disabled until the text watcher sees
     * input.
     */
    @Override public void initUI() {
        tvTitle.setText("余额充值");
        tvNext.setEnabled(false);
        // Relies on the layout giving tvRules a hint; with a null hint, toString would throw here.
        SpannableString hint = new SpannableString(tvRules.getHint().toString());
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#878B99")),0,hint.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString agreement = new SpannableString("《示例钱包充值协议》");
        // A tap opens the activity built by getFragmentIntent, with the agreement address passed
        // in the "url" extra.
        agreement.setSpan(new ClickableSpan() {
            @Override public void onClick(View view) {
                Intent intent1 = getFragmentIntent(4385);
                intent1.putExtra("url","http://m.wallet.example//user/payAgree");
                startActivity(intent1);
            }

            // Calls super first and then overrides the colour and underline, so the link keeps the
            // default link styling apart from these two settings.
            @Override public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(true);
            }
        },0,agreement.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRules.append(hint);
        tvRules.append(agreement);
        // Without this movement method, taps on the TextView never reach the ClickableSpan.
        tvRules.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        RxView.clicks(tvRules).subscribe(aVoid -> {
        });
        // throttleFirst lets through only the first tap in each two-second window, so taps at 0 s,
        // 1.5 s and 2.1 s send requests at 0 s and 2.1 s only. This stops a quick double tap from
        // starting two payments.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Rejects empty text and the listed spellings of zero. For example, "0.00" is refused
            // with a toast, while "0.01" goes on to the payment step.
            if (TextUtils.isEmpty(strPayAmount)||strPayAmount.equals("0")||strPayAmount.equals("0.")||strPayAmount.equals("0.0")
                ||strPayAmount.equals("0.00")){
                ToastMaster.toast("输入错误，请重新输入");
                return;
            }
            // The checked radio id picks the presenter call. Both calls pass the fixed remark "备注"
            // and the logged-in user's id, and the rbAlipay call also passes a subject string. If
            // no option is checked, the text of tvRemind is shown as a toast.
            if (rgPayType.getCheckedRadioButtonId() == R.id.rbTenpay){
                getPresenter().addAccountAmountByWX(getActivity(),"备注",strPayAmount,App.getLoginBean().getUserId());
            }else if (rgPayType.getCheckedRadioButtonId()==R.id.rbAlipay){
                getPresenter().addAccountAmountByAlipay(getActivity(),"备注",strPayAmount,App.getLoginBean().getUserId(),"余额充值-支付宝");
            }else {
                ToastMaster.toast(tvRemind.getText().toString());
            }
        });

        // Any checked id other than rbTenpay shows ivAlipay. So the two indicator images are
        // always the reverse of each other.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId()==R.id.rbTenpay){
                    ivTenpay.setVisibility(View.VISIBLE);
                    ivAlipay.setVisibility(View.GONE);
                }else {
                    ivTenpay.setVisibility(View.GONE);
                    ivAlipay.setVisibility(View.VISIBLE);
                }
            }
        });
        ((RadioButton)rgPayType.findViewById(R.id.rbTenpay)).setChecked(true);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only emptiness decides the button state. Input such as "0" enables tvNext, which is
            // why the click handler checks the value again.
            @Override public void afterTextChanged(Editable s) {
                strPayAmount = s.toString();
                boolean isUnClickAble = TextUtils.isEmpty(strPayAmount);
                tvNext.setEnabled(!isUnClickAble);
                tvNext.setBackgroundResource(isUnClickAble?R.drawable.bottom_unnext:R.drawable.bottom_next);
            }
        });
        // 最大金额 50000，最小 0.01，保留两位小数
        etAmount.setMaxmumFilter(50000.00,0.01,2);
    }
    @Override public int getRootViewId() {
        return R.layout.fragment_wallet_balance_recharge;
    }

    @Override public WalletBalanceRechargePresenter createPresenter() {
        return new WalletBalanceRechargePresenter(getApp());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The dialog's only button has an empty handler, so pressing it just dismisses the dialog.
     */
    @Override public void alipayParamNullRemind() {
        new AlertDialog.Builder(getActivity())
            .setTitle("警告")
            .setMessage("支付宝需要配置APPID | RSA_PRIVATE")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                }
            })
            .show();
    }

    /**
     * The "orderNo" and "amount" keys match the extras that WalletBalanceRechargeSuccessFragment
     * reads. No "bPayType" extra is put here, so that screen falls back to false and runs its
     * rbAlipay-channel query. finish then removes this screen so Back does not return to it.
     */
    @Override public void alipayPaySuccess(String strOrderNo) {
        Intent fragmentIntent = getFragmentIntent(4113);
        fragmentIntent.putExtra("orderNo",strOrderNo);
        fragmentIntent.putExtra("amount",strPayAmount);
        startActivity(fragmentIntent);
        finish();
    }

    @Override public void alipayPayFail() {
        ToastMaster.toast("支付宝支付失败,请重新支付");
    }

    @Override public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override public void addPayFail(String msg) {
        ToastMaster.toast(msg);
    }

    /**
     * All three callbacks are empty, so errors and progress events from the presenter have no
     * visible effect on this screen.
     */
    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
    }

    @Override public void showProgress() {
    }
}
