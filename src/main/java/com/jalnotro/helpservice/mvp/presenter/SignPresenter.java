/*
 * Presenter for ISignView that makes no requests of its own and offers only what BasePresenter
 * provides.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ISignView;

public class SignPresenter extends BasePresenter<ISignView> {
    public SignPresenter( App app) {
        super(app);
    }
}
