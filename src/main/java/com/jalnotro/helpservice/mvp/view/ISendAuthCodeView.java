/*
 * Two callbacks, each handed an untyped ResponseData, leaving the payload to the implementer.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISendAuthCodeView extends BaseView {
    void getValidReg(ResponseData bean);
    void getRegSuccess(ResponseData bean);

}
