/*
 * Adds page-callable close actions, exposed to JavaScript as the "androidweb" object, to the base
 * WebView screen: one steps back through web history, and the other closes the screen at once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;

/**
 * WebView
 */
public class InteractionActivity extends BaseWebViewActivity {

    @Override
    public void addJavascriptInterface(WebView webView) {
        webView.addJavascriptInterface(new Object() {

            // 关闭H5页面
            @JavascriptInterface
            public void closeWebView() {
                // JavaScript interface methods run off the UI thread, so the WebView history check
                // and navigation are posted to it. The screen closes only when there is no page to
                // go back to.
                runOnUiThread(() -> {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
            }

            //强行关闭H5页面
            @JavascriptInterface
            public void forcedClosureWebView() {
                // Closes the activity without checking the WebView's history.
                finish();
            }

        }, "androidweb");
    }

}
