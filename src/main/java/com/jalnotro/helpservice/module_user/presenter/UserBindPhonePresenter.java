/*
 * Drives phone binding for a third-party account: fetching an image code, validating it, checking
 * a mobile number and submitting the registration. Each method builds a signed parameter map,
 * calls the matching API wrapper endpoint and passes the response to the same-named
 * UserBindPhoneView callback. Null arguments are left out of the map entirely, so they are neither
 * sent nor signed. The presenter enforces no order between these steps; each call stands alone.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserBindPhoneView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class UserBindPhonePresenter extends BasePresenter<UserBindPhoneView> {

    public UserBindPhonePresenter(App application) {
        super(application);
    }

    /**
     * Country code and mobile are both optional. With both null, only the base fields are signed
     * and sent.
     */
    public void getImgCode(String countryCode, String mobile) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(countryCode!=null)
            map.put( "countryCode",countryCode);
        if(mobile!=null)
            map.put( "mobile",mobile);
        // Signing happens after every optional field is in place, so the signature matches exactly
        // the keys that are sent.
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
     * The validation result reuses ImgCodeBean as its payload type and goes to validateImgCode on
     * the view.
     */
    public void validateImgCode(String imgCode,String mobile){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(imgCode!=null)
            map.put( "imgCode",imgCode);
        if(mobile!=null)
            map.put( "mobile",mobile);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .validateImgCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> bean) {
                        getView().validateImgCode(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Each of the ten fields is added only when non-null. For example, passing null for lat and
     * lon submits the registration without any location keys.
     */
    public void subThirdauthRegister(String countryCode,String deviceNo,String lat,String lon,String mobile,String nickName,String headImg,String openId,String openPlatform,String verifyCode){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(countryCode!=null)
            map.put( "countryCode",countryCode);
        if(deviceNo!=null)
            map.put( "deviceNo",deviceNo);
        if(lat!=null)
            map.put( "lat",lat);
        if(lon!=null)
            map.put( "lon",lon);
        if(mobile!=null)
            map.put( "mobile",mobile);
        if(headImg!=null)
            map.put( "headImg",headImg);
        if(nickName!=null)
            map.put( "nickName",nickName);
        if(openId!=null)
            map.put( "openId",openId);
        if(openPlatform!=null)
            map.put( "openPlatform",openPlatform);
        if(verifyCode!=null)
            map.put( "verifyCode",verifyCode);
        // All optional fields are in the map by this point, so the signature covers every one that
        // is sent.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .subThirdauthRegister(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SubRegisterBean>>() {
                    @Override
                    public void onNext(ResponseData<SubRegisterBean> bean) {
                        // The SubRegisterBean response is handed over unchanged. Any follow-up
                        // such as storing login state is left to the view.
                        getView().subThirdauthRegister(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same request shape as checkMobile in UserLoginByPhonePresenter, delivered here to
     * UserBindPhoneView.checkMobile.
     */
    public void checkMobile(String countryCode,String mobile){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(countryCode!=null)
            map.put( "countryCode",countryCode);
        if(mobile!=null)
            map.put( "mobile",mobile);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .checkMobile(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> bean) {
                        getView().checkMobile(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

}
