/*
 * Fetches the two recommendation lists for the car home screen, new cars and used cars. Each
 * method signs a base parameter map, subscribes through newMySubscriber and forwards the raw
 * response to its own view method. The two requests run independently, and their subscriptions
 * join mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.localService.auto;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.newCar.AutoNewCarRecommdsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarRecommdsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.IAutoHomeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AutoHomePresenter extends BasePresenter<IAutoHomeView> {


    public AutoHomePresenter(App context) {
        super(context);
    }

    public void findCarRecommdList() {
        // No extra fields are added, so the signature covers only the base map.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription httpSubscription = mApiWrapper
                .newCarFindCarRecommdList(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoNewCarRecommdsBean>>() {
                    @Override
                    public void onNext(ResponseData<AutoNewCarRecommdsBean> bean) {
                        getView().findCarRecommdListResult(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(httpSubscription);
    }

    public void usedCarRecommend() {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // Only the first page of five used cars is requested, and the values are fixed, so this
        // method never asks for further pages.
        params.put("page", "1");
        params.put("pageSize", "5");
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription httpSubscription = mApiWrapper
                .usedCarRecommend(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoUsedCarRecommdsBean>>() {
                    @Override
                    public void onNext(ResponseData<AutoUsedCarRecommdsBean> bean) {
                        // As with the new-car call, the view gets the response unchecked and must
                        // handle failure or missing data.
                        getView().usedCarRecommend(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(httpSubscription);
    }



}
