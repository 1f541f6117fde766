/*
 * Declares the callbacks for a comment's reply thread: loading the reply list, posting a reply,
 * liking, unliking and deleting.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IDynamicCommentView extends BaseView {
    void findByDiscIdForDymcDiscReplyListSuccess(ResponseData<DynamicCommentBean> findByDiscIdForDymcDiscReplyListBean);

    /**
     * A posted reply comes back as a single DynamicCommentBean.ReplyListBean, the nested type, not
     * the top-level ReplyListBean that IDynamicView uses.
     */
    void doReplyToUserSuccess(ResponseData<DynamicCommentBean.ReplyListBean> findByDiscIdForDymcDiscReplyBean);

    void doDiscLikeSuccess(ResponseData doDiscLikeBean);
    void doNoDiscLikeSuccess(ResponseData doNoDiscLikeBean);
    void doReplyDeleteSuccess(ResponseData doReplyDeleteBean);
}
