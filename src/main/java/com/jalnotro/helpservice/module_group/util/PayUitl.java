/*
 * Shows a bottom-sheet dialog for choosing a payment method and, for wallet-balance payment, a
 * second dialog for entering a payment password, reporting the result through the PaySueeccd
 * callback given to the constructor. showPayTypeDialog records the choice in strPayType; its next
 * button either opens showYuePayPwdWriteDialog or calls the callback at once with pay type "1" or
 * "2". The password dialog calls the callback with "0" and the entered password once input
 * finishes. Only the latest type dialog is kept in a field. The password dialog's balance row
 * reopens the type dialog, so the two can alternate.
 */
package com.jalnotro.helpservice.module_group.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.PayPsdInputView;

import java.math.BigDecimal;

public class PayUitl {


    Context context;
    PaySueeccd paySueeccd;
    public PayUitl(Context context,PaySueeccd paySueeccd){
        this.context = context;
        this.paySueeccd = paySueeccd;

    }
    /**
     * Most recently shown pay-type dialog; each showPayTypeDialog call overwrites it, so
     * closePayTypeDialog only dismisses the latest one.
     */
    Dialog dialog;

    /**
     * Compared with == in the next-button handler, which matches only because every assignment
     * uses one of the constant fields below.
     */
    private String strPayType = "";
    private final String strYuePay = "钱包余额支付";
    private final String strTenPay = "微信支付";
    private final String strAliPay = "支付宝支付";
    private final String strBangzPay = "邦钻支付";

    /**
     * 选择支付方式的弹框
     */
    public void showPayTypeDialog(String price, String type, String userid, String qianBaoNum) {
        // Inflated without a parent because DialogUtils.showBottomDialog takes the view and places
        // it in the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_svip_select_paytype, null);
        dialog = DialogUtils.showBottomDialog(context, view);
        dialog.show();

        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvNext = view.findViewById(R.id.tvNext);
        final TextView tvAmount = view.findViewById(R.id.tvAmount);
        final TextView tvYuePay = view.findViewById(R.id.tvYuePay);
        final TextView tvTenPay = view.findViewById(R.id.tvTenPay);
        final TextView tvAliPay = view.findViewById(R.id.tvAliPay);
        TextView tvBangzPay = view.findViewById(R.id.tvBangzPay);
        // The 邦钻 row is hidden, leaving wallet, WeChat and Alipay as the visible choices.
        tvBangzPay.setVisibility(View.GONE);

        // Bounds are set by hand because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable with empty bounds.
        final Drawable drawYuePay = context.getResources().getDrawable(R.drawable.icon_svip_qb);
        drawYuePay.setBounds(0, 0, drawYuePay.getMinimumWidth(), drawYuePay.getMinimumHeight());
        final Drawable drawTenPay = context.getResources().getDrawable(R.drawable.icon_svip_wx);
        drawTenPay.setBounds(0, 0, drawTenPay.getMinimumWidth(), drawTenPay.getMinimumHeight());
        final Drawable drawAliPay = context.getResources().getDrawable(R.drawable.icon_svip_zfb);
        drawAliPay.setBounds(0, 0, drawAliPay.getMinimumWidth(), drawAliPay.getMinimumHeight());

        Drawable drawBangzPay = context.getResources().getDrawable(R.drawable.icon_svip_bz);
        drawBangzPay.setBounds(0, 0, drawAliPay.getMinimumWidth(), drawAliPay.getMinimumHeight());

        // One check-mark drawable is shared; each click handler puts it on exactly one row and
        // clears the others.
        final Drawable drawChoose = context.getResources().getDrawable(R.drawable.qb_pay_type_checked);
        drawChoose.setBounds(0, 0, drawChoose.getMinimumWidth(), drawChoose.getMinimumHeight());

        tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
        tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
        tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
        tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);

        // Default selection, which the simulated click at the end of this method overrides.
        strPayType = strYuePay;

