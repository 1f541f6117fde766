/*
 * Loads one page of coin (diamond) bill records and flattens the grouped reply into a single row
 * list for the view. The request carries page, pageSize and userId, plus time and tradeType only
 * when they are non-empty, and is signed last and sent through queryDiamsRecord. A successful
 * reply goes to queryDiamsRecordSuccess. A server-side failure or transport error goes to
 * presenterFail, with the server message or null.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.text.TextUtils;
import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AccountDiamondBillsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountCoinBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletAccountCoinBillsPresenter extends BasePresenter<IWalletAccountCoinBillsView> {


    public WalletAccountCoinBillsPresenter(App appContext) {
        super(appContext);
    }

    /**
     * 觅币 账单
     */
    public void queryDiamsRecord(String page, String pageSize, String time, String tradeType, String userId) {
        // All arguments arrive as strings and are put without conversion.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Empty or null filters are skipped, so an unfiltered query simply lacks the time or
        // tradeType key.
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(tradeType)) {
            map.put("tradeType", tradeType);
        }
        map.put("userId", userId);
        // The signature is taken over the completed map, so fields must not be added after it.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryDiamsRecord(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<List<AccountDiamondBillsBean>>>() {
                            @Override
                            public void onNext(ResponseData<List<AccountDiamondBillsBean>> data) {
                                // Only a reply flagged successful is merged. Otherwise the
                                // server's message goes to presenterFail.
                                if (data.isSuccess()) {
                                    // 合并所有分组的账单行
                                    List<AccountDiamondBillsBean.AccountDiamondBillBean> list = null;
                                    // The first group's rows list is reused as the result, and
                                    // every later group's rows are added onto it in order. Groups
                                    // of 2 and 5 rows yield that first list with 7 entries. If
                                    // there are no groups, list remains null and null is passed to
                                    // the view.
                                    for (AccountDiamondBillsBean accountDiamondBillsBean : data.getData()) {
                                        List<AccountDiamondBillsBean.AccountDiamondBillBean> rows = accountDiamondBillsBean.getRows();
                                        if (list == null) {
                                            list = rows;
                                        } else {
                                            list.addAll(rows);
                                        }
                                    }

                                    getView().queryDiamsRecordSuccess(list);

                                } else {
                                    getView().presenterFail(data.getMsg());
                                }
                            }

                            @Override
                            public void onError(HttpExceptionBean exceptionBean) {
                                // Default error handling runs first. The view receives
                                // presenterFail(null) only while still attached.
                                super.onError(exceptionBean);
                                Log.e("onError", "onError--------------");
                                if (isViewAttached()) {
                                    getView().presenterFail(null);
                                }
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }
}
