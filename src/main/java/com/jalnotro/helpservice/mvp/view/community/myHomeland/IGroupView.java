/*
 * Declares one callback that delivers the group data as a single MyGroupBean inside ResponseData,
 * not as a list.
 */
package com.jalnotro.helpservice.mvp.view.community.myHomeland;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IGroupView extends BaseView {
    void getMyGroupListSuccess(ResponseData<MyGroupBean> userId);
}
