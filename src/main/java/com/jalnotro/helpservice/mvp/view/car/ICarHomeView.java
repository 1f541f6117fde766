/*
 * Adds no methods, so an implementer only has to satisfy BaseView.
 */
package com.jalnotro.helpservice.mvp.view.car;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICarHomeView extends BaseView {
}
