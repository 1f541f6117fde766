/*
 * Fetches details and claim status of group red packets from the server and hands each response to
 * an IHongbaoGroupDetailsView. Every method follows the same path. It builds an unsigned parameter
 * map with redPacketId and userId, adds a signature computed over that map, subscribes to the
 * matching mApiWrapper call and forwards onNext results to the view. Each subscription is added to
 * the shared mCompositeSubscription. The three detail queries override onError and report to the
 * view only while it is attached, while the two status queries leave errors to SimpleMyCallBack's
 * own handling.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.group;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupGeneralRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupRandomRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.group.IHongbaoGroupDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class HongbaoGroupDetailsPresenter extends BasePresenter<IHongbaoGroupDetailsView> {

    public HongbaoGroupDetailsPresenter(App app) {
        super(app);
    }

    public void queryGroupGeneralRedPacketDetails(String redPacketId,String userId) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("redPacketId", redPacketId);
        loginMap.put("userId", userId);
        // The signature is computed from the map as filled so far, so it must stay the last entry.
        // A parameter put after this line would be sent but would not be covered by sign.
        loginMap.put("sign", SignUtil.generateSignature(loginMap));

        Subscription time = mApiWrapper.queryGroupGeneralRedPacketDetails(loginMap).subscribe(
                newMySubscriber(
                        new SimpleMyCallBack<ResponseData<QueryGroupGeneralRedPacketDetailsBean>>() {
                            @Override
                            public void onNext(ResponseData<QueryGroupGeneralRedPacketDetailsBean> responseData) {
                                getView().queryGroupGeneralRedPacketDetailsResult(responseData);
                            }

                            @Override
                            public void onError(HttpExceptionBean e) {
                                // Errors are reported without detail (null) and are dropped if the
                                // view has detached, because a request can finish after the screen
                                // is gone.
                                if (isViewAttached()) {
                                    getView().onError(null);
                                }
                            }
                        }, getView()));
        // Registering with mCompositeSubscription keeps this request together with every other
        // subscription this presenter starts instead of leaving it untracked.
        mCompositeSubscription.add(time);
    }


    public void queryGroupLuckRedPacketDetails(String redPacketId, String userId) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("redPacketId", redPacketId);
        loginMap.put("userId", userId);
        loginMap.put("sign", SignUtil.generateSignature(loginMap));

        // Same request parameters as the general query; only the endpoint and the returned bean
        // type differ.
        Subscription time = mApiWrapper.queryGroupLuckRedPacketDetails(loginMap).subscribe(
                newMySubscriber(
                        new SimpleMyCallBack<ResponseData<QueryGroupRandomRedPacketDetailsBean>>() {
                            @Override
                            public void onNext(ResponseData<QueryGroupRandomRedPacketDetailsBean> responseData) {
                                getView().queryGroupLuckRedPacketDetailsResult(responseData);
                            }

                            @Override
                            public void onError(HttpExceptionBean e) {
                                if (isViewAttached()) {
                                    getView().onError(null);
                                }
                            }
                        }, getView()));
        mCompositeSubscription.add(time);
    }

    public void queryGroupGiftRedPacketDetails(String redPacketId, String userId) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("redPacketId", redPacketId);
        loginMap.put("userId", userId);
        loginMap.put("sign", SignUtil.generateSignature(loginMap));

        Subscription time = mApiWrapper.queryGroupGiftsRedPacketDetail(loginMap).subscribe(
                newMySubscriber(
                        new SimpleMyCallBack<ResponseData<QueryGroupRandomRedPacketDetailsBean>>() {
                            @Override
                            public void onNext(ResponseData<QueryGroupRandomRedPacketDetailsBean> responseData) {
                                // Gift details share the random-packet bean type and arrive
                                // through the same lucky-packet callback. The view cannot tell the
                                // two apart by callback alone and must handle both there.
                                getView().queryGroupLuckRedPacketDetailsResult(responseData);
                            }

                            @Override
                            public void onError(HttpExceptionBean e) {
                                if (isViewAttached()) {
                                    getView().onError(null);
                                }
                            }
                        }, getView()));
        mCompositeSubscription.add(time);
    }

    public void luckRPStatus(String redPacketId,String userId) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("redPacketId", redPacketId);
        loginMap.put("userId", userId);
        loginMap.put("sign", SignUtil.generateSignature(loginMap));

        // Unlike the detail queries there is no onError override here, so failures fall to
        // SimpleMyCallBack's own onError.
        Subscription time = mApiWrapper.luckRPStatus(loginMap).subscribe(
                newMySubscriber(
                        new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                            @Override
                            public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                                // redPacketId is echoed back with the result so the view can match
                                // a status answer to the packet it asked about when several checks
                                // are in flight.
                                getView().luckRPStatusResult(responseData,redPacketId);
                            }
                        }, getView()));
        mCompositeSubscription.add(time);
    }

    public void generalRPStatus(String redPacketId,String userId) {
        Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
        loginMap.put("redPacketId", redPacketId);
        loginMap.put("userId", userId);
        loginMap.put("sign", SignUtil.generateSignature(loginMap));

        Subscription time = mApiWrapper.generalRPStatus(loginMap).subscribe(
                newMySubscriber(
                        new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                            @Override
                            public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                                // Same contract as luckRPStatus, but for ordinary packets and
                                // through generalRPStatusResult.
                                getView().generalRPStatusResult(responseData,redPacketId);
                            }
                        }, getView()));
        mCompositeSubscription.add(time);
    }

}
