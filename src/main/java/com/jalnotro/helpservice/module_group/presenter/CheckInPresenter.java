/*
 * Sends the group check-in requests: posting a check-in, listing check-in records, liking one,
 * fetching the poster template and uploading a check-in image. Each method takes a map from
 * RequestMapUtil, adds its own fields, signs the map with SignUtil, stores the signature under
 * "sign" and subscribes to the matching mApiWrapper call. Results reach the CheckInView through
 * its callback methods. For liking and uploading they go instead to a callback supplied by the
 * caller. Every subscription is added to mCompositeSubscription.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_group.bean.SignListBean;
import com.jalnotro.helpservice.module_group.imp.CheckInView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * Presenter bound to a CheckInView. getView() is read when each request is subscribed, and read
 * again inside the callbacks when a response arrives.
 */
public class CheckInPresenter extends BasePresenter<CheckInView> {
    public CheckInPresenter(App application) {
        super(application);
    }

    /**
     * 发布签到
     *
     * @param signUserId
     * @param groupId
     * @param moodContent
     * @param signAddr
     * @param signImg
     */
    public void addSign(String signUserId, String groupId, String moodContent, String signAddr, String signImg) {

        // Each call gets a fresh map from getNotSignMap. The five check-in fields are put in
        // before signing, so the signature covers them.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("signUserId", signUserId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("moodContent", moodContent);
        notSignMap.put("signAddr", signAddr);
        notSignMap.put("signImg", signImg);

        // The signature is computed before "sign" is inserted, so "sign" is never part of its own
        // input. A field put after this line would be sent without being signed.
        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        // newMySubscriber wraps the callback together with the view. Only onNext is overridden
        // here, and it hands the whole ResponseData to the view without checking whether the call
        // succeeded.
        Subscription subscription = mApiWrapper.addSign(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData o) {
                getView().addSign(o);
            }
        }, getView()));
        // Keeping the subscription in mCompositeSubscription lets it be cancelled together with
        // the presenter's other requests when that composite is unsubscribed.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 所有或者我的签到记录
     *
     * @param userId
     * @param groupId
     * @param listType
     */
    public void queryForSignList(String userId, String groupId, String listType) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("listType", listType);

        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        // listType is passed through unchanged, and the SignListBean reply is forwarded to
        // queryForSignList as it arrives.
        Subscription subscription = mApiWrapper.queryForSignList(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SignListBean>>() {
            @Override
            public void onNext(ResponseData<SignListBean> o) {
                getView().queryForSignList(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 点赞
     *
     * @param userId
     * @param signId
     */
    public void giveLike(String userId, String signId, SimpleMyCallBack<ResponseData> back) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("signId", signId);

        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        // The caller's callback receives the like response directly, so this method never calls
        // the view itself.
        Subscription subscription = mApiWrapper.giveLike(notSignMap).subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取张贴签到模板
     *
     * @param userId
     * @param groupId
     */
    public void getImgTemplate(String userId, String groupId) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);

        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.getImgTemplate(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgTemplateBean>>() {
            @Override
            public void onNext(ResponseData<ImgTemplateBean> o) {
                getView().getImgTemplate(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 上传签到图片,想要单张上传的
     * multipartfile 名称为imageFile
     *
     * @param file
     */

    public void getUploadImage(File file, SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>> back) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // The login token is the only field added to the signed map. It is read from
        // App.getLoginBean(), so that call must return a bean at upload time.
        notSignMap.put("token", App.getLoginBean().getToken());

        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        // The part is always labelled image/jpeg, whatever the file's real format.
        MediaType mediaType = MediaType.parse("image/jpeg");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        // The bytes are sent under the form field name imageFile, together with the file's own
        // name.
        MultipartBody.Part multipart = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);
        // Unlike the other calls, the signed values are read back out of the map and passed as
        // separate arguments. These are appid, timestamp and nonce from getNotSignMap, followed by
        // sign and token.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(multipart, notSignMap.get("appid"), notSignMap.get("timestamp"), notSignMap.get("nonce"), notSignMap.get("sign"), notSignMap.get("token"))
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }
}
