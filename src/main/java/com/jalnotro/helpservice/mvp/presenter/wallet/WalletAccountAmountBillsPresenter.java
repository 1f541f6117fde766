/*
 * Fetches one page of account-amount bills, optionally filtered by time and trade type. The
 * grouped server response is flattened into a single list for the view. A response flagged
 * successful leads to queryAmountRecordSuccess with the merged rows. A non-success response leads
 * to presenterFail with the server message, and a transport error leads to presenterFail with
 * null.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.text.TextUtils;
import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountAmountBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletAccountAmountBillsPresenter extends BasePresenter<IWalletAccountAmountBillsView> {

    public WalletAccountAmountBillsPresenter(App appContext) {
        super(appContext);
    }

    /**
     * page and pageSize pass through as strings. userId is always put, even when it is empty.
     */
    public void queryAmountRecord(String page,String pageSize,String time,String tradeType,String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // An empty or null time or tradeType is left out of the map rather than sent blank, so the
        // request is unfiltered on that field.
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(tradeType)) {
            map.put("tradeType", tradeType);
        }
        map.put("userId", userId);
        // The signature covers only what is already in the map, so optional filters must be
        // decided before this point.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryAmountRecord(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<List<AccountAmountBillsBean>>>() {
                            @Override
                            public void onNext(ResponseData<List<AccountAmountBillsBean>> data) {
                                // When the server marks the reply unsuccessful, presenterFail gets
                                // the server's message instead of a list.
                                if(data.isSuccess()){
                                    // 合并所有分组的账单行
                                    List<AccountAmountBillsBean.AccountAmountBillBean>  list = null ;
                                    // The first group's rows list itself becomes the accumulator,
                                    // and later groups are appended into that same object. For
                                    // example, groups of 3 and 2 rows give the view the first list
                                    // grown to 5. With no groups in the response, list stays null
                                    // and the view receives null.
                                    for(AccountAmountBillsBean accountAmountBillsBean:data.getData()){
                                        List<AccountAmountBillsBean.AccountAmountBillBean>  rows = accountAmountBillsBean.getRows();
                                        if(list==null){
                                            list = rows;
                                        }else {
                                            list.addAll(rows);
                                        }
                                    }
                                    getView().queryAmountRecordSuccess(list);
                                }else {
                                    getView().presenterFail(data.getMsg());
                                }
                            }

                            @Override
                            public void onError(HttpExceptionBean exceptionBean) {
                                // The base callback's error handling runs first. Then
                                // presenterFail(null) is sent, but only if the view is still
                                // attached.
                                super.onError(exceptionBean);
                                Log.e("onError","onError--------------");
                                if (isViewAttached()) {
                                    getView().presenterFail(null);
                                }
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }
}
