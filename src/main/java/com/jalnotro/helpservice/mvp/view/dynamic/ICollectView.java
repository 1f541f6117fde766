/*
 * Declares the callbacks for the collection list: the list arrives as a CollectBean, and deleting
 * a collection reports back through a raw, untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CollectBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICollectView extends BaseView {

    void dymcCollectListSuccess(ResponseData<CollectBean> dataBean);
    void deleteCollectVoVoSuccess(ResponseData dataBean);
}
