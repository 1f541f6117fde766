/*
 * Sends a signed request that adds account coin through the Yuepay endpoint for one user, carrying
 * the coin count, password and remark. The map starts from RequestMapUtil.getNotSignMap(), the
 * parameters are put in, SignUtil signs the map, and the signature goes under "sign". The call is
 * then subscribed, and its subscription is kept in the inherited composite.
 */
package com.jalnotro.helpservice.mvp.presenter.search;

import android.app.Activity;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.search.ILocalServiceSearchHomeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class SearchHomePresenter extends BasePresenter<ILocalServiceSearchHomeView> {

    public SearchHomePresenter(App application) {
        super(application);
    }

    public void addAccountCoinByYuepay(Activity activity, String remark, String coinNum,
                                       final String userId,
                                       String pwd) {
        // The four fields are put before generateSignature is called, so they are part of the map
        // it receives, and "sign" itself is put only afterwards.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("coinNum", coinNum);
        map.put("pwd", pwd);
        map.put("remark", remark);
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.addAccountCoinByYuepay(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        responseData.isSuccess();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

}
