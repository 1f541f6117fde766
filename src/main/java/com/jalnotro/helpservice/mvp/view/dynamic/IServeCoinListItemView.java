/*
 * Declares a view callback that receives a list response of ServeCoinListItemBean entries through
 * the shared BaseView contract.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListItemBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IServeCoinListItemView extends BaseView {

    /**
             * 服币排行榜
     */
    void queryRankingListSuccess(ResponseListData<ServeCoinListItemBean> result);
}
