package com.jalnotro.helpservice.mvp.presenter.home;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.home.IWatchAndReadView;

/**
 * Presenter of the watch-and-read home tab. The tab builds its channels locally
 * (WatchAndReadChannelManager), so it makes no request of its own.
 */
public class WatchAndReadlPresenter extends BasePresenter<IWatchAndReadView> {
    public WatchAndReadlPresenter(App app) {
        super(app);
    }
}
