/*
 * Presenter for the local service search home screen; it only hands the app to BasePresenter and
 * sends no requests of its own.
 */
package com.jalnotro.helpservice.mvp.presenter.localService.search;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.search.ILocalServiceSearchHomeView;

/**
 * 本地服务搜索首页
 */

public class LocalServiceSearchHomePresenter extends BasePresenter<ILocalServiceSearchHomeView> {
    public LocalServiceSearchHomePresenter(App app) {
        super(app);
    }
}
