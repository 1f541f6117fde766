/*
 * Presenter bound to UserAppealView; it only passes the App to BasePresenter and issues no
 * requests.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_user.imp.UserAppealView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;

public class UserAppealPresenter extends BasePresenter<UserAppealView> {

    public UserAppealPresenter(App application) {
        super(application);
    }
}
