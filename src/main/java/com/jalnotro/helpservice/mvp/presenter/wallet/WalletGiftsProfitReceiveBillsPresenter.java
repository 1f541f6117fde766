/*
 * Requests one page of a user's received gift-profit bills and gives the view the list of rows
 * from the response. Page, page size and user id are signed and sent through mApiWrapper, and the
 * subscription is added to mCompositeSubscription. A success flag selects between the success
 * callback and presenterFail with the server message. Errors are logged and end in
 * presenterFail(null) when a view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitReceiveBillsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsProfitReceiveBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletGiftsProfitReceiveBillsPresenter extends BasePresenter<IWalletGiftsProfitReceiveBillsView> {
    public WalletGiftsProfitReceiveBillsPresenter(App mApplication) {
        super(mApplication);
    }

    public void queryGiftsProfitReceiveBills(String page, String pageSize, String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        paramMap.put("userId", userId);
        // The sign is computed from the three entries already in the map, so it has to be put
        // last.
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.queryGiftsProfitReceiveBills(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GiftsProfitReceiveBillsBean>>() {
                    @Override
                    public void onNext(ResponseData<GiftsProfitReceiveBillsBean> data) {
                        if (data.isSuccess()) {
                            // The payload here is a single object rather than a list, so its rows
                            // list is passed on as it is, with no merging.
                            List<GiftsProfitReceiveBillsBean.GiftsProfitReceiveBillBean> giftsProfitReceiveBillList = data.getData().getRows();
                            getView().queryGiftsProfitReceiveBillsSuccess(giftsProfitReceiveBillList);
                        } else {
                            getView().presenterFail(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                        Log.e("onError", "onError--------------");
                        if (isViewAttached()) {
                            getView().presenterFail(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
