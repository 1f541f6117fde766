/*
 * Shows a shared photo album in a web page under a visible native title bar. The page can close
 * the activity through forcedClosureWebView on the androidweb bridge, and the back icon closes it
 * as well. The title comes from the "albumname" extra and is hidden when that extra is missing.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.gyf.barlibrary.ImmersionBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;

/**
 * 相册分享浏览页面
 */
public class AlbumShareBrowseActivity extends BaseWebViewActivity {

    private ImmersionBar mImmersionBar;

    @Override
    public void addJavascriptInterface(WebView webView) {
        webView.addJavascriptInterface(new Object() {
            /**
             * 强制关闭页面
             */
            @JavascriptInterface
            public void forcedClosureWebView() {
                AlbumShareBrowseActivity.this.finish();
            }

        }, "androidweb");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rlayoutCommonTop, ivLeft and tvTitle come from BaseWebViewActivity and are used only
        // after super.onCreate has returned.
        rlayoutCommonTop.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent().getStringExtra("albumname") != null) {
            tvTitle.setText(getIntent().getStringExtra("albumname"));
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        mImmersionBar = ImmersionBar.with(this);
        // The status bar is white with dark icons, and the content is padded so it sits below the
        // bar.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
