/*
 * Thirteen callbacks for an implementing view, each taking one ResponseData: eight leave it
 * untyped, and five type it with AttentionBean, DymcDyscListBean, DiscReplyBean, ReplyListBean or
 * DiscListBean.
 */
package com.jalnotro.helpservice.mvp.view.attention;

import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAttentionView extends BaseView {
    void executeCollectVoSuccess(ResponseData bean);
    void unFollowSuccess(ResponseData bean);
    void deleteCollectVoVoSuccess(ResponseData bean);
    /**
     * The only callback here typed with AttentionBean, which comes from the attention bean
     * package.
     */
    void getFindListForDymcFollowSuccess(ResponseData<AttentionBean> bean);
    void executeDymcLikeVoSuccess(ResponseData bean);
    void cancelDymcLikeVoSuccess(ResponseData bean);
    void personalDymcDeleteSuccess(ResponseData bean);
    /**
     * This is distinct from getDymcDiscReplyListSuccess below, which carries DiscReplyBean instead
     * of DymcDyscListBean, so keep the two apart.
     */
    void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> bean);
    //查看动态
    void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> bean);
    //动态点赞
    void getDymcDiscLikeAddSuccess(ResponseData bean);
    //动态取消点赞
    void getDymcDiscLikeCancelSuccess(ResponseData bean);

    /**
     * Typed with ReplyListBean, which is a different type from the DiscReplyBean used by the
     * reply-list callback above.
     */
    void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> bean);
    /**
     * Uses DiscListBean, which comes from a different package than the DymcDyscListBean of the
     * discussion-list callback.
     */
    void getDymcDiscPublishSuccess(ResponseData<DiscListBean> bean);

}
