package com.jalnotro.helpservice.fanlibang.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalnotro.helpservice.mvp.activity.WebViewActivity;

/**
 * 返利购 "rebate shopping": the rebate shop's H5 home, or the shared page given in the "url" extra
 * (a shared rebate card).
 */
public class FLBHomeActivity extends WebViewActivity {

    /**
     * The rebate shop's home page (placeholder host, like the app's other H5 hosts).
     */
    public static final String HOME_URL = "http://h5.shop.example//fanli/#/home";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent().getStringExtra("url") == null || getIntent().getStringExtra("url").isEmpty()) {
            getIntent().putExtra("url", HOME_URL);
        }
        if (getIntent().getStringExtra("name") == null) {
            getIntent().putExtra("name", "返利购");
        }
        super.onCreate(savedInstanceState);
    }
}
