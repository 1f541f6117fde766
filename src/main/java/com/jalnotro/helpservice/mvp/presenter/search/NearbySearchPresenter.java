/*
 * Builds signed request maps for the nearby-search screen and sends each one through the inherited
 * mApiWrapper, covering nearby user and post lists, follow lists, follows, likes, favourites,
 * deletion, shielding, and comment and reply posting. Every public method takes the same path: it
 * gets a fresh map from RequestMapUtil.getNotSignMap(), copies in the arguments that pass its null
 * or empty checks, adds a sign computed from that map, subscribes with a SimpleMyCallBack wrapped
 * by newMySubscriber, and adds the Subscription to mCompositeSubscription. Results go back through
 * INearbySearchView success methods named after each call. The methods share no state apart from
 * the inherited view, API wrapper and subscription set, so they can be called in any order.
 */
package com.jalnotro.helpservice.mvp.presenter.search;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.search.INearbySearchView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * The type argument binds getView() to INearbySearchView, so every success method called in the
 * callbacks below must be declared on that interface.
 */
public class NearbySearchPresenter extends BasePresenter<INearbySearchView> {

    /**
     * mApiWrapper, mCompositeSubscription, getView(), isViewAttached() and newMySubscriber are all
     * inherited rather than declared here, so this constructor only hands the App instance up to
     * BasePresenter.
     */
    public NearbySearchPresenter(App instance) {
        super(instance);
    }

