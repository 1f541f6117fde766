/*
 * One callback receiving an untyped ResponseData, whose payload the implementer interprets.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IUnbindMailView extends BaseView {
    void releaseEmailSuccess(ResponseData bean);

}
