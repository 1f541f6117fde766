/*
 * Declares the callbacks of a personal dynamic list. Most names and bean types match IDynamicView
 * for sharing, collecting, liking, deleting and the comment flow, and it adds a top action and two
 * home-page feeds.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalNewDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPersonalDynamicView extends BaseView {
    void dymcShareSuccess(ResponseData<DymcShareBean> dymcShareBean);

    /**
     * The personal list itself arrives as a PersonalDynamicBean.
     */
    void personalDymcSuccess(ResponseData<PersonalDynamicBean> personalDynamicBean);

    void executeCollectVoSuccess(ResponseData cancelDymcLikeVoSuccess);

    void deleteCollectVoVoSuccess(ResponseData deletePostVoSuccess);

    /**
     * Unlike IDynamicView, the like result here is a raw ResponseData rather than a
     * DynamicLikeBean.
     */
    void executeDymcLikeVoSuccess(ResponseData executeDymcLikeVoSuccess);

    void cancelDymcLikeVoSuccess(ResponseData cancelDymcLikeVoSuccess);

    void personalDymcDeleteSuccess(ResponseData personalDymcDeleteVoSuccess);

    void personalDymcTopSuccess(ResponseData personalDymcTopVoSuccess);

    void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> responseData);

    void getDymcDiscPublishSuccess(ResponseData<DiscListBean> responseData);

    void getDymcDiscLikeAddSuccess(ResponseData getDymcDiscLikeAddBeanBean);

    void getDymcDiscLikeCancelSuccess(ResponseData getDymcDiscLikeCancelBeanCancel);

    /**
     * Reply publishing returns the top-level ReplyListBean, as in IDynamicView.
     */
    void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> getDymcDiscReplyPublishBeanPublish);

    void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> getDymcDiscReplyListBeanList);

    /**
     * Both home-page callbacks deliver PersonalNewDynamicBean, so the two home-page results share
     * one bean shape.
     */
    void dymcHomePageVisitMyDymcSuccess(ResponseData<PersonalNewDynamicBean> personalNewDynamicBean);
    void dymcHomePageMyDymcSuccess(ResponseData<PersonalNewDynamicBean> personalNewDynamicBean);
}
