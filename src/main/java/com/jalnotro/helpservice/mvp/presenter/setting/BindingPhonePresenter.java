/*
 * Handles the phone-binding screen: sending a code to a new number, binding that number, and
 * sending and checking a code for the number currently bound. Each operation is one request whose
 * reply goes to a view method. None of these maps gets a "sign" entry, so each request carries
 * RequestMapUtil's base parameters plus the fields put here. Both code-sending methods report
 * through sendVerifyCode, so that callback alone does not show which request it answers.
 */
package com.jalnotro.helpservice.mvp.presenter.setting;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.setting.BindingPhoneView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.Map;

import rx.Subscription;

public class BindingPhonePresenter extends BasePresenter<BindingPhoneView> {
    public BindingPhonePresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * 绑定手机
     *
     * @param userId
     * @param countryCode
     * @param mobile
     * @param verifyCode
     */
    public void bindingMobile(String userId, String countryCode, String mobile, String verifyCode) {
        // All four values are put as given, with no null or empty checks. The reply goes to
        // bindingPhone whether or not the server accepted the code.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("countryCode", countryCode);
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);

        Subscription subscription = mApiWrapper.bindingMobile(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().bindingPhone(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 发送绑定手机验证码
     *
     * @param countryCode
     * @param mobile
     */
    public void bindingSendVerifyCode(String countryCode, String mobile) {
        // Only countryCode and mobile are added; every reply, success or not, reaches
        // sendVerifyCode.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("countryCode", countryCode);
        map.put("mobile", mobile);

        Subscription subscription = mApiWrapper.bindingSendVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().sendVerifyCode(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 向当前绑定的手机发送验证码
     *
     * @param userId
     */
    public void sendVerifyCodeToCurrMobile(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);

        // Sends just the user id with no mobile number, and shares the sendVerifyCode callback
        // with bindingSendVerifyCode.
        Subscription subscription = mApiWrapper.sendVerifyCodeToCurrMobile(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().sendVerifyCode(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 校验当前绑定手机的验证码
     *
     * @param verifyCode
     * @param userId
     */
    public void validVerifyCodeForCurrMobile(String verifyCode, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The verify code is sent under the key "verifyCode" and the user id under
        // "userId".
        map.put("verifyCode", verifyCode);
        map.put("userId", userId);

        Subscription subscription = mApiWrapper.validVerifyCodeForCurrMobile(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        // The raw reply is passed on, so checking isSuccess is left to the view's
                        // verifyCode.
                        getView().verifyCode(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
