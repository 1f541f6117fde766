/*
 * Loads one page of bean receive bills for a user and reports either the list or a failure to the
 * view. The page, page size and user id are signed into the request. A reply flagged successful
 * delivers its data list, and a reply flagged failed delivers its message. A transport error
 * reaches onError instead.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.BeansReceiveBillBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansReceiveBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletBeansReceiveBillsPresenter extends BasePresenter<IWalletBeansReceiveBillsView> {

    public WalletBeansReceiveBillsPresenter(App application) {
        super(application);
    }

    /**
     * page and pageSize are strings sent as given, and no range or number check happens here.
     */
    public void queryBeansReceiveBills(String page, String pageSize, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryBeansReceiveBills(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<BeansReceiveBillBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<BeansReceiveBillBean>> responseData) {
                        if (responseData.isSuccess()) {
                            List<BeansReceiveBillBean> bills = responseData.getData();
                            getView().queryBeansReceiveBillsSuccess(bills);
                        } else {
                            getView().presenterFail(responseData.getMsg());
                        }

                    }

                    @Override
                    public void onError(HttpExceptionBean httpExceptionBean) {
                        super.onError(httpExceptionBean);
                        Log.e("onError", "onError--------------");
                        if (isViewAttached()) {
                            // Passing null instead of a message keeps a transport error apart from
                            // a server failure, which carries responseData.getMsg(). The
                            // isViewAttached check covers a view that is already gone when the
                            // error arrives.
                            getView().presenterFail(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

}
