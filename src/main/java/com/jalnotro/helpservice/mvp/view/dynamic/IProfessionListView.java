/*
 * Declares a view callback that receives a list response of ProfessionBean items through the
 * shared BaseView contract.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IProfessionListView extends BaseView {

        void getProfessionList(ResponseListData<ProfessionBean> responseData);

}
