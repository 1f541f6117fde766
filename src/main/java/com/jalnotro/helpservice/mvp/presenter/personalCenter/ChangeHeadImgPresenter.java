/*
 * Uploads an image file and changes the avatar for three account kinds: regular user, merchant and
 * Entmerchant. The avatar updates send userId and headImg in a signed map; the upload sends the
 * file as a multipart part alongside signed fields taken from the same kind of map. Every callback
 * here overrides onError to call the view's onError with null when the view is still attached, and
 * each Subscription is kept in mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.ChangeHeadImgView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class ChangeHeadImgPresenter extends BasePresenter<ChangeHeadImgView> {
    public ChangeHeadImgPresenter(App mSeekHelpApp) {
        super(mSeekHelpApp);
    }

    /**
     * 修改普通用户头像
     *
     * @param userId  用户id
     * @param headImg 头像地址
     */
    public void updateHeadImg(String userId, String headImg) {
        // userId and headImg are put without null checks, unlike the address edits, and the sign
        // is computed once both are in.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("headImg", headImg);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription addressSub = mApiWrapper.updateHeadImg(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserHeadImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UserHeadImgBean> data) {
                        // The regular-user update returns a typed UserHeadImgBean, while the
                        // merchant and Entmerchant updates below return untyped ResponseData.
                        getView().updateHeadImg(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The exception bean is dropped and null is passed; the attached check
                        // keeps this from calling a view that has gone, while onNext makes no such
                        // check.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(addressSub);
    }

    /**
     * 个人首页-商家版：更换头像
     *
     * @param userId  公共用户id
     * @param headImg 头像地址
     */
    public void merchantUpdateHeadImg(String userId, String headImg) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("headImg", headImg);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription addressSub = mApiWrapper.getMerchantUpdateHeadImg(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // Merchant and Entmerchant updates both report through
                        // merchantUpdateHeadImgSuccess.
                        getView().merchantUpdateHeadImgSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(addressSub);
    }

    /**
     * 个人首页-企业版：更换头像
     *
     * @param userId  公共用户id
     * @param headImg 头像地址
     */
    public void getEntmerchantUpdateHeadImg(String userId, String headImg) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("headImg", headImg);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        // Same map and callbacks as merchantUpdateHeadImg; only the endpoint differs.
        Subscription addressSub = mApiWrapper.getEntmerchantUpdateHeadImg(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().merchantUpdateHeadImgSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(addressSub);
    }

    /**
     * 上传图片
     *
     * @param imgFile
     */
    public void getUploadImage(File imgFile) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // The token goes in before signing so the signature covers it; App.getLoginBean() must
        // return a bean here, since getToken is called on it directly.
        notSignMap.put("token", App.getLoginBean().getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        // The part is labelled image/jpeg whatever the file's format, and createFormData gives it
        // the field name imageFile and the file's own name as filename.
        RequestBody pictureFile = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        MultipartBody.Part imageFile = MultipartBody.Part.createFormData("imageFile", imgFile.getName(), pictureFile);
        // appid, timestamp and nonce are read back from the map getNotSignMap returned, since this
        // method adds none of them; each signed value goes as its own argument rather than as one
        // map.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(
                imageFile,
                notSignMap.get("appid"),
                notSignMap.get("timestamp"),
                notSignMap.get("nonce"),
                notSignMap.get("sign"),
                notSignMap.get("token")
        )
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> data) {
                        getView().uploadImageSuccess(data);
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
}
