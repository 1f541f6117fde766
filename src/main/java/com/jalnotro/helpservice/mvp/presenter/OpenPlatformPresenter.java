/*
 * Binds IOpenPlatformView to the BasePresenter machinery and adds no requests or state of its own.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IOpenPlatformView;

public class OpenPlatformPresenter extends BasePresenter<IOpenPlatformView> {
    public OpenPlatformPresenter(App app) {
        super(app);
    }
}
