/*
 * Ties the family zone view to the base presenter through the App; it sends no requests of its
 * own.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IFamilyZoneView;

public class FamilyZonePresenter extends BasePresenter<IFamilyZoneView> {

    public FamilyZonePresenter(App app) {
        super(app);
    }
}
