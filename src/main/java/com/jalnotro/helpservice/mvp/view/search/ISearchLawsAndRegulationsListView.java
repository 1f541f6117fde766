/*
 * Single-callback contract for searching laws and regulations.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.LawsAndRegulationsListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：ISearchLawsAndRegulationsListView
 */
public interface ISearchLawsAndRegulationsListView extends BaseView {

    /**
     * Results arrive as one LawsAndRegulationsListBean inside ResponseData, not a list wrapper.
     */
    void getStatuteSearchSuccess(ResponseData<LawsAndRegulationsListBean> responseData);

}
