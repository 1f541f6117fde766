/*
 * One callback receiving an untyped ResponseData, whose payload implementers interpret themselves.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISetPassWordView extends BaseView {
    void registerSuccess(ResponseData bean);

}
