/*
 * Shows a shop web page in a WebView and gives it a JavaScript bridge named androidweb.
 * newInstance puts the page address into the arguments, and initView configures the WebView,
 * records each page start in currentUrl and loads that address. The bridge returns the logged-in
 * user's id and token only while currentUrl has the same scheme, host and port as that address.
 * Callers can reload the page or pass search text into it, and onDestroyView destroys the WebView,
 * after which those calls do nothing.
 */
package com.jalnotro.helpservice.module_zutaohui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.base.BaseFragment;

import org.json.JSONObject;

/**
 * ZuTaoHui shop H5 tab (deals home or recommendations): the page at the "url" argument, with the
 * login available to it through the "androidweb" bridge.
 */
public class ZuTaoHuiHomeFragment extends BaseFragment {

    private WebView webView;
    private String url;
    /**
     * Written on the UI thread by onPageStarted and read by the bridge methods, which the WebView
     * calls on its own background thread; volatile makes the latest page visible to that thread.
     */
    private volatile String currentUrl;

    public static ZuTaoHuiHomeFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        ZuTaoHuiHomeFragment fragment = new ZuTaoHuiHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_zutaohui_home;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without arguments url stays null, so nothing is loaded and isShopPage is always false,
        // which makes the bridge return empty strings.
        url = getArguments() != null ? getArguments().getString("url") : null;
        webView = fv(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                currentUrl = pageUrl;
                super.onPageStarted(view, pageUrl, favicon);
            }
        });
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getUserId() {
                // Pages from another origin get "" instead of the id, as does every page while
                // nobody is logged in.
                if (!isShopPage()) {
                    return "";
                }
                return App.getLoginBean() != null ? App.getLoginBean().getUserId() : "";
            }

            @JavascriptInterface
            public String getToken() {
                // The same origin rule as in getUserId guards the token.
                if (!isShopPage()) {
                    return "";
                }
                return App.getLoginBean() != null ? App.getLoginBean().getToken() : "";
            }

            @JavascriptInterface
            public void toAppLogin() {
                // Opens the same ContentActivity target, with the same key_fragment extra, that
                // ZuTaoHuiMineFragment.toLogin uses; this method does not check the page's origin.
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            }
        }, "androidweb");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Loads the page again, for example when the network is back.
     */
    public void reSetWebViewUrlData() {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Hands text (copied by the user) to the page's own smartSearch function, which searches the
     * shop for it.
     */
    public void smartSearch(String text) {
        if (webView != null) {
            // JSONObject.quote turns text into a JavaScript string literal with quotes and
            // backslashes escaped, so text such as a"b reaches smartSearch as one argument instead
            // of breaking the script.
            webView.evaluateJavascript("javascript:smartSearch(" + JSONObject.quote(text) + ")", null);
        }
    }

    private boolean isShopPage() {
        String page = currentUrl;
        // Before the first page has started, or when there is no url, no page counts as the shop.
        if (page == null || url == null) {
            return false;
        }
        Uri pageUri = Uri.parse(page);
        Uri shopUri = Uri.parse(url);
        // Path and query are ignored, while scheme and host are compared without regard to case.
        // Uri.getPort gives -1 when no port is written, so an explicit :443 differs from no port,
        // and a page on http where the shop uses https returns false.
        return pageUri.getScheme() != null && pageUri.getHost() != null
                && pageUri.getScheme().equalsIgnoreCase(shopUri.getScheme())
                && pageUri.getHost().equalsIgnoreCase(shopUri.getHost())
                && pageUri.getPort() == shopUri.getPort();
    }

    @Override
    public void onDestroyView() {
        // Destroying and nulling the WebView here makes reSetWebViewUrlData and smartSearch do
        // nothing once the view is gone.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
