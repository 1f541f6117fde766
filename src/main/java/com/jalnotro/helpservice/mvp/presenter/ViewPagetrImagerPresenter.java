/*
 * Presenter for IViewPagetrImagerView with no methods of its own; it only passes the App to
 * BasePresenter.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IViewPagetrImagerView;

/**
 * 放大查看图片
 */
public class ViewPagetrImagerPresenter extends BasePresenter<IViewPagetrImagerView> {
    public ViewPagetrImagerPresenter(App app) {
        super(app);
    }
}
