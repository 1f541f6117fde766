/*
 * Uploads images and submits a sub-account's work certification. getUploadImage sends one JPEG and
 * returns the reply together with the caller's fromWhere value, so the view can match the reply to
 * the request that started it. authSubAccount sends the certificate and identity details,
 * including image addresses, and passes the result to authSubAccountSuccess. Both sign their
 * parameter map last and need a current login for the token.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SubAccountAuth;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IAddSubAccountIDAuthView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class AddAccountIDAuthPresenter  extends BasePresenter<IAddSubAccountIDAuthView> {



    public AddAccountIDAuthPresenter(App app) {
        super(app);
    }

    /**
     * fromWhere is not sent to the server; it is only captured by the callback and passed back to
     * the view.
     */
    public void getUploadImage(File file, int fromWhere) {
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("token", App.getLoginBean().getToken());
        paramsMap.put("sign", SignUtil.generateSignature(paramsMap));
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part imageFile =
                MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(imageFile, paramsMap.get("appid"), paramsMap.get("timestamp"), paramsMap.get("nonce"), paramsMap.get("sign"), paramsMap.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().uploadImageSuccess(responseData, fromWhere);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 上传工作认证
     * @param subAccountAuth
     */
    public void authSubAccount(SubAccountAuth subAccountAuth) {
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("entUserId", subAccountAuth.entUserId);//企业用户id
        paramsMap.put("subAccountId", subAccountAuth.subAccountId);//子用户id
        paramsMap.put("aptitudeNo", subAccountAuth.aptitudeNo);//项目经理资格证号
        paramsMap.put("aptitudeFile", subAccountAuth.aptitudeFile);//项目经理资格证附件地址
        paramsMap.put("realName", subAccountAuth.realName);//真实姓名
        paramsMap.put("idcardNo", subAccountAuth.idcardNo);//身份证号码
        // The two ID image addresses are joined with a comma into one field, idFileZheng first and
        // then idFileFan. A null part is sent as the text "null".
        paramsMap.put("idFile", subAccountAuth.idFileZheng + "," + subAccountAuth.idFileFan);//身份证
        paramsMap.put("token", App.getLoginBean().getToken());
        // All fields above are put into the map before signing, so the signature covers them. A
        // null field value goes into the map as it is.
        paramsMap.put("sign", SignUtil.generateSignature(paramsMap));

        Subscription subscription = mApiWrapper.authSubAccount(paramsMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AuthStatus>>() {
                    @Override
                    public void onNext(ResponseData<AuthStatus> responseData) {
                        getView().authSubAccountSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
