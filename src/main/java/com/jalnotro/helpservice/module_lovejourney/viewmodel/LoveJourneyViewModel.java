/*
 * Sends the love-journey requests and delivers each outcome to observers through its own LiveData
 * stream, one per operation. Each request method builds a fresh map from
 * RequestMapUtil.getNotSignMap() and adds its fields. It then signs the map with
 * SignUtil.generateSignature, stores the result under "sign", and calls the matching
 * LoveJourneyApi endpoint on the io scheduler, observed on the Android main thread. The
 * LjBaseObserver callbacks become RequestStatus values: START, COMPLETE with a response or an
 * error message, or ERROR when the network is unavailable. uploadPhoto first copies some local
 * files, then sends a multipart upload.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_lovejourney.bean.AlbumDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.AlbumShareInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ClockDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ComDayDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CreateAlbumBean;
import com.jalnotro.helpservice.module_lovejourney.bean.DealBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IndexDataBean;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoListBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveUnbindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadPhotoBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.utils.FileUtil;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.FontUtil;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each request method writes only to its own stream. Calling a method again overwrites that
 * stream's last value, so observers see only the newest status. Two overlapping calls of the same
 * method write in whatever order their callbacks arrive, and neither is dropped or merged.
 */
public class LoveJourneyViewModel extends ViewModel {
    /**
     * Used only by the log line in uploadPhoto's file-copy loop.
     */
    private static final String TAG = LoveJourneyViewModel.class.getSimpleName();
    /**
     * Written by getIndexData. It starts with no value, so an observer attached before the first
     * call receives nothing until that call publishes START.
     */
    private MutableLiveData<RequestStatus<ResponseData<IndexDataBean>>> indexDataLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<AddressbookBean>>> queryFriendsLiveData = new MutableLiveData<>();
    /**
     * Written by queryReceiveBindApply. The type argument is the bean that the matching
     * LjBaseObserver hands to onSuccess inside ResponseData.
     */
    private MutableLiveData<RequestStatus<ResponseData<ReceiveBindApplyBean>>> receiveBindApplyLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<ReceiveUnbindApplyBean>>> receiveUnbindApplyLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<DealBindApplyBean>>> dealBindApplyLiveData = new MutableLiveData<>();
    /**
     * The EmptyBean streams carry no typed payload on success. Observers learn the outcome from
     * whether a response or an error message was given to RequestStatus.
     */
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> dealUnbindApplyLiveData = new MutableLiveData<>();
    /**
     * Written by createAlbum. The CreateAlbumBean inside the response is passed on unchanged.
     */
    private MutableLiveData<RequestStatus<ResponseData<CreateAlbumBean>>> createAlbumLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<AlbumDetailBean>>> albumDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> editAlbumLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> deleteAlbumLiveData = new MutableLiveData<>();
    /**
     * Written by queryPhotoList. Each page replaces the previous page's value here rather than
     * being added to it.
     */
    private MutableLiveData<RequestStatus<ResponseData<PhotoListBean>>> photoListLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getupLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> wakeupLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> continueSleepLiveData = new MutableLiveData<>();
    /**
     * Written by queryClockDetail.
     */
    private MutableLiveData<RequestStatus<ResponseData<ClockDetailBean>>> clockDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<AlbumShareInfoBean>>> albumShareInfoLiveData = new MutableLiveData<>();
    /**
     * The payload is a list because uploadPhoto sends several files in one request and the reply
     * is typed as List<UploadPhotoBean>. This is also the one stream that can receive a value
     * through postValue, from the copy-failure branch.
     */
    private MutableLiveData<RequestStatus<ResponseData<List<UploadPhotoBean>>>> uploadPhotoLiveData = new MutableLiveData<>();
    /**
     * Written by queryComdayDetail, the only request that sends no user ID.
     */
    private MutableLiveData<RequestStatus<ResponseData<ComDayDetailBean>>> comdayDetailLiveData = new MutableLiveData<>();

