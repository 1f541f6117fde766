/*
 * Sends single-field profile edits for two account kinds, merchant and Entmerchant: address,
 * telephone and email for both, plus link name for Entmerchant only. Every method follows the same
 * steps: take the map from getNotSignMap, add userId and the one value when they are not null,
 * sign the map, call the matching mApiWrapper endpoint and keep the Subscription in
 * mCompositeSubscription. All six report success through the same view method,
 * getMerchantUpdateAddressSuccess, with untyped ResponseData; failures are left to the subscriber
 * built by newMySubscriber.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IAddressView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AddressPresenter extends BasePresenter<IAddressView> {
    public AddressPresenter(App mSeekHelpApp) {
        super(mSeekHelpApp);
    }

    /**
     * 个人首页-商家版：更改地址
     *
     * @param userId  商家用户id
     * @param address 商家地址
     */
    public void getMerchantUpdateAddress(String userId, String address) {
        // A null userId or address is left out of the map rather than sent, so the signature below
        // covers only the keys actually present.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (userId != null)
            notSignMap.put("userId", userId);
        if (address != null)
            notSignMap.put("address", address);
        // Signing follows the optional puts because the signature is built from the map's contents
        // at this point.
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getMerchantUpdateAddress(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // The response is passed to the view whole; the callback overrides only
                        // onNext.
                        getView().getMerchantUpdateAddressSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 个人首页-商家版：更改电话
     *
     * @param userId    商家用户id
     * @param telephone 电话
     */
    public void getMerchantUpdateTelephone(String userId, String telephone) {
        // Same shape as the address update with telephone as the single field; a null telephone
        // sends only userId besides whatever getNotSignMap put.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (userId != null)
            notSignMap.put("userId", userId);
        if (telephone != null)
            notSignMap.put("telephone", telephone);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getMerchantUpdateTelephone(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // The telephone result is reported through
                        // getMerchantUpdateAddressSuccess, the same view method as the address
                        // update.
                        getView().getMerchantUpdateAddressSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 个人首页-商家版：更改邮箱
     *
     * @param userId 商家用户id
     * @param email  邮箱
     */
    public void getMerchantUpdateEmail(String userId, String email) {
        // Email variant of the merchant edit; null handling and signing order match the address
        // update.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (userId != null)
            notSignMap.put("userId", userId);
        if (email != null)
            notSignMap.put("email", email);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getMerchantUpdateEmail(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getMerchantUpdateAddressSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 个人首页-企业版：更改地址
     *
     * @param userId  商家用户id
     * @param address 商家地址
     */
    public void getEntmerchantUpdateAddress(String userId, String address) {
        // Entmerchant variant: identical map and signing steps, only the endpoint differs from
        // getMerchantUpdateAddress.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (userId != null)
            notSignMap.put("userId", userId);
        if (address != null)
            notSignMap.put("address", address);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getEntmerchantUpdateAddress(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getMerchantUpdateAddressSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 个人首页-企业版：更改电话
     *
     * @param userId    商家用户id
     * @param telephone 电话
     */
    public void getEntmerchantUpdateTelephone(String userId, String telephone) {
        // Entmerchant telephone edit; a null userId or telephone is omitted before signing.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (userId != null)
            notSignMap.put("userId", userId);
        if (telephone != null)
            notSignMap.put("telephone", telephone);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getEntmerchantUpdateTelephone(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getMerchantUpdateAddressSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 个人首页-企业版：更改邮箱
     *
     * @param userId 商家用户id
     * @param email  邮箱
     */
    public void getEntmerchantUpdateEmail(String userId, String email) {
        // Entmerchant email edit, built and signed like the others.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (userId != null)
            notSignMap.put("userId", userId);
        if (email != null)
            notSignMap.put("email", email);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getEntmerchantUpdateEmail(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getMerchantUpdateAddressSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 个人首页-企业版：更改联系人名字
     *
     * @param userId   商家用户id
     * @param linkName 商家联系人名字
     */
    public void getEntmerchantUpdateLinkName(String userId, String linkName) {
        // Only Entmerchant has a link-name edit; linkName is omitted when null, like the other
        // optional values.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (userId != null)
            notSignMap.put("userId", userId);
        if (linkName != null)
            notSignMap.put("linkName", linkName);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getEntmerchantUpdateLinkName(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // Also routed to getMerchantUpdateAddressSuccess.
                        getView().getMerchantUpdateAddressSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
