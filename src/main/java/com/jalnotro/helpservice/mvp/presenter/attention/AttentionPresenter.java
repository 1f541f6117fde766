/*
 * Drives the followed-users feed and the actions on its posts: listing followed posts,
 * unfollowing, liking, collecting, shielding and deleting, plus publishing, listing and liking
 * comments and replies. Each method builds a request map from only the arguments that pass its
 * null or empty checks, signs that map, stores the signature under "sign" and subscribes the
 * matching API call. Success callbacks forward the ResponseData to the IAttentionView, except
 * shielding, which forwards nothing. Where no login id is passed in, it is read from
 * App.getLoginBean(), and a missing bean or empty id leaves loginUserId out.
 */
package com.jalnotro.helpservice.mvp.presenter.attention;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.attention.IAttentionView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AttentionPresenter extends BasePresenter<IAttentionView> {
    public AttentionPresenter(App app) {
        super(app);
    }

    /**
     * 查找关注列表信息
     *
     * @params :
     * 必填项：loginUserId：登陆者ID  page：第几条之后  pageSize：每一页的个数  lat:纬度  lon:经度 sign
     * lat、lon 取自当前主定位区域
     */
    public void getFindListForDymcFollow(String cityCode, String keyword , String countyCode,String loginUserId, String page, String pageSize,
                                         String lat, String lon) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // Each of these keys is added only when its argument is non-null, so a null page or
        // pageSize leaves the key absent rather than sending a default, while an empty string
        // still goes through.
        if (page != null) {
            tempMap.put("page", page);
        }

        if (pageSize != null) {
            tempMap.put("pageSize", pageSize);
        }

        if (cityCode != null) {
            tempMap.put("cityCode", cityCode);
        }

        // keyword alone is also skipped when empty, so a cleared search box sends no keyword key
        // instead of keyword="".
        if (keyword != null && !"".equals(keyword)) {
            tempMap.put("keyword", keyword);
        }

        if (countyCode != null) {
            tempMap.put("countyCode", countyCode);
        }

        if (loginUserId != null) {
            tempMap.put("loginUserId", loginUserId);
        }

        // The coordinates come from the main location area held by LocationInfoManager, which is
        // looked up once per key. getMainLocationArea() must return non-null, or this throws
        // before any request is sent.
        tempMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());

        tempMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());

        // The signature is computed from the map as filled so far, which is why "sign" is put only
        // afterwards; a parameter added after this point would be sent unsigned.
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getDymcFollowList(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AttentionBean>>() {

                    @Override
                    public void onNext(ResponseData<AttentionBean> responseData) {
                       getView().getFindListForDymcFollowSuccess(responseData);
                    }
                }, getView()));
        // Adding the subscription to the shared composite lets one unsubscribe of that composite
        // cancel this request together with the presenter's others.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消关注
     *
     * @param : followUserId：关注人ID  userId：登陆者 sign
     */
    public void unFollow(String followUserId, String userId) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // followUserId is checked only for null, while userId is also dropped when empty;
        // unFollow("", "") therefore sends followUserId="" and no userId.
        if (followUserId != null) {
            tempMap.put("followUserId", followUserId);
        }

        if (userId != null && !"".equals(userId)) {
            tempMap.put("userId", userId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.unFollow(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().unFollowSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 点赞信息（帮帮圈跟个人动态）
     *
     * @param :loginUserId：登陆者ID  dymcId：动态ID
     */
    public void executeDymcLikeVo(String dymcId, String dymcType, String loginUserId) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // dymcId is kept even when empty, but an empty dymcType or loginUserId is left out; for
        // example ("7", "", "3") sends dymcId=7 and loginUserId=3 with no dymcType.
        if (dymcId != null) {
            tempMap.put("dymcId", dymcId);
        }

        if (dymcType != null && !"".equals(dymcType)) {
            tempMap.put("dymcType", dymcType);
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // The raw ResponseData goes to executeDymcLikeVoSuccess without being inspected here, so
        // any check of its status is left to the view.
        Subscription subscription = mApiWrapper.getDymcLikeAdd(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().executeDymcLikeVoSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 取消点赞
     *
     * @param : loginUserId：登陆者ID  dymcId：动态ID  dymcType 固定为 1
     */
    public void cancelDymcLikeVo(String dymcId, String loginUserId) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            tempMap.put("dymcId", dymcId);
        }

        // Unlike executeDymcLikeVo, the caller cannot choose the type here: every cancel request
        // carries dymcType "1", whatever type was used when liking.
        tempMap.put("dymcType", "1");

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        // Because dymcType is put unconditionally, it is always part of the signed map, even when
        // dymcId and loginUserId are both absent.
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getDymcLikeCancel(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().cancelDymcLikeVoSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 收藏
     *
     * @param : loginUserId：登陆者ID   dymcId：动态ID dymcType：动态类型
     */
    public void executeCollectVo(String dymcId, String dymcType, String loginUserId) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // This uses the same filtering as liking: an empty dymcType or loginUserId is omitted,
        // while dymcId is checked only for null.
        if (dymcId != null) {
            tempMap.put("dymcId", dymcId);
        }

        if (dymcType != null && !"".equals(dymcType)) {
            tempMap.put("dymcType", dymcType);
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.executeCollectVo(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().executeCollectVoSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 删除收藏
     *
     * @param : loginUserId：登陆者ID   dymcId：动态ID dymcType：动态类型
     */
    public void deleteCollectVo(String dymcId, String dymcType, String loginUserId) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // Here every field is checked only for null, so empty strings are signed and sent. For an
        // empty dymcType, executeCollectVo would omit the key while this method sends dymcType="",
        // so the two maps differ for the same post.
        if (dymcId != null) {
            tempMap.put("dymcId", dymcId);
        }

        if (dymcType != null) {
            tempMap.put("dymcType", dymcType);
        }

        if (loginUserId != null) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.deleteCollectVo(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().deleteCollectVoVoSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 屏蔽
     *
     * @param : targetUserId：被屏蔽人ID  type：屏蔽类型 userId：登陆者ID
     */
    public void getDymcShield(String targetUserId, String type, String userId) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // All three keys are dropped when null or empty, so a call with none of them set sends
        // only the base map fields plus the signature.
        if (targetUserId != null && !"".equals(targetUserId)) {
            tempMap.put("targetUserId", targetUserId);
        }

        if (type != null && !"".equals(type)) {
            tempMap.put("type", type);
        }

        if (userId != null && !"".equals(userId)) {
            tempMap.put("userId", userId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getDymcShield(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    // The success result is discarded; this handler makes no call on the view.
                    @Override
                    public void onNext(ResponseData responseData) {
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 评论发布（帮帮圈跟个人动态）
     *
     * @param : dymcId：动态ID content：评论内容   loginUserId：登陆者ID
     */
    public void getDymcDiscPublish(String dymcId, String content) {
        LoginBean loginBean = App.getLoginBean();
        // loginUserId starts as "" so that a missing login bean, or a bean whose id is null or
        // empty, leaves out the loginUserId key instead of throwing a NullPointerException.
        String loginUserId = "";

        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // dymcId and content are checked only for null, so empty values are signed and sent.
        if (dymcId != null) {
            tempMap.put("dymcId", dymcId);
        }

        if (content != null) {
            tempMap.put("content", content);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // The response is parsed as DiscListBean and handed to the view as is.
        Subscription subscription = mApiWrapper.getDymcDiscPublish(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscListBean>>() {

                    @Override
                    public void onNext(ResponseData<DiscListBean> data) {
                        getView().getDymcDiscPublishSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 评论回复（帮帮圈跟个人动态）
     *
     * @param : discId：评论ID  content：评论内容 loginUserId：登陆者ID discReplyId：回复的ID
     * toUserId：被回复人的UserId
     */
    public void getDymcDiscReplyPublish(String discId, String content, String discReplyId,
                                        String toUserId) {
        // The logged-in user is read from App rather than passed in, so the id sent is the current
        // session's, if there is one.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";

        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // Every argument here is dropped when null or empty, including content, unlike
        // getDymcDiscPublish.
        if (discId != null && !"".equals(discId)) {
            tempMap.put("discId", discId);
        }

        if (content != null && !"".equals(content)) {
            tempMap.put("content", content);
        }

        if (discReplyId != null && !"".equals(discReplyId)) {
            tempMap.put("discReplyId", discReplyId);
        }

        if (toUserId != null && !"".equals(toUserId)) {
            tempMap.put("toUserId", toUserId);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // The reply response is parsed as ReplyListBean and passed straight to
        // getDymcDiscReplyPublishSuccess.
        Subscription subscription = mApiWrapper.getDymcDiscReplyPublish(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ReplyListBean>>() {

                    @Override
                    public void onNext(ResponseData<ReplyListBean> data) {
                        getView().getDymcDiscReplyPublishSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查找评论列表（帮帮圈跟个人动态）
     *
     * @param : dymcId：动态ID  (lat、lon 不参与请求)
     */
    public void getDymcDiscList(String dymcId, String lat, String lon) {
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";

        // A null dymcId does not stop the call: the request still goes out with only the base
        // fields and, if available, loginUserId.
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            tempMap.put("dymcId", dymcId);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // This method adds no page or pageSize, and the comment list comes back as
        // DymcDyscListBean.
        Subscription subscription = mApiWrapper.getDymcDiscList(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcDyscListBean>>() {

                    @Override
                    public void onNext(ResponseData<DymcDyscListBean> data) {
                        getView().getDymcDiscListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查找所有评论列表和回复列表（帮帮圈跟个人动态）
     *
     * @param : discId：评论ID
     */
    public void getDymcDiscReplyList(String discId) {
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";

        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // No argument is rejected: a null discId still sends the request, just without that key.
        if (discId != null) {
            tempMap.put("discId", discId);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // The combined comment and reply data is parsed as DiscReplyBean and forwarded unchanged.
        Subscription subscription = mApiWrapper.getDymcDiscReplyList(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscReplyBean>>() {

                    @Override
                    public void onNext(ResponseData<DiscReplyBean> data) {
                        getView().getDymcDiscReplyListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 评论点赞添加（帮帮圈。个人动态）
     *
     * @param : discId：评论ID  loginUserId：登陆者ID  discType：评论类型
     */
    public void getDymcDiscLikeAdd(String discId, String discType) {
        // Comment likes read the login id from the session, while post likes in executeDymcLikeVo
        // take it as an argument.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";

        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        if (discId != null) {
            tempMap.put("discId", discId);
        }

        // discType is checked only for null, so an empty type is still sent.
        if (discType != null) {
            tempMap.put("discType", discType);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getDymcDiscLikeAdd(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        getView().getDymcDiscLikeAddSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 评论点赞取消（帮帮圈。个人动态）
     *
     * @param : discId：评论ID  loginUserId：登陆者ID  discType：评论类型
     */
    public void getDymcDiscLikeCancel(String discId, String discType) {
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";

        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // This builds the same map as getDymcDiscLikeAdd; only the endpoint and the view callback
        // differ.
        if (discId != null) {
            tempMap.put("discId", discId);
        }

        if (discType != null) {
            tempMap.put("discType", discType);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getDymcDiscLikeCancel(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        getView().getDymcDiscLikeCancelSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 删除信息（个人动态详情）
     *
     * @param : dymcId：动态ID  loginUserId：登陆者ID
     */
    public void personalDymcDelete(String dymcId, String loginUserId) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        // Both keys are omitted when null or empty, and unlike the comment methods above,
        // loginUserId comes from the caller rather than from App.getLoginBean().
        if (dymcId != null && !"".equals(dymcId)) {
            tempMap.put("dymcId", dymcId);
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            tempMap.put("loginUserId", loginUserId);
        }

        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        // Deletion goes through getDymcDelete, and the result reaches personalDymcDeleteSuccess
        // without being inspected here.
        Subscription subscription = mApiWrapper.getDymcDelete(tempMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        getView().personalDymcDeleteSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
