/*
 * Fetches region lists for an address picker and hands each one to the attached
 * ISelectAddressView. Each request starts from the unsigned base map and adds its own parameters,
 * then adds a "sign" computed over that map before calling the API wrapper. Provinces and overseas
 * areas need no input. Child areas are looked up by the area code the caller passes in.
 */
package com.jalnotro.helpservice.module_user.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.imp.ISelectAddressView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class SelectAddressPresenter extends BasePresenter<ISelectAddressView> {

    public SelectAddressPresenter(App application) {
        super(application);
    }

    /**
     * Requests the top-level list. Only the base map fields are signed and sent.
     */
    public void getProvinces() {
        Map<String,String> map= RequestMapUtil.getNotSignMap();
        String sign= SignUtil.generateSignature(map);
        // "sign" is put after the signature is computed, so it is not part of its own input. Any
        // key added after this line would be sent unsigned.
        map.put("sign",sign);
        Subscription subscription = mApiWrapper
                .getProvincesParamNew(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> andAddressBeanResponseData) {
                        getView().provincesSuccess(andAddressBeanResponseData);
                    }

                }, getView()));
        // Registered in the shared CompositeSubscription, so unsubscribing that composite cancels
        // this request together with the presenter's others.
        mCompositeSubscription.add(subscription);
    }

    public void getChildren(String areaCode) {
        Map<String,String> map= RequestMapUtil.getNotSignMap();
        // The area code goes in before signing, so the signature covers it. Its value is passed
        // through as given.
        map.put("areaCode", areaCode);
        String sign= SignUtil.generateSignature(map);
        map.put("sign",sign);
        Subscription subscription = mApiWrapper
                .getChildrenNew(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> andAddressBeanBaseData) {
                        getView().childrenSuccess(andAddressBeanBaseData);
                    }

                    // Replaces the callback's default error handling. The error bean is dropped,
                    // and the view gets onError(null) only while it is attached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取海外地址
     */
    public void queryAbroadAddress(){
        // Same flow as getProvinces against the overseas endpoint; the list arrives through
        // queryAbroadAddressSuccess.
        Map<String,String> map= RequestMapUtil.getNotSignMap();
        String sign= SignUtil.generateSignature(map);
        map.put("sign",sign);
        Subscription subscription = mApiWrapper
                .queryAbroadAddress(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> bean) {
                        getView().queryAbroadAddressSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
