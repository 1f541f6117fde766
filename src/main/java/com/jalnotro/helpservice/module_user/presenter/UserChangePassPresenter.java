/*
 * Submits password resets, either by country code and mobile or by account and society type, and
 * reports the raw ResponseData to UserChangePassView. The password is passed through
 * DESUtil.base64EncodeToString before it joins the map, and only when non-empty. The identifying
 * fields are always put, even when null or empty.
 */
package com.jalnotro.helpservice.module_user.presenter;

import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.imp.UserChangePassView;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class UserChangePassPresenter extends BasePresenter<UserChangePassView> {

    public UserChangePassPresenter(App application) {
        super(application);
    }

    public void resetPassword(String countryCode, String mobile, String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("countryCode", countryCode);
        map.put("mobile", mobile);
        // TextUtils.isEmpty is true for both null and "", so either one leaves "password" out and
        // the request carries only the identifiers.
        if (!TextUtils.isEmpty(password))
            map.put("password", DESUtil.base64EncodeToString(password));
        // Signs after the encoded password is in, so the signature covers the encoded form, not
        // the plain text.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .resetPassword(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().resetPasswordSuccess(bean);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }
       /**
        * Same flow as resetPassword, keyed by account and societytype instead, with the result
        * going to resetUserPasswordResult.
        */
       public void resetUserPassword(String account, String societytype, String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("account", account);
        map.put("societytype", societytype);
        if (!TextUtils.isEmpty(password))
            map.put("password", DESUtil.base64EncodeToString(password));
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .resetUserPassword(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().resetUserPasswordResult(bean);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
