/*
 * Callback contract for editing labels, with a typed label result and an untyped update result.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.LabelBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：编辑标签View
 */
public interface EditLableView extends BaseView {

    /**
     * Label data comes as one LabelBean in ResponseData, not as a ResponseListData list.
     */
    void getPersonalLabel(ResponseData<LabelBean> labelListData);

    void updatePersonalLabel(ResponseData data);
}
