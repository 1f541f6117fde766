/*
 * Uploads one image file as a multipart request for the company qualification screen.
 * getUploadImage signs a parameter map holding the login token and sends the file under the form
 * field imageFile, with the signing values passed as separate arguments. The raw response goes to
 * the view's uploadImageSuccess; on failure the view gets onError(null), but only while a view is
 * attached.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ICompanyQualificationView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class CompanyQualificationPresenter extends BasePresenter<ICompanyQualificationView> {

    public CompanyQualificationPresenter(App app) {
        super(app);
    }

    public void getUploadImage(File file){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();

        signMap.put("token", App.getLoginBean().getToken());
        // The sign is computed after the token is put so the token is part of the signed map;
        // App.getLoginBean() must be non-null by this point.
        signMap.put("sign", SignUtil.generateSignature(signMap));
        //RequestBody体的内容,上传类型，我这里是图片文件
        RequestBody requestFile = RequestBody.create(MediaType
                .parse("image/jpeg"), file);
        //MultipartBody.Part,文件名，文件
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        // appid, timestamp and nonce are not put in this method, so their values come from the map
        // that getNotSignMap returned.
        Subscription subscription = this.mApiWrapper.getCommonUploadImageParam(body,signMap.get("appid"),signMap.get("timestamp"),signMap.get("nonce"),signMap.get("sign"),signMap.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().uploadImageSuccess(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        this.mCompositeSubscription.add(subscription);
    }
}
