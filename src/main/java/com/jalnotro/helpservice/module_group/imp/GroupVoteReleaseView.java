/*
 * Single callback for publishing a group vote.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupVoteReleaseView extends BaseView {

    /**
     * Receives the published vote as a GroupVoteDetailsBean, the same type GroupVoteDetailsView
     * receives.
     */
    void releaseVote(ResponseData<GroupVoteDetailsBean> mBean);
}
