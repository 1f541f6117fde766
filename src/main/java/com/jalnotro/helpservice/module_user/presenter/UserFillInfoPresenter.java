/*
 * Completes a user profile, uploads an image file, registers a push alias and requests a token,
 * passing each response to UserFillInfoView. Profile, push and token calls use the unsigned base
 * map plus a SignUtil signature. The upload instead builds multipart bodies from
 * RequestMapUtil.getMap(), copying appid, timestamp, nonce and sign from it. setUserData and the
 * upload both report failures to the view as onError(null), and only while the view is attached.
 */
package com.jalnotro.helpservice.module_user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.imp.UserFillInfoView;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

public class UserFillInfoPresenter extends BasePresenter<UserFillInfoView> {

    public UserFillInfoPresenter(App application) {
        super(application);
    }

    public void setUserData(String birthday, String headImg, String nickName, String password, String sex, String userNo,String inviteNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Fields are skipped only when null, so an empty string such as a birthday of "" is still
        // sent.
        if (birthday != null)
            map.put("birthday", birthday);
        if (headImg != null)
            map.put("headImg", headImg);
        if (nickName != null)
            map.put("nickName", nickName);
        // The password is encoded with DESUtil before signing, so the signature covers the encoded
        // value.
        if (password != null)
            map.put("password", DESUtil.base64EncodeToString(password));
        if (sex != null)
            map.put("sex", sex);
        if (userNo != null)
            map.put("userNo", userNo);
        // inviteNo alone is also skipped when empty, so "" sends no invite key at all.
        if (inviteNo != null&&!inviteNo.equals(""))
            map.put("inviteNo", inviteNo);
        // The JPush registration ID is read at call time and put unconditionally. It goes in
        // before signing, so the signature covers it.
        map.put("deviceNo", JPushInterface.getRegistrationID(App.getInstance()));
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .setUserData(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> loginBeanResponseData) {
                        getView().setUserData(loginBeanResponseData);
                    }

                    // Replaces the default error handling. The error bean is dropped and the view
                    // gets onError(null) only while attached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getUploadImage(File file) {
        // appid, timestamp, nonce and sign come ready-made from this map. Nothing is signed here,
        // and the file takes no part in those values.
        Map<String, String> map = RequestMapUtil.getMap();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("appid", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), map.get("appid")));
        params.put("timestamp", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), map.get("timestamp")));
        params.put("nonce", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), map.get("nonce")));
        // The key closes the part name's quote and appends a filename. A header written as
        // name="<key>" then reads name="imageFile";filename="photo.jpg" for a file named
        // photo.jpg.
        params.put("imageFile\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
        params.put("sign", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), map.get("sign")));
        Subscription subscription = mApiWrapper
                .getUploadImageParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {
                        getView().uploadImageSuccess(upLoadImageBeanResponseData);
                    }

                    // Same attached-only onError(null) handling as setUserData.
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
  * Sends alias, regId, tag and userId as given, all put unconditionally, and returns the raw
  * response to jpushRegister on the view.
  */
 public void jpushRegister(String alias, String regId, String tag, String userId){
     Map<String, String> map = RequestMapUtil.getNotSignMap();
     map.put("alias", alias);
     map.put("regId", regId);
     map.put("tag", tag);
     map.put("userId",userId);
     String sign = SignUtil.generateSignature(map);
     map.put("sign", sign);
     Subscription subscription = mApiWrapper
             .jpushRegister(map)
             .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                 @Override
                 public void onNext(ResponseData model) {
                     getView().jpushRegister(model);
                 }
             }, getView()));
     mCompositeSubscription.add(subscription);
 }


    /*获取token*/
    public void getToken(String mode,String userId){
        // Requests a token for the given mode and userId. Both are put unconditionally, and the
        // raw response goes to getToken on the view.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("mode",mode);
        map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper
                .getToken(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData model) {
                        getView().getToken(model);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
