/*
 * Covers binding a mobile number: requesting a verification code for a number, validating the code
 * the user typed, and binding the number to an account. The caller supplies the LoginBean for the
 * bind call instead of it being read from App. The bind call tells the view only about success,
 * while the code request and validation forward the raw response. Each request is signed, and its
 * subscription is kept in the shared composite.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBindPhoneView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class BindPhonePresenter extends BasePresenter<IBindPhoneView> {
    public BindPhonePresenter(App context) {
        super(context);
    }

    /**
     * 绑定手机
     */
    public void getBindMobile(LoginBean loginBean, String cellphone) {

        // loginBean supplies userId, userType and token, so it must be non-null.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", loginBean.getUserId());
        map.put("cellphone", cellphone);
        map.put("userType", loginBean.getUserAssort());
        map.put("token", loginBean.getToken());
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getBindMobileParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectionBean>>() {
                    @Override
                    public void onNext(ResponseData<CollectionBean> responseData) {
                        // bindMobileSuccess takes no argument, so the CollectionBean payload is
                        // not passed on. Unsuccessful responses produce no view call at all.
                        if (responseData.isSuccess()) {
                            getView().bindMobileSuccess();
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取绑定手机验证码
     *
     * @param cellphone
     */
    public void getMobileGetBind(String cellphone) {
        // Only the number is signed and sent; no token or user id is included.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getMobileGetBindParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().getMsg(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 验证手机号
     */
    public void getMobileValidBind(String cellphone, String code) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        map.put("code", code);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getMobileValidBindParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // The validation result goes to enterpriseSuccess with the unchecked
                        // response, so the view has to inspect it for success itself.
                        getView().enterpriseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
