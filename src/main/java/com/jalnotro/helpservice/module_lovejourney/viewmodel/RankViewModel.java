/*
 * Runs the same signed love-journey queries as RankRepository but publishes each outcome through
 * its own MutableLiveData, which the getters expose to observers. Results are set with setValue
 * after observeOn switches to the main thread, which LiveData.setValue requires. Four of the
 * LjBaseObserver queries wrap their outcomes in RequestStatus: START from onStart, COMPLETE with
 * either the ResponseData or the error message, and ERROR from onNetworkDisable. The rank query
 * sets only the two COMPLETE states. The permission query reduces its response to one Boolean,
 * which is false for any read, parse or stream failure.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.CommemorationDayBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRankBean;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean2;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveStoryBean;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoAlbumListBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * When obtained through ViewModelProvider, an instance outlives configuration changes, and each
 * LiveData hands its last value to an observer that subscribes again.
 */
public class RankViewModel extends ViewModel {

    /**
     * Each query writes only to its own LiveData, so observers of one list never see another
     * query's states. A repeated call for the same list replaces the previous value.
     */
    private MutableLiveData<RequestStatus<ResponseData<CoupleRankBean>>> rankLiveData = new MutableLiveData<>();
    /**
     * Holds the permission answer as a bare Boolean with no loading state. It stays null until the
     * first response or failure arrives.
     */
    private MutableLiveData<Boolean> authLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<CommemorationDayBean>>> commemorationDayLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<PhotoAlbumListBean>>> photoAlbumLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<LoveStoryBean>>> loveStoryLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestStatus<ResponseData<InteractionBean2>>> interactionLiveData = new MutableLiveData<>();

    /**
     * The getters return the MutableLiveData instances themselves, so any holder can also call
     * setValue on them.
     */
    public MutableLiveData<RequestStatus<ResponseData<CoupleRankBean>>> getRankLiveData() {
        return rankLiveData;
    }

    public MutableLiveData<Boolean> getAuthLiveData() {
        return authLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<CommemorationDayBean>>> getCommemorationDayLiveData() {
        return commemorationDayLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<PhotoAlbumListBean>>> getPhotoAlbumLiveData() {
        return photoAlbumLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<LoveStoryBean>>> getLoveStoryLiveData() {
        return loveStoryLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<InteractionBean2>>> getInteractionLiveData() {
        return interactionLiveData;
    }

    /**
     * 获取爱之旅 情侣排名
     * @param context
     * @param page
     * @param pageSize
     */
    public void queryRank(Context context, String page, String pageSize){
        // Page and pageSize are added to the base map and signed, and "sign" is appended last so
        // it is not part of its own input.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryCoupleRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CoupleRankBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<CoupleRankBean> t) {
                        // setValue is allowed here only because
                        // observeOn(AndroidSchedulers.mainThread()) delivers this callback on the
                        // main thread; LiveData.setValue throws when called from another thread.
                        rankLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, t));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure also uses COMPLETE, carrying the error message instead of
                        // ResponseData. An observer must therefore look at the payload to tell
                        // success from failure.
                        rankLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    // For the rank query, the no-network and start events publish nothing, so
                    // rankLiveData goes straight from its previous value to COMPLETE.
                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {

                    }

                });
    }

