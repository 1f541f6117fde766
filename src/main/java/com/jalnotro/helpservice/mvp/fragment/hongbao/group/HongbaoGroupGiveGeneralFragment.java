/*
 * Lets the user set a per-packet amount, a packet count, a greeting and an optional sticker for a
 * group red packet, then pays by wallet balance, Alipay or WeChat Pay through
 * HongbaoGroupGivePresenter. The two text watchers keep strPayAmount and intRedPacketNum current
 * and call checkInput, which enables Next and writes the total into tvAmount; both payment sheets
 * read that total back for display. Next opens the password sheet when the wallet covers the
 * total, otherwise the pay-method sheet. Each payment path ends in queryRedPacketPayStatus with an
 * order number: directly after a wallet send, through alipayPaySuccess for Alipay, or through a
 * DataSynEvent for WeChat Pay. Its result hands the packet to RedPackteUitl.sendRedPackte and
 * closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketByTenpayBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteUitl;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.EmojiPopupWindow;
import com.jalnotro.helpservice.mvp.presenter.hongbao.group.HongbaoGroupGivePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.group.IHongbaoGroupGiveView;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.PayPsdInputView;
import com.jalnotro.helpservice.view.editText.LimitEditText;

import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IHongbaoGroupGiveView, so the presenter reports each request's outcome through the
 * ...Result and alipay... methods below.
 */
