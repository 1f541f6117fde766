/*
 * Backs the gift panel in messaging with signed requests. They list gifts, send gifts paid in
 * diamonds or coins, read the account balance, page through the user's gifts and look up a user.
 * Each method fills the base map from RequestMapUtil, signs it with SignUtil, stores the result as
 * "sign" and subscribes to one mApiWrapper call. Several requests come in two forms: one reports
 * to MessageGiftView through an inline callback, the other hands the reply to a caller callback.
 * Every subscription is added to mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftPresentBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.MessageGiftView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MessageGiftPresenter extends BasePresenter<MessageGiftView> {

    public MessageGiftPresenter(App app) {
        super(app);
    }

   /**
    * Sends the same request as the overload below, but the reply goes straight to the view's
    * giftsList.
    */
   public void giftsList(String sceneTarget,String type,String giftType) {
       Map<String, String> map = RequestMapUtil.getNotSignMap();
       map.put("sceneTarget", sceneTarget);
       map.put("type", type);
       map.put("giftType", giftType);
       String sign = SignUtil.generateSignature(map);
       map.put("sign", sign);
       Subscription subscription = mApiWrapper.giftsListNew(map)
               .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GiftsListBean>>() {
                   @Override
                   public void onNext(ResponseData<GiftsListBean> data) {
                       getView().giftsList(data);
                   }
               }, getView()));
       mCompositeSubscription.add(subscription);
    }



    /**
     * Same signed parameters as the first overload; only the receiver of the reply differs.
     */
    public void giftsList(String sceneTarget,String type,String giftType,SimpleMyCallBack<ResponseData<GiftsListBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("sceneTarget", sceneTarget);
        map.put("type", type);
        map.put("giftType", giftType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.giftsListNew(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The payment type is chosen only by the endpoint: presentByDiam and presentByCoin build
     * identical maps. giftsNum is a string, e.g. "3", and is signed as given.
     */
    public void presentByDiam(String userId, String giftsNo, String giftsNum, String receiveUserId, String sceneTarget, String targetId,
                              SimpleMyCallBack<ResponseData<GiftPresentBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("giftsNo", giftsNo);
        map.put("giftsNum", giftsNum);
        map.put("receiveUserId", receiveUserId);
        map.put("sceneTarget", sceneTarget);
        map.put("targetId", targetId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.presentByDiam(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The same six parameters as presentByDiam, in the same order, sent to the coin endpoint.
     */
    public void presentByCoin(String userId, String giftsNo, String giftsNum, String receiveUserId, String sceneTarget,String targetId,
                              SimpleMyCallBack<ResponseData<GiftPresentBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("giftsNo", giftsNo);
        map.put("giftsNum", giftsNum);
        map.put("receiveUserId", receiveUserId);
        map.put("sceneTarget", sceneTarget);
        map.put("targetId", targetId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.presentByCoin(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getAccount(String userId,SimpleMyCallBack<ResponseData<AccountBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getAccount(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unlike the callback overload, a reply whose isSuccess() is false is dropped here and never
     * reaches the view.
     */
    public void getAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBean>>() {
                    @Override
                    public void onNext(ResponseData<AccountBean> data) {
                        if(data.isSuccess()) {
                            getView().getAccountSuccess(data);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The key is lowercase "pagesize"; type is sent as given and is not checked here.
     */
    public void myGiftsList(String userId,String type,String page,String pagesize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("type", type);
        map.put("page", page);
        map.put("pagesize", pagesize);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.myGiftsList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<MyGiftsListBean>>() {
                    @Override
                    public void onNext(ResponseListData<MyGiftsListBean> data) {
                        getView().myGiftsList(data);
                    }

                    // On failure the view gets onError(null), and only if it is still attached;
                    // the exception is not passed on.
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
     * Builds the same signed userId and ownUserId request as ConversationPresenter.queryUserInfo,
     * so this screen can load the receiving user itself.
     */
    public void queryUserInfo(String userId, String ownUserId, SimpleMyCallBack<ResponseData<User>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("ownUserId", ownUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryUserInfo(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

}
