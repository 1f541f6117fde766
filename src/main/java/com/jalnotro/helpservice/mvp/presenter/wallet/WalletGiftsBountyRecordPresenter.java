/*
 * Requests one page of a user's profit records, optionally narrowed by trade date and trade type,
 * and forwards the whole response to the view. The parameters are signed and sent through
 * mApiWrapper, and the subscription is kept in mCompositeSubscription with the presenter's other
 * requests.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsBountyRecordsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsBountyRecordView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletGiftsBountyRecordPresenter extends BasePresenter<IWalletGiftsBountyRecordView> {
    public WalletGiftsBountyRecordPresenter(App mApplication) {
        super(mApplication);
    }

    public void queryProfitRecord(String page, String pageSize, String tradeDt, String tradeType, String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        // Both tradeDt and tradeType are optional; a null value drops its key, so that key is
        // neither signed nor sent.
        if (tradeDt != null) {
            paramMap.put("tradeDt", tradeDt);
        }
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        paramMap.put("userId", userId);
        if (tradeType != null) {
            paramMap.put("tradeType", tradeType);
        }
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.queryProfitRecord(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GiftsBountyRecordsBean>>() {
                    @Override
                    public void onNext(ResponseData<GiftsBountyRecordsBean> data) {
                        // The response is passed on unchecked, success flag included, so the view
                        // decides between success and a server-side failure.
                        getView().queryProfitRecordResult(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                        // An error can arrive after the view has gone, so presenterFail(null) is
                        // only called while a view is still attached.
                        if (isViewAttached()) {
                            getView().presenterFail(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
