/*
 * Loads the filter option lists for the laws-and-regulations screen: levels, statuses, publishing
 * departments and child areas. Each method signs a map from RequestMapUtil.getNotSignMap with
 * SignUtil and calls its own mApiWrapper endpoint. It passes the ResponseListData result to a
 * dedicated LawsAndRegulationsView callback and adds the subscription to mCompositeSubscription.
 * The methods share no state with one another, so they can be called in any order. None of them
 * overrides onError, so failures take the inherited SimpleMyCallBack path rather than a view
 * method here.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.LawsAndRegulationsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class LawsAndRegulationsPresenter extends BasePresenter<LawsAndRegulationsView> {
    public LawsAndRegulationsPresenter( App app) {
        super(app);
    }
    /**
     * There are no parameters beyond the base map, so the sign is computed over those entries
     * alone before "sign" is put.
     */
    public void getLawLevelList() {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getLawLevelList(notSignMap)

                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LawLevelBean>>() {

                    @Override
                    public void onNext(ResponseListData<LawLevelBean> data) {
                        getView().getLawLevelListSuccess(data);
                    }


                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Statuses are parsed into the same LawLevelBean type as the levels, so both lists share one
     * item shape.
     */
    public void getLawStatusList() {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getLawStatusList(notSignMap)

                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LawLevelBean>>() {

                    @Override
                    public void onNext(ResponseListData<LawLevelBean> data) {
                        getView().getLawStatusListSuccess(data);
                    }


                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Publishing departments also use LawLevelBean and arrive through
     * getLawPublishDeptListSuccess.
     */
    public void getLawPublishDeptList() {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getLawPublishDeptList(notSignMap)

                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LawLevelBean>>() {

                    @Override
                    public void onNext(ResponseListData<LawLevelBean> data) {
                        getView().getLawPublishDeptListSuccess(data);
                    }


                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取地域
     */
    public void getChildArea(String id) {
        // id is put before signing so that the sign covers it; there is no null check on it here.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("id", id);
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getChildAreaParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AddressBean>>() {

                    @Override
                    public void onNext(ResponseListData<AddressBean> data) {
                        getView().childAreaSuccess(data);
                    }


                }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
