/*
 * Presenter for IRelationView that adds nothing to BasePresenter except a constructor that passes
 * the App through.
 */
package com.jalnotro.helpservice.module_relation.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.module_relation.view.IRelationView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;

public class RelationPresenter extends BasePresenter<IRelationView> {
    public RelationPresenter(App application) {
        super(application);
    }


}
