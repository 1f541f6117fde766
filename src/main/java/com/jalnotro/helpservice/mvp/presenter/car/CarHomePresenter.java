/*
 * Presenter for the car home screen that adds nothing to its base class; it only forwards the
 * application object to BasePresenter.
 */
package com.jalnotro.helpservice.mvp.presenter.car;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.car.ICarHomeView;

public class CarHomePresenter extends BasePresenter<ICarHomeView> {
    public CarHomePresenter(App mApplication) {
        super(mApplication);
    }
}
