/*
 * Runs the love-journey module's couple requests: common info, the couple relation, pending and
 * cancelled bind applications, the love trail chart, the together-since date, the bind pre-check
 * and sending a bind application. Each public action builds its parameters and runs its API call
 * on an I/O thread. On the main thread it then posts a RequestStatus to the LiveData dedicated to
 * that action: START first, then COMPLETE with data or with a failure message, or ERROR when the
 * network is unavailable. A shared CompositeDisposable collects the subscriptions of the four
 * query methods that register one, and onCleared disposes them.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.BindConditionCheckBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CommonInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRelationInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IsBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveTrailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.SendBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UpdateLoveDateBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommonViewModel extends ViewModel {

    private static final String TAG = "CommonViewModel";

    /**
     * Collects the Disposables that the onStart callbacks of queryCommonInfo,
     * queryCoupleRelationInfo, queryIsBindApply and queryLoveTrail add. onCleared can then dispose
     * those subscriptions together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    //首页通用信息
    private MutableLiveData<RequestStatus<ResponseData<CommonInfoBean>>> commonInfoLiveData = new MutableLiveData<>();

    //情侣绑定关系信息
    private MutableLiveData<RequestStatus<ResponseData<CoupleRelationInfoBean>>> coupleRelationInfoLiveData = new MutableLiveData<>();

    //是否有等待自己绑定的一方
    private MutableLiveData<RequestStatus<ResponseData<IsBindApplyBean>>> isBindApplyLiveData = new MutableLiveData<>();

    //取消对情侣的绑定申请
    private MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> cancelBindApplyLiveData = new MutableLiveData<>();

    //爱情线形图信息
    private MutableLiveData<RequestStatus<ResponseData<LoveTrailBean>>> loveTrailLiveData = new MutableLiveData<>();

    //更新在一起的日期
    private MutableLiveData<RequestStatus<ResponseData<UpdateLoveDateBean>>> updateLoveDateLiveData = new MutableLiveData<>();

    //查询绑定条件
    private MutableLiveData<RequestStatus<ResponseData<BindConditionCheckBean>>> bindConditionCheckLiveData = new MutableLiveData<>();

    //发送绑定
    private MutableLiveData<RequestStatus<ResponseData<SendBindApplyBean>>> applyBindLiveData = new MutableLiveData<>();

    /**
     * Each getter returns the live instance held by this ViewModel, so an observer registered on
     * it sees every later status posted by the matching action.
     */
    public MutableLiveData<RequestStatus<ResponseData<CommonInfoBean>>> getCommonInfoLiveData() {
        return commonInfoLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<CoupleRelationInfoBean>>> getCoupleRelationInfoLiveData() {
        return coupleRelationInfoLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<IsBindApplyBean>>> getIsBindApplyLiveData() {
        return isBindApplyLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<EmptyBean>>> getCancelBindApplyLiveData() {
        return cancelBindApplyLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<LoveTrailBean>>> getLoveTrailLiveData() {
        return loveTrailLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<UpdateLoveDateBean>>> getUpdateLoveDateLiveData() {
        return updateLoveDateLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<BindConditionCheckBean>>> getBindConditionCheckLiveData() {
        return bindConditionCheckLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<SendBindApplyBean>>> getApplyBindLiveData() {
        return applyBindLiveData;
    }

    /**
     * Runs when the ViewModel's owner is finished. clear() disposes every collected subscription,
     * so those requests stop delivering callbacks that would set values on these LiveData objects.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /**
     * Posts to commonInfoLiveData. The request map gets loginUserId first and then its signature,
     * which is computed over every entry put before it.
     */
    public void queryCommonInfo(Context context, String loginUserId) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("loginUserId", loginUserId);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        // The chain runs the call on an I/O thread and delivers the callbacks on the main thread,
        // where LiveData.setValue must be called.
        LoveJourneyApi.getService()
                .queryCommonInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CommonInfoBean>(context) {
                    // Receives the whole ResponseData wrapper, not just the bean, and passes it on
                    // unchanged.
                    @Override
                    public void onSuccess(ResponseData<CommonInfoBean> data) {
                        commonInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Failures are posted as COMPLETE too, carrying only the message.
                        // Observers must check which payload is present rather than rely on the
                        // status value alone.
                        commonInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        // In this class only this callback produces ERROR, and that value carries
                        // no payload.
                        commonInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    // onStart receives the subscription's Disposable, so it runs during subscribe
                    // on the caller's thread. Every action here must therefore be called on the
                    // main thread for its START setValue to succeed.
                    @Override
                    public void onStart(Disposable d) {
                        // Registering the Disposable before posting START lets onCleared cancel
                        // this request even if the ViewModel is cleared while the request is still
                        // in flight.
                        disposables.add(d);
                        commonInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

    /**
     * Uses userId rather than loginUserId as its request key, and posts results to
     * coupleRelationInfoLiveData.
     */
    public void queryCoupleRelationInfo(Context context, String userId) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", userId);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        LoveJourneyApi.getService()
                .queryCoupleRelationInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CoupleRelationInfoBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<CoupleRelationInfoBean> data) {
                        coupleRelationInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        coupleRelationInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        coupleRelationInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Uses the same disposal registration as queryCommonInfo, so this query is
                        // disposed when the ViewModel is cleared.
                        disposables.add(d);
                        coupleRelationInfoLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }


    /**
     * Sends bindUserId directly as the call's only argument, with no request map or signature,
     * unlike every other action in this class.
     */
    public void queryIsBindApply(Context context, String bindUserId) {
        LoveJourneyApi.getService()
                .queryIsBindApply(bindUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<IsBindApplyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<IsBindApplyBean> data) {
                        isBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    // A failed pending-bind query still ends in COMPLETE. A view that hides a
                    // loading indicator on COMPLETE will therefore also hide it on failure.
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        isBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        isBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    // Registered like the other query methods, so a cleared ViewModel stops
                    // waiting for this result.
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        isBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * Takes bindUserId before loginUserId. Both are Strings, so calling with them swapped compiles
     * silently and sends each id under the other's key.
     */
    public void cancelBindApply(Context context, String bindUserId, String loginUserId) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("bindUserId", bindUserId);
        requestMap.put("loginUserId", loginUserId);
        // Signing happens after both puts, so the signature covers both ids along with whatever
        // getNotSignMap supplied.
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        LoveJourneyApi.getService()
                .cancelBindApply(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> data) {

                        cancelBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        cancelBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    // Only this callback yields ERROR for the cancel action. Any failure that
                    // reaches onFailure arrives as COMPLETE with a message.
                    @Override
                    public void onNetworkDisable() {
                        cancelBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        cancelBindApplyLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * Keys the request by coupleRelationId alone and posts the chart data to loveTrailLiveData.
     */
    public void queryLoveTrail(Context context, String coupleRelationId) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("coupleRelationId", coupleRelationId);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        LoveJourneyApi.getService()
                .queryLoveTrailInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<LoveTrailBean>(context) {
                    // The parameter is named responseData here, but it is the same ResponseData
                    // wrapper that the other actions forward.
                    @Override
                    public void onSuccess(ResponseData<LoveTrailBean> responseData) {
                        loveTrailLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, responseData));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        loveTrailLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        loveTrailLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }


                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        loveTrailLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * Sends loveDate exactly as given. No parsing or format check happens here, so the caller is
     * responsible for its format.
     */
    public void updateLoveDate(Context context, String loginUserId, String loveDate) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("loginUserId", loginUserId);
        requestMap.put("loveDate", loveDate);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        LoveJourneyApi.getService()
                .updateLoveDate(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<UpdateLoveDateBean>(context) {
                    // Posts the server's UpdateLoveDateBean. This class does not refresh
                    // commonInfoLiveData or any other data afterwards.
                    @Override
                    public void onSuccess(ResponseData<UpdateLoveDateBean> data) {
                        updateLoveDateLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        updateLoveDateLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        updateLoveDateLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        updateLoveDateLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * Uses the same bindUserId, loginUserId argument order as cancelBindApply, and posts results
     * to bindConditionCheckLiveData.
     */
    public void checkBindCondition(Context context, String bindUserId, String loginUserId) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("loginUserId", loginUserId);
        requestMap.put("bindUserId", bindUserId);
        // Signing after both ids are in the map makes the signature depend on both of them.
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        LoveJourneyApi.getService()
                .queryBindCondition(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<BindConditionCheckBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<BindConditionCheckBean> data) {
                        // Forwards the BindConditionCheckBean as it is. This class does not
                        // inspect it to decide whether binding may go ahead.
                        bindConditionCheckLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        bindConditionCheckLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        bindConditionCheckLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        bindConditionCheckLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }

    /**
     * Builds the same two-id signed map as checkBindCondition, but calls sendBindApply and posts
     * to applyBindLiveData, so the check and the send can be observed separately.
     */
    public void sendApplyBind(Context context, String bindUserId, String loginUserId) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("loginUserId", loginUserId);
        requestMap.put("bindUserId", bindUserId);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        // sendBindApply is a separate endpoint from queryBindCondition, even though both take the
        // same map keys.
        LoveJourneyApi.getService()
                .sendBindApply(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<SendBindApplyBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<SendBindApplyBean> data) {
                        applyBindLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // A failed send also arrives as COMPLETE, carrying only the message.
                        applyBindLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        applyBindLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        applyBindLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });

    }
}
