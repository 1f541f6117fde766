/*
 * Declares the callbacks of the main dynamic feed: sharing, the follow, nearby and group feeds,
 * the detail of one item, and the like, collect, delete and follow actions. It also covers the
 * comment flow of listing, publishing, liking and replying.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicLikeBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IDynamicView extends BaseView {
    void dymcShareSuccess(ResponseData<DymcShareBean> dymcShareBean);

    void getFindListForDymcFollowSuccess(ResponseData<DymcTweetBean> findListForDymcFollowBean);

    void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> dymcTweetByDymcIdVoSuccess);

    /**
     * Here a like result carries a DynamicLikeBean, whereas IDynamicDeitailsView and
     * IPersonalDynamicView take a raw ResponseData for a callback of the same name.
     */
    void executeDymcLikeVoSuccess(ResponseData<DynamicLikeBean> dynamicLikeBean);

    void cancelDymcLikeVoSuccess(ResponseData cancelDymcLikeVoSuccess);

    void executeCollectVoSuccess(ResponseData executeCollectVoSuccess);

    void deleteCollectVoVoSuccess(ResponseData deletePostVoSuccess);

    void personalDymcDeleteSuccess(ResponseData personalDymcDeleteVoSuccess);

    void followSuccess(ResponseData followSuccess);

    void unFollowSuccess(ResponseData unFollowSuccess);

    /**
     * The nearby feed and the group feed at the end both deliver DymcNearBean, so the two lists
     * share one bean shape.
     */
    void getDymcNearListSuccess(ResponseData<DymcNearBean> getDymcNearBeanBean);

    void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> responseData);

    void getDymcDiscPublishSuccess(ResponseData<DiscListBean> responseData);

    void getDymcDiscLikeAddSuccess(ResponseData getDymcDiscLikeAddBeanBean);

    void getDymcDiscLikeCancelSuccess(ResponseData getDymcDiscLikeCancelBeanCancel);

    /**
     * Uses the top-level ReplyListBean, not the DynamicCommentBean.ReplyListBean used by the
     * comment and detail views.
     */
    void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> getDymcDiscReplyPublishBeanPublish);

    void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> getDymcDiscReplyListBeanList);

    void getDymcGroupListResult(ResponseData<DymcNearBean> bean);
}
