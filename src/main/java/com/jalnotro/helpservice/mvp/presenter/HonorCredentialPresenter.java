/*
 * Uploads honor certificate images and creates, edits and deletes honor entries for an
 * IHonorCredentialView. Each method starts from RequestMapUtil.getNotSignMap(), adds its own
 * fields, signs the map last, and subscribes to one mApiWrapper call, keeping the subscription in
 * mCompositeSubscription. Create, edit and delete all report through getHonorCreateSuccess, and
 * delete does so only when the response is successful. Upload, create and edit override onError to
 * call the view's onError with null, and only while a view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IHonorCredentialView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * 荣誉证书
 */

public class HonorCredentialPresenter extends BasePresenter<IHonorCredentialView> {

    public HonorCredentialPresenter(App app) {
        super(app);
    }



    /**
     * Sends one image file as a multipart part named imageFile. The signed fields go along as
     * separate arguments rather than inside the map.
     */
    public void getUploadImage(File file) {
        Map<String, String> noSignMap = RequestMapUtil.getNotSignMap();
        //获取Token
        noSignMap.put("token", App.getLoginBean().getToken());
        String signature = SignUtil.generateSignature(noSignMap);
        noSignMap.put("sign", signature);
        // The part is always labeled image/jpeg. Only the map fields, not the file bytes, enter
        // the signature.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);
        // appid, timestamp and nonce are read back out of the map, so getNotSignMap must have
        // filled them. A key that is absent would be passed as null.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(body,noSignMap.get("appid"),
                noSignMap.get("timestamp"),noSignMap.get("nonce"),noSignMap.get("sign"),noSignMap.get("token"))
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>(){
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> imageBeanResponseData) {
                        getView().uploadImageSuccess(imageBeanResponseData);

                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The check skips the callback when the view has been detached while the
                        // upload ran. The error details are not passed to the view.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    //删除荣誉
    public void deleteHonor(LoginBean loginBean,String honorId){
        Map<String, String> noSignMap = RequestMapUtil.getNotSignMap();
        noSignMap.put("userId", loginBean.getUserId());
        // honorId is optional and is left out only when null, so an empty string is still sent.
        // getHonorEdit also leaves it out when empty.
        if(honorId!=null){
            noSignMap.put("honorId", honorId);
        }
        noSignMap.put("sign", SignUtil.generateSignature(noSignMap));
        Subscription subscription=mApiWrapper.getHonorDeleteParam(noSignMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData>(){
                    @Override
                    public void onNext(ResponseData responseData) {
                        // A response that is not successful is dropped without notifying the view.
                        if (responseData.isSuccess()){
                            getView().getHonorCreateSuccess(responseData);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    //创建荣誉
    public void getHonorCreate(LoginBean loginBean,String title,List<String> img){
        Map<String, String> noSignMap = RequestMapUtil.getNotSignMap();
        noSignMap.put("userId", loginBean.getUserId());
        noSignMap.put("title", title);
        // Image URLs are joined with commas, so ["a.jpg", "b.jpg"] gives img "a.jpg,b.jpg", and a
        // null or empty list leaves img out of the request. Because the first-element test
        // compares against the empty string, leading empty entries vanish: ["", "b.jpg"] gives
        // "b.jpg".
        if (img!=null&&img.size()>0) {
            String imgStr = "";
            for (String str : img) {
                if ("".equals(imgStr)) {
                    imgStr = str;
                } else {
                    imgStr = imgStr + "," + str;
                }
            }
            noSignMap.put("img", imgStr);
        }
        noSignMap.put("sign", SignUtil.generateSignature(noSignMap));
        Subscription subscription=mApiWrapper.getHonorCreateParam(noSignMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData>(){
                    @Override
                    public void onNext(ResponseData responseData) {
                        // The server message is toasted whether or not the call succeeded; the
                        // view gets the answer either way and checks it.
                        ToastMaster.toast(responseData.getMsg());
                        getView().getHonorCreateSuccess(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    //编辑荣誉
    public void getHonorEdit(String honorId,LoginBean loginBean,String title,List<String> img){
        Map<String, String> stringStringMap = RequestMapUtil.getNotSignMap();
        stringStringMap.put("userId", loginBean.getUserId());
        // StringUtil.isEmpty leaves honorId out when it is empty, so the request can also go out
        // without an honorId.
        if (!StringUtil.isEmpty(honorId)){//编辑的时候需要
            stringStringMap.put("honorId", honorId);
        }
        stringStringMap.put("title", title);
        // This is the same comma join as in getHonorCreate: ["a", "b"] gives "a,b", and a null or
        // empty list leaves img out.
        if(img!=null&&img.size()>0) {
            String imgStr = "";
            for (String str : img) {
                if ("".equals(imgStr)) {
                    imgStr = str;
                } else {
                    imgStr = imgStr + "," + str;
                }
            }
            stringStringMap.put("img", imgStr);
        }
        // sign is computed only after every field, img included, has been added.
        stringStringMap.put("sign", SignUtil.generateSignature(stringStringMap));
        Subscription subscription = mApiWrapper.getHonorUpdate(stringStringMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData>(){
                    @Override
                    public void onNext(ResponseData responseData) {
                        // As in creation, the message is shown and the view is called whatever the
                        // response's success state.
                        ToastMaster.toast(responseData.getMsg());
                        getView().getHonorCreateSuccess(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }


}
