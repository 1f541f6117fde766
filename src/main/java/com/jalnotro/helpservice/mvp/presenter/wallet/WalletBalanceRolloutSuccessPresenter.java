/*
 * Presenter for the rollout success screen that adds nothing to BasePresenter; it binds the view
 * type and passes App to the base.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRolloutSuccessView;

public class WalletBalanceRolloutSuccessPresenter extends BasePresenter<IWalletBalanceRolloutSuccessView> {

    public WalletBalanceRolloutSuccessPresenter(App app) {
        super(app);
    }

}
