/*
 * Callbacks for a vote's detail screen: vote details, who has voted, deleting the vote and casting
 * a vote.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupYetVoteOptDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupVoteDetailsView extends BaseView {

    /**
     * 群投票详情
     * @param mBean
     */
    void queryVoteDetails(ResponseData<GroupVoteDetailsBean> mBean);

    /**
     * 查询群组已投票人员详情
     * @param mBean
     */
    void queryYetVoteOptDetails(ResponseData<GroupYetVoteOptDetailsBean> mBean);

    /**
     * Deletion result, with no typed payload.
     */
    void deleteVote(ResponseData mBean);

    /**
     * Result of casting a vote, also untyped.
     */
    void vote(ResponseData mBean);

}
