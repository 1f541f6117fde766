package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.CityDataBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IWebNavigateView;

import rx.Observable;
import rx.Subscription;

public class WebNavigatePresenter extends BasePresenter<IWebNavigateView> {
    public WebNavigatePresenter(App app) {
        super(app);
    }

    /**
     * Neither request here builds a request map or a signature.
     */
    public void getAppIndex() {
        Observable<WebBean> observable = mApiWrapper.getAppIndexParam();
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<WebBean>() {
                    @Override
                    public void onNext(WebBean data) {
                        getView().appIndexSuccess((WebBean) data);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getCityData(String cityCode) {
        // cityCode goes straight to the API wrapper as an argument, not into a map.
        Observable<ResponseListData<CityDataBean>> observable = mApiWrapper.getCityDataParam(cityCode);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseListData<CityDataBean>>() {
                    @Override
                    public void onNext(ResponseListData<CityDataBean> data) {
                        // The list response is passed on without an isSuccess check.
                        getView().cityDataSuccess(data);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
