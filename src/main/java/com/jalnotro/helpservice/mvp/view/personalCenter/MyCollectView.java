/*
 * Callback contract for a collection screen with a typed list result and an untyped delete result.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.MyCollectBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface MyCollectView extends BaseView {
    void collectLisSuccess(ResponseData<MyCollectBean> myCollectBeanResponseData);

    /**
     * Delete returns raw ResponseData, carrying no typed payload.
     */
    void deleteCollectSuccess(ResponseData data);
}
