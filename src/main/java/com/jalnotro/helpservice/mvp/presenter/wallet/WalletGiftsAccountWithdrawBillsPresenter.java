/*
 * Requests one page of a user's gift-account withdrawal bills, optionally for a single month, and
 * passes the bill rows to the view as one flat list. The parameters go into a map that is signed
 * and sent through mApiWrapper. The reply is handled in a callback wrapped by newMySubscriber, and
 * the subscription joins mCompositeSubscription. A false success flag reports the server message
 * through presenterFail, while an error reports presenterFail(null).
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountWithdrawBillsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsAccountWithdrawBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletGiftsAccountWithdrawBillsPresenter extends BasePresenter<IWalletGiftsAccountWithdrawBillsView> {
    public WalletGiftsAccountWithdrawBillsPresenter(App mApplication) {
        super(mApplication);
    }

    public void queryGiftsAccountWithdrawBills(String page, String pageSize, String month, String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        // A null month leaves the key out of the map, so it is neither signed nor sent.
        if (month != null) {
            paramMap.put("month", month);
        }
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        paramMap.put("userId", userId);
        // The signature is computed from the map as filled so far, so every request parameter has
        // to be put before this line.
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.queryGiftsAccountWithdrawBills(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<GiftsAccountWithdrawBillsBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<GiftsAccountWithdrawBillsBean>> data) {
                        if (data.isSuccess()) {
                            // Starts as null. The first element's rows list becomes the result,
                            // and the rows of each later element are appended to it. So elements
                            // with 3 and 2 rows give 5 rows in response order, while an empty
                            // response list leaves null, and that null is what the view receives.
                            List<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean> giftsAccountWithdrawBillList = null;
                            for (GiftsAccountWithdrawBillsBean bean : data.getData()) {
                                List<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean> list = bean.getRows();
                                if (giftsAccountWithdrawBillList == null) {
                                    giftsAccountWithdrawBillList = list;
                                } else {
                                    giftsAccountWithdrawBillList.addAll(list);
                                }
                            }
                            getView().queryGiftsAccountWithdrawBillsSuccess(giftsAccountWithdrawBillList);
                        } else {
                            getView().presenterFail(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The base error handling runs first; the log line and the view's failure add to it.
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
