/*
 * Callback contract for a screen showing one dynamic post and its discussion. Each method receives
 * a ResponseData result for likes, collecting, following, deleting the post, loading its details,
 * and listing, replying to and publishing discussions. The result is typed wherever the call
 * carries a payload.
 */
package com.jalnotro.helpservice.mvp.view.newDynamics;

import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * Extends BaseView, so an implementer must also provide whatever BaseView declares. The raw
 * ResponseData parameters are untyped, so any payload reached through them needs a cast.
 */
public interface INewDynamicDeitailsView extends BaseView {
    //讨论点赞
    void getDymcDiscLikeAddSuccess(ResponseData responseData);
    //讨论取消点赞
    void getDymcDiscLikeCancelSuccess(ResponseData responseData);
    //讨论回复
    void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> responseData);
    //动态讨论列表
    void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> responseData);
    //动态讨论回复列表
    void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> responseData);
    //动态讨论发布
    void getDymcDiscPublishSuccess(ResponseData<DiscListBean> responseData);
    //点赞
    void executeDymcLikeVoSuccess(ResponseData responseData);
    //取消点赞
    void cancelDymcLikeVoSuccess(ResponseData responseData);
    //收藏动态
    void executeCollectVoSuccess(ResponseData responseData);
    //取消收藏动态
    void deleteCollectVoVoSuccess(ResponseData responseData);
    //删除动态
    void personalDymcDeleteSuccess(ResponseData responseData);
    //获取动态详情
    void getDymcDetailSuccess(ResponseData<DynamicDetailsBean.RowBean> responseData);
    //关注
    void followSuccess(ResponseData responseData);
    //取消关注
    void unFollowSuccess(ResponseData responseData);
}
