/*
 * Sets up a WebView with JavaScript and DOM storage, then in initData sets the title from the
 * Intent and loads the url with any non-empty group extras appended. initData relies on initUI
 * having already assigned webView. The back arrow walks the WebView's history before closing the
 * screen. The WebView is destroyed when the fragment's view goes away.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * A group rule or info page (ContentActivity 393527): the web page "url" under the title "title".
 * The group facts a caller passes (groupId, limitNum, groupName, groupNum) go to the page as query
 * parameters.
 */
public class GroupRuleFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Only these four extras are forwarded, each only when non-empty, and the query parameters are
     * appended in this order.
     */
    private static final String[] GROUP_EXTRAS = {"groupId", "limitNum", "groupName", "groupNum"};

    private WebView webView;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_rule;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initUI() {
        View root = getView();
        ImageView ivBack = (ImageView) root.findViewById(R.id.ivBack);
        webView = (WebView) root.findViewById(R.id.webView);
        // Back first steps through pages opened inside the WebView and closes the screen only when
        // no history is left.
        ivBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        ((TextView) getView().findViewById(R.id.tvTitle)).setText(title == null ? "" : title);
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank while the title is still shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // buildUpon keeps any query already in the url, and appendQueryParameter encodes and adds
        // values without replacing existing ones. For example, "rule?x=1" with groupId "7" and an
        // empty limitNum becomes "rule?x=1&groupId=7".
        Uri.Builder builder = Uri.parse(url.trim()).buildUpon();
        for (String key : GROUP_EXTRAS) {
            String value = getIntent().getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(key, value);
            }
        }
        webView.loadUrl(builder.build().toString());
    }

    @Override
    public void onDestroyView() {
        // webView is null if initUI never ran. Destroying it before super releases the page and
        // its resources along with the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
