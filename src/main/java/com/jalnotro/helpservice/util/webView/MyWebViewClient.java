/*
 * Keeps every link inside the same WebView and replaces a failed load with a bundled offline page.
 * onReceivedError sets isError and loads that page. The next doUpdateVisitedHistory call then
 * clears the history and resets the flag, so going back does not return to the failed page.
 */
package com.jalnotro.helpservice.util.webView;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.king.base.util.LogUtils;

public class MyWebViewClient extends WebViewClient {
    //断网或者网络连接超时，webview会显示的一个页面 以下连接为本地连接
    private String errorUrl = "file:///android_asset/disnet.html";
    /**
     * Links onReceivedError to the next history update; it is reset as soon as that update has
     * cleared the history.
     */
    private boolean isError = false;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.e("shouldOverrideUrlLoading");
        view.loadUrl(url);//强制所有的url都在当前页面加载
        return true;//返回true表示在当前webview中加载
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtils.e("onPageStarted");
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtils.e("onPageFinished");
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        //断网的时候会走此回调
        //设置断网页面 , isError 变量判断是否有网络
        isError = true;
        // The flag set above tells the next doUpdateVisitedHistory call to drop the history
        // recorded so far.
        view.loadUrl(errorUrl);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (isError) {
            view.clearHistory();
            isError = false;
        }
    }

}
