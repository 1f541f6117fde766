/*
 * Handles the first part of binding an email. It checks whether an address is already in use for
 * the logged-in user's category, and asks the server to send a binding verification code to that
 * address. Each call signs its parameters and forwards the response unchanged to IBindMailView.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResultBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBindMailView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class BindMailPresenter extends BasePresenter<IBindMailView> {
    public BindMailPresenter(App context) {
        super(context);
    }

    /**
     * 检测邮箱是否存在
     */
    public void getCheckEmail(String email) {
        // Precondition: a login session must be stored, because its category and token are read
        // directly into the map.
        LoginBean loginBean = App.getLoginBean();
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userType", loginBean.getUserAssort());
        map.put("email", email);
        map.put("token", loginBean.getToken());
        String generateSignature = SignUtil.generateSignature(map);
        // sign is put after signing so that it is not part of its own input.
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getBindingCheckEmailParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ResultBean>>() {
                    @Override
                    public void onNext(ResponseData<ResultBean> responseData) {
                        // The response is passed on whole; no success check is made here.
                        getView().checkEmailSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取绑定邮箱验证码
     */
    public void getVerifycode(String email) {
        // Only the email is signed and sent, with no token, so this request does not read the
        // login session.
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
