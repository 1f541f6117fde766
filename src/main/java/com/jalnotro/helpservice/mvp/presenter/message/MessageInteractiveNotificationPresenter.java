/*
 * Builds signed request maps for the interactive-message screens and hands each server reply to
 * IMessageInteractiveNotificationView. Every public method follows the same path: start from
 * RequestMapUtil.getNotSignMap(), add its parameters, add a sign computed over the map so far,
 * subscribe to the matching mApiWrapper call through newMySubscriber, and register the
 * Subscription in mCompositeSubscription. The four list queries (comments, follows, gifts, likes)
 * report rows through one view callback, queryMsgsSuccess, and pass the server's message to
 * presenterFail when isSuccess is false. The action methods (follow, like, unlike, reply, unread
 * count) forward the raw response without checking it, so the view decides what success means.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.bean.message.CommentMsgsBean;
import com.jalnotro.helpservice.bean.message.FansFollowMsgsBean;
import com.jalnotro.helpservice.bean.message.GiftsMsgsBean;
import com.jalnotro.helpservice.bean.message.GivelikeMsgsBean;
import com.jalnotro.helpservice.bean.message.SearchMsgForUnReadBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.IMessageInteractiveNotificationView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 消息 -- 消息模块
 *
 */
public class MessageInteractiveNotificationPresenter extends BasePresenter<IMessageInteractiveNotificationView> {

    /**
     * mApiWrapper and mCompositeSubscription, used by every method below, are inherited rather
     * than declared here, so this presenter has no state of its own beyond what BasePresenter
     * holds.
     */
    public MessageInteractiveNotificationPresenter(App api) {
        super(api);
    }

