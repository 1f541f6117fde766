/*
 * Runs the login screen's server calls and hands each parsed response to the attached
 * ICommonLoginView. Every request follows one pattern: start from RequestMapUtil.getNotSignMap(),
 * add the fields, add "sign" computed over the map last, subscribe through newMySubscriber, and
 * register the Subscription in the inherited mCompositeSubscription. Third-party login is a chain:
 * openPlatform authorizes through ShareSDK and pulls an id, avatar and nickname from the result.
 * checkOpenPlatform then asks the server whether that id is bound and tells the view which case
 * applies. thirdauthLogin completes the login for a bound id and reports through the same view
 * callback as password login.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.mob.wrappers.ShareSDKWrapper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ICommonLoginView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class CommonLoginPresenter extends BasePresenter<ICommonLoginView> {
    public CommonLoginPresenter(App application) {
        super(application);
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     */
    public void sendVerifyCode(String mobile) {
        // The base map comes unsigned. "sign" is put after every other field because
        // generateSignature only sees the map as it is at that moment, so any field added later
        // would not be covered.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("value", mobile);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.sendVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RetrievePasswordBean>>() {
                    @Override
                    public void onNext(ResponseData<RetrievePasswordBean> data) {
                        getView().sendVerifyCodeSuccess(data);
                    }
                }, getView()));
        // Holding the request in the shared CompositeSubscription means clearing that composite
        // also unsubscribes this call, together with the presenter's other pending requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 输密码登录
     *
     * @param Account  登录账号
     * @param deviceNo 设备id
     * @param password 密码
     * @param lat      纬度
     * @param lon      经度
     */
    public void loginByAccount(String Account, String deviceNo, String password, String lat, String lon) {
        // Account and password are required. When either is null or empty, a toast is shown,
        // onCompleted tells the view the attempt is over, and nothing is sent. deviceNo, lat and
        // lon are optional and are left out when null or empty. For example, account "a", password
        // "p" and lat "" produce a map with account and password plus the base fields, and no lat
        // key.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (Account != null && !"".equals(Account)) {
            map.put("account", Account);
        }else{
            ToastMaster.toast("登录账号不能为空");
            getView().onCompleted();
            return;
        }

        if (deviceNo != null && !"".equals(deviceNo)) {
            map.put("deviceNo", deviceNo);
        }
        if (password != null && !"".equals(password)) {
            map.put("password", password);
        }else{
            ToastMaster.toast("密码不能为空");
            getView().onCompleted();
            return;
        }
        if (lat != null && !"".equals(lat)) {
            map.put("lat", lat);
        }
        if (lon != null && !"".equals(lon)) {
            map.put("lon", lon);
        }
        // The signature covers only the keys that passed the checks above, because absent optional
        // fields never enter the map.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.loginByAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        getView().loginByAccountSuccess(data);
                    }

                    // This override replaces SimpleMyCallBack's own error handling. It forwards a
                    // null error to the view only while the view is still attached, because the
                    // response can arrive after the view is gone.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * When ShareSDK already holds a valid authorization for the platform, removeAccount(true)
     * clears it, so the login below runs a fresh authorization rather than reusing the stored one.
     */
    public void openPlatform(String platform, final String type) {
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        ShareSDKWrapper.login(platform, new ShareSDKWrapper.CallbackWrapper() {

            @Override
            public void onComplete(String name, int action, HashMap<String, Object> res) {
                String openid = "";
                String headImg = "";
                String authNickName = "";
                for (Map.Entry<String, Object> entry : res.entrySet()) {
                    entry.getKey();
                    entry.getValue();

                }
                // type selects which keys of the result map are read. "1" reads openid, headimgurl
                // and nickname. "3" takes the id from ShareSDKWrapper.getUserID and reads
                // figureurl_qq_2 and nickname. "4" reads id, avatar_hd and name. Any other type
                // leaves all three values as empty strings, and checkOpenPlatform is still called
                // with them.
                if ("1".equals(type)) {
                    openid = res.get("openid").toString();
                    headImg = res.get("headimgurl").toString();
                    authNickName = res.get("nickname").toString();
                    //微信
                } else if ("3".equals(type)) {
                    openid = ShareSDKWrapper.getUserID(platform);
                    headImg = res.get("figureurl_qq_2").toString();
                    authNickName = res.get("nickname").toString();
                    //QQ
                } else if ("4".equals(type)) {
                    openid = res.get("id").toString();
                    headImg = res.get("avatar_hd").toString();
                    authNickName = res.get("name").toString();
                    //微博
                }
                checkOpenPlatform(openid, type, authNickName, headImg);
                // onCompleted fires as soon as the check request has been started, not when its
                // response comes back.
                getView().onCompleted();
            }

            @Override
            public void onError(String platform, int action, Throwable t) {
                getView().onCompleted();
            }

            @Override
            public void onCancel(String platform, int action) {
                // 取消登陆
                getView().onCompleted();
            }
        });
    }

    /**
     * Sends openId and openPlatform, signed. A response with isSuccess false reaches no view
     * method. On success, all four values go to saveLoginThird first. Then binding receives only
     * the id and platform when isBinding() equals "1". Any other value calls unBinding, which also
     * receives the nickname and avatar, the same values thirdauthRegister takes.
     */
    public void checkOpenPlatform(final String openid, final String openPlatform, final String authNickName, final String headImg) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openid);
        map.put("openPlatform", openPlatform);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.thirdauthheck(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BindingBean>>() {
                    @Override
                    public void onNext(ResponseData<BindingBean> data) {
                        if (data.isSuccess()) {
                            getView().saveLoginThird(openid, openPlatform, authNickName, headImg);
                            if ("1".equals(data.getData().isBinding())) {
                                getView().binding(openid, openPlatform);
                            } else {
                                getView().unBinding(openid, openPlatform, authNickName, headImg);
                            }
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 第三方登录
     *
     * @param openId       第三方登录ID
     * @param deviceNo     设备号
     * @param openPlatform 第三方登录来源
     */
    public void thirdauthLogin(String openId, String openPlatform, String deviceNo) {
        // All three fields are put as given, null included, with no checks. The result goes to
        // loginByAccountSuccess, so the view handles both login paths through one callback.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("deviceNo", deviceNo);
        map.put("openPlatform", openPlatform);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.thirdauthLogin(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        getView().loginByAccountSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * alias, regId, tag and userId are put unchecked. The raw ResponseData reaches the view
     * without an isSuccess check.
     */
    public void jpushRegister(String alias, String regId, String tag, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("alias", alias);
        map.put("regId", regId);
        map.put("tag", tag);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.jpushRegister(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().jpushRegister(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same pattern: mode and userId are signed and sent. The untyped response goes straight to
     * getToken on the view.
     */
    public void getToken(String mode,String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("mode", mode);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getToken(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getToken(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
