/*
 * View for the new car screen; it adds nothing to BaseView.
 */
package com.jalnotro.helpservice.mvp.view.localService.auto.newCar;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAutoNewCarView extends BaseView {
}
