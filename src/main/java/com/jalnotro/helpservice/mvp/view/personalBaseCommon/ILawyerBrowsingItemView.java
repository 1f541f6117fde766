/*
 * Single callback delivering browsing-record results typed as ResponseData<LawyerListBean>.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ILawyerBrowsingItemView extends BaseView {
    //获取浏览记录
    void getLawViewrecordyMyBrowseSuccess(ResponseData<LawyerListBean> responseData);
}
