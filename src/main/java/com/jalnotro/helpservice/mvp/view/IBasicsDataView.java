/*
 * View contract for basic lookup data. Provinces and their child areas arrive as ResponseListData
 * lists through separate callbacks.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.TradeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IBasicsDataView extends BaseView {

    void provincesSuccess(ResponseListData<AreaProvincesBean> responseData);

    void childrenSuccess(ResponseListData<AreaChildrenBean> responseData);

    /**
     * Uses a single ResponseData wrapper rather than ResponseListData, unlike the two area
     * callbacks above.
     */
    void tradeTypeSuccess(ResponseData<TradeBean> responseData);
}
