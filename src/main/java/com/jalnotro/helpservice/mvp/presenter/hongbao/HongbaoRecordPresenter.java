/*
 * Builds one signed parameter map per request through recordMap, then subscribes to the matching
 * mApiWrapper call. The received and sent queries share that map-building step and differ only in
 * the endpoint and the view callback. Each subscription is added to mCompositeSubscription, and
 * each result is handed to the view unchanged from onNext.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao;

import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryReceivedRedPacketRecordBean;
import com.jalnotro.helpservice.bean.hongbao.QuerySendPrivateRedPacketRecordBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.IHongbaoRecordView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Presenter of the received and sent red packet records: one page per call, optionally limited
 * to a year (time); the response goes to the view as it came.
 */
public class HongbaoRecordPresenter extends BasePresenter<IHongbaoRecordView> {

    public HongbaoRecordPresenter(App app) {
        super(app);
    }

    /**
     * All four arguments are passed as text and go into the request as given; time may be null or
     * empty to leave out the year filter.
     */
    public void queryReceivedRedPacketRecord(String page, String pageSize, String userId, String time) {
        Map<String, String> map = recordMap(page, pageSize, userId, time);
        Subscription subscription = mApiWrapper.queryReceivedRedPacketRecord(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryReceivedRedPacketRecordBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryReceivedRedPacketRecordBean> responseData) {
                        // getView() is read when the response arrives, not when the call is made,
                        // so the view in place at that moment gets the result.
                        getView().queryReceivedRedPacketRecordResult(responseData);
                    }
                }, getView()));
        // Adding to the RxJava composite means that unsubscribing the composite also cancels this
        // pending request, after which onNext no longer runs.
        mCompositeSubscription.add(subscription);
    }

    /**
     * This mirrors queryReceivedRedPacketRecord with the same parameters, but calls the
     * sent-record endpoint and the view's sent-record callback.
     */
    public void querySendRedPacketRecord(String page, String pageSize, String userId, String time) {
        Map<String, String> map = recordMap(page, pageSize, userId, time);
        Subscription subscription = mApiWrapper.querySendRedPacketRecord(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QuerySendPrivateRedPacketRecordBean>>() {
                    @Override
                    public void onNext(ResponseData<QuerySendPrivateRedPacketRecordBean> responseData) {
                        getView().querySendRedPacketRecordResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The signed request: page, pageSize, userId, and time only when a year was chosen.
     */
    private Map<String, String> recordMap(String page, String pageSize, String userId, String time) {
        // The entries are put on top of whatever map RequestMapUtil.getNotSignMap returns.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        // TextUtils.isEmpty is true for null and for "", and in both cases the time key is left
        // out of the map entirely rather than sent empty.
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        // The signature is computed from the map as it stands at this point, so it has to be the
        // last put; an entry added afterwards would not be reflected in sign.
        map.put("sign", SignUtil.generateSignature(map));
        return map;
    }
}
