/*
 * Sends a login verification code and checks a mobile number, both keyed by country code and
 * mobile, passing the results to UserLoginByPhoneView. Each request signs its map once the
 * parameters are in and registers its subscription in the shared composite.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserLoginByPhoneView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class UserLoginByPhonePresenter extends BasePresenter<UserLoginByPhoneView> {

    public UserLoginByPhonePresenter(App application) {
        super(application);
    }

    /**
     * Unlike checkMobile below, countryCode and mobile are put even when null.
     */
    public void loginSendVerifyCode(String countryCode, String mobile) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("countryCode", countryCode);
        map.put("mobile", mobile);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .loginSendVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // The bare ResponseData is forwarded unchanged; any countdown or retry
                        // handling is left to the view.
                        getView().loginSendVerifyCodeSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Nulls are skipped here, so checkMobile(null, null) signs and sends only the base fields. The
     * result is typed as ImgCodeBean.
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
        // Registered in the shared composite so it can be cancelled with this presenter's other
        // requests.
        mCompositeSubscription.add(subscription);

    }
}
