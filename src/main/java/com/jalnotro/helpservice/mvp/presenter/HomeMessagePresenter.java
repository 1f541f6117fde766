/*
 * Presenter for IHomeMessageView that adds nothing beyond the BasePresenter it builds from the
 * App.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IHomeMessageView;

public class HomeMessagePresenter extends BasePresenter<IHomeMessageView> {

    public HomeMessagePresenter(App app) {
        super(app);
    }

}
