/*
 * Handles the replies under a dynamic's comment: listing them, replying, liking and unliking a
 * comment, and deleting a comment or reply. Each method builds RequestMapUtil's base map and adds
 * its arguments. The comment id in the list and like calls is checked only for null; the other
 * arguments are skipped when null or empty. The map is then signed before the sign key is added,
 * and the subscription is kept in BasePresenter's mCompositeSubscription. Successes go to
 * IDynamicCommentView. No method here overrides onError, so failures follow whatever
 * SimpleMyCallBack and newMySubscriber do by default.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DynamicCommentBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicCommentView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class DynamicCommentPresenter extends BasePresenter<IDynamicCommentView> {
    public DynamicCommentPresenter(App application) {
        super(application);
    }

    /**
     * 评论回复列表
     *
     */
    public void findByDiscIdForDymcDiscReplyList(String dymcId, String loginUserId, String page, String pagesize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            // The dymcId argument is sent under the key discId, so callers pass a comment id here.
            // It is checked only for null, so an empty string still goes out and is signed.
            map.put("discId", dymcId);
        }
        // loginUserId, page and pagesize are skipped when null or empty. For example, page ""
        // leaves page out of both the request and the signature.
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        if (page != null && !"".equals(page)) {
            map.put("page", page);
        }
        if (pagesize != null && !"".equals(pagesize)) {
            map.put("pagesize", pagesize);
        }
        // Signing must follow the last put. A parameter added after generateSignature would not be
        // in the map it was given.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.findByDiscIdForDymcDiscReplyList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicCommentBean>>() {
                    @Override
                    public void onNext(ResponseData<DynamicCommentBean> responseDatas) {
                        getView().findByDiscIdForDymcDiscReplyListSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 一级评论回复二级评论
     *
     */
    public void doReplyToUser(String discId, String discReplyId, String dymcId, String loginUserId, String replyContent, String toUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // discId and discReplyId are both optional. Each is omitted when null or empty, so the
        // request carries whichever of the two ids the caller supplied.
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
     * 动态评论点赞
     *
     */
    public void doDiscLike(String dymcId, String loginUserId, String discType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            // As in the list call, dymcId is sent as discId and checked only for null. discType is
            // dropped when null or empty.
            map.put("discId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        if (discType != null && !"".equals(discType)) {
            map.put("discType", discType);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.doDiscLike(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().doDiscLikeSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消动态评论点赞
     *
     */
    public void doNoDiscLike(String dymcId, String loginUserId, String discType) {
        // Builds exactly the same keys and filtering as doDiscLike. It differs only in the
        // endpoint called and in reporting through doNoDiscLikeSuccess.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("discId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        if (discType != null && !"".equals(discType)) {
            map.put("discType", discType);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.doNoDiscLike(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().doNoDiscLikeSuccess(responseDatas);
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
        // Each of the three arguments is dropped when null or empty. A blank discId therefore
        // yields a request with no comment id at all.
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
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicCommentBean>>() {
                    @Override
                    public void onNext(ResponseData<DynamicCommentBean> responseDatas) {
                        // A successful delete is reported through
                        // findByDiscIdForDymcDiscReplyListSuccess, the callback the reply list
                        // uses, with the response typed as ResponseData<DynamicCommentBean>. That
                        // view method therefore receives results of both calls.
                        getView().findByDiscIdForDymcDiscReplyListSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
