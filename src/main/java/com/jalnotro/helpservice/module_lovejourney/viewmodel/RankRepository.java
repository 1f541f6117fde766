/*
 * Sends six signed love-journey queries to the server. Each method builds its parameter map from
 * RequestMapUtil.getNotSignMap(), adds its own paging, couple, user or location fields, and signs
 * the map with SignUtil. It then subscribes to the matching LoveJourneyApi call, with the network
 * work on the RxJava io scheduler and the callbacks on the Android main thread. Five of the
 * queries use LjBaseObserver, which is bound to the caller's Context. The permission check instead
 * subscribes a plain Observer to the raw ResponseBody and parses it as JSON itself. The class has
 * no fields, so the calls do not depend on each other and may come in any order.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.content.Context;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.CommemorationDayBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRankBean;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean2;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveStoryBean;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoAlbumListBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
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

public class RankRepository {

    /**
     * 获取爱之旅 情侣排名
     * @param context
     * @param page
     * @param pageSize
     */
    public void queryRank(Context context, String page, String pageSize){
        // getNotSignMap supplies the base parameters every request starts from. This method adds
        // only the two paging values, passed as strings, for example page "1" and pageSize "20".
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The signature is computed over every entry added so far and only then stored under
        // "sign", so the sign field never feeds into its own calculation. A parameter put after
        // this line would still be sent but would not be covered by the signature.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // The request runs on the io scheduler, while every observer callback below is delivered
        // on the Android main thread.
        LoveJourneyApi.getService().queryCoupleRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CoupleRankBean>(context) {
                    // The response arrives here already typed as ResponseData<CoupleRankBean>.
                    // Errors come instead through onFailure, as a Throwable plus a message string.
                    @Override
                    public void onSuccess(ResponseData<CoupleRankBean> t) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    // onStart receives the Disposable tied to this subscription, which is the
                    // handle for cancelling the request.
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
        // Besides the couple and user ids, the caller's latitude and longitude strings are part of
        // the signed parameters. The method takes no Context because it does not go through
        // LjBaseObserver.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("coupleRelationId", coupleRelationId);
        map.put("loginUserId", loginUserId);
        map.put("lat", lat);
        map.put("lon", lon);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryOtherAizhilvAuth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // With a plain Observer<ResponseBody> no bean conversion happens, so the body
                    // arrives here as raw content.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body into memory and closes
                            // it, so it can be consumed only once.
                            String json = responseBody.string();
                            // Building the JSONObject checks that the body parses as JSON. The
                            // object is not kept, and a malformed body raises the JSONException
                            // caught below.
                            new JSONObject(json);
                        } catch (IOException e) {
                            // Read and parse failures are only printed, and nothing is rethrown
                            // into the observer chain.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error signalled by the request stream ends here and is only printed.
                        e.printStackTrace();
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
        // Same request shape as queryRank with coupleRelationId added, so the signature covers
        // page, pageSize and coupleRelationId on top of the base map.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("coupleRelationId", coupleRelationId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryCommemorationDayData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CommemorationDayBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<CommemorationDayBean> t) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {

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
        // This query sends the widest parameter set of the class: paging, couple id, login user id
        // and location, all covered by the signature computed next.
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

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {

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
        // Sends the login user id together with the couple id and paging, but no location fields.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("coupleRelationId", coupleRelationId);
        map.put("loginUserId", loginUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        LoveJourneyApi.getService().queryLoveStoryList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<LoveStoryBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<LoveStoryBean> t) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {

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
        // Only the paging values and the couple id are added and signed. No user id or location is
        // sent for interactions.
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

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {

                    }
                });
    }

}
