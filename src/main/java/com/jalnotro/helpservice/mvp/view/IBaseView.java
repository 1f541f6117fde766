/*
 * Lets one screen share a single success callback across requests. Because ResponseData is raw
 * here, the implementation must inspect or cast the payload itself.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IBaseView extends BaseView {
    /**
     * 调用数据成功，不同的接口，需要对数据执行特殊处理，
     *
     * @param values
     *         此为通用数据结构，针对此结构执行特殊处理
     */
    void getDataSuccess(ResponseData values);
}
