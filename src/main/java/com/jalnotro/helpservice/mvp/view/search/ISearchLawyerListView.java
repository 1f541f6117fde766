/*
 * Single-callback contract through which an implementer receives lawyer search results as
 * ResponseData wrapping LawyerListBean.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISearchLawyerListView extends BaseView {
    void searchForLawyerPageSuccess(ResponseData<LawyerListBean> lawyerListBeanResponseData);

}
