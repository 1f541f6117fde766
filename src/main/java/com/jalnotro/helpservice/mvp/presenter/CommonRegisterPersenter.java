/*
 * Runs availability checks before registration: a mobile number on the normal endpoint, a mobile
 * number on the personal endpoint, and an email for a given user type. The three methods use
 * different endpoints but share one result path. Each forwards the raw response to the view's
 * checkCellphoneForNormalSuccess, so the view cannot tell from the callback which check answered.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ICommonRegisterView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class CommonRegisterPersenter extends BasePresenter<ICommonRegisterView> {

    public CommonRegisterPersenter(App context) {
        super(context);
    }

    /**
     * 检测手机号码是否可以注册
     */
    public void getCheckCellphoneForNormal(String cellphone) {
        // No session data is read or sent; only the phone number is signed along with the base
        // map.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getCheckCellphoneForNormalParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().checkCellphoneForNormalSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 检测手机号码是否可以注册
     */
    public void getCheckCellphoneForPersonal(String cellphone) {
        // Builds the same map as the normal check; only the endpoint differs, so the result
        // depends on which of the two methods is called.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getCheckCellphoneForPersonalParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().checkCellphoneForNormalSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 检测邮箱是否可以注册
     */
    public void getCheckEmail(String email, String userType) {
        // userType is sent and signed alongside the email; both come from the caller unchecked.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("email", email);
        map.put("userType", userType);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getCheckEmailParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Email results also arrive through the cellphone-named callback.
                        getView().checkCellphoneForNormalSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
