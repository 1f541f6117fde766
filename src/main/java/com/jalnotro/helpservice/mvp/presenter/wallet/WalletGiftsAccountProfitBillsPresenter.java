/*
 * Loads one page of gifts account profit bills for a user, optionally limited to a month. The
 * server returns a list of groups, each carrying rows. On success these rows are merged into one
 * flat list for the view. A response reporting failure and a request error both end in
 * presenterFail.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountProfitBillsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsAccountProfitBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletGiftsAccountProfitBillsPresenter extends BasePresenter<IWalletGiftsAccountProfitBillsView> {

    public WalletGiftsAccountProfitBillsPresenter(App app) {
        super(app);
    }

    public void queryGiftsAccountProfitBills(String currentPage, String pageSize, String month, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // month is optional: when it is null, the billYm key is left out, so the signature covers
        // only the keys actually sent.
        if (month != null){
            map.put("billYm", month);
        }

        map.put("page", currentPage);
        map.put("pageSize", pageSize);

        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryGiftsAccountProfitBills(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<GiftsAccountProfitBillsBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<GiftsAccountProfitBillsBean>> responseData) {
                        if (responseData.isSuccess()){
                            // Stays null if the data list is empty, so the view then receives null
                            // rather than an empty list.
                            List<GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean> totalRowsList = null;
                            List<GiftsAccountProfitBillsBean> list = responseData.getData();
                            for (GiftsAccountProfitBillsBean bean : list){
                                List<GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean> rows = bean.getRows();
                                // The first group's rows list becomes the accumulator, and later
                                // groups are appended to that same list object. For example,
                                // groups of 2 and 3 rows give one 5-row list that is the first
                                // group's list.
                                if (totalRowsList == null){
                                    totalRowsList = rows;
                                }else{
                                    totalRowsList.addAll(rows);
                                }
                            }
                            getView().queryGiftsAccountProfitBillsSuccess(totalRowsList);
                        }else{
                            getView().presenterFail(responseData.getMsg());
                        }
                    }



                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The base handling runs first. Then the view gets presenterFail with
                        // null, but only if it is still attached, since the screen may be gone by
                        // the time the error arrives.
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