    /**
     * 判断当前用户是否有权限查看对方的爱之旅
     * @param loginUserId 当前登录用户
     * @param coupleRelationId 情侣 ID
     * @param lat
     * @param lon
     */
    public void queryOtherAizhilvAuth(String loginUserId, String coupleRelationId,String lat, String lon){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("coupleRelationId", coupleRelationId);
        map.put("loginUserId", loginUserId);
        map.put("lat", lat);
        map.put("lon", lon);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // This request bypasses LjBaseObserver and needs no Context. The plain Observer below
        // reads the raw ResponseBody and turns it into a Boolean.
        LoveJourneyApi.getService().queryOtherAizhilvAuth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body and closes it, so the body is read
                            // exactly once here.
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // getBoolean throws JSONException when "data" is missing or is not a
                            // boolean; org.json also accepts the strings "true" and "false" in any
                            // case. For example {"data":true} publishes true, while {"data":1} or
                            // {} go to the catch below and publish false.
                            boolean data = jsonObject.getBoolean("data");
                            authLiveData.setValue(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Read and parse failures publish false, the same value as a denied
                            // permission, so observers cannot tell the two apart.
                            authLiveData.setValue(false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request stream also publish false, and the throwable
                        // itself is dropped.
                        authLiveData.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询纪念日
     * @param context
     * @param coupleRelationId 情侣 ID
     * @param page
     * @param pageSize
     */
    public void queryCommemorationDayData(Context context, String coupleRelationId, String page, String pageSize){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("coupleRelationId", coupleRelationId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // Unlike queryRank, this observer publishes all three states: START from onStart, ERROR
        // from onNetworkDisable, and COMPLETE from either result callback.
        LoveJourneyApi.getService().queryCommemorationDayData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CommemorationDayBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<CommemorationDayBean> t) {
                        // The same COMPLETE status serves both success and failure here; only the
                        // payload, a ResponseData or an error string, separates them.
                        commemorationDayLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, t));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        commemorationDayLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    /**
                     * 无网络连接不请求
                     */
                    @Override
                    public void onNetworkDisable() {
                        // ERROR carries no payload and is used only for the no-network case.
                        // Server or conversion failures arrive as COMPLETE with a message instead.
                        commemorationDayLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    /**
                     * 请求开始时调用
                     *
                     * @param disposable 用于取消网络请求的Disposable
                     */
                    @Override
                    public void onStart(Disposable disposable) {
                        // START also carries no payload, so an observer reading the previous
                        // list's data must keep it itself until COMPLETE arrives.
                        commemorationDayLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }

                });
    }

    /**
     * 获取一个情侣的最新相册
     * @param context
     * @param coupleRelationId 情侣 ID
     * @param page
     * @param pageSize
     */
    public void queryPhotoAlbumList(Context context, String loginUserId, String coupleRelationId, String lat, String lon, String page, String pageSize){
        // The signature covers paging, couple id, login user id and location. All six fields must
        // be in the map before generateSignature runs.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("coupleRelationId", coupleRelationId);
        map.put("loginUserId", loginUserId);
        map.put("lat", lat);
        map.put("lon", lon);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryPhotoAlbumList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<PhotoAlbumListBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<PhotoAlbumListBean> t) {
                        // Photo album results follow the same START, COMPLETE or ERROR pattern as
                        // the commemoration-day query, on photoAlbumLiveData.
                        photoAlbumLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, t));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        photoAlbumLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    /**
                     * 无网络连接不请求
                     */
                    @Override
                    public void onNetworkDisable() {
                        photoAlbumLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    /**
                     * 请求开始时调用
                     *
                     * @param disposable 用于取消网络请求的Disposable
                     */
                    @Override
                    public void onStart(Disposable disposable) {
                        photoAlbumLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }

                });
    }

    /**
     * 获取一个情侣的最新足迹
     * @param context
     * @param loginUserId
     * @param coupleRelationId
     * @param page
     * @param pageSize
     */
    public void queryLoveStoryList(Context context, String loginUserId, String coupleRelationId, String page, String pageSize){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("coupleRelationId", coupleRelationId);
        // completedStatus is fixed at "1" and is added before signing, so it is both sent and
        // covered by the signature.
        map.put("completedStatus", "1");
        map.put("loginUserId", loginUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryLoveStoryList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<LoveStoryBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<LoveStoryBean> t) {
                        // The love-story list uses the same four-way mapping as the other paged
                        // queries: onSuccess and onFailure both give COMPLETE.
                        loveStoryLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, t));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        loveStoryLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    /**
                     * 无网络连接不请求
                     */
                    @Override
                    public void onNetworkDisable() {
                        loveStoryLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    /**
                     * 请求开始时调用
                     *
                     * @param disposable 用于取消网络请求的Disposable
                     */
                    @Override
                    public void onStart(Disposable disposable) {
                        loveStoryLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * 获取一个情侣的最新互动
     * @param context
     * @param coupleRelationId
     * @param page
     * @param pageSize
     */
    public void queryInteraction(Context context, String coupleRelationId, String page, String pageSize){
        // Only paging and the couple id are signed for interactions. No user id or location is
        // added.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("coupleRelationId", coupleRelationId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryInteraction(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<InteractionBean2>(context) {
                    @Override
                    public void onSuccess(ResponseData<InteractionBean2> t) {
                        // Interaction results set interactionLiveData with COMPLETE, and the START
                        // and ERROR states come from the two callbacks below.
                        interactionLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, t));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        interactionLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, errorMsg));
                    }

                    /**
                     * 无网络连接不请求
                     */
                    @Override
                    public void onNetworkDisable() {
                        interactionLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    /**
                     * 请求开始时调用
                     *
                     * @param disposable 用于取消网络请求的Disposable
                     */
                    @Override
                    public void onStart(Disposable disposable) {
                        interactionLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

}
