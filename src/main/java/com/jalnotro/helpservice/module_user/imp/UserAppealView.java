/*
 * Marker view interface that declares nothing of its own beyond BaseView.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserAppealView extends BaseView {
}
