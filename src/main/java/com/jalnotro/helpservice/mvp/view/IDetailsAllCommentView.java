/*
 * View contract for the screen that lists all reviews for an item. Callbacks deliver the average
 * score, the list of evaluate replies, the house evaluation data, and raw results for posting a
 * reply and for voting on an evaluation. Only the reply list uses ResponseListData; the other
 * results are single ResponseData responses.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 详情全部评价界面
 */
public interface IDetailsAllCommentView extends BaseView {
    void evaluateAvgScoreSuccess(ResponseData<EvaluateAvgBean> responseData);

    void queryListForEvaluateReplySuccess(ResponseListData<EvaluateReplyBean> responseData);

    void houseEvaluateSuccess(ResponseData<HouseEvaluateBean> responseData);

    void EstateReplySuccess(ResponseData responseData);

    void voteEvaluateSuccess(ResponseData responseData);
}
