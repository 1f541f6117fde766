/*
 * Handles verification codes for registration by cellphone or by email. getMobileGetReg and
 * getEmailGetReg ask the server for a code and report through the view's getRegSuccess.
 * getValidReg and getEmailValidReg submit the address together with a code and report through
 * getValidReg. Each method signs only its own parameters and adds its subscription to
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ISendAuthCodeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class SendAuthCodePresenter extends BasePresenter<ISendAuthCodeView> {
    public SendAuthCodePresenter(App app) {
        super(app);
    }


    public void getMobileGetReg(String cellphone) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        // The signature covers the base map plus cellphone.
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getMobileGetRegParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // The whole reply is passed on whether or not it succeeded, so the view
                        // must check it.
                        getView().getRegSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getEmailGetReg(String email) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("email", email);
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getEmailGetRegParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // Email and cellphone requests share getRegSuccess, so the view cannot
                        // tell from the callback alone which one answered.
                        getView().getRegSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getValidReg(String cellphone, String code) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        map.put("code", code);
        // Both cellphone and code are put before signing, so the signature covers the pair.
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getValidRegParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // Passes the unchecked reply; the view decides whether the code was
                        // accepted.
                        getView().getValidReg(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getEmailValidReg(String email, String code) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("email", email);
        map.put("code", code);
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getEmailValidRegParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // The email validation reports through the same getValidReg callback as
                        // the cellphone one.
                        getView().getValidReg(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
