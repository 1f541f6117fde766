/*
 * Sends the signed network requests behind a user's dynamic posts and the comments under them, and
 * hands each result to the attached IPersonalDynamicView. The requests cover listing, liking,
 * collecting, sharing, deleting and pinning posts, and publishing, listing and liking comments and
 * replies. Every method follows the same steps: build a parameter map from RequestMapUtil, add the
 * arguments that pass its checks, add a "sign" entry computed over the map, then subscribe to the
 * matching mApiWrapper call. Each subscription is stored in mCompositeSubscription, and its
 * callback forwards the ResponseData unchanged to one view method. The methods share no state
 * beyond the inherited fields, so they may be called in any order.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalNewDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonalDynamicView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class PersonalDynamicPresenter extends BasePresenter<IPersonalDynamicView> {
    /**
     * mApiWrapper, mCompositeSubscription, getView() and isViewAttached() are not declared here;
     * they come through BasePresenter, which this constructor initialises with the App.
     */
    public PersonalDynamicPresenter(App app) {
        super(app);
    }

    /**
     * 我的动态列表
     */
    public void personalDymc(String loginUserId, String userId, String currentPage, String pageSize) {
        // Each argument is added only when it is neither null nor empty, so blank values are left
        // out of the request rather than sent. For example, personalDymc("", "u1", "2", "10")
        // sends page=2, pagesize=10 and userId=u1 with no loginUserId entry.
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        if (loginUserId != null && !"".equals(loginUserId))
            userinfoMap.put("loginUserId", loginUserId);
        if (currentPage != null && !"".equals(currentPage))
            userinfoMap.put("page", currentPage);
        if (pageSize != null && !"".equals(pageSize))
            userinfoMap.put("pagesize", pageSize);
        if (userId != null && !"".equals(userId))
            userinfoMap.put("userId", userId);
        // The signature covers only the entries present at this moment, so "sign" has to be added
        // after every other parameter; anything put into the map later would not be signed.
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        // newMySubscriber takes the callback and the current view; onNext passes the whole
        // response to the view without checking whether the view is still attached.
        Subscription subscription = mApiWrapper.personalDymc(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PersonalDynamicBean>>() {
                    @Override
                    public void onNext(ResponseData<PersonalDynamicBean> responseData) {
                        getView().personalDymcSuccess(responseData);
                    }
                }, getView()));
        // Adding the request to the composite groups it with the presenter's other requests, so
        // they can all be unsubscribed together.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态点赞
     */
    public void executeDymcLikeVo(String DymcId, String DymcType, String loginUserId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // The post id is only null-checked, so an empty id is still sent, while an empty type or
        // user id is dropped.
        if (DymcId != null)
            userinfoMap.put("dymcId", DymcId);
        if (DymcType != null && !"".equals(DymcType))
            userinfoMap.put("dymcType", DymcType);
        if (loginUserId != null && !"".equals(loginUserId))
            userinfoMap.put("loginUserId", loginUserId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getDymcLikeAdd(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().executeDymcLikeVoSuccess(responseData);
                    }

                    // This override only reaches the view while it is attached, and it passes
                    // null, so the view is told that the request failed but gets no error detail.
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
     * 动态取消点赞
     */
    public void cancelDymcLikeVo(String dymcId, String loginUserId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null)
            userinfoMap.put("dymcId", dymcId);
        // Cancelling a like always sends dymcType "1"; the caller cannot choose another type here.
        userinfoMap.put("dymcType", "1");
        if (loginUserId != null && !"".equals(loginUserId))
            userinfoMap.put("loginUserId", loginUserId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getDymcLikeCancel(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().cancelDymcLikeVoSuccess(responseData);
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
     * 动态收藏
     */
    public void executeCollectVo(String DymcId, String DymcType, String loginUserId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // These checks match executeDymcLikeVo: the id only has to be non-null, while the type and
        // user id must also be non-empty.
        if (DymcId != null)
            userinfoMap.put("dymcId", DymcId);
        if (DymcType != null && !"".equals(DymcType))
            userinfoMap.put("dymcType", DymcType);
        if (loginUserId != null && !"".equals(loginUserId))
            userinfoMap.put("loginUserId", loginUserId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.executeCollectVo(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().executeCollectVoSuccess(responseData);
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
     * 取消收藏
     */
    public void deleteCollectVo(String DymcId, String DymcType, String loginUserId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // Only null is filtered here, so empty strings are sent as empty values.
        // deleteCollectVo("d1", "", "u") sends dymcType="", but executeCollectVo with the same
        // arguments leaves dymcType out.
        if (DymcId != null)
            userinfoMap.put("dymcId", DymcId);
        if (DymcType != null)
            userinfoMap.put("dymcType", DymcType);
        if (loginUserId != null)
            userinfoMap.put("loginUserId", loginUserId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.deleteCollectVo(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().deleteCollectVoVoSuccess(responseData);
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
     * 动态分享
     */
    public void dymcShare(String dymcId, String type, String userId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // Null-only checks, as in deleteCollectVo. The user id goes under "userId", not
        // "loginUserId" as in the like and collect requests.
        if (dymcId != null)
            userinfoMap.put("dymcId", dymcId);
        if (type != null)
            userinfoMap.put("type", type);
        if (userId != null)
            userinfoMap.put("userId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        // No onError override, so a failed share gets only the default handling from
        // SimpleMyCallBack and newMySubscriber.
        Subscription subscription = mApiWrapper.dymcShare(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcShareBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcShareBean> responseData) {
                        getView().dymcShareSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 个人动态删除
     */
    public void personalDymcDelete(String DymcId, String loginUserId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // Both the post id and the user id must be non-null and non-empty to be sent.
        if (DymcId != null && !"".equals(DymcId))
            userinfoMap.put("dymcId", DymcId);
        if (loginUserId != null && !"".equals(loginUserId))
            userinfoMap.put("loginUserId", loginUserId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.personalDymcDelete(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().personalDymcDeleteSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 个人主页-我的动态列表
     */
    public void getDymcHomePageMyDymc(String pLoginUserId, String currentPage, String pageSize) {
        // The caller's id is sent as "userId" and no "loginUserId" entry is added, unlike
        // getDymcHomePageVisitMyDymc, which sends both.
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        if (currentPage != null && !"".equals(currentPage))
            userinfoMap.put("page", currentPage);
        if (pageSize != null && !"".equals(pageSize))
            userinfoMap.put("pagesize", pageSize);
        if (pLoginUserId != null && !"".equals(pLoginUserId))
            userinfoMap.put("userId", pLoginUserId);
        // Latitude and longitude are read from the location manager's main area on every call,
        // through two separate lookups, and they are added before "sign" so the signature covers
        // them.
        userinfoMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        userinfoMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getDymcHomePageMyDymc(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PersonalNewDynamicBean>>() {
                    @Override
                    public void onNext(ResponseData<PersonalNewDynamicBean> responseData) {
                        getView().dymcHomePageMyDymcSuccess(responseData);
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
     *个人主页-外部浏览视角动态列表
     */
    public void getDymcHomePageVisitMyDymc(String pLoginUserId,String userId, String currentPage, String pageSize) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // pLoginUserId is sent as "loginUserId" and userId as "userId"; either one is dropped when
        // null or empty.
        if (pLoginUserId != null && !"".equals(pLoginUserId))
            userinfoMap.put("loginUserId", pLoginUserId);
        if (currentPage != null && !"".equals(currentPage))
            userinfoMap.put("page", currentPage);
        if (pageSize != null && !"".equals(pageSize))
            userinfoMap.put("pagesize", pageSize);
        if (userId != null && !"".equals(userId))
            userinfoMap.put("userId", userId);
        // The location is added the same way as in getDymcHomePageMyDymc, before signing.
        userinfoMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        userinfoMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getDymcHomePageVisitMyDymc(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PersonalNewDynamicBean>>() {
                    @Override
                    public void onNext(ResponseData<PersonalNewDynamicBean> responseData) {
                        getView().dymcHomePageVisitMyDymcSuccess(responseData);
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
     * 动态评论接口
     */
    public void getDymcDiscPublish(String dymcId, String content) {

        // The logged-in user is read from the App at call time instead of being passed in. If
        // there is no login bean, userId stays "" and no loginUserId entry is sent.
        LoginBean loginBean = App.getLoginBean();
        String userId = "";
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // dymcId and content are only null-checked, so empty content is still sent;
        // getDymcDiscReplyPublish drops empty content instead.
        if (dymcId != null)
            userinfoMap.put("dymcId", dymcId);
        if (content != null)
            userinfoMap.put("content", content);
        if (loginBean != null)
            userId = loginBean.getUserId();
        if (userId != null && !"".equals(userId))
            userinfoMap.put("loginUserId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getDymcDiscPublish(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscListBean>>() {
                    @Override
                    public void onNext(ResponseData<DiscListBean> responseData) {
                        getView().getDymcDiscPublishSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态评论回复接口
     */
    public void getDymcDiscReplyPublish(String discId, String content, String discReplyId, String toUserId) {

        // Reply: every argument is dropped when null or empty. The replying user comes from the
        // session, as in getDymcDiscPublish.
        LoginBean loginBean = App.getLoginBean();
        String userId = "";
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        if (discId != null && !"".equals(discId))
            userinfoMap.put("discId", discId);
        if (content != null && !"".equals(content))
            userinfoMap.put("content", content);
        if (discReplyId != null && !"".equals(discReplyId))
            userinfoMap.put("discReplyId", discReplyId);
        if (toUserId != null && !"".equals(toUserId))
            userinfoMap.put("toUserId", toUserId);
        if (loginBean != null)
            userId = loginBean.getUserId();
        if (userId != null && !"".equals(userId))
            userinfoMap.put("loginUserId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        // On success the view receives the reply list response; failures get the default handling
        // because onError is not overridden.
        Subscription subscription = mApiWrapper.getDymcDiscReplyPublish(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ReplyListBean>>() {
                    @Override
                    public void onNext(ResponseData<ReplyListBean> responseData) {
                        getView().getDymcDiscReplyPublishSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询动态评论接口
     */
    public void getDymcDiscList(String dymcId, String state, String orderType) {
        // Only the post id and the session user go into this request, and they are filtered by the
        // same rules as in getDymcDiscPublish.
        LoginBean loginBean = App.getLoginBean();
        String userId = "";
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null)
            userinfoMap.put("dymcId", dymcId);
        if (loginBean != null)
            userId = loginBean.getUserId();
        if (userId != null && !"".equals(userId))
            userinfoMap.put("loginUserId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        // The view receives the comment list response unchanged.
        Subscription subscription = mApiWrapper.getDymcDiscList(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcDyscListBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcDyscListBean> responseData) {
                        getView().getDymcDiscListSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询动态评论回复列表接口
     */
    public void getDymcDiscReplyList(String discId) {
        // Uses the same session-user lookup as getDymcDiscPublish. discId is only null-checked.
        LoginBean loginBean = App.getLoginBean();
        String userId = "";
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        if (discId != null)
            userinfoMap.put("discId", discId);
        if (loginBean != null)
            userId = loginBean.getUserId();
        if (userId != null && !"".equals(userId))
            userinfoMap.put("loginUserId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        // The reply list response is forwarded to the view as it arrives.
        Subscription subscription = mApiWrapper.getDymcDiscReplyList(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscReplyBean>>() {
                    @Override
                    public void onNext(ResponseData<DiscReplyBean> responseData) {
                        getView().getDymcDiscReplyListSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态评论点赞接口
     */
    public void getDymcDiscLikeAdd(String discId, String discType) {
        LoginBean loginBean = App.getLoginBean();
        String userId = "";
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // Comment id and comment type are only null-checked, and the user comes from the session
        // as in the other comment methods.
        if (discId != null)
            userinfoMap.put("discId", discId);
        if (discType != null)
            userinfoMap.put("discType", discType);
        if (loginBean != null)
            userId = loginBean.getUserId();
        if (userId != null && !"".equals(userId))
            userinfoMap.put("loginUserId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getDymcDiscLikeAdd(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().getDymcDiscLikeAddSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态评论点赞取消接口
     */
    public void getDymcDiscLikeCancel(String discId, String discType) {
        // This mirrors getDymcDiscLikeAdd with the same parameters; only the endpoint and the view
        // callback differ.
        LoginBean loginBean = App.getLoginBean();
        String userId = "";
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        if (discId != null)
            userinfoMap.put("discId", discId);
        if (discType != null)
            userinfoMap.put("discType", discType);
        if (loginBean != null)
            userId = loginBean.getUserId();
        if (userId != null && !"".equals(userId))
            userinfoMap.put("loginUserId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.getDymcDiscLikeCancel(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().getDymcDiscLikeCancelSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     *  置顶内容
     */
    public void personalDymcTop(String dymcId,String isTop,String userId) {
        // All three values are put in with no null or empty check, and the third argument is sent
        // under the key "loginUserId".
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        userinfoMap.put("dymcId", dymcId);
        userinfoMap.put("isTop", isTop);
        userinfoMap.put("loginUserId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.personalDymcTop(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().personalDymcTopSuccess(responseData);
                    }

                    // As in the like requests, the view gets a null error, and only while it is
                    // attached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
