/*
 * Presenter bound to UserFriendsValidationView; its constructor only hands the App to
 * BasePresenter, and it adds no requests.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_user.imp.UserFriendsValidationView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;

public class UserFriendsValidationPresenter extends BasePresenter<UserFriendsValidationView> {

    public UserFriendsValidationPresenter(App application) {
        super(application);
    }
}
