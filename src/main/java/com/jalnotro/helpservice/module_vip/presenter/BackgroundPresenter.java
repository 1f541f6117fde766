/*
 * Binds a BasePresenter to BackgroundView, passing the App to the base constructor and adding no
 * requests of its own.
 */
package com.jalnotro.helpservice.module_vip.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_vip.view.viewimp.BackgroundView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;

public class BackgroundPresenter extends BasePresenter<BackgroundView> {

    public BackgroundPresenter(App app) {
        super(app);
    }
}
