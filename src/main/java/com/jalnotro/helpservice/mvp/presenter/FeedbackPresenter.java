/*
 * Sends user feedback and uploads feedback images. addFeedBack builds a signed map with the user
 * id, the content and any optional fields that are non-empty, then posts it. getUploadImage sends
 * one file as multipart data with the signing values as separate arguments. Both pass the server
 * response to the view, and neither overrides onError.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IFeedbackView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {

    public FeedbackPresenter(App app) {
        super(app);
    }

    /**
     * 添加意见反馈. title, email and site go with it when given (the settings' feedback form).
     */
    public void addFeedBack(String content, String reUrl, String title, String email, String site){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // The user id is read from App.getLoginBean() with no login check, so a user must be
        // logged in first.
        signMap.put("userId", App.getLoginBean().getUserId());
        signMap.put("feedBackContent", content);
        // Each optional value is added only when StringUtil.isEmpty says it has content, so the
        // sign covers exactly the keys that are sent; reUrl goes under feedBackImg.
        if (!StringUtil.isEmpty(title))
            signMap.put("title", title);
        if (!StringUtil.isEmpty(email))
            signMap.put("email", email);
        if (!StringUtil.isEmpty(site))
            signMap.put("site", site);
        if (!StringUtil.isEmpty(reUrl))
            signMap.put("feedBackImg", reUrl);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getAddFeedBackParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().feedBackSuccess(responseData);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }

    public void getUploadImage(File file){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();

        // appid, timestamp and nonce are not put here; they are read back from the map that
        // getNotSignMap returned, and the sign is computed over the whole map after the token is
        // put.
        signMap.put("token", App.getLoginBean().getToken());
        signMap.put("sign", SignUtil.generateSignature(signMap));
        //RequestBody体的内容,上传类型，我这里是图片文件
        RequestBody requestFile = RequestBody.create(MediaType
                .parse("image/jpeg"), file);
        //MultipartBody.Part,文件名，文件
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        Subscription subscription = this.mApiWrapper.getCommonUploadImageParam(body,signMap.get("appid"),signMap.get("timestamp"),signMap.get("nonce"),signMap.get("sign"),signMap.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> responseData) {
                        getView().uploadImageSuccess(responseData);
                    }
                },getView()));
        this.mCompositeSubscription.add(subscription);
    }

}
