/*
 * Loads a user's challenge task completion status and monthly sign-in calendar, and publishes each
 * request's progress through its own LiveData. Each query builds a signed parameter map, runs the
 * call on an I/O thread and switches back to the main thread. There the observer callbacks wrap
 * the outcome in a RequestStatus: START when the request begins, COMPLETE carrying either the
 * response data or a failure message, and ERROR when the network is unavailable. The two queries
 * share no state except the Context each one is given.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.SignCalendarBean;
import com.jalnotro.helpservice.module_lovejourney.bean.TasksCompleteStatusBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChallengeViewModel extends ViewModel {

    /**
     * Only queryTasksCompleteStatus sets this value. Success and failure both arrive as COMPLETE
     * and differ only in whether the RequestStatus carries response data or a message.
     */
    private MutableLiveData<RequestStatus<ResponseData<TasksCompleteStatusBean>>> tasksStatusLiveData = new MutableLiveData<>();

    /**
     * Only querySignCalendar sets this value, and it follows the same START, COMPLETE and ERROR
     * sequence as the task status data.
     */
    private MutableLiveData<RequestStatus<ResponseData<SignCalendarBean>>> signCalendarLiveData = new MutableLiveData<>();

    /**
     * Returns the mutable instance itself, so callers that hold it can also set values on it.
     */
    public MutableLiveData<RequestStatus<ResponseData<TasksCompleteStatusBean>>> getTasksStatusLiveData() {
        return tasksStatusLiveData;
    }

    public MutableLiveData<RequestStatus<ResponseData<SignCalendarBean>>> getSignCalendarLiveData() {
        return signCalendarLiveData;
    }

    /**
     * Takes loginUserId as its only caller-supplied parameter. Each call starts a new request that
     * posts to tasksStatusLiveData, and nothing checks whether a request is already running.
     */
    public void queryTasksCompleteStatus(Context context, String loginUserId) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("loginUserId", loginUserId);
        // The signature is computed from the map as filled so far. Every parameter must therefore
        // be put before this line, and the sign entry is not part of its own input.
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        LoveJourneyApi.getService()
                .queryChallengeTasksStatus(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<TasksCompleteStatusBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<TasksCompleteStatusBean> data) {
                        tasksStatusLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        tasksStatusLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        tasksStatusLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    // onStart receives the subscription's Disposable, so it runs during subscribe
                    // on the caller's thread. Both queries must therefore be started on the main
                    // thread for setValue here to succeed.
                    @Override
                    public void onStart(Disposable d) {
                        tasksStatusLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }

    public void querySignCalendar(Context context, String loginUserId, String yearMonth) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("loginUserId", loginUserId);
        // yearMonth is sent unchanged, so its format is whatever the caller supplies.
        requestMap.put("yearMonth", yearMonth);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        LoveJourneyApi.getService()
                .querySignCalendar(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<SignCalendarBean>(context) {
                    @Override
                    public void onSuccess(ResponseData<SignCalendarBean> data) {
                        signCalendarLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, data));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        signCalendarLiveData.setValue(new RequestStatus<>(RequestStatus.Status.COMPLETE, msg));
                    }

                    @Override
                    public void onNetworkDisable() {
                        signCalendarLiveData.setValue(new RequestStatus<>(RequestStatus.Status.ERROR));
                    }

                    @Override
                    public void onStart(Disposable d) {
                        signCalendarLiveData.setValue(new RequestStatus<>(RequestStatus.Status.START));
                    }
                });
    }
}
