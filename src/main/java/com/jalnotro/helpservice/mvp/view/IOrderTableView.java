/*
 * Two callbacks, each handed an untyped ResponseData, so implementers read its payload without
 * generic typing.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IOrderTableView extends BaseView {
    void newtAppointSuccess(ResponseData bean);

    void sendVerifySuccess(ResponseData bean);

}
