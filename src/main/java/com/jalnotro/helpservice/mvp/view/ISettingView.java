/*
 * Adds a single callback with no arguments to the inherited BaseView contract.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISettingView extends BaseView {
    void finishActivity();
}
