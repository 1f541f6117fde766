/*
 * Callbacks for a law-firm member screen. One delivers the member list as
 * ResponseData<LawyerTeamBean>; the other delivers the raw result of removing a member.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.LawyerTeamBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAddLawyerTeamView extends BaseView {
    //获取成员列表
    void getLawLawfirmMemberListSuccess(ResponseData<LawyerTeamBean> responseData);
    //移除律所成员
    void getLawLawfirmMemberDeleteSuccess(ResponseData responseData);
}
