/*
 * View contract for the user's ratings. It receives a comment list, estate reply data and
 * LawyerMatingBean data, each as a typed ResponseData. Deleting a comment is reported by a notice
 * with no payload.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.CommentEstateBean;
import com.jalnotro.helpservice.bean.CommentListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.LawyerMatingBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IMyRatingView extends BaseView {
    void commentListSuccess(ResponseData<CommentListBean> responseData);

    void deleteCommentSuccess();

    void commentEstateReplySuccess(ResponseData<CommentEstateBean> value);

    void consultMyEvaluateSuccess(ResponseData<LawyerMatingBean> value);
}
