package com.jalnotro.helpservice.module_zutaohui;

import android.view.View;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;

/**
 * A ZuTaoHui goods page (a shared deal), opened with the extras "url" and, for a page that brings
 * its own title bar, "fullscreen" = true, which hides the app's bar.
 */
public class ZuTaoHuiWebViewActivity extends WebViewActivity {

    @Override
    public void initUI() {
        super.initUI();
        if (getIntent().getBooleanExtra("fullscreen", false)) {
            findViewById(R.id.clBar).setVisibility(View.GONE);
        }
    }
}
