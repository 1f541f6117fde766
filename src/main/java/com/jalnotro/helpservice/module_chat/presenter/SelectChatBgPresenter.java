/*
 * Issues signed requests to set a chat backdrop, to read the user's backdrops and the system
 * backdrop list, and to upload an image. Each method takes a caller-supplied callback and passes
 * it, with the view, to newMySubscriber, so results go to the caller rather than to a
 * SelectChatBgView method. Subscriptions are kept in the composite inherited from BasePresenter.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.BackdropImgListBean;
import com.jalnotro.helpservice.module_chat.bean.SystemBackdropImgListBean;
import com.jalnotro.helpservice.module_chat.view.viewimp.SelectChatBgView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class SelectChatBgPresenter extends BasePresenter<SelectChatBgView> {
    public SelectChatBgPresenter(App application) {
        super(application);
    }

    /**
     * All six fields are put unconditionally, so null or empty values are still part of the signed
     * map.
     */
    public void setBackdropImg(String userId, String targetId, String backdropType, String targetType, String originalImg, String thumbnailImg, SimpleMyCallBack<ResponseData> simpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("userId",userId);
        signMap.put("targetId",targetId);
        signMap.put("backdropType",backdropType);
        signMap.put("targetType",targetType);
        signMap.put("originalImg",originalImg);
        signMap.put("thumbnailImg",thumbnailImg);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = mApiWrapper.setBackdropImg(signMap).subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Returns a single ResponseData of BackdropImgListBean, whereas getBackdropImgList below
     * returns a list of SystemBackdropImgListBean; both sign only userId.
     */
    public void queryAllBackdropImg(String userId, SimpleMyCallBack<ResponseData<BackdropImgListBean>> simpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("userId",userId);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscribe = mApiWrapper.queryAllBackdropImg(signMap).subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscribe);
    }

    public void getBackdropImgList(String userId, SimpleMyCallBack<ResponseListData<SystemBackdropImgListBean>> simpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("userId",userId);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscribe = mApiWrapper.getBackdropImgList(signMap).subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscribe);
    }

    public void getUploadImage(File imgFile,SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>> simpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // The upload is authorised by the login token, which is put before signing so the
        // signature covers it.
        signMap.put("token", App.getLoginBean().getToken());
        signMap.put("sign", SignUtil.generateSignature(signMap));
        // The file is always labelled image/jpeg, whatever its actual format or extension.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        // The multipart field is named "imageFile" and carries the file's own name from
        // File.getName.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageFile", imgFile.getName(), photoRequestBody);
        // The signed values go as separate arguments rather than as a map; appid, timestamp and
        // nonce are read back from signMap, and Map.get yields null for any key the map lacks.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(photo, signMap.get("appid"), signMap.get("timestamp"), signMap.get("nonce"), signMap.get("sign"), signMap.get("token")).subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
