/*
 * Hosts a membership web page in a WebView and turns the page's JavaScript calls into native VIP
 * and SVIP purchases. The page reaches native code through the androidweb bridge. androidBuyVIP
 * opens a bottom sheet where the user picks wallet balance, WeChat, Alipay or diamond payment, and
 * wallet payment adds a password sheet. The chosen method and the confirm code pick one presenter
 * purchase call, and the presenter answers through the VipCenterView callbacks: these either
 * finish the purchase or pass order data on to the presenter's tenpay or alipay call. Bridge
 * methods and callbacks route UI work through the shared handler, and the balances cached by
 * initData are read each time a sheet opens.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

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
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_vip.bean.AlipayBean;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.module_vip.presenter.VipCenterPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.VipCenterView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.PayPsdInputView;

import java.math.BigDecimal;
import java.text.ParseException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the membership center: the presenter does the network and payment work, and this
 * fragment owns the WebView, the two payment sheets and the state they share.
 */
public class VipCenterFragment extends BaseFragment<VipCenterView, VipCenterPresenter> implements VipCenterView {
    /**
     * Holds the password sheet opened most recently, so that PaySuccess can close it. Each call to
     * showYuePayPwdWriteDialog replaces it.
     */
    Dialog yuePayPwdWriteDialog;

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    private String url = "";
    private boolean isMyVip;
    /**
     * Starts true and nothing in this class sets it false, so toAppLogin opens the login screen on
     * every call.
     */
    private boolean isShow = true;
    /**
     * Written by onPageStarted on the main thread and read by the bridge getters on the WebView's
     * JavaScript thread. volatile makes the newest value visible to that thread.
     */
    private volatile boolean trustedPage = false;

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A presenter error only closes the loading overlay through message 4. Nothing is shown to
        // the user here.
        handler.sendEmptyMessage(4);
    }

    /**
     * Filled by getAccountSuccess with the text of the account's totalAmount and diamNum. Until
     * that first success both stay empty, and the sheet then shows the wallet balance as 0.00.
     */
    private String qianBaoNum = "";
    private String bangZNum = "";

    @Override
    public void initData() {
        // Must be read before initWebView, because it chooses which membership page gets loaded.
        isMyVip = getIntent().getBooleanExtra("isMyVip", false);
        initWebView();
        // With no login bean, no account request is made and the cached balances stay empty.
        if (App.getLoginBean() != null) {
            getPresenter().getAccount(App.getLoginBean().getUserId());
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_center;
    }

    @Override
    public void initUI() {
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the fragment. Bridge methods and callbacks post codes to it: 0 hides the progress
     * bar, 1 finishes, 2 toasts, 3 steps back in web history or finishes, 4 closes the loading
     * overlay, 5 shows it with the purchase text.
     */
    @SuppressLint("HandlerLeak") public Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    progressBar.setVisibility(View.GONE);
                    break;
                case 1:
                    finish();
                    break;
                case 2:
                    ToastMaster.toast("分享");
                    break;
                case 3:
                    // Falls back to finishing the host when the WebView is gone or has no history
                    // left.
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish(); // webview不能后退的时候动作
                    }
                    break;
                case 4:
                    closeDelayLoading();
                    break;
                case 5:
                    showDelayLoading("正在购买，请稍后...", true);
                    break;
            }
        }
    };

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigation itself, so links stay
                // inside this view.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Uri uri = Uri.parse(url);
                // Recomputed at every page start. It is true only for the https scheme on the one
                // exact host. An http URL on the same host, or any other host, sets it false, and
                // the bridge getters then return empty strings.
                trustedPage = "https".equals(uri.getScheme()) && "h5.vipcenter.example".equals(uri.getHost());
                super.onPageStarted(view, url, favicon);
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript is required here: the page calls the androidweb bridge.
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true); // 支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setSaveFormData(true); // 保存表单数据
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This call replaces the NARROW_COLUMNS value set just above, so SINGLE_COLUMN is in
        // effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // 监听进度
            @Override public void onProgressChanged(WebView view, int newProgress) {
                // Only full progress hides the bar. Nothing here makes it visible again, so later
                // loads such as the post-payment reload show no bar.
                if (newProgress == 100) {
                    handler.sendEmptyMessage(0);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // isMyVip picks between the member's own page and the general user-center page on the same
        // host.
        if (isMyVip) {
            url = "https://h5.vipcenter.example//membership/#/membership/myself";
        } else {
            url = "https://h5.vipcenter.example//membership/#/membership/user-center";
        }
        webView.loadUrl(url);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the back key only on key-down when web history exists. Returning false
                // otherwise lets the host handle back, which reaches onBackPressed.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        // Bridge methods run on a WebView background thread, not the main thread. That is why they
        // post to the handler or use runOnUiThread instead of touching views. Pages see this
        // object as androidweb.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface public void goback() {
                // Message 3 goes back in web history, or finishes when none remains.
                handler.sendEmptyMessage(3);
            }

            @JavascriptInterface public void share() {

            }

            // Gives the session token only while trustedPage holds and a login bean exists. In
            // every other case it returns an empty string.
            @JavascriptInterface public String getToken() {
                if (trustedPage && null != App.getLoginBean()) {
                    return App.getLoginBean().getToken();
                } else {
                    return "";
                }
            }

            // Uses the same guard as getToken, for the user id.
            @JavascriptInterface public String getUserId() {
                if (trustedPage && null != App.getLoginBean()) {
                    return App.getLoginBean().getUserId();
                } else {
                    return "";
                }
            }

            @JavascriptInterface public void androidBuyVIP(String month, String price, String confirm, String userid) {
                // All four arguments are passed on untouched. confirm is read only when the user
                // presses pay, where "1", "2" and "3" choose the purchase kind.
                getActivity().runOnUiThread(() -> showPayTypeDialog(month, price, confirm, userid));
            }

            @JavascriptInterface public void toAppLogin() {
                if (isShow) {
                    Intent intent = new Intent(getActivity(), ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    // Opens the login screen (key_fragment 768) and asks for a result with request
                    // code 505.
                    startActivityForResult(intent, 505);
                }
            }
        }, "androidweb"//JS调用别名
        );
    }

    /**
     * Widget and drawable fields shared by the click listeners. showPayTypeDialog rebinds them
     * each time a sheet opens.
     */
    private ImageView ivClose;
    private TextView tvAmount;
    private TextView tvNext;      // 支付按钮
    private TextView tvYuePay;  // 钱包支付
    private TextView tvTenPay;  // 腾讯支付
    private TextView tvAliPay;  // 支付宝支付
    private TextView tvBangzPay;  // 邦钻支付
    private Drawable drawYuePay;
    private Drawable drawTenPay;
    private Drawable drawAliPay;
    private Drawable drawBangzPay;
    private Drawable drawChoose;

    /**
     * Builds and shows the payment-method sheet for one offer. It shows balances, disables methods
     * that cannot cover the price, and preselects wallet or WeChat. The pay button then starts the
     * matching purchase.
     */
    public void showPayTypeDialog(final String month, final String price, final String confirm, final String userid) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_svip_select_paytype, null);
        final Dialog bottomDialog = DialogUtils.showBottomDialog(getActivity(), view);
        bottomDialog.show();

        ivClose = view.findViewById(R.id.ivClose);
        tvNext = view.findViewById(R.id.tvNext);
        tvAmount = view.findViewById(R.id.tvAmount); // 支付金额
        tvYuePay = view.findViewById(R.id.tvYuePay);
        tvTenPay = view.findViewById(R.id.tvTenPay);
        tvAliPay = view.findViewById(R.id.tvAliPay);
        tvBangzPay = view.findViewById(R.id.tvBangzPay);

        // setCompoundDrawables draws a drawable only inside its bounds, so each icon gets bounds
        // sized to its own minimum dimensions.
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


        // Initial state shows the wallet row as checked. The performClick further down picks the
        // real default once the balances are checked.
        tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
        tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
        tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
        tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
        strPayType = strYuePay;

        // Each row listener redraws all four rows so that only the tapped row carries the check
        // mark. It then records the method in strPayType and updates the amount label.
        tvYuePay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, drawChoose, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
                strPayType = strYuePay;
                tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
            }
        });

        tvTenPay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, drawChoose, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
                strPayType = strTenPay;
                tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
            }
        });

        tvAliPay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, drawChoose, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, null, null);
                strPayType = strAliPay;
                tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
            }
        });
        tvBangzPay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tvYuePay.setCompoundDrawables(drawYuePay, null, null, null);
                tvTenPay.setCompoundDrawables(drawTenPay, null, null, null);
                tvAliPay.setCompoundDrawables(drawAliPay, null, null, null);
                tvBangzPay.setCompoundDrawables(drawBangzPay, null, drawChoose, null);
                strPayType = strBangzPay;
                // Diamond cost is the price times 10. For example, if the product is 300.0,
                // stripTrailingZeros gives 3E+2 and toPlainString turns it back into 300, so the
                // label reads "300 邦钻".
                tvAmount.setText(BigDecimalUtil.mul(price, "10").stripTrailingZeros().toPlainString() + " 邦钻");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Compared by reference against the constant fields. After this sheet opens,
                // strPayType only ever holds one of those four constants, so the final else covers
                // diamond payment.
                if (strPayType == strYuePay) { // 钱包支付, 密码验证
                    showYuePayPwdWriteDialog(month, price, confirm, userid); // 弹出钱包支付密码验证框
                } else if (strPayType == strTenPay) { // 微信支付
                    handler.sendEmptyMessage(5);
                    // Amount and message are stored on the shared PaySucceed before the request.
                    // Confirm codes "2" and "3" store the same SVIP message, and codes other than
                    // "1" to "3" make no presenter call.
                    alipayAndTenpaySucceed.setOrderAmount(price);
                    if (confirm.equals("1")) {
                        alipayAndTenpaySucceed.setMsg("成功购买了邦族VIP会员");
                        getPresenter().buyVIPByWX(userid, month);
                    } else if (confirm.equals("2")) {
                        alipayAndTenpaySucceed.setMsg("成功购买了邦族SVIP会员");
                        getPresenter().upgradeSVIPByWX(userid, month);
                    } else if (confirm.equals("3")) {
                        alipayAndTenpaySucceed.setMsg("成功购买了邦族SVIP会员");
                        getPresenter().buySVIPByWX(userid, month);
                    }
                } else if (strPayType == strAliPay) { // 支付宝支付
                    handler.sendEmptyMessage(5);
                    alipayAndTenpaySucceed.setOrderAmount(price);
                    if (confirm.equals("1")) {
                        alipayAndTenpaySucceed.setMsg("成功购买了邦族VIP会员");
                        getPresenter().buyVIPByZFB(userid, month);
                    } else if (confirm.equals("2")) {
                        alipayAndTenpaySucceed.setMsg("成功购买了邦族SVIP会员");
                        getPresenter().upgradeSVIPByZFB(userid, month);
                    } else if (confirm.equals("3")) {
                        alipayAndTenpaySucceed.setMsg("成功购买了邦族SVIP会员");
                        getPresenter().buySVIPByZFB(userid, month);
                    }
                } else { // 钻石支付
                    // Diamond purchases do not touch alipayAndTenpaySucceed. Their result comes
                    // back as the server's PaySucceed in PaySuccess.
                    handler.sendEmptyMessage(5);
                    if (confirm.equals("1")) {
                        getPresenter().buyVIPByDiam(userid, month);
                    } else if (confirm.equals("2")) {
                        getPresenter().upgradeSVIPByDiam(userid, month);
                    } else if (confirm.equals("3")) {
                        getPresenter().buySVIPByDiam(userid, month);
                    }
                }
                // The sheet closes after every pay press. On the wallet path the password sheet
                // has already been opened on top of it.
                bottomDialog.dismiss();
            }
        });

        tvAmount.setText("￥" + BigDecimalUtil.formatNumber(price));
        // 剩余钱
        String tvYueString = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(TextUtils.isEmpty(qianBaoNum) ? "0.00" : qianBaoNum));
        tvYuePay.setText(Html.fromHtml(tvYueString));

        String tvBangzhuanString = String.format(tvBangzPay.getHint().toString() + "<font color=\"#999999\">（剩余%s）</font>", bangZNum);
        tvBangzPay.setText(Html.fromHtml(tvBangzhuanString));

        // Preselection depends on the balance. For price "30" and wallet "25.5", 25.50 is less
        // than 30.00, so the wallet row is greyed and disabled and the WeChat row is clicked.
        // Otherwise the wallet row is clicked. performClick runs the listeners above, so the check
        // mark and strPayType follow.
        if (!isCheckYuepayEnough(price, qianBaoNum)) { // 钱包余额不足
            tvYuePay.setEnabled(false); // 钱包支付为不可点击状态
            tvYuePay.setTextColor(Color.parseColor("#999999"));
            view.findViewById(R.id.tvTenPay).performClick();
        } else {
            view.findViewById(R.id.tvYuePay).performClick();
        }

        // Runs after preselection, so it only disables the diamond row and never changes the
        // selected method. It compares the diamond count with price as given.
        if (!isCheckYuepayEnough(price, bangZNum)) { // 邦钻余额不足
            tvBangzPay.setEnabled(false);
            tvBangzPay.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Empty until showPayTypeDialog runs. After that it holds one of the four constants below.
     */
    private String strPayType = "";
    private final String strYuePay = "钱包余额支付";
    private final String strTenPay = "微信支付";
    private final String strAliPay = "支付宝支付";
    private final String strBangzPay = "邦钻支付";

    /**
     * Bound by showYuePayPwdWriteDialog to the current password sheet.
     */
    TextView tvPwdStateRemind;
    PayPsdInputView etPayPwd;

    /**
     * Shows the password sheet for wallet payment. Entering a full password closes the sheet and
     * calls the BL purchase variant that matches confirm, passing the password.
     */
    public void showYuePayPwdWriteDialog(final String month, final String price, final String confirm, final String userid) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wallet_zfb_buy_yuepay_pwdinput, null);
        yuePayPwdWriteDialog = DialogUtils.showBottomDialog(getActivity(), view);
        yuePayPwdWriteDialog.show();

        ImageView ivCloseButton = view.findViewById(R.id.ivClose);
        TextView tvPwdForget = view.findViewById(R.id.tvPwdForget);
        TextView tvPayAmount = view.findViewById(R.id.tvAmount);
        // Rebinds the shared tvYuePay field to this sheet's row. The field refers to it until
        // showPayTypeDialog runs again and rebinds it.
        tvYuePay = view.findViewById(R.id.tvYuePay);

        etPayPwd = view.findViewById(R.id.etPayPwd);
        tvPwdStateRemind = view.findViewById(R.id.tvPwdStateRemind);

        ivCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                yuePayPwdWriteDialog.dismiss();
            }
        });

        tvPwdForget.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                // Forgot-password opens the screen with key_fragment 4102. The password sheet
                // stays open behind it.
                intent.putExtra("key_fragment", 4102);
                startActivity(intent);
            }
        });

        // Tapping the wallet row here reopens the method sheet, which preselects again, and closes
        // this sheet.
        tvYuePay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showPayTypeDialog(month, price, confirm, userid);
                yuePayPwdWriteDialog.dismiss();
            }
        });

        etPayPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            // onDifference and onEqual only give feedback. The purchase starts from inputFinished
            // alone.
            @Override public void onDifference(String oldPsw, String newPsw) {
                ToastMaster.toast("密码错误");
                tvPwdStateRemind.setText("您输入的支付密码有误");
            }

            @Override public void onEqual(String psw) {
                ToastMaster.toast("密码正确");
            }

            @Override
            public void inputFinished(String yourPsw) { // 输入完毕
                // Closes the sheet before the request and shows the loading overlay. The final
                // argument is always an empty string.
                yuePayPwdWriteDialog.dismiss();
                handler.sendEmptyMessage(5);
                if (confirm.equals("1")) {
                    getPresenter().buyVIPByBL(userid, month, yourPsw, "");
                } else if (confirm.equals("2")) {
                    getPresenter().upgradeSVIPByBL(userid, month, yourPsw, "");
                } else if (confirm.equals("3")) {
                    getPresenter().buySVIPByBL(userid, month, yourPsw, "");
                }
            }
        });

        etPayPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override public void passwordChanged(boolean isHasPassword) {
                // Clears the error text once the field has been emptied, so a fresh attempt starts
                // without the old message.
                if (!isHasPassword) tvPwdStateRemind.setText("");
            }
        });
        tvPayAmount.setText("支付金额：¥" + BigDecimalUtil.formatNumber(price));
        // 剩余钱
        String tvYueString = String.format(tvYuePay.getHint().toString() + "<font color=\"#999999\">（剩余¥%s）</font>", BigDecimalUtil.formatNumber(TextUtils.isEmpty(qianBaoNum) ? "0.00" : qianBaoNum));
        tvYuePay.setText(Html.fromHtml(tvYueString));

        // Opens the soft keyboard on the password field right away.
        KeyboardUtil.openKeyBoard(getActivity(), etPayPwd);
    }

    /**
     * Rounds both values to 2 places and compares them, and an equal value counts as enough. For
     * example, price "9.9" and balance "9.90" both become 9.90, so it returns true. If either
     * rounding yields null, it returns false and the method is disabled.
     */
    private boolean isCheckYuepayEnough(String price, String qianbaoMoney) {
        BigDecimal priceDecimal = BigDecimalUtil.round(price, 2);
        BigDecimal qianbaoMoneyDecimal = BigDecimalUtil.round(qianbaoMoney, 2);

        if (priceDecimal == null || qianbaoMoneyDecimal == null) {
            return false;
        } else if (qianbaoMoneyDecimal.compareTo(priceDecimal) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * VIP 支付成功
     */
    private void PaySuccess(ResponseData<PaySucceed> responseData) {
        // Completes wallet and diamond purchases. It reloads the page so it shows the new status,
        // and re-fetches balances so the next sheet is current.
        if (webView != null) webView.reload();

        PaySucceed succeed = responseData.getData();
        // Needs a login bean. The purchase flows assume the user is logged in.
        getPresenter().getAccount(App.getLoginBean().getUserId());

        // Opens the result screen (key_fragment 86785) and passes the server's PaySucceed as the
        // "data" extra.
        Intent intent = new Intent(getActivity(), ContentActivity.class);
        intent.putExtra("key_fragment", 86785);
        intent.putExtra("data", succeed);
        startActivity(intent);

        if (yuePayPwdWriteDialog != null) {
            yuePayPwdWriteDialog.dismiss();
        }

        // 刷新会员等级
        getPresenter().queryUserInfo(App.getLoginBean().getUserId(), App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
            // Copies only vipLevel and vipType from the fetched user into the cached login bean,
            // then stores it through App.setLoginBean. A failed or empty response leaves it
            // unchanged.
            @Override public void onNext(ResponseData<User> responseData) {
                if (responseData.isSuccess() && responseData.getData() != null) {
                    User user = responseData.getData();
                    LoginBean loginBean = App.getLoginBean();
                    loginBean.setVipLevel(user.vipLevel);
                    loginBean.setVipType(user.vipType);
                    App.setLoginBean(loginBean);
                }
            }
        });
    }

    /**
     * Shared across one WeChat or Alipay purchase. Amount and message are set at the pay press,
     * payType becomes "3" or "4" on completion, and alipayAndTenpaySuccess adds the expiry text.
     */
    PaySucceed alipayAndTenpaySucceed = new PaySucceed();

    @Override
    public void onBackPressed() {
        // Mirrors the key listener: web history is consumed first, and only then is the host's
        // back handling used.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public VipCenterPresenter createPresenter() {
        return new VipCenterPresenter(getApp());
    }

    /**
     * Each purchase callback first closes the loading overlay, whatever the outcome. On failure
     * the server's message is toasted.
     */
    @Override public void buySVIPByDiamSuccess(ResponseData<PaySucceed> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            PaySuccess(responseData);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override public void buySVIPByBLSuccess(ResponseData<PaySucceed> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            PaySuccess(responseData);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * A WeChat order is not finished here. The order data goes to the presenter's tenpay call, and
     * missing data stops with an error toast.
     */
    @Override public void buySVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            AddAccountDiamByTenpayBean wxBean = responseData.getData(); // SVIP 使用微信支付
            if (wxBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().tenpay(getActivity(), wxBean, "");
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Passes the order number and signed order string to the presenter's alipay call. The outcome
     * comes back through alipayPaySuccess or alipayPayFail.
     */
    @Override public void buySVIPByZFBSuccess(ResponseData<AlipayBean> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            AlipayBean alipayBean = responseData.getData(); // SVIP 使用支付宝支付
            if (alipayBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }

            // SVIP 支付宝调取
            getPresenter().alipay(getActivity(), alipayBean.getOrderNo(), alipayBean.getOrderString());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Diamond upgrade to SVIP is handled the same way as the other diamond and wallet results,
     * through PaySuccess.
     */
    @Override public void upgradeSVIPByDiamSuccess(ResponseData<PaySucceed> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            PaySuccess(responseData);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override public void upgradeSVIPByBLSuccess(ResponseData<PaySucceed> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            PaySuccess(responseData);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Upgrade by WeChat uses the same order hand-off as buySVIPByWXSuccess.
     */
    @Override public void upgradeSVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            AddAccountDiamByTenpayBean wxBean = responseData.getData();
            if (wxBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().tenpay(getActivity(), wxBean, "");
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Upgrade by Alipay uses the same order hand-off as buySVIPByZFBSuccess.
     */
    @Override public void upgradeSVIPByZFBSuccess(ResponseData<AlipayBean> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            AlipayBean alipayBean = responseData.getData(); // SVIP 使用支付宝支付
            if (alipayBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }
            getPresenter().alipay(getActivity(), alipayBean.getOrderNo(), alipayBean.getOrderString());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override public void buyVIPByDiamSuccess(ResponseData<PaySucceed> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            PaySuccess(responseData);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Wallet VIP purchase; the result is handled by PaySuccess.
     */
    @Override public void buyVIPByBLSuccess(ResponseData<PaySucceed> result) {
        handler.sendEmptyMessage(4);
        if (result.isSuccess()) {
            PaySuccess(result);
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    @Override public void buyVIPByWXSuccess(ResponseData<AddAccountDiamByTenpayBean> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            AddAccountDiamByTenpayBean wxBean = responseData.getData(); // VIP 使用微信支付

            if (wxBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }

            getPresenter().tenpay(getActivity(), wxBean, "");
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override public void buyVIPByZFBSuccess(ResponseData<AlipayBean> responseData) {
        handler.sendEmptyMessage(4);
        if (responseData.isSuccess()) {
            AlipayBean alipayBean = responseData.getData(); // VIP 使用支付宝支付
            if (alipayBean == null) {
                ToastMaster.toast("支付异常，请稍后再试");
                return;
            }

            // VIP 支付宝调取
            getPresenter().alipay(getActivity(), alipayBean.getOrderNo(), alipayBean.getOrderString());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Caches the balances as text for the sheets. A failed response keeps the previous values.
     */
    @Override public void getAccountSuccess(ResponseData<AccountBean> responseData) {
        if (responseData.isSuccess()) {
            AccountBean account = responseData.getData(); // 帐户资产
            qianBaoNum = account.totalAmount + "";
            bangZNum = account.diamNum + ""; // 钻石
        }
    }

    /**
     * Shown when Alipay parameters are missing. Pressing the button closes the loading overlay.
     */
    @Override
    public void alipayParamNullRemind() {
        new AlertDialog.Builder(getActivity()).setTitle("警告").setMessage("支付宝需要配置APPID | RSA_PRIVATE").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                handler.sendEmptyMessage(4);
            }
        }).show();
    }

    /**
     * Alipay completion marks payType "3" and refreshes the cached VIP level. Unlike PaySuccess,
     * it does not reload the page or open a result screen here.
     */
    @Override
    public void alipayPaySuccess(String msg) {
        handler.sendEmptyMessage(4);
        alipayAndTenpaySucceed.setPayType("3");
        getPresenter().queryUserInfo(App.getLoginBean().getUserId(), App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
            @Override public void onNext(ResponseData<User> responseData) {
                if (responseData.isSuccess() && responseData.getData() != null) {
                    User user = responseData.getData();
                    LoginBean loginBean = App.getLoginBean();
                    loginBean.setVipLevel(user.vipLevel);
                    loginBean.setVipType(user.vipType);
                    App.setLoginBean(loginBean);
                }
            }
        });
    }

    @Override
    public void alipayPayFail(String msg) {
        // Shows the failure message it is given as a toast.
        ToastMaster.toast(msg);
    }

    /**
     * EventBus delivers this on the main thread. Only key 3065 is handled: it closes loading,
     * marks payType "4" and refreshes the cached VIP level. All other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3065) {
            event.data.toString();
            handler.sendEmptyMessage(4);
            alipayAndTenpaySucceed.setPayType("4");
            getPresenter().queryUserInfo(App.getLoginBean().getUserId(), App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
                @Override public void onNext(ResponseData<User> responseData) {
                    if (responseData.isSuccess() && responseData.getData() != null) {
                        User user = responseData.getData();
                        LoginBean loginBean = App.getLoginBean();
                        loginBean.setVipLevel(user.vipLevel);
                        loginBean.setVipType(user.vipType);
                        App.setLoginBean(loginBean);
                    }
                }
            });
        }
    }

    private void alipayAndTenpaySuccess(final PaySucceed succeed) {
        // Reloads the page and fetches the user. Only when the user has a loseDate is it
        // reformatted from yyyyMMddHHmmss to yyyy/MM/dd with a prefix, and only then is the result
        // screen opened with the given succeed.
        if (webView != null) webView.reload();

        getPresenter().queryUserInfo(App.getLoginBean().getUserId(), App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
            @Override public void onNext(ResponseData<User> responseData) {
                if (responseData.isSuccess() && responseData.getData() != null) {
                    User user = responseData.getData();
                    // VIP到期日期显示
                    if (user.getLoseDate() != null) {
                        try {
                            alipayAndTenpaySucceed.setLoseDate("会员有效期至" + DateUtils.dateFormat(DateUtils.dateParse(user.getLoseDate(), "yyyyMMddHHmmss"), "yyyy/MM/dd"));
                            Intent intent = new Intent(getActivity(), ContentActivity.class);
                            intent.putExtra("key_fragment", 86785);
                            intent.putExtra("data", succeed); // 后台返回的数据
                            startActivity(intent);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

}
