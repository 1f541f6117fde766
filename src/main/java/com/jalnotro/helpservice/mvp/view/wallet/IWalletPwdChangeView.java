/*
 * Reports whether the old pay password check passed or failed, with no payload.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletPwdChangeView extends BaseView {

    void checkOldPayPwdSuccess();

    void checkOldPayPwdFail();
}
