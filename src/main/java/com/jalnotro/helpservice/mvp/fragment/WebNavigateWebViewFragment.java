/*
 * Hosts a WebView that loads a page from a url, framed by a title bar, a progress bar and a
 * no-network panel. initUI first calls readParams, which is protected so a subclass can take name,
 * url and hideTopBar from elsewhere, then sets bar visibility, wires the bar buttons and
 * configures the WebView. initData loads url into the WebView that initUI found, so it depends on
 * that setup. Back is handled in two places with the same rule: the key listener consumes the
 * hardware back key while history exists, and onBackPressed does the same for the bar arrow.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.NetworkUtil;

/**
 * In-app web page (ContentActivity 272): the title bar shows "name", the page loads "url" and
 * links open in the same view. Back (key or bar arrow) steps back in the page history before it
 * closes the screen. "isShowTopBlueBar" also shows the blue top strip. Without a network the
 * no-network view replaces the page.
 */
public class WebNavigateWebViewFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> implements BaseView {
    /**
     * Title bar text; when it is null or empty, the title reported by the page is shown instead.
     */
    protected String name;
    protected String url;
    /**
     * False unless the arguments set it.
     */
    protected boolean isShowTopBlueBar;
    /** Hides both top bars (the page brings its own). */
    protected boolean hideTopBar;
    /**
     * Null before initUI and again after onDestroyView, which is why onBackPressed checks it.
     */
    protected WebView webView;

    public static WebNavigateWebViewFragment newInstance(String name, String url, boolean isShowTopBlueBar) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("url", url);
        args.putBoolean("isShowTopBlueBar", isShowTopBlueBar);
        WebNavigateWebViewFragment fragment = new WebNavigateWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_web_webview;
    }

    /** Reads name, url and the bar flag from the arguments. */
    protected void readParams() {
        // Without arguments the fields keep their defaults: null name and url, and no blue strip.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            url = args.getString("url");
            isShowTopBlueBar = args.getBoolean("isShowTopBlueBar", false);
        }
    }

    @Override
    public void initUI() {
        readParams();
        View root = getView();
        webView = root.findViewById(R.id.webView);
        ProgressBar progressBar = root.findViewById(R.id.progressBar);
        ((TextView) root.findViewById(R.id.tvBarTitle)).setText(name);
        // The blue strip needs both flags to agree: isShowTopBlueBar true with hideTopBar true
        // still gives GONE, because readParams above has already set hideTopBar.
        root.findViewById(R.id.rlyTop).setVisibility(isShowTopBlueBar && !hideTopBar ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.clBar).setVisibility(hideTopBar ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.llActivityFloatentrace).setVisibility(View.GONE);
        // The arrow goes through onBackPressed so it steps back in page history first; the close
        // icon leaves at once.
        root.findViewById(R.id.ivLeft).setOnClickListener(v -> onBackPressed());
        root.findViewById(R.id.ivClose).setOnClickListener(v -> finish());

        // Checked once, here; offline, the page is still set up and later loaded, only hidden
        // behind the no-network panel.
        boolean online = NetworkUtil.isNetworkAvailableNoReminder(context);
        root.findViewById(R.id.llNoNet).setVisibility(online ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.llMain).setVisibility(online ? View.VISIBLE : View.GONE);

        initWebView(progressBar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales a wide page to fit the screen width, and zoom is
        // turned off.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays in
                // this view and builds the history that back uses.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100 and shown again as soon as a new page reports lower progress.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Pages opened without a name show their own title.
                if (name == null || name.isEmpty()) {
                    // The title can arrive after the fragment's view is gone, so both the root
                    // view and the TextView are checked for null.
                    TextView tvTitle = getView() == null ? null : getView().findViewById(R.id.tvBarTitle);
                    if (tvTitle != null) tvTitle.setText(title);
                }
            }
        });
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one press steps back once; with no history the key
            // is not consumed and passes on to the host.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        // A null url leaves the WebView blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Steps back in the page history, or closes the screen at the first page. */
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Loading is stopped before destroy, and the field is nulled so onBackPressed
            // afterwards just calls finish.
            webView.stopLoading();
            webView.destroy();
            webView = null;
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