    /**
     * Fetches one page of nearby users. Null arguments are left out, but empty strings are not
     * filtered, so a keyword of "" is sent and signed as an empty keyword, unlike getDymcNearList,
     * which drops it.
     */
    public void dymcTweetnearUserPage(String loginUserId, String keyword, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (page != null) {
            map.put("page", page);
        }
        if (pageSize != null) {
            map.put("pageSize", pageSize);
        }
        if (loginUserId != null) {
            map.put("loginUserId", loginUserId);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // The position always comes from LocationInfoManager's main location area at call time,
        // not from the caller. The same holds in the two list methods below.
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());

        // The sign is computed from the map as filled at this point, so every parameter has to be
        // put before this line. A key added afterwards would be sent but would not be part of what
        // generateSignature received.
        map.put("sign", SignUtil.generateSignature(map));

        // The body is parsed as ResponseData<NearByFriendsBean> and handed unchanged to
        // findNearbyUserListPageSuccess.
        Subscription subscription = mApiWrapper.dymcTweetnearUser(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<NearByFriendsBean>>() {
                    @Override
                    public void onNext(ResponseData<NearByFriendsBean> response) {
                        getView().findNearbyUserListPageSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The HttpExceptionBean is not passed on. The view gets onError(null), and
                        // only while it is still attached.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        // Registering with the shared CompositeSubscription lets this request be unsubscribed
        // together with the presenter's other requests when that composite is unsubscribed.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches the nearby post list. Keyword is dropped when null or empty, and the other filters
     * only when null. For example, cityCode "A", keyword "", page "1" with the rest null yields
     * page, cityCode, lat, lon and sign, with no keyword entry.
     */
    public void getDymcNearList(String cityCode, String keyword, String countyCode, String loginUserId, String page, String pageSize, String sort) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (page != null) {
            map.put("page", page);
        }
        if (pageSize != null) {
            map.put("pageSize", pageSize);
        }
        if (cityCode != null) {
            map.put("cityCode", cityCode);
        }
        if (keyword != null && !"".equals(keyword)) {
            map.put("keyword", keyword);
        }
        if (countyCode != null) {
            map.put("countyCode", countyCode);
        }
        if (loginUserId != null) {
            map.put("loginUserId", loginUserId);
        }
        if (sort != null) {
            map.put("sort", sort);
        }
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());

        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getDymcNearList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcNearBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcNearBean> response) {
                        getView().getDymcNearListSuccess(response);
                    }

                    // Logs the completion and then delegates, so the base callback's completion
                    // handling still runs.
                    @Override
                    public void onCompleted() {
                        Log.e("TAG", "非常六 onCompleted()");
                        super.onCompleted();
                    }

                    // This is the one callback in this class whose onError also calls
                    // super.onError(e) before notifying the view, so the base error handling runs
                    // here as well.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        Log.e("TAG", "非常六 onError()");
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same filtering as getDymcNearList minus countyCode and sort. It calls getDymcFollowList, and
     * its result is typed as AttentionBean.
     */
    public void getFindListForDymcFollow(String cityCode, String keyword, String loginUserId, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (page != null) {
            map.put("page", page);
        }
        if (pageSize != null) {
            map.put("pageSize", pageSize);
        }
        if (cityCode != null) {
            map.put("cityCode", cityCode);
        }
        if (keyword != null && !"".equals(keyword)) {
            map.put("keyword", keyword);
        }
        if (loginUserId != null) {
            map.put("loginUserId", loginUserId);
        }
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());

        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getDymcFollowList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AttentionBean>>() {
                    @Override
                    public void onNext(ResponseData<AttentionBean> response) {
                        getView().getFindListForDymcFollowSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param followUserId 对方的id
     * @param userId 我的id
     */
    public void follow(String followUserId, String userId) {
        // followUserId is kept whenever it is non-null, but userId must also be non-empty. So
        // follow("u2", "") sends only followUserId and sign.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (followUserId != null) {
            map.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId", userId);
        }
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.follow(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().followSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param followUserId 对方的
     * @param userId 我的
     */
    public void unFollow(String followUserId, String userId) {
        // Same rules as follow, sent to unFollow, with the result reported through
        // unFollowSuccess.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (followUserId != null) {
            map.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId", userId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.unFollow(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().unFollowSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void executeDymcLikeVo(String dymcId, String dymcType, String loginUserId) {
        // dymcId is checked only for null, while dymcType and loginUserId must also be non-empty.
        // An empty dymcId is therefore still sent.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        if (dymcType != null && !"".equals(dymcType)) {
            map.put("dymcType", dymcType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getDymcLikeAdd(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().executeDymcLikeVoSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void cancelDymcLikeVo(String dymcId, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        // dymcType is fixed to "1" here instead of being an argument, as it is in
        // executeDymcLikeVo, so every cancel request carries that value.
        map.put("dymcType", "1");
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getDymcLikeCancel(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().cancelDymcLikeVoSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param dymcId 服务ID
     * @param dymcType 服务类型
     * @param loginUserId 我
     */
    public void executeCollectVo(String dymcId, String dymcType, String loginUserId) {
        // Adds a favourite using the same checks as executeDymcLikeVo: dymcId null-only, the other
        // two null-or-empty.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        if (dymcType != null && !"".equals(dymcType)) {
            map.put("dymcType", dymcType);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.executeCollectVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().executeCollectVoSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param dymcId 服务ID
     * @param dymcType 服务类型
     * @param loginUserId 我
     */
    public void deleteCollectVo(String dymcId, String dymcType, String loginUserId) {
        // Each of the three fields is checked only for null, so empty strings are sent and signed
        // here, while executeCollectVo would drop an empty dymcType or loginUserId.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        if (dymcType != null) {
            map.put("dymcType", dymcType);
        }
        if (loginUserId != null) {
            map.put("loginUserId", loginUserId);
        }
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.deleteCollectVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().deleteCollectVoVoSuccess(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param dymcId 我的服务ID
     * @param loginUserId 我
     */
    public void personalDymcDelete(String dymcId, String loginUserId) {
        // Both ids must be non-null and non-empty to be sent. The callback below overrides only
        // onNext, so a failure goes to SimpleMyCallBack's own onError and newMySubscriber's
        // handling, not to the view's onError(null).
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != dymcId && !"".equals(dymcId)) {
            map.put("dymcId", dymcId);
        }
        if (null != loginUserId && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getDymcDelete(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().personalDymcDeleteSuccess(response);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @param targetUserId 被屏蔽人的id
     * @param userId 我
     */
    public void getDymcShield(String targetUserId, String type, String userId) {
        // All three fields must be non-null and non-empty. type is forwarded as given without any
        // check on its value. As in personalDymcDelete, only onNext is overridden.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != targetUserId && !"".equals(targetUserId)) {
            map.put("targetUserId", targetUserId);
        }
        if (null != type && !"".equals(type)) {
            map.put("type", type);
        }
        if (null != userId && !"".equals(userId)) {
            map.put("userId", userId);
        }
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getDymcShield(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData response) {
                        getView().personalDymcDeleteSuccess(response);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getDymcDiscPublish(String dymcId, String content) {
        // The user id is read from App.getLoginBean() instead of being passed in. It starts as "",
        // so with no login bean the empty check below leaves loginUserId out of the request.
        LoginBean loginBeanDB = App.getLoginBean();
        String loginUserId = "";
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        // content is checked only for null, so an empty comment is still sent.
        // getDymcDiscReplyPublish drops an empty content.
        if (content != null) {
            map.put("content", content);
        }
        if (loginBeanDB != null) {
            loginUserId = loginBeanDB.getUserId();
        }
        // The null test also covers a login bean whose getUserId() returns null, so the map never
        // gets a null value from this path.
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getDymcDiscPublish(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscListBean>>() {
                    @Override
                    public void onNext(ResponseData<DiscListBean> response) {
                        // The posted comment comes back as ResponseData<DiscListBean>. No onError
                        // override exists, so failures stay with the base callback and subscriber.
                        getView().getDymcDiscPublishSuccess(response);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getDymcDiscReplyPublish(String discId, String content, String discReplyId, String toUserId) {
        // All four arguments must be non-null and non-empty to be sent. For example, a reply with
        // discReplyId "" and toUserId "" sends only discId, content, loginUserId and sign.
        LoginBean loginBeanDB = App.getLoginBean();
        String loginUserId = "";
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (discId != null && !"".equals(discId)) {
            map.put("discId", discId);
        }
        if (content != null && !"".equals(content)) {
            map.put("content", content);
        }
        if (discReplyId != null && !"".equals(discReplyId)) {
            map.put("discReplyId", discReplyId);
        }
        if (toUserId != null && !"".equals(toUserId)) {
            map.put("toUserId", toUserId);
        }
        // The user id is resolved the same way as in getDymcDiscPublish. If the user is not logged
        // in, loginUserId is omitted from the request.
        if (loginBeanDB != null) {
            loginUserId = loginBeanDB.getUserId();
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            map.put("loginUserId", loginUserId);
        }
        map.put("sign", SignUtil.generateSignature(map));

        // The reply result is parsed as ResponseData<ReplyListBean>, and only onNext is
        // overridden, so a failure does not reach the view's onError.
        Subscription subscription = mApiWrapper.getDymcDiscReplyPublish(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ReplyListBean>>() {
                    @Override
                    public void onNext(ResponseData<ReplyListBean> response) {
                        getView().getDymcDiscReplyPublishSuccess(response);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
