/*
 * Sends signed requests about a user's contacts and follow relations, and passes each reply on.
 * Every method builds a map from RequestMapUtil.getNotSignMap(), puts its parameters, adds a sign
 * computed from that map, calls the matching mApiWrapper endpoint and subscribes through
 * newMySubscriber together with the current view. Replies go to the view method of the same or
 * matching name, except in the callback overload of queryStrangeUserRevMsgSet, where the caller's
 * callback receives them. Each subscription is added to mCompositeSubscription, so unsubscribing
 * that composite also cancels any request still in flight.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.AddressbookOfGroupBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.AddressbookView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AddressbookPresenter extends BasePresenter<AddressbookView> {
    public AddressbookPresenter(App app) {
        super(app);
    }

    //查询所有的好友列表
    public void queryFriends(String userId,String keyword){
        // A fresh map is taken on every call, so parameters from an earlier request never leak
        // into this one.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        // The sign is computed from the entries already in the map, so userId and keyword must be
        // put first; anything put after this line is not part of what was signed.
        map.put("sign", SignUtil.generateSignature(map));
        // Only onNext is overridden in this callback, so failures follow whatever path
        // SimpleMyCallBack and newMySubscriber give them.
        Subscription subscription = mApiWrapper.queryFriends(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddressbookBean>>() {
                    @Override
                    public void onNext(ResponseData<AddressbookBean> object) {
                        getView().queryFriends(object);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    //关注列表
    public void queryFollowList(String userId,String keyword){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        map.put("sign", SignUtil.generateSignature(map));
        // Same request shape as queryFriends, sent to the follow-list endpoint; the reply is also
        // ResponseData<AddressbookBean>, but it goes to queryFollowList on the view.
        Subscription subscription = mApiWrapper.queryFollowList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddressbookBean>>() {
                    @Override
                    public void onNext(ResponseData<AddressbookBean> object) {
                        getView().queryFollowList(object);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    //查询粉丝列表
    public void queryFansList(String userId,String keyword){
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("keyword", keyword);
        // Puts a double from [0, 360) as a string, for example "187.42…", before signing, so it is
        // part of the map the sign is computed from and two calls with the same userId and keyword
        // still send different parameters and a different sign.
        map.put("random",""+Math.random()*360);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.queryFansList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddressbookBean>>() {
                    @Override
                    public void onNext(ResponseData<AddressbookBean> object) {
                        getView().queryFansList(object);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }


    public void queryStrangeUserRevMsgSet(String userId,String chatUserId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("chatUserId", chatUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryStrangeUserRevMsgSet(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>>() {
                    @Override
                    public void onNext(ResponseData<StrangeUserRevMsgSetBean> object) {
                        // The settings reply is handed to the view unchanged; this presenter does
                        // not read it.
                        getView().queryStrangeUserRevMsgSet(object);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends the same signed request as the method above but hands the reply to the caller's
     * callBack instead of the view, so the caller handles it without needing a view method.
     */
    public void queryStrangeUserRevMsgSet(String userId,String chatUserId,SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>> callBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("chatUserId", chatUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryStrangeUserRevMsgSet(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 关注用户
     * @param followUserId
     * @param userId
     */
    public void follow(String followUserId,String userId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        // followUserId is left out only when null, so an empty string is still sent; userId is
        // left out when null or empty.
        if (followUserId != null){
            map.put("followUserId",followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId",userId);
        }
        // Signing comes after the optional puts, so the sign covers only the keys actually
        // present.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.follow(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData object) {
                // The raw ResponseData is passed on as is; the view decides from it whether the
                // follow worked.
                getView().followSuccess(object);
            }
        },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 获取最新的拥有的群信息
     * @param userId
     */
    public void queryNewOwnGroupListEffect(String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        // Unlike the other queries here, the reply is a ResponseListData of AddressbookOfGroupBean
        // and goes to queryNewOwnGroupListEffect.
        Subscription subscription = mApiWrapper.queryNewOwnGroupListEffect(map).subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseListData<AddressbookOfGroupBean>>() {
                    @Override
                    public void onNext(ResponseListData<AddressbookOfGroupBean> object) {
                        getView().queryNewOwnGroupListEffect(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 删除粉丝信息
     * @param fansUserId
     * @param userId
     */
    public void delFans(String fansUserId,String userId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        // Same optional-key rule as follow: fansUserId is dropped only when null, userId when null
        // or empty.
        if (fansUserId != null){
            map.put("fansUserId",fansUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId",userId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.delFans(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData object) {
                getView().delFansResult(object);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
