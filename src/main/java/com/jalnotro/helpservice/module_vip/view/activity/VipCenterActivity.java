/*
 * Hosts the membership center web page and takes VIP purchases the page starts. initWebView loads
 * the page and exposes a JavaScript bridge named androidweb. Its androidBuyVIP call opens
 * showPayTypeDialog, which picks wallet balance, WeChat, Alipay or diamond payment, and the wallet
 * option first asks for a payment password in showYuePayPwdWriteDialog. Each choice sends a
 * presenter request keyed by the page's type code, and the matching callback closes the loading
 * dialog and either finishes the order in PaySuccess or hands off to the WeChat or Alipay SDK
 * through the presenter. Wallet and diamond balances come from getAccount into qianBaoNum and
 * bangZNum, which the payment dialogs read to label and enable options.
 */
package com.jalnotro.helpservice.module_vip.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_vip.bean.AlipayBean;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.module_vip.presenter.VipCenterPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.VipCenterView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseActivity;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.PayPsdInputView;
import com.jalnotro.helpservice.view.loading.LoadingDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP会员中心的页面
 */
public class VipCenterActivity extends BaseActivity<VipCenterView, VipCenterPresenter> implements VipCenterView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;//进度条

    /**
     * Set by initWebView to the membership entry page just before it is loaded.
     */
    private String url = "";
    /**
     * Written in onPageStarted on the UI thread and read by the JavaScript bridge methods on the
     * WebView's bridge thread, hence volatile so each read sees the latest page check.
     */
    private volatile boolean trustedPage = false;

    private ImageView ivClose;
    private TextView tvNext;
    private TextView tvAmount, tvYuePay, tvTenPay, tvAliPay, tvBangzPay;

    /**
     * Kept as a field, not a local, so PaySuccess can dismiss the password dialog after the
     * purchase goes through.
     */
    Dialog yuePayPwdWriteDialog;
    /**
     * Reloaded and bounded each time showPayTypeDialog opens, and used by its click listeners to
     * show the check mark beside the chosen option.
     */
    private Drawable drawYuePay, drawTenPay, drawAliPay, drawBangzPay, drawChoose;
    PayPsdInputView etPayPwd;
    TextView tvPwdStateRemind;

    // 是否展示
    private boolean isShow = true;
    /**
     * Both balances stay empty strings until getAccountSuccess fills them, so a dialog opened
     * before the account reply shows the wallet as 0.00 and an empty diamond count.
     */
    private String qianBaoNum = "";//钱包余额
    private String bangZNum = "";//邦钻数量

    /**
     * Runs on the main thread and lets other threads drive the UI by message code: 0 hides the
     * progress bar, 1 finishes, 2 shows a toast, 3 goes back in web history or finishes, 4 closes
     * the loading dialog.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://加载条关闭
                    progressBar.setVisibility(View.GONE);
                    break;
                case 1://返回
                    finish();
                    break;
                case 2://分享
                    ToastMaster.toast("分享");
                    break;
                case 3://webview返回
                    // Code 3 comes from the page's goback bridge call, so the back action first
                    // steps through web history and only closes the screen when there is none.
                    if (webView !=null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    break;
                case 4:
                    closeDelayLoading();
                    break;
            }
        }
    };


    /**
     * Sets up the WebView in a fixed order: the client that tracks the page origin, then settings,
     * then the progress client, then the load, then back-key handling, then the bridge. Called
     * once from initData.
     */
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link the page follows inside this WebView instead of
                // handing it to an outside browser.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recomputed on each page start, so a redirect or link to another scheme or host
                // clears trustedPage before that page's scripts can ask for the token or user id.
                Uri uri = Uri.parse(url);
                trustedPage = "https".equals(uri.getScheme()) && "h5.app.example".equals(uri.getHost());
                super.onPageStarted(view, url, favicon);
            }
        });
        WebSettings webSettings = webView.getSettings();
        // 设置WebView是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置WebView是否支持viewport属性
        webSettings.setUseWideViewPort(true);
        // WebView是否使用概览模式加载界面,设置成true,页面将缩放以适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置WebView是否支持缩放
        webSettings.setSupportZoom(true);
        // 设置WebView是否使用内置的缩放机制
        webSettings.setBuiltInZoomControls(false);
        // 设置WebView是否可以访问本地文件系统
        webSettings.setAllowFileAccess(true);
        // 设置WebView是否保存表单数据
        webSettings.setSaveFormData(true);
        // 设置WebView是否启用地理位置
        webSettings.setGeolocationEnabled(true);
        // 设置WebView是否启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 设置是否允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // When loading reaches 100 percent, message 0 hides the progress bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    handler.sendEmptyMessage(0);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        url = "https://h5.app.example//membership/#/membership/user-center";
        webView.loadUrl(url);
        // 监听
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });

        // Page scripts reach these methods as window.androidweb.<name>. The methods run on a
        // WebView background thread, so every one that touches the UI goes through the handler or
        // runOnUiThread.
        webView.addJavascriptInterface(new Object() {

            // Returns an empty string both when the current page failed the scheme and host check
            // and when no user is logged in, so the page gets no token in either case.
            @JavascriptInterface
            public String getToken() {
                // 返回用户的token
                return !trustedPage || null == App.getLoginBean() ? "" : App.getLoginBean().getToken();
            }

            @JavascriptInterface
            public String getUserId() {
                // 返回用户的id
                return !trustedPage || null == App.getLoginBean() ? "" : App.getLoginBean().getUserId();
            }

            @JavascriptInterface
            public void toAppLogin() {
                // The login screen opens only while isShow is true. It opens ContentActivity with
                // fragment key 768 and request code 505.
                if (isShow) {
                    // 跳转APP的登录界面
                    Intent intent = new Intent(VipCenterActivity.this, ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivityForResult(intent, 505);
                }
            }

            @JavascriptInterface
            public void share() {
            }

            @JavascriptInterface
            public void goback() {
                // Posts code 3 rather than calling goBack directly, because WebView navigation
                // must happen on the main thread.
                handler.sendEmptyMessage(3);
            }
            @JavascriptInterface
            public void androidBuyVIP(String month, String price, String type, String userid) {
                // The page passes months, price, a purchase type code ("1" buys VIP, "2" upgrades
                // to SVIP, "3" buys SVIP) and a user id. The dialog is built on the UI thread
                // because this call arrives on the bridge thread.
                runOnUiThread(() -> showPayTypeDialog(month, price, type, userid));
            }
        }, "androidweb");
    }

    /**
     * 选择支付方式弹窗
     */
    public void showPayTypeDialog(String month, String price, String type, String userid) {
        // Each call inflates a new bottom sheet and rebinds the shared view fields to it. The
        // dialog keeps its choice in strPayType, and tvNext sends the request that matches that
        // choice.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_svip_select_paytype, null);

        Dialog dialog = DialogUtils.showBottomDialog(this, view);

        dialog.show();

        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        tvNext = (TextView) view.findViewById(R.id.tvNext);
        tvAmount = (TextView) view.findViewById(R.id.tvAmount);
        tvYuePay = (TextView) view.findViewById(R.id.tvYuePay);
        tvTenPay = (TextView) view.findViewById(R.id.tvTenPay);
        tvAliPay = (TextView) view.findViewById(R.id.tvAliPay);
        tvBangzPay = (TextView) view.findViewById(R.id.tvBangzPay);

        drawYuePay = getResources().getDrawable(R.drawable.icon_svip_qb);
        drawYuePay.setBounds(0, 0, drawYuePay.getMinimumWidth(), drawYuePay.getMinimumHeight());

        drawTenPay = getResources().getDrawable(R.drawable.icon_svip_wx);
        drawTenPay.setBounds(0, 0, drawTenPay.getMinimumWidth(), drawTenPay.getMinimumHeight());

        drawAliPay = getResources().getDrawable(R.drawable.icon_svip_zfb);
        drawAliPay.setBounds(0, 0, drawAliPay.getMinimumWidth(), drawAliPay.getMinimumHeight());

        drawBangzPay = getResources().getDrawable(R.drawable.icon_svip_bz);
        drawBangzPay.setBounds(0, 0, drawAliPay.getMinimumWidth(), drawAliPay.getMinimumHeight());

        drawChoose = getResources().getDrawable(R.drawable.qb_pay_type_checked);
        drawChoose.setBounds(0, 0, drawChoose.getMinimumWidth(), drawChoose.getMinimumHeight());

        // Wallet balance starts selected here; the balance checks at the end of the method may
        // then move the selection to WeChat.
        tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
        tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
        tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
        tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
        strPayType = strYuePay;


        // The four option listeners follow one pattern: the check-mark drawable goes on the right
        // of the tapped option only, strPayType takes that option's constant, and the amount text
        // is redrawn.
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
                // Diamond prices are ten per yuan: price "19.9" times "10" gives 199.0,
                // stripTrailingZeros then toPlainString gives "199", shown as "199 邦钻".
                tvAmount.setText(BigDecimalUtil.mul(price, "10").stripTrailingZeros().toPlainString() + " 邦钻");
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reference comparison works here because strPayType is only ever assigned one of
                // the four final constant fields. The last else covers the diamond option.
                if (strPayType == strYuePay) {//钱包余额支付
                    showYuePayPwdWriteDialog(month, price, type, userid);
                } else if (strPayType == strTenPay) {//微信支付
                    //显示加载
                    showDelayLoading("正在购买，请稍后...", true);
                    // The type code picks the presenter call ("1" buy VIP, "2" upgrade to SVIP,
                    // "3" buy SVIP), and any other value sends no request. WeChat and Alipay
                    // replies arrive in the matching ...ByWXSuccess and ...ByZFBSuccess callbacks.
                    if (type.equals("1")) {
                        getPresenter().buyVIPByWX(userid, month);
                    } else if (type.equals("2")) {
                        getPresenter().upgradeSVIPByWX(userid, month);
                    } else if (type.equals("3")) {
                        getPresenter().buySVIPByWX(userid, month);
                    }
                } else if (strPayType == strAliPay) {
                    //显示加载
                    showDelayLoading("正在购买，请稍后...", true);
                    if (type.equals("1")) {
                        getPresenter().buyVIPByZFB(userid, month);
                    } else if (type.equals("2")) {
                        getPresenter().upgradeSVIPByZFB(userid, month);
                    } else if (type.equals("3")) {
                        getPresenter().buySVIPByZFB(userid, month);
                    }
                } else {//邦钻支付
                    //显示加载
                    showDelayLoading("正在购买，请稍后...", true);
                    if (type.equals("1")) {
                        getPresenter().buyVIPByDiam(userid, month);
                    } else if (type.equals("2")) {
                        getPresenter().upgradeSVIPByDiam(userid, month);
                    } else if (type.equals("3")) {
                        getPresenter().buySVIPByDiam(userid, month);
                    }
                }
                // Closes the selection sheet for every option. For wallet payment the password
                // sheet opened above stays in its place.
                dialog.dismiss();
            }
        });

        tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));

        //余额
        String findRemindHtml = String.format(tvYuePay.getHint().toString()
                + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(TextUtils.isEmpty(qianBaoNum) ? "0.00" : qianBaoNum));

        // The hint text from the layout is the label, and the remaining balance is added in grey
        // HTML, for example a balance of 25.5 is shown as (剩余¥25.50) if formatNumber gives two
        // decimals.
        tvYuePay.setText(Html.fromHtml(findRemindHtml));

        //邦钻
        String bangzHtml = String.format(tvBangzPay.getHint().toString()
                + "<font color=\"#999999\">（剩余%s）</font>", bangZNum);

        tvBangzPay.setText(Html.fromHtml(bangzHtml));

        // When the wallet cannot cover the price, the option is greyed out and a programmatic
        // click on the WeChat option moves both the check mark and strPayType there.
        if (!isCheckYuepayEnough(price, qianBaoNum)) {//余额不足
            tvYuePay.setEnabled(false);
            tvYuePay.setTextColor(Color.parseColor("#999999"));
            view.findViewById(R.id.tvTenPay).performClick();
        } else {//余额充足
            // Clicking the wallet option again reapplies its selection and resets the amount text
            // to the yuan price.
            view.findViewById(R.id.tvYuePay).performClick();
        }
        // Only disables the diamond option; the current selection is not changed by this check.
        if (!isCheckYuepayEnough(price, bangZNum)) {//邦钻不足
            tvBangzPay.setEnabled(false);
            tvBangzPay.setTextColor(Color.parseColor("#999999"));
        }
    }


    /**
     * 钱包余额支付输入密码弹窗
     */
    public void showYuePayPwdWriteDialog(String month, String price, String type, String userid) {
        // Opened only from the wallet option of showPayTypeDialog. The purchase fires once the
        // password widget reports input finished, with no confirm button.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_zfb_buy_yuepay_pwdinput, null);

        yuePayPwdWriteDialog = DialogUtils.showBottomDialog(this, dialogView);

        yuePayPwdWriteDialog.show();

        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.ivClose);
        TextView tvPwdForget = (TextView) dialogView.findViewById(R.id.tvPwdForget);
        TextView tvAmount = (TextView) dialogView.findViewById(R.id.tvAmount);
        // Rebinds the shared tvYuePay field to the row in this sheet, so its click reopens the
        // selection sheet with the same purchase arguments; that call then rebinds the field
        // again.
        tvYuePay = (TextView) dialogView.findViewById(R.id.tvYuePay);
        etPayPwd = (PayPsdInputView) dialogView.findViewById(R.id.etPayPwd);
        tvPwdStateRemind = (TextView) dialogView.findViewById(R.id.tvPwdStateRemind);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yuePayPwdWriteDialog.dismiss();
            }
        });

        tvPwdForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VipCenterActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 4102);
                startActivity(intent);
            }
        });

        // Opens the selection sheet first, then dismisses this one, so the user can switch payment
        // method without losing the order details.
        tvYuePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayTypeDialog(month, price, type, userid);
                yuePayPwdWriteDialog.dismiss();
            }
        });

        // 支付密码比较输入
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
            public void inputFinished(String inputPsd) {
                // Dismisses the sheet before the request so the loading dialog is shown alone. The
                // entered password goes to the wallet purchase call with the same type code
                // mapping as showPayTypeDialog.
                yuePayPwdWriteDialog.dismiss();

                showDelayLoading("正在购买，请稍后...", true);
                if (type.equals("1")) {
                    getPresenter().buyVIPByBL(userid, month, inputPsd, "");
                } else if (type.equals("2")) {
                    getPresenter().upgradeSVIPByBL(userid, month, inputPsd, "");
                } else if (type.equals("3")) {
                    getPresenter().buySVIPByBL(userid, month, inputPsd, "");
                }
            }
        });
        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean hasValue) {
                if (!hasValue) {
                    tvPwdStateRemind.setText("");
                }
            }
        });


        // Shows the yuan price. There is no diamond conversion here because this path pays only
        // from the wallet.
        tvAmount.setText("支付金额：¥" + BigDecimalUtil.formatNumber(price));

        String findRemindHtml = String.format(tvYuePay.getHint().toString()
                + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(TextUtils.isEmpty(qianBaoNum) ? "0.00" : qianBaoNum));

        tvYuePay.setText(Html.fromHtml(findRemindHtml));

        // Opens the soft keyboard on the password field right away, so the user can type without
        // tapping it.
        KeyboardUtil.openKeyBoard(this, etPayPwd);
    }


    /**
     * 检测余额是否足够支付的逻辑
     *
     * @param priceByQb 商品需要支付的钱包余额
     * @param remind    剩余的钱包余额
     * @return true 足够  false 余额不足
     */
    private boolean isCheckYuepayEnough(String priceByQb, String remind) {
        // Both strings are rounded to two decimals before comparing. Price "30" against balance
        // "25.5" compares 25.50 with 30.00 and returns false, and balance "30.00" against the same
        // price returns true because equal counts as enough.
        boolean result;
        //其中一个无法转换成数值
        BigDecimal b1 = BigDecimalUtil.round(priceByQb, 2);
        BigDecimal b2 = BigDecimalUtil.round(remind, 2);
        // If round returns null for either string, the method returns false, so that option is
        // treated as not enough.
        if (b1 == null || b2 == null) {
            result = false;
        } else {
            if (b2.compareTo(b1) >= 0) {//剩余的余额大于等于支付余额
                result = true;
            } else {//余额不足
                result = false;
            }
        }
        return result;
    }

    /**
     * 支付成功的处理方式
     */
    private void PaySuccess(ResponseData<PaySucceed> data) {
        // Reloads the page so it can show the new membership state after payment.
        if (null != webView) {
            webView.reload();
        }

        // Reads the order details now so they can go to the result screen below.
        PaySucceed paySucceed = data.getData();

        // 获取一次Account的值。确保跳转后输入密码框显示的值是最新值
        getPresenter().getAccount(App.getLoginBean().getUserId());

        // 跳转支付成功界面的方式
        Intent intent = new Intent(VipCenterActivity.this, ContentActivity.class);
        // Fragment key 86785 opens the payment result screen, and the PaySucceed bean is passed as
        // the "data" extra.
        intent.putExtra("key_fragment", 86785);
        intent.putExtra("data", paySucceed);
        startActivity(intent);
        // Only the wallet path creates this dialog, so it may still be null after a diamond
        // payment.
        if (yuePayPwdWriteDialog != null) {
            yuePayPwdWriteDialog.dismiss();//关闭钱包余额信息界面
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * 点击返回上一页面而不是退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first and closes the activity only when the WebView has
        // no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {//点击返回按钮的时候判断有没有上一页
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        // Starts the page load and the account request together; the balances may arrive after the
        // page is shown.
        initWebView();
        // With no logged-in user, no account request is sent and both balances stay empty.
        if (App.getLoginBean() != null) {
            getPresenter().getAccount(App.getLoginBean().getUserId());
        }
    }

    @Override
    public void initUI() {

    }

    @Override
    public VipCenterPresenter createPresenter() {
        return new VipCenterPresenter(getApp());
    }

    /**
     * All twelve purchase callbacks begin with message 4 to close the loading dialog opened when
     * the request was sent. Diamond and wallet successes then finish the order through PaySuccess,
     * and a server failure shows the server's message.
     */
    @Override
    public void buySVIPByDiamSuccess(ResponseData<PaySucceed> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            PaySuccess(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void buySVIPByBLSuccess(ResponseData<PaySucceed> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            PaySuccess(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * WeChat purchases are two steps: the server returns order parameters, and presenter.tenpay
     * starts the WeChat payment. The final result comes back later as a GroupDataSynEvent with key
     * 1007.
     */
    @Override
    public void buySVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            AddAccountDiamByTenpayBean wxBean = data.getData();
            if (wxBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().tenpay(VipCenterActivity.this, wxBean, "");
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Alipay purchases pass the order number and signed order string from the server to
     * presenter.alipay, which reports back through alipayPaySuccess, alipayPayFail or
     * alipayParamNullRemind.
     */
    @Override
    public void buySVIPByZFBSuccess(ResponseData<AlipayBean> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            AlipayBean alipayBean = data.getData();
            if (alipayBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().alipay(VipCenterActivity.this, alipayBean.getOrderNo(), alipayBean.getOrderString());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same handling as buySVIPByDiamSuccess, for the SVIP upgrade paid with diamonds.
     */
    @Override
    public void upgradeSVIPByDiamSuccess(ResponseData<PaySucceed> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            PaySuccess(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same handling as buySVIPByBLSuccess, for the SVIP upgrade paid from the wallet with a
     * password.
     */
    @Override
    public void upgradeSVIPByBLSuccess(ResponseData<PaySucceed> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            PaySuccess(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same two-step WeChat flow as buySVIPByWXSuccess, for the SVIP upgrade.
     */
    @Override
    public void upgradeSVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            AddAccountDiamByTenpayBean wxBean = data.getData();
            if (wxBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().tenpay(VipCenterActivity.this, wxBean, "");
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same Alipay handoff as buySVIPByZFBSuccess, for the SVIP upgrade.
     */
    @Override
    public void upgradeSVIPByZFBSuccess(ResponseData<AlipayBean> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            AlipayBean alipayBean = data.getData();
            if (alipayBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().alipay(VipCenterActivity.this, alipayBean.getOrderNo(), alipayBean.getOrderString());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same handling as the other diamond callbacks, for the plain VIP purchase.
     */
    @Override
    public void buyVIPByDiamSuccess(ResponseData<PaySucceed> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            PaySuccess(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same handling as the other wallet callbacks, for the plain VIP purchase.
     */
    @Override
    public void buyVIPByBLSuccess(ResponseData<PaySucceed> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            PaySuccess(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same WeChat handoff as the other ...ByWXSuccess callbacks, for the plain VIP purchase.
     */
    @Override
    public void buyVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            AddAccountDiamByTenpayBean wxBean = data.getData();
            if (wxBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().tenpay(VipCenterActivity.this, wxBean, "");
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same Alipay handoff as the other ...ByZFBSuccess callbacks, for the plain VIP purchase.
     */
    @Override
    public void buyVIPByZFBSuccess(ResponseData<AlipayBean> data) {
        handler.sendEmptyMessage(4);
        if (data.isSuccess()) {
            AlipayBean alipayBean = data.getData();
            if (alipayBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().alipay(VipCenterActivity.this, alipayBean.getOrderNo(), alipayBean.getOrderString());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {
        // On failure the earlier balances are kept, so the dialogs keep showing the last known
        // values.
        if (data.isSuccess()) {
            AccountBean accountBean = data.getData();
            // String concatenation turns the numeric fields into text that isCheckYuepayEnough and
            // the dialog labels can use.
            qianBaoNum = "" + accountBean.totalAmount;
            bangZNum = "" + accountBean.diamNum;
        }
    }

    /**
     * Shown when the presenter finds the Alipay configuration empty. Only the OK button closes the
     * loading dialog.
     */
    @Override
    public void alipayParamNullRemind() {
        new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage("支付宝需要配置APPID | RSA_PRIVATE")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        handler.sendEmptyMessage(4);
                    }
                }).show();
    }

    /**
     * Closes the loading dialog only; the result string is not read here.
     */
    @Override
    public void alipayPaySuccess(String result) {
        handler.sendEmptyMessage(4);
    }

    @Override
    public void alipayPayFail(String msg) {
        ToastMaster.toast(msg);
    }


    /**
     * Runs on the main thread through EventBus. Key 1007 carries the WeChat payment result, and
     * here it only closes the loading dialog left open since the purchase request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1007) {//微信支付的结果
            event.data.toString();

            handler.sendEmptyMessage(4);//关闭加载弹窗
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request would otherwise leave the loading dialog up, so every error closes it.
        handler.sendEmptyMessage(4);//关闭加载弹窗
    }

    @Override
    public void onCompleted() {

    }

    /**
     * A single LoadingDialog is created on first use and reused, so repeated purchases do not
     * stack dialogs.
     */
    LoadingDialog delayDialog = null;

    /**
     * 一般是当用户点击提交按钮的时候显示延迟加载框
     */
    @Override
    public void showDelayLoading(String msg, boolean cancelable) {
        // cancelable takes effect only when the dialog is first built; later calls just update the
        // message text.
        if (delayDialog == null) {
            delayDialog = new LoadingDialog(this, "" + msg, cancelable);
        } else {
            delayDialog.setResult("" + msg);
        }
        delayDialog.show();
    }

    /**
     * 支付结束后关闭 showDelayLoading()
     */
    @Override
    public void closeDelayLoading() {
        // Safe to call before any loading dialog exists, which happens when an error or payment
        // event arrives first.
        if (delayDialog != null) {
            delayDialog.close();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_center;
    }

    /**
     * Holds the selected payment option and is set by the option listeners in showPayTypeDialog.
     * Only one of the four constants below ever replaces its empty start value.
     */
    private String strPayType = "";

    /**
     * These labels double as identity tokens for the tvNext branch, which compares them by
     * reference.
     */
    private final String strYuePay = "钱包余额支付";
    private final String strTenPay = "微信支付";
    private final String strAliPay = "支付宝支付";
    private final String strBangzPay = "邦钻支付";
}
