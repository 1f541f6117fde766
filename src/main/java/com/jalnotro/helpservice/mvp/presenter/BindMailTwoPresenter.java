/*
 * Handles the verification-code part of email binding: resending a code, checking a code the user
 * entered, and binding the address to the logged-in account. Validation filters the result itself.
 * It calls the view only when the server reports success, and otherwise shows an incorrect-code
 * toast. The bind and resend calls pass every response straight to IBindMailTwoView. All three
 * sign their maps the same way and keep their subscriptions in the shared composite.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBindMailTwoView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

public class BindMailTwoPresenter extends BasePresenter<IBindMailTwoView> {
    public BindMailTwoPresenter(App context) {
        super(context);
    }

    /**
     * 绑定邮箱
     */
    public void getBindEmail(String email) {
        // Needs a stored session, because userId, user category and token all come from it; only
        // the email comes from the caller.
        LoginBean loginBean = App.getLoginBean();
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", loginBean.getUserId());
        map.put("userType", loginBean.getUserAssort());
        map.put("email", email);
        map.put("token", loginBean.getToken());
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getBindEmailParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().bindEmailSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 验证邮箱
     */
    public void getValidEmailCode(String email, String code) {
        LoginBean loginBean = App.getLoginBean();
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("email", email);
        map.put("code", code);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getEmailValidBindParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Only a response whose isSuccess is true reaches validEmailCodeSuccess.
                        // Any other delivered response shows the incorrect-code toast, and the
                        // view is not called.
                        if (responseData.isSuccess()) {
                            getView().validEmailCodeSuccess(responseData);
                        } else {
                            ToastMaster.toast("验证码不正确");
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取绑定邮箱验证码
     */
    public void getVerifycode(String email) {
        // Builds the same request as BindMailPresenter.getVerifycode: the email alone is signed
        // and sent, and the response is forwarded unchecked.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("email", email);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getEmailGetBindParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().verifycodeSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
