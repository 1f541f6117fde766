/*
 * Declares the callbacks for the dynamic detail screen: the detail itself, its comment page,
 * replies, and the collect, like, delete and follow actions. Only the comment page, reply and
 * detail results carry typed payloads; the rest take raw ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IDynamicDeitailsView extends BaseView {

    void findDymcDiscPageSuccess(ResponseData<FindDymcDiscPageBean> responseData);
    void doDymcDiscReplySuccess(ResponseData findDymcDiscPageVoSuccess);
    /**
     * Same signature as the reply callback in IDynamicCommentView, so both screens receive the
     * same reply result type.
     */
    void doReplyToUserSuccess(ResponseData<DynamicCommentBean.ReplyListBean> findByDiscIdForDymcDiscReplyBean);
    void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> dymcTweetByDymcIdVoSuccess);
    void executeCollectVoSuccess(ResponseData cancelDymcLikeVoSuccess);
    void deleteCollectVoVoSuccess(ResponseData deletePostVoSuccess);
    void executeDymcLikeVoSuccess(ResponseData executeDymcLikeVoSuccess);
    void cancelDymcLikeVoSuccess(ResponseData cancelDymcLikeVoSuccess);
    void personalDymcDeleteSuccess(ResponseData personalDymcDeleteVoSuccess);
    void followSuccess(ResponseData followSuccess);
    void unFollowSuccess(ResponseData unFollowSuccess);
}
