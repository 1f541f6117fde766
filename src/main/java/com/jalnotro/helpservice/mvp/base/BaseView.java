package com.jalnotro.helpservice.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * View callbacks a presenter drives for progress, completion and errors.
 */
public interface BaseView extends MvpView {
    void showProgress();

    void onCompleted();

    void onError(Throwable throwable);
}
