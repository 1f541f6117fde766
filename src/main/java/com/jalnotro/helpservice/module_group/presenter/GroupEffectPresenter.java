/*
 * Handles group effects: listing available and owned effects, switching, paying for, showing and
 * reading the button state of an effect, plus an account lookup. Each method builds a signed
 * parameter map, calls the matching mApiWrapper endpoint, forwards the ResponseData to a
 * same-named GroupEffectView method and adds the subscription to mCompositeSubscription.
 * switchEffect, queryOwnEffectList, queryEffectList and payEffect override error handling so that
 * the view's onError is called with null, and only while a view is attached. setEffectState,
 * effectState and getAccount keep SimpleMyCallBack's default error handling.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.imp.GroupEffectView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupEffectPresenter extends BasePresenter<GroupEffectView> {

    public GroupEffectPresenter(App app) {
        super(app);
    }

    /**
     * switchEffect 切换特效选择
     */
    public void switchEffect(String userId, String groupId, String specialId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("specialId", specialId);    // 特效Id
        // The signature is taken only after all three parameters are in the map.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.switchEffect(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData listData) {
                        getView().switchEffect(listData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The isViewAttached check guards the view call. The HttpExceptionBean is
                        // not passed on, so the view receives null and cannot tell which error
                        // occurred.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * queryOwnEffectList 查询我的特效群表
     */
    public void queryOwnEffectList(String userId, String groupId, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        // page and pageSize are sent exactly as given. No range check or default is applied here.
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryOwnEffectList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData listData) {
                        getView().queryOwnEffectList(listData);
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
     * queryEffectList 查询特效列表
     */
    public void queryEffectList(String page, String pageSize) {
        // Lists all effects page by page. Unlike queryOwnEffectList, it sends no userId or
        // groupId.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryEffectList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData listData) {
                        getView().queryEffectList(listData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // This has the same null-forwarding error handling as switchEffect, so the
                        // view gets no error detail.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * setEffectState 设置特效状态
     */
    public void setEffectState(String userId, String groupId, String show, String type) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        // show and type are sent verbatim. Their values are not checked here.
        map.put("show", show);
        map.put("type", type);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.setEffectState(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    // There is no onError override here, so failures take the default path of
                    // SimpleMyCallBack and newMySubscriber rather than the onError(null) call used
                    // by the list and switch methods.
                    @Override
                    public void onNext(ResponseData listData) {
                        getView().setEffectState(listData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * payEffect 支付解析特效
     */
    public void payEffect(String userId, String groupId, String specialId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("specialId", specialId);    // 特效Id
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.payEffect(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData listData) {
                        getView().payEffect(listData);
                    }

                    // A failed effect payment reaches the view as onError(null), the same as
                    // switchEffect.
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
     * effectState 特效按钮状态
     */
    public void effectState(String userId, String groupId) {
        // Reads the effect button state for one user in one group and forwards the response
        // unchecked.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.effectState(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    // Like setEffectState, this keeps the default error handling.
                    @Override
                    public void onNext(ResponseData listData) {
                        getView().effectState(listData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same logic as getAccount in GroupCreatePresenter: the account is forwarded only when
     * isSuccess() is true, and other responses are dropped without reaching the view.
     */
    public void getAccount(String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("userId", userId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getAccount(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBean>>() {
                    @Override
                    public void onNext(ResponseData<AccountBean> response) {
                        if (response.isSuccess()) {
                            getView().getAccountSuccess(response);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
