package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdCenterView;

/**
 * Has no requests of its own; it only binds the view type to BasePresenter.
 */
public class WalletPwdCenterPresenter extends BasePresenter<IWalletPwdCenterView> {
    public WalletPwdCenterPresenter(App mApplication) {
        super(mApplication);
    }
}
