/*
 * Backs the filtered used-car list. usedCarConditions fetches the available filter fields, and
 * usedCarSearch runs a search built from a UsedCarSearchRequest. subscriptionChildren keeps only
 * the latest search, so starting a new one cancels a search still in flight and stale results
 * never reach the view. Both methods sign their map last. On error, they pass null to the view's
 * onError only while a view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.bean.requestBean.localservice.auto.UsedCarSearchRequest;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarListFilterView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AutoUsedCarListFilterPresenter extends BasePresenter<IAutoUsedCarListFilterView> {
    /**
     * Most recent search subscription, or null before the first search; it is also held in
     * mCompositeSubscription until it is replaced.
     */
    Subscription subscriptionChildren;

    public AutoUsedCarListFilterPresenter(App context){
        super(context);
    }
    //查询二手车列表
    public void usedCarSearch(UsedCarSearchRequest usedCarSearchRequest){
        if (subscriptionChildren != null) {
            // Unsubscribing first stops a slower earlier response from overwriting newer results.
            // Removing it keeps the composite from collecting old searches.
            subscriptionChildren.unsubscribe();
            mCompositeSubscription.remove(subscriptionChildren);
        }
        Map<String, String> mapNot = RequestMapUtil.getNotSignMap();
        // The request's fields are merged over the base entries, so a key present in both takes
        // the request's value, and all of them are signed.
        mapNot.putAll(usedCarSearchRequest.toMap());
        mapNot.put("sign", SignUtil.generateSignature(mapNot));
        subscriptionChildren = mApiWrapper.usedCarSearch(mapNot)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoUsedCarSearchsBean>>() {
                    @Override
                    public void onNext(ResponseData<AutoUsedCarSearchsBean> responseData) {
                        getView().usedCarSearchResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }

                }, getView()));
        mCompositeSubscription.add(subscriptionChildren);
    }

    //二手车字段搜索
    public void usedCarConditions(){
        Map<String, String> mapNot = RequestMapUtil.getNotSignMap();
        mapNot.put("sign", SignUtil.generateSignature(mapNot));
        Subscription subscription = mApiWrapper.usedCarConditions(mapNot)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoUsedCarConditionsBean>>(){
                    @Override
                    public void onNext(ResponseData<AutoUsedCarConditionsBean> responseData) {
                        getView().usedCarConditionsResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
