/*
 * Declares a view callback that receives a single ServeCoinListBean response through the shared
 * BaseView contract.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IServeCoinListView extends BaseView {

    /**
             * 用户服币排行榜
     */
    void queryUserRankingListSuccess(ResponseData<ServeCoinListBean> result);
}
