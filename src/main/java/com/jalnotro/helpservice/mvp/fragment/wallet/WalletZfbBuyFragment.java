/*
 * Runs the diamond purchase screen, showing a list of diamond packages and the user's current
 * diamond count, both taken first from the App wallet cache and then refreshed through the
 * presenter. Picking a package, or arriving through newInstance with an amount and count, stores
 * the price and count in strAmount and strBuyDiamsNum and opens a bottom dialog to choose balance,
 * strTenPay or strAliPay payment. Balance payment opens a second dialog for the payment password,
 * while the other two methods go straight to the presenter. Presenter callbacks from
 * IWalletZfbBuyView update the shared App wallet bean and the visible balance, or open the result
 * screen and finish the fragment.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.DiamondsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletZfbBuyPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletZfbBuyView;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.PayPsdInputView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * desc：   买币
 */

public class WalletZfbBuyFragment extends BaseFragment<IWalletZfbBuyView, WalletZfbBuyPresenter> implements IWalletZfbBuyView {
    List<DiamondBean> coinBeanList;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvToBuyZfb)
    TextView tvToBuyZfb;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.rvCoins)
    RecyclerView rvCoins;
    /**
     * Created in initData with no data, then filled first from the App cache and later from
     * getCoinsSuccess.
     */
    DiamondsAdapter coinsAdapter;
    @BindView(R.id.tvAccountCoinNum)
    TextView tvAccountCoinNum;
    //支付方式
    private Drawable drawYuePay, drawTenPay, drawAliPay, drawChoose;
    /**
     * These point at views inside whichever dialog was built last: showPayTypeDialog sets all
     * three, showYuePayPwdWriteDialog resets tvYuePay, and getPayAccountSuccess writes the balance
     * into that tvYuePay.
     */
    private TextView tvYuePay, tvTenPay, tvAliPay;
    /**
     * These labels serve as identity tokens for strPayType; because strPayType only ever receives
     * one of these same fields, the == checks in showPayTypeDialog can tell them apart.
     */
    private final String strYuePay = "钱包余额支付", strTenPay = "微信支付", strAliPay = "支付宝支付";
    //当前支付类型
    private String strPayType;
    //余额支付时输入支付密码的Dialog
    Dialog yuePayPwdWriteDialog;
    //支付输入密码控件
    PayPsdInputView etPayPwd;
    /**
     * Message line of the password dialog, written by the password callbacks and by yuepayPayFail,
     * so it is only set after showYuePayPwdWriteDialog has run.
     */
    TextView tvPwdStateRemind;
    @BindView(R.id.tvRight)
    TextView tvRight;

    //进入钱包时，目标兑换金额
    private String strAmount;
    //进入钱包时，目标兑换币数量
    private String strBuyDiamsNum;

    /**
     * Both values are kept in fields, not in the arguments Bundle. When both are non-null,
     * initData opens the pay-type dialog at once.
     */
    public static WalletZfbBuyFragment newInstance(String strAmount, String strBuyDiamsNum) {
        Bundle args = new Bundle();
        WalletZfbBuyFragment fragment = new WalletZfbBuyFragment();
        fragment.setArguments(args);
        //传送兑换币•支付相关信息
        fragment.strAmount = strAmount;
        fragment.strBuyDiamsNum = strBuyDiamsNum;
        return fragment;
    }

    @Override
    public WalletZfbBuyPresenter createPresenter() {
        return new WalletZfbBuyPresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        tvTitle.setText("购买邦钻");
        tvRight.setText("账单");
        tvRight.setVisibility(View.VISIBLE);
        // Adds underline to the existing paint flags, keeping the others.
        tvToBuyZfb.getPaint().setFlags(tvToBuyZfb.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        rvCoins.setLayoutManager(new LinearLayoutManager(context));


        RxView.clicks(tvRight).subscribe(aVoid -> {
            //账单页
            Intent intent = getFragmentIntent(4116);
            intent.putExtra("intBillType", 2);
            startActivity(intent);
        });
    }


    @Override
    public void initData() {
        //进入钱包页面时，已经选金额且选数量，要去 选支付类型（选择支付类型和支付）
        if (strAmount != null && strBuyDiamsNum != null) {
            showPayTypeDialog();
        }

        // throttleFirst keeps only the first tap in each 2-second window, so rapid taps open a
        // single dialog. The clipboard copy happens only in openWechatApp, when the positive
        // button is tapped.
        RxView.clicks(tvRemind).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    new AlertDialog.Builder(context)
                            .setTitle("微信号已经成功复制，请前往微信粘贴后搜索并关注")

                            .setPositiveButton("去关注", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openWechatApp();
                                }
                            })
                            .setNegativeButton("稍后再去", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                });

        coinsAdapter = new DiamondsAdapter(null);
        rvCoins.setAdapter(coinsAdapter);

        // Tapping a package stores its count and price as strings, e.g. diamNum 60 and price 6.00
        // become "60" and "6.00". These feed the amount display, the balance check and every
        // presenter call.
        coinsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiamondBean item = coinsAdapter.getItem(position);
                strBuyDiamsNum = item.getDiamNum() + "";
                strAmount = item.getPrice() + "";
                showPayTypeDialog();
            }
        });

        // The cached list is shown first so the page is not empty while getCoins is in flight;
        // getCoinsSuccess replaces it.
        coinsAdapter.setNewData(App.getWalletBean().getDiamondBeanList());
        //获取币种类数据
        getPresenter().getCoins();
    }

    /**
     * 打开微信
     */
    void openWechatApp() {

        // The fixed text is copied before the launch attempt, so it is on the clipboard even if
        // the launch fails.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("gh_example00000");
        try {
            // Explicit launcher component of the com.tencent.mm package, started in its own task;
            // an ActivityNotFoundException means it is absent and is reported as a toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastMaster.toast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    //选择支付方式
    public void showPayTypeDialog() {
        // Each call builds a new bottom dialog whose views replace tvYuePay, tvTenPay and
        // tvAliPay, and strPayType is reset below, so no choice carries over from an earlier
        // dialog.
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.dialog_wallet_zfb_buy_paytype, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, view);
        dialog.show();

        RxView.clicks(view.findViewById(R.id.ivClose))
                .subscribe(aVoid -> dialog.dismiss());

        RxView.clicks(view.findViewById(R.id.tvNext))
                .subscribe(aVoid -> {
                    // Reference equality works because strPayType only holds one of the three
                    // constant fields; any value other than balance or strAliPay is treated as
                    // strTenPay. The two external methods show a loading state and wait for
                    // presenter callbacks.
                    if (strPayType == strYuePay) {//“钱包余额支付”
                        showYuePayPwdWriteDialog();
                        dialog.dismiss();
                    } else if (strPayType == strAliPay) {//"支付宝支付"
                        showDelayLoading("申请中...", true);
                        getPresenter().addAccountDiamByAlipay(getActivity(),
                                "备注", strBuyDiamsNum, App.getLoginBean().getUserId());
                        dialog.dismiss();
                    } else {//微信支付
                        showDelayLoading("申请中...", true);
                        getPresenter().addAccountDiamByWX(getActivity(),
                                "备注", strBuyDiamsNum, App.getLoginBean().getUserId());
                        dialog.dismiss();
                    }
                });

        //支付方式选择
        tvYuePay = view.findViewById(R.id.tvYuePay);
        tvTenPay = view.findViewById(R.id.tvTenPay);
        tvAliPay = view.findViewById(R.id.tvAliPay);

        //金额显示
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        // strAmount must already be set here, either by newInstance or by an item click.
        String strAmountShow = "￥" + BigDecimalUtil.formatNumber(strAmount);
        tvAmount.setText(strAmountShow);

        //余额显示（余额现在叫钱包余额）
        String cashAmount = "";
        // A null total balance is displayed as 0.00.
        if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
            cashAmount = App.getWalletBean().getPayAccountBean().getTotalAmount() + "";
        }else {
            cashAmount = "0.00";
        }

        // The view's hint text serves as the label, and the remaining balance is appended in grey
        // HTML with %s filled by the formatted total.
        String strCashAmount = String.format(
                tvYuePay.getHint().toString() +
                        "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(cashAmount));
        tvYuePay.setText(Html.fromHtml(strCashAmount));

        //初始化支付类型图片
        drawYuePay = getResources().getDrawable(R.drawable.qb_qianbao);
        // Bounds are required because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, does not draw drawables that have no bounds.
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
        //初始化支付类型
        strPayType = strYuePay;//支付类型
        // Each option shows its own icon plus the check mark on the right and clears the mark on
        // the other two, so exactly one option is marked.
        RxView.clicks(view.findViewById(R.id.tvYuePay))
                .subscribe(aVoid -> {
                    tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
                    tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                    tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                    strPayType = strYuePay;
                });
        RxView.clicks(view.findViewById(R.id.tvTenPay))
                .subscribe(aVoid -> {
                    tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                    tvTenPay.setCompoundDrawables(drawTenPay, null, drawChoose, null);
                    tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                    strPayType = strTenPay;
                });
        RxView.clicks(view.findViewById(R.id.tvAliPay))
                .subscribe(aVoid -> {
                    tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                    tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                    tvAliPay.setCompoundDrawables(drawAliPay, null, drawChoose, null);
                    strPayType = strAliPay;
                });

        //余额不够时置灰余额支付
        if (!isCheckYuepayEnough()) { //余额不够
            view.findViewById(R.id.tvYuePay).setEnabled(false);

            ((TextView) view.findViewById(R.id.tvYuePay)).setTextColor(Color.parseColor("#999999"));

            view.findViewById(R.id.tvTenPay).performClick();

        } else {//余额足够，默认选择为 余额支付，
            view.findViewById(R.id.tvYuePay).performClick();

        }
    }


    //余额支付输入密码Dialog
    public void showYuePayPwdWriteDialog() {
        // Each call inflates a fresh dialog and overwrites yuePayPwdWriteDialog, etPayPwd,
        // tvPwdStateRemind and tvYuePay.
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.dialog_wallet_zfb_buy_yuepay_pwdinput, null);
        yuePayPwdWriteDialog = DialogUtils.showBottomDialog(context, view);
        yuePayPwdWriteDialog.show();

        RxView.clicks(view.findViewById(R.id.ivClose))
                .subscribe(aVoid -> yuePayPwdWriteDialog.dismiss());

        //忘记密码操作
        RxView.clicks(view.findViewById(R.id.tvPwdForget))
                .subscribe(aVoid -> startActivity(getFragmentIntent(4102)));

        //支付金额
        ((TextView) view.findViewById(R.id.tvAmount)).setText("支付金额：¥" +
                BigDecimalUtil.formatNumber(strAmount));
        //选择余额支付类型
        tvYuePay = view.findViewById(R.id.tvYuePay);

        //输入密码框
        etPayPwd = (PayPsdInputView) view.findViewById(R.id.etPayPwd);
        //密码比对显示文字
        tvPwdStateRemind = view.findViewById(R.id.tvPwdStateRemind);
        //设置为支付密码验证
        etPayPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onDifference(String oldPwd, String newPwd) {
                ToastMaster.toast("密码错误");
                tvPwdStateRemind.setText("您输入的支付密码有误");
            }

            @Override
            public void onEqual(String password) {
                ToastMaster.toast("密码正确");
                //支付成功页
                startActivity(getFragmentIntent(4104));
                yuePayPwdWriteDialog.dismiss();
            }

            @Override
            public void inputFinished(String inputPsd) {
                //验证支付密码正确性
                //邦钻余额支付
                getPresenter().addAccountDiamByYuepay(getActivity(),
                        "备注", strBuyDiamsNum, App.getLoginBean().getUserId(), inputPsd);
            }
        });

        //密码长度变化监听事件
        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean isPasswordEnough) {
                // An earlier error is cleared as soon as the entry is shorter than full length,
                // e.g. after deleting a digit.
                if (!isPasswordEnough) {//密码长度不够时
                    tvPwdStateRemind.setText("");
                }
            }
        });

        //显示余额
        String cashAmount = "";
        // Same null-to-0.00 rule as in the pay-type dialog.
        if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
            cashAmount = App.getWalletBean().getPayAccountBean().getTotalAmount() + "";
        }else {
            cashAmount = "0.00";
        }

        String strCashAmount = String.format(
                tvYuePay.getHint().toString() +
                        "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(cashAmount));
        tvYuePay.setText(Html.fromHtml(strCashAmount));

        //查看其它支付方式
        RxView.clicks(tvYuePay)
                .subscribe(aVoid -> {
                    // Opens a fresh pay-type dialog before closing this one; that dialog resets
                    // strPayType and preselects a method again.
                    showPayTypeDialog();
                    yuePayPwdWriteDialog.dismiss();
                });

        KeyboardUtil.openKeyBoard(context, etPayPwd);
    }

    //余额是否够买邦钻
    private boolean isCheckYuepayEnough() {
        // The price, rounded to two places, is compared with the cached total balance. Equal
        // counts as enough, e.g. "6" against 6.00 returns true, and a null on either side returns
        // false.
        BigDecimal amount = BigDecimalUtil.round(strAmount, 2);
        BigDecimal totalAmount = App.getWalletBean().getPayAccountBean().getTotalAmount();
        if (amount != null && totalAmount != null) {
            if (totalAmount.compareTo(amount) >= 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void alipayParamNullRemind() {
        new AlertDialog.Builder(getActivity())
                .setTitle("警告")
                .setMessage("支付宝需要配置APPID | RSA_PRIVATE")

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void alipayPaySuccess(String orderNo) {
        // orderNo identifies the payment; as in yuepayPaySuccess, the "amount" extra carries the
        // diamond count, not the money.
        Intent intent = getFragmentIntent(4104);
        intent.putExtra("orderNo", orderNo);

        intent.putExtra("amount", strBuyDiamsNum);
        startActivity(intent);
        finish();
    }

    @Override
    public void alipayPayFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_zfb_buy;
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> bean) {
        // Only a successful response updates the App cache and the display; a failed one leaves
        // the old values in place.
        if (bean.isSuccess()) {
            PayAccountBean data = bean.getData();
            App.getWalletBean().setPayAccountBean(data);
            tvAccountCoinNum.setText(data.getDiamNum() + "");
            // tvYuePay stays null until a dialog has been shown; after that it refers to the
            // latest dialog, which may already be dismissed.
            if (tvYuePay != null) {//更新余额显示
                //显示余额
                String cashAmount = "";
                if (App.getWalletBean().getPayAccountBean().getTotalAmount() != null) {
                    cashAmount = App.getWalletBean().getPayAccountBean().getTotalAmount() + "";
                }else {
                    cashAmount = "0.00";
                }
                String strCashAmount = String.format(
                        tvYuePay.getHint().toString() +
                                "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(cashAmount));
                tvYuePay.setText(Html.fromHtml(strCashAmount));
            }
        }
    }

    @Override
    public void getCoinsSuccess(ResponseData<List<DiamondBean>> bean) {
        if (bean.isSuccess()) {
            List<DiamondBean> data = bean.getData();
            // The new list also replaces the App cache, so the next visit to the screen starts
            // with it.
            App.getWalletBean().setDiamondBeanList(data);
            coinsAdapter.setNewData(data);
        }
    }

    @Override
    public void yuepayPaySuccess() {//邦钻余额支付接口
        // The dialog is closed before the result screen opens and this fragment finishes.
        yuePayPwdWriteDialog.dismiss();
        Intent intent = getFragmentIntent(4104);
        intent.putExtra("amount", strBuyDiamsNum);
        startActivity(intent);
        finish();
    }

    @Override
    public void yuepayPayFail(String msg) {
        tvPwdStateRemind.setText(msg);
    }

    @Override
    public void addPayFail(String msg) {
        ToastMaster.toast(msg);
    }

    private void text() {
        coinBeanList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DiamondBean diamondBean = new DiamondBean();
            diamondBean.setDiamNum(Long.parseLong(i + ""));
            diamondBean.setPrice(BigDecimal.valueOf(i));
            coinBeanList.add(diamondBean);
        }
        coinsAdapter.setNewData(coinBeanList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached diamond count is shown at once, then the presenter is asked for a fresh
        // account; the reply lands in getPayAccountSuccess, which updates both the cache and this
        // text.
        tvAccountCoinNum.setText(App.getWalletBean().getPayAccountBean().getDiamNum() + "");
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }
}
