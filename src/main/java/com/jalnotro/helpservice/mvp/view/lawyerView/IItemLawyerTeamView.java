/*
 * Single callback receiving a ResponseData that wraps one LawyerTeamBean, on top of BaseView.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.LawyerTeamBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IItemLawyerTeamView extends BaseView {
    void lawyerTeamSuccess(ResponseData<LawyerTeamBean> data);
}
