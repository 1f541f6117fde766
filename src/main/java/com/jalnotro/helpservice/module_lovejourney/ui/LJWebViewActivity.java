/*
 * Web page activity that adds no JavaScript bridge methods, so only what BaseWebViewActivity sets
 * up applies.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.webkit.WebView;

import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;

public class LJWebViewActivity extends BaseWebViewActivity {

    @Override
    public void addJavascriptInterface(WebView webView) {
        //这里面可以添加JS执行的方法
    }
}
