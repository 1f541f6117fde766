/*
 * Sends the same common-info, couple-relation, pending-bind and cancel-bind requests that
 * CommonViewModel sends, but holds no state or LiveData. Each method builds its parameters and
 * subscribes with the network call on an I/O thread and delivery on the main thread. The outcome
 * goes to an LjBaseObserver whose overridden callbacks here have empty bodies, so nothing from a
 * response reaches the caller of these methods. Every method returns void, and the methods may be
 * called in any order.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.content.Context;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.CommonInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRelationInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IsBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommonRepository {

    /**
     * Signs a map that holds the base entries from getNotSignMap plus loginUserId. The signature
     * is added last, so it is computed over every other entry.
     */
    public void queryCommonInfo(Context context, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("sign", SignUtil.generateSignature(map));
        LoveJourneyApi.getService()
                .queryCommonInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CommonInfoBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<CommonInfoBean> data) {
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                    }
                });
    }

    /**
     * Keys the request by userId rather than loginUserId. It makes the same API call as
     * CommonViewModel.queryCoupleRelationInfo.
     */
    public void queryCoupleRelationInfo(Context context, String userId) {

        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        LoveJourneyApi.getService()
                .queryCoupleRelationInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CoupleRelationInfoBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<CoupleRelationInfoBean> data) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                    }
                });
    }


    /**
     * Unlike the other methods, this one passes the id straight to the API call, with no request
     * map and no signature.
     */
    public void queryIsBindApply(Context context, String userId) {
        LoveJourneyApi.getService()
                .queryIsBindApply(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<IsBindApplyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<IsBindApplyBean> data) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                    }
                });

    }

    /**
     * Both ids go into the map before signing. The two String parameters share a type, so calling
     * with the arguments swapped compiles without warning.
     */
    public void cancelBindApply(Context context, String bindUserId, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("bindUserId", bindUserId);
        map.put("loginUserId", loginUserId);
        map.put("sign", SignUtil.generateSignature(map));
        LoveJourneyApi.getService()
                .cancelBindApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> data) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                    }
                });

    }
}
