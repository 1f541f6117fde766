/*
 * Attaches an ICommunityAllFamilyView to BasePresenter and declares no requests or state of its
 * own.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ICommunityAllFamilyView;

public class CommunityAllFamilyPresenter extends BasePresenter<ICommunityAllFamilyView> {
    public CommunityAllFamilyPresenter(App context) {
        super(context);
    }
}
