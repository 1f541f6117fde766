/*
 * A single callback through which an implementing view receives a ResponseListData of RowsBean
 * items.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.RowsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWebSearchView extends BaseView {
    void moreDataSuccess(ResponseListData<RowsBean> bean);
}
