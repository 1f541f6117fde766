/*
 * Requests the customer list for a user through the API wrapper and delivers the result either to
 * the attached view or to a callback the caller supplies. Both overloads build the same signed
 * parameter map and register the subscription with the presenter's composite subscription.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_chat.view.viewimp.CustomerListView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class CustomerListPresenter extends BasePresenter<CustomerListView> {
    public CustomerListPresenter(App mApplication) {
        super(mApplication);
    }

    public void customerList(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        // The signature is computed after userId is added, so it covers every request parameter;
        // the sign entry itself goes in last and is not part of what is signed.
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.customerList(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CustomerListBean>>() {
            @Override
            public void onNext(ResponseData<CustomerListBean> t) {
                getView().customerListSuccess(t);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    // The HttpExceptionBean is dropped; the view receives null, and only while it
                    // is still attached.
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends the same request as above, but results and errors go to the given callback instead of
     * view methods; the view is still handed to newMySubscriber.
     */
    public void customerList(String userId,SimpleMyCallBack<ResponseData<CustomerListBean>> myCallBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.customerList(map).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
