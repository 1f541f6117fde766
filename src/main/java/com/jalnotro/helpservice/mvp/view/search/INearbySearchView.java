/*
 * Callback contract for nearby search, covering follow and unfollow, likes, comments and replies,
 * collecting, deleting a post, and three kinds of paged lists.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface INearbySearchView extends BaseView {


    /**
     * 关注
     *
     * @param data
     */
    void followSuccess(ResponseData data);
    /**
     * 取消关注
     *
     * @param data
     */
    void unFollowSuccess(ResponseData data);

    /**
     * Like and unlike both take untyped ResponseData, as do follow, collect and delete.
     */
    void executeDymcLikeVoSuccess(ResponseData data);//点赞

    void cancelDymcLikeVoSuccess(ResponseData data);//取消点赞

    /**
     * Only the comment and reply callbacks carry a typed payload among the action results.
     */
    void getDymcDiscPublishSuccess(ResponseData<DiscListBean> discListBeanResponseData);//发布评论

    void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> replyListBeanResponseData);//发布回复

    /**
     * Collect and its delete counterpart below are separate callbacks with the same untyped
     * parameter.
     */
    void executeCollectVoSuccess(ResponseData data);

    void deleteCollectVoVoSuccess(ResponseData data);

    /**
     * The three list callbacks each use a different bean: NearByFriendsBean, AttentionBean and
     * DymcNearBean.
     */
    void findNearbyUserListPageSuccess(ResponseData<NearByFriendsBean> listBeanResponseData);

    void personalDymcDeleteSuccess(ResponseData data);

    void getFindListForDymcFollowSuccess(ResponseData<AttentionBean> listBeanResponseData);

    void getDymcNearListSuccess(ResponseData<DymcNearBean> dymcNearBeanResponseData);

}
