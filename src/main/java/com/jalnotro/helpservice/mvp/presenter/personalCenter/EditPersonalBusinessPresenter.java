/*
 * Fetches a merchant's business information and uploads an image for the business-profile screen.
 * getEnterprise sends a signed map holding the user id. getUploadImage signs a map holding the
 * login token, then sends the file as a multipart part with the map's values as separate
 * arguments. Both forward the reply to the view and store their subscription in the shared
 * composite.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IEditPersonalBusinessView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class EditPersonalBusinessPresenter extends BasePresenter<IEditPersonalBusinessView> {


    public EditPersonalBusinessPresenter(App application) {
        super(application);
    }

    public void getEnterprise(LoginBean loginBean) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",loginBean.getUserId());
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getMerchantMerchantInfo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EntMerchantInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<EntMerchantInfoBean> data) {
                        getView().getMerchantMerchantInfoSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getUploadImage(File file) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // App.getLoginBean() must return a non-null bean here, since getToken is called on it
        // directly rather than taken from a parameter.
        map.put("token",App.getLoginBean().getToken());
        map.put("sign",SignUtil.generateSignature(map));
        // create part for the image file
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The server receives the file under the form field imageFile with the file's own name,
        // and the content type is always declared as image/jpeg whatever the file's real format.
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("imageFile", file.getName(),
                body);

        // The signing fields are read back out of the map by key, so appid, timestamp and nonce
        // are expected to be present in the map that getNotSignMap returns, alongside the sign and
        // token put above.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(partFile,map.get("appid"),
                map.get("timestamp"),map.get("nonce"),map.get("sign"),
                map.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().uploadImageSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);


    }

}
