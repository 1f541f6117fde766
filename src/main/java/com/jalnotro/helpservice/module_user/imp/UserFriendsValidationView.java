/*
 * Empty view contract; an implementer only has to satisfy BaseView.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserFriendsValidationView extends BaseView {
}
