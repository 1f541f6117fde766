/*
 * Loads the area lists for an address form. getProvinces sends a request holding only the base
 * entries, and getChildren sends one keyed by areaCode. Both sign the map before adding sign, hand
 * their ResponseListData results to IEditFromAddressView, and keep their subscriptions in
 * BasePresenter's mCompositeSubscription. Only getChildren overrides onError, forwarding null to
 * the view's onError while a view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditFromAddressView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditFromAddressPresenter extends BasePresenter<IEditFromAddressView> {

    public EditFromAddressPresenter(App application) {
        super(application);
    }

    public void getProvinces() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // With no parameters added, the signature covers only the entries that getNotSignMap
        // returns.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);


        Subscription subscription = mApiWrapper.getProvincesParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaProvincesBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaProvincesBean> responseDatas) {
                        getView().provincesSuccess(responseDatas);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getChildren(String areaCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // areaCode is put with no null or empty check, so whatever the caller passes is signed and
        // sent.
        map.put("areaCode", areaCode);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.getChildrenParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> responseDatas) {
                        getView().childrenSuccess(responseDatas);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The attached check keeps a late failure from calling into a view that is
                        // gone. The details in e are not passed on to the view.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
