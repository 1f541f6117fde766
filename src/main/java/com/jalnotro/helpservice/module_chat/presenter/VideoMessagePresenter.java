/*
 * Handles signed requests around video messages. It fetches an upload token, fetches a storage
 * path for a given upload token, and uploads an image file. Each result goes to a callback
 * supplied by the caller, wrapped by newMySubscriber with the view. The subscription is then added
 * to the composite inherited from BasePresenter.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.QiNiuPath;
import com.jalnotro.helpservice.module_chat.bean.TokenByVideoMessage;
import com.jalnotro.helpservice.module_chat.view.viewimp.CustomerListView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.TimeUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * video消息发送
 */

public class VideoMessagePresenter extends BasePresenter<CustomerListView> {
    public VideoMessagePresenter(App application) {
        super(application);
    }

    public void getUploadTokenByVideoMessage( SimpleMyCallBack<ResponseData<TokenByVideoMessage>> tokenByVideoMessageSimpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // The millisecond time is turned into a decimal string, so a reading of 1500 is sent as
        // "1500". It is put before signing, so the signature covers it.
        long time = TimeUtils.getMillisecondTime();
        signMap.put("time", time + "");
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = mApiWrapper.getUploadTokenByVideoMessage(signMap).subscribe(newMySubscriber(tokenByVideoMessageSimpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }
    public void   getQiNiuPath(String uploadToken,SimpleMyCallBack<ResponseData<QiNiuPath>> qiNiuPathSimpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // The upload token is the only parameter added, and it is signed.
        signMap.put("uploadToken", uploadToken);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = mApiWrapper.getQiNiuPath(signMap).subscribe(newMySubscriber(qiNiuPathSimpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }
    public void   getUploadImage(File file,SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>> simpleMyCallBack) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // The login token and the millisecond time are both put before signing, so the signature
        // covers both.
        signMap.put("token", App.getLoginBean().getToken());
        long time = TimeUtils.getMillisecondTime();
        signMap.put("time", time + "");
        signMap.put("sign", SignUtil.generateSignature(signMap));
        // As in SelectChatBgPresenter, the file is sent as image/jpeg under the form field
        // "imageFile", named by File.getName.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageFile", file.getName(), photoRequestBody);
        // This call passes time as an extra first string ahead of appid, timestamp, nonce, sign
        // and token, so the argument order must match that getCommonUploadImageParam signature.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(photo, signMap.get("time"),signMap.get("appid"), signMap.get("timestamp"), signMap.get("nonce"), signMap.get("sign"), signMap.get("token")).subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
