/*
 * Web-based album screen whose page can close it through a JavaScript bridge; page loading and
 * setup come from BaseWebViewActivity.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;

public class OtherAlbumDetailActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addJavascriptInterface(WebView webView) {
        // Page script reaches these methods under the name "androidweb", for example
        // androidweb.closeWebView().
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeWebView() {
                // Bridge calls run on a WebView thread rather than the main thread, so the WebView
                // is touched only inside runOnUiThread. It goes back one page if history exists,
                // and otherwise closes the screen.
                runOnUiThread(() -> {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
            }

            @JavascriptInterface
            public void forcedClosureWebView() {
                // Both remaining methods close the screen at once and ignore WebView history.
                finish();
            }

            @JavascriptInterface
            public void closureWebViewDidEndReloadData() {
                finish();
            }

        }, "androidweb");
    }
}
