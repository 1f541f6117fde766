/*
 * Drives the real-name certification form by uploading one ID photo per call, submitting the ID
 * number, name and image values, and loading an existing certification detail. Each result is
 * passed unchanged to an ICertificationAutonymView. The upload is sent as multipart form data,
 * while the submit and detail requests send a signed string map. certificationAutonymSubmit takes
 * the two image values as plain strings, and the presenter does not link them to earlier uploads,
 * so the caller supplies them.
 */
package com.jalnotro.helpservice.mvp.presenter.certification.certificationAutonym;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAutonym.ICertificationAutonymView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * @Description 实名认证
 */
public class CertificationAutonymPresenter extends BasePresenter<ICertificationAutonymView> {


    public CertificationAutonymPresenter(App instance) {
        super(instance);
    }

    /**
     * 提交实名认证
     *
     * @param idFrontImg
     * @param idBackImg
     * @param idNo
     * @param realName
     * @param userId
     */
    public void certificationAutonymSubmit(String idFrontImg, String idBackImg, String idNo, String realName, String userId) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("idNo", idNo);
        body.put("realName", realName);
        body.put("userId", userId);
        body.put("idFrontImg", idFrontImg);
        body.put("idBackImg", idBackImg);
        // All five fields, images included, are covered by the signature because they are put
        // before it.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.certificationAutonymSubmit(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {


            @Override
            public void onNext(ResponseData certificationAuthorityStatusBeanResponseData) {
                getView().certificationAutonymSubmitResult(certificationAuthorityStatusBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // Only delegates to SimpleMyCallBack, so the view gets no onError call from this
                // presenter when a submit fails.
                super.onError(e);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);

    }

    /**
     * 上传图片
     *
     * @param file
     */
    public void getUploadImage(File file) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        // No extra parameters are added, so the signature covers only the entries getNotSignMap
        // supplied.
        body.put("sign", SignUtil.generateSignature(body));
        Map<String, RequestBody> map = new HashMap<>();
        // Each field is copied from the signed map as a UTF-8 text part. A key missing from that
        // map is sent as the text "null", since null + "" yields that string.
        map.put("token", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), body.get("token") + ""));
        map.put("appid", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), body.get("appid") + ""));
        map.put("timestamp", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), body.get("timestamp") + ""));
        map.put("nonce", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), body.get("nonce") + ""));
        map.put("sign", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), body.get("sign") + ""));

        // The file is labelled image/jpeg whatever its actual format, and goes into a part named
        // imageFile under the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        //单独处理一个文件
        MultipartBody.Part body1 =
                MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        // Without an onError override, upload failures get only SimpleMyCallBack's default
        // handling.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(body1, map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {

            @Override
            public void onNext(ResponseData<UploadShowLoveImgBean> balanceChangeInfoBeanResponseData) {
                getView().uploadImageResult(balanceChangeInfoBeanResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取认证详情
     */
    public void getCertificationAutonymDetail(String loginUserId) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", loginUserId);
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getCertificationAutonymDetail(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CertificationAutonymDetailBean>>() {

            @Override
            public void onNext(ResponseData<CertificationAutonymDetailBean> certificationAutonymDetailBeanResponseData) {
                getView().getCertificationAutonymDetailResult(certificationAutonymDetailBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // As with the submit, the view gets no onError here, unlike the matching method in
                // CertificationAuthorityPresenter.
                super.onError(e);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
