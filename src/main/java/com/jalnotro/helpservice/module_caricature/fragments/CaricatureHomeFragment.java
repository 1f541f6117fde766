/*
 * Shows a web page inside a WebView and gives it a JavaScript object named androidweb, through
 * which the page reads the logged-in user's id and token or opens the app's login screen. initView
 * reads the start url from the arguments, sets up the WebView and loads the url. The WebViewClient
 * stores the address of the page on screen in pageUrl. The bridge hands out login data only while
 * isOwnPage finds that address on the same scheme, host and port as the start url.
 */
package com.jalnotro.helpservice.module_caricature.fragments;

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

/**
 * Comic H5 tab (home or "find comics"): the page at the "url" argument. It gets the login through
 * the "androidweb" bridge.
 */
public class CaricatureHomeFragment extends BaseFragment {

    private WebView webView;
    private String url;
    /**
     * The WebViewClient writes this on the UI thread, and bridge calls, which WebView runs on its
     * own background thread, read it; volatile makes each read see the latest address.
     */
    private volatile String pageUrl;

    public static CaricatureHomeFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        CaricatureHomeFragment fragment = new CaricatureHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_caricature_home;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With no arguments, url stays null: nothing is loaded, and isOwnPage is false, so the
        // bridge answers only empty strings.
        url = getArguments() != null ? getArguments().getString("url") : null;
        webView = fv(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Also catches address changes that start no new page load, such as in-page
                // history changes, so the origin check follows them.
                pageUrl = url;
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        });
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getUserId() {
                // Answers an empty string, not null, both when no one is logged in and when the
                // page on screen is on another origin.
                return isOwnPage() && App.getLoginBean() != null ? App.getLoginBean().getUserId() : "";
            }

            @JavascriptInterface
            public String getToken() {
                return isOwnPage() && App.getLoginBean() != null ? App.getLoginBean().getToken() : "";
            }

            @JavascriptInterface
            public void toAppLogin() {
                Intent intent = new Intent(getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            }
        }, "androidweb");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private boolean isOwnPage() {
        // Reads the volatile field once, so every check below compares the same address.
        String current = pageUrl;
        if (url == null || current == null) {
            return false;
        }
        Uri home = Uri.parse(url);
        Uri page = Uri.parse(current);
        // getPort gives -1 when the url has no port, so a start url without a port and a page that
        // writes out the default port count as different origins.
        return home.getHost() != null && home.getHost().equalsIgnoreCase(page.getHost())
                && home.getScheme() != null && home.getScheme().equalsIgnoreCase(page.getScheme())
                && home.getPort() == page.getPort();
    }

    /**
     * Loads the page again, for example when the network is back.
     */
    public void reSetWebViewUrlData() {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
