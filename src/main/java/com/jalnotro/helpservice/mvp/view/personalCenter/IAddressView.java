/*
 * Single-callback contract for an address screen; its result is raw, untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：IAddressView
 */
public interface IAddressView extends BaseView {

    void getMerchantUpdateAddressSuccess(ResponseData data);

}
