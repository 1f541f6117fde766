/*
 * Single callback returning the password update result as ResponseData with a string payload.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletPwdNewView extends BaseView {


    void updateAccountbindPwdResult(ResponseData<String> obj);
}
