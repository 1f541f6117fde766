/*
 * Presenter for the new-car screen that only hands the App to BasePresenter and adds no requests
 * or view callbacks of its own.
 */
package com.jalnotro.helpservice.mvp.presenter.localService.auto.newCar;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.newCar.IAutoNewCarView;

public class AutoNewCarPresenter extends BasePresenter<IAutoNewCarView> {

    public AutoNewCarPresenter(App context){
        super(context);
    }
}
