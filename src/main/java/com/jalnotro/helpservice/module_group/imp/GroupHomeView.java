package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupHomeView extends BaseView {



    /**
     * 群附近人列表
     * @param mBean
     */
    void groupList(ResponseData<GroupListBean> mBean);
}
