/*
 * Fetches one user's ranking record with a signed request and passes the single-object response to
 * the attached IServeCoinListView. Success goes to queryUserRankingListSuccess, and a failure
 * reaches the view's onError only while the view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IServeCoinListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ServeCoinListPresenter extends BasePresenter<IServeCoinListView> {
    public ServeCoinListPresenter(App app) {
        super(app);
    }

    /**
     * 获取用户帮币排行榜
     */
    public void queryUserRankingList(String userId) {
        Map<String, String> userinfoMap = RequestMapUtil.getNotSignMap();
        // The user id is added with no null or empty check before the signature is computed over
        // the map.
        userinfoMap.put("userId", userId);
        userinfoMap.put("sign", SignUtil.generateSignature(userinfoMap));

        Subscription subscription = mApiWrapper.queryUserRankingList(userinfoMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ServeCoinListBean>>() {
                    @Override
                    public void onNext(ResponseData<ServeCoinListBean> responseData) {
                        getView().queryUserRankingListSuccess(responseData);
                    }

                    // The view receives null instead of the exception, so it learns that the
                    // request failed but not why; nothing is sent once the view has detached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
