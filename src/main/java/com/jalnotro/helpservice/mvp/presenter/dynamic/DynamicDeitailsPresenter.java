/*
 * Serves the detail screen of one dynamic: loading its tweet and following or unfollowing a user.
 * It also handles liking and collecting, listing and posting comments, replying, recording a view,
 * and deleting the dynamic or a comment. Each method builds RequestMapUtil's base map, adds its
 * arguments, and computes SignUtil.generateSignature over that map before adding sign. It then
 * subscribes through newMySubscriber with the current view and adds the subscription to
 * BasePresenter's mCompositeSubscription. Every result goes to an IDynamicDeitailsView success
 * callback except dymcViewNum's, whose onNext is empty. No callback here overrides onError, so
 * failures follow the defaults of SimpleMyCallBack and newMySubscriber.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicDeitailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class DynamicDeitailsPresenter extends BasePresenter<IDynamicDeitailsView> {
    public DynamicDeitailsPresenter(App application) {
        super(application);
    }

    /**
     * 根据动态ID查询推文
     */
    public void findDymcTweetByDymcId(String dymcId, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // dymcId is checked only for null, while loginUserId is also dropped when empty. So dymcId
        // "" is sent but loginUserId "" is not.
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        // generateSignature sees the map as filled so far. The sign key must be the last entry
        // added, or the signed set and the sent set of parameters would differ.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.findDymcTweetByDymcId(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<DynamicDetailsBean> responseDatas) {
                        getView().findDymcTweetByDymcIdSuccess(responseDatas);
                    }
                }, getView()));
        // Adding the subscription to mCompositeSubscription keeps it with the presenter's other
        // requests instead of leaving the returned Subscription unreferenced.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 关注
     */
    public void follow(String followUserId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // followUserId is kept unless null, while userId is omitted when null or empty. An empty
        // userId therefore yields a request with followUserId and the base entries only.
        if (followUserId != null) {
            map.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId", userId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.follow(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().followSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消关注
     */
    public void unFollow(String followUserId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Uses the same keys and filtering as follow; only the endpoint and the view callback
        // differ.
        if (followUserId != null) {
            map.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId", userId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.unFollow(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().unFollowSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态点赞
     */
    public void executeDymcLikeVo(String dymcId, String dymcType, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        // Here dymcType comes from the caller and is dropped when null or empty, whereas
        // cancelDymcLikeVo fixes it.
        if (dymcType != null && !"".equals(dymcType)) {
            map.put("dymcType", dymcType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            // When loginUserId is empty, the like request carries no user id key at all.
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.executeDymcLikeVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().executeDymcLikeVoSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消动态点赞
     */
    public void cancelDymcLikeVo(String dymcId, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        // dymcType is always "1" for this call whatever dynamic is passed, so a caller cannot
        // choose another type. This fixed entry is part of the signed map.
        map.put("dymcType", "1");
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.cancelDymcLikeVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().cancelDymcLikeVoSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 收藏动态
     */
    public void executeCollectVo(String dymcId, String dymcType, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        // Collecting drops a null or empty dymcType, while deleteCollectVo below drops only a null
        // one.
        if (dymcType != null && !"".equals(dymcType)) {
            map.put("dymcType", dymcType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.executeCollectVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().executeCollectVoSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消收藏
     */
    public void deleteCollectVo(String id, String dymcType, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (id != null) {
            // The id argument is sent as dymcId. dymcType is filtered only for null, so an empty
            // type is still sent and signed.
            map.put("dymcId", id);
        }
        if (dymcType != null) {
            map.put("dymcType", dymcType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.deleteCollectVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        // Reported through deleteCollectVoVoSuccess, the same view method name
                        // CollectPresenter uses for this endpoint.
                        getView().deleteCollectVoVoSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态评论列表
     */
    public void findDymcDiscPage(String dymcId,String loginUserId, String sort, String page, String pagesize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        // sort, page and pagesize are each left out when null or empty, in which case the request
        // carries no value for that key.
        if (sort != null && !"".equals(sort)) {
            map.put("sort", sort);
        }
        if (page != null && !"".equals(page)) {
            map.put("page", page);
        }
        if (pagesize != null && !"".equals(pagesize)) {
            map.put("pagesize", pagesize);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.findDymcDiscPage(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<FindDymcDiscPageBean>>() {
                    @Override
                    public void onNext(ResponseData<FindDymcDiscPageBean> responseDatas) {
                        // The comments come back as one FindDymcDiscPageBean per call, which is
                        // passed whole to findDymcDiscPageSuccess.
                        getView().findDymcDiscPageSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 发表动态评论
     */
    public void doDymcDiscReply(String dymcId, String loginUserId, String replyContent) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        // An empty replyContent is omitted rather than sent as "". The request then has no
        // replyContent key.
        if (replyContent != null && !"".equals(replyContent)) {
            map.put("replyContent", replyContent);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.doDymcDiscReply(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().doDymcDiscReplySuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 一级评论回复二级评论
     *
     */
    public void doReplyToUser(String discId, String discReplyId, String dymcId, String loginUserId, String replyContent, String toUserId) {
        // Builds the same request as DynamicCommentPresenter.doReplyToUser: each of the six id and
        // content arguments is omitted when null or empty. The created reply comes back as a
        // ReplyListBean.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (discId != null && !"".equals(discId)) {
            map.put("discId", discId);
        }
        if (discReplyId != null && !"".equals(discReplyId)) {
            map.put("discReplyId", discReplyId);
        }
        if (dymcId != null && !"".equals(dymcId)) {
            map.put("dymcId", dymcId);
        }
        if (replyContent != null && !"".equals(replyContent)) {
            map.put("replyContent", replyContent);
        }
        if (toUserId != null && !"".equals(toUserId)) {
            map.put("toUserId", toUserId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.doReplyToUser(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicCommentBean.ReplyListBean>>() {
                    @Override
                    public void onNext(ResponseData<DynamicCommentBean.ReplyListBean> responseDatas) {
                        getView().doReplyToUserSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Records a view of the dynamic. dymcId is put without any null or empty check, and the empty
     * onNext means the view is told nothing on success.
     */
    public void dymcViewNum(String dymcId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dymcId", dymcId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.dymcViewNum(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 删除动态
     */
    public void personalDymcDelete(String dymcId, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Both ids are dropped when null or empty, so a blank dymcId yields a request that names
        // no dynamic.
        if (dymcId != null && !"".equals(dymcId)) {
            map.put("dymcId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.personalDymcDelete(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().personalDymcDeleteSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 删除动态评论/回复
     *
     */
    public void doReplyDelete(String discId, String discType, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // discId, discType and loginUserId are each omitted when null or empty before signing.
        if (discId != null && !"".equals(discId)) {
            map.put("discId", discId);
        }
        if (discType != null && !"".equals(discType)) {
            map.put("discType", discType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.doReplyDelete(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        // A successful comment or reply delete is reported through
                        // personalDymcDeleteSuccess, the callback used for deleting the whole
                        // dynamic. DynamicCommentPresenter reports the same endpoint through its
                        // reply-list callback instead.
                        getView().personalDymcDeleteSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
