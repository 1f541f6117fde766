package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupVoteListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupVoteListView extends BaseView {

    /**
     * 群投票列表
     * @param mBean
     */
    void queryForVoteList(ResponseData<GroupVoteListBean> mBean);
}
