/*
 * Single callback reporting the outcome of a release request as untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletAccountBindingRolloutAccountView extends BaseView {
    public void releaseSucceed(ResponseData obj);
}
