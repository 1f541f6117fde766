/*
 * Turns verification-code, login, push-registration, token and account-registration actions into
 * signed request maps, sends each through mApiWrapper, and hands the server's ResponseData back to
 * a UserVerifyView. Every method follows the same path. It takes a fresh map from
 * RequestMapUtil.getNotSignMap(), adds only the fields it wants, puts a "sign" entry generated
 * from that map, subscribes to the matching mApiWrapper call, and adds the Subscription to
 * mCompositeSubscription. Results arrive in an onNext that calls one view method per request, and
 * the view is also passed to newMySubscriber alongside the callback. The methods keep no state of
 * their own beyond these inherited members, so they can be called in any order.
 */
package com.jalnotro.helpservice.module_user.presenter;

import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.bean.RegisterNeedInfoBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserVerifyView;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Presenter bound to a UserVerifyView through BasePresenter. The members mApiWrapper,
 * mCompositeSubscription, newMySubscriber and getView used below are inherited, not declared in
 * this class.
 */
public class UserVerifyPresenter extends BasePresenter<UserVerifyView> {

    /**
     * The App is passed straight to BasePresenter, which is where the inherited members used by
     * every request come from.
     */
    public UserVerifyPresenter(App app) {
        super(app);
    }

    /**
     * 重新发送验证码
     */
    public void reSendVerifyCode(String countryCode,String mobile) {
        // A new map per call keeps fields from one request out of the next, and the sign is
        // computed later from whatever this map holds.
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // countryCode is dropped when null or empty, so the request and its signature carry it
        // only when a value was given. The mobile below is put with no such check.
        if(countryCode!=null&&!"".equals(countryCode)){
            map.put("countryCode", countryCode);
        }

        map.put("mobile", mobile);
        // The sign must be put after every other field. generateSignature sees the map as it is at
        // this moment, so a field added after this line would be sent without being part of the
        // signed content.
        map.put("sign", SignUtil.generateSignature(map));
        // The subscriber receives both the callback and the view. Only the success branch is
        // written here; other outcomes are left to newMySubscriber and SimpleMyCallBack.
        Subscription subscription = mApiWrapper.reSendVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData content) {
                        // getView() is read when the response arrives, not when the request was
                        // sent.
                        getView().reSendVerifyCode( content);
                    }
                }, getView()));
        // The subscription is kept in the shared composite so this request is held together with
        // the presenter's other subscriptions rather than tracked on its own.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 验证码登录
     */
    public void loginByVerifyCode(String countryCode,String mobile,String deviceNo,String lat,String lon,String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // Each of the six arguments is added only when it is non-null and non-empty. For example,
        // passing lat = "" and lon = null sends neither coordinate, and the request then holds
        // only the remaining fields plus sign.
        if(countryCode!=null&&!"".equals(countryCode)){
            map.put("countryCode", countryCode);
        }
        if(mobile!=null&&!"".equals(mobile)){
            map.put("mobile", mobile);
        }
        if(deviceNo!=null&&!"".equals(deviceNo)){
            map.put("deviceNo", deviceNo);
        }
        if(lat!=null&&!"".equals(lat)){
            map.put("lat", lat);
        }
        if(lon!=null&&!"".equals(lon)){
            map.put("lon", lon);
        }
        if(verifyCode!=null&&!"".equals(verifyCode)){
            map.put("verifyCode", verifyCode);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.loginByVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> content) {
                        // The LoginBean result goes to the view unchanged; this presenter stores
                        // no login state of its own.
                        getView().loginByVerifyCodeSuccess(content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * All four fields are put with no null or empty check, unlike the verify-code methods above,
     * so the caller decides what alias, regId, tag and userId contain.
     */
    public void jpushRegister(String alias,String regId,String tag,String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("alias", alias);
        map.put("regId", regId);
        map.put("tag", tag);
        map.put("userId", userId);

        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.jpushRegister(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData content) {
                        getView().jpushRegister(content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    public void getToken(String mode,String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // mode and userId are sent as given. The response is passed on as an untyped ResponseData,
        // so reading any value out of it is left to the view.
        map.put("mode", mode);
        map.put("userId", userId);

        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getToken(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData content) {
                        getView().getToken( content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



    /**
     * 忘记密码发送验证码
     */
    public void sendVerifyCode(String value) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // Only a single field, "value", is signed and sent, so whatever identifies the account
        // must already be in that one string. The typed RetrievePasswordBean response goes to the
        // view.
        map.put("value", value);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.sendVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RetrievePasswordBean>>() {
                    @Override
                    public void onNext(ResponseData<RetrievePasswordBean> content) {
                        getView().sendVerifyCode( content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 验证验证码
     */
    public void getVlidVerifyCode(String countryCode,String mobile,String verifyCode ) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // Follows the same countryCode rule as reSendVerifyCode: it is omitted when null or empty,
        // while mobile and verifyCode are put as they are.
        if(countryCode!=null&&!"".equals(countryCode)){
            map.put("countryCode", countryCode);
        }

        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);

        map.put("sign", SignUtil.generateSignature(map));
        // The API call is named validVerifyCode, while this method and the view callback are
        // spelled getVlidVerifyCode. A search for one spelling will miss the other.
        Subscription subscription = mApiWrapper.validVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData content) {
                        getView().getVlidVerifyCode( content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



    /**
     * 手机号获取验证码注册
     */
    public void subRegister(String countryCode,
           String deviceNo,
           String imgCode,
           String mobile,
           String verifyCode ) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // These checks test only for null. An empty string such as imgCode = "" is still put and
        // signed, whereas loginByVerifyCode drops empty values.
        if(countryCode!=null){
            map.put("countryCode", countryCode);
        }
        if(deviceNo!=null){
            map.put("deviceNo", deviceNo);
        }
        if(imgCode!=null){
            map.put("imgCode", imgCode);
        }
        if(mobile!=null){
            map.put("mobile", mobile);
        }
        if(verifyCode!=null){
            map.put("verifyCode", verifyCode);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.subRegister(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SubRegisterBean>>() {
                    @Override
                    public void onNext(ResponseData<SubRegisterBean> content) {
                        // The result is typed as SubRegisterBean and passed to the view's
                        // subRegister callback.
                        getView().subRegister( content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 第三方登录后获取验证码注册
     */
    public void subThirdauthRegister( String countryCode,
           String deviceNo,
           String lat,
           String lon,
           String mobile,
           String nickName,
            String headImg,
           String openId,
           String openPlatform,
           String verifyCode ) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // All ten optional fields are guarded only against null, so empty strings are sent and
        // signed. A null field simply leaves its key out of the map.
        if(countryCode!=null){
            map.put("countryCode", countryCode);
        }
        if(deviceNo!=null){
            map.put("deviceNo", deviceNo);
        }
        if(lat!=null){
            map.put("lat", lat);
        }
        if(lon!=null){
            map.put("lon", lon);
        }
        if(mobile!=null){
            map.put("mobile", mobile);
        }
        if(headImg!=null){
            map.put("headImg", headImg);
        }
        if(nickName!=null){
            map.put("nickName", nickName);
        }
        if(openId!=null){
            map.put("openId", openId);
        }
        if(openPlatform!=null){
            map.put("openPlatform", openPlatform);
        }
        if(verifyCode!=null){
            map.put("verifyCode", verifyCode);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.subThirdauthRegister(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SubRegisterBean>>() {
                    @Override
                    public void onNext(ResponseData<SubRegisterBean> content) {
                        // Shares the SubRegisterBean response type with subRegister but reports
                        // through its own view callback.
                        getView().subThirdauthRegister( content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 登录注册重新发送验证码
     */
    public void sendUserVerifyCode(String account,String societyType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // The societyType parameter is sent under the all-lowercase key "societytype", the same
        // key the registration and get-code methods below use. A null account or type simply
        // leaves that key out.
        if(account!=null){
            map.put("account", account);
        }
        if(societyType!=null){
            map.put("societytype", societyType);
        }

        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.sendUserVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<Object>>() {
                    @Override
                    public void onNext(ResponseData<Object> content) {
                        // ResponseData<Object> means the body is not parsed into a bean here; the
                        // view receives it as it is.
                        getView().sendUserVerifyCodeResult( content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Pairs with sendUserVerifyCode. It uses the same account and societytype keys plus the code
     * to check, and leaves out each one that is null.
     */
    public void validUserVerifyCode(String account,String societyType,String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        if(account!=null){
            map.put("account", account);
        }
        if(societyType!=null){
            map.put("societytype", societyType);
        }
        if(verifyCode!=null){
            map.put("verifyCode", verifyCode);
        }

        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.validUserVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<Object>>() {
                    @Override
                    public void onNext(ResponseData<Object> content) {
                        getView().validUserVerifyCodeResult( content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }




    /**
     * Builds the full registration form from the bean. Optional fields are checked with
     * TextUtils.isEmpty, so both null and "" values are left out. Birthday, nickName, password,
     * sex, societytype, verifyCode, countryCode and mobile are put with no check at all.
     */
    public void registerByMobile(RegisterNeedInfoBean registerNeedInfoBean, String verifyCode, String deviceNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("birthday", registerNeedInfoBean.getBirthday());
        if(!TextUtils.isEmpty(registerNeedInfoBean.getHeadImg())){
            map.put("headImg", registerNeedInfoBean.getHeadImg());
        }
        // The home address takes one of two shapes. An abroad address sends only the bean's nation
        // and nation code. Otherwise the nation is fixed to 中国 with code 100000, and each lower
        // level follows when its name is non-empty.
        if(registerNeedInfoBean.isAbroadHomeAddress()){
            map.put("homeNation", registerNeedInfoBean.getHomeNation());
            map.put("homeNationCode", registerNeedInfoBean.getHomeNationCode());

        }else{
            map.put("homeNation", "中国");
            map.put("homeNationCode", "100000");
            // Each level's code is put together with its name and depends only on the name's
            // check; the code itself is never tested. A non-empty province therefore sends
            // homeProvinceCode with whatever value the bean holds, even if that is empty.
            if(!TextUtils.isEmpty(registerNeedInfoBean.getHomeProvince())){
                map.put("homeProvince", registerNeedInfoBean.getHomeProvince());
                map.put("homeProvinceCode", registerNeedInfoBean.getHomeProvinceCode());
            }
            if(!TextUtils.isEmpty(registerNeedInfoBean.getHomeCity())){
                map.put("homeCity", registerNeedInfoBean.getHomeCity());
                map.put("homeCityCode", registerNeedInfoBean.getHomeCityCode());
            }
            if(!TextUtils.isEmpty(registerNeedInfoBean.getHomeCounty())){
                map.put("homeCounty", registerNeedInfoBean.getHomeCounty());
                map.put("homeCountyCode", registerNeedInfoBean.getHomeCountyCode());
            }
            if(!TextUtils.isEmpty(registerNeedInfoBean.getHomeTown())){
                map.put("homeTown", registerNeedInfoBean.getHomeTown());
                map.put("homeTownCode", registerNeedInfoBean.getHomeTownCode());
            }
        }

        // Residence levels do not depend on the abroad flag or on each other. A city can be sent
        // without a province, for instance.
        if(!TextUtils.isEmpty(registerNeedInfoBean.getResidenceProvince())){
            map.put("residenceProvince", registerNeedInfoBean.getResidenceProvince());
            map.put("residenceProvinceCode", registerNeedInfoBean.getResidenceProvinceCode());
        }
        if(!TextUtils.isEmpty(registerNeedInfoBean.getResidenceCity())){
            map.put("residenceCity", registerNeedInfoBean.getResidenceCity());
            map.put("residenceCityCode", registerNeedInfoBean.getResidenceCityCode());
        }
        if(!TextUtils.isEmpty(registerNeedInfoBean.getResidenceCounty())){
            map.put("residenceCounty", registerNeedInfoBean.getResidenceCounty());
            map.put("residenceCountyCode", registerNeedInfoBean.getResidenceCountyCode());
        }
        if(!TextUtils.isEmpty(registerNeedInfoBean.getResidenceTown())){
            map.put("residenceTown", registerNeedInfoBean.getResidenceTown());
            map.put("residenceTownCode", registerNeedInfoBean.getResidenceTownCode());
        }


        if(!TextUtils.isEmpty(registerNeedInfoBean.getInvitationCode())){
            map.put("invitationCode", registerNeedInfoBean.getInvitationCode());
        }
        map.put("nickName", registerNeedInfoBean.getNickName());
        // The password is not put as typed. It first passes through DESUtil.base64EncodeToString,
        // the same step used in registerByEmail and registerByThirdPlatform.
        map.put("password", DESUtil.base64EncodeToString(registerNeedInfoBean.getPassword()));
        map.put("sex", registerNeedInfoBean.getSex());
        map.put("societytype", registerNeedInfoBean.getSocietytype());
        map.put("verifyCode",verifyCode);

        map.put("countryCode", registerNeedInfoBean.getCountryCode());
        map.put("mobile",registerNeedInfoBean.getMobile());

        // deviceNo is optional and is dropped when null or empty.
        if(!TextUtils.isEmpty(deviceNo)){
            map.put("deviceNo",deviceNo);
        }
        // The sign comes after deviceNo, so the optional device number is part of the signed
        // content when it is present.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.registerByMobile(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> content) {
                        getView().registerByMobileResult(content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Same form as registerByMobile, but it sends email instead of countryCode and mobile. The
     * address checks here test only for null, so an empty province or city string is still sent
     * where registerByMobile would omit it.
     */
    public void registerByEmail(RegisterNeedInfoBean registerNeedInfoBean, String verifyCode, String deviceNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("birthday", registerNeedInfoBean.getBirthday());
        if(!TextUtils.isEmpty(registerNeedInfoBean.getHeadImg())){
            map.put("headImg", registerNeedInfoBean.getHeadImg());
        }
        if(registerNeedInfoBean.isAbroadHomeAddress()){
            map.put("homeNation", registerNeedInfoBean.getHomeNation());
            map.put("homeNationCode", registerNeedInfoBean.getHomeNationCode());

        }else{
            map.put("homeNation", "中国");
            map.put("homeNationCode", "100000");
            if(registerNeedInfoBean.getHomeProvince()!=null){
                map.put("homeProvince", registerNeedInfoBean.getHomeProvince());
                map.put("homeProvinceCode", registerNeedInfoBean.getHomeProvinceCode());
            }
            if(registerNeedInfoBean.getHomeCity()!=null){
                map.put("homeCity", registerNeedInfoBean.getHomeCity());
                map.put("homeCityCode", registerNeedInfoBean.getHomeCityCode());
            }
            if(registerNeedInfoBean.getHomeCounty()!=null){
                map.put("homeCounty", registerNeedInfoBean.getHomeCounty());
                map.put("homeCountyCode", registerNeedInfoBean.getHomeCountyCode());
            }
            if(registerNeedInfoBean.getHomeTown()!=null){
                map.put("homeTown", registerNeedInfoBean.getHomeTown());
                map.put("homeTownCode", registerNeedInfoBean.getHomeTownCode());
            }
        }

        // As in the home branch, each residence code goes out only together with its name, and
        // only the name is checked.
        if(registerNeedInfoBean.getResidenceProvince()!=null){
            map.put("residenceProvince", registerNeedInfoBean.getResidenceProvince());
            map.put("residenceProvinceCode", registerNeedInfoBean.getResidenceProvinceCode());
        }
        if(registerNeedInfoBean.getResidenceCity()!=null){
            map.put("residenceCity", registerNeedInfoBean.getResidenceCity());
            map.put("residenceCityCode", registerNeedInfoBean.getResidenceCityCode());
        }
        if(registerNeedInfoBean.getResidenceCounty()!=null){
            map.put("residenceCounty", registerNeedInfoBean.getResidenceCounty());
            map.put("residenceCountyCode", registerNeedInfoBean.getResidenceCountyCode());
        }
        if(registerNeedInfoBean.getResidenceTown()!=null){
            map.put("residenceTown", registerNeedInfoBean.getResidenceTown());
            map.put("residenceTownCode", registerNeedInfoBean.getResidenceTownCode());
        }


        // invitationCode keeps the isEmpty check here, so an empty code is left out even though
        // the address fields in this method are not checked that way.
        if(!TextUtils.isEmpty(registerNeedInfoBean.getInvitationCode())){
            map.put("invitationCode", registerNeedInfoBean.getInvitationCode());
        }
        map.put("nickName", registerNeedInfoBean.getNickName());
        map.put("password", DESUtil.base64EncodeToString(registerNeedInfoBean.getPassword()));
        map.put("sex", registerNeedInfoBean.getSex());
        map.put("societytype", registerNeedInfoBean.getSocietytype());
        map.put("verifyCode",verifyCode);
        // email is put without a check, like verifyCode, and countryCode and mobile are not sent
        // at all on this path.
        map.put("email",registerNeedInfoBean.getEmail());

        if(!TextUtils.isEmpty(deviceNo)){
            map.put("deviceNo",deviceNo);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.registerByEmail(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> content) {
                        getView().registerByEmailResult(content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Same form again, with the null-only address checks of registerByEmail, plus openPlatform and
     * openId from the bean, which are always put.
     */
    public void registerByThirdPlatform(RegisterNeedInfoBean registerNeedInfoBean, String verifyCode, String deviceNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("birthday", registerNeedInfoBean.getBirthday());
        if(!TextUtils.isEmpty(registerNeedInfoBean.getHeadImg())){
            map.put("headImg", registerNeedInfoBean.getHeadImg());
        }
        if(registerNeedInfoBean.isAbroadHomeAddress()){
            map.put("homeNation", registerNeedInfoBean.getHomeNation());
            map.put("homeNationCode", registerNeedInfoBean.getHomeNationCode());

        }else{
            map.put("homeNation", "中国");
            map.put("homeNationCode", "100000");
            if(registerNeedInfoBean.getHomeProvince()!=null){
                map.put("homeProvince", registerNeedInfoBean.getHomeProvince());
                map.put("homeProvinceCode", registerNeedInfoBean.getHomeProvinceCode());
            }
            if(registerNeedInfoBean.getHomeCity()!=null){
                map.put("homeCity", registerNeedInfoBean.getHomeCity());
                map.put("homeCityCode", registerNeedInfoBean.getHomeCityCode());
            }
            if(registerNeedInfoBean.getHomeCounty()!=null){
                map.put("homeCounty", registerNeedInfoBean.getHomeCounty());
                map.put("homeCountyCode", registerNeedInfoBean.getHomeCountyCode());
            }
            if(registerNeedInfoBean.getHomeTown()!=null){
                map.put("homeTown", registerNeedInfoBean.getHomeTown());
                map.put("homeTownCode", registerNeedInfoBean.getHomeTownCode());
            }
        }

        if(registerNeedInfoBean.getResidenceProvince()!=null){
            map.put("residenceProvince", registerNeedInfoBean.getResidenceProvince());
            map.put("residenceProvinceCode", registerNeedInfoBean.getResidenceProvinceCode());
        }
        if(registerNeedInfoBean.getResidenceCity()!=null){
            map.put("residenceCity", registerNeedInfoBean.getResidenceCity());
            map.put("residenceCityCode", registerNeedInfoBean.getResidenceCityCode());
        }
        if(registerNeedInfoBean.getResidenceCounty()!=null){
            map.put("residenceCounty", registerNeedInfoBean.getResidenceCounty());
            map.put("residenceCountyCode", registerNeedInfoBean.getResidenceCountyCode());
        }
        if(registerNeedInfoBean.getResidenceTown()!=null){
            map.put("residenceTown", registerNeedInfoBean.getResidenceTown());
            map.put("residenceTownCode", registerNeedInfoBean.getResidenceTownCode());
        }


        if(!TextUtils.isEmpty(registerNeedInfoBean.getInvitationCode())){
            map.put("invitationCode", registerNeedInfoBean.getInvitationCode());
        }
        map.put("nickName", registerNeedInfoBean.getNickName());
        map.put("password", DESUtil.base64EncodeToString(registerNeedInfoBean.getPassword()));
        map.put("sex", registerNeedInfoBean.getSex());
        map.put("societytype", registerNeedInfoBean.getSocietytype());
        map.put("verifyCode",verifyCode);
        // Email and mobile are both optional here. Email is sent only when non-empty, and
        // countryCode is included only when mobile is non-empty, so a countryCode is never sent
        // without a mobile. For example, mobile "" with an email set gives a request that has
        // email but neither countryCode nor mobile.
        if(!TextUtils.isEmpty(registerNeedInfoBean.getEmail())){
            map.put("email",registerNeedInfoBean.getEmail());
        }
        if(!TextUtils.isEmpty(registerNeedInfoBean.getMobile())){
            map.put("countryCode", registerNeedInfoBean.getCountryCode());
            map.put("mobile",registerNeedInfoBean.getMobile());
        }
        // openPlatform and openId are put without checks, so this path assumes the bean was filled
        // from a third-party login first.
        map.put("openPlatform",registerNeedInfoBean.getOpenPlatform());
        map.put("openId",registerNeedInfoBean.getOpenId());
        if(!TextUtils.isEmpty(deviceNo)){
            map.put("deviceNo",deviceNo);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.registerByThirdPlatform(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> content) {
                        // The LoginBean response goes to the view's registerByThirdPlatformResult,
                        // separate from the mobile and email result callbacks.
                        getView().registerByThirdPlatformResult(content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * All three fields are put unconditionally, with the type under the key "societytype". This is
     * the mobile counterpart of getEmailVerifyCode.
     */
    public void getMobileVerifyCode(String countryCode,String mobile,String societyType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("countryCode", countryCode);
        map.put("mobile", mobile);
        map.put("societytype", societyType);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getMobileVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData content) {
                        getView().getMobileVerifyCodeSuccess(content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends only email and societytype, with no checks. The success callback receives the untyped
     * ResponseData.
     */
    public void getEmailVerifyCode(String email,String societyType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("email", email);
        map.put("societytype", societyType);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getEmailVerifyCode(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData content) {
                        getView().getEmailVerifyCodeSuccess(content);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
