/*
 * Single-callback contract for a list of saved lawyers.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 功能描述：ILawyerEnshrineView
 */
public interface ILawyerEnshrineView extends BaseView {

    /**
     * Uses LawyerListBean, the same payload type as ISearchLawyerListView's search callback.
     */
    void getAccountCollectionLawListSuccess(ResponseData<LawyerListBean> data);

}
