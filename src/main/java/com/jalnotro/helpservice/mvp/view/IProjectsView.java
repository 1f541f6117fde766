/*
 * Single callback: the implementer receives a ResponseData wrapping one ProjectsBean.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ProjectsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IProjectsView extends BaseView {

    void stateDeailSuccess(ResponseData<ProjectsBean> data);

}
