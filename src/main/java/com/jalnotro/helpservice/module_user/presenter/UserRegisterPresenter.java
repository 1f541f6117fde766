/*
 * Drives the registration screen's server calls: third-party login through ShareSDK, Alipay
 * authorization and binding, captcha, mobile and email checks, verification codes, push and token
 * registration, area lists, image upload and third-party registration. Almost every call builds an
 * unsigned parameter map, signs it with SignUtil, adds the signature under "sign", and subscribes
 * so that the parsed response reaches a matching UserRegisterView callback. uploadImage instead
 * copies ready-signed fields from RequestMapUtil.getMap(). Two flows chain calls inside the
 * presenter: openPlatform feeds the social profile into getUserByThirdAuth, and alipayAuthLogin
 * calls getAlipayUserInfo on success after storing the open id in alipayOpenId.
 */
package com.jalnotro.helpservice.module_user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.alipay.sdk.app.AuthTask;
import com.mob.wrappers.ShareSDKWrapper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.AuthResult;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserRegisterView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.SystemUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRegisterPresenter extends BasePresenter<UserRegisterView> {

    public UserRegisterPresenter(App app) {
        super(app);
    }

    /**
     * Starts a social login for the given ShareSDK platform name. The type argument selects which
     * keys of the returned profile map supply the open id, avatar and nickname in onComplete.
     */
    public void openPlatform(final String plateFormName,final String type) {
        Platform plat = ShareSDK.getPlatform(plateFormName);
        // A still-valid authorization is removed first, so the login below performs a fresh
        // authorization instead of returning the cached account.
        if(plat.isAuthValid()){
            plat.removeAccount(true);
        }
        ShareSDKWrapper.login(plateFormName, new ShareSDKWrapper.CallbackWrapper() {
            @Override
            public void onComplete(String plateform, int action, HashMap<String, Object> res) {
                // These empty defaults remain when type matches none of the branches, and
                // getUserByThirdAuth then leaves the empty values out of the request.
                String openId="";
                String headImg="";
                String nickName="";
                // type: "1" WeChat, "3" QQ, "4" Sina Weibo
                if("1".equals(type)) {
                    openId = res.get("openid").toString();
                    headImg = res.get("headimgurl").toString();
                    nickName = res.get("nickname").toString();
                }else if("3".equals(type)){
                    // For QQ, the open id comes from ShareSDKWrapper's stored user id rather than
                    // from the profile map.
                    openId= ShareSDKWrapper.getUserID(plateFormName);
                    headImg= res.get("figureurl_qq_2").toString();
                    nickName= res.get("nickname").toString();
                }else if("4".equals(type)){
                    openId= res.get("id").toString();
                    headImg= res.get("avatar_hd").toString();
                    nickName= res.get("name").toString();
                }
                SystemUtil.getUniquePsuedoID();
                // The literal "1" fills the deviceNo parameter, which getUserByThirdAuth sends as
                // societytype; type becomes openPlatform and no unionCode is passed. Example: a
                // WeChat login returning openid "x" sends openId=x, societytype=1 and
                // openPlatform=1.
                getUserByThirdAuth(openId,"1",type,null,nickName,headImg);
            }

            // Errors and cancellations only call onCompleted on the view, so no request is sent
            // and the view receives no error text from here.
            @Override
            public void onError(String plateform, int action, Throwable t) {
                getView().onCompleted();
            }

            @Override
            public void onCancel(String plateform, int action) {
                getView().onCompleted();
            }
        });
    }
    /**
     * @param openId
     * @param openPlatform
     * @param deviceNo
     */
    public void thirdauthLogin(final String openId, final String openPlatform, final String deviceNo, final String nickName, final String headImg) {
        // Logs in with a social open id, and all three keys are put unconditionally. nickName and
        // headImg are not sent; they are handed back with the response to the view's
        // thirdauthLogin.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("openId", openId);
        params.put("deviceNo", deviceNo);
        params.put("openPlatform", openPlatform);

        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);

        Subscription subscription = mApiWrapper.thirdauthLogin(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> resBean) {
                        getView().thirdauthLogin(resBean, openId, openPlatform, nickName, headImg);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * Looks up an account for a social identity. Each argument is sent only when it is non-null
     * and non-empty, and deviceNo travels under the key societytype. nickName and headImg are
     * never sent but are passed back, together with openId and openPlatform, to
     * getUserByThirdAuthResult.
     */
    public void getUserByThirdAuth(final String openId, final String deviceNo, final String openPlatform, final String unionCode, final String nickName, final String headImg) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (openId != null&&!"".equals(openId)) {
            params.put("openId", openId);

        }
        if (deviceNo != null&&!"".equals(deviceNo)) {
            params.put("societytype", deviceNo);
        }
        if (openPlatform != null&&!"".equals(openPlatform)) {
            params.put("openPlatform", openPlatform);
        }
        if (unionCode != null&&!"".equals(unionCode)) {
            params.put("unionCode", unionCode);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getUserByThirdAuth(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LeisureGetUserByAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<LeisureGetUserByAccountBean> resBean) {
                        getView().getUserByThirdAuthResult(resBean, openId, openPlatform, nickName, headImg);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches a captcha through getImgCodeNew, sending only the base fields and the signature.
     */
    public void getImgCode() {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getImgCodeNew(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> resBean) {
                        getView().getImgCode(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * A null code or mobile is left out of both the request and the signature.
     */
    public void validateImgCode(String code, String mobile) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (code != null) {
            params.put("imgCode", code);
        }
        if (mobile != null) {
            params.put("mobile", mobile);
        }
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.validateImgCode(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> resBean) {
                        getView().validateImgCode(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * mobile is sent as countryCode and verifyId as mobile, and both are optional. societyType is
     * always put, even when null. This call goes to checkMobileNew.
     */
    public void checkMobile(String societyType ,String mobile, String verifyId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (mobile != null) {
            params.put("countryCode", mobile);
        }
        if (verifyId != null) {
            params.put("mobile", verifyId);
        }
        params.put("societytype", societyType);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.checkMobileNew(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> resBean) {
                        getView().checkMobile(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Email variant of the availability check. The mobile argument is sent as email, and the
     * answer reaches the view through the same checkMobile callback as the phone check.
     */
    public void checkEmail(String societyType ,String mobile) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("email", mobile);
        params.put("societytype", societyType);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.checkEmail(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>() {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> resBean) {
                        getView().checkMobile(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Registers the device for push: flag is sent as regId, identify as tag and registerId as
     * userId. All four keys are put even when null.
     */
    public void jpushRegister(String alias, String flag, String identify, String registerId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("alias", alias);
        params.put("regId", flag);
        params.put("tag", identify);
        params.put("userId", registerId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.jpushRegister(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData resBean) {
                        getView().jpushRegister(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * flag is sent as mode and identify as userId, and the untyped ResponseData goes to the view's
     * getToken.
     */
    public void getToken(String flag, String identify) {

        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("mode", flag);
        params.put("userId", identify);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getToken(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData resBean) {
                        getView().getToken(resBean);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Requests the Alipay authorization info with only the base fields and the signature; the
     * result goes to getAlipayAuthInfoResult.
     */
    public void getAlipayAuthInfo() {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getAlipayAuthInfo(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayAuthInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<AlipayAuthInfoBean> resBean) {
                        getView().getAlipayAuthInfoResult(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @Params authInfo 授权信息
     */
    public void alipayAuthLogin(final Activity activity, final String authInfo) {
        // AuthTask.authV2 blocks until the Alipay client returns, so it runs on the io scheduler,
        // while the result is observed on the main thread where the view is updated.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> res) {
                        // The open id is stored before the status check, so a cancelled or failed
                        // attempt also overwrites alipayOpenId.
                        AuthResult authResult = new AuthResult(res, true);
                        String resultStatus = authResult.getResultStatus();
                        setAlipayOpenId(authResult.getAlipayOpenId());
                        // resultStatus 为“9000”且result_code为“200”时视为授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // On success the flow continues inside the presenter:
                            // getAlipayUserInfo exchanges the auth code, and its result goes to
                            // the view.
                            getAlipayUserInfo(authResult.getAuthCode());
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // "6001" is the cancel status and gets its own message. Every other
                            // outcome, including "9000" with a result code other than "200", falls
                            // to the generic failure below.
                            getView().presenterFail("取消了授权");
                        } else {
                            getView().presenterFail("授权失败");
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @Params authCode 授权码
     */
    public void getAlipayUserInfo(String authCode) {
        // Exchanges an authorization code, such as the one from alipayAuthLogin's success path,
        // for the Alipay user profile, which is delivered to getAlipayUserInfoResult.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("authCode", authCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getAlipayUserInfo(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayUserInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<AlipayUserInfoBean> resBean) {
                        getView().getAlipayUserInfoResult(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @Params userId 用户ID headImg 用户头像 nickName 用户昵称 openId 支付宝授权ID
     */
    public void bindingAlipay(String userId, String headImg, String nickName, String openId) {
        // userId and openId are always put. headImg and nickName are included only when non-null
        // and non-empty, so blank profile fields are neither sent nor signed.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("userId", userId);
        if (headImg != null && (!headImg.equals(""))) {
            params.put("headImg", headImg);
        }
        if (nickName != null && (!nickName.equals(""))) {
            params.put("nickName", nickName);
        }
        params.put("openId", openId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.bindingAlipay(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData resBean) {
                        // Unlike most calls here, the presenter splits the response itself:
                        // success calls bindAccountThirdAuthSuccess, and anything else passes the
                        // server message to bindAccountThirdAuthFail.
                        if (resBean.isSuccess()) {
                            getView().bindAccountThirdAuthSuccess();
                        } else {
                            getView().bindAccountThirdAuthFail(resBean.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * @Params useId 用户ID
     */
    public void getPayAccountBinding(String useId) {
        // Queries the user's payment account binding through queryAccountbindPwd; useId is always
        // sent, even when null.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("userId", useId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.queryAccountbindPwd(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBindingBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBindingBean> resBean) {
                        getView().getPayAccountBindingSuccess(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public void setAlipayOpenId(String alipayOpenId) {
        this.alipayOpenId = alipayOpenId;
    }

    /**
     * Holds the open id from the latest Alipay authorization result. alipayAuthLogin writes it on
     * every result and getAlipayOpenId reads it; it stays null until a result arrives.
     */
    private  String alipayOpenId;


    /**
     * 获取省份列表
     */
    public void getProvinces() {
        // The province list needs only the base fields and the signature, and the list response
        // goes to provincesSuccess.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getProvincesParamNew(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> resBean) {
                        getView().provincesSuccess(resBean);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取地区列表
     *
     * @Params areaCode 地区代码
     */
    public void getChildren(String areaCode) {
        // areaCode is put unconditionally and selects which area's children are returned to
        // childrenSuccess.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("areaCode", areaCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getChildrenNew(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> resBean) {
                        getView().childrenSuccess(resBean);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取手机验证码
     *
     * @Params countryCode 国家代码
     * @Params mobile 手机号
     */
    public void getMobileVerifyCode(String countryCode, String mobile,String loginType) {
        // countryCode, mobile and loginType (sent as societytype) are all put, even when null.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("countryCode", countryCode);
        params.put("mobile", mobile);
        params.put("societytype", loginType);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getMobileVerifyCode(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData resBean) {
                        getView().getMobileVerifyCodeSuccess(resBean);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取邮箱验证码
     *
     * @Params email 邮箱
     */
    public void getEmailVerifyCode(String email,String loginType) {
        // loginType is sent as societytype, as in the mobile variant.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("email", email);
        params.put("societytype", loginType);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getEmailVerifyCode(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData resBean) {
                        getView().getEmailVerifyCodeSuccess(resBean);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     *图片上传
     *
     * @Params file
     */
    public void uploadImage(File file) {
        // getMap is used here instead of getNotSignMap because its map already holds appid,
        // timestamp, nonce and sign, and each of these is copied into its own text part. The file
        // itself is not covered by that signature.
        Map<String, String> requestParams = RequestMapUtil.getMap();
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody appid = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestParams.get("appid"));
        params.put("appid", appid);
        RequestBody timestamp = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestParams.get("timestamp"));
        params.put("timestamp", timestamp);
        RequestBody nonce = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestParams.get("nonce"));
        params.put("nonce", nonce);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        // The key closes the part name and appends a filename attribute. For a file a.jpg the key
        // reads imageFile";filename="a.jpg, which inside name="..." yields
        // name="imageFile";filename="a.jpg".
        params.put("imageFile\";filename=\"" + file.getName(), image);
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestParams.get("sign"));
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getUploadImageParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> resBean) {
                        getView().uploadImageSuccess(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     *第三方注册
     */
    public void subThirdauthRegister(String countryCode,String deviceNo,String lat,String lon,String mobile,String nickName,String headImg,String openId,String openPlatform,String verifyCode) {
        // Each of the ten arguments is sent only when non-null, so an omitted field is also left
        // out of the signature.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if(countryCode!=null){
            params.put("countryCode", countryCode);
        }
        if(deviceNo!=null){
            params.put("deviceNo", deviceNo);
        }
        if(lat!=null){
            params.put("lat", lat);
        }
        if(lon!=null){
            params.put("lon", lon);
        }
        if(mobile!=null){
            params.put("mobile", mobile);
        }
        if(headImg!=null){
            params.put("headImg", headImg);
        }
        if(nickName!=null){
            params.put("nickName", nickName);
        }
        if(openId!=null){
            params.put("openId", openId);
        }
        if(openPlatform!=null){
            params.put("openPlatform", openPlatform);
        }
        if(verifyCode!=null){
            params.put("verifyCode", verifyCode);
        }

        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.subThirdauthRegister(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SubRegisterBean>>() {
                    @Override
                    public void onNext(ResponseData<SubRegisterBean> resBean) {
                        getView().subThirdauthRegister(resBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
