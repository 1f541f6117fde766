/*
 * Builds signed form requests for identity verification of an enterprise or a person, and for
 * uploading ID and certificate images, then hands each server reply to the attached
 * IIdentityInformationView. Each request starts from RequestMapUtil.getNotSignMap and adds its
 * fields plus the logged-in user's token. It then computes a signature over everything so far and
 * only after that adds sign. The resulting RxJava subscription is kept in the shared
 * mCompositeSubscription from BasePresenter, and both verification calls report to the same
 * enterpriseSuccess callback.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.EnterpriseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IIdentityInformationView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class IdentityInformationPresenter extends BasePresenter<IIdentityInformationView> {
    public IdentityInformationPresenter(App app) {
        super(app);
    }

    /**
     * Reads userId and token from App.getLoginBean(), so a user must be logged in before this is
     * called.
     */
    public void getEnterprise(EnterpriseBean enterprise) {
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", App.getLoginBean().getUserId());
        map.put("enterpriseName", enterprise.getEnterpriseName());
        map.put("trade", enterprise.getTrade());
        map.put("tradeSub", enterprise.getTradeSub());
        map.put("city", enterprise.getCity());
        map.put("cityCode", enterprise.getCityCode());
        map.put("creditCode", enterprise.getCreditCode());
        map.put("showInFront", enterprise.getShowInFront());
        map.put("linkName", enterprise.getLinkName());
        map.put("legalPerson", enterprise.getLegalPerson());
        map.put("legalIdNo", enterprise.getLegalIdNo());
        // The two ID image references are joined with a comma, so front a.jpg and back b.jpg
        // become a.jpg,b.jpg. A null part is written as the text null.
        map.put("idFile", enterprise.getIdZhen() + "," + enterprise.getIdFan());
        map.put("businessLicense", enterprise.getBusinessLicense());
        map.put("aptitudeFile", enterprise.getAptitudeFile());
        map.put("token", App.getLoginBean().getToken());
        // The signature covers every key put above. Any field added after this line would be sent
        // unsigned, so new fields must go before it.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getAttestEnterpriseParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AuthStatus>>() {
                    @Override
                    public void onNext(ResponseData<AuthStatus> responseData) {
                        getView().enterpriseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Personal verification reuses the EnterpriseBean: the legal person name and ID number are
     * sent as realName and idNo. No enterpriseName, creditCode or businessLicense is sent.
     */
    public void getPersonal(EnterpriseBean enterprise) {
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", App.getLoginBean().getUserId());
        map.put("trade", enterprise.getTrade());
        map.put("tradeSub", enterprise.getTradeSub());
        map.put("city", enterprise.getCity());
        map.put("cityCode", enterprise.getCityCode());
        map.put("realName", enterprise.getLegalPerson());
        map.put("idNo", enterprise.getLegalIdNo());
        map.put("idFile", enterprise.getIdZhen() + "," + enterprise.getIdFan());
        map.put("aptitudeNo", enterprise.getAptitudeNo());
        map.put("aptitudeFile", enterprise.getAptitudeFile());
        map.put("token", App.getLoginBean().getToken());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getAttestPersonalParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AuthStatus>>() {
                    @Override
                    public void onNext(ResponseData<AuthStatus> responseData) {
                        // Reports through enterpriseSuccess as well, so the view handles both
                        // verification kinds in one place.
                        getView().enterpriseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * i is not sent to the server. It is only echoed back to uploadImageSuccess so the view can
     * tell which image slot the upload belongs to.
     */
    public void getUploadImage(File file,int i) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("token", App.getLoginBean().getToken());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // Every file is labelled image/jpeg whatever its real format. The form field name
        // imageFile and the file's own name go into the multipart part.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part imageFile = MultipartBody.Part.createFormData("imageFile", file.getName(), fileBody);




        // The signed values travel as separate arguments rather than as a map. appid, timestamp
        // and nonce are read back from the map prepared by getNotSignMap, since this method itself
        // adds only token and sign.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(imageFile, map.get("appid"), map.get("timestamp"), map.get("nonce"), map.get("sign"), map.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> responseData) {
                        getView().uploadImageSuccess(responseData,i);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void setFile(File file) {
    }
}
