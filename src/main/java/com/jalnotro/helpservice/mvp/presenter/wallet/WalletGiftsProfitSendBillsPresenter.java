/*
 * Requests one page of a user's sent gift-profit bills and gives the view the rows of the
 * response. The signed page, page size and user id go through mApiWrapper. When the reply has its
 * success flag set, the rows list reaches queryGiftsProfitSendBillsSuccess; otherwise
 * presenterFail gets the server message. Errors are logged, and the subscription is kept in
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitSendBillsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsProfitSendBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletGiftsProfitSendBillsPresenter extends BasePresenter<IWalletGiftsProfitSendBillsView> {
    public WalletGiftsProfitSendBillsPresenter(App mApplication) {
        super(mApplication);
    }

    public void queryGiftsProfitSendBills(String page, String pageSize, String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        paramMap.put("userId", userId);
        // The signature is computed over page, pageSize and userId, so all three must be in the
        // map before this call.
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.queryGiftsProfitSendBills(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GiftsProfitSendBillsBean>>() {
                    @Override
                    public void onNext(ResponseData<GiftsProfitSendBillsBean> data) {
                        if (data.isSuccess()) {
                            List<GiftsProfitSendBillsBean.GiftsProfitSendBillBean> giftsProfitSendBills = data.getData().getRows();
                            getView().queryGiftsProfitSendBillsSuccess(giftsProfitSendBills);
                        } else {
                            getView().presenterFail(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                        Log.e("onError", "onError--------------");
                        // An error may come after the view is detached, so the failure is only
                        // reported while a view is still attached.
                        if (isViewAttached()) {
                            getView().presenterFail(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
