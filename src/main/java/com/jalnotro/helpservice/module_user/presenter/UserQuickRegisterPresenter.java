/*
 * Sends the quick-registration checks (fetching an image captcha, validating it, checking a mobile
 * number) as signed requests and hands each parsed response to the attached UserQuickRegisterView.
 * Every method follows the same order: start from the unsigned base map, add only the non-null
 * arguments, compute the signature over that map, add it under "sign", subscribe through
 * newMySubscriber with the view, then add the Subscription to mCompositeSubscription.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserQuickRegisterView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class UserQuickRegisterPresenter extends BasePresenter<UserQuickRegisterView> {


    public UserQuickRegisterPresenter(App app) {
        super(app);
    }

    /**
     * The mobile argument is sent as countryCode and verifyId is sent as mobile. A null argument
     * leaves its key out of both the request and the signature.
     */
    public void getImgCode(String mobile, String verifyId){
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (mobile != null) {
            params.put("countryCode", mobile);
        }
        if (verifyId != null) {
            params.put("mobile", verifyId);
        }
        // The signature is computed before "sign" is inserted, so the signature value never
        // becomes part of its own input.
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getImgCode(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> resBean) {
                        getView().getImgCode(resBean);
                    }
                }, getView()));
        // Keeping the subscription in the composite groups it with the presenter's other pending
        // requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Validates the captcha text the user typed against the mobile number. Both keys are optional
     * and are omitted when null.
     */
    public void validateImgCode(String code, String mobile){
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (code != null) {
            params.put("imgCode", code);
        }
        if (mobile != null) {
            params.put("mobile", mobile);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.validateImgCode(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> resBean) {
                        getView().validateImgCode(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Uses the same parameter mapping as getImgCode (mobile as countryCode, verifyId as mobile),
     * but the result goes to the view's checkMobile.
     */
    public void checkMobile(String mobile, String verifyId){
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (mobile != null) {
            params.put("countryCode", mobile);
        }
        if (verifyId != null) {
            params.put("mobile", verifyId);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.checkMobile(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> resBean) {
                        getView().checkMobile(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
