/*
 * Opens a fixed web page in a WebView with JavaScript enabled, keeping link navigation inside the
 * view. The back key and the left title icon follow one rule: step back in the WebView history
 * while there is any, otherwise finish the activity.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;

public class TestWebView extends Activity {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.vError)
    LinearLayout mVError;
    @BindView(R.id.fc)
    FrameLayout mFc;

    private boolean mIsPageLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webwiew);
        ButterKnife.bind(this);
        // JavaScript is turned on before the first load, so the page's scripts run from the start.
        openJavaScript();
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each clicked link itself instead of
                // handing it to another app.
                return false;
            }
        });
        mWebView.loadUrl("http://www.baidu.com");
        // Clicking the left title icon goes through closeWebView.
        RxView.clicks(mIvLeft).subscribe(aVoid -> closeWebView());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void openJavaScript() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, goBack runs and true is returned so the key is not handled again. Without
        // history, finish() is called and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 结束WebView
     */
    public void closeWebView() {
        // Uses the same rule as the back key, for the left title icon.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

}
