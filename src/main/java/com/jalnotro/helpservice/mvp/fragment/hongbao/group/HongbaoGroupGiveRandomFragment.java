/*
 * Lets a user set a total amount, a packet count, a blessing text and an optional emoji for a
 * random-split group red packet, checks them as they are typed, and pays by wallet balance, Alipay
 * or WeChat Pay through HongbaoGroupGivePresenter. The next button opens the password dialog when
 * the cached wallet balance covers the amount, and the pay-type dialog otherwise. Each payment
 * route ends in queryRedPacketPayStatus, reached from the Alipay success callback, the wallet send
 * result, or a DataSynEvent for WeChat. A successful status posts the packet to the group
 * conversation and finishes the screen. Amount, count, chosen method and emoji sit in fields
 * shared by the watchers, dialogs and callbacks.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class HongbaoGroupGiveRandomFragment extends BaseFragment<IHongbaoGroupGiveView, HongbaoGroupGivePresenter> implements IHongbaoGroupGiveView {

    @BindView(R.id.etAmount) LimitEditText etAmount;
    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.tvRedRemind) TextView tvRedRemind;
    @BindView(R.id.etNum) EditText etNum;
    @BindView(R.id.etContent) EditText etContent;
    @BindView(R.id.tvNext) TextView tvNext;
    @BindView(R.id.ivEmoji) ImageView ivEmoji;

    /**
     * Upper limit for the total amount, compared in checkInput after rounding to two decimals;
     * entering 200.01 shows the over-limit message.
     */
    String strBigMaxMoney = "200";
    /**
     * Largest packet count checkInput accepts; entering 101 shows the per-send limit message and
     * disables next.
     */
    int intMaxNum = 100;
    /**
     * Count parsed by the etNum watcher; it stays 0 when the text does not parse as an int.
     */
    private int intRedPacketNum;
    /**
     * Holds a reference to one of the three label constants below and is compared by reference in
     * the pay-type dialog's pay click; each opening of that dialog sets it to the wallet label.
     */
    private String strPayType;
    private Drawable drawYuePay;
    private Drawable drawTenPay;
    private Drawable drawAliPay;
    private Drawable drawChoose;
    private final String strYuePay = "钱包余额支付";
    private final String strTenPay = "微信支付";
    private final String strAliPay = "支付宝支付";
    /**
     * Rows shared by both dialogs; tvYuePay points at whichever dialog was inflated last, so
     * getPayAccountSuccess refreshes the balance text there and skips it until a dialog has been
     * opened.
     */
    private TextView tvYuePay;
    private TextView tvTenPay;
    private TextView tvAliPay;
    /**
     * Raw text of the amount field, copied by its watcher before checkInput runs; used for the
     * balance check and the amounts shown in the dialogs.
     */
    String strPayAmount;
    /**
     * Read from the hosting intent; queryRedPacketPayStatusResult makes it the receiver of the
     * packet message.
     */
    private String groupId;
    /**
     * Parent fragment that keeps one emoji popup for reuse across openings.
     */
    private HongbaoGroupGiveFragment parentFragment;
    /**
     * URL of the emoji last picked in the popup, sent with the packet request and the chat
     * message; null if none was picked.
     */
    private String emojiUrl;

    /**
     * Views of the password dialog, reassigned each time showYuePayPwdWriteDialog runs; the wallet
     * send result writes errors into tvPwdStateRemind and dismisses the dialog on success.
     */
    PayPsdInputView etPayPwd;
    TextView tvPwdStateRemind;
    Dialog yuePayPwdWriteDialog;

    /**
     * Builds the fragment with an empty argument bundle; the group id and conversation type come
     * from the activity intent instead.
     */
    public static HongbaoGroupGiveRandomFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupGiveRandomFragment fragment = new HongbaoGroupGiveRandomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_give_random;
    }

    /**
     * Next starts disabled; only checkInput enables it.
     */
    @Override
    public void initUI() {
        tvNext.setEnabled(false);
        tvNext.setActivated(false);
    }

    @Override
    public void initData() {
        // The cast requires this fragment to be hosted inside HongbaoGroupGiveFragment, which
        // showEmojiPopup relies on for the shared popup.
        parentFragment = (HongbaoGroupGiveFragment) getParentFragment();

        groupId = getIntent().getStringExtra("7");

        // Only the first tap in any two-second window opens a dialog, so a double tap does not
        // stack two dialogs. The choice uses the balance cached by getPayAccountSuccess, refreshed
        // on each onResume.
        RxView.clicks(tvNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (isCheckYuepayEnough()) {//钱包账户余额充足
                        showYuePayPwdWriteDialog();
                    } else {
                        showPayTypeDialog();
                    }
                });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored before validation so checkInput and the dialogs read the latest amount.
                strPayAmount = editable.toString();
                checkInput();
            }
        });
        etAmount.setMaxmumFilter(999999999, 0.01, 2);

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reset first so a non-numeric or out-of-int-range entry such as "abc" leaves 0,
                // which checkInput reports as a wrong count; an empty field also leaves 0 but
                // skips that message.
                intRedPacketNum = 0;
                try {
                    intRedPacketNum = Integer.parseInt(editable.toString());
                } catch (Exception e) {

                }
                checkInput();
            }
        });

        // Emoji picker opens at most once per second.
        RxView.clicks(ivEmoji)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    showEmojiPopup();
                });
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public HongbaoGroupGivePresenter createPresenter() {
        return new HongbaoGroupGivePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shown when Alipay parameters are missing; the OK button only closes the dialog.
     */
    @Override
    public void alipayParamNullRemind() {
        new AlertDialog.Builder(getActivity())
                .setTitle("警告")
                .setMessage("支付宝需要配置APPID | RSA_PRIVATE")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                }).show();
    }

    /**
     * Alipay success feeds the trade number into the same status query the other routes use; the
     * packet is posted only when that query succeeds.
     */
    @Override
    public void alipayPaySuccess(String strOutTradeNo) {
        getPresenter().queryRedPacketPayStatus(strOutTradeNo, App.getLoginBean().getUserId());
    }

    @Override
    public void alipayPayFail(String strErrorMsg) {
        ToastMaster.toast(strErrorMsg);
    }

    /**
     * Stores the account in the app-wide wallet bean that isCheckYuepayEnough and the dialogs
     * read. If a wallet row exists, its text is rebuilt as the row hint followed by the grey
     * remaining balance formatted by BigDecimalUtil, using 0.00 when the total is null.
     */
    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> bean) {
        if (bean.isSuccess()) {
            PayAccountBean payAccountBean = bean.getData();
            App.getWalletBean().setPayAccountBean(payAccountBean);

            if (tvYuePay != null) {
                String strTotalAmount = "0.00";
                if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
                    strTotalAmount = App.getWalletBean().getPayAccountBean().getTotalAmount() + "";
                }
                String strRemind = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(strTotalAmount));
                tvYuePay.setText(Html.fromHtml(strRemind));
            }
        }
    }

    @Override
    public void sendRedPacketForGroupByYuepayResult(ResponseData<SendRedPacketBean> responseBeanObservable) {
        // On success the password dialog closes and the returned order number is checked before
        // the packet is posted; on failure the message stays inside the dialog so the user can
        // retype the password.
        if (responseBeanObservable.isSuccess()) {
            yuePayPwdWriteDialog.dismiss();
            SoftInputKeyboardUtils.hideSoftKeyboard(getView());
            getPresenter().queryRedPacketPayStatus(responseBeanObservable.getData().getOrderNo(), App.getLoginBean().getUserId());
        } else {
            tvPwdStateRemind.setText(responseBeanObservable.getMsg());
        }
    }

    @Override
    public void sendRedPacketForGroupByAlipayResult(ResponseData<SendRedPacketBean> responseBeanObservable) {
        // The loading shown by the pay-type dialog is closed for both outcomes; success launches
        // Alipay with the returned pay body and order number.
        closeDelayLoading();
        if (responseBeanObservable.isSuccess()) {
            getPresenter().alipay(getActivity(), responseBeanObservable.getData().getPayBody(), responseBeanObservable.getData().getOrderNo());
        } else {
            ToastMaster.toast(responseBeanObservable.getMsg());
        }
    }

    @Override
    public void sendRedPacketForGroupByTenpayResult(ResponseData<SendRedPacketByTenpayBean> responseBeanObservable) {
        closeDelayLoading();
        if (responseBeanObservable.isSuccess()) {
            // Without a pay body nothing is cached and WeChat Pay is not started.
            if (responseBeanObservable.getData().getPayBody() == null) {
                ToastMaster.toast("异常：payBody为null");
                return;
            }
            // Two values go into the "wallet_tenpay_cache.sp" preferences before WeChat Pay
            // starts: the fixed value "4" under "wallet_tenpay_key" and the order number under
            // "orderNo".
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "4");
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", responseBeanObservable.getData().getOrderNo());
            getPresenter().tenpay(getActivity(), responseBeanObservable.getData());
        } else {
            ToastMaster.toast(responseBeanObservable.getMsg());
        }
    }

    @Override
    public void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> responseBeanObservable) {
        // The status bean gets the group id as receiver and the conversation type from intent
        // extra "11", because hongbaoNoticeGive reads both and returns early when the receiver is
        // empty. The screen finishes right after posting.
        if (responseBeanObservable.isSuccess()) {
            QueryRedPacketPayStatusBean dataBean = responseBeanObservable.getData();
            dataBean.setReceivedUserId(groupId);
            dataBean.setRedpacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
            hongbaoNoticeGive(dataBean);
            finish();
        } else {
            ToastMaster.toast(responseBeanObservable.getMsg());
        }
    }

    /**
     * Builds a fresh bottom dialog on every call and reassigns the shared dialog and view fields.
     */
    public void showYuePayPwdWriteDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hongbao_yuepay_pwdinput, null);
        yuePayPwdWriteDialog = DialogUtils.showBottomDialog(context, view);
        yuePayPwdWriteDialog.show();

        ImageView ivClose = view.findViewById(R.id.ivClose);
        RxView.clicks(ivClose).subscribe(aVoid -> yuePayPwdWriteDialog.dismiss());
        TextView tvPwdForget = view.findViewById(R.id.tvPwdForget);
        RxView.clicks(tvPwdForget).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(4102);
            startActivity(intent);
        });

        TextView tvPayAmount = view.findViewById(R.id.tvAmount);
        // Shows the raw field text formatted, while the request below sends the text that
        // checkInput put into tvAmount.
        tvPayAmount.setText("¥" + BigDecimalUtil.formatNumber(strPayAmount));
        tvYuePay = view.findViewById(R.id.tvYuePay);

        etPayPwd = (PayPsdInputView) view.findViewById(R.id.etPayPwd);//财务密码输入框
        tvPwdStateRemind = view.findViewById(R.id.tvPwdStateRemind);

        etPayPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            // Sends once the password field reports complete input: empty blessing text falls back
            // to the field hint, and "0" is the pay-type argument of the wallet route, sent with
            // the typed password. With no network nothing is sent and no message appears.
            @Override
            public void inputFinished(String inputPsd) {
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    String strContent = etContent.getText().toString().trim().equals("") ? etContent.getHint().toString() : etContent.getText().toString().trim();
                    getPresenter().sendRedPacketForGroupLuck(strContent, groupId, "0", inputPsd ,
                            tvAmount.getText().toString(), intRedPacketNum + "", App.getLoginBean().getUserId(), emojiUrl);
                }
            }

        });

        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean clear) {
                // Clears the previous error text when the listener reports a change with clear
                // false.
                if (!clear) {
                    tvPwdStateRemind.setText("");
                }
            }
        });

        // Balance label built as in getPayAccountSuccess, here from the cached account without
        // waiting for a refresh.
        String strTotalAmount = "0.00";
        if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
            strTotalAmount = App.getWalletBean().getPayAccountBean().getTotalAmount() + "";
        }
        String strRemind = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(strTotalAmount));
        tvYuePay.setText(Html.fromHtml(strRemind));

        // Tapping the wallet row lets the user switch method: the pay-type dialog opens and this
        // one closes.
        RxView.clicks(tvYuePay).subscribe(aVoid -> {
            showPayTypeDialog();
            yuePayPwdWriteDialog.dismiss();
        });

        // Opens the keyboard on the password field so typing can start at once.
        KeyboardUtil.openKeyBoard(context, etPayPwd);
    }

    /**
     * True only when both the rounded amount and the cached balance are non-null and the balance
     * is at least the amount; a balance of 5.00 against an amount of 5.00 gives true, against 5.01
     * gives false. A null on either side gives false, which routes the next button to the pay-type
     * dialog.
     */
    private boolean isCheckYuepayEnough() {
        BigDecimal bigPayAmount = BigDecimalUtil.round(strPayAmount, 2);
        BigDecimal bigYuePayAmount = App.getWalletBean().getPayAccountBean().getTotalAmount();

        if (bigPayAmount != null && bigYuePayAmount != null) {
            if (bigYuePayAmount.compareTo(bigPayAmount) >= 0) {
                return true;
            } else return false;
        }

        return false;
    }

    /**
     * Builds a fresh pay-type dialog, marks one method with a check icon, and sends the request
     * for the method held in strPayType when pay is tapped.
     */
    public void showPayTypeDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hongbao_buy_paytype, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, view);
        dialog.show();
        ImageView ivClose = view.findViewById(R.id.ivClose);
        RxView.clicks(ivClose).subscribe(aVoid -> dialog.dismiss());
        TextView tvPay = view.findViewById(R.id.tvNext);
        RxView.clicks(tvPay).subscribe(aVoid -> {
            String strContent = etContent.getText().toString().trim().equals("") ? etContent.getHint().toString() : etContent.getText().toString().trim();

            // The wallet choice does not send directly; it goes through the password dialog first.
            if (strPayType == strYuePay) {
                //余额支付
                showYuePayPwdWriteDialog();
                dialog.dismiss();
            } else if (strPayType == strAliPay) {
                // Alipay route passes "2" and no password; its result arrives in
                // sendRedPacketForGroupByAlipayResult. Without a network the tap does nothing and
                // the dialog stays open.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    showDelayLoading("申请中...", true);
                    //支付宝支付
                    getPresenter().sendRedPacketForGroupLuck(strContent, groupId, "2", null,
                            tvAmount.getText().toString(), intRedPacketNum + "", App.getLoginBean().getUserId(), emojiUrl);
                    dialog.dismiss();
                }
            } else {
                // Any other choice takes the WeChat route with "1", answered in
                // sendRedPacketForGroupByTenpayResult.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    showDelayLoading("申请中...", true);
                    //微信支付
                    getPresenter().sendRedPacketForGroupLuckByTenpay(strContent, groupId, "1", null,
                            tvAmount.getText().toString(), intRedPacketNum + "", App.getLoginBean().getUserId(), emojiUrl);
                    dialog.dismiss();
                }
            }
        });

        tvYuePay = view.findViewById(R.id.tvYuePay);
        tvTenPay = view.findViewById(R.id.tvTenPay);
        tvAliPay = view.findViewById(R.id.tvAliPay);

        // Local view that hides the tvAmount field for the rest of this method; it shows the
        // amount with a full-width yen sign.
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        tvAmount.setText("￥" + BigDecimalUtil.formatNumber(strPayAmount));

        String strTotalAmount = "0.00";
        if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
            strTotalAmount = App.getWalletBean().getPayAccountBean().getTotalAmount() + "";
        }
        String strRemind = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(strTotalAmount));
        tvYuePay.setText(Html.fromHtml(strRemind));

        // setCompoundDrawables draws with the bounds already set on a drawable, so each icon gets
        // its minimum size as bounds here.
        drawYuePay = getResources().getDrawable(R.drawable.qb_qianbao);
        drawYuePay.setBounds(0, 0, drawYuePay.getMinimumWidth(), drawYuePay.getMinimumHeight());

        drawTenPay = getResources().getDrawable(R.drawable.qb_tenpay);
        drawTenPay.setBounds(0, 0, drawTenPay.getMinimumWidth(), drawTenPay.getMinimumHeight());

        drawAliPay = getResources().getDrawable(R.drawable.qb_alipay);
        drawAliPay.setBounds(0, 0, drawAliPay.getMinimumWidth(), drawAliPay.getMinimumHeight());

        drawChoose = getResources().getDrawable(R.drawable.qb_pay_type_checked);
        drawChoose.setBounds(0, 0, drawChoose.getMinimumWidth(), drawChoose.getMinimumHeight());


        // All three rows start with only their method icon; the check icon goes on the right of
        // the selected row.
        tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
        tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
        tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);

        // Default before any click; the performClick at the end then sets the real default.
        strPayType = strYuePay;
        // Each row click moves the check icon to that row and stores its label in strPayType.
        RxView.clicks(view.findViewById(R.id.tvYuePay)).subscribe(aVoid -> {
            tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
            tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
            tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);

            strPayType = strYuePay;
        });
        RxView.clicks(view.findViewById(R.id.tvTenPay)).subscribe(aVoid -> {
            tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
            tvTenPay.setCompoundDrawables(drawTenPay, null, drawChoose, null);
            tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);

            strPayType = strTenPay;
        });
        RxView.clicks(view.findViewById(R.id.tvAliPay)).subscribe(aVoid -> {
            tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
            tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
            tvAliPay.setCompoundDrawables(drawAliPay, null, drawChoose, null);

            strPayType = strAliPay;
        });

        // With too little balance the wallet row is disabled, greyed, and WeChat is preselected by
        // a simulated click; otherwise the wallet row is preselected. performClick runs the
        // listener at once, so strPayType and the icons agree before the user taps.
        if (!isCheckYuepayEnough()) {
            view.findViewById(R.id.tvYuePay).setEnabled(false);
            ((TextView) view.findViewById(R.id.tvYuePay)).setTextColor(Color.parseColor("#999999"));
            view.findViewById(R.id.tvTenPay).performClick();
        } else {
            view.findViewById(R.id.tvYuePay).performClick();
        }
    }

    @Override
    public void onResume() {
        // Reloads the account each time the fragment resumes, so the balance check uses data
        // fetched after returning from other screens.
        super.onResume();
        //获取账户信息
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }

    /**
     * Runs after every edit of amount or count. It first resets the shown total to 0.00, hides the
     * warning and disables next; each failed rule shows its message and returns, leaving 0.00.
     * Rules apply in order: amount from 0.01 to strBigMaxMoney, count from 1 to intMaxNum, at
     * least 0.01 per packet, and at most 200 per packet on average.
     */
    private void checkInput() {
        tvAmount.setText("0.00");
        tvRedRemind.setVisibility(View.GONE);
        tvNext.setEnabled(false);
        tvNext.setActivated(false);

        // Empty amount skips this block and leaves the flag false, so next stays disabled even if
        // the count is valid.
        boolean boolCheckAmount = false;
        if (!etAmount.getText().toString().equals("")) {
            try {
                BigDecimal bigMaxMoney = BigDecimalUtil.round(strBigMaxMoney, 2);
                BigDecimal bigPayAmount = BigDecimalUtil.round(strPayAmount, 2);

                // An amount that rounds to null or below 0.01, such as 0, is reported as an input
                // error.
                if (bigPayAmount != null && bigPayAmount.compareTo(BigDecimalUtil.round("0.01", 2)) >= 0) {

                } else {
                    tvRedRemind.setText("金额输入有错");
                    tvRedRemind.setVisibility(View.VISIBLE);
                    tvNext.setEnabled(false);
                    tvNext.setActivated(false);
                    return;
                }

                if (bigPayAmount.compareTo(bigMaxMoney) <= 0) {
                    boolCheckAmount = true;
                    tvRedRemind.setVisibility(View.GONE);
                    tvNext.setEnabled(true);
                    tvNext.setActivated(true);
                } else {
                    tvRedRemind.setText("总金额不能大于" + strBigMaxMoney + "元");
                    tvRedRemind.setVisibility(View.VISIBLE);
                    tvNext.setEnabled(false);
                    tvNext.setActivated(false);
                    return;
                }
            } catch (Exception e) {

            }
        }

        // Same pattern for the count; intRedPacketNum is 0 when the text did not parse.
        boolean boolCheckNum = false;
        if (!etNum.getText().toString().equals("")) {
            try {
                if (intRedPacketNum >= 1) {

                } else {
                    tvRedRemind.setText("红包个数不对");
                    tvRedRemind.setVisibility(View.VISIBLE);
                    tvNext.setEnabled(false);
                    tvNext.setActivated(false);
                    return;
                }

                if (intRedPacketNum <= intMaxNum) {
                    boolCheckNum = true;
                    tvRedRemind.setVisibility(View.GONE);
                    tvNext.setEnabled(true);
                    tvNext.setActivated(true);
                } else {
                    tvRedRemind.setText("一次最多可发" + intMaxNum + "个红包");
                    tvRedRemind.setVisibility(View.VISIBLE);
                    tvNext.setEnabled(false);
                    tvNext.setActivated(false);
                    return;
                }
            } catch (Exception e) {

            }
        }

        // Example: amount 0.05 with 6 packets needs 0.06, so the minimum-per-packet message shows;
        // amount 10 with 3 packets passes and averages about 3.33 per packet.
        boolean boolCheckMoney = false;
        if (!etAmount.getText().toString().equals("") && !etNum.getText().toString().equals("")) {
            if ((0.01 * intRedPacketNum) <= Double.parseDouble(strPayAmount)) {

            } else {
                tvRedRemind.setText("单个红包金额不可低于0.01元");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            }

            double maxMoney = Double.parseDouble(strPayAmount);
            double oneMoney = maxMoney / intRedPacketNum;
            if (oneMoney <= 200) {
                boolCheckMoney = true;
            } else {
                tvRedRemind.setText("单个红包金额不可超过200元");
                tvRedRemind.setVisibility(View.VISIBLE);
                tvNext.setEnabled(false);
                tvNext.setActivated(false);
                return;
            }
        }

        // Next is enabled only when all three flags are true, meaning both fields are filled and
        // every rule passed; amount 10 with 3 packets enables it.
        if (boolCheckAmount == boolCheckNum && boolCheckNum == boolCheckMoney && boolCheckMoney == true) {
            tvRedRemind.setVisibility(View.GONE);
            tvNext.setEnabled(true);
            tvNext.setActivated(true);
        } else {
            tvNext.setEnabled(false);
            tvNext.setActivated(false);
        }

        // Reached only when no rule returned early; the formatted value here is what the send
        // requests read back from tvAmount.
        tvAmount.setText(BigDecimalUtil.formatNumber(strPayAmount));
    }

    /**
     * Delivered on the main thread; events with another key or null data are ignored, and the data
     * is cast to the order number string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // WeChat pay result carries the order number
        if (event.key == 3044 && event.data != null) {
            getPresenter().queryRedPacketPayStatus((String) event.data, App.getLoginBean().getUserId());
        }
    }

    /**
     * Posts the paid packet into the conversation through RedPackteUitl. Returns silently when the
     * bean or its receiver is missing; the packet type string must parse as an int, since
     * Integer.parseInt throws otherwise.
     */
    private void hongbaoNoticeGive(QueryRedPacketPayStatusBean dataBean) {
        if (dataBean == null) {
            return;
        }

        if (TextUtils.isEmpty(dataBean.getReceivedUserId())) {
            return;
        }

        String strPacketId = dataBean.getRedPacketId();
        int intRedPacketType = Integer.parseInt(dataBean.getRedPacketType());

        RedPackteUitl.sendRedPackte(
                dataBean.getBlessings(), strPacketId, 1, intRedPacketType,
                emojiUrl, dataBean.getReceivedUserId(), dataBean.getRedpacketConversationType());
    }

    /**
     * Reuses the popup stored on the parent fragment when there is one, so it is created once; its
     * click listener is replaced on each opening. Picking an emoji loads it into ivEmoji with
     * Glide, closes the popup and records the URL in emojiUrl.
     */
    private void showEmojiPopup() {
        EmojiPopupWindow emojiPopupWindow = parentFragment.getEmojiPopupWindow();
        if (emojiPopupWindow == null) {
            EmojiPopupWindow popup = new EmojiPopupWindow(getActivity());
            popup.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override
                public void onItemClick(String url) {
                    Glide.with(context).load(url).into(ivEmoji);

                    popup.dismiss();

                    emojiUrl = url;
                }
            });
            popup.showAtLocation(ivEmoji, Gravity.BOTTOM, 0, 0);
            // Stored on the parent after showing so later openings take the else branch.
            parentFragment.setEmojiPopupWindow(popup);
        } else {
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
