package com.jalnotro.helpservice.module_lovejourney.base;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * Screen of one love journey H5 page: loads the "url" extra in a WebView with JavaScript on, and
 * lets the subclass add the page's native bridge (addJavascriptInterface). The top bar, titled by
 * the "title" extra, stays hidden unless the subclass shows it. Back steps through the page's
 * history before closing the screen.
 */
public abstract class BaseWebViewActivity extends LJBaseActivity {

    protected RelativeLayout rlayoutCommonTop;
    protected ImageView ivLeft;
    protected TextView tvTitle;
    private WebView mWebView;

    /**
     * Adds the objects the page's scripts may call.
     */
    public abstract void addJavascriptInterface(WebView webView);

    @Override
    public int layoutId() {
        return R.layout.activity_lj_base_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        rlayoutCommonTop = findViewById(R.id.rlayout_common_top);
        ivLeft = findViewById(R.id.iv_common_top_left);
        tvTitle = findViewById(R.id.tv_common_top_title);
        mWebView = findViewById(R.id.wv_lj_base);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tvTitle.setText(title);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        addJavascriptInterface(mWebView);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