    //动态评论，戴表信息
    public void queryCommentMsgs(String userId, String page, String pageSize) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("page", page);
        // The page-size key is the lowercase "pagesize" in all four list queries; keys are sent
        // and signed literally, so renaming one changes both the request and its signature.
        bodyMap.put("pagesize", pageSize);
        // sign must be added after every other parameter: it is computed over the map's entries at
        // this moment, so any key put after this line would travel unsigned.
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.commentMsg(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CommentMsgsBean>>() {
            @Override
            public void onNext(ResponseData<CommentMsgsBean> responseData) {
                // isSuccess separates a server-side rejection from a transport failure; only a
                // rejection reaches the else branch with the server's message, while transport
                // failures arrive in onError instead.
                if (responseData.isSuccess()) {
                    // Only the page's rows are forwarded; any other fields of CommentMsgsBean are
                    // dropped here, and the view receives the same callback it gets for the other
                    // three list types.
                    List<CommentMsgsBean.CommentMsgBean> data = responseData.getData().getRows();
                    getView().queryMsgsSuccess(data);
                } else {
                    getView().presenterFail(responseData.getMsg());
                }
            }

            // Transport errors go to presenterFail too, so the view ends its indicators and
            // steps its page back.
            @Override
            public void onError(HttpExceptionBean e) {
                // The attach check keeps an error that arrives after the view has gone from
                // calling into it.
                if (isViewAttached()) {
                    getView().presenterFail(null);
                }
            }
        }, getView()));
        // Keeping the Subscription in the composite lets every pending request of this presenter
        // be cancelled together.
        mCompositeSubscription.add(subscription);
    }


    //关注，关注表消息列表查询
    public void queryFansFollowMsgs(String userId, String page, String pageSize) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("page", page);
        bodyMap.put("pagesize", pageSize);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.fansFollowMsg(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<FansFollowMsgsBean>>() {
            @Override
            public void onNext(ResponseData<FansFollowMsgsBean> responseData) {
                if (responseData.isSuccess()) {
                    List<FansFollowMsgsBean.FansFollowMsgBean> data = responseData.getData().getRows();
                    getView().queryMsgsSuccess(data);
                } else {
                    getView().presenterFail(responseData.getMsg());
                }
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // Unlike the comment, gift and like queries, a transport error here is left to
                // SimpleMyCallBack's own handling, so presenterFail is not called from this
                // method.
                super.onError(e);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //钻石，服务表消息列表查询
    public void queryGiftsMsgs(String type, String userId, String page, String pageSize) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        // type is the one extra filter among the list queries and is signed together with the
        // paging keys.
        bodyMap.put("type", type);
        bodyMap.put("userId", userId);
        bodyMap.put("page", page);
        bodyMap.put("pagesize", pageSize);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.giftsMsg(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GiftsMsgsBean>>() {
            @Override
            public void onNext(ResponseData<GiftsMsgsBean> responseData) {
                if (responseData.isSuccess()) {
                    List<GiftsMsgsBean.GiftsMsgBean> data = responseData.getData().getRows();
                    getView().queryMsgsSuccess(data);
                } else {
                    getView().presenterFail(responseData.getMsg());
                }
            }

            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    getView().presenterFail(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //点赞
    public void queryGivelikeMsgs(String userId, String page, String pageSize) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("page", page);
        bodyMap.put("pagesize", pageSize);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.likeMsg(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GivelikeMsgsBean>>() {
            @Override
            public void onNext(ResponseData<GivelikeMsgsBean> responseData) {
                if (responseData.isSuccess()) {
                    List<GivelikeMsgsBean.GivelikeMsgBean> data = responseData.getData().getRows();
                    getView().queryMsgsSuccess(data);
                } else {
                    getView().presenterFail(responseData.getMsg());
                }
            }

            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    getView().presenterFail(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //关注/取消关注，
    public void follow(String followUserId, String userId, final TextView tv) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        // followUserId is left out only when null, whereas userId is also left out when empty; a
        // key that is left out is absent from the signature input as well.
        if (followUserId != null) {
            bodyMap.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            bodyMap.put("userId", userId);
        }
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.follow(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData obj) {
                // The same TextView that started the request is handed back so the view can update
                // that widget; the response is passed on whether or not isSuccess holds.
                getView().followSuccess(obj, tv);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void doDiscLike(String discId, String discType, String loginUserId, final int position) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("discId", discId);
        bodyMap.put("discType", discType);
        bodyMap.put("loginUserId", loginUserId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.doDiscLike(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData obj) {
                // position is captured when the call is made and returned with the result, so the
                // view updates the row that was tapped even if other requests finish first.
                getView().doDiscLikeResult(obj, position);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void doNoDiscLike(String discId, String discType, String loginUserId, final int position) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("discId", discId);
        bodyMap.put("discType", discType);
        bodyMap.put("loginUserId", loginUserId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.doNoDiscLike(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                // Mirrors doDiscLike against the doNoDiscLike endpoint, returning the captured
                // position with the response.
                getView().doNoDiscLikeResult(responseData, position);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void doReplyToUser(String discId, String discReplyId, String dymcId, String loginUserId, String replyContent, String toUserId) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        // Every reply field is optional: null or empty values are dropped before signing, so for
        // example passing discReplyId as null sends and signs only the other five keys.
        if (discId != null && !"".equals(discId)) {
            bodyMap.put("discId", discId);
        }
        if (discReplyId != null && !"".equals(discReplyId)) {
            bodyMap.put("discReplyId", discReplyId);
        }
        if (dymcId != null && !"".equals(dymcId)) {
            bodyMap.put("dymcId", dymcId);
        }
        if (replyContent != null && !"".equals(replyContent)) {
            bodyMap.put("replyContent", replyContent);
        }
        if (toUserId != null && !"".equals(toUserId)) {
            bodyMap.put("toUserId", toUserId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            bodyMap.put("loginUserId", loginUserId);
        }
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.doReplyToUser(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicCommentBean>>() {
            @Override
            public void onNext(ResponseData<DynamicCommentBean> responseData) {
                // The whole ResponseData, including any DynamicCommentBean, goes to the view
                // without an isSuccess check.
                getView().doReplyToUserResult(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //获取未读请求
    public void serchMsgForUnread(String userId) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.serchMsgForUnread(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SearchMsgForUnReadBean>>() {
            @Override
            public void onNext(ResponseData<SearchMsgForUnReadBean> responseData) {
                // The unread summary is forwarded as the full response; errors take
                // SimpleMyCallBack's default path since no onError is overridden.
                getView().serchMsgForUnreadResult(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
