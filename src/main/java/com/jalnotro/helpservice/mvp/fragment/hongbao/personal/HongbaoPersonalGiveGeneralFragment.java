/*
 * Lets the user enter an amount, a greeting and an optional emoji for a personal red packet,
 * checks the amount against a 200 cap, and pays by wallet balance, WeChat or Alipay before posting
 * the packet as a chat message. Edits to the amount update strPayAmount and the tvAmount preview.
 * The Next click then opens the wallet password sheet when the balance covers the amount, or the
 * pay-type sheet otherwise. Each path sends a request through HongbaoGivePresenter, and its
 * callbacks here, plus an EventBus event for WeChat, all lead to queryRedPacketPayStatus, whose
 * result posts the message and finishes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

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
import com.jalnotro.helpservice.mvp.presenter.hongbao.personal.HongbaoGivePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveView;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.PayPsdInputView;
import com.jalnotro.helpservice.view.dialog.HongbaoMoreDialog;
import com.jalnotro.helpservice.view.editText.LimitEditText;

import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HongbaoPersonalGiveGeneralFragment extends BaseFragment<IHongbaoGiveView,  HongbaoGivePresenter>
        implements IHongbaoGiveView{
    @BindView(R.id.tvNext) TextView tvNext;

    @BindView(R.id.etAmount) LimitEditText etAmount;
    @BindView(R.id.tvRemind) TextView tvRemind;
    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.tvRedRemind) TextView tvRedRemind;
    @BindView(R.id.etContent) EditText etContent;
    /**
     * Not bound by ButterKnife: it is looked up again each time the password sheet is inflated, so
     * it is null until that sheet has been shown once.
     */
    PayPsdInputView etPayPwd;
    @BindView(R.id.ivEmoji)  ImageView ivEmoji;
    /**
     * Set in initData and used to share one emoji popup across the sibling fragments of the
     * parent.
     */
    private HongbaoPersonalMainFragment parentFragment;


    private Drawable drawYuePay,drawTenPay,drawAliPay,drawChoose;
    private String receiveUserId;
    /**
     * Raw text of etAmount, copied on every edit; it stays null until the first edit, which is why
     * the Next handler checks it with TextUtils.isEmpty.
     */
    String strPayAmount;
    /**
     * Always one of the three constant labels below; showPayTypeDialog resets it to the wallet
     * label each time it opens.
     */
    private String strPayType;
    String strBigMaxMoney="200";    //最大200元

    /**
     * Point at the rows of whichever sheet was inflated last, because both sheets reassign
     * tvYuePay; getPayAccountSuccess refreshes that latest row.
     */
    private TextView tvYuePay,tvTenPay,tvAliPay;
    TextView tvPwdStateRemind;
    Dialog yuePayPwdWriteDialog;

    private final String strYuePay = "钱包余额支付";
    private final String strTenPay = "微信支付";
    private final String strAliPay = "支付宝支付";
    /**
     * Stays empty until an emoji is picked; it is sent with wallet and Alipay requests and with
     * the posted message.
     */
    private String emojiUrl = "";

    public HongbaoPersonalGiveGeneralFragment(){}
    /**
     * The Bundle is left empty; the receiver id and conversation type are read from the host
     * activity's intent instead.
     */
    public static HongbaoPersonalGiveGeneralFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoPersonalGiveGeneralFragment fragment = new HongbaoPersonalGiveGeneralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // Enabled but not activated, so a tap with no amount still reaches the click handler and
        // shows the input-error text.
        tvNext.setEnabled(true);
        tvNext.setActivated(false);
    }

    @Override
    public void initData() {
        // The cast requires this fragment to be nested in HongbaoPersonalMainFragment; any other
        // parent throws ClassCastException here.
        parentFragment=(HongbaoPersonalMainFragment)this.getParentFragment();

        // Every send request and the final chat message use the receiver id read from the host
        // intent.
        receiveUserId=getIntent().getStringExtra("7");
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // cannot open two sheets.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Rejects only these exact zero spellings, for example "0.00" is refused while
                    // "0.01" goes on.
                    if (!TextUtils.isEmpty(strPayAmount) && !strPayAmount.equals("0") && !strPayAmount.equals("0.") &&
                            !strPayAmount.equals("0.0") && !strPayAmount.equals("0.00")){
                        try{
                            // Both sides are rounded to two decimals before comparing, e.g. "250"
                            // gives 250.00 > 200.00, so the limit message is shown and no sheet
                            // opens.
                            BigDecimal bigMaxMoney= BigDecimalUtil.round(strBigMaxMoney,2);
                            BigDecimal bigPay= BigDecimalUtil.round(strPayAmount,2);
                            if (bigPay.compareTo(bigMaxMoney) > 0){
                                tvRedRemind.setText("单个红包金额不能大于"+strBigMaxMoney+"元");
                                tvRedRemind.setVisibility(View.VISIBLE);
                                return;
                            }
                        }catch (Exception e){ }
                        // A sufficient balance skips the pay-type choice and goes straight to the
                        // password sheet.
                        if (isCheckYuepayEnough()) {
                            showYuePayPwdWriteDialog();
                        } else {
                            showPayTypeDialog();
                        }
                    } else{
                        tvRedRemind.setText("输入错误，请重新输入");
                        tvRedRemind.setVisibility(View.VISIBLE);
                        return;
                    }

                });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke, so strPayAmount and the preview always match the field.
                strPayAmount = s.toString();
                boolean is = TextUtils.isEmpty(strPayAmount);
                // These emptiness-based flags are overwritten below once the amount parses; they
                // remain in place only if parsing throws.
                tvNext.setEnabled(!is);
                tvNext.setActivated(!is);
                try{
                    is = TextUtils.isEmpty(strPayAmount);
                    // An empty field previews as 0.00; this preview text, not strPayAmount, is
                    // later sent as the amount.
                    tvAmount.setText(is ? "0.00" : BigDecimalUtil.formatNumber(strPayAmount));
                    BigDecimal bigMaxMoney= BigDecimalUtil.round(strBigMaxMoney,2);
                    BigDecimal bigPay= BigDecimalUtil.round(strPayAmount,2);
                    // Typing "201" disables Next and shows the limit text; deleting back to "20"
                    // hides the text and re-enables it.
                    if (bigPay.compareTo(bigMaxMoney) > 0){
                        tvRedRemind.setText("单个红包金额不能大于"+strBigMaxMoney+"元");
                        tvRedRemind.setVisibility(View.VISIBLE);
                        tvNext.setEnabled(false);
                        tvNext.setActivated(false);
                    } else{
                        tvRedRemind.setVisibility(View.GONE);
                        tvNext.setEnabled(true);
                        tvNext.setActivated(true);
                    }
                }catch (Exception e){ }
            }
        });

        // The emoji button is throttled for 1 second, the same way Next is throttled.
        RxView.clicks(ivEmoji).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid-> showEmojiPopup());

        // The 200 cap for one packet is checked separately against strBigMaxMoney by the watcher
        // and the click handler, whatever this filter enforces.
        etAmount.setMaxmumFilter(9.99999999E08, 0.01, 2);


    }

    @Override
    public HongbaoGivePresenter createPresenter() {
        return  new HongbaoGivePresenter(getApp());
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
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_give_general;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void alipayParamNullRemind() {
        //参数为空
        new AlertDialog.Builder(getActivity()).setTitle("警告").setMessage("支付宝需要配置APPID | RSA_PRIVATE")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }
    @Override
    public void alipayPaySuccess(String strOut_trade_no) {
        // An Alipay success goes into the same status query as the other payment paths, using the
        // order number returned by the presenter.
        getPresenter().queryRedPacketPayStatus(strOut_trade_no,App.getLoginBean().getUserId());
    }
    @Override
    public void alipayPayFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> response) {
        // The fetched account is stored in App's wallet bean, and isCheckYuepayEnough and both
        // sheets read the balance from there.
        if(response.isSuccess()){
            PayAccountBean data = response.getData();
            App.getWalletBean().setPayAccountBean(data);

            // tvYuePay is null until a sheet has been opened, so before that only the stored
            // balance changes.
            if (tvYuePay!=null){
                // A null total is shown as 0.00. Otherwise the BigDecimal is turned into a string
                // and then formatted.
                String strNum= App.getWalletBean().getPayAccountBean().getTotalAmount()!=null?
                        App.getWalletBean().getPayAccountBean().getTotalAmount()+"":"0.00";
                // The row's hint is followed by a grey "remaining ¥x" suffix, rendered through
                // Html.fromHtml.
                String strYue = String.format(tvYuePay.getHint().toString()+ "<font color=\"#999999\">（剩余¥%s）</font>"
                        , BigDecimalUtil.formatNumber(strNum));
                tvYuePay.setText(Html.fromHtml(strYue));
            }
        }
    }


    @Override    //余额支付发送私发
    public void sendRedPacketForPrivateByYuepayResult(ResponseData<SendRedPacketBean> response) {
        if(response.isSuccess()){
            // The sheet closes only on success; on failure it stays open and the server message
            // appears under the password boxes so the user can retry.
            yuePayPwdWriteDialog.dismiss();
            //隐藏键盘
            SoftInputKeyboardUtils.hideSoftKeyboard(getView());
            // The order number from the send response is used for the status query, which posts
            // the message.
            getPresenter().queryRedPacketPayStatus(response.getData().getOrderNo(),App.getLoginBean().getUserId());
        }else{
            tvPwdStateRemind.setText(response.getMsg());
        }
    }
    @Override   //支付宝支付发送私发
    public void sendRedPacketForPrivateByAlipayResult(ResponseData<SendRedPacketBean> response) {
        // Closes the loading shown by the pay-type sheet before either outcome.
        closeDelayLoading();
        if(response.isSuccess()){
            // The pay body and order number go to the Alipay flow, which reports back through
            // alipayPaySuccess or alipayPayFail.
            getPresenter().alipay(getActivity(),response.getData().getPayBody(), response.getData().getOrderNo());
        }else{
            ToastMaster.toast(response.getMsg());
        }
    }
    @Override   //腾讯支付发送私发
    public void sendRedPacketForPrivateByTenpayResult(ResponseData<SendRedPacketByTenpayBean> response) {
        closeDelayLoading();
        if(response.isSuccess()){
            // A success response without a pay body is reported as a toast, and the WeChat flow is
            // not started.
            if (response.getData().getPayBody()!=null){
                getPresenter().tenpay(getActivity(),response.getData());
            }else {
                ToastMaster.toast("异常：payBody为null");
            }
        }else{
            ToastMaster.toast(response.getMsg());
        }
    }



    /**
     *  获取红包支付状态 回调 获取回调红包状态 发布融云消息
     * @param response
     */
    @Override
    public void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> response) {
        if(response.isSuccess()){
            QueryRedPacketPayStatusBean bean = response.getData();
            // The status response lacks the receiver and conversation type, so this screen adds
            // them before posting the message.
            bean.setReceivedUserId(receiveUserId);

            // The conversation type comes from an intent extra of the host activity.
            bean.setRedpacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra
                    ("11"));
            hongbaoNoticeGive(bean);
            // The screen closes right after the message is posted; a failed status query shows a
            // toast and leaves the screen open.
            finish();

        }else{
            ToastMaster.toast(response.getMsg());
        }
    }


    /**
     *   当前接收的数据是从EventBus总线传过来
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only key 3043 is handled; its data is cast to String and used as the order number, and
        // null data is ignored.
        int key = event.key;
        switch (key) {
            case 3043://微信支付成功结果
                if (event.data != null)
                    getPresenter().queryRedPacketPayStatus((String) event.data, App.getLoginBean().getUserId());
                break;
        }
    }


    /**
     * 金额密码输入框
     */
    public void showYuePayPwdWriteDialog(){
        // Opened from the Next click when the balance is enough, or from the wallet choice in the
        // pay-type sheet.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hongbao_yuepay_pwdinput, null);
        yuePayPwdWriteDialog = DialogUtils.showBottomDialog(context,root);
        yuePayPwdWriteDialog.show();
        // Closing only dismisses the sheet, so no request is sent.
        RxView.clicks((ImageView)root.findViewById(R.id.ivClose))//关闭按钮
                .subscribe( aVoid -> yuePayPwdWriteDialog.dismiss());
        RxView.clicks((TextView)root.findViewById(R.id.tvPwdForget))
                .subscribe( aVoid -> {
                    // The forgot-password link starts another screen through getFragmentIntent
                    // with key 4102 and leaves this sheet open.
                    Intent intent = getFragmentIntent(4102);
                    startActivity(intent);
                } );

        ((TextView) root.findViewById(R.id.tvAmount)).setText("¥"+ BigDecimalUtil.formatNumber(strPayAmount));
        tvYuePay = (TextView) root.findViewById(R.id.tvYuePay);

        etPayPwd = (PayPsdInputView) root.findViewById(R.id.etPayPwd);
        tvPwdStateRemind = (TextView) root.findViewById(R.id.tvPwdStateRemind);
        etPayPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void inputFinished(String inputPwd) {
                // A blank greeting falls back to the field's hint text, so the request always
                // carries some greeting.
                String strContent = etContent.getText().toString().trim().equals("") ? etContent.getHint().toString() :
                        etContent.getText().toString().trim();
                // Without a network nothing is sent and no message is shown; the entered password
                // is simply dropped.
                if(NetworkUtil.isNetworkAvailable(getContext())){
                    //paytype，    0 余额 1 微信 2 支付宝
                    getPresenter().sendRedPacketForPrivate(strContent,"0", inputPwd,receiveUserId,
                            tvAmount.getText().toString(),App.getLoginBean().getUserId(),emojiUrl);
                }
            }
            @Override
            public void onDifference(String oldPwd, String newPwd) { }
            @Override
            public void onEqual(String psw) { }
        });
        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener(){
            @Override
            public void passwordChanged(boolean state) {
                // When the listener reports false, the error from the previous attempt is cleared.
                if (state == false){
                    tvPwdStateRemind.setText("");
                }
            }
        });


        // Same balance label as getPayAccountSuccess, built from the balance stored at the moment
        // the sheet opens.
        String strNum=App.getWalletBean().getPayAccountBean().getTotalAmount()!=null?
                App.getWalletBean().getPayAccountBean().getTotalAmount()+"":"0.00";

        String strYue = String.format(tvYuePay.getHint().toString()+ "<font color=\"#999999\">（剩余¥%s）</font>"
                , BigDecimalUtil.formatNumber(strNum));
        tvYuePay.setText(Html.fromHtml(strYue));

        //支付方式 切换
        RxView.clicks(tvYuePay).subscribe( aVoid -> {
            showPayTypeDialog();
            yuePayPwdWriteDialog.dismiss();
        } );

        //打开键盘
        KeyboardUtil.openKeyBoard(context,etPayPwd);
    }

    /**
     * 支付密码 输入前 检查余额 是否足够
     * @return
     */
    private boolean isCheckYuepayEnough(){
        // Returns false when the amount or the stored balance is null; e.g. balance 100.00 with
        // amount "150.5" rounds to 150.50 and gives false.
        boolean b=false;
        BigDecimal bigSum = BigDecimalUtil.round(strPayAmount,2);
        BigDecimal bigYue =App.getWalletBean().getPayAccountBean().getTotalAmount();
        if (bigSum!=null&&bigYue!=null){
            b= bigYue.compareTo(bigSum)>=0;  ///bigYue大于等于bigSum 时
        }
        return b;
    }
    /**
     * 支付类型 选择
     */
    public void showPayTypeDialog(){
        // Each call inflates a new sheet and reassigns tvYuePay, tvTenPay and tvAliPay to its
        // rows.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_hongbao_buy_paytype, null);
        Dialog dialog = DialogUtils.showBottomDialog(context,root);
        dialog.show();
        RxView.clicks(root.findViewById(R.id.ivClose)).subscribe( aVoid -> {     dialog.dismiss();     } );
        RxView.clicks(root.findViewById(R.id.tvNext)).subscribe( aVoid -> {

            // Same blank-greeting fallback to the hint as in the password sheet.
            String strContent = etContent.getText().toString().trim().equals("") ? etContent.getHint().toString() :
                    etContent.getText().toString().trim();
            // strPayType only ever holds one of the three constants, so these reference
            // comparisons match; anything that is not wallet or Alipay takes the WeChat branch.
            if (strPayType == strYuePay){
                showYuePayPwdWriteDialog();
                dialog.dismiss();
            }else if (strPayType == strAliPay){
                if(NetworkUtil.isNetworkAvailable(getContext())){
                    showDelayLoading("申请中...",true);
                    // The lambda sees the fragment's tvAmount field, because the sheet's local
                    // tvAmount is declared further down and is not yet in scope.
                    getPresenter().sendRedPacketForPrivate(strContent,"2", null,receiveUserId,
                            tvAmount.getText().toString(),App.getLoginBean().getUserId(),emojiUrl);
                    dialog.dismiss();
                }
            }else{
                if(NetworkUtil.isNetworkAvailable(getContext())){
                    showDelayLoading("申请中...",true);
                    // 微信支付
                    getPresenter().sendRedPacketForPrivateByTenpay(strContent,"1", null, receiveUserId,
                            tvAmount.getText().toString(),App.getLoginBean().getUserId());
                    dialog.dismiss();
                }

            }
        });


        tvYuePay = (TextView) root.findViewById(R.id.tvYuePay);
        tvTenPay = (TextView) root.findViewById(R.id.tvTenPay);
        tvAliPay = (TextView) root.findViewById(R.id.tvAliPay);

        // This local shadows the tvAmount field for the rest of the method and shows the amount
        // inside the sheet only.
        TextView tvAmount = (TextView) root.findViewById(R.id.tvAmount);
        tvAmount.setText("￥"+BigDecimalUtil.formatNumber(strPayAmount));
        String strNum=App.getWalletBean().getPayAccountBean().getTotalAmount()!=null?
                App.getWalletBean().getPayAccountBean().getTotalAmount()+"":"0.00";

        String strYue = String.format(tvYuePay.getHint().toString()+ "<font color=\"#999999\">（剩余¥%s）</font>"
                , BigDecimalUtil.formatNumber(strNum));
        tvYuePay.setText(Html.fromHtml(strYue));

        //加载点击效果
        drawYuePay = getResources().getDrawable(R.drawable.qb_qianbao);
        drawYuePay.setBounds(0, 0, drawYuePay.getMinimumWidth(), drawYuePay.getMinimumHeight());
        drawTenPay = getResources().getDrawable(R.drawable.qb_tenpay);
        drawTenPay.setBounds(0, 0, drawTenPay.getMinimumWidth(), drawTenPay.getMinimumHeight());
        drawAliPay = getResources().getDrawable(R.drawable.qb_alipay);
        drawAliPay.setBounds(0, 0, drawAliPay.getMinimumWidth(), drawAliPay.getMinimumHeight());

        drawChoose = getResources().getDrawable(R.drawable.qb_pay_type_checked);
        drawChoose.setBounds(0, 0, drawChoose.getMinimumWidth(), drawChoose.getMinimumHeight());

            //点击效果
        tvYuePay.setCompoundDrawables(drawYuePay,null,null,null);
        tvTenPay.setCompoundDrawables(drawTenPay,null,null,null);
        tvAliPay.setCompoundDrawables(drawAliPay,null,null,null);

        // The wallet label is the default pick before one of the performClick calls below changes
        // it.
        strPayType =strYuePay;
        // Each row handler puts the check mark on its own row, clears the other two and records
        // the choice in strPayType.
        RxView.clicks(root.findViewById(R.id.tvYuePay)).subscribe( aVoid -> {
            tvYuePay.setCompoundDrawables(drawYuePay,null,drawChoose,null);
            tvTenPay.setCompoundDrawables(drawTenPay,null,null,null);
            tvAliPay.setCompoundDrawables(drawAliPay,null,null,null);
            strPayType= strYuePay;
        } );
        RxView.clicks(root.findViewById(R.id.tvTenPay)).subscribe( aVoid -> {
            tvYuePay.setCompoundDrawables(drawYuePay,null,null,null);
            tvTenPay.setCompoundDrawables(drawTenPay,null,drawChoose,null);
            tvAliPay.setCompoundDrawables(drawAliPay,null,null,null);
            strPayType= strTenPay;
        } );
        RxView.clicks(root.findViewById(R.id.tvAliPay)).subscribe( aVoid -> {
            tvYuePay.setCompoundDrawables(drawYuePay,null,null,null);
            tvTenPay.setCompoundDrawables(drawTenPay,null,null,null);
            tvAliPay.setCompoundDrawables(drawAliPay,null,drawChoose,null);
            strPayType= strAliPay;
        } );
        //检测钱包是否足够
        if(isCheckYuepayEnough() == false) {
            root.findViewById(R.id.tvYuePay).setEnabled(false);
            ( (TextView) root.findViewById(R.id.tvYuePay)).setTextColor(Color.parseColor("#999999"));
            root.findViewById(R.id.tvTenPay).performClick();
        }else{
            root.findViewById(R.id.tvYuePay).performClick();
        }
    }

    /**
     * 页面显示时 重新加载余额
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance each time the page is shown, so the sufficiency check and the
        // labels use the current figure.
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }

    /**
     * 更多选项
     */
    public void showMoreSelectDialog(){
        // Position 0 and position 1 each start another screen through getFragmentIntent and then
        // dismiss the dialog; any other position does nothing.
        HongbaoMoreDialog dialog = new HongbaoMoreDialog();
        dialog.setOnItemListener(p -> {
            switch (p){
                case 0:{     //交易明细
                    startActivity(getFragmentIntent(20740));
                    dialog.dismiss();
                }break;
                case 1:{     //红包说明
                    Intent intent = getFragmentIntent(272);
                    intent.putExtra("name", "红包说明");
                    intent.putExtra("url", "http://h5.app.example//redpacket/#/redpacket");
                    startActivity(intent);
                    dialog.dismiss();
                }break;
            }
        });
        dialog.show(getFragmentManager(),dialog.getTag());
    }

    /**
     * 发布消息 红包
     * @param bean
     * RedPacketId
     */
    private void hongbaoNoticeGive(QueryRedPacketPayStatusBean bean) {
        // A null bean or an empty receiver id posts nothing, but queryRedPacketPayStatusResult
        // still finishes the screen.
        if (bean!=null){//发布消息  红包
            if (TextUtils.isEmpty(bean.getReceivedUserId())){
                return;
            }
            String redpacketId = bean.getRedPacketId();
            // The packet type arrives as a string; a non-numeric value makes Integer.parseInt
            // throw NumberFormatException before the message is posted.
            int redpacketType =  Integer.parseInt(bean.getRedPacketType());
            RedPackteUitl.sendRedPackte(bean.getBlessings(),redpacketId,1,redpacketType,emojiUrl,bean.getReceivedUserId()
                    ,bean.getRedpacketConversationType());
        }
    }


    private void showEmojiPopup(){
        // The popup is kept in the parent fragment, so sibling fragments reuse one instance; the
        // listener is set again each time so picks land in this fragment.
        EmojiPopupWindow mEmojiPopupWindow = parentFragment.getEmojiPopupWindow();
        if (mEmojiPopupWindow==null) {
            // The first open creates the popup, shows it at the bottom and stores it in the parent
            // for later calls.
            EmojiPopupWindow finalMEmojiPopupWindow = new EmojiPopupWindow(getActivity());
            finalMEmojiPopupWindow.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override public void onItemClick(String emojiUrl) {
                    Glide.with(context).load(emojiUrl).into(ivEmoji);
                    finalMEmojiPopupWindow.dismiss();
                    HongbaoPersonalGiveGeneralFragment.this.emojiUrl=emojiUrl;
                }
            });
            finalMEmojiPopupWindow.showAtLocation(ivEmoji, Gravity.BOTTOM, 0,0);
            parentFragment.setEmojiPopupWindow(finalMEmojiPopupWindow);
        } else {
            mEmojiPopupWindow.setOnEmojiClickListener(new EmojiPopupWindow.OnEmojiClickListener() {
                @Override   public void onItemClick(String emojiUrl) {
                    Glide.with(context).load(emojiUrl).into(ivEmoji);
                    mEmojiPopupWindow.dismiss();
                    HongbaoPersonalGiveGeneralFragment.this.emojiUrl=emojiUrl;
                }
            });
            mEmojiPopupWindow.showAtLocation(ivEmoji, Gravity.BOTTOM, 0,0);
        }

    }

}
