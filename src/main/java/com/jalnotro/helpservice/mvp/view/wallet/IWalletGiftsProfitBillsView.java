package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * An empty extension of BaseView that declares no callbacks of its own.
 */
public interface IWalletGiftsProfitBillsView extends BaseView {
}
