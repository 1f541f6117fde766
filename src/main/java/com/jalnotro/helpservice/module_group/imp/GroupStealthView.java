package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.QueryGroupHiddenListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupStealthView extends BaseView {


    /**
     * 设置隐身成功返回
     * @param mBean
     */
    void stealthGroup(ResponseData mBean);


    /**
     * 查询群组隐身列表返回
     * @param mBean
     */
    void queryGroupHiddenList(ResponseListData<QueryGroupHiddenListBean> mBean);
}