        // Each handler repaints all four rows so only the tapped one shows the check mark, stores
        // the matching constant and refreshes the amount text.
        tvYuePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
                strPayType = strYuePay;
                tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
            }
        });
        tvTenPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, drawChoose, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
                strPayType = strTenPay;
                tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
            }
        });
        tvAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, drawChoose, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
                strPayType = strAliPay;
                tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
            }
        });
        tvBangzPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, drawChoose, null);
                strPayType = strBangzPay;
                // Appends the literal "0 邦钻" to the raw price string, so a price of "12.5" shows
                // as "12.50 邦钻".
                tvAmount.setText(price + "0 邦钻");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePayTypeDialog();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wallet opens the password dialog; WeChat and Alipay report codes "1" and "2"
                // with an empty password; any other choice does nothing. The type dialog closes in
                // every case, after the password dialog is already showing.
                if (strPayType == strYuePay) {
                    showYuePayPwdWriteDialog(price, type, userid, qianBaoNum);
                } else if (strPayType == strTenPay) {
                    paySueeccd.onPaySueeccd("1",price,"");
                } else if (strPayType == strAliPay) {
                    paySueeccd.onPaySueeccd("2",price,"");
                }
                closePayTypeDialog();
            }
        });
        tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
        // The layout's hint text is the label, followed by the remaining balance in grey; an empty
        // balance is shown as 0.00.
        tvYuePay.setText(Html.fromHtml(String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(TextUtils.isEmpty(qianBaoNum) ? "0.00" : qianBaoNum))));

        // If the balance is short, or either amount fails to round, the wallet row is disabled and
        // WeChat is selected by a simulated click; otherwise the wallet row is clicked. Either way
        // its handler sets strPayType and the amount text.
        if (!isCheckYuepayEnough(price, qianBaoNum)) {
            tvYuePay.setEnabled(false);
            tvYuePay.setTextColor(Color.parseColor("#999999"));
            view.findViewById(R.id.tvTenPay).performClick();
        } else {
            view.findViewById(R.id.tvYuePay).performClick();
        }
    }

    /**
     * 关闭支付方式选择弹框
     */
    public void closePayTypeDialog() {
        // Guards against a dialog never shown or already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 显示余额支付的密码输入框
     *
     * @param price              支付金额
     */
    public void showYuePayPwdWriteDialog(final String price, final String type, final String userid, final String qianBaoNum) {

        // This dialog lives only in a local variable, so closePayTypeDialog never touches it; only
        // its own listeners dismiss it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_zfb_buy_yuepay_pwdinput, null);
        final Dialog yuePayPwdWriteDialog = DialogUtils.showBottomDialog(context, view);
        yuePayPwdWriteDialog.show();

        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvPwdForget = view.findViewById(R.id.tvPwdForget);
        final TextView tvAmount = view.findViewById(R.id.tvAmount);
        final TextView tvYuePay = view.findViewById(R.id.tvYuePay);
        final PayPsdInputView etPayPwd = view.findViewById(R.id.etPayPwd);
        final TextView tvPwdStateRemind = view.findViewById(R.id.tvPwdStateRemind);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuePayPwdWriteDialog.dismiss();
            }
        });
        tvPwdForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ContentActivity with extra key_fragment 4102; the password dialog stays
                // open underneath.
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 4102);
                context.startActivity(intent);

            }
        });
        tvYuePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to method selection: a fresh type dialog is shown first, then this one
                // is dismissed.
                showPayTypeDialog(price, type, userid, qianBaoNum);
                yuePayPwdWriteDialog.dismiss();
            }
        });


        // onDifference and onEqual only show feedback; inputFinished dismisses the dialog and
        // reports pay type "0" with the entered password.
        etPayPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                ToastMaster.toast("密码错误");
                tvPwdStateRemind.setText("您输入的支付密码有误");
            }

            @Override
            public void onEqual(String psd) {
                ToastMaster.toast("密码正确");
            }

            @Override
            public void inputFinished(final String yuPayPwd) {
                yuePayPwdWriteDialog.dismiss();
                paySueeccd.onPaySueeccd("0",price,yuPayPwd);

            }
        });
        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean hasFocus) {
                // Clears the error text when the view reports it has lost focus.
                if (!hasFocus) {
                    tvPwdStateRemind.setText("");
                }
            }
        });
        tvAmount.setText("支付金额：" + "¥" + BigDecimalUtil.formatNumber(price));
        tvYuePay.setText(Html.fromHtml(String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(TextUtils.isEmpty(qianBaoNum) ? "0.00" : qianBaoNum))));

        // Raises the soft keyboard on the password view so input can begin at once.
        KeyboardUtil.openKeyBoard(context, etPayPwd);

    }

    /**
     * 检查余额是否足够
     */
    private boolean isCheckYuepayEnough(String price, String balance) {

        // Both amounts are rounded to two decimals; if either result is null the check fails, so
        // an unparseable balance counts as insufficient. compareTo ignores scale, so price "10"
        // against balance "10.00" returns true.
        BigDecimal bigDecimal1 = BigDecimalUtil.round(price, 2);
        BigDecimal bigDecimal2 = BigDecimalUtil.round(balance, 2);

        return bigDecimal1 != null && bigDecimal2 != null && bigDecimal2.compareTo(bigDecimal1) >= 0;
    }



    /**
     * payType is "0" for wallet (password filled), "1" for WeChat and "2" for Alipay, both with an
     * empty password.
     */
    public interface PaySueeccd{
        void onPaySueeccd(String payType,String price, String password);
    }

}
