/*
 * Presenter for ISchoolOldDetailsView that adds no requests or popups; it only passes the App to
 * BasePresenter.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ISchoolOldDetailsView;

public class SchoolOldDetailsPresenter extends BasePresenter<ISchoolOldDetailsView> {
    public SchoolOldDetailsPresenter(App app) {
        super(app);
    }
}
