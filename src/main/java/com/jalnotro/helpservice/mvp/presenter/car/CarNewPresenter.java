/*
 * Presenter for the new-car screen with no requests of its own; its constructor just hands the
 * application object to BasePresenter.
 */
package com.jalnotro.helpservice.mvp.presenter.car;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.car.ICarNewView;

public class CarNewPresenter extends BasePresenter<ICarNewView> {

    public CarNewPresenter(App mApplication) {
        super(mApplication);
    }
}
