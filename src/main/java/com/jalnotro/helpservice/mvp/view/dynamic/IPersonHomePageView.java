/*
 * Declares the callbacks for a person's home page: relation and personal data, follow and
 * unfollow, report, like and share results, and a share button hook.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPersonHomePageView extends BaseView {
    void userRelationSuccess(ResponseData<UserRelationBean> userRelationBean);
    void personalDataSuccess(ResponseData<InformationBean> personalDataBean);
    void followSuccess(ResponseData followSuccess);
    void unFollowSuccess(ResponseData unFollowSuccess);
    /**
     * The report result is typed as a ResponseData of the User database bean, unlike
     * IPersonReportView, which takes a raw ResponseData.
     */
    void executeReportVo(ResponseData<User> executeReportVoBean);
    void getExecuteLikeSuccess(ResponseData getExecuteLikeBean);
    /**
     * Takes only a title string, not a response.
     */
    void shareClickBotton(String title);
    void  dymcShareSuccess(ResponseData<DymcShareBean> dymcShareBean);
}
