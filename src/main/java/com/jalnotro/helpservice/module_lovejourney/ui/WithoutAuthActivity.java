/*
 * Shows a static screen with a title and a white immersive bar, for the case where the user has no
 * authorisation; it loads no data.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;

public class WithoutAuthActivity extends LJBaseActivity {


    @Override
    public int layoutId() {
        return R.layout.activity_without_auth;
    }

    @Override
    public void initView() {
        setTitleText("爱之旅");
        setImmersionBar(R.color.white, true);
    }

    @Override
    public void initData() {

    }
}
