/*
 * Builds signed requests to create, delete, list and edit kinds and their members, and to set a
 * contact's note name, then routes each server reply to a matching result method on
 * FriendsListGroupView. Every method follows the same path. It gets a base map from
 * RequestMapUtil, adds its own parameters and the logged-in user's id from App, signs the whole
 * map and stores the result under "sign", then subscribes to the matching mApiWrapper call. It
 * registers that subscription in the composite inherited from BasePresenter. Only queryMembersList
 * replaces the callback's error handling; the others leave errors to SimpleMyCallBack and
 * newMySubscriber.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.KindListBean;
import com.jalnotro.helpservice.module_chat.bean.MemberListBean;
import com.jalnotro.helpservice.module_chat.view.viewimp.FriendsListGroupView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Presenter typed to FriendsListGroupView with no fields of its own; it relies on mApiWrapper,
 * mCompositeSubscription, getView and isViewAttached inherited from BasePresenter.
 */
public class FriendsListGroupPresenter extends BasePresenter<FriendsListGroupView> {

    public FriendsListGroupPresenter(App application) {
        super(application);
    }

    // 创建群组及兴趣圈
    public void createKind(String kindUserIds, String kindName, String kindType) {
        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        // kindUserIds is optional here: null or "" leaves the key out entirely, so it is neither
        // sent nor covered by the signature; creating with "" sends only kindName, kindType and
        // userId on top of the base map.
        if (!(kindUserIds == null || kindUserIds.equals(""))) {
            rmap.put("kindUserIds", kindUserIds);
        }
        rmap.put("kindName", kindName);
        rmap.put("kindType", kindType);
        // The user id comes from App's login bean rather than from a parameter, so each request in
        // this presenter is made as the logged-in user.
        rmap.put("userId", App.getLoginBean().getUserId());
        // Signing must come after every parameter is in the map and before "sign" itself is added;
        // a key put after this line would be sent but not covered by the signature.
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        // The reply is passed straight to createKindResult; newMySubscriber also receives the
        // view, so non-success handling goes through that wrapper rather than this anonymous
        // callback.
        Subscription subscription = mApiWrapper.createKind(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().createKindResult(responseData);
                    }
                }, getView()));
        // Each request adds its subscription to the composite shared by all methods of this
        // presenter, so several calls can be in flight together.
        mCompositeSubscription.add(subscription);
    }
    // 删除群组/兴趣圈
    public void deleteKind(String kindId, String kindType) {
        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("kindId", kindId);
        rmap.put("kindType", kindType);
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        Subscription subscription = mApiWrapper.deleteKind(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().deleteKindResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    // 查询群组列表
    public void findKindList(String type, String setUserId) {

        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("kindType", type);
        // setUserId is optional in the same way as kindUserIds in createKind: a null or empty
        // value leaves the key out of both the request and the signature.
        if (!(setUserId == null || setUserId.equals(""))) {
            rmap.put("setUserId", setUserId);
        }
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        Subscription subscription = mApiWrapper.findKindList(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<KindListBean>>() {
                    @Override
                    public void onNext(ResponseListData<KindListBean> responseListData) {
                        // Unlike the other calls here, the reply is a ResponseListData of
                        // KindListBean entries, handed unchanged to findKindListResult.
                        getView().findKindListResult(responseListData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    // 添加群组及兴趣圈成员
    public void addKindMembers(String kindUserIds, String kindId, String type) {

        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        // Here kindUserIds is always put, even when null or empty, so it is always part of the
        // signed map.
        rmap.put("kindUserIds", kindUserIds);
        rmap.put("kindId", kindId);
        rmap.put("kindType", type);
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        Subscription subscription = mApiWrapper.addKindMembers(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().addKindMembersResulst(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    // 删除群组及兴趣圈成员
    public void deleteKindMember(String kindUserIds, String kindId, String type) {

        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("kindUserIds", kindUserIds);
        rmap.put("kindId", kindId);
        rmap.put("kindType", type);
        // kindUserIds, kindId, kindType and userId are all put unconditionally before signing, the
        // same set of keys as addKindMembers.
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        Subscription subscription = mApiWrapper.deleteKindMember(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().deleteKindMemberResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    // 群组/兴趣圈详情
    public void queryKindDetails(String kindId, String type) {

        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("kindId", kindId);
        rmap.put("kindType", type);
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        Subscription subscription = mApiWrapper.queryKindDetails(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().queryKindDetailsResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    // 修改群组/兴趣圈名称
    public void updateKindName(String kindId, String type, String kindName) {

        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("kindId", kindId);
        rmap.put("kindType", type);
        rmap.put("kindName", kindName);
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        Subscription subscription = mApiWrapper.updateKindName(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MemberListBean>>() {
                    @Override
                    public void onNext(ResponseData<MemberListBean> responseData) {
                        getView().updateKindNameResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    // 群组/兴趣圈成员名单
    public void queryMembersList(String kindId, String kindType, String page, String pageSize) {

        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        // kindId is optional in this call: null or "" omits it from the request and the signature,
        // while kindType, page and pageSize are always put.
        if (!(kindId == null || kindId.equals(""))) {
            rmap.put("kindId", kindId);
        }
        rmap.put("kindType", kindType);
        // page and pageSize are passed through as the caller's strings; this method does no paging
        // arithmetic.
        rmap.put("page", page);
        rmap.put("pageSize", pageSize);
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",sign);
        Subscription subscription = mApiWrapper.queryMembersList(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MemberListBean>>() {
                    @Override
                    public void onNext(ResponseData<MemberListBean> responseData) {
                        getView().queryMembersListResult(responseData);
                    }

                    // This override replaces SimpleMyCallBack's error handling for this request
                    // only.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The view is told only while it is still attached, and it receives null
                        // instead of the HttpExceptionBean, so the view cannot read the error
                        // details.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    // 设置联系人备注名
    public void setNoteName(String noteName, String setUserId) {
        Map<String, String> rmap = RequestMapUtil.getNotSignMap();
        rmap.put("noteName", noteName);
        // setUserId is required here and put even when empty, unlike the optional setUserId in
        // findKindList.
        rmap.put("setUserId", setUserId);
        rmap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(rmap);
        rmap.put("sign",  sign);
        Subscription subscribe = mApiWrapper.setNoteName(rmap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().setNoteNameResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }
}
