/*
 * Two callbacks for an implementing view: one receives ResponseData typed with MyPublishInfoBean,
 * and the other receives an untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.MyPublishInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPersonalCenterMyIssueItemView extends BaseView {
    void myIssueSuccess(ResponseData<MyPublishInfoBean> myIssueList);

    void myUpdateSuccess(ResponseData bean);
}
