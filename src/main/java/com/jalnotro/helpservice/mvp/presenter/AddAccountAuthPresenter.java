/*
 * Uploads one image file as a JPEG multipart part named "imageFile" and hands the server's reply
 * to the view's uploadImageSuccess. The signed parameters are not sent as a map; they are read
 * back out of it by key and passed one by one to getCommonUploadImageParam.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IAddAccountAuthView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class AddAccountAuthPresenter extends BasePresenter<IAddAccountAuthView> {
    public AddAccountAuthPresenter(App app) {
        super(app);
    }

    public void getUploadImage(File file) {
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("token", App.getLoginBean().getToken());
        // The signature covers only the map entries, including the token, and not the image bytes.
        paramsMap.put("sign", SignUtil.generateSignature(paramsMap));
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part imageFile =
                MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);
        // appid, timestamp and nonce are taken from the map as RequestMapUtil.getNotSignMap built
        // it. Only these keys, the sign and the token are sent with the image.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(imageFile, paramsMap.get("appid"), paramsMap.get("timestamp"), paramsMap.get("nonce"), paramsMap.get("sign"), paramsMap.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().uploadImageSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
