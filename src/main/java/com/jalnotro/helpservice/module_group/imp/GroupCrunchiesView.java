package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.ListRankingBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface GroupCrunchiesView extends BaseView {
    /**
     * 群组积分排名
     * @param mBean
     */
    void queryListRanking(ResponseListData<ListRankingBean> mBean);

    /**
     * 群成员积分排行对排
     * @param mBean
     */
    void queryListMemberRanking(ResponseListData<ListRankingBean> mBean);
}
