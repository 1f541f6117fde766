/*
 * Callbacks that deliver the user's own group list in two bean forms.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupNewOwnListBean;
import com.jalnotro.helpservice.module_group.bean.GroupOwnListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupListView extends BaseView {

    /**
     * Own-group list result, typed as GroupOwnListBean.
     */
    void ownGroupList(ResponseData<GroupOwnListBean> mBean);

    /**
     * 查询新群组列表返回
     * @param mBean
     */
    void queryNewOwnGroupListResult(ResponseData<GroupNewOwnListBean> mBean);
}
