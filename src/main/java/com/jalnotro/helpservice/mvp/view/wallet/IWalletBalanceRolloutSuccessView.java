/*
 * Marker view that adds no callbacks beyond those inherited from BaseView.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletBalanceRolloutSuccessView extends BaseView {
}
