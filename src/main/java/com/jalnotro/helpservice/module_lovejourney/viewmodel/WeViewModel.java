/*
 * Sends the signed network requests behind this ViewModel and reports each one through its own
 * LiveData field. Each request method takes a parameter map from RequestMapUtil.getNotSignMap,
 * adds its fields, signs the map with SignUtil and adds the result as "sign". It then calls
 * LoveJourneyApi on the io scheduler and receives callbacks on the main thread. An LjBaseObserver
 * turns each outcome into a RequestStatus: START, then COMPLETE with the response or with an error
 * message, or ERROR when the network is unavailable. Methods share no state beyond their own
 * LiveData, so a UI observes the matching getter to follow a request.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.AboutUsBean;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.QueryAizhilvAuthorityBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.module_lovejourney.bean.WeShareInfoBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WeViewModel extends ViewModel {

    /**
     * Each request method writes to exactly one of these fields, so observers of one request never
     * see statuses from another. Two overlapping calls of the same method share one field, and
     * their START and COMPLETE values interleave in the order the callbacks arrive.
     */
    private MutableLiveData<RequestStatus<ResponseData<AboutUsBean>>> aboutUsLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<WeShareInfoBean>>> shareInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<QueryAizhilvAuthorityBean>>> queryAuthLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> settingAuthLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> unbindApplyLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> showLoveLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<UploadShowLoveImgBean>>> uploadShowLoveImgLiveData = new MutableLiveData<>();

    /**
     * The getters return the MutableLiveData fields themselves, so a caller gets the same instance
     * the callbacks below write to.
     */
    public MutableLiveData<RequestStatus<ResponseData<AboutUsBean>>> getAboutUsLiveData() {
        return aboutUsLiveData;
    }
    public MutableLiveData<RequestStatus<ResponseData<WeShareInfoBean>>> getShareInfoLiveData() {
        return shareInfoLiveData;
    }
    public MutableLiveData<RequestStatus<ResponseData<QueryAizhilvAuthorityBean>>> getQueryAuthLiveData() {
        return queryAuthLiveData;
    }
    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getSettingAuthLiveData() {
        return settingAuthLiveData;
    }
    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getUnbindApplyLiveData() {
        return unbindApplyLiveData;
    }
    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getShowLoveLiveData() {
        return showLoveLiveData;
    }
    public MutableLiveData<RequestStatus<ResponseData<UploadShowLoveImgBean>>> getUploadShowLoveImgLiveData() {
        return uploadShowLoveImgLiveData;
    }

    /**
     * The method returns nothing and does not block; the about-us result reaches the caller only
     * through aboutUsLiveData.
     */
    public void queryAboutUsData(Context context, String loginUserId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        // The signature is computed before "sign" is inserted, so the sign entry is never part of
        // its own input, and any parameter put into the map after this point would be sent without
        // being covered by it.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // subscribeOn(io) keeps the request off the main thread. observeOn(mainThread) is what
        // allows the callbacks to use LiveData.setValue, which must run on the main thread and
        // throws otherwise.
        LoveJourneyApi.getService().queryAboutUsData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<AboutUsBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<AboutUsBean> responseData) {
                        // Success stores the whole ResponseData envelope, not just the
                        // AboutUsBean, together with COMPLETE.
                        aboutUsLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure also uses COMPLETE. The two outcomes differ only in the payload,
                        // errorMsg here versus the response above, so observers must inspect the
                        // payload rather than the status to tell them apart.
                        aboutUsLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        // ERROR appears only in this no-network callback and carries neither a
                        // response nor a message.
                        aboutUsLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // START is set when the observer's onStart runs, so an observer sees a
                        // loading state before any COMPLETE or ERROR value.
                        aboutUsLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Both userId and type are put into the map unchanged before signing. The four callbacks
     * follow the same status mapping as queryAboutUsData but write to shareInfoLiveData.
     */
    public void getShareInfoData(Context context, String userId, String type){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("type", type);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().getAzhilvWeShareInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<WeShareInfoBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<WeShareInfoBean> responseData) {
                        shareInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        shareInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        shareInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        shareInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Both ids are added before signing, so the signature covers loginUserId and coupleRelationId.
     * Results land in queryAuthLiveData with the same START, COMPLETE and ERROR mapping.
     */
    public void queryAuth(Context context, String loginUserId, String coupleRelationId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("coupleRelationId", coupleRelationId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryAzlAuthority(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<QueryAizhilvAuthorityBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<QueryAizhilvAuthorityBean> responseData) {
                        queryAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        queryAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        queryAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        queryAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * All four fields are added before the signature. The single targetUserId string is stored
     * unchanged under the plural key "targetUserIds", so whatever format the caller passes is
     * exactly what the server receives.
     */
    public void settingAuth(Context context, String loginUserId, String coupleRelationId, String controlType, String targetUserId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("coupleRelationId", coupleRelationId);
        map.put("controlType", controlType);
        map.put("targetUserIds", targetUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().settingAzlAuthority(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        settingAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        settingAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        settingAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        settingAuthLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * Only loginUserId is sent. A successful call yields a response with an EmptyBean, so for
     * unbindApplyLiveData a COMPLETE status holding a response, rather than a message, is the sign
     * that the request went through.
     */
    public void applyUnbind(Context context, String loginUserId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().unbindApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        unbindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        unbindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        unbindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        unbindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * This has the same shape as applyUnbind, with a single signed loginUserId field, but it calls
     * showLove and reports through showLoveLiveData. A change to the request map in one of the two
     * does not carry over to the other.
     */
    public void showLove(Context context, String loginUserId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().showLove(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        showLoveLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showLoveLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        showLoveLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        showLoveLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * The raw image bytes are passed to LoveJourneyApi.uploadShowLoveImg under the field name
     * "imageFile". The full URL is built by appending "/common/uploadImage" to Constants.BASE_URL.
     */
    public void uploadShowLoveImg(Context context, byte[] imageFile){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // No request fields are added, so the signature covers only what getNotSignMap supplies.
        // The image bytes travel as a separate argument and are not in the signed map.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // The file name is the current time in milliseconds followed by ".jpg"; a clock reading of
        // 1000 ms gives "1000.jpg". Two uploads started in the same millisecond get the same name.
        LoveJourneyApi.uploadShowLoveImg(Constants.BASE_URL + "/common/uploadImage", map, "imageFile", System.currentTimeMillis()+".jpg", imageFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<UploadShowLoveImgBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<UploadShowLoveImgBean> responseData) {
                        // On success the caller reads the UploadShowLoveImgBean from the stored
                        // ResponseData. Failure and no-network use the same COMPLETE-with-message
                        // and ERROR mapping as the other requests.
                        uploadShowLoveImgLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        uploadShowLoveImgLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        uploadShowLoveImgLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        uploadShowLoveImgLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

}
