/*
 * Supplies BaseActivity's hooks with empty values: a zero root view id, a null presenter, and
 * empty initData and initUI bodies.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jalnotro.helpservice.mvp.base.BaseActivity;

public class HouseActivity extends BaseActivity {
    @Override
    public int getRootViewId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void initUI() {

    }


}
