/*
 * Marker view that declares no callbacks of its own beyond BaseView.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletGiftsAccountBillsView extends BaseView {
}
