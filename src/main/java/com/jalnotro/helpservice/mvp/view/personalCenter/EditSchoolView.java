/*
 * Callback contract for a school editing screen with separate add and update results.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.SchoolInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：编辑学校View
 */
public interface EditSchoolView extends BaseView {


    /**
     * Add and update both take ResponseData wrapping SchoolInfoBean, so one handler shape serves
     * both.
     */
    void addSchoolInfo(ResponseData<SchoolInfoBean> schoolInfoBeanData);

    void updateSchoolInfo(ResponseData<SchoolInfoBean> schoolInfoBeanData);
}
