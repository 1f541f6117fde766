/*
 * Sends the signed HTTP requests behind a dynamic's detail screen and hands each reply to the
 * attached view. It loads the detail, its comment list and second-level replies; it also publishes
 * comments and replies, likes and unlikes dynamics and comments, collects and uncollects, follows
 * and unfollows, and deletes or shields. Every public method follows the same steps: take a fresh
 * unsigned map from RequestMapUtil, add only the arguments that pass its null or empty checks,
 * compute "sign" over the map with SignUtil, and then add "sign" to the map. The map goes to the
 * matching mApiWrapper call, and the resulting Subscription is stored in mCompositeSubscription.
 * Successful replies reach the view through getView() in onNext, so a view must be attached before
 * a reply arrives.
 */
package com.jalnotro.helpservice.mvp.presenter.newDynamics;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.newDynamics.INewDynamicDeitailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * The view type INewDynamicDeitailsView is the single receiver of every success callback. Several
 * methods read the logged-in user from the static App.getLoginBean() instead of taking it as an
 * argument, so they depend on login state at the moment they are called.
 */
public class NewDynamicDeitailsPresenter extends BasePresenter<INewDynamicDeitailsView> {

    public NewDynamicDeitailsPresenter(App mApp) {
        super(mApp);
    }

    /**
     * 动态详情
     *
     * @param dymcId
     */
    public void getDymcDetail(String dymcId) {
        // If no user is logged in, bean is null and f stays "", so the check below leaves out
        // loginUserId and the request goes out anonymously. The same thing happens when
        // getUserId() returns null or "".
        LoginBean bean = App.getLoginBean();
        String f = "";
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            params.put("dymcId", dymcId);
        }
        if (bean != null) {
            f = bean.getUserId();
        }
        // Both null and "" are filtered here. Example: a bean whose userId is "" gives f = "", the
        // condition is false, and the map has no loginUserId key instead of an empty one.
        if (f != null && !"".equals(f)) {
            params.put("loginUserId", f);
        }
        // Coordinates come from the main location area held by the LocationInfoManager singleton
        // and are always added, unlike the optional fields above. This is the only request in the
        // file that carries lat and lon.
        params.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        params.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        // The signature is computed over the map before "sign" itself is put in, so the sign value
        // never covers itself. Adding any parameter after this line would send it unsigned, and
        // the signature would no longer match the full request.
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        // newMySubscriber wraps the callback together with the view, and only onNext is overridden
        // here. The payload is ResponseData of DynamicDetailsBean.RowBean, which is passed to the
        // view unchanged.
        Subscription subscription = mApiWrapper.getDymcDetail(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicDetailsBean.RowBean>>() {
            @Override
            public void onNext(ResponseData<DynamicDetailsBean.RowBean> data) {
                getView().getDymcDetailSuccess(data);
            }
        }, getView()));
        // Storing the subscription in the composite held by BasePresenter ties the request to the
        // presenter's lifetime instead of leaving it untracked.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态评论列表
     *
     * @param dymcId
     */
    public void getDymcDiscList(String dymcId) {
        LoginBean bean = App.getLoginBean();
        String f = "";
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            params.put("dymcId", dymcId);
        }
        if (bean != null) {
            f = bean.getUserId();
        }
        if (f != null && !"".equals(f)) {
            params.put("loginUserId", f);
        }
        // The page size is fixed at "10000" and no page number is set in this method, so the whole
        // comment list is requested in a single page rather than loaded page by page.
        params.put("pageSize", "10000");
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        Subscription subscription = mApiWrapper.getDymcDiscList(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcDyscListBean>>() {
            @Override
            public void onNext(ResponseData<DymcDyscListBean> data) {
                getView().getDymcDiscListSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 二级评论列表
     *
     * @param discId
     */
    public void getDymcDiscReplyList(String discId) {
        LoginBean bean = App.getLoginBean();
        String f = "";
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // Second-level replies are keyed by the parent comment's discId, not by dymcId. A null
        // discId leaves the key out, but the request is still signed and sent.
        if (discId != null) {
            params.put("discId", discId);
        }
        if (bean != null) {
            f = bean.getUserId();
        }
        if (f != null && !"".equals(f)) {
            params.put("loginUserId", f);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        // The reply list arrives as ResponseData of DiscReplyBean and is forwarded to
        // getDymcDiscReplyListSuccess.
        Subscription subscription = mApiWrapper.getDymcDiscReplyList(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscReplyBean>>() {
            @Override
            public void onNext(ResponseData<DiscReplyBean> data) {
                getView().getDymcDiscReplyListSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 删除 屏蔽
     *
     * @param targetUserId
     * @param type
     * @param userId
     */
    public void getDymcShield(String userId, String type, String targetUserId) {
        // Each of the three arguments is added only when it is neither null nor "". Callers must
        // pass them in the order userId, type, targetUserId, and the code puts them under the keys
        // shown below.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (userId != null && !"".equals(userId)) {
            params.put("targetUserId", userId);
        }
        if (type != null && !"".equals(type)) {
            params.put("type", type);
        }
        if (targetUserId != null && !"".equals(targetUserId)) {
            params.put("userId", targetUserId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        // A success here is reported through personalDymcDeleteSuccess, the same view callback
        // used by personalDymcDelete, so the view receives one callback for both the shield action
        // and the delete action.
        Subscription subscription = mApiWrapper.getDymcShield(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().personalDymcDeleteSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 关注
     *
     * @param followUserId
     * @param userId
     */
    public void follow(String followUserId, String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // followUserId is checked only for null, so "" is still sent. userId is checked for both
        // null and "", so an empty userId leaves the key out.
        if (followUserId != null) {
            params.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            params.put("userId", userId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        // The response is a raw ResponseData with no typed payload; the view gets it as is in
        // followSuccess.
        Subscription subscription = mApiWrapper.follow(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().followSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消关注
     *
     * @param followUserId
     * @param userId
     */
    public void unFollow(String followUserId, String userId) {
        // Builds the same parameters as follow and differs only in calling mApiWrapper.unFollow
        // and reporting through unFollowSuccess.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (followUserId != null) {
            params.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            params.put("userId", userId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        Subscription subscription = mApiWrapper.unFollow(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().unFollowSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 点赞
     *
     * @param dymcId
     * @param dymcType
     * @param loginUserId
     */
    public void executeDymcLikeVo(String dymcId, String dymcType, String loginUserId) {
        // The caller supplies loginUserId here instead of it being read from App.getLoginBean().
        // When the caller passes null or "", the request carries no user id.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            params.put("dymcId", dymcId);
        }
        if (dymcType != null && !"".equals(dymcType)) {
            params.put("dymcType", dymcType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            params.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        // The like request goes through getDymcLikeAdd; its success goes to
        // executeDymcLikeVoSuccess.
        Subscription subscription = mApiWrapper.getDymcLikeAdd(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().executeDymcLikeVoSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消点赞
     *
     * @param dymcId
     * @param loginUserId
     */
    public void cancelDymcLikeVo(String dymcId, String loginUserId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            params.put("dymcId", dymcId);
        }
        // Unlike executeDymcLikeVo, the method takes no type argument and always sends dymcType
        // "1". A cancel for any other type value would need a different caller path.
        params.put("dymcType", "1");
        if (loginUserId != null && !"".equals(loginUserId)) {
            params.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        // Calls getDymcLikeCancel; the reply is reported through cancelDymcLikeVoSuccess.
        Subscription subscription = mApiWrapper.getDymcLikeCancel(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().cancelDymcLikeVoSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 收藏
     *
     * @param dymcId
     * @param dymcType
     * @param loginUserId
     */
    public void executeCollectVo(String dymcId, String dymcType, String loginUserId) {
        // Uses the same filtering as executeDymcLikeVo: dymcId is only null-checked, while
        // dymcType and loginUserId are also dropped when "".
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            params.put("dymcId", dymcId);
        }
        if (dymcType != null && !"".equals(dymcType)) {
            params.put("dymcType", dymcType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            params.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.executeCollectVo(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().executeCollectVoSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消收藏
     *
     * @param dymcId
     * @param dymcType
     * @param loginUserId
     */
    public void deleteCollectVo(String dymcId, String dymcType, String loginUserId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            params.put("dymcId", dymcId);
        }
        // Here all three fields are only null-checked, so an empty string is still put in the map
        // and included in the signature. Example: dymcType "" is sent as dymcType= rather than
        // left out, as it would be in executeCollectVo.
        if (dymcType != null) {
            params.put("dymcType", dymcType);
        }
        if (loginUserId != null) {
            params.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.deleteCollectVo(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                // The success is forwarded to the view's deleteCollectVoVoSuccess.
                getView().deleteCollectVoVoSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 删除个人动态
     *
     * @param dymcId
     * @param loginUserId
     */
    public void personalDymcDelete(String dymcId, String loginUserId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // Both dymcId and loginUserId are dropped when null or "". With both missing, the request
        // still goes out carrying only the base map fields and the sign.
        if (dymcId != null && !"".equals(dymcId)) {
            params.put("dymcId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            params.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        Subscription subscription = mApiWrapper.getDymcDelete(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().personalDymcDeleteSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    // **************************************发布评论************************************************************************

    /**
     * 发布评论
     *
     * @param dymcId
     * @param content
     */
    public void getDymcDiscPublish(String dymcId, String content) {
        // Publishing reads the user from the login bean, like the list loaders, so the caller
        // passes only the dynamic id and the text.
        LoginBean bean = App.getLoginBean();
        String f = "";
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            params.put("dymcId", dymcId);
        }
        // content is only null-checked, so an empty comment "" is still sent and signed.
        if (content != null) {
            params.put("content", content);
        }
        if (bean != null) {
            f = bean.getUserId();
        }
        if (f != null && !"".equals(f)) {
            params.put("loginUserId", f);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        // The server's reply is typed as DiscListBean and passed to getDymcDiscPublishSuccess,
        // which lets the view use the returned comment.
        Subscription subscription = mApiWrapper.getDymcDiscPublish(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscListBean>>() {
            @Override
            public void onNext(ResponseData<DiscListBean> data) {
                getView().getDymcDiscPublishSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param discId
     * @param content
     * @param discReplyId
     * @param toUserId
     */
    public void getDymcDiscReplyPublish(String discId, String content, String discReplyId, String toUserId) {
        LoginBean bean = App.getLoginBean();
        String f = "";
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // Every argument of a reply is dropped when null or "". discReplyId and toUserId are
        // optional keys: when both are absent the request carries only discId, content and the
        // login id.
        if (discId != null && !"".equals(discId)) {
            params.put("discId", discId);
        }
        if (content != null && !"".equals(content)) {
            params.put("content", content);
        }
        if (discReplyId != null && !"".equals(discReplyId)) {
            params.put("discReplyId", discReplyId);
        }
        if (toUserId != null && !"".equals(toUserId)) {
            params.put("toUserId", toUserId);
        }
        if (bean != null) {
            f = bean.getUserId();
        }
        if (f != null && !"".equals(f)) {
            params.put("loginUserId", f);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        // The reply payload is typed as ReplyListBean and forwarded to
        // getDymcDiscReplyPublishSuccess.
        Subscription subscription = mApiWrapper.getDymcDiscReplyPublish(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ReplyListBean>>() {
            @Override
            public void onNext(ResponseData<ReplyListBean> data) {
                getView().getDymcDiscReplyPublishSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 点赞
     */
    public void getDymcDiscLikeAdd(String discId, String discType) {
        LoginBean bean = App.getLoginBean();
        String f = "";
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // This like targets a comment (discId, discType), not a dynamic. Both fields are only
        // null-checked, while the login id comes from App.getLoginBean().
        if (discId != null) {
            params.put("discId", discId);
        }
        if (discType != null) {
            params.put("discType", discType);
        }
        if (bean != null) {
            f = bean.getUserId();
        }
        if (f != null && !"".equals(f)) {
            params.put("loginUserId", f);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        // Calls getDymcDiscLikeAdd and reports through getDymcDiscLikeAddSuccess with an untyped
        // ResponseData.
        Subscription subscription = mApiWrapper.getDymcDiscLikeAdd(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().getDymcDiscLikeAddSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消点赞
     */
    public void getDymcDiscLikeCancel(String discId, String discType) {
        LoginBean bean = App.getLoginBean();
        String f = "";

        // Builds the same parameters as getDymcDiscLikeAdd; only the endpoint and the view
        // callback differ.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (discId != null) {
            params.put("discId", discId);
        }
        if (discType != null) {
            params.put("discType", discType);
        }
        if (bean != null) {
            f = bean.getUserId();
        }
        if (f != null && !"".equals(f)) {
            params.put("loginUserId", f);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        // The cancel goes through getDymcDiscLikeCancel, and its success is delivered to
        // getDymcDiscLikeCancelSuccess.
        Subscription subscription = mApiWrapper.getDymcDiscLikeCancel(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().getDymcDiscLikeCancelSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