    /**
     * Empty no-argument constructor, the form ViewModelProvider's default factory instantiates.
     * Every stream is already created by its field initialiser, so nothing is left to set up here.
     */
    public LoveJourneyViewModel() {
    }

    /**
     * Returns the stream object itself as a MutableLiveData, not a read-only LiveData view.
     * Observers see every later value from getIndexData, and a caller holding it could also write
     * to it.
     */
    public MutableLiveData<RequestStatus<ResponseData<IndexDataBean>>> getIndexDataLiveData() {
        return indexDataLiveData;
    }

    /**
     * Hands out the same instance that queryReceiveBindApply's callbacks write to.
     */
    public MutableLiveData<RequestStatus<ResponseData<ReceiveBindApplyBean>>> getReceiveBindApplyLiveData() {
        return receiveBindApplyLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<ReceiveUnbindApplyBean>>> getReceiveUnbindApplyLiveData() {
        return receiveUnbindApplyLiveData;
    }

    /**
     * The stream that dealBindApply's callbacks update.
     */
    public MutableLiveData<RequestStatus<ResponseData<DealBindApplyBean>>> getDealBindApplyLiveData() {
        return dealBindApplyLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getDealUnbindApplyLiveData() {
        return dealUnbindApplyLiveData;
    }

    /**
     * The stream that createAlbum's callbacks update.
     */
    public MutableLiveData<RequestStatus<ResponseData<CreateAlbumBean>>> getCreateAlbumLiveData() {
        return createAlbumLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<AlbumDetailBean>>> getAlbumDetailLiveData() {
        return albumDetailLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getEditAlbumLiveData() {
        return editAlbumLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getDeleteAlbumLiveData() {
        return deleteAlbumLiveData;
    }

    /**
     * Observers of this stream get one page per value; keeping earlier pages is up to them.
     */
    public MutableLiveData<RequestStatus<ResponseData<PhotoListBean>>> getPhotoListLiveData() {
        return photoListLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getGetupLiveData() {
        return getupLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getWakeupLiveData() {
        return wakeupLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getContinueSleepLiveData() {
        return continueSleepLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<ClockDetailBean>>> getClockDetailLiveData() {
        return clockDetailLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<AlbumShareInfoBean>>> getAlbumShareInfoLiveData() {
        return albumShareInfoLiveData;
    }

    /**
     * Carries both upload results and the local copy failure raised inside uploadPhoto.
     */
    public MutableLiveData<RequestStatus<ResponseData<List<UploadPhotoBean>>>> getUploadPhotoLiveData() {
        return uploadPhotoLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<ComDayDetailBean>>> getComdayDetailLiveData() {
        return comdayDetailLiveData;
    }

    /**
     * Asks for the index data of a couple relation on behalf of loginUserId. The result reaches
     * indexDataLiveData through the four callbacks below.
     */
    public void getIndexData(Context context, String coupleRelationId, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("coupleRelationId", coupleRelationId);
        // The signature is taken after both IDs are in the map and before "sign" is added, so the
        // sign value never signs itself. Any key put after this line would travel unsigned.
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        // subscribeOn(Schedulers.io()) runs the HTTP call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) brings the callbacks back to it, and that is
        // what lets them use setValue, which LiveData accepts only on the main thread.
        LoveJourneyApi.getService()
                .getAzlIndexData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<IndexDataBean>(context) {
                    // Success is stored as COMPLETE with the whole ResponseData wrapper, not just
                    // the IndexDataBean inside it.
                    @Override
                    public void onSuccess(ResponseData<IndexDataBean> responseData) {
                        indexDataLiveData.setValue(new RequestStatus<ResponseData<IndexDataBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    // Failure is also reported as COMPLETE, but with errorMsg instead of a
                    // response. Observers cannot tell failure from success by status alone; they
                    // must check which of the two is present. The Throwable is not passed on.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        indexDataLiveData.setValue(new RequestStatus<ResponseData<IndexDataBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    // An unavailable network is the only case mapped to ERROR, and it carries
                    // neither a response nor a message.
                    @Override
                    public void onNetworkDisable() {
                        indexDataLiveData.setValue(new RequestStatus<ResponseData<IndexDataBean>>(RequestStatus.Status.ERROR));
                    }

                    // Publishes START; the Disposable argument is not used.
                    @Override
                    public void onStart(Disposable d) {
                        indexDataLiveData.setValue(new RequestStatus<ResponseData<IndexDataBean>>(RequestStatus.Status.START));
                    }
                });
    }


    /**
     * 获取收到的情侣关系绑定请求
     *
     * @param context
     */
    public void queryReceiveBindApply(Context context, String loginUserId) {
        // The request carries only loginUserId plus whatever getNotSignMap already holds, and the
        // signature covers exactly those entries.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        // Same scheduling as getIndexData, so the callbacks below run on the main thread and may
        // call setValue.
        LoveJourneyApi.getService()
                .queryReceiveBindApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<ReceiveBindApplyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<ReceiveBindApplyBean> responseData) {
                        // The ReceiveBindApplyBean response reaches the stream unchanged; this
                        // method does no filtering or checking of it.
                        receiveBindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveBindApplyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure again uses COMPLETE plus a message, matching the convention of
                        // every other request here.
                        receiveBindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveBindApplyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        // ERROR with no payload, published only when LjBaseObserver reports the
                        // network as unavailable.
                        receiveBindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveBindApplyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        receiveBindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveBindApplyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * 获取收到的情侣关系解绑请求
     *
     * @param context
     */
    public void queryReceiveUnbindApply(Context context, String loginUserId) {
        // Identical in shape to queryReceiveBindApply; only the endpoint and the target stream
        // differ.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .queryReceiveUnbindApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<ReceiveUnbindApplyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<ReceiveUnbindApplyBean> responseData) {
                        // The ReceiveUnbindApplyBean response is published unchanged on
                        // receiveUnbindApplyLiveData.
                        receiveUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveUnbindApplyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure is published as COMPLETE plus errorMsg on
                        // receiveUnbindApplyLiveData.
                        receiveUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveUnbindApplyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        receiveUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveUnbindApplyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        receiveUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<ReceiveUnbindApplyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * 处理情侣关系绑定请求
     *
     * @param context
     */
    public void dealBindApply(Context context, String loginUserId, String bindApplyId, String agree) {
        // bindApplyId and agree are forwarded as the caller gives them, as strings. Nothing here
        // checks agree's value, so any encoding the endpoint expects must already be applied by
        // the caller.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        // The key is "bindApplyId", while dealUnbindApply sends its ID under "applyId". The two
        // requests do not share parameter names.
        map.put("bindApplyId", bindApplyId);
        map.put("agree", agree);
        // All three fields are in the map before signing, so loginUserId, bindApplyId and agree
        // are all covered by sign.
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .dealBindApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<DealBindApplyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<DealBindApplyBean> responseData) {
                        // A successful answer carries a DealBindApplyBean, unlike dealUnbindApply,
                        // whose success payload is EmptyBean.
                        dealBindApplyLiveData.setValue(new RequestStatus<ResponseData<DealBindApplyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dealBindApplyLiveData.setValue(new RequestStatus<ResponseData<DealBindApplyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        dealBindApplyLiveData.setValue(new RequestStatus<ResponseData<DealBindApplyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        dealBindApplyLiveData.setValue(new RequestStatus<ResponseData<DealBindApplyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * 处理情侣关系解绑请求
     *
     * @param context
     */
    public void dealUnbindApply(Context context, String loginUserId, String applyId, String agree) {
        // Same shape as dealBindApply, but the ID goes under "applyId" and results are published
        // on dealUnbindApplyLiveData.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("applyId", applyId);
        map.put("agree", agree);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .dealUnbindApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        // Success is stored with the EmptyBean response, so observers learn only
                        // that the request completed with a response.
                        dealUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dealUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        dealUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        dealUnbindApplyLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * 创建相册
     *
     * @param context
     * @param loginUserId
     * @param controlType
     * @param targetUserIds
     */
    public void createAlbum(Context context, String loginUserId, String controlType, String targetUserIds, String title) {
        // controlType and targetUserIds each go in as a single string entry. If several user IDs
        // are meant, the caller must already have joined them into one value before calling.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("controlType", controlType);
        map.put("targetUserIds", targetUserIds);
        // title is added before the signature is taken, so it is signed together with the other
        // three fields.
        map.put("title", title);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .createAlbum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CreateAlbumBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<CreateAlbumBean> responseData) {
                        // The CreateAlbumBean reply is published unchanged; this class keeps
                        // nothing from it, such as a new album ID.
                        createAlbumLiveData.setValue(new RequestStatus<ResponseData<CreateAlbumBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        createAlbumLiveData.setValue(new RequestStatus<ResponseData<CreateAlbumBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        createAlbumLiveData.setValue(new RequestStatus<ResponseData<CreateAlbumBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        createAlbumLiveData.setValue(new RequestStatus<ResponseData<CreateAlbumBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * 获取相册详情
     */
    public void queryAlbumDetail(Context context, String loginUserId, String albumId) {
        // Sends loginUserId and albumId. The detail bean comes back on albumDetailLiveData.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("albumId", albumId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .queryAlbumDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<AlbumDetailBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<AlbumDetailBean> responseData) {
                        // The AlbumDetailBean reply is published unchanged; any later edit goes
                        // through editAlbum separately.
                        albumDetailLiveData.setValue(new RequestStatus<ResponseData<AlbumDetailBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        albumDetailLiveData.setValue(new RequestStatus<ResponseData<AlbumDetailBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        albumDetailLiveData.setValue(new RequestStatus<ResponseData<AlbumDetailBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        albumDetailLiveData.setValue(new RequestStatus<ResponseData<AlbumDetailBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Sends all editable album fields in one request. Every field except the cover is always put
     * in the map, even when the caller passes an empty string for it.
     */
    public void editAlbum(Context context, String loginUserId, String albumId, String title, String description,
                          String coverPhotoId, String controlType, String targetUserIds) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("albumId", albumId);
        map.put("title", title);
        map.put("description", description);
        // coverPhotoId and coverPhotoStatus travel together. For example, with "12" the map gets
        // coverPhotoId=12 and coverPhotoStatus=1. With null or "" (both empty to
        // TextUtils.isEmpty) neither key exists, so two fewer entries are signed.
        if (!TextUtils.isEmpty(coverPhotoId)) {
            map.put("coverPhotoId", coverPhotoId);
            map.put("coverPhotoStatus", "1");
        }
        // These puts come after the cover check but still before generateSignature, so both are
        // signed.
        map.put("controlType", controlType);
        map.put("targetUserIds", targetUserIds);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .editAlbum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        // Only the EmptyBean response is published; the edited values are not
                        // written to albumDetailLiveData, so observers that need fresh details
                        // must call queryAlbumDetail again.
                        editAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        editAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        editAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        editAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Sends loginUserId and albumId. The outcome is published on deleteAlbumLiveData.
     */
    public void deleteAlbum(Context context, String loginUserId, String albumId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("albumId", albumId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .deleteAlbum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        // Success here does not clear or change albumDetailLiveData or
                        // photoListLiveData; those keep whatever they last held.
                        deleteAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        deleteAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        deleteAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        deleteAlbumLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * page, pageSize and month are passed through as strings. No paging arithmetic happens here,
     * so the caller tracks which page comes next.
     */
    public void queryPhotoList(Context context, String loginUserId, String albumId, String page, String pageSize, String month) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("albumId", albumId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // month is always put into the map, even when the caller passes an empty string for it.
        map.put("month", month);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .queryPhotoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<PhotoListBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<PhotoListBean> responseData) {
                        // Each call's reply replaces the last one on photoListLiveData. An
                        // observer that shows several pages must keep the earlier ones itself.
                        photoListLiveData.setValue(new RequestStatus<ResponseData<PhotoListBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        photoListLiveData.setValue(new RequestStatus<ResponseData<PhotoListBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        photoListLiveData.setValue(new RequestStatus<ResponseData<PhotoListBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        photoListLiveData.setValue(new RequestStatus<ResponseData<PhotoListBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * doGetup, doWakeup and doContinueSleep all send only loginUserId. They differ solely in
     * endpoint and target stream.
     */
    public void doGetup(Context context, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .doGetup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        // Published on getupLiveData, separate from the wakeup and continue-sleep
                        // streams, so observers of one action never see another's result.
                        getupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        getupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        getupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        getupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Same request body as doGetup, sent to the wakeup endpoint.
     */
    public void doWakeup(Context context, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .doWakeup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        // Success is published on wakeupLiveData.
                        wakeupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        wakeupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        wakeupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        wakeupLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Same request body as doGetup, sent to the continue-sleep endpoint.
     */
    public void doContinueSleep(Context context, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .doContinueSleep(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> responseData) {
                        // Success is published on continueSleepLiveData.
                        continueSleepLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        continueSleepLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        continueSleepLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        continueSleepLiveData.setValue(new RequestStatus<ResponseData<EmptyBean>>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * Sends the same two IDs as getIndexData, but this method's parameters list loginUserId first.
     */
    public void queryClockDetail(Context context, String loginUserId, String coupleRelationId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("coupleRelationId", coupleRelationId);
        map.put("loginUserId", loginUserId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .queryClockDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<ClockDetailBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<ClockDetailBean> responseData) {
                        // The ClockDetailBean reply is published unchanged. The sleep-action
                        // methods above do not refresh this stream, so a new query is needed to
                        // see their effect.
                        clockDetailLiveData.setValue(new RequestStatus<ResponseData<ClockDetailBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        clockDetailLiveData.setValue(new RequestStatus<ResponseData<ClockDetailBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        clockDetailLiveData.setValue(new RequestStatus<ResponseData<ClockDetailBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        clockDetailLiveData.setValue(new RequestStatus<ResponseData<ClockDetailBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Sends loginUserId and albumId, the same body as queryAlbumDetail, to the share-info
     * endpoint.
     */
    public void queryAlbumShareInfo(Context context, String loginUserId, String albumId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("albumId", albumId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .queryAlbumShareInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<AlbumShareInfoBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<AlbumShareInfoBean> responseData) {
                        // The AlbumShareInfoBean reply is published unchanged on
                        // albumShareInfoLiveData.
                        albumShareInfoLiveData.setValue(new RequestStatus<ResponseData<AlbumShareInfoBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        albumShareInfoLiveData.setValue(new RequestStatus<ResponseData<AlbumShareInfoBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        albumShareInfoLiveData.setValue(new RequestStatus<ResponseData<AlbumShareInfoBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        albumShareInfoLiveData.setValue(new RequestStatus<ResponseData<AlbumShareInfoBean>>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Uploads photos to an album in one multipart request to the caller's uploadUrl, not through
     * getService(). The user ID comes from App.getLoginBean() rather than a parameter.
     */
    public void uploadPhoto(Context context, String uploadUrl, String albumId, List<String> photoFiles, String controlType,
                            String targetUserIds, String description, String location, String qualtityType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("albumId", albumId);
        map.put("controlType", controlType);
        map.put("description", description);
        // lat and lon each come from their own getMainLocationArea() call and are not checked. A
        // missing location area throws here, before any request or status update.
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("location", location);
        // The user ID is read directly from the login bean; if getLoginBean() returns null, this
        // line throws.
        map.put("loginUserId", App.getLoginBean().getUserId());

        map.put("qualtityType", qualtityType);
        map.put("targetUserIds", targetUserIds);
        // The signature covers only these text fields. The photo files are attached later as
        // "imageFile" parts and are not part of the signed map.
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);

        //上传的filePath数组
        List<String> list2 = new ArrayList<>();
        // photoFiles must not be null, since size() is called on it. A null or empty path is
        // skipped, a path FontUtil reports as containing Chinese is copied to a new name, and any
        // other path is used as given.
        for(int m = 0;m < photoFiles.size();m++){
            if(!TextUtils.isEmpty(photoFiles.get(m))){
                if (FontUtil.isContainChinese(photoFiles.get(m))) {
                    File srcFile = new File(photoFiles.get(m));
                    // A path with Chinese characters whose file does not exist is dropped with no
                    // status update, so the upload goes ahead with fewer files than requested.
                    if (srcFile.exists()) {
                        String srcFilePath = srcFile.getParent();
                        // The new name is the current millisecond count, then the photo's index,
                        // plus ".jpg", inside Config.VIDEO_STORAGE_DIR. The ".jpg" suffix is always
                        // added, whatever the source file's type was.
                        String destFilePath = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "" + m + ".jpg";
                        // Example: at millisecond 1000, the photo at index 2 becomes
                        // Config.VIDEO_STORAGE_DIR + "10002.jpg".
                        File destFile = new File(destFilePath);
                        // Logs only the new file name, not its directory.
                        LogUtil.d(TAG, "修改后文件名称是：" + destFile.getName());
                        try {
                            // The copy runs on the thread that called uploadPhoto, before any
                            // network work starts.
                            FileUtil.copyFile(srcFile, destFile);
                            list2.add(destFilePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // postValue hands the failure to the main thread instead of setting it
                            // at once, which works from whichever thread called uploadPhoto. The
                            // message is e.toString(), and no START is published first, because
                            // the upload never subscribes.
                            uploadPhotoLiveData.postValue(new RequestStatus<ResponseData<List<UploadPhotoBean>>>
                                    (RequestStatus.Status.COMPLETE, e.toString()));
                            // Returning here drops the whole batch: no file is uploaded, and
                            // copies made for earlier indexes stay in the storage directory.
                            return;
                        }
                    }
                } else {
                    // Paths without Chinese characters are uploaded from their original location
                    // without copying.
                    list2.add(photoFiles.get(m));
                }
            }
        }

        // list2 keeps the input order minus skipped entries, and every file goes under the same
        // form field, "imageFile". Nothing here stops the request when list2 is empty.
        LoveJourneyApi.uploadImgsWithParams(uploadUrl, "imageFile", map, list2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<List<UploadPhotoBean>>(context) {
                    @Override
                    public void onSuccess(ResponseData<List<UploadPhotoBean>> responseData) {
                        // Success publishes the list of UploadPhotoBean entries unchanged;
                        // photoListLiveData is not refreshed by this.
                        uploadPhotoLiveData.setValue(new RequestStatus<ResponseData<List<UploadPhotoBean>>>
                                (RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Network or server failure uses COMPLETE plus errorMsg, the same form as
                        // the copy-failure branch.
                        uploadPhotoLiveData.setValue(new RequestStatus<ResponseData<List<UploadPhotoBean>>>
                                (RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        uploadPhotoLiveData.setValue(new RequestStatus<ResponseData<List<UploadPhotoBean>>>
                                (RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // START is published only once the upload subscribes, after all file
                        // copying has finished.
                        uploadPhotoLiveData.setValue(new RequestStatus<ResponseData<List<UploadPhotoBean>>>
                                (RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Sends only commemorationDayId, plus whatever getNotSignMap supplies; no user ID is included
     * or signed.
     */
    public void queryComdayDetail(Context context, String commemorationDayId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("commemorationDayId", commemorationDayId);
        String signStr = SignUtil.generateSignature(map);
        map.put("sign", signStr);
        LoveJourneyApi.getService()
                .queryComdayDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<ComDayDetailBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<ComDayDetailBean> responseData) {
                        // The ComDayDetailBean reply is published unchanged on
                        // comdayDetailLiveData.
                        comdayDetailLiveData.setValue(new RequestStatus<ResponseData<ComDayDetailBean>>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        comdayDetailLiveData.setValue(new RequestStatus<ResponseData<ComDayDetailBean>>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        comdayDetailLiveData.setValue(new RequestStatus<ResponseData<ComDayDetailBean>>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        comdayDetailLiveData.setValue(new RequestStatus<ResponseData<ComDayDetailBean>>(RequestStatus.Status.START));
                    }
                });
    }
}
