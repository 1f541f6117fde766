/*
 * Shows a group ranking web page in a WebView and links it to the app through a JavaScript object
 * registered under the name "androidweb". initUI reads the group ID from the launching intent
 * before initWebView runs, so the bridge's getGroupId can hand it to the page. Page script can ask
 * for the login token, user ID and group ID, open the login screen, close this screen, or start a
 * gift flow for a member. That flow shows a gift dialog, and the chosen gift becomes a gift
 * message sent into the group conversation. When that send is rejected by a blacklist, a notice
 * goes privately to the ID the dialog reported. onPageStarted records the URL of each page that
 * starts loading, and getToken checks that URL.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

public class GroupMostBeautifulFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Start address of the ranking page; isAppPage also compares the host and scheme of every
     * loading page against it.
     */
    private String url = "http://h5.groupapp.example//bzgroupsys/#/bzgroupsys/grouprankmei";
    private String groupId;
    /**
     * Written by onPageStarted on the UI thread and read by getToken, which the WebView calls on
     * its own thread for JavascriptInterface methods; volatile makes the latest URL visible there.
     * It stays null until the first page starts, and until then getToken returns an empty string.
     */
    private volatile String currentPageUrl;
    @Override
    public void initUI() {
        // Read before initWebView so that groupId is already set when the page calls getGroupId;
        // if the extra is absent, the page receives null.
        groupId = getIntent().getStringExtra("groupId");
        initWebView();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_most_beautiful;
    }

    /**
     * Opens the screen that getFragmentIntent chooses for the number passed, giving it a title and
     * the address of the rule page to show.
     */
    private void toLookRule(){
        startActivity(getFragmentIntent(393527)
                .putExtra("title", "群最美规则")
                .putExtra("url", "http://h5.groupapp.example//bzgroupsys/#/bzgroupsys/rulegroupsbeautiful"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebViewClient webViewClient = new WebViewClient() {
            // Returning false makes the WebView load every link itself instead of handing it to
            // another app, so navigation stays in this view and onPageStarted sees each new URL.
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Records each page as it starts loading, including pages reached through links or
                // redirects, so getToken checks the page now loading rather than the first URL.
                currentPageUrl = pageUrl;
                super.onPageStarted(view, pageUrl, favicon);
            }

        };
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are needed for the page's script and the bridge; wide
        // viewport with overview mode fits the page to the screen width, and zoom works only by
        // gesture because the built-in controls are off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }


        });
        // 打开网页
        webView.loadUrl(url);
        // 返回键先在网页内后退
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press steps back one page instead of
                // two; with no history left, returning false leaves the back key to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {          //表示按返回键
                        if (webView.canGoBack()) {
                            webView.goBack();   //后退
                            return true;    //已处理
                        }
                    }
                }
                return false;
            }

        });
        // The WebView calls these bridge methods on its own thread, not the UI thread, and they
        // are reachable from page script through the global name given as the second argument.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface          //仍然必不可少
            public String getToken(){
                // The token goes only to a page whose host and scheme match the start address. For
                // example, a page on another host that calls getToken gets an empty string, and so
                // does a call made before any page has started.
                if (!isAppPage(currentPageUrl)) {
                    return "";
                }
                // A null login bean means no user is logged in, and the page then gets an empty
                // token.
                return  App.getLoginBean()!=null?App.getLoginBean().getToken():"";
            }
            @JavascriptInterface          //仍然必不可少
            public String getUserId(){
                // Unlike getToken, this answers whatever page is loaded; it returns an empty
                // string when there is no login bean.
                return  App.getLoginBean()!=null?App.getLoginBean().getUserId():"";
            }
            @JavascriptInterface
            public String getGroupId(){
                return groupId;
            }

            @JavascriptInterface
            public void forHelp(String memberId) {
                sendGift(memberId);
            }

            @JavascriptInterface
            public void toAppLogin() {
                // Starts ContentActivity for a result, passing the fragment key and the request
                // code given here.
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivityForResult(intent, 505);
            }

            @JavascriptInterface
            public void goback() {
                // Closes the host screen instead of going back in the web history.
                finish();
            }
        }, "androidweb");

    }
    /**
     * Compares only scheme and host, ignoring case; path, port, query and fragment are ignored.
     * For example, an https page on the same host fails because the start address is http. A null
     * URL, or a page URL with no host, gives false.
     */
    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /**
     * Holds the most recently shown gift dialog; each sendGift call replaces it.
     */
    MessageGiftDialogFragment messageGiftDialogFragment;
    private void sendGift(String memberId) {
        String userName = "";
        String portrait = "";
        // When this lookup returns null, the dialog is opened with an empty name and portrait.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(memberId);
        if (userInfo != null) {
            userName = userInfo.getName();
            if (userInfo.getPortraitUri() != null) {
                portrait = userInfo.getPortraitUri().toString();
            }
        }
        messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(userName, portrait, memberId, "7", groupId, groupId, "1");
        messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
        // The listener is attached after show; onSuccess passes the chosen gift, count, recipient
        // ID and name to sendGiftMessage.
        messageGiftDialogFragment.setOnItemClickListener(new MessageGiftDialogFragment.OnItemClickListener() {
            @Override
            public void onSuccess(GiftsListBean.GiftBean gift, int singleOrMore, String count, String id, String targetName, boolean isSendToGroup) {
                sendGiftMessage(gift, singleOrMore, count, id, targetName);
            }
        });
    }

    private void sendGiftMessage(GiftsListBean.GiftBean gift, int singleOrMore, String count, String id, String name) {
        // Count and price are turned into strings by appending an empty string; for example, a
        // price of 10 becomes "10".
        GiftMessage giftMessage = GiftMessage.obtain(gift.getCode(), "1", count + "", gift.getPrice() + "", gift.getGiftsName(), id, name, gift.getIconPath(), gift.getDynamicGiftsPath(), "");

        // The message goes into the group conversation for groupId, so the whole group sees the
        // gift; the second argument is the push text that goes with the message.
        RongIM.getInstance().sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, giftMessage), "礼物推送", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Log.d("","");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("","");
                // Only a blacklist rejection gets a follow-up, which is an information notice sent
                // privately to the recipient ID saying the gift was sent but the message was
                // refused; every other error is only logged.
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain("礼物已送出，但此消息被对方拒绝");
                    RongIM.getInstance().sendMessage(Message.obtain(id, Conversation.ConversationType.PRIVATE, informationNotificationMessage), "礼物推送", null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onSuccess(Message message) {
                            Log.d("","");
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.d("","");
                        }

                        @Override
                        public void onAttached(Message message) {
                        }
                    });
                }

            }
        });
    }
}
