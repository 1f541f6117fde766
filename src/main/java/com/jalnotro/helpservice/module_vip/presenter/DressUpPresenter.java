/*
 * Binds a BasePresenter to DressUpView and only passes the App to the base constructor.
 */
package com.jalnotro.helpservice.module_vip.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_vip.view.viewimp.DressUpView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;

//形象装扮
public class DressUpPresenter extends BasePresenter<DressUpView> {
    public DressUpPresenter(App app) {
        super(app);
    }

}
