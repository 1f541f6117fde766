/*
 * Single callback delivering the honor list result, typed as ResponseData<HonorItemBean> rather
 * than the ResponseListData list wrapper.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHonorListView extends BaseView {
//    获取荣誉列表
    void getHonorListSuccess(ResponseData<HonorItemBean> responseData);
}
