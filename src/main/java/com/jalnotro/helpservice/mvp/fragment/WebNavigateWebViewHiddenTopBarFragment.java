package com.jalnotro.helpservice.mvp.fragment;

import android.content.Intent;

/**
 * Web page without the app's top bars (ContentActivity 4385): for pages that draw their own
 * header. It takes "name" and "url" from the intent that opened the screen.
 */
public class WebNavigateWebViewHiddenTopBarFragment extends WebNavigateWebViewFragment {

    public static WebNavigateWebViewHiddenTopBarFragment newInstance() {
        return new WebNavigateWebViewHiddenTopBarFragment();
    }

    @Override
    protected void readParams() {
        hideTopBar = true;
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            url = intent.getStringExtra("url");
        }
    }
}
