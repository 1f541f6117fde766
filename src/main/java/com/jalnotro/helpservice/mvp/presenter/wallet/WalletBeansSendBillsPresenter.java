/*
 * Loads one page of bean send bills for a user and calls queryBeansSendBillsSuccess for every
 * reply that reaches onNext. The page, page size and user id are signed into the request. A reply
 * flagged successful passes on its data, while a reply flagged failed passes an empty list instead
 * of an error. Only a transport error reaches presenterFail, through onError.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.BeansSendBillBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansSendBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletBeansSendBillsPresenter extends BasePresenter<IWalletBeansSendBillsView> {

    public WalletBeansSendBillsPresenter(App application) {
        super(application);
    }

    public void queryBeansSendBills(String page, String pageSize, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryBeansSendBills(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<BeansSendBillBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<BeansSendBillBean>> responseData) {
                        if (responseData.isSuccess()) {
                            List<BeansSendBillBean> bills = responseData.getData();
                            getView().queryBeansSendBillsSuccess(bills);
                        } else {
                            // A failed reply shows as an empty page. With page 2 and a failure
                            // flag, the view receives an empty ArrayList, the same as a page with
                            // no bills, and the server message is dropped.
                            getView().queryBeansSendBillsSuccess(new ArrayList<BeansSendBillBean>());
                        }

                    }

                    @Override
                    public void onError(HttpExceptionBean httpExceptionBean) {
                        // super.onError runs first so the base callback's error handling is kept.
                        // The log line is added, and the view is told so it ends its spinners.
                        super.onError(httpExceptionBean);
                        Log.e("onError", "onError--------------");
                        if (isViewAttached()) {
                            // presenterFail gets null because this path has no server message to
                            // pass.
                            getView().presenterFail(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

}
