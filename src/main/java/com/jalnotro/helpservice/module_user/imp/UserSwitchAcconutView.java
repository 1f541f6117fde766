package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 切换账号界面
 */
public interface UserSwitchAcconutView extends BaseView {
}
