/*
 * Supports account recovery: checking whether an account is registered, fetching and validating
 * image codes, sending a verification code, listing the members of an account and fetching a
 * temporary password. Each method signs its map after all parameters are in and hands the
 * ResponseData to a single UserFindPassView callback. getImgCode and getVerifyImg both feed the
 * view's getImgCode, so a result arriving there may come from either request. Most parameters are
 * skipped when null; registerCheckRegister puts its two unconditionally.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserFindPassView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class UserFindPassPresenter extends BasePresenter<UserFindPassView> {

    public UserFindPassPresenter(App application) {
        super(application);
    }

    /**
     * type and value are put even when null. The result arrives as a CheckRegisterBean through
     * registerCheckRegisterSuccess.
     */
    public void registerCheckRegister(String type,String value){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("type", type);
        map.put("value", value);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .registerCheckRegister(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CheckRegisterBean>>() {
                    @Override
                    public void onNext(ResponseData<CheckRegisterBean> loginBeanResponseData) {
                        getView().registerCheckRegisterSuccess(loginBeanResponseData);
                    }
                }, getView()));
        // Registered in the shared composite, so cancelling it stops this check along with the
        // presenter's other requests.
        mCompositeSubscription.add(subscription);

    }

    /*获取图形验证*/
    public void getImgCode(String countryCode, String mobile) {
        // Same request as getImgCode in UserBindPhonePresenter: null country code or mobile is
        // omitted from both the map and the signature.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(countryCode!=null)
            map.put( "countryCode",countryCode);
        if(mobile!=null)
            map.put( "mobile",mobile);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .getImgCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> imgCodeBean) {
                        getView().getImgCode(imgCodeBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The second argument is sent under the key "value", not "mobile", and only when it is
     * non-null.
     */
    public void validImgCode(String imgCode, String value) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(imgCode!=null)
            map.put("imgCode", imgCode);
        if(value!=null)
            map.put("value", value);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .validImgCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> imgCodeBean) {
                        getView().validImgCode(imgCodeBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * ResponseData<Object> leaves the payload untyped. The view receives it as-is through
     * sendUserVerifyCodeResult.
     */
    public void sendUserVerifyCode(String account,String societytype){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(account!=null)
            map.put("account",account);
        if(societytype!=null)
            map.put("societytype",societytype);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .sendUserVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<Object>>() {
                    @Override
                    public void onNext(ResponseData<Object> imgCodeBean) {
                        getView().sendUserVerifyCodeResult(imgCodeBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends only the base fields plus the sign. The image code returned goes through the view's
     * getImgCode, the same callback used by getImgCode above.
     */
    public void getVerifyImg(){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(map);
         map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .getVerifyImg(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> imgCodeBean) {
                        getView().getImgCode(imgCodeBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * The payload stays a raw Gson JsonObject, so the view has to read the member fields itself.
     */
    public void queryMembersListByAccount(String account,String societytype){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(account!=null)
            map.put("account",account);
        if(societytype!=null)
            map.put("societytype",societytype);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .queryMembersListByAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> imgCodeBean) {
                        getView().queryMembersListByAccountResult(imgCodeBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * userId is optional. When it is null, only the base fields are signed and sent.
     */
    public void getTemporaryPassword(String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(userId!=null)
            map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .getTemporaryPassword(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> imgCodeBean) {
                        // Like queryMembersListByAccount, the result is delivered as an unparsed
                        // JsonObject.
                        getView().getTemporaryPasswordResult(imgCodeBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
