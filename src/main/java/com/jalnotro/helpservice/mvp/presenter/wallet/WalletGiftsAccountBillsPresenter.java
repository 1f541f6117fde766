/*
 * Presenter for the gifts account bills screen that adds nothing to BasePresenter beyond binding
 * its view type and passing App up.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsAccountBillsView;

public class WalletGiftsAccountBillsPresenter extends BasePresenter<IWalletGiftsAccountBillsView> {

    public WalletGiftsAccountBillsPresenter(App app) {
        super(app);
    }

}
