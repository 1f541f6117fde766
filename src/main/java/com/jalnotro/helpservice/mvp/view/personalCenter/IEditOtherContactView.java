/*
 * Single-callback contract for editing another contact, receiving its result as untyped
 * ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：IEditOtherContactView
 */
public interface IEditOtherContactView extends BaseView{

    void getEntmerchantUpdateOtherContactSuccess(ResponseData data);

}
