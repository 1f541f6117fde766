/*
 * Presenter for the account-switch screen that only ties UserSwitchAcconutView to BasePresenter
 * and makes no requests of its own.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_user.imp.UserSwitchAcconutView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;

public class UserSwitchAcconutPresenter extends BasePresenter<UserSwitchAcconutView> {


    public UserSwitchAcconutPresenter(App app) {
        super(app);
    }
}
