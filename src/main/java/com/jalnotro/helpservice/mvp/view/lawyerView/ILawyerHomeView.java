/*
 * Two callbacks, each receiving a ResponseData that wraps a plain List, one of LawyerRecommendBean
 * and one of LawfirmRecommendBean, rather than the ResponseListData wrapper.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.LawfirmRecommendBean;
import com.jalnotro.helpservice.bean.LawyerRecommendBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface ILawyerHomeView extends BaseView {
    void lawyerRecommendSuccess(ResponseData<List<LawyerRecommendBean>> data);
    void lawfirmRecommendSuccess(ResponseData<List<LawfirmRecommendBean>> data);
}
