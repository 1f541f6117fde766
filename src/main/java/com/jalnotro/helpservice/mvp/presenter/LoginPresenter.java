/*
 * Drives the login screen: password login, login by SMS code, and login through a third-party
 * platform via ShareSDK. Each is sent as a signed parameter map, and the results are passed to
 * ILoginView. None of these methods add a token. Third-party login runs as a chain: openPlatform
 * authorizes with the platform, checkOpenPlatform asks the server whether the openId is already
 * bound, and then either the two-argument getRegByOpenPlatform logs in or the view is told to bind
 * the account. Every subscription is added to the shared mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.wrappers.ShareSDKWrapper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.StateBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ILoginView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<ILoginView> {
    public LoginPresenter(App app) {
        super(app);
    }

    /**
     * enterpriseName is optional. When it is null it is left out of the map, and so also out of
     * the signature.
     */
    public void getLoginAccount(String loginName, String password, String userType, String enterpriseName) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("userType", userType);
        if (enterpriseName != null) {
            map.put("enterpriseName", enterpriseName);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // Prints every request parameter, including the computed sign, to standard output, with
        // the password value masked.
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            // never print the password itself
            if ("password".equals(key)) {
                val = "***";
            }
            System.out.println("输出key= " + key + " and value= " + val);
        }
        Subscription subscription = mApiWrapper.getLoginAccountParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // The server message is toasted whatever the outcome, and the view gets
                        // the full response so it can decide on success itself.
                        ToastMaster.toast(responseData.getMsg());
                        getView().getLoginSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Asks the server to send a login code to cellphone and passes the reply to getCodeSuccess.
     * getLoginVerifycode is the step that follows, using the received code.
     */
    public void getMobileGetLogin(String cellphone, String userType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        map.put("userType", userType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getMobileGetLoginParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().getCodeSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getLoginVerifycode(String cellphone, String code, String userType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cellphone", cellphone);
        map.put("code", code);
        map.put("userType", userType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getLoginVerifycodeParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Code login ends in the same getLoginSuccess callback as password login.
                        getView().getLoginSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * platform is the ShareSDK platform name used for authorization, while type is the identifier
     * later sent to the server as openPlatform.
     */
    public void openPlatform(String platform, String type) {

        Platform platform1 = ShareSDK.getPlatform(platform);
        // An existing valid authorization is removed first, so the user goes through a fresh
        // authorization and the callback receives the current openid and nickname.
        if (platform1.isAuthValid()) {
            platform1.removeAccount(true);
        }
        ShareSDKWrapper.login(platform, new ShareSDKWrapper.CallbackWrapper() {

            @Override
            public void onComplete(String platform, int action, HashMap<String, Object> res) {
                Log.e("TAG", "s");
                Iterator iter = res.entrySet().iterator();
                // The result map must hold openid and nickname. If either is missing, toString on
                // null throws and the server check is never made.
                String openid = res.get("openid").toString();
                String name = res.get("nickname").toString();
                // The server check is started before the key dump below, so the printed keys are
                // only diagnostic output.
                checkOpenPlatform(openid, type, name);

                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Object key = entry.getKey();
                    System.out.println(key);
                }
            }

            @Override
            public void onError(String platform, int action, Throwable t) {
                Log.e("TAG", "onError");
            }

            @Override
            public void onCancel(String platform, int action) {
                Log.e("TAG", "onCancel");
            }
        });
        ShareSDKWrapper.getPlatformList();
    }


    /**
     * nickName is not sent to the server. It is only passed on to unbindOpenPlat so the view has
     * it when binding.
     */
    public void checkOpenPlatform(String openId, String openPlatform, String nickName) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getCheckOpenPlatformParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<StateBean>>() {
                    @Override
                    public void onNext(ResponseData<StateBean> responseData) {
                        // A failed response does nothing here. The state is compared with the
                        // string true, so any other value, including false, leads to the binding
                        // path.
                        if (responseData.isSuccess()) {
                            if ("true".equals(responseData.getData().getState())) {
                                // The openId is already bound, so log straight in through the
                                // two-argument overload.
                                getRegByOpenPlatform(openId, openPlatform);
                            } else {
                                getView().unbindOpenPlat(openId,openPlatform,nickName);
                            }
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }


    /**
     * Binds the platform openId to an account given by cellphone and password, signing all four
     * values together.
     */
    public void getRegByOpenPlatform(String openId, String openPlatform, String cellphone, String password) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        map.put("cellphone", cellphone);
        map.put("password", password);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getRegByOpenPlatformParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Logs in with an openId already bound on the server. The message is toasted on any reply, but
     * getLoginSuccess is called only when the response reports success.
     */
    public void getRegByOpenPlatform(String openId, String openPlatform) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getOpenPlatformParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        ToastMaster.toast(responseData.getMsg());
                        if (responseData.isSuccess()){
                            getView().getLoginSuccess(responseData);
                        }

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