public class HongbaoGroupGiveGeneralFragment extends BaseFragment<IHongbaoGroupGiveView, HongbaoGroupGivePresenter> implements IHongbaoGroupGiveView {
    /**
     * Only ever holds one of the three label constants strYuePay, strTenPay or strAliPay, never a
     * new string. That is why the == checks in the pay-type submit handler match by reference.
     */
    private String strPayType;
    /**
     * Pay-method row icons, reloaded on every showPayTypeDialog call; drawChoose is the check mark
     * drawn on the right of the selected row.
     */
    private Drawable drawYuePay;
    private Drawable drawTenPay;
    private Drawable drawAliPay;
    private Drawable drawChoose;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    @BindView(R.id.etAmount)
    LimitEditText etAmount;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvRedRemind)
    TextView tvRedRemind;
    /**
     * Read from the host intent in initData. It is sent as the group argument of every send
     * request and becomes the packet's receiver id in queryRedPacketPayStatusResult.
     */
    private String groupId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    /**
     * Not bound by ButterKnife: it is taken from the password sheet each time that sheet opens, so
     * it is null before the first wallet payment.
     */
    PayPsdInputView etPayPwd;  //密码输入框
    /**
     * Set along with etPayPwd; sendRedPacketForGroupByYuepayResult writes the server's failure
     * message here.
     */
    TextView tvPwdStateRemind; //密码错误提示
    private TextView tvAliPay;
    private TextView tvTenPay;
    /**
     * Points at the wallet row of whichever sheet opened last. getPayAccountSuccess refreshes its
     * balance text only once it is non-null.
     */
    private TextView tvYuePay;
    /**
     * Null until a sticker is picked in showEmojiPopup. It is passed with every send request and
     * again to RedPackteUitl.sendRedPackte.
     */
    private String emojiUrl;
    /**
     * Gives access to the EmojiPopupWindow held by the parent, so the popup is created once and
     * reused.
     */
    private HongbaoGroupGiveFragment parentFragment;
    /**
     * Cap on amount × count in checkInput; a total of exactly 5000 is still allowed because the
     * check is strictly greater-than.
     */
    private int maxTotalAmount = 5000;

    public static HongbaoGroupGiveGeneralFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupGiveGeneralFragment fragment = new HongbaoGroupGiveGeneralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // Next starts disabled and stays so until checkInput accepts both fields.
        tvNext.setEnabled(false);
        tvNext.setActivated(false);
    }

    @Override
    public HongbaoGroupGivePresenter createPresenter() {
        return new HongbaoGroupGivePresenter(this.getApp());
    }

    @Override
    public void initData() {
        // Requires this fragment to be hosted as a child of HongbaoGroupGiveFragment; any other
        // parent type makes this cast throw ClassCastException.
        parentFragment = (HongbaoGroupGiveFragment) getParentFragment();
        groupId = this.getIntent().getStringExtra("7");

        //提交
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(task -> {
            if (isCheckYuepayEnough()) {
                showYuePayPwdWriteDialog();
            } else {
                showPayTypeDialog();
            }
        });

        //输入监听
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // strPayAmount must be updated before checkInput runs, because checkInput reads
                // the field and not the EditText.
                strPayAmount = s.toString();
                checkInput();
            }
        });
        etAmount.setMaxmumFilter((double) 999999999, 0.01, 2);

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset to 0 so that text Integer.parseInt rejects, such as "-" or a value beyond
                // int range, fails the count check with the count error. Empty text never reaches
                // that check because checkInput returns early.
                intRedPacketNum = 0;
                try {
                    intRedPacketNum = Integer.parseInt(s.toString());
                } catch (Exception e) {
                }
                checkInput();
            }
        });

        // A one-second throttle keeps rapid taps from opening the sticker popup more than once.
        RxView.clicks(ivEmoji)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showEmojiPopup());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void alipayParamNullRemind() {
        // Shown when the presenter reports missing Alipay configuration. The OK button has an
        // empty handler, so tapping it only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.getActivity());
        dialog.setTitle("警告");
        dialog.setMessage("支付宝需要配置APPID | RSA_PRIVATE");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        dialog.show();
    }

    @Override
    public void alipayPaySuccess(String outTradeNo) {
        // The Alipay trade number serves as the order number for the status query, which continues
        // the flow in queryRedPacketPayStatusResult.
        getPresenter().queryRedPacketPayStatus(outTradeNo, App.getLoginBean().getUserId());
    }

    @Override
    public void alipayPayFail(String failInfo) {
        ToastMaster.toast(failInfo);
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> data) {
        // Stores the fresh account on the shared wallet bean, which isCheckYuepayEnough and both
        // sheets read for the balance.
        if (data.isSuccess()) {
            PayAccountBean bean = data.getData();
            App.getWalletBean().setPayAccountBean(bean);
            if (tvYuePay != null) {
                // Falls back to "0.00" when the account has no total. The balance is appended in
                // grey after the row's hint text, so the hint serves as the label.
                String strAmount = "0.00";
                if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
                    strAmount = "" + App.getWalletBean().getPayAccountBean().getTotalAmount();
                }
                String strHtml = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(strAmount));
                tvYuePay.setText(Html.fromHtml(strHtml));
            }
        }
    }

    @Override
    public void sendRedPacketForGroupByYuepayResult(ResponseData<SendRedPacketBean> data) {
        if (data.isSuccess()) {
            // On success, the sheet and keyboard are closed before the status query so the next
            // screen is not covered.
            yuePayPwdWriteDialog.dismiss();
            //隐藏软键盘
            SoftInputKeyboardUtils.hideSoftKeyboard(getView());
            getPresenter().queryRedPacketPayStatus(data.getData().getOrderNo(), App.getLoginBean().getUserId());
        } else {
            // On failure, the sheet stays open and the message appears under the password boxes;
            // the length listener clears it once a digit is deleted.
            tvPwdStateRemind.setText(data.getMsg());
        }
    }

    @Override
    public void sendRedPacketForGroupByAlipayResult(ResponseData<SendRedPacketBean> data) {
        // Pairs with showDelayLoading in the pay-type submit handler and runs before the success
        // check, so the loader closes either way.
        closeDelayLoading();
        if (data.isSuccess()) {
            getPresenter().alipay(getActivity(), data.getData().getPayBody(), data.getData().getOrderNo());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void sendRedPacketForGroupByTenpayResult(ResponseData<SendRedPacketByTenpayBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            // Without a payBody, nothing is cached and the WeChat Pay SDK is never started.
            if (data.getData().getPayBody() == null) {
                ToastMaster.toast("异常：payBody为null");
                return;
            }
            // Saves "5" under wallet_tenpay_key and the order number under orderNo before the SDK
            // starts. Completion arrives later as a DataSynEvent, not as a call back into this
            // method.
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "5");
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", data.getData().getOrderNo());
            getPresenter().tenpay(getActivity(), data.getData());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> data) {
        if (data.isSuccess()) {
            QueryRedPacketPayStatusBean bean = data.getData();
            // The packet's receiver is the group id, and the conversation type comes from the
            // intent extra "11"; hongbaoNoticeGive needs both.
            bean.setReceivedUserId(this.groupId);
            bean.setRedpacketConversationType((Conversation.ConversationType) this.getIntent().getSerializableExtra("11"));
            hongbaoNoticeGive(bean);
            // finish runs even when hongbaoNoticeGive returns early on an empty receiver id.
            finish();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void showProgress() {

    }

    /**
     * Raw text of etAmount, the per-packet amount and not the total; it is sent as-is in every
     * request.
     */
    String strPayAmount;
    Dialog yuePayPwdWriteDialog;

    /**
     * Opens the bottom password sheet for wallet payment. Typing the last digit sends the request
     * with pay type "0"; the result arrives in sendRedPacketForGroupByYuepayResult.
     */
    public void showYuePayPwdWriteDialog() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hongbao_yuepay_pwdinput, null);
        yuePayPwdWriteDialog = DialogUtils.showBottomDialog(this.context, contentView);
        yuePayPwdWriteDialog.show();
        RxView.clicks(contentView.findViewById(R.id.ivClose)).subscribe(task -> yuePayPwdWriteDialog.dismiss());

        RxView.clicks(contentView.findViewById(R.id.tvPwdForget)).subscribe(task -> {
            // Opens the screen the base class maps to fragment id 4102.
            startActivity(this.getFragmentIntent(4102));
        });

        TextView tvMoney = (TextView) contentView.findViewById(R.id.tvAmount);
        // Shows the total computed by checkInput, so that method must have run for the amount to
        // be current.
        tvMoney.setText("￥" + tvAmount.getText().toString());

        // Rebinds the shared fields to this sheet's views, replacing any rows from an earlier
        // sheet.
        tvYuePay = (TextView) contentView.findViewById(R.id.tvYuePay);
        etPayPwd = (PayPsdInputView) contentView.findViewById(R.id.etPayPwd);
        tvPwdStateRemind = (TextView) contentView.findViewById(R.id.tvPwdStateRemind);

        //付款输入密码
        etPayPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String psd) {
                //没网络状态的判断
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    return;
                }
                // A blank or whitespace-only greeting falls back to the field's hint text.
                String strContent = etContent.getText().toString().trim().equals("") ? etContent.getHint().toString() : etContent.getText().toString().trim();
                getPresenter().sendRedPacketForGroupCommon(strContent, groupId, "0", psd, strPayAmount, "" + intRedPacketNum, App.getLoginBean().getUserId(), emojiUrl);
            }

        });

        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean isFull) {
                // Clears the error text as soon as the password is no longer complete.
                if (!isFull) {
                    tvPwdStateRemind.setText("");
                }
            }
        });

        String strAmount = "0.00";
        if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
            strAmount = "" + App.getWalletBean().getPayAccountBean().getTotalAmount();
        }

        String strHtml = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(strAmount));
        tvYuePay.setText(Html.fromHtml(strHtml));

        // Tapping the wallet row here lets the user switch methods: it opens the pay-method sheet
        // and closes this one.
        RxView.clicks(tvYuePay).subscribe(task -> {
            showPayTypeDialog();
            yuePayPwdWriteDialog.dismiss();
        });
        //弹软键盘
        KeyboardUtil.openKeyBoard(this.context, etPayPwd);
    }

    /**
     * True only when both the total (rounded amount × count) and the balance are non-null and
     * balance >= total. For example, with one packet a balance of 10.00 against "10" is true, and
     * against "10.001" (rounds to 10.00) it is also true.
     */
    private boolean isCheckYuepayEnough() {
        BigDecimal bigAmount = BigDecimalUtil.round(strPayAmount, 2);
        if (bigAmount != null) {
            // If round gives null, the product stays null and the method returns false, so an
            // unparsable amount routes to the pay-method sheet.
            bigAmount = bigAmount.multiply(BigDecimal.valueOf(intRedPacketNum));
        }
        BigDecimal bigPayAccountAmount = App.getWalletBean().getPayAccountBean().getTotalAmount();
        return bigAmount != null && bigPayAccountAmount != null && bigPayAccountAmount.compareTo(bigAmount) >= 0;
    }

    /**
     * These labels act as identity tokens for strPayType as well as display text.
     */
    private final String strYuePay = "钱包余额支付";
    private final String strTenPay = "微信支付";
    private final String strAliPay = "支付宝支付";

    //选择付款方式弹出框
    public void showPayTypeDialog() {


        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hongbao_buy_paytype, null);
        final Dialog dialog = DialogUtils.showBottomDialog(this.context, contentView);
        dialog.show();

        RxView.clicks(contentView.findViewById(R.id.ivClose)).
                subscribe(task -> dialog.dismiss());

        //提交
        RxView.clicks(contentView.findViewById(R.id.tvNext)).subscribe(task -> {
            String strContent = etContent.getText().toString().trim().equals("") ? etContent.getHint().toString() : etContent.getText().toString().trim();
            //钱包余额支付
            if (strPayType == strYuePay) {
                showYuePayPwdWriteDialog();
                dialog.dismiss();
                //支付宝支付
            } else if (strPayType == strAliPay) {
                //没网络状态的判断
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    return;
                }
                showDelayLoading("申请中...", true);
                // Pay type "2" goes to the Alipay path; the answer arrives in
                // sendRedPacketForGroupByAlipayResult.
                getPresenter().sendRedPacketForGroupCommon(strContent, groupId, "2", null, strPayAmount, "" + intRedPacketNum, App.getLoginBean().getUserId(), emojiUrl);
                dialog.dismiss();
            } else {
                //没网络状态的判断
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    return;
                }
                showDelayLoading("申请中...", true);
                // Pay type "1" uses the separate WeChat Pay request, which answers in
                // sendRedPacketForGroupByTenpayResult.
                getPresenter().sendRedPacketForGroupCommonByTenpay(strContent, groupId, "1", null, strPayAmount, "" + intRedPacketNum, App.getLoginBean().getUserId(), emojiUrl);
                dialog.dismiss();
            }

        });

        // Rebinds the row fields to this sheet, so getPayAccountSuccess now refreshes this sheet's
        // wallet row.
        tvYuePay = (TextView) contentView.findViewById(R.id.tvYuePay);
        tvTenPay = (TextView) contentView.findViewById(R.id.tvTenPay);
        tvAliPay = (TextView) contentView.findViewById(R.id.tvAliPay);

        TextView tvMoney = (TextView) contentView.findViewById(R.id.tvAmount);
        tvMoney.setText("￥" + tvAmount.getText().toString());


        String strAmount = "0.00";
        if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
            strAmount = "" + App.getWalletBean().getPayAccountBean().getTotalAmount();
        }
        String strHtml = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(strAmount));
        tvYuePay.setText(Html.fromHtml(strHtml));

        // setCompoundDrawables draws each drawable with its existing bounds, so each one is given
        // its minimum size first or it would not appear.
        drawYuePay = getResources().getDrawable(R.drawable.qb_qianbao);
        drawYuePay.setBounds(0, 0, drawYuePay.getMinimumWidth(), drawYuePay.getMinimumHeight());
        drawTenPay = getResources().getDrawable(R.drawable.qb_tenpay);
        drawTenPay.setBounds(0, 0, drawTenPay.getMinimumWidth(), drawTenPay.getMinimumHeight());
        drawAliPay = getResources().getDrawable(R.drawable.qb_alipay);
        drawAliPay.setBounds(0, 0, drawAliPay.getMinimumWidth(), drawAliPay.getMinimumHeight());
        drawChoose = getResources().getDrawable(R.drawable.qb_pay_type_checked);
        drawChoose.setBounds(0, 0, drawChoose.getMinimumWidth(), drawChoose.getMinimumHeight());

        tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
        tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
        tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);

        // Default choice before the preselection below runs the row handlers.
        strPayType = strYuePay;

        // Each row handler resets all three rows to plain icons, then puts the check mark on its
        // own row, so only one row shows it.
        RxView.clicks(contentView.findViewById(R.id.tvYuePay)).
                subscribe(task -> {
                    tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
                    tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                    tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                    strPayType = strYuePay;
                });
        RxView.clicks(contentView.findViewById(R.id.tvTenPay)).
                subscribe(task -> {
                    tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                    tvTenPay.setCompoundDrawables(drawTenPay, null, drawChoose, null);
                    tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                    strPayType = strTenPay;
                });
        RxView.clicks(contentView.findViewById(R.id.tvAliPay)).
                subscribe(task -> {
                    tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                    tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                    tvAliPay.setCompoundDrawables(drawAliPay, null, drawChoose, null);
                    strPayType = strAliPay;
                });

        // performClick runs the matching row handler above to set the initial choice. When the
        // balance is short, the wallet row is disabled and greyed so taps cannot select it, and
        // WeChat Pay is preselected.
        if (!isCheckYuepayEnough()) {
            contentView.findViewById(R.id.tvYuePay).setEnabled(false);
            ((TextView) contentView.findViewById(R.id.tvYuePay)).setTextColor(Color.parseColor("#999999"));
            contentView.findViewById(R.id.tvTenPay).performClick();
        } else {
            contentView.findViewById(R.id.tvYuePay).performClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the pay account each time the screen resumes, so the balance is current when the
        // user returns from another payment screen.
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }

    /**
     * Per-packet limit in yuan, compared after rounding to two decimals; intMaxNum caps the packet
     * count.
     */
    String strBigMaxMoney = "200";
    private int intRedPacketNum;
    private int intMaxNum = 100;

    /**
     * Checks in order: both fields non-empty, per-packet amount at least 0.01 and at most 200,
     * count from 1 to 100, then total at most 5000. The first failure shows its message, disables
     * Next and returns; only a full pass fills in the total.
     */
    private void checkInput() {
        // Starts each pass from the blocked state, so an early return leaves Next disabled and the
        // total at "0.00".
        tvAmount.setText("0.00");
        BigDecimal bigAmount;
        tvRedRemind.setVisibility(View.GONE);
        tvNext.setEnabled(false);
        tvNext.setActivated(false);
        if (TextUtils.isEmpty(etAmount.getText().toString()) || TextUtils.isEmpty(etNum.getText().toString())) {
            return;
        }

        boolean blnAmountOK = false;
        //金额验证
        try {
            //先把最大金额做下精度同步
            BigDecimal bigMaxMoney = BigDecimalUtil.round(strBigMaxMoney, 2);
            bigAmount = BigDecimalUtil.round(strPayAmount, 2);

            // For example, "0" is rejected as invalid input, and "0.01" passes the lower bound.
            if (bigAmount == null || bigAmount.compareTo(BigDecimalUtil.round("0.01", 2)) < 0) {
                tvRedRemind.setText("金额输入有错");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            } else if (bigAmount.compareTo(bigMaxMoney) > 0) {
                tvRedRemind.setText("单个红包金额不可超过" + strBigMaxMoney + "元");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            } else {
                // Next is enabled here, but a later count or total failure disables it again
                // before returning.
                tvRedRemind.setVisibility(View.GONE);
                tvNext.setEnabled(true);
                tvNext.setActivated(true);
                blnAmountOK = true;
            }
        } catch (Exception e) {
            blnAmountOK = false;
        }

        boolean blnNumOK = false;
        //个数验证
        try {
            if (intRedPacketNum < 1) {
                tvRedRemind.setText("红包个数不对");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            } else if (intRedPacketNum > intMaxNum) {
                tvRedRemind.setText("一次最多可发" + intMaxNum + "个红包");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            } else {
                tvRedRemind.setVisibility(View.GONE);
                tvNext.setEnabled(true);
                tvNext.setActivated(true);
                blnNumOK = true;
            }
        } catch (Exception e) {
            blnNumOK = false;
        }

        // Uses the raw text as a float. For example, 200 × 26 = 5200 is blocked, while 50 × 100 =
        // 5000 passes.
        float f_one_hongbao = Float.parseFloat(strPayAmount) * intRedPacketNum;
        if(f_one_hongbao > maxTotalAmount){

            tvRedRemind.setText("红包总金额不能超过" + maxTotalAmount + "元");
            tvRedRemind.setVisibility(View.VISIBLE);
            tvNext.setEnabled(false);
            tvNext.setActivated(false);
            return;
        }


        //总金额和个数验证
        if (blnAmountOK == blnNumOK && blnNumOK == true) {
            tvRedRemind.setVisibility(View.GONE);
            tvNext.setEnabled(true);
            tvNext.setActivated(true);
        } else {
            tvNext.setEnabled(false);
            tvNext.setActivated(false);
        }

        //设置总额
        BigDecimal bigTotalAmount = BigDecimalUtil.mul(strPayAmount, "" + intRedPacketNum);
        tvAmount.setText("" + bigTotalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
        return;
    }

    /**
     * Handles key 3045 on the main thread. The event data, when present, is taken as the order
     * number and passed to queryRedPacketPayStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3045:   //支付通过微信完成
                if (event.data != null) {
                    getPresenter().queryRedPacketPayStatus((String) (event.data), App.getLoginBean().getUserId());
                }
                break;
        }
    }

    /**
     * Does nothing for a null bean or an empty receiver id. Otherwise it forwards the greeting,
     * packet id, parsed packet type, sticker URL, receiver and conversation type to
     * RedPackteUitl.sendRedPackte.
     */
    private void hongbaoNoticeGive(QueryRedPacketPayStatusBean bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getReceivedUserId())) {
                return;
            }
            String strRedPacketId = bean.getRedPacketId();
            int redPacketType = Integer.parseInt(bean.getRedPacketType());
            RedPackteUitl.sendRedPackte(bean.getBlessings(), strRedPacketId, 1, redPacketType, emojiUrl, bean.getReceivedUserId(), bean.getRedpacketConversationType());
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_give_general;
    }

    private void showEmojiPopup() {
        // Reuses the parent's popup when it has one; otherwise creates a popup, shows it and
        // stores it in the parent for later opens.
        EmojiPopupWindow emojiPopupWindow = parentFragment.getEmojiPopupWindow();
        if (emojiPopupWindow == null) {
            final EmojiPopupWindow emojiPopupWindow1 = new EmojiPopupWindow(getActivity());
            emojiPopupWindow1.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override
                public void onItemClick(String url) {
                    Glide.with(context).load(url).into(ivEmoji);
                    emojiPopupWindow1.dismiss();
                    emojiUrl = url;
                }
            });
            emojiPopupWindow1.showAtLocation(ivEmoji, Gravity.BOTTOM, 0, 0);
            parentFragment.setEmojiPopupWindow(emojiPopupWindow1);
        } else {
            // The listener is replaced on every open, so a pick loads into this fragment's ivEmoji
            // and sets this fragment's emojiUrl.
            emojiPopupWindow.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override
                public void onItemClick(String url) {
                    Glide.with(context).load(url).into(ivEmoji);
                    emojiPopupWindow.dismiss();
                    emojiUrl = url;
                }
            });
            emojiPopupWindow.showAtLocation(ivEmoji, Gravity.BOTTOM, 0, 0);
        }


    }
}
