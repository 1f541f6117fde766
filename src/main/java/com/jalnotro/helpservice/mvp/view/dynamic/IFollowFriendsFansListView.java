/*
 * Declares the callbacks for the follow, friends and fans list screen: the fans list as FansBean,
 * a follow result as raw ResponseData, and a group list as HomePageGroupListBean.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.FansBean;
import com.jalnotro.helpservice.bean.dynamic.HomePageGroupListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IFollowFriendsFansListView extends BaseView {
    void queryDymcHomeFansListSuccess(ResponseData<FansBean> fansBeanResponseData);
    void followSuccess(ResponseData followBean);
    void queryHomePageGroupList(ResponseData<HomePageGroupListBean> groupListBean);
}
