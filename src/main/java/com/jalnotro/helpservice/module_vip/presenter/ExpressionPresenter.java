/*
 * Binds a BasePresenter to ExpressionView, passing the App to the base constructor and adding
 * nothing else.
 */
package com.jalnotro.helpservice.module_vip.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_vip.view.viewimp.ExpressionView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;

public class ExpressionPresenter extends BasePresenter<ExpressionView> {

    public ExpressionPresenter(App app) {
        super(app);
    }
}
