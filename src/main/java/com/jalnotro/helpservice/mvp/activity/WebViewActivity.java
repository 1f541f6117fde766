/*
 * Hosts a WebView page and gives it a JavaScript bridge named "androidweb" through which the page
 * can open native sharing, login, chat and other screens. onCreate binds views, clears cookies and
 * runs initData, which configures the WebView, registers the bridge and loads the url extra.
 * pageUrl follows each page load so isOwnPage can limit the token, user id and chat calls to the
 * opening site or the face-to-face invite site. Invite sharing passes through a chain of bottom
 * dialogs that set the shared fields inviteType, shareMainType and sharedType before a share
 * request goes to WebviewPresenter and the result is sent out as a link, a composed poster or
 * plain text. On the fate page the screen also adds shake detection and two sound effects.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.FateCallMessageBean;
import com.jalnotro.helpservice.bean.LinkMsgBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.bean.ToChatBean;
import com.jalnotro.helpservice.bean.WebViewActivityBean;
import com.jalnotro.helpservice.bean.WebViewBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_activity.ActivityPresenter;
import com.jalnotro.helpservice.module_activity.FloatingWindowInfoBean;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityMessage;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.GroupMessage;
import com.jalnotro.helpservice.module_chat.view.view.heyuan.HeYuanMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.mvp.base.BaseActivity2;
import com.jalnotro.helpservice.mvp.presenter.WebviewPresenter;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ImageUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity2 {
    /**
     * name becomes the bar title and url is the first page loaded; both are read from intent
     * extras. url is also what reLodingUrl reloads and the site isOwnPage compares against, and
     * initData calls url.contains, so url must be present.
     */
    private String name, url;
    // the page the WebView shows, set as it starts loading
    private volatile String pageUrl;

    /**
     * Holds the floating entrance data once initActivityEntranceInfo succeeds and stays null until
     * then; the logo click handler reads its url.
     */
    FloatingWindowInfoBean floatingWindowInfoBean;

    @BindView(R.id.tvBarTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.rlyTop)
    RelativeLayout rlyTop;

    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.clBar)
    ConstraintLayout clBar;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.ivTitleRight)
    ImageView ivTitleRight;
    @BindView(R.id.ivActivityLogo)
    ImageView ivActivityLogo;
    @BindView(R.id.ivActivityClose)
    ImageView ivActivityClose;
    @BindView(R.id.llActivityFloatentrace)
    LinearLayout llActivityFloatentrace;
    /**
     * Login state captured in onCreate; onResume turns it true when a login bean appears so the
     * page gets appLoginCallback only once per login.
     */
    private boolean isLogin = false;

    private WebviewPresenter webviewPresenter;
    private ActivityPresenter activityPresenter;
    /**
     * Built only in startShake for the fate page and stopped in onDestroy.
     */
    private ShakeListener shakeListener;
    /**
     * Shake gate: true lets the next shake call shakeCallback. onShake sets it false and the page
     * re-arms it through shakeComplete(true), so one shake fires once until the page is ready
     * again.
     */
    private boolean isShake = true;
    private String errorUrl = "file:///android_asset/disnet.html";
    /**
     * Share info parsed from the latest successful getShareInfo response; every response replaces
     * it, and poster threads read it after the callback has set it.
     */
    private WebViewBean webViewBean;
    Gson gson = new Gson();
    /**
     * "1" for general member invites and "2" for special member invites, as set by the two invite
     * bridge methods; it picks the QR logo, the face-to-face page and the imageUrl label.
     */
    public String inviteType = "1";
    private String shareMainType = "1";// 分享主接口类型：1链接 2二维码 3邀请码
    /**
     * Sent with every getShareInfo call and set by the submenus: "11" link share, "12" link copy,
     * "22" poster, "31" and "32" the two invite code items.
     */
    private String sharedType = "11";
    private SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load; they only mean something when soundPool was built for
     * the fate page.
     */
    private int startMusic, endMusic;
    /**
     * Parsed from the JSON string that the page's share-info functions return through
     * evaluateJavascript.
     */
    private WebViewActivityBean webViewActivityBean;
    boolean isInitActivityEntranceInfo = false;
    /**
     * Sent unchanged as the last-but-one argument of every getShareInfo call; null unless
     * assigned.
     */
    public String activityTarget = null;
    /**
     * Created on the main thread, so handleMessage runs there: what 0 hides the progress bar (sent
     * when loading reaches 100), 1 finishes the screen and 2 shows a toast.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
                default:
                    break;
            }
        }
    };
    /**
     * Passed as the image argument of ShareUtils.showShare; each dialog tap resets it from
     * inviteType before the request goes out.
     */
    String imageUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_webview);
        // Views must be bound before initUI and initData touch them, so this order cannot change.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        // Registered here so onEventMainThread receives string events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        isLogin = App.isLogin();
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        isInitActivityEntranceInfo = getIntent().getBooleanExtra("isInitActivityEntranceInfo", false);
        // Cookies are cleared before initData, so the first load starts without cookies from
        // earlier sessions.
        clearWebViewCache();
        initUI();
        initData();
        startShake();
        // Checked after the first loadUrl: with no network the no-network layout replaces llMain
        // and the bar is kept visible so the user can still leave.
        if (!NetworkUtil.isNetworkAvailableNoReminder(this)) {
            llNoNet.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
            clBar.setVisibility(View.VISIBLE);
        }
    }

    public void initUI() {
        // The top layout is hidden and clBar acts as the visible bar.
        rlyTop.setVisibility(View.GONE);
        // ivClose and ivLeft act the same way: they step back in the WebView history and finish
        // the screen only when there is no history left.
        RxView.clicks(ivClose).subscribe(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        RxView.clicks(ivActivityClose).subscribe(view -> {
            llActivityFloatentrace.setVisibility(View.GONE);
        });
        // The logo only shows after initActivityEntranceInfo stored a bean whose isShow is "1",
        // which is why its url can be read here; SINGLE_TOP reuses the target screen if it is
        // already on top.
        RxView.clicks(ivActivityLogo).subscribe(view -> {
            Intent intent = new Intent(WebViewActivity.this, LaxinrankWebViewActivity.class);
            intent.putExtra("name", "活动");
            intent.putExtra("url", floatingWindowInfoBean.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        // Both presenters get the application context and are unsubscribed in onDestroy.
        webviewPresenter = new WebviewPresenter(App.getInstance());
        activityPresenter = new ActivityPresenter(App.getInstance());
        RxView.clicks(ivLeft).subscribe(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
    }

    public void initData() {
        tvTitle.setText(name);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap favicon) {
                // Set at page start, before the new page's scripts can reach the bridge, so
                // isOwnPage judges the page now being shown.
                pageUrl = s;
                super.onPageStarted(view, s, favicon);
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the bridge and for evaluateJavascript; DOM storage, file
        // access and automatic window opening are also allowed for the loaded pages.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second setLayoutAlgorithm call replaces the first, so SINGLE_COLUMN is the layout
        // in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a progress of exactly 100 hides the bar, through handler message 0.
                if (newProgress == 100) {
                    handler.sendEmptyMessage(0);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press on the WebView steps back in its history when it can; otherwise
                // false lets the activity handle the key, where onKeyDown checks again.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // Exposed to page JavaScript as window.androidweb. The WebView calls these methods on a
        // background thread, so methods that touch views post their work with runOnUiThread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void share() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInviteTypeDialog(WebViewActivity.this);
                    }
                });
            }
            @JavascriptInterface
            public void share(String sign) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialog(sign);
                    }
                });
            }

            @JavascriptInterface
            public void toAppLogin() {
                // Ignored while the screen is paused or covered (isShow false); the login screen
                // result comes back to onActivityResult under request code 505.
                if (isShow) {
                    Intent intent = new Intent(WebViewActivity.this, ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivityForResult(intent, 505);
                }
            }
            @JavascriptInterface
            public void fateCallMessage(String message) {
                // Only the screen's own sites may read chat data; the JSON must carry
                // targetUserId, and the answer comes back through loadCallMessageCallback in
                // getLastMessage.
                if (!isOwnPage()) {
                    return;
                }
                FateCallMessageBean fateCallMessageBean = new Gson().fromJson(message, FateCallMessageBean.class);
                getLastMessage(fateCallMessageBean.getTargetUserId());
            }
            @JavascriptInterface
            public void startAudio(int type) {
                // Type 1 plays the start sound and any other value the end sound; soundPool is
                // built only when url is the fate page, so this call relies on coming from that
                // page.
                startMedia(type);
            }
            @JavascriptInterface
            public void autoSendMessage(String linkMsgJson) {
                // Gated like fateCallMessage; the JSON gives the message text and the list of user
                // ids that sendMessage posts to.
                if (!isOwnPage()) {
                    return;
                }
                LinkMsgBean linkMsgBean = new Gson().fromJson(linkMsgJson, LinkMsgBean.class);
                sendMessage(linkMsgBean);
            }
            @JavascriptInterface
            public void toChat(String chatJson) {
                // A null argument or JSON that parses to null ends the call with no effect.
                if (chatJson == null) {
                    return;
                }
                ToChatBean toChatBean = new Gson().fromJson(chatJson, ToChatBean.class);
                if (toChatBean == null) {
                    return;
                }
                // Only sources "1" and "2" open a private conversation, passing the shake record
                // id and a HEYUAN message type in the bundle; other sources do nothing.
                switch (toChatBean.getSource()) {
                    case "1":
                    case "2":
                        String shakeRecordId = toChatBean.getShakeRecordId();
                        Bundle bundle = new Bundle();
                        bundle.putString("shakeRecordId", toChatBean.getShakeRecordId());
                        bundle.putString("MESSAGE_TYPE", "HEYUAN");
                        RongIM.getInstance().startConversation(WebViewActivity.this, Conversation.ConversationType.PRIVATE, toChatBean.getUserId(), toChatBean.getNickName(), bundle);
                        break;
                }
            }
            @JavascriptInterface
            public void viewUserInfo(String userId) {
                // Opens ContentActivity with fragment key 1795 and the given id as the UserId
                // extra.
                Intent intent = new Intent(WebViewActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 1795);
                intent.putExtra("UserId", userId);
                startActivity(intent);
            }
            @JavascriptInterface
            public void goback() {
                // Does the same as the close and back icons, posted to the UI thread because
                // WebView history calls must run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });

            }
            @JavascriptInterface
            public void shakeComplete(boolean isComplete) {
                // The page passes true once its shake handling is done, which lets the next shake
                // through onShake.
                isShake = isComplete;
            }

            @JavascriptInterface
            public void reLodingUrl() {
                // Cookies are cleared first; then the original url, not the current page, is
                // reloaded on the UI thread, and only when a network is available.
                clearWebViewCache();
                if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
                    runOnUiThread(() -> webView.loadUrl(url));
                }
            }

            @JavascriptInterface//邀请普通会员
            public void inviteGeneralMember() {
                // The field is written on the bridge thread before the dialog is posted, so the
                // dialog and later share requests see "1".
                inviteType = "1";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInviteTypeDialog(WebViewActivity.this);
                    }
                });
            }

            @JavascriptInterface//邀请专项会员
            public void inviteSpecialMember() {
                // Same as inviteGeneralMember but sets "2", which later picks the special logo,
                // label and face-to-face page.
                inviteType = "2";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInviteTypeDialog(WebViewActivity.this);
                    }
                });
            }

            @JavascriptInterface//保存图片
            public void saveImage() {
                // downloadImage first asks the server for share info and then composes and saves
                // the poster on a worker thread.
                downloadImage();
            }

            @JavascriptInterface//跳转我的收益
            public void toMyProfit() {
                // The profit screen opens only when App.isGoLogin returns true for this screen.
                if(App.isGoLogin(WebViewActivity.this)) {
                    Intent intent = new Intent(WebViewActivity.this, ContentActivity.class);
                    intent.putExtra("key_fragment", 22273);
                    startActivity(intent);
                }
            }

            @JavascriptInterface//任务
            public void toTasksBlock() {
                Intent intent = new Intent(WebViewActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 883);
                startActivity(intent);
            }

            @JavascriptInterface//活动
            public void toActiveBlock() {
                Intent intent = new Intent(WebViewActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 882);
                startActivity(intent);
            }

            @JavascriptInterface//token
            public String getToken() {
                // Returns an empty string, not null, when the page is not one of the screen's own
                // sites or nobody is logged in.
                return isOwnPage() && App.getLoginBean() != null ? App.getLoginBean().getToken() : "";
            }

            @JavascriptInterface//userId
            public String getUserId() {
                // Same gate as getToken, returning the logged-in user id or an empty string.
                return isOwnPage() && App.getLoginBean() != null ? App.getLoginBean().getUserId() : "";
            }

            @JavascriptInterface//邀请关系
            public void toMyRelationship() {
                Intent intent = new Intent(WebViewActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 22018);
                startActivity(intent);
            }

        }, "androidweb");

        // The same fate-page test appears in startShake: a pool of up to 10 streams on the system
        // stream is built and both sounds are loaded only for that page.
        if (url.contains("://m.helpapp.example//social/fate")) {
            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
            startMusic = soundPool.load(this, R.raw.yaoyiyao, 1);
            endMusic = soundPool.load(this, R.raw.finish, 1);
        }

        // The floating entrance is requested only when the caller passed
        // isInitActivityEntranceInfo as true.
        if (isInitActivityEntranceInfo) {
            initActivityEntranceInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back presses that the WebView's key listener did not consume, stepping back in
        // history before the default action closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows four platforms on the top row and three on the bottom. Each tap sends a platform code
     * to getShareInfo, then shareMainType decides the form: "1" a link card, "2" a composed
     * poster, anything else plain text. Example: tapping the third top item (QQ) requests code
     * "3", and with shareMainType "2" it goes to shareInviteHaiBao(QQ.NAME, bean).
     */
    private void showShareDialog() {
        ShareBottomDialogFragment shareBottomDialogFragment = ShareBottomDialogFragment.newInstance();
        shareBottomDialogFragment.setTopData(shareDataTop());
        shareBottomDialogFragment.setBottomData(shareDataBottom());
        shareBottomDialogFragment.setBlack(false);
        shareBottomDialogFragment.setShowBottom(true);
        shareBottomDialogFragment.show(getSupportFragmentManager(), "");
        shareBottomDialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String data, int position) {
                // imageUrl gets a fixed label for special invites and is empty otherwise, before
                // any request is sent.
                if (inviteType.equals("2")) {
                    imageUrl = "专项用户";
                } else {
                    imageUrl = "";
                }
                final Bitmap textbm = BitmapFactory.decodeResource(getResources(), R.drawable.share_fxbg).copy(
                        Bitmap.Config.ARGB_8888, true);
                switch (position) {
                    // Top positions follow shareDataTop's order: 0 Wechat with code "1", 1
                    // WechatMoments with "2", 2 QQ with "3", 3 QZone with "4".
                    case 0:
                        webviewPresenter.getShareInfo("1", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                            @Override
                            public void onNext(ResponseData<JsonObject> data) {
                                if (data.isSuccess()) {
                                    // The parsed bean is stored in the field, so later poster and
                                    // copy actions see the latest response.
                                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                                    if ("1".equals(shareMainType)) {
                                        ShareUtils.showShare(WebViewActivity.this, Wechat.NAME, webViewBean.getTitle(), webViewBean.getUrl(), webViewBean.getContent(), imageUrl, "");
                                    } else if ("2".equals(shareMainType)) {
                                        shareInviteHaiBao(Wechat.NAME, webViewBean);
                                    } else {
                                        shareContentToPlatform(Wechat.NAME, webViewBean);
                                    }
                                } else {
                                    // A failed response only shows the server message; nothing is
                                    // shared.
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                        break;

                    case 1:
                        webviewPresenter.getShareInfo("2", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                            @Override
                            public void onNext(ResponseData<JsonObject> data) {
                                if (data.isSuccess()) {
                                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                                    if ("1".equals(shareMainType)) {
                                        ShareUtils.showShare(WebViewActivity.this, WechatMoments.NAME, webViewBean.getTitle(), webViewBean.getUrl(), webViewBean.getContent(), imageUrl, "");
                                    } else if ("2".equals(shareMainType)) {
                                        shareInviteHaiBao(WechatMoments.NAME, webViewBean);
                                    } else {
                                        shareContentToPlatform(WechatMoments.NAME, webViewBean);
                                    }
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                        break;
                    case 2:
                        webviewPresenter.getShareInfo("3", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                            @Override
                            public void onNext(ResponseData<JsonObject> data) {
                                if (data.isSuccess()) {
                                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                                    if ("1".equals(shareMainType)) {
                                        ShareUtils.showShare(WebViewActivity.this, QQ.NAME, webViewBean.getTitle(), webViewBean.getUrl(), webViewBean.getContent(), imageUrl, "");
                                    } else if ("2".equals(shareMainType)) {
                                        shareInviteHaiBao(QQ.NAME, webViewBean);
                                    } else {
                                        shareContentToPlatform(QQ.NAME, webViewBean);
                                    }
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                        break;
                    case 3:
                        webviewPresenter.getShareInfo("4", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                            @Override
                            public void onNext(ResponseData<JsonObject> data) {
                                if (data.isSuccess()) {
                                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                                    if ("1".equals(shareMainType)) {
                                        ShareUtils.showShare(WebViewActivity.this, QZone.NAME, webViewBean.getTitle(), webViewBean.getUrl(), webViewBean.getContent(), imageUrl, "");
                                    } else if ("2".equals(shareMainType)) {
                                        shareInviteHaiBao(QZone.NAME, webViewBean);
                                    } else {
                                        shareContentToPlatform(QZone.NAME, webViewBean);
                                    }
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onBottomItem(String data, int position) {

                if (inviteType.equals("2")) {
                    imageUrl = "专项用户";
                } else {
                    imageUrl = "";
                }
                switch (position) {
                    // Bottom positions follow shareDataBottom's order: 0 Alipay with code "7", 1
                    // SinaWeibo with "6", 2 ShortMessage with "5".
                    case 0:
                        webviewPresenter.getShareInfo("7", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                            @Override
                            public void onNext(ResponseData<JsonObject> data) {
                                if (data.isSuccess()) {
                                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                                    if ("1".equals(shareMainType)) {
                                        ShareUtils.showShare(WebViewActivity.this, Alipay.NAME, webViewBean.getTitle(), webViewBean.getUrl(), webViewBean.getContent(), imageUrl, "");
                                    } else if ("2".equals(shareMainType)) {
                                        shareInviteHaiBao(Alipay.NAME, webViewBean);
                                    } else {
                                        shareContentToPlatform(Alipay.NAME, webViewBean);
                                    }
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                        break;
                    case 1:
                        webviewPresenter.getShareInfo("6", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                            @Override
                            public void onNext(ResponseData<JsonObject> data) {
                                if (data.isSuccess()) {
                                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                                    if ("1".equals(shareMainType)) {
                                        // For this platform the link form sends no title or url;
                                        // the text is the title followed by the url.
                                        ShareUtils.showShare(WebViewActivity.this, SinaWeibo.NAME, null, null, webViewBean.getTitle() + webViewBean.getUrl(), imageUrl, "");
                                    } else if ("2".equals(shareMainType)) {
                                        shareInviteHaiBao(SinaWeibo.NAME, webViewBean);
                                    } else {
                                        shareContentToPlatform(SinaWeibo.NAME, webViewBean);
                                    }
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                        break;
                    case 2:
                        webviewPresenter.getShareInfo("5", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                            @Override
                            public void onNext(ResponseData<JsonObject> data) {
                                if (data.isSuccess()) {
                                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                                    if ("1".equals(shareMainType)) {
                                        // For SMS even the link form sends plain text through
                                        // shareContentToPlatform, the same as the text form.
                                        shareContentToPlatform(ShortMessage.NAME, webViewBean);
                                    } else if ("2".equals(shareMainType)) {
                                        shareInviteHaiBao(ShortMessage.NAME, webViewBean);
                                    } else {
                                        shareContentToPlatform(ShortMessage.NAME, webViewBean);
                                    }
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    private void showShareDialog(String shareType) {
        // The fate share asks the page's getShareInfoForSocialFate for data; the callback receives
        // the value as a JSON string, which Gson turns into WebViewActivityBean before the share
        // dialog opens. The return skips the platform dialog below.
        if ("fate".equals(shareType)) {
            String methodCall = "javascript:getShareInfoForSocialFate()";
            webView.evaluateJavascript(methodCall, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Gson gson = new Gson();
                    webViewActivityBean = gson.fromJson(s, WebViewActivityBean.class);
                    ShareUtils.newShowShareDialog("123", webViewActivityBean.getTitle(),
                            "",
                            webViewActivityBean.getContent(),
                            "18", "合缘",
                            WebViewActivity.this,
                            getSupportFragmentManager(),
                            null
                            , null);
                }
            });
            return;
        }
        // Only the top row is shown. shareData adds an extra first item only for "fate", which has
        // already returned above, so here the list has five items: 0 Wechat, 1 QQ, 2
        // WechatMoments, 3 QZone, 4 SinaWeibo, matching the switch cases.
        final ShareBottomDialogFragment shareBottomDialogFragment = ShareBottomDialogFragment.newInstance();
        shareBottomDialogFragment.setTopData(shareData(shareType));
        shareBottomDialogFragment.setBlack(false);
        shareBottomDialogFragment.setShowBottom(false);
        shareBottomDialogFragment.show(getSupportFragmentManager(), "VideoShareBottomDialogFragment");
        shareBottomDialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String data, int position) {
                switch (position) {
                    case 0:
                        // Each tap asks the page again through getShareInfoForSignActivity, so the
                        // share uses the page's data at the moment of the tap.
                        webView.evaluateJavascript("javascript:getShareInfoForSignActivity()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("TAG", s);
                                Gson gson = new Gson();
                                webViewActivityBean = gson.fromJson(s, WebViewActivityBean.class);
                                ShareUtils.showShare(WebViewActivity.this, Wechat.NAME, webViewActivityBean.getTitle(), webViewActivityBean.getUrl(), webViewActivityBean.getContent(), "", "");
                            }
                        });
                        break;
                    case 1:
                        webView.evaluateJavascript("javascript:getShareInfoForSignActivity()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("TAG", s);
                                Gson gson = new Gson();
                                webViewActivityBean = gson.fromJson(s, WebViewActivityBean.class);
                                ShareUtils.showShare(WebViewActivity.this, QQ.NAME, webViewActivityBean.getTitle(), webViewActivityBean.getUrl(), webViewActivityBean.getContent(), "", "");
                            }
                        });
                        break;
                    case 2:
                        webView.evaluateJavascript("javascript:getShareInfoForSignActivity()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("TAG", s);
                                Gson gson = new Gson();
                                webViewActivityBean = gson.fromJson(s, WebViewActivityBean.class);
                                ShareUtils.showShare(WebViewActivity.this, WechatMoments.NAME, webViewActivityBean.getTitle(), webViewActivityBean.getUrl(), webViewActivityBean.getContent(), "", "");
                            }
                        });
                        break;
                    case 3:
                        webView.evaluateJavascript("javascript:getShareInfoForSignActivity()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("TAG", s);
                                Gson gson = new Gson();
                                webViewActivityBean = gson.fromJson(s, WebViewActivityBean.class);
                                ShareUtils.showShare(WebViewActivity.this, QZone.NAME, webViewActivityBean.getTitle(), webViewActivityBean.getUrl(), webViewActivityBean.getContent(), "", "");
                            }
                        });
                        break;

                    case 4:
                        webView.evaluateJavascript("javascript:getShareInfoForSignActivity()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("TAG", s);
                                Gson gson = new Gson();
                                webViewActivityBean = gson.fromJson(s, WebViewActivityBean.class);
                                ShareUtils.showShare(WebViewActivity.this, SinaWeibo.NAME, webViewActivityBean.getTitle(), webViewActivityBean.getUrl(), webViewActivityBean.getContent(), "", null);
                            }
                        });
                        break;
                }
            }

            // The bottom row is hidden for this dialog, so this listener has nothing to handle.
            @Override
            public void onBottomItem(String data, int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("yaoqing_success".equals(event)) {
            showShareSuccessDialog(this);
        }
    }

    @Override
    public void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setFitsSystemWindows(false);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // This call replaces the flags set on the line above, so only
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN stays in effect.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//沉浸式状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            window.getDecorView().setFitsSystemWindows(true);
        }
    }

    /**
     * Builds the items for the sign-activity dialog; its order sets the positions onTopItem
     * switches on.
     */
    private List<ShareBean> shareData(String shareType) {
        List<ShareBean> data = new ArrayList<>();
        if ("fate".equals(shareType)) {
            data.add(new ShareBean(R.mipmap.icon_video_share_znhy, "站内好友"));
        }
        data.add(new ShareBean(R.drawable.weixin, "微信好友"));
        data.add(new ShareBean(R.drawable.qq, "QQ好友"));
        data.add(new ShareBean(R.drawable.pengyouquan, "朋友圈"));
        data.add(new ShareBean(R.drawable.kongjian, "QQ空间"));
        data.add(new ShareBean(R.drawable.weibo, "微博"));
        return data;
    }

    /**
     * Top row of the invite share dialog; the order is Wechat, WechatMoments, QQ, QZone, which
     * positions 0 to 3 in onTopItem depend on.
     */
    private List<ShareBean> shareDataTop() {
        List<ShareBean> data = new ArrayList<>();
        data.add(new ShareBean(R.drawable.weixin, "微信好友"));
        data.add(new ShareBean(R.drawable.pengyouquan, "朋友圈"));
        data.add(new ShareBean(R.drawable.qq, "QQ好友"));
        data.add(new ShareBean(R.drawable.kongjian, "QQ空间"));
        return data;
    }

    /**
     * Bottom row; positions 0 to 2 in onBottomItem map to Alipay, SinaWeibo and ShortMessage in
     * this order.
     */
    private List<ShareBean> shareDataBottom() {
        List<ShareBean> data = new ArrayList<>();
        data.add(new ShareBean(R.drawable.alipay, "支付宝"));
        data.add(new ShareBean(R.drawable.weibo, "微博"));
        data.add(new ShareBean(R.drawable.sms, "手机短信"));
        return data;
    }

    /**
     * Removes session and persistent cookies. From Lollipop on, flush writes the change to
     * storage; before that, CookieSyncManager syncs it, and createInstance must run before its
     * getInstance is called.
     */
    public void clearWebViewCache() {
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * True between onResume and onPause; toAppLogin checks it, and onActivityResult also sets it
     * because that callback comes before onResume.
     */
    private boolean isShow = true;

    @Override
    protected void onPause() {
        isShow = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isShow = true;
        // Runs only when a login bean exists but the screen saw no login at creation: the token is
        // sent once inside a quoted JavaScript call, and only to the screen's own site. isLogin
        // becomes true even when the page is not its own, so the callback is not sent later.
        if (App.getLoginBean() != null && !isLogin) {
            isLogin = true;
            if (isOwnPage()) {
                webView.loadUrl("javascript:appLoginCallback('" + App.getLoginBean().getToken() + "')");
            }
        }
        super.onResume();
    }

    /**
     * Whether the page shown is on the site this screen was opened with, or on the site of the
     * face-to-face invite pages it loads itself: only those pages get the user's token, id and chats.
     */
    protected boolean isOwnPage() {
        // pageUrl is null until the first page starts loading, so before that this returns false.
        return isSameSite(pageUrl, url) || isSameSite(pageUrl, "http://h5.helpapp.example/");
    }

    private static boolean isSameSite(String pageUrl, String siteUrl) {
        // A null page or site never matches.
        if (pageUrl == null || siteUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri site = Uri.parse(siteUrl);
        // Scheme and host are compared ignoring case, the port must be equal and the path is
        // ignored. Uri.getPort gives -1 when no port is written, so a url without a port and one
        // ending in ":80" do not match; an https page also fails against an http site.
        return site.getHost() != null && site.getHost().equalsIgnoreCase(page.getHost())
                && site.getScheme() != null && site.getScheme().equalsIgnoreCase(page.getScheme())
                && site.getPort() == page.getPort();
    }

    /**
     * Preview text for the last message; a message type matched by no branch leaves the previous
     * value in place.
     */
    String title = "";

    private void getLastMessage(final String targetId) {
        // Reads the latest message of the private conversation with targetId; a null conversation
        // or an error sends nothing to the page.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient
                .ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null) return;
                // A null latest message matches no instanceof branch, so title keeps its earlier
                // value.
                MessageContent content = conversation.getLatestMessage();
                if (content instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) content;
                    title = textMessage.getContent();
                } else if (content instanceof LocationMessage) {
                    title = "[位置]";
                } else if (content instanceof ImageMessage) {
                    title = "[图片]";
                } else if (content instanceof VoiceMessage) {
                    title = "[语音]";
                } else if (content instanceof RichContentMessage) {
                    RichContentMessage richContentMessage = (RichContentMessage) content;
                    title = richContentMessage.getContent();
                } else if (content instanceof GiftMessage) {
                    title = "[礼物]";
                } else if (content instanceof ShareMessage) {
                    title = "[分享]";
                } else if (content instanceof ContactsMessage) {
                    title = "[联系人]";
                } else if (content instanceof GroupMessage) {
                    title = "[群组分享]";
                } else if (content instanceof ActivityMessage) {
                    title = "[群活动]";
                }
                // message text comes from other users, so it is passed as quoted JS string literals
                webView.evaluateJavascript("javascript:loadCallMessageCallback(" + JSONObject.quote(targetId) + "," + JSONObject.quote(title) + ")", null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private void startMedia(int type) {
        if (type == 1) {
            // Arguments are left volume 1, right volume 1, priority 0, no loop and normal rate.
            soundPool.play(startMusic, 1, 1, 0, 0, 1);
        } else {
            soundPool.play(endMusic, 1, 1, 0, 0, 1);
        }
    }

    private void startShake() {
        // Uses the same fate-page test as initData, so the shake listener exists only when the
        // sound pool does.
        if (url.contains("://m.helpapp.example//social/fate")) {
            shakeListener = new ShakeListener(this);
            shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
                @Override
                public void onShake() {
                    // The gate is cleared before the page is called, so further shakes are dropped
                    // until the page calls shakeComplete(true).
                    if (isShake) {
                        isShake = false;
                        webView.loadUrl("javascript:shakeCallback()");
                    }
                }
            });
        }
    }

    private void sendMessage(LinkMsgBean linkMsgBean) {
        // The IM connection is set up before sending, and one HeYuanMessage holding the fate page
        // url and the given text is built and reused for every recipient.
        App.getInstance().connet();
        HeYuanMessage heYuanMessage = HeYuanMessage.obtain("http://m.helpapp.example//social/fate", linkMsgBean.getContent(), new MessageType().getJSONString("A", "4"));
        // Each user id gets its own private message; the callbacks are empty, so a failed send is
        // not reported.
        for (String userId : linkMsgBean.getUserIds()) {
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE, heYuanMessage);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request and any result code: the page first gets appNoLoginCallback, then
        // onResume, which follows, sends appLoginCallback if a login bean now exists.
        webView.loadUrl("javascript:appNoLoginCallback()");
        isShow = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The page is told to remove its shake handling before teardown; webView.destroy runs
        // last, after the listener is stopped, the presenters unsubscribed and the sound pool
        // released.
        webView.loadUrl("javascript:removeShakeEvent()");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (shakeListener != null) {
            shakeListener.stop();
        }
        if (webviewPresenter != null) {
            webviewPresenter.unsubscribe();
        }
        if (activityPresenter != null) {
            activityPresenter.unsubscribe();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        webView.destroy();
    }

    /**
     * Shows the invite success dialog; either the next button or a touch outside it dismisses it.
     */
    private void showShareSuccessDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_invite_friends_share_success, null);
        Dialog alertDialog = DialogUtils.showDialog(context, inflate);
        inflate.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private void initActivityEntranceInfo() {
        // On success the entrance is shown only when isShow is "1", with the logo loaded through
        // Glide using the application context; a failed response leaves the entrance unchanged.
        activityPresenter.getFloatingWindowInfo(new SimpleMyCallBack<ResponseData<FloatingWindowInfoBean>>() {
            @Override
            public void onNext(ResponseData<FloatingWindowInfoBean> laxinInfoBeanResponseData) {
                if (laxinInfoBeanResponseData.isSuccess()) {
                    floatingWindowInfoBean = laxinInfoBeanResponseData.getData();
                    if ("1".equals(floatingWindowInfoBean.getIsShow())) {
                        Glide.with(getApplicationContext()).load(floatingWindowInfoBean.getImgUrl()).into(ivActivityLogo);
                        llActivityFloatentrace.setVisibility(View.VISIBLE);
                    } else {
                        llActivityFloatentrace.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The first dialog of the invite chain: link sets shareMainType "1", QR sets "2" and invite
     * code sets "3". The QR choice first asks for storage permission, since posters are saved to
     * storage, and closes the dialog only once it is granted.
     */
    public void showInviteTypeDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_laxin_invite_type_layout, null);
        Dialog bottomDialog = DialogUtils.showBottomDialog(context, inflate);
        inflate.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llLianJie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMainType = "1";
                showInviteTypeLianJieDialog(context);
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llEwm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyPermissionsUtils.requestPermissions(WebViewActivity.this, MyPermissionsUtils.storagePermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        shareMainType = "2";
                        showInviteTypeEwmDialog(context);
                        bottomDialog.dismiss();
                    }
                });
            }
        });
        inflate.findViewById(R.id.llYqm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMainType = "3";
                showInviteTypKouLingDialog(context);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Link submenu: the first item sets "11" and opens the platform dialog; the second sets "12",
     * requests share info with platform code "0" and copies "title\nurl" to the clipboard, closing
     * the dialog without waiting for the reply.
     */
    public void showInviteTypeLianJieDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_laxin_invite_type_lianjie_layout, null);
        Dialog bottomDialog = DialogUtils.showBottomDialog(context, inflate);
        inflate.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedType = "11";
                showShareDialog();
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedType = "12";
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                webviewPresenter.getShareInfo("0", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> data) {
                        if (data.isSuccess()) {
                            webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                            cm.setText(webViewBean.getTitle() + "\n" + webViewBean.getUrl());
                            ToastMaster.toastTop("复制成功", true);
                        } else {
                            ToastMaster.toast(data.getMsg());
                        }
                    }
                });
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Invite code submenu: "31" opens the platform dialog, where shareMainType "3" sends text, and
     * "32" shows the code dialog.
     */
    public void showInviteTypKouLingDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_laxin_invite_type_invitecode_layout, null);
        Dialog bottomDialog = DialogUtils.showBottomDialog(context, inflate);
        inflate.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedType = "31";
                showShareDialog();
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedType = "32";
                showKouLingDialog(context);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * QR submenu: the first item loads the face-to-face invite page picked by inviteType in this
     * same WebView, on the second site isOwnPage accepts; the second sets sharedType "22" and
     * opens the poster submenu.
     */
    public void showInviteTypeEwmDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_laxin_invite_type_ewm_layout, null);
        Dialog bottomDialog = DialogUtils.showBottomDialog(context, inflate);
        inflate.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inviteType.equals("1")) {
                    webView.loadUrl("http://h5.helpapp.example//invitation/#/invitation/face2face");
                } else {
                    webView.loadUrl("http://h5.helpapp.example//invitation/#/invitation/face2facespecial");
                }
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedType = "22";
                showInviteTypeHaiBaoDialog(context);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Poster submenu: the first item opens the platform dialog, where shareMainType "2" sends a
     * poster. The second fetches share info with platform code "0", then composes the poster on a
     * worker thread because the background image is downloaded, saves it to the camera folder and
     * shows the toast back on the UI thread.
     */
    public void showInviteTypeHaiBaoDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_laxin_invite_type_haibao_layout, null);
        Dialog bottomDialog = DialogUtils.showBottomDialog(context, inflate);
        inflate.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.llItem2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webviewPresenter.getShareInfo("0", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> data) {
                        if (data.isSuccess()) {
                            webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap heChengHaibao = getHeChengHaibao(webViewBean.getUrl(), webViewBean.getInviteNo(), webViewBean.getBackgroundImage());
                                    if (heChengHaibao == null) {
                                        return;
                                    }
                                    String androidSavePath = saveHaibao(heChengHaibao);
                                    if (androidSavePath != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastMaster.toastTop("保存成功", true);
                                            }
                                        });

                                    }
                                }
                            }).start();
                        } else {
                            ToastMaster.toast(data.getMsg());
                        }
                    }
                });
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }


    /**
     * Composes on a new thread because getHeChengHaibao downloads the background image, and stops
     * when composing fails. SMS posters are saved under external storage and the others under the
     * app's external cache directory; the ShareUtils call runs on this worker thread too.
     */
    public void shareInviteHaiBao(String platformName, WebViewBean webViewBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap heChengHaibao = getHeChengHaibao(webViewBean.getUrl(), webViewBean.getInviteNo(), webViewBean.getBackgroundImage());
                if (heChengHaibao == null) {
                    return;
                }
                if (platformName.equals(ShortMessage.NAME)) {
                    String path = ImageUtils.savaImage(heChengHaibao, Environment.getExternalStorageDirectory().getPath() + "/helpapp", "sharehaibao", true);
                    ShareUtils.showShareImage(WebViewActivity.this, platformName, heChengHaibao, path);
                } else {
                    String path = saveHaibaoCache(heChengHaibao);
                    ShareUtils.showShareImage(WebViewActivity.this, platformName, heChengHaibao, path);
                }
            }
        }).start();
    }

    /**
     * Fetches share info with platform code "0" and shows its title as the code in a dialog; copy
     * puts the same title on the clipboard and closes the dialog.
     */
    public void showKouLingDialog(Context context) {
        webviewPresenter.getShareInfo("0", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> data) {
                if (data.isSuccess()) {
                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                    View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_laxin_create_kouling_layout, null);
                    Dialog alertDialog = DialogUtils.showDialog(context, inflate);
                    ((TextView) inflate.findViewById(R.id.tvContent)).setText(webViewBean.getTitle());
                    inflate.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    inflate.findViewById(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(webViewBean.getTitle());
                            ToastMaster.toastTop("复制口令成功", true);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    /**
     * Builds title, then a newline and the content when it is non-empty, then a newline and the
     * url. Example: title "T", empty content and url "U" give "T\nU"; with content "C" the text is
     * "T\nC\nU". QQ and SMS get text shares of their own and other platforms get showShare with
     * only the text.
     */
    private void shareContentToPlatform(String platformName, WebViewBean webViewBean) {
        String text;
        String contentStr = "";
        if (webViewBean.getContent() != null && !webViewBean.getContent().equals("")) {
            contentStr = "\n" + webViewBean.getContent();
        }
        text = webViewBean.getTitle() + contentStr + "\n" + webViewBean.getUrl();
        if (platformName.equals(QQ.NAME)) {
            ShareUtils.shareTextToQQ(this, text);
        } else if (platformName.equals(ShortMessage.NAME)) {
            ShareUtils.shareTextToSMS(this, text);
        } else {
            ShareUtils.showShare(this, platformName, null, null, text, "无图片", "");
        }
    }

    /**
     * Saves into the Camera folder under the public DCIM directory; the returned path, or null,
     * decides whether callers show the saved toast.
     */
    private String saveHaibao(Bitmap bitmap) {
        return ImageUtils.savaImage(bitmap, Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath() + "/Camera", null, false);
    }

    /**
     * Saves into the app's external cache directory and returns the path handed to the image
     * share.
     */
    private String saveHaibaoCache(Bitmap bitmap) {
        return ImageUtils.savaImage(bitmap, getExternalCacheDir().getPath() + "/helpapp", "sharehaibao", true);
    }

    /**
     * With background width W and height H, the QR is W/2 square at x W/4 and y (H-W/2)/2, centred
     * both ways; the invite text bitmap, W wide and 145 high, goes at x 15W/40 and y 1500H/2226.
     * Example: W 1080 and H 2226 put a 540 px QR at (270, 843) and the text at (405, 1500). An
     * exception while composing is logged and null is returned, which every caller checks.
     */
    private Bitmap getHeChengHaibao(String url, String inviteNo, String backgroundImage) {
        Bitmap haibao = ImageUtils.GetImageInputStream(backgroundImage).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share_white_border);
        // Special invites swap in the special logo for the centre of the QR code.
        if (inviteType.equals("2")) {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share_special_white_border);
        }
        Bitmap haiBao = null;
        try {
            Bitmap qr = CodeCreator.createQRCode(url, haibao.getWidth() * 1 / 2, haibao.getWidth() * 1 / 2, logoBitmap);
            //得到合成二维码的图片
            haiBao = ImageUtils.overlayImage(haibao, qr, haibao.getWidth() * 1 / 4, (haibao.getHeight() - qr.getHeight()) / 2);
            //得到合成海报邀请码的图片
            haiBao = ImageUtils.overlayImage(haiBao, ImageUtils.createTextBitmap("邀请码：" + inviteNo, haibao.getWidth(), 145), haibao.getWidth() * 15 / 40, 1500 * haibao.getHeight() / 2226);
        } catch (Exception e) {
            Log.e("TAG", "getHeChengHaibao", e);
        }
        return haiBao;
    }

    /**
     * Same flow as the poster submenu's save item: share info with platform code "0", then compose
     * and save to the camera folder on a worker thread, with the toast posted back to the UI
     * thread.
     */
    public void downloadImage() {
        webviewPresenter.getShareInfo("0", inviteType, sharedType, activityTarget, new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> data) {
                if (data.isSuccess()) {
                    webViewBean = gson.fromJson(data.getData(), WebViewBean.class);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap heChengHaibao = getHeChengHaibao(webViewBean.getUrl(), webViewBean.getInviteNo(), webViewBean.getBackgroundImage());
                            if (heChengHaibao == null) {
                                return;
                            }
                            String androidSavePath = saveHaibao(heChengHaibao);
                            if (androidSavePath != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastMaster.toastTop("保存成功", true);
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }


}
