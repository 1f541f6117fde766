/*
 * Creates an account once a password has been chosen, with one method for each kind of
 * registration. Normal and personal accounts go by cellphone, email accounts also carry a
 * userType, enterprise accounts add enterpriseName, and open-platform accounts add openId and
 * openPlatform. Each method puts its fields, signs them, calls its own endpoint and passes the
 * unchanged reply to the view's registerSuccess. Only the open-platform method also toasts the
 * server message.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ISetPassWordView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class SetPassWordPresenter extends BasePresenter<ISetPassWordView> {
    public SetPassWordPresenter(App app) {
        super(app);
    }

    public void getRegNormalByCellphone(String cellphone,String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        map.put("password", password);
        // The signature is computed over the base map plus cellphone and password.
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getRegNormalByCellphoneParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // The reply is passed on whether or not it succeeded; the view must check
                        // it.
                        getView().registerSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    public void getRegPersonalByCellphone(String cellphone,String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        map.put("password", password);
        map.put("sign", SignUtil.generateSignature(map));
        // The parameters match getRegNormalByCellphone exactly; only the endpoint differs between
        // the two account kinds.
        Observable<ResponseData> observable = mApiWrapper.getRegPersonalByCellphoneParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().registerSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getRegByEmail(String email,String userType,String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("email", email);
        // Here the account kind travels as the userType parameter instead of being chosen by the
        // endpoint.
        map.put("userType", userType);
        map.put("password", password);
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getRegByEmailParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().registerSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getRegEnterpriseByCellphone(String enterpriseName,String cellphone, String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // enterpriseName is put before signing, so the signature covers it.
        map.put("enterpriseName", enterpriseName);
        map.put("cellphone", cellphone);
        map.put("password", password);
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getRegEnterpriseByCellphoneParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().registerSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getRegByOpenPlatform(String openId,String openPlatform,String cellphone, String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // openId and openPlatform tie the new account to the external login, and both are signed
        // with the rest.
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        map.put("cellphone", cellphone);
        map.put("password", password);
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable = mApiWrapper.getRegByOpenPlatformParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // The server message is toasted before the view is told, whatever the
                        // outcome.
                        ToastMaster.toast(data.getMsg());
                        getView().registerSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
