/*
 * Updates a user's phone album setting and uploads album images, reporting each result to an
 * IEditPhoneAlbumView. Both methods take a fresh map from RequestMapUtil.getNotSignMap and add a
 * sign computed after all other entries. They then subscribe to an mApiWrapper call through
 * newMySubscriber and keep the subscription in mCompositeSubscription. The two calls are
 * independent; no upload result is passed into updateAlbumImg here.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.dynamic.EditPhoneAlbumBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditPhoneAlbumView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class EditPhoneAlbumPresenter extends BasePresenter<IEditPhoneAlbumView> {
    public EditPhoneAlbumPresenter(App application) {
        super(application);
    }

    /**
     * 设置手机相册
     */
    public void updateAlbumImg(String albumImg, String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();//除自己的参数（userId）后面签名
        // albumImg is only null-checked, so an empty string is still sent, whereas an empty userId
        // is left out.
        if (albumImg != null) {
            stringMap.put("albumImg", albumImg);
        }

        if (userId != null && !"".equals(userId)) {
            stringMap.put("userId", userId);
        }
        // The signature must follow the optional puts so that it covers whichever of them were
        // made.
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.updateAlbumImg(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EditPhoneAlbumBean>>() {

                    @Override
                    public void onNext(ResponseData<EditPhoneAlbumBean> data) {
                        getView().updateAlbumImgSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    public void getUploadImage(File file) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // The token is read straight from the login bean, so a logged-in user is required, and it
        // becomes part of the signed map.
        stringMap.put("token", App.getLoginBean().getToken());
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        // The part is declared image/jpeg regardless of the file and is sent under the form field
        // imageFile with the file's name.
        RequestBody imageFileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), imageFileBody);
        // appid, timestamp, nonce, sign and token are read back from the signed map and passed as
        // separate arguments next to the file part.
        Subscription rxSubscription = mApiWrapper.getCommonUploadImageParam(body, stringMap.get("appid"), stringMap.get("timestamp"), stringMap.get("nonce"), stringMap.get("sign"), stringMap.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> data) {
                        getView().uploadImageSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

}
