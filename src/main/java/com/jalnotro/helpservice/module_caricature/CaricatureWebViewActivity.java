package com.jalnotro.helpservice.module_caricature;

import com.jalnotro.helpservice.mvp.activity.WebViewActivity;

/**
 * Comic H5 page (comic details, my comments, my likes), opened with the extras "name" and "url"
 * like every WebViewActivity.
 */
public class CaricatureWebViewActivity extends WebViewActivity {
}
