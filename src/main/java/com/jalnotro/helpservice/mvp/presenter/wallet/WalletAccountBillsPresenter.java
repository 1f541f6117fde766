/*
 * Loads a page of amount records for the account-bills screen. It uses the same queryAmountRecord
 * endpoint and merging steps as the amount-bills presenter but reports to IWalletAccountBillsView.
 * Paging and user fields are always sent, while time and tradeType are sent only when non-empty.
 * The signed request's reply is either flattened into one row list for queryAmountRecordSuccess or
 * turned into presenterFail.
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
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletAccountBillsPresenter extends BasePresenter<IWalletAccountBillsView> {
    public WalletAccountBillsPresenter(App appContext) {
        super(appContext);
    }

    /**
     * All arguments are strings passed through unparsed. Only time and tradeType are optional.
     */
    public void queryAmountRecord(String page,String pageSize,String time,String tradeType,String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // A blank filter is omitted rather than sent as an empty value.
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(tradeType)) {
            map.put("tradeType", tradeType);
        }
        map.put("userId", userId);
        // The sign entry is computed from the map as filled so far and must stay the last entry
        // put.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryAmountRecord(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<List<AccountAmountBillsBean>>>() {
                            @Override
                            public void onNext(ResponseData<List<AccountAmountBillsBean>> data) {
                                // A server-side failure is reported with data.getMsg(). Only a
                                // successful reply is merged.
                                if(data.isSuccess()){
                                    // 合并所有分组的账单行
                                    List<AccountAmountBillsBean.AccountAmountBillBean>  list = null ;
                                    // Rows from each group are appended, in response order, onto
                                    // the first group's own list. For example, groups holding 4, 0
                                    // and 1 rows give one list of 5. An empty group array leaves
                                    // list null, and null is what the view receives.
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
                                // Calls the default error handling before notifying the view. The
                                // attachment check keeps a late failure from reaching a detached
                                // view.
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
