/*
 * Links the logged-in user's account to a third-party login platform and reports the binding
 * state. Each request starts from RequestMapUtil.getNotSignMap(), adds its fields, signs the map
 * with SignUtil.generateSignature as the last step, subscribes through newMySubscriber with the
 * view, and adds the subscription to mCompositeSubscription. openPlatform first clears any
 * existing ShareSDK authorisation, then logs in through ShareSDKWrapper and passes the returned
 * openid to getBindingOpenPlatform, so the bind uses the id from a new login.
 */
package com.jalnotro.helpservice.mvp.presenter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.mob.wrappers.ShareSDKWrapper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IAccountAndSafetyView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rx.Subscription;

public class AccountAndSafetyPresenter extends BasePresenter<IAccountAndSafetyView> {
    public AccountAndSafetyPresenter(App app) {
        super(app);
    }

    /**
     * 企业用户绑定 微信，qq，微博号码
     *
     * @param userId
     * @param openPlatform
     */
    public void getBindingOpenPlatform(LoginBean loginBean, String userId, String openPlatform) {
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("userId", loginBean.getUserId());
        paramsMap.put("openId", userId);
        paramsMap.put("openPlatform", openPlatform);
        paramsMap.put("token", loginBean.getToken());
        // The signature is computed over every entry put so far, so it must be added after all
        // other fields. A field added later would not be covered.
        paramsMap.put("sign", SignUtil.generateSignature(paramsMap));
        Subscription subscription = mApiWrapper.getBindingOpenPlatformParam(paramsMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectionBean>>() {
                    @Override
                    public void onNext(ResponseData<CollectionBean> responseData) {
                        ToastMaster.toast(responseData.getMsg());
                        if (responseData.isSuccess()) {
                            ToastMaster.toast("绑定成功");
                            getView().unBindingSuccess();
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 企业用户解绑已绑定 微信，qq，微博号码
     *
     * @param openPlatform
     */
    public void getReleaseOpenPlatform(LoginBean loginBean, String openPlatform) {
        // Unlike binding, this request toasts the server message only when it fails.
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("userId", loginBean.getUserId());
        paramsMap.put("openPlatform", openPlatform);
        paramsMap.put("token", loginBean.getToken());
        paramsMap.put("sign", SignUtil.generateSignature(paramsMap));
        Subscription subscription = mApiWrapper.getReleaseOpenPlatformParam(paramsMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectionBean>>() {

                    @Override
                    public void onNext(ResponseData<CollectionBean> responseData) {
                        if (responseData.isSuccess()) {
                            ToastMaster.toast("解除绑定成功");
                            getView().unBindingSuccess();
                        } else {
                            ToastMaster.toast(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 获取绑定的第三方（wechat微信，qq，sinaWeibo微博）信息
     */
    public void getBindingStatus(LoginBean loginBean) {
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("userId", loginBean.getUserId());
        // This request sends no token, only the user id and the signature. The raw response goes
        // to bindingStatusSuccess whether or not it succeeded.
        paramsMap.put("sign", SignUtil.generateSignature(paramsMap));
        Subscription subscription = mApiWrapper.getBindingStatusParam(paramsMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BindingStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<BindingStatusBean> responseData) {
                        getView().bindingStatusSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 授权登录
     *
     * @param platformName
     */
    public void openPlatform(String platformName, String type) {
        // platformName must be a name ShareSDK knows. type is passed through unchanged as the
        // openPlatform value of the bind request.
        Platform platform = ShareSDK.getPlatform(platformName);
        //第一步，判断是否已经授权
        if (platform.isAuthValid()) {
            //如果已经授权则通过ShareSDK取消授权
            platform.removeAccount(true);
        }
        //第二步，通过ShareSDK获取用户信息
        ShareSDKWrapper.login(platformName, new ShareSDKWrapper.CallbackWrapper() {
            @Override
            public void onComplete(String platName, int action, HashMap<String, Object> hashMap) {
                Set entrys = hashMap.entrySet();
                Iterator iterator = entrys.iterator();
                //第三步，获取用户相关信息，用openid绑定app账号
                String openid = hashMap.get("openid").toString();//用户 id
                hashMap.get("nickname").toString();//用户名称
                // Prints every key of the login result to standard output; nothing else is done
                // with the keys.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    System.out.println(key);
                }
                // Binding uses the current login from App.getLoginBean(), not a bean passed in by
                // the caller.
                getBindingOpenPlatform(App.getLoginBean(), openid, type);
            }

            @Override
            public void onError(String s, int i, Throwable throwable) {
                return;
            }

            @Override
            public void onCancel(String s, int i) {
                return;
            }
        });
    }
}
