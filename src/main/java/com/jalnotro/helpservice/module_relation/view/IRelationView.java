/*
 * A single view callback that receives one untyped ResponseData result for relation data.
 */
package com.jalnotro.helpservice.module_relation.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRelationView extends BaseView {
    void getDataSuccess(ResponseData responseData);
}
